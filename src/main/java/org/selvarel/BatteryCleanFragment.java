/*
 * Shows the battery-clean screen: a looping SVGA animation plus a text holding the progress value
 * stored in the CleanFragment base.
 */
package org.selvarel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import milatro.liteapp.freejunkclean.MyAPP;
import milatro.liteapp.freejunkclean.R;

import com.opensource.svgaplayer.SVGAImageView;

public class BatteryCleanFragment extends CleanFragment {

    /**
     * The text shows whatever setProgress stored before the view was created, for example 0 if it
     * was never set. onProgress is not overridden, so later values are not shown.
     */
    private void initView(View view) {
        SVGAImageView animView = view.findViewById(R.id.av);
        TextView temperatureText = view.findViewById(R.id.jc);
        temperatureText.setText(
                String.valueOf(
                        getProgress()));

        SvgaAnimator.play(
                MyAPP.getInstance(),
                animView,
                "svga_battery_clean.svga");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.b4, container, false);
        initView(rootView);
        return rootView;
    }
}
