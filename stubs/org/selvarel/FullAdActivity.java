// Stand-in for the ad SDK's full-screen ad page: shows the placement's placeholder until tapped or Back.
package org.selvarel;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

/**
 * After readIntent, shows the placement's placeholder ad full screen; a tap or Back calls
 * onAdFinished.
 */
public abstract class FullAdActivity extends Activity {

    protected abstract void readIntent();

    protected abstract String getAdPlacement();

    protected abstract void onAdFinished();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readIntent();
        View ad = BannerAds.makeAd(this, BannerAds.getInstance(this).layoutOf(getAdPlacement()), null);
        ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAdFinished();
            }
        });
        setContentView(ad);
    }

    @Override
    public void onBackPressed() {
        onAdFinished();
    }
}
