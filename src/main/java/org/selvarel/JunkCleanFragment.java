/*
 * Shows the junk-clean screen, which only starts its SVGA animation in the layout inflated by
 * onCreateView.
 */
package org.selvarel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import milatro.liteapp.freejunkclean.MyAPP;
import milatro.liteapp.freejunkclean.R;

import com.opensource.svgaplayer.SVGAImageView;

public class JunkCleanFragment extends CleanFragment {

    private void initView(View rootView) {
        SVGAImageView animView = rootView.findViewById(R.id.ef);
        SvgaAnimator.play(
                MyAPP.getInstance(),
                animView,
                "svga_junk_clean.svga");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView =  inflater.inflate(R.layout.b8, container, false);
        initView(rootView);
        return rootView;
    }
}
