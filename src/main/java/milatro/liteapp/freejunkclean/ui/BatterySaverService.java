/*
 * Runs two background jobs for clients holding its LocalBinder: a scan that returns a list of
 * AppEntry from RunningAppScanner, and a clean that asks ActivityManager to kill the background
 * processes of each package in a given list. A client binds, sets a BatteryListener, calls
 * startScan and then startClean. Each job reports its start, progress and outcome or cancellation
 * to the current listener on the main thread. Each job is kept in a field so cancelTasks can stop
 * it on destroy or unbind.
 */
package milatro.liteapp.freejunkclean.ui;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.AsyncTask;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.util.List;

import org.selvarel.AppEntry;
import org.selvarel.BatteryListener;
import org.selvarel.RunningAppScanner;

/**
 * Bound-only service, in PhoneBoostService's form: scans the apps a battery save may act on and
 * kills the chosen ones' background processes.
 */
public class BatterySaverService extends Service {
    private LocalBinder binder = new LocalBinder();
    private BatteryListener listener;
    private ScanTask scanTask;
    private CleanTask cleanTask;
    private static final String logTag = BatterySaverService.class.getSimpleName();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelTasks();
    }

    public void startScan() {
        // A new scan starts only if none was made yet or the last one was cancelled; while one
        // runs, or after one has finished normally, the call does nothing.
        if (scanTask == null || scanTask.isCancelled()) {
            scanTask = new ScanTask();
            // execute uses AsyncTask's default serial executor, so a scan and a clean queued
            // together run in turn.
            scanTask.execute();
        }
    }

    public void startClean(List<AppEntry> apps) {
        if (cleanTask == null || cleanTask.isCancelled()) {
            // The task keeps the caller's list and walks it on a background thread, so the caller
            // should not change it until the clean ends.
            cleanTask = new CleanTask(apps);
            cleanTask.execute();
        }
    }

    public void setCallback(BatteryListener listener) {
        // The listener is read afresh at every callback, so setting null silences later events,
        // and a new listener receives them from then on.
        this.listener = listener;
    }

    public class LocalBinder extends Binder {
        public BatterySaverService getService() {
            return BatterySaverService.this;
        }
    }

    @Override
    public void unbindService(ServiceConnection conn) {
        super.unbindService(conn);
        cancelTasks();
    }

    private void cancelTasks() {
        if (scanTask != null && !scanTask.isCancelled()) {
            // cancel(true) interrupts the worker thread, which cuts a pad sleep short; AsyncTask
            // then calls onCancelled instead of onPostExecute.
            scanTask.cancel(true);
            scanTask = null;
        }
        if (cleanTask != null && !cleanTask.isCancelled()) {
            cleanTask.cancel(true);
            cleanTask = null;
        }
    }

    /**
     * Sleeps until at least min ms have passed since start, so the animations get their time.
     */
    private static void pad(long start, long min) {
        // Example: with min 2000 and a scan that took 600 ms, it sleeps 1400 ms; if 2000 ms or
        // more have already passed, it returns at once.
        long spent = System.currentTimeMillis() - start;
        if (spent < min) {
            try {
                Thread.sleep(min - spent);
            } catch (InterruptedException e) {
                // An interrupt, as from cancel(true), ends the wait early and is only logged.
                Log.d(logTag, "pad interrupted");
            }
        }
    }

    private class ScanTask extends AsyncTask<Void, Integer, List<AppEntry>> {
        Handler progressHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // msg.obj must hold an Integer; it becomes the progress value against a fixed
                // total of 100.
                publishProgress((int) msg.obj, 100);
            }
        };

        @Override
        protected void onPreExecute() {
            if (listener != null)
                listener.onScanStarted(BatterySaverService.this);
        }

        @Override
        protected List<AppEntry> doInBackground(Void... params) {
            long start = System.currentTimeMillis();
            List<AppEntry> apps = RunningAppScanner.getInstance().scanApps(progressHandler);
            pad(start, 2000);
            return apps;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            if (listener != null)
                listener.onScanProgress(BatterySaverService.this, values[0], values[1]);
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            if (listener != null)
                listener.onScanCanceled();
        }

        @Override
        protected void onPostExecute(List<AppEntry> apps) {
            if (listener != null)
                listener.onScanCompleted(BatterySaverService.this, apps);
        }
    }

    private class CleanTask extends AsyncTask<Void, Integer, Boolean> {
        private List<AppEntry> apps;

        private CleanTask(List<AppEntry> apps) {
            this.apps = apps;
        }

        @Override
        protected void onPreExecute() {
            if (listener != null)
                listener.onBatterySaverStarted(BatterySaverService.this);
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            long start = System.currentTimeMillis();
            ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            // With no list or no ActivityManager nothing is killed, yet the task still returns
            // true.
            if (apps != null && am != null) {
                for (AppEntry item : apps) {
                    am.killBackgroundProcesses(item.getPackageName());
                }
            }
            pad(start, 1500);
            // Always true, so onBatterySaverCompleted never receives false from this task.
            return true;
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            if (listener != null)
                listener.onBatterySaverCanceled();
        }

        @Override
        protected void onPostExecute(Boolean flag) {
            if (listener != null)
                listener.onBatterySaverCompleted(BatterySaverService.this, flag);
        }
    }
}
