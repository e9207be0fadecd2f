/*
 * Shows scan progress as a bar and a number, with an SVGA animation that starts as soon as the
 * views are bound. Views are bound in onCreateView, and onProgress overrides the CleanFragment
 * progress hook.
 */
package org.selvarel;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import milatro.liteapp.freejunkclean.MyAPP;
import milatro.liteapp.freejunkclean.R;

import com.opensource.svgaplayer.SVGAImageView;

public class ScanProgressFragment extends CleanFragment {

    private static final String tag = ScanProgressFragment.class.getSimpleName();
    private SVGAImageView svgaView;
    private ProgressBar progressBar;
    private TextView percentText;

    private void bindViews(View view) {
        svgaView = view.findViewById(R.id.b5);
        progressBar = view.findViewById(R.id.g9);
        percentText = view.findViewById(R.id.je);
        SvgaAnimator.play(MyAPP.getInstance(), svgaView, "svga_boost_scan.svga");
    }

    /**
     * The fields stay null until onCreateView has run, so progress that arrives earlier is
     * dropped, not stored. The text shows the bare number, so 42 reads "42".
     */
    @Override
    public void onProgress(int percent) {
        Log.d(tag, "setScanProgress: ");
        if (progressBar != null) {
            progressBar.setProgress(percent);
        }
        if (percentText != null) {
            percentText.setText(String.valueOf(percent));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.bd, container, false);
        bindViews(root);
        return root;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
}
