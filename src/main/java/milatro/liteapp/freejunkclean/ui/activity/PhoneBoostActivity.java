/*
 * Runs the phone-boost screen. On creation it binds PhoneBoostService and shows the scan fragment,
 * and the service starts scanning once it connects. The scanListener field is given to the service
 * and to every fragment, so scan progress, the app list, the user's start tap, boost completion
 * and the final finish all return through it. A source_type extra of 2 skips the app list and
 * hands the whole scanned list to the service at once. After finishing, an interstitial decides
 * between the full-screen result page (followed by the plain one) and the plain result page alone.
 */
package milatro.liteapp.freejunkclean.ui.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;

import milatro.liteapp.freejunkclean.R;
import milatro.liteapp.freejunkclean.ui.PhoneBoostService;

import java.util.List;

import org.selvarel.AdListener;
import org.selvarel.AppEntry;
import org.selvarel.AppListFragment;
import org.selvarel.BannerAds;
import org.selvarel.BaseActivity;
import org.selvarel.BoostCleanFragment;
import org.selvarel.BoostListener;
import org.selvarel.BoostOkFragment;
import org.selvarel.CleanFragment;
import org.selvarel.ScanProgressFragment;
import org.selvarel.Settings;

public class PhoneBoostActivity extends BaseActivity {

    private static final String logTag = PhoneBoostActivity.class.getSimpleName();
    private PhoneBoostService boostService;
    /**
     * Set for task 1 only, so scan progress has a target.
     */
    private CleanFragment scanFragment;
    private Toolbar toolbar;
    /**
     * Read from the source_type intent extra, 0 when absent; only the value 2 changes behaviour.
     */
    private int sourceType;
    private Handler handler = new Handler(Looper.getMainLooper());
    private BoostListener scanListener = new BoostListener() {
        @Override
        public void onScanStarted(Context context) {
            Log.d(PhoneBoostActivity.logTag, "onScanStarted: ");
        }

        @Override
        public void onScanProgress(Context context, int progress, int total) {
            if (PhoneBoostActivity.this.scanFragment != null) {
                PhoneBoostActivity.this.scanFragment.onProgress(progress);
            }
        }

        @Override
        public void onScanCompleted(Context context, List<AppEntry> list) {
            // A null or empty list shows nothing new, so the scan fragment stays on screen.
            if (list != null && list.size() > 0) {
                // Source type 2 boosts right away without showing the app list
                if (PhoneBoostActivity.this.sourceType == 2) {
                    // Shows the boost screen and hands the whole list to the service, bypassing
                    // onCleanStartClick; nothing starts if the service is not connected.
                    showTaskFragment(3, PhoneBoostActivity.this.scanListener);
                    if (PhoneBoostActivity.this.boostService != null) {
                        PhoneBoostActivity.this.boostService.startClean(list);
                    }
                    return;
                }
                showAppListFragment(list, PhoneBoostActivity.this.scanListener);
                Log.d(PhoneBoostActivity.logTag, "onScanCompleted: apps size = " + list.size());
            }
        }

        @Override
        public void onScanCanceled() {
            Log.d(PhoneBoostActivity.logTag, "onScanCanceled: ");
        }

        @Override
        public void onCleanCompleted(Context context, boolean success) {
            Log.d(PhoneBoostActivity.logTag, "onPhoneBoostCompleted: ");
            showTaskFragment(4, PhoneBoostActivity.this.scanListener);
        }

        @Override
        public void onCleanStarted(Context context) {
            Log.d(PhoneBoostActivity.logTag, "onPhoneBoostStarted: ");
        }

        @Override
        public void onCleanCanceled() {
            Log.d(PhoneBoostActivity.logTag, "onPhoneBoostCanceled: ");
        }

        @Override
        public void onFinished() {
            // Calls Settings.setFlag(true), which MainActivity checks through getFlag() before its
            // score dialog, then moves on to the interstitial.
            Settings.setFlag(true);
            PhoneBoostActivity.this.showBoostInterstitialAd();
        }

        @Override
        public void onCleanStartClick(List<AppEntry> list) {
            Log.d(PhoneBoostActivity.logTag, "phoneBoostStartClick: ");
            // The boost fragment is shown regardless; the service is asked to clean only when it
            // is connected and the list is non-null.
            showTaskFragment(3, PhoneBoostActivity.this.scanListener);
            if (PhoneBoostActivity.this.boostService != null && list != null) {
                Log.d(PhoneBoostActivity.logTag, "boost apps size : " + list.size());
                PhoneBoostActivity.this.boostService.startClean(list);
            }
        }
    };
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // A binder of another type leaves boostService null, so no scan starts and the scan
            // fragment gets no progress.
            if (!(iBinder instanceof PhoneBoostService.LocalBinder)) {
                return;
            }
            PhoneBoostActivity.this.boostService = ((PhoneBoostService.LocalBinder) iBinder).getService();
            // The listener is set before startScan so early scan events reach this activity.
            PhoneBoostActivity.this.boostService.setListener(PhoneBoostActivity.this.scanListener);
            PhoneBoostActivity.this.boostService.startScan();
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            PhoneBoostActivity.this.boostService = null;
        }
    };

    /**
     * Started for result with request code 2, and the activity stays alive; onActivityResult opens
     * the plain page after 500 ms.
     */
    private void openCleanCompleteFull() {
        Intent intent = new Intent(this, CleanCompleteFullActivity.class);
        intent.putExtra("tag", "boost");
        startActivityForResult(intent, 2);
    }

    /**
     * Loads "boost_inter" again with a listener: a cached ad leads to the full page, and no cache
     * leads to the plain result page, which also finishes this activity.
     */
    private void showBoostInterstitialAd() {
        BannerAds.getInstance(this).load("boost_inter", new BannerAds.BannerAdConfig.Builder()
                .context(this)
                .listener(new AdListener() {
                    @Override
                    public <T> void onNoCached(T t) {
                        super.onNoCached(t);
                        PhoneBoostActivity.this.openCleanComplete();
                    }

                    @Override
                    public <T> void onCacheLoaded(T t) {
                        super.onCacheLoaded(t);
                        PhoneBoostActivity.this.openCleanCompleteFull();
                    }
                })
                .build());
    }


    /**
     * Preloads the interstitial (layout bi) and the banner during onCreate, well before onFinished
     * asks again.
     */
    private void loadAds() {
        BannerAds.getInstance(this).load("boost_inter", new BannerAds.BannerAdConfig.Builder().context(this).layout(R.layout.bi).build());

        BannerAds.getInstance(this).load("boost_banner", new BannerAds.BannerAdConfig.Builder().context(this).build());
    }

    private void bindBoostService() {
        // BIND_AUTO_CREATE creates the service if needed; scanning starts from onServiceConnected,
        // not here.
        bindService(new Intent(this, PhoneBoostService.class), this.serviceConnection, BIND_AUTO_CREATE);
    }

    private void setupNavigation(int toolbarId) {
        ((Toolbar) findViewById(toolbarId)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PhoneBoostActivity.this.finish();
            }
        });
    }

    /**
     * Tags the plain result page "boost" and finishes, so back does not return here.
     */
    private void openCleanComplete() {
        Intent intent = new Intent(this, CleanCompleteActivity.class);
        intent.putExtra("tag", "boost");
        startActivity(intent);
        finish();
    }

    /**
     * Task codes are 1 for scan progress, 3 for boost and 4 for done, and any other code shows
     * nothing. Each fragment replaces the b4 container and gets the et/cz toolbar colours;
     * Context.getColor is used only from API 23.
     */
    private void showTaskFragment(int task, BoostListener listener) {
        CleanFragment fragment;
        switch (task) {
            case 1:
                fragment = new ScanProgressFragment();
                this.scanFragment = fragment;
                break;
            case 3:
                fragment = new BoostCleanFragment();
                break;
            case 4:
                fragment = new BoostOkFragment();
                break;
            default:
                fragment = null;
                break;
        }
        if (fragment != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            fragment.setBoostListener(listener);
            if (this.toolbar != null) {
                this.toolbar.setNavigationIcon(R.drawable.fb);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    this.toolbar.setTitleTextColor(getColor(R.color.et));
                    this.toolbar.setBackgroundColor(getColor(R.color.cz));
                } else {
                    this.toolbar.setTitleTextColor(getResources().getColor(R.color.et));
                    this.toolbar.setBackgroundColor(getResources().getColor(R.color.cz));
                }
            }
            transaction.replace(R.id.b4, fragment);
            transaction.commit();
        }
    }

    /**
     * The app list uses the fn/cy toolbar colour pair, unlike the et/cz pair of the task screens.
     */
    private void showAppListFragment(List<AppEntry> list, BoostListener listener) {
        AppListFragment appListFragment = new AppListFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        appListFragment.setItems(list);
        appListFragment.setBoostListener(listener);
        if (this.toolbar != null) {
            this.toolbar.setNavigationIcon(R.drawable.fb);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                this.toolbar.setTitleTextColor(getColor(R.color.fn));
                this.toolbar.setBackgroundColor(getColor(R.color.cy));
            } else {
                this.toolbar.setTitleTextColor(getResources().getColor(R.color.fn));
                this.toolbar.setBackgroundColor(getResources().getColor(R.color.cy));
            }
        }
        transaction.replace(R.id.b4, appListFragment);
        transaction.commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from the full-screen result page
        if (requestCode == 2) {
            // Any result code leads to the plain page after 500 ms; onDestroy removes the pending
            // runnable.
            handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        PhoneBoostActivity.this.openCleanComplete();
                                    }
                                },
                    500);
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.ab);
        setupNavigation(R.id.b6);
        this.toolbar = findViewById(R.id.b6);
        // Read before binding, because onScanCompleted consults it once the service has connected
        // and scanned.
        this.sourceType = getIntent().getIntExtra("source_type", 0);
        Log.d(logTag, "onCreate: mSourceType " + this.sourceType);
        bindBoostService();
        // Shown right after bindService; connection callbacks arrive later on the main thread, so
        // scanFragment is already set when scanning starts.
        showTaskFragment(1, this.scanListener);
        loadAds();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the delayed opening of the plain result page once the activity is gone.
        handler.removeCallbacksAndMessages(null);
        unbindService(this.serviceConnection);
    }
}
