package org.selvarel;

import android.content.Context;
import android.util.Log;

import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;

/**
 * Loads an SVGA asset into a view and starts it.
 */
public class SvgaAnimator {

    private static final String logTag = SvgaAnimator.class.getSimpleName();

    /**
     * Loops for ever.
     */
    public static void play(Context context, SVGAImageView view, String asset) {
        play(context, view, asset, 0);
    }

    /**
     * Plays that many passes; the view's callback hears onFinished after the last.
     */
    public static void play(Context context, SVGAImageView view, String asset, int loops) {
        Log.d(logTag, "play: " + asset + ", loops = " + loops);
        view.setLoops(loops);
        view.setVideoItem(new SVGAParser(context).parse(asset));
        view.startAnimation();
    }
}
