/*
 * Plays the battery-done SVGA animation and, when it ends, calls onBatterySaverFinished on the
 * batteryListener held in the CleanFragment base.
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

public class BatteryOkFragment extends CleanFragment {

    private static String TAG = BatteryOkFragment.class.getSimpleName();

    private void initOkAnimation(View view) {
        SVGAImageView animView = view.findViewById(R.id.aw);

        SvgaAnimator.play(
                MyAPP.getInstance(),
                animView,
                "svga_battery_ok.svga",
                1);

        // Only onFinished acts. The listener is read when the animation ends, so one set after the
        // view is built still gets the call, and a null listener drops the event.
        animView.setCallback(new SVGACallback() {
            @Override
            public void onPause() {

            }

            @Override
            public void onFinished() {
                Log.d(TAG, "onFinished: ");
                if (batteryListener != null) {
                    batteryListener.onBatterySaverFinished();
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
        View rootView =  inflater.inflate(R.layout.b3,
                container,
                false);
        initOkAnimation(rootView);
        return rootView;
    }
}
