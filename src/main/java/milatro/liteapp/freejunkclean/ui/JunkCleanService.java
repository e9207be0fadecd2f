/*
 * Bound service with two background jobs: a scan that gets a list of AppEntry from JunkAppScanner,
 * and a clean that empties each chosen package's folder under CacheDirs.CACHE_ROOT. Clients bind
 * through LocalBinder, register a JunkListener, and then drive startScan followed by startClean.
 * Each job reports to the listener on the main thread and is padded to a minimum length with pad.
 * cancelTasks stops both jobs when the service is destroyed or when unbindService is called on it.
 */
package milatro.liteapp.freejunkclean.ui;

import android.app.Service;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.AsyncTask;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.io.File;
import java.util.List;

import org.selvarel.AppEntry;
import org.selvarel.CacheDirs;
import org.selvarel.JunkAppScanner;
import org.selvarel.JunkListener;

/**
 * Bound-only service, in PhoneBoostService's form: scans apps for cached files and deletes the
 * files under CacheDirs.CACHE_ROOT + package + "/" of the chosen ones.
 */
public class JunkCleanService extends Service {
    private LocalBinder binder = new LocalBinder();
    private JunkListener listener;
    private ScanTask scanTask;
    private CleanTask cleanTask;
    private static final String logTag = JunkCleanService.class.getSimpleName();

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
        // Same guard as startClean: a task that ran to completion blocks later calls, since it is
        // neither null nor cancelled.
        if (scanTask == null || scanTask.isCancelled()) {
            scanTask = new ScanTask();
            scanTask.execute();
        }
    }

    public void startClean(List<AppEntry> apps) {
        if (cleanTask == null || cleanTask.isCancelled()) {
            cleanTask = new CleanTask(apps);
            cleanTask.execute();
        }
    }

    public void setCallback(JunkListener listener) {
        this.listener = listener;
    }

    public class LocalBinder extends Binder {
        public JunkCleanService getService() {
            return JunkCleanService.this;
        }
    }

    @Override
    public void unbindService(ServiceConnection conn) {
        super.unbindService(conn);
        cancelTasks();
    }

    private void cancelTasks() {
        if (scanTask != null && !scanTask.isCancelled()) {
            // This interrupts the worker; the task then reports onScanCanceled instead of
            // onScanCompleted.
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
        long spent = System.currentTimeMillis() - start;
        if (spent < min) {
            try {
                Thread.sleep(min - spent);
            } catch (InterruptedException e) {
                Log.d(logTag, "pad interrupted");
            }
        }
    }

    /**
     * Deletes everything below dir, keeping dir itself.
     */
    private static void deleteUnder(File dir) {
        // listFiles returns null for a plain file, a missing path or an unreadable folder, which
        // ends the recursion.
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            // Children go first, so a folder is already empty when its own delete runs.
            deleteUnder(f);
            // A failed delete is logged and skipped; a folder that still holds an undeletable file
            // then fails too, and the walk carries on.
            if (!f.delete()) {
                Log.d(logTag, "not deleted: " + f);
            }
        }
    }

    private class ScanTask extends AsyncTask<Void, Integer, List<AppEntry>> {
        /**
         * The handler lives on the main looper, so scanner messages arrive on the main thread and
         * publishProgress is called from there.
         */
        Handler progressHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Example: a message whose obj is 40 reaches onScanProgress as progress 40 with
                // total 100; an obj that is not an Integer fails the cast.
                publishProgress((int) msg.obj, 100);
            }
        };

        @Override
        protected void onPreExecute() {
            if (listener != null)
                listener.onScanStarted(JunkCleanService.this);
        }

        @Override
        protected List<AppEntry> doInBackground(Void... params) {
            long start = System.currentTimeMillis();
            List<AppEntry> apps = JunkAppScanner.getInstance().scanJunkApps(progressHandler);
            // This holds the scan to at least two seconds even when the scanner returns sooner.
            pad(start, 2000);
            return apps;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            if (listener != null)
                listener.onScanProgress(JunkCleanService.this, values[0], values[1]);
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
                listener.onScanCompleted(JunkCleanService.this, apps);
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
                listener.onCleanStarted(JunkCleanService.this);
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            long start = System.currentTimeMillis();
            // A null list deletes nothing, but the task still returns true.
            if (apps != null) {
                for (AppEntry item : apps) {
                    // Example: package com.example.one gives CACHE_ROOT + "com.example.one/";
                    // everything inside that folder is removed while the folder itself stays.
                    deleteUnder(new File(CacheDirs.CACHE_ROOT + item.getPackageName() + "/"));
                }
            }
            // The clean takes at least 1500 ms, counting the time spent on the deletes.
            pad(start, 1500);
            // Always true; failed deletes only show in the log.
            return true;
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            if (listener != null)
                listener.onCleanCanceled();
        }

        @Override
        protected void onPostExecute(Boolean flag) {
            if (listener != null)
                listener.onCleanCompleted(JunkCleanService.this, flag);
        }
    }
}
