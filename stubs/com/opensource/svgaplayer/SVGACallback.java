// Stand-in for the SVGA animation player's callback.
package com.opensource.svgaplayer;

public interface SVGACallback {

    void onPause();

    void onFinished();

    void onRepeat();

    void onStep(int i, double d);
}
