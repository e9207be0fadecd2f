// Stand-in for the SVGA animation player's loader: an asset here is a plain image (PNG), not the real format.
package com.opensource.svgaplayer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

public class SVGAParser {

    private static final String logTag = SVGAParser.class.getSimpleName();
    private final Context context;

    public SVGAParser(Context context) {
        this.context = context;
    }

    /**
     * Returns null when the asset is missing or not an image.
     */
    public SVGAVideoEntity parse(String assetName) {
        InputStream in = null;
        try {
            in = context.getAssets().open(assetName);
            Bitmap frame = BitmapFactory.decodeStream(in);
            if (frame == null) {
                Log.d(logTag, "parse: not an image: " + assetName);
                return null;
            }
            return new SVGAVideoEntity(frame);
        } catch (IOException e) {
            Log.d(logTag, "parse: missing asset: " + assetName);
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
