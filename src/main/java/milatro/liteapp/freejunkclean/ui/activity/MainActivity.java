/*
 * Home screen that shows RAM figures and a usage score and routes taps to the boost, junk-clean,
 * battery and private-web screens. It also requests the main banner ten seconds after creation.
 * While the banner overlay is visible the boost card is disabled; clicking or closing the ad, or
 * pressing the close button, hides the overlay and re-enables the card. Back presses close the
 * drawer first, then either offer a random suggestion dialog or leave through ExitingActivity.
 * onCreate clears a Settings flag, and onResume shows a score dialog only while Settings.getFlag()
 * is true.
 */
package milatro.liteapp.freejunkclean.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import milatro.liteapp.freejunkclean.R;

import com.opensource.svgaplayer.SVGAImageView;

import java.util.Random;

import org.selvarel.ActionDialog;
import org.selvarel.AdListener;
import org.selvarel.BannerAds;
import org.selvarel.BaseToolbarActivity;
import org.selvarel.JunkManager;
import org.selvarel.ScoreDialog;
import org.selvarel.Settings;
import org.selvarel.SvgaAnimator;

public class MainActivity extends BaseToolbarActivity implements View.OnClickListener {

    private static final String logTag = MainActivity.class.getSimpleName();
    private SVGAImageView svgaView;
    /**
     * Overlay around the banner; its visibility always changes together with boostCard's enabled
     * state.
     */
    private RelativeLayout adLayout;
    private ImageView closeAdButton;
    private ViewGroup bannerHost;
    private LinearLayout boostEntry;
    private LinearLayout junkButton;
    private LinearLayout batteryButton;
    private RelativeLayout webPrivateButton;
    /**
     * Disabled whenever the ad overlay is made visible and re-enabled whenever it is hidden.
     */
    private RelativeLayout boostCard;
    private DrawerLayout drawerLayout;
    private TextView scoreText;
    private TextView ramUsageText;
    /**
     * Created lazily on the first qualifying resume and reused after that.
     */
    private ScoreDialog scoreDialog;
    /**
     * A new dialog is built on every back press that offers one.
     */
    private ActionDialog exitDialog;
    /**
     * Main-thread handler for the delayed banner; cleared in onDestroy.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Opens ExitingActivity and finishes, so this screen is not left on the back stack.
     */
    private void exitApp() {
        startActivity(new Intent(this, ExitingActivity.class));
        finish();
    }

    private void showMainBanner() {
        Log.d(logTag, "showMainAD: ");
        // Shows "main_banner" into bannerHost; a fresh load and a cached ad both reveal the
        // overlay and disable the boost card, while errors and an empty cache only log.
        BannerAds.getInstance(this).show("main_banner", new BannerAds.BannerAdConfig.Builder().container(bannerHost).listener(
                new AdListener() {
                    @Override
                    public <T> void onAdLoaded(T t) {
                        super.onAdLoaded(t);
                        Log.d(MainActivity.logTag, "onAdLoaded: ");
                        if (MainActivity.this.adLayout != null) {
                            MainActivity.this.adLayout.setVisibility(View.VISIBLE);
                        }
                        if (MainActivity.this.boostCard != null) {
                            MainActivity.this.boostCard.setEnabled(false);
                        }
                    }

                    @Override
                    public <T> void onShown(T t) {
                        super.onShown(t);
                    }

                    @Override
                    public <T> void onCacheLoaded(T t) {
                        super.onCacheLoaded(t);
                        Log.d(MainActivity.logTag, "onCacheLoaded: ");
                        if (MainActivity.this.adLayout != null) {
                            MainActivity.this.adLayout.setVisibility(View.VISIBLE);
                        }
                        if (MainActivity.this.boostCard != null) {
                            MainActivity.this.boostCard.setEnabled(false);
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        super.onError(code, message);
                        Log.d(MainActivity.logTag, "onError: errorMsg = " + message);
                    }

                    @Override
                    public <T> void onNoCached(T t) {
                        super.onNoCached(t);
                        Log.d(MainActivity.logTag, "onNoCached");
                    }

                    @Override
                    public <T> void onClicked(T t) {
                        super.onClicked(t);
                        Log.d(MainActivity.logTag, "onClicked: ");
                        if (MainActivity.this.adLayout != null) {
                            MainActivity.this.adLayout.setVisibility(View.GONE);
                        }
                        if (MainActivity.this.boostCard != null) {
                            MainActivity.this.boostCard.setEnabled(true);
                        }
                    }

                    @Override
                    public <T> void onClosed(T t) {
                        super.onClosed(t);
                        Log.d(MainActivity.logTag, "onClosed: ");
                        if (MainActivity.this.adLayout != null) {
                            MainActivity.this.adLayout.setVisibility(View.GONE);
                        }
                        if (MainActivity.this.boostCard != null) {
                            MainActivity.this.boostCard.setEnabled(true);
                        }
                    }
                }).build());
    }

    private void scheduleMainBanner() {
        // Runs after 10000 ms (10 s); if the activity is destroyed first, onDestroy removes the
        // callback and the banner is never requested.
        handler.postDelayed(new Runnable() {
            public void run() {
                MainActivity.this.showMainBanner();
            }
        }, 10000);
    }

    /**
     * Returns early unless Settings.getFlag() is true. The clean and boost screens call
     * Settings.setFlag(true) when they finish, and onCreate here calls setFlag(this, false).
     */
    private void maybeShowScoreDialog() {
        Log.d(logTag, "showScoreDialog: ");
        if (!Settings.getFlag()) {
            return;
        }
        if (scoreDialog == null) {
            scoreDialog = new ScoreDialog(this);
        }
        scoreDialog.show();
    }

    private void initViews() {
        scoreText = findViewById(R.id.ji);
        ramUsageText = findViewById(R.id.jj);
        drawerLayout = findViewById(R.id.f8);
        boostCard = findViewById(R.id.gs);
        webPrivateButton = findViewById(R.id.gr);
        boostEntry = findViewById(R.id.ew);
        junkButton = findViewById(R.id.f1);
        batteryButton = findViewById(R.id.ev);
        svgaView = findViewById(R.id.f9);
        adLayout = findViewById(R.id.gl);
        closeAdButton = findViewById(R.id.e5);
        bannerHost = findViewById(R.id.a9);
        // Starts the animation in the svga view before the RAM figures are read.
        SvgaAnimator.play(this, svgaView, "svga_index.svga");
        double totalRam = JunkManager.getInstance().getTotalRam();
        double availRam = JunkManager.getInstance().getAvailRam();
        Log.d(MainActivity.logTag, "totalRam : " + totalRam + ", availRam : " + availRam);
        // Available RAM is floored at 0.01 before subtracting. For example, total 4.00 and
        // available 1.50 give used 2.50, so the score is (int)(2.50 / 4.00 * 100) = 62 after
        // truncation. With available 0.0 the score is 99, not 100.
        double usedRam = totalRam - (availRam < 0.01 ? 0.01 : availRam);
        if (totalRam > 0.0d) {
            // Shows available over total, both to two decimals, for example "1.50GB/4.00GB";
            // String.format uses the default locale, so the decimal mark can differ.
            ramUsageText.setText(String.format("%.2f", availRam) + "GB/" + String.format("%.2f", totalRam) + "GB");
            ramUsageText.setVisibility(View.VISIBLE);
        } else {
            // With a non-positive total both texts are hidden; the score line below still runs,
            // but its value is never visible.
            ramUsageText.setVisibility(View.GONE);
            scoreText.setVisibility(View.GONE);
        }
        scoreText.setText(String.valueOf((int) ((usedRam / totalRam) * 100.0d)));
    }

    private void showExitDialog() {
        Log.d(logTag, "showExitDlg");
        // nextInt(3) gives 0 to 2, so dialogType is 1, 2 or 3, matching the three cases in
        // onConfirm.
        int dialogType = new Random().nextInt(3) + 1;
        exitDialog = new ActionDialog(this, dialogType, new ActionDialog.ActionListener() {
            @Override
            public void onConfirm(int type) {
                Intent intent = null;
                // Routes by the type the dialog reports back, and an unknown type starts nothing;
                // confirming keeps the app open, while cancelling exits.
                switch (type) {
                    case 1:
                        intent = new Intent(MainActivity.this, PhoneBoostActivity.class);
                        break;
                    case 2:
                        intent = new Intent(MainActivity.this, JunkCleanActivity.class);
                        break;
                    case 3:
                        intent = new Intent(MainActivity.this, BatterySaverActivity.class);
                        break;
                }
                if (intent != null) {
                    MainActivity.this.startActivity(intent);
                }
            }

            @Override
            public void onCancel() {
                MainActivity.this.exitApp();
            }
        });
        exitDialog.show();
    }

    private void bindClickListeners() {
        boostEntry.setOnClickListener(this);
        junkButton.setOnClickListener(this);
        batteryButton.setOnClickListener(this);
        boostCard.setOnClickListener(this);
        webPrivateButton.setOnClickListener(this);
        closeAdButton.setOnClickListener(this);
    }

    public void onBackPressed() {
        // An open drawer is closed first, so back never exits while it is showing; otherwise
        // Settings.shouldShowExitAd chooses between the suggestion dialog and exiting.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else if (Settings.shouldShowExitAd(this)) {
            showExitDialog();
        } else {
            exitApp();
        }
    }

    public void onClick(View view) {
        Intent intent = null;
        // The close button only hides the ad overlay, while the other ids each open a screen, with
        // ew and gs both leading to phone boost; an unmatched id starts nothing.
        switch (view.getId()) {
            case R.id.e5:
                adLayout.setVisibility(View.GONE);
                boostCard.setEnabled(true);
                break;
            case R.id.ev:
                intent = new Intent(this, BatterySaverActivity.class);
                break;
            case R.id.ew:
            case R.id.gs:
                intent = new Intent(this, PhoneBoostActivity.class);
                break;
            case R.id.f1:
                intent = new Intent(this, JunkCleanActivity.class);
                break;
            case R.id.gr:
                intent = new Intent(this, WebPrivateActivity.class);
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.a_);
        setupToolbar(R.id.f_, this);
        // Clears the flag that maybeShowScoreDialog reads, before the first onResume runs.
        Settings.setFlag(this, false);
        initViews();
        bindClickListeners();
        // Scheduled last, after the views the ad listener touches have been found.
        scheduleMainBanner();
    }

    @Override
    protected void onResume() {
        super.onResume();
        maybeShowScoreDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void setupToolbar(int toolbarId, BaseToolbarActivity activity) {
        ((Toolbar) findViewById(R.id.f_)).setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Log.d(MainActivity.logTag, "onClick: ");
                MainActivity.this.drawerLayout.openDrawer(GravityCompat.START);
            }
        });
    }
}
