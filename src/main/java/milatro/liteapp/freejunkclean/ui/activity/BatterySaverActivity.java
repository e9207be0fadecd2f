/*
 * Drives the battery saver flow through BatterySaverService and fragments swapped into one
 * container. onCreate binds the service and shows the scan fragment; on connect the service gets
 * the shared callback and starts scanning. Progress goes to the current fragment, a non-empty
 * result shows the app list, and the start click shows the cleaning fragment and hands the apps to
 * the service. When saving finishes, an interstitial is loaded: a load opens the result screen,
 * and a close opens a full-screen ad whose return opens it after 500 ms.
 */
package milatro.liteapp.freejunkclean.ui.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;

import milatro.liteapp.freejunkclean.R;
import milatro.liteapp.freejunkclean.ui.BatterySaverService;

import java.util.List;

import org.selvarel.AdListener;
import org.selvarel.AppEntry;
import org.selvarel.BannerAds;
import org.selvarel.BaseActivity;
import org.selvarel.BatteryCleanFragment;
import org.selvarel.BatteryListener;
import org.selvarel.BatteryOkFragment;
import org.selvarel.BatteryResultFragment;
import org.selvarel.BatteryScanFragment;
import org.selvarel.CleanFragment;
import org.selvarel.SaverState;

public class BatterySaverActivity extends BaseActivity {
    private BatterySaverService saverService;
    private static final String logTag = BatterySaverActivity.class.getSimpleName();
    /**
     * Receives progress updates; only the scan (1) and clean (3) fragments are stored, so after
     * the ok fragment (4) it still points at the cleaning one.
     */
    private CleanFragment currentFragment = null;
    private Handler mainHandler = new Handler(Looper.getMainLooper());


    /**
     * One instance is handed to the service and to every fragment, so events from both sides
     * arrive here.
     */
    private BatteryListener callback = new BatteryListener() {
        @Override
        public void onBatterySaverFinished() {
            // Marks completion in SaverState before the interstitial is loaded.
            SaverState.setCompleted(true);
            showPowerInterstitial();
        }

        @Override
        public void onBatterySaverCanceled() {
            Log.d(logTag, "onBatterySaverCanceled: ");
        }

        @Override
        public void onBatterySaverStarted(Context activity) {
            Log.d(logTag, "onBatterySaverStarted: ");
        }

        @Override
        public void onScanCanceled() {
            Log.d(logTag,"onScanCanceled: ");
        }

        @Override
        public void onScanStarted(Context activity) {
            Log.d(logTag,"onScanStarted: ");
        }

        @Override
        public void onScanProgress(Context activity, int progress, int total) {
            if (currentFragment!=null){
                currentFragment.onProgress(progress);
            }
        }

        // A null or empty result changes nothing, so the scan fragment stays on screen.
        @Override
        public void onScanCompleted(Context activity, List<AppEntry> result) {
            if (result!=null && (result.size()>0)){
                showAppList(result,callback);
                Log.d(logTag,"onScanCompleted: apps size = "+result.size());
                return;
            }

        }

        @Override
        public void onBatterySaverCompleted(Context activity,boolean result) {
            Log.d(logTag,"onBatterySaverCompleted: ");
            switchFragment(4,callback);
        }

        // The fragment's progress is set to the app count. Cleaning starts only if the service is
        // already connected; otherwise the screen switches but nothing is cleaned.
        @Override
        public void onBatterySaverStartClick(List<AppEntry> apps) {
            Log.d(logTag, "BatterySaverStartClick: ");
            switchFragment(3,callback);
            if (currentFragment!=null){
                currentFragment.setProgress(apps.size());
            }
            if (saverService!=null){
                if (apps!=null){
                    Log.d(logTag, "saver apps size : "+apps.size());
                    saverService.startClean(apps);
                }
            }
        }
    };
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder binder) {
            // Any other binder type is ignored, leaving saverService null so a later start click
            // cleans nothing.
            if (!(binder instanceof  BatterySaverService.LocalBinder))
                return;
            saverService = ((BatterySaverService.LocalBinder) binder).getService();
            saverService.setCallback(callback);
            saverService.startScan();

        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            saverService=null;
        }
    };

    /**
     * Request code 2 is the one onActivityResult waits for before opening the result.
     */
    private void startFullAd(){
        Intent intent = new Intent(this,CleanCompleteFullActivity.class);
        intent.putExtra("tag","battery");
        startActivityForResult(intent,2);
    }

    /**
     * Loads power_inter with a listener: a loaded ad opens the result screen and finishes this
     * one, and a close opens the full-screen ad.
     */
    private void showPowerInterstitial() {


        BannerAds.getInstance(this).load("power_inter", new BannerAds.BannerAdConfig.Builder()
                .context(this)
                .listener(new AdListener() {
                    @Override
                    public <T> void onAdLoaded(T ad) {
                        super.onAdLoaded(ad);

                        openResult();

                    }

                    @Override
                    public <T> void onClosed(T ad) {
                        super.onClosed(ad);

                        startFullAd();

                    }
                })
                .build());
    }

    /**
     * Preloads both placements in onCreate: the interstitial with layout bi, and power_banner,
     * which the result screen shows for the battery tag.
     */
    private void loadAds(){


        BannerAds.getInstance(this).load("power_inter", new BannerAds.BannerAdConfig.Builder()
                .context(this)
                .layout(R.layout.bi)
                .build());

        BannerAds.getInstance(this).load("power_banner", new BannerAds.BannerAdConfig.Builder()
                .context(this)
                .build());
    }

    private void bindSaverService(){
        Intent bindIntent = new Intent(this,BatterySaverService.class);
        bindService(bindIntent,serviceConnection,BIND_AUTO_CREATE);
    }

    private void setupToolbar(int id) {
        Toolbar toolbar = findViewById(id);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BatterySaverActivity.this.finish();
            }
        });
    }

    /**
     * The battery tag makes the result screen use the battery title, icon and banner; finishing
     * keeps back from returning here.
     */
    private void openResult() {
        Intent intent = new Intent(this, CleanCompleteActivity.class);
        intent.putExtra("tag","battery");
        startActivity(intent);
        finish();
    }


    /**
     * Codes: 1 scan, 3 clean, 4 ok; any other code, such as 2, builds nothing and commits no
     * transaction.
     */
    private void switchFragment(int taskCode,BatteryListener listener){
        BatteryScanFragment scanFragment = null;
        BatteryCleanFragment cleanFragment = null;
        BatteryOkFragment okFragment = null;
        CleanFragment wantedFragment = null;
        int containerId = R.id.ax;
        switch (taskCode){
            case 1: {
                scanFragment = new BatteryScanFragment();
                wantedFragment = scanFragment;

                currentFragment = scanFragment;
                break;
            }
            case 3:{
                cleanFragment = new BatteryCleanFragment();
                currentFragment = cleanFragment;
                wantedFragment = cleanFragment;
                break;
            }
            case 4:{
                okFragment = new BatteryOkFragment();
                wantedFragment = okFragment;
                break;
            }
        }
        if (wantedFragment!=null){
            FragmentTransaction ft =  getSupportFragmentManager().beginTransaction();
            wantedFragment.setBatteryListener(listener);
            ft.replace(containerId,wantedFragment);
            ft.commit();
        }
    }

    /**
     * currentFragment is not changed, so it still names the scan fragment while the list is shown.
     */
    private void showAppList(List<AppEntry> apps, BatteryListener listener){
        FragmentTransaction ft =  getSupportFragmentManager().beginTransaction();
        BatteryResultFragment resultFragment = new BatteryResultFragment();
        resultFragment.setItems(apps);
        resultFragment.setBatteryListener(listener);
        ft.replace(R.id.ax,resultFragment);
        ft.commit();
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The 500 ms delay defers openResult; onDestroy removes the pending runnable if the
        // activity is destroyed before it runs.
        if (requestCode == 2)
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    openResult();
                }
            }, 500);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a6);
        setupToolbar(R.id.az);
        bindSaverService();
        // The scan fragment is shown at once, before the service connects and starts scanning.
        switchFragment(1,callback);
        loadAds();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mainHandler.removeCallbacksAndMessages(null);
        unbindService(serviceConnection);
    }
}
