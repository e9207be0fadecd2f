/*
 * Plays the junk-done SVGA animation and, when it ends, calls onFinished on the junkListener held
 * in the CleanFragment base.
 */
package org.selvarel;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import milatro.liteapp.freejunkclean.MyAPP;
import milatro.liteapp.freejunkclean.R;

import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAImageView;

public class JunkOkFragment extends CleanFragment {

    private static String TAG = JunkOkFragment.class.getSimpleName();

    private void initView(View view) {
        SVGAImageView animView = view.findViewById(R.id.eg);

        SvgaAnimator.play(
                MyAPP.getInstance(),
                animView,
                "svga_junk_ok.svga",
                1);

        // Only onFinished acts. The listener is read at that moment, so it can be set after view
        // creation, and a null listener means the event is dropped.
        animView.setCallback(new SVGACallback() {
            @Override
            public void onPause() {

            }

            @Override
            public void onFinished() {
                Log.d(TAG, "onFinished: ");
                if (junkListener != null) {
                    junkListener.onFinished();
                }
            }

            @Override
            public void onRepeat() {

            }

            @Override
            public void onStep(int i, double v) {

            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                                             ViewGroup container,
                                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.b7,
                container,
                false);

        initView(view);

        return view;
    }
}
