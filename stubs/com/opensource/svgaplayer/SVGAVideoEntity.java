// Stand-in for the SVGA animation player's decoded animation: one still frame.
package com.opensource.svgaplayer;

import android.graphics.Bitmap;

public class SVGAVideoEntity {

    private final Bitmap frame;

    public SVGAVideoEntity(Bitmap frame) {
        this.frame = frame;
    }

    public Bitmap getFrame() {
        return frame;
    }
}
