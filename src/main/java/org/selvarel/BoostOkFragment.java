/*
 * Plays the boost-done SVGA animation and, when it ends, calls onFinished on the boostListener
 * held in the CleanFragment base.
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

public class BoostOkFragment extends CleanFragment {

    private static String TAG = BoostOkFragment.class.getSimpleName();

    private void initView(View view) {
        SVGAImageView animView = view.findViewById(R.id.b3);

        SvgaAnimator.play(
                MyAPP.getInstance(),
                animView,
                "svga_boost_ok.svga",
                1);

        // Only onFinished does anything. The listener is read when the animation ends, so it may
        // be set after the view is built, and a null listener drops the event.
        animView.setCallback(new SVGACallback() {
            @Override
            public void onPause() {

            }

            @Override
            public void onFinished() {
                Log.d(TAG, "onFinished: ");
                if (boostListener != null) {
                    boostListener.onFinished();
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
        View rootView = inflater.inflate(R.layout.ba,
                container,
                false);
        initView(rootView);
        return rootView;
    }
}
