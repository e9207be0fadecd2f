/*
 * Shows the boost-clean screen, which only plays its SVGA animation and has no text or callbacks
 * of its own.
 */
package org.selvarel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import milatro.liteapp.freejunkclean.MyAPP;
import milatro.liteapp.freejunkclean.R;

import com.opensource.svgaplayer.SVGAImageView;

public class BoostCleanFragment extends CleanFragment {

    /**
     * Looks the animation view up in the layout inflated by onCreateView and starts playback at
     * once.
     */
    private void initView(View view) {
        SVGAImageView animView = view.findViewById(R.id.b2);

        SvgaAnimator.play(
                MyAPP.getInstance(),
                animView,
                "svga_boost_clean.svga");
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                                             ViewGroup container,
                                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.bb,
                container,
                false);
        initView(rootView);
        return rootView;
    }
}
