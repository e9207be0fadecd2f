/*
 * Runs the junk-clean screen. It first asks for external-storage write permission. Once that
 * succeeds, it binds JunkCleanService and swaps fragments in one container as the scan and clean
 * go on. The scanListener field is the one callback given to the service and to every fragment
 * shown, so scan progress, results, the user's start-clean tap, clean completion and the final
 * finish all come back through it. On finish an interstitial is loaded, and whether it is cached
 * decides between the full-screen result page (followed by the plain one) and the plain result
 * page alone.
 */
package milatro.liteapp.freejunkclean.ui.activity;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import milatro.liteapp.freejunkclean.R;
import milatro.liteapp.freejunkclean.ui.JunkCleanService;

import java.util.List;

import org.selvarel.AdListener;
import org.selvarel.AppEntry;
import org.selvarel.BannerAds;
import org.selvarel.BaseActivity;
import org.selvarel.CleanFragment;
import org.selvarel.JunkCleanFragment;
import org.selvarel.JunkListener;
import org.selvarel.JunkOkFragment;
import org.selvarel.JunkResultFragment;
import org.selvarel.JunkScanFragment;
import org.selvarel.Settings;
import org.selvarel.egi;
import org.selvarel.egj;

import io.reactivex.functions.Consumer;

public class JunkCleanActivity extends BaseActivity {

    private static final String logTag = JunkCleanActivity.class.getSimpleName();
    /**
     * Set when the service connects and cleared on disconnect; while it is null, clean requests
     * from onCleanStartClick are dropped.
     */
    private JunkCleanService cleanService;
    /**
     * Holds the task-1 scan fragment so progress from the service can be forwarded to it; null
     * until the permission result leads to showTaskFragment(1).
     */
    private CleanFragment scanFragment;
    /**
     * Records whether a binding was made, so onDestroy only unbinds when bindService succeeded or
     * a connection arrived.
     */
    private boolean serviceBound = false;
    /**
     * Shared callback passed both to the service and to each fragment; every screen change after
     * the scan starts is driven from here.
     */
    private JunkListener scanListener = new JunkListener() {
        @Override
        public void onScanStarted(Context context) {
            Log.d(JunkCleanActivity.logTag, "onScanStarted: ");
        }

        @Override
        public void onScanProgress(Context context, int progress, int total) {
            // Progress can arrive before the scan fragment exists, hence the null check; only the
            // progress value is passed on, not the total.
            if (JunkCleanActivity.this.scanFragment != null) {
                JunkCleanActivity.this.scanFragment.onProgress(progress);
            }
        }

        @Override
        public void onScanCompleted(Context context, List<AppEntry> list) {
            // A non-empty list goes to the result list for the user to choose from; a null or
            // empty list skips straight to the done screen (task 4), since there is nothing to
            // clean.
            if (list != null && list.size() > 0) {
                showAppListFragment(list, JunkCleanActivity.this.scanListener);
                return;
            }
            Log.d(JunkCleanActivity.logTag, "scan apps is null");
            showTaskFragment(4, JunkCleanActivity.this.scanListener);
        }

        @Override
        public void onScanCanceled() {

        }

        @Override
        public void onCleanCanceled() {

        }

        @Override
        public void onFinished() {
            // Calls Settings.setFlag(true) before moving to the interstitial; MainActivity shows
            // its score dialog on resume only while Settings.getFlag() is true.
            Settings.setFlag(true);
            showInterstitialAd();
        }

        @Override
        public void onCleanStartClick(List<AppEntry> list) {
            // The clean fragment is shown even when the service is not connected or the list is
            // null; in that case no clean is started.
            showTaskFragment(3, JunkCleanActivity.this.scanListener);
            if (JunkCleanActivity.this.cleanService != null && list != null) {
                JunkCleanActivity.this.cleanService.startClean(list);
            }
        }

        @Override
        public void onCleanCompleted(Context context, boolean success) {
            Log.d(JunkCleanActivity.logTag, "onJunkCompleted");
            JunkCleanActivity.this.showTaskFragment(4, JunkCleanActivity.this.scanListener);
        }

        @Override
        public void onCleanStarted(Context context) {

        }
    };
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // Marked bound before the binder type check, so onDestroy unbinds even when the binder
            // is not a LocalBinder.
            JunkCleanActivity.this.serviceBound = true;
            if (!(iBinder instanceof JunkCleanService.LocalBinder)) {
                return;
            }
            Log.d(JunkCleanActivity.logTag, "onServiceConnected:");
            JunkCleanActivity.this.cleanService = ((JunkCleanService.LocalBinder) iBinder).getService();
            // The callback is set before startScan so the very first scan events reach
            // scanListener.
            JunkCleanActivity.this.cleanService.setCallback(JunkCleanActivity.this.scanListener);
            JunkCleanActivity.this.cleanService.startScan();
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // Only the reference is dropped; serviceBound stays true, so onDestroy still unbinds.
            JunkCleanActivity.this.cleanService = null;
        }
    };
    private Handler handler = new Handler(Looper.getMainLooper());
    private Toolbar toolbar;

    /**
     * Builds an intent for the system app-details page of this package, with NEW_TASK so it starts
     * in its own task. API 9 and up use the settings action with a package: URI. API 8 and below
     * name the settings app's component directly and pass the package name as an extra. Between
     * them the two branches cover every API level.
     */
    private Intent buildAppSettingsIntent() {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            intent.setAction("android.intent.action.VIEW");
            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
        }
        return intent;
    }

    @SuppressLint({"CheckResult"})
    private void requestStoragePermission() {
        // Requests the permission through egj and handles the egi result passed to the consumer;
        // CheckResult is suppressed because the returned subscription is discarded.
        new egj(this).j("android.permission.WRITE_EXTERNAL_STORAGE").subscribe(new Consumer<egi>() {
            @Override
            public void accept(egi permissionResult) {
                // When the result's j flag is set, the service is bound and the scan screen is
                // shown; the scan itself starts later, from onServiceConnected.
                if (permissionResult.j) {
                    JunkCleanActivity.this.bindCleanService();
                    JunkCleanActivity.this.showTaskFragment(1, JunkCleanActivity.this.scanListener);
                    return;
                }
                // Otherwise a toast is shown, and when i is false the app-details settings page is
                // opened as well; either way the activity finishes, so no scan runs without the
                // permission.
                if (permissionResult.i) {
                    Toast.makeText(JunkCleanActivity.this, JunkCleanActivity.this.getString(R.string.e_), Toast.LENGTH_SHORT).show();
                } else {
                    // Permission permanently denied: send the user to the app's settings page
                    Toast.makeText(JunkCleanActivity.this, JunkCleanActivity.this.getString(R.string.e_), Toast.LENGTH_SHORT).show();
                    JunkCleanActivity.this.startActivity(JunkCleanActivity.this.buildAppSettingsIntent());
                }
                JunkCleanActivity.this.finish();
            }
        });
    }

    /**
     * Loads the interstitial key (with layout bi) and the banner key during onCreate, before any
     * scan completes.
     */
    private void loadAds() {
        BannerAds.getInstance(this).load("junk_inter", new BannerAds.BannerAdConfig.Builder().context(this).layout(R.layout.bi).build());
        BannerAds.getInstance(this).load("junk_banner", new BannerAds.BannerAdConfig.Builder().context(this).build());
    }

    private void bindCleanService() {
        // BIND_AUTO_CREATE creates the service if needed; the boolean result becomes serviceBound.
        this.serviceBound = bindService(new Intent(this, JunkCleanService.class), this.serviceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Opens the plain result page tagged "junk" and finishes, so back does not return to this
     * screen.
     */
    private void openCleanComplete() {
        Intent intent = new Intent(this, CleanCompleteActivity.class);
        intent.putExtra("tag", "junk");
        startActivity(intent);
        finish();
    }

    /**
     * Loads the "junk_inter" key again, this time with a listener that picks the next page:
     * onCacheLoaded opens the full-screen page, and onNoCached goes straight to the plain result
     * page.
     */
    private void showInterstitialAd() {
        BannerAds.getInstance(this).load("junk_inter", new BannerAds.BannerAdConfig.Builder()
                .context(this)
                .listener(new AdListener() {
                    @Override
                    public <T> void onNoCached(T t) {
                        super.onNoCached(t);
                        openCleanComplete();

                    }

                    @Override
                    public <T> void onCacheLoaded(T t) {
                        super.onCacheLoaded(t);
                        openCleanCompleteFull();
                    }
                })
                .build());
    }

    /**
     * Started for result with request code 2, and this activity is not finished here;
     * onActivityResult opens the plain page afterwards.
     */
    private void openCleanCompleteFull() {
        Intent intent = new Intent(this, CleanCompleteFullActivity.class);
        intent.putExtra("tag", "junk");
        startActivityForResult(intent, 2);


    }

    /**
     * Shows the scanned entries with this activity's listener attached. The toolbar gets the fn/cy
     * colour pair here, unlike the et/cz pair of the task screens. Context.getColor needs API 23,
     * so older versions read the colour through Resources.
     */
    private void showAppListFragment(List<AppEntry> list, JunkListener listener) {
        JunkResultFragment fragment = new JunkResultFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        fragment.setItems(list);
        fragment.setJunkListener(listener);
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
        transaction.replace(R.id.eh, fragment);
        transaction.commit();
    }

    /**
     * Maps task codes to fragments: 1 is scan, 3 is clean and 4 is done. Any other code, such as
     * 2, yields no fragment and leaves the screen unchanged. Each shown fragment replaces whatever
     * is in the eh container.
     */
    private void showTaskFragment(int task, JunkListener listener) {
        CleanFragment fragment;
        switch (task) {
            case 3:
                fragment = new JunkCleanFragment();
                break;
            case 1:
                fragment = new JunkScanFragment();
                // Only the scan fragment is remembered, because it alone receives progress.
                this.scanFragment = fragment;
                break;
            case 4:
                fragment = new JunkOkFragment();
                break;
            default:
                fragment = null;
                break;
        }
        if (fragment != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            fragment.setJunkListener(listener);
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
            transaction.replace(R.id.eh, fragment);
            transaction.commit();
        }
    }

    private void setupNavigation() {
        // The toolbar can be null if the layout has no ej view, so the close-on-navigation
        // listener is skipped then.
        if (this.toolbar != null) {
            this.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    JunkCleanActivity.this.finish();
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from the full-screen result page
        if (requestCode == 2) {
            // Any result code counts. The 500 ms delay runs on the main-thread handler, and
            // onDestroy clears it so it cannot fire after the activity is gone.
            handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        JunkCleanActivity.this.openCleanComplete();
                                    }
                                },
                    500);
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.a9);
        // The toolbar is looked up before requestStoragePermission so that any fragment shown from
        // the permission result can style it.
        toolbar = findViewById(R.id.ej);
        setupNavigation();
        requestStoragePermission();
        loadAds();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending delayed open so it cannot start an activity after destroy.
        handler.removeCallbacksAndMessages(null);
        if (this.serviceBound) {
            unbindService(this.serviceConnection);
        }
    }
}
