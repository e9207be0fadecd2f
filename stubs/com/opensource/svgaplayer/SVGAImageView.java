// Stand-in for the SVGA animation player's view: shows one frame and times passes of PASS_MS each.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

/**
 * Shows one still frame and only times passes: startAnimation schedules passEnd every PASS_MS,
 * which calls onRepeat, or onFinished once loops passes are done; unlike the SVGA player, it never
 * calls onStep.
 */
public class SVGAImageView extends ImageView {

    private static final String logTag = SVGAImageView.class.getSimpleName();
    public static final long PASS_MS = 1000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private SVGACallback callback;
    private SVGAVideoEntity videoItem;
    private int loops;
    private int passes;
    private final Runnable passEnd = new Runnable() {
        @Override
        public void run() {
            passes++;
            if (loops > 0 && passes >= loops) {
                if (callback != null) {
                    callback.onFinished();
                }
                return;
            }
            if (callback != null) {
                callback.onRepeat();
            }
            handler.postDelayed(this, PASS_MS);
        }
    };

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    /**
     * 0 plays for ever.
     */
    public void setLoops(int loops) {
        this.loops = loops;
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        this.videoItem = videoItem;
        if (videoItem == null) {
            setImageDrawable(null);
        } else {
            setImageBitmap(videoItem.getFrame());
        }
    }

    public void startAnimation() {
        stopAnimation();
        if (videoItem == null) {
            Log.d(logTag, "startAnimation: nothing to play");
            return;
        }
        passes = 0;
        handler.postDelayed(passEnd, PASS_MS);
    }

    public void stopAnimation() {
        handler.removeCallbacks(passEnd);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation();
    }
}
