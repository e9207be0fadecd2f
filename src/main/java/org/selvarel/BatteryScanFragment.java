/*
 * Shows a battery scan in progress: an SVGA animation plus a progress bar and a percent text that
 * the owner updates through onProgress.
 */
package org.selvarel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import milatro.liteapp.freejunkclean.MyAPP;
import milatro.liteapp.freejunkclean.R;

import com.opensource.svgaplayer.SVGAImageView;

public class BatteryScanFragment extends CleanFragment {

    private SVGAImageView animView;
    private ProgressBar progressBar;
    private TextView percentText;

    private void initView(View view) {
        animView = view.findViewById(R.id.ay);
        progressBar = view.findViewById(R.id.g8);
        percentText = view.findViewById(R.id.jd);
        SvgaAnimator.play(
                MyAPP.getInstance(),
                animView,
                "svga_battery_scan.svga");
    }

    /**
     * May be called before the view exists; the null checks then make it a no-op, and the value is
     * not kept for later. A value of 42 sets the bar to 42 and the text to "42".
     */
    @Override
    public void onProgress(int progress) {
        if (progressBar != null) {
            progressBar.setProgress(progress);
        }

        if (percentText != null) {
            percentText.setText(
                    String.valueOf(progress));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                                             ViewGroup container,
                                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.b6,
                container,
                false);
        initView(rootView);
        return rootView;
    }
}
