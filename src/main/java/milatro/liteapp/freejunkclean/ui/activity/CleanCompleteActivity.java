/*
 * Result screen shown after a clean, themed by the "tag" extra: junk, battery, or boost for
 * anything else. onCreate finds the views, applies the tag's title, colors, icon and ad placement,
 * and preloads that placement. The header is set from the screen height and then animated down to
 * its normal size. When the animation ends the placement is loaded again: a loaded ad reveals the
 * ad layout, and a close shows the ad in its container. The three buttons open the battery, boost
 * or junk screen and close this one.
 */
package milatro.liteapp.freejunkclean.ui.activity;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import milatro.liteapp.freejunkclean.R;

import org.selvarel.AdListener;
import org.selvarel.BannerAds;
import org.selvarel.BaseToolbarActivity;
import org.selvarel.ScreenUtil;

public class CleanCompleteActivity extends BaseToolbarActivity implements View.OnClickListener{
    private TextView batteryButton;
    private TextView boostButton;
    private TextView junkButton;

    private Toolbar toolbar;
    private RelativeLayout headerLayout;
    private ImageView icon;
    private TextView summaryText;
    /**
     * Set only by applyBanner; the preload in onCreate and both calls in showAd read it.
     */
    private String adPlacement;
    private LinearLayout adLayout;
    /**
     * Read from the intent in onCreate and replaced with boost when absent.
     */
    public String sourceTag;
    private static String logTag = CleanCompleteActivity.class.getSimpleName();
    private ViewGroup adContainer;

    private void bindClicks() {
        boostButton.setOnClickListener(this);
        batteryButton.setOnClickListener(this);
        junkButton.setOnClickListener(this);
    }

    /**
     * Loads the placement again with a listener: a loaded ad makes the ad layout visible, and a
     * close then asks BannerAds to show the placement inside adContainer, which also makes the
     * layout visible on error.
     */
    private void showAd(){
        Log.d(logTag,"showAD: ");
        BannerAds.getInstance(CleanCompleteActivity.this).load(adPlacement, new BannerAds.BannerAdConfig.Builder()
                .context(CleanCompleteActivity.this)
                .listener(new AdListener() {
                    @Override
                    public <T> void onAdLoaded(T ad) {
                        super.onAdLoaded(ad);
                        adLayout.setVisibility(View.VISIBLE);

                    }

                    @Override
                    public <T> void onClosed(T ad) {
                        super.onClosed(ad);
                        BannerAds.getInstance(CleanCompleteActivity.this).show(adPlacement, new BannerAds.BannerAdConfig.Builder()
                                .container(adContainer)
                                .context(CleanCompleteActivity.this)
                                .listener(new AdListener() {
                                    @Override
                                    public void onError(int errCode, String errMsg) {
                                        super.onError(errCode, errMsg);
                                        adLayout.setVisibility(View.VISIBLE);
                                    }

                                })
                                .build());


                    }
                })
                .build());
    }

    /**
     * Must run after findViews and before the load in onCreate, which reads adPlacement. Unknown
     * tags get "boost_banner".
     */
    private void applyBanner(){
        if (sourceTag==null)
            sourceTag = "boost";

        // A switch on a String compares with equals; only junk and battery have cases, so boost
        // falls into default and keeps the toolbar and header colors from the layout.
        switch (sourceTag){

            case "junk":{
                toolbar.setTitle(R.string.d1);
                toolbar.setNavigationIcon(R.drawable.fb);
                icon.setImageResource(R.drawable.fw);
                // Context.getColor(int) exists from API 23 (M); older devices use the Resources
                // method for the same colors.
                if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
                    toolbar.setTitleTextColor(getColor(R.color.d0));
                    toolbar.setBackgroundColor(getColor(R.color.cx));
                    headerLayout.setBackgroundColor(getColor(R.color.cx));
                    summaryText.setTextColor(getColor(R.color.d0));
                }else {
                    toolbar.setTitleTextColor(getResources().getColor(R.color.d0));
                    toolbar.setBackgroundColor(getResources().getColor(R.color.cx));
                    headerLayout.setBackgroundColor(getResources().getColor(R.color.cx));
                    summaryText.setTextColor(getResources().getColor(R.color.d0));
                }
                adPlacement = "junk_banner";
                    break;
            }
            case "battery":{
                // Battery keeps the default colors and navigation icon, changing only the title,
                // icon and placement.
                toolbar.setTitle(R.string.ai);
                icon.setImageResource(R.drawable.fe);
                    adPlacement = "power_banner";
                    break;
            }
            default:
                    adPlacement = "boost_banner";
        }

    }

    private void animateHeader(){
        // Posted so it runs after layout, when the header has layout params to resize.
        headerLayout.post(new Runnable() {
            @Override
            public void run() {

                    ViewGroup.LayoutParams params = headerLayout.getLayoutParams();
                    // The header is first set from the screen height, and below it is animated
                    // from that height to dimension bv.
                    params.height = ScreenUtil.dpToPx(CleanCompleteActivity.this,ScreenUtil.getScreenSize(CleanCompleteActivity.this).y);
                    headerLayout.setLayoutParams(params);


                // Animates the height from the value just set down to bv over 500 ms; the
                // overshoot interpolator with tension 1.2 briefly passes below bv before settling.
                ValueAnimator valueAnimator = ValueAnimator.ofInt(headerLayout.getLayoutParams().height,getResources().getDimensionPixelSize(R.dimen.bv));
                    valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            // Each frame writes the animated int back as the header height and
                            // reassigns the params so a new layout pass is requested.
                            int wantedHeight = (int) animation.getAnimatedValue();
                            ViewGroup.LayoutParams params = headerLayout.getLayoutParams();
                            params.height = wantedHeight;
                            headerLayout.setLayoutParams(params);
                        }
                    });
                valueAnimator.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // showAd runs only once the animation ends, so the ad appears after
                            // the header has settled.
                            showAd();
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    });
                    valueAnimator.setInterpolator(new OvershootInterpolator(1.2f));
                    valueAnimator.setDuration(500).start();
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.a7);
        sourceTag = getIntent().getStringExtra("tag");

        findViews();
        applyBanner();
        bindClicks();
        setupToolbar(R.id.c1,CleanCompleteActivity.this);

        BannerAds.getInstance(this).load(adPlacement, new BannerAds.BannerAdConfig.Builder()
                .context(CleanCompleteActivity.this)
                .build());

        animateHeader();
    }

    private void findViews() {
        batteryButton = findViewById(R.id.by);
        junkButton = findViewById(R.id.c0);
        boostButton = findViewById(R.id.bz);
        toolbar = findViewById(R.id.c1);
        headerLayout = findViewById(R.id.gu);
        icon = findViewById(R.id.e9);
        summaryText = findViewById(R.id.jf);
        adContainer = findViewById(R.id.gn);
        adLayout = findViewById(R.id.ex);
    }

    @Override
    public void onClick(View view) {
        Intent intent = null;

        // Only the three buttons are registered; any other id leaves intent null and the screen
        // stays open.
        switch (view.getId()){
            case R.id.by:{
                intent =  new Intent(this,BatterySaverActivity.class);

                    break;
            }
            case R.id.bz:{
                intent =  new Intent(this, PhoneBoostActivity.class);

                    break;
            }
            case R.id.c0:{
                intent =  new Intent(this, JunkCleanActivity.class);

                    break;
            }
        }
        if (intent!=null){
            // Finishes after starting the next screen, so back from it skips this result screen.
            startActivity(intent);
            finish();
        }
    }
}
