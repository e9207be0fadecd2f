/*
 * Bound service that scans running apps and kills the background processes of a given list,
 * reporting each stage to one BoostListener. A client binds, gets the instance from LocalBinder,
 * sets the listener, calls startScan and later calls startClean with the chosen apps. Both jobs
 * run as AsyncTasks, so their callbacks reach the listener on the main thread, and each job is
 * padded to a minimum duration. cancelTasks stops both when the service is destroyed.
 */
package milatro.liteapp.freejunkclean.ui;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.AsyncTask;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

import java.util.List;

import org.selvarel.AppEntry;
import org.selvarel.BoostListener;
import org.selvarel.RunningAppScanner;

public class PhoneBoostService extends Service{
    private  LocalBinder binder = new LocalBinder();
    /**
     * Both tasks use this listener and it may be null; every callback checks it when it fires, so
     * events are dropped while no listener is set.
     */
    private BoostListener listener;
    private ScanTask scanTask;
    private CleanTask cleanTask;
    private static final String logTag = PhoneBoostService.class.getSimpleName();
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelTasks();
    }

    /**
     * A new scan starts only when none is stored or the stored one was cancelled; a finished scan
     * keeps scanTask set, so later calls do nothing.
     */
    public void startScan(){
        if (scanTask==null || scanTask.isCancelled()){
            scanTask = new ScanTask();
            scanTask.execute();
        }
    }

    /**
     * Same guard as startScan: while an uncancelled clean task is stored, running or finished, the
     * new list is ignored.
     */
    public void startClean(List<AppEntry> apps){
        if (cleanTask==null || cleanTask.isCancelled()){
            cleanTask = new CleanTask(apps);
            cleanTask.execute();
        }
    }


    public void setListener(BoostListener listener) {
        this.listener = listener;
    }

    public class LocalBinder extends Binder{
        public PhoneBoostService getService(){
            return PhoneBoostService.this;
        }
    }

    @Override
    public void unbindService(ServiceConnection conn) {
        super.unbindService(conn);
        cancelTasks();
    }

    /**
     * Cancels with interruption and clears each field so the next start call builds a fresh task;
     * tasks already cancelled are left as they are.
     */
    private void cancelTasks() {
        Log.d(logTag, "cleanTasks");
        if (scanTask!=null && !scanTask.isCancelled()){
            Log.d(logTag, "cancel scan");
            scanTask.cancel(true);
            scanTask=null;
        }
        if (cleanTask!=null && !cleanTask.isCancelled()){
            Log.d(logTag, "cancel boost");
            cleanTask.cancel(true);
            cleanTask=null;
        }
    }

    private class  ScanTask extends AsyncTask<Void,Integer,List<AppEntry>> {
        /**
         * Bound to the looper of the thread that creates the task; the scanner's messages must
         * carry an Integer in obj, reported as progress out of a fixed total of 100.
         */
        @SuppressLint("HandlerLeak") Handler progressHandler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                publishProgress((int) msg.obj, 100);
            }
        };

        @Override
        protected void onPreExecute() {
            Log.d(logTag, "TaskScan onPreExecute: ");
            if (listener!=null)
                listener.onScanStarted(PhoneBoostService.this);
        }

        @Override
        protected List<AppEntry> doInBackground(Void... params) {
            Log.d(logTag, "TaskScan doInBackground: ");
            long beforeScan = System.currentTimeMillis();
            List<AppEntry> scannedApps = RunningAppScanner.getInstance().scanApps(progressHandler);
            long afterScan = System.currentTimeMillis();
            Log.d(logTag, "doInBackground: "+(afterScan-beforeScan));
            // Pads the scan to at least 2000 ms: an 800 ms scan sleeps 1200 ms more, and a 2500 ms
            // scan returns at once. An interrupt from cancel(true) cuts the sleep short.
            if (2000>(afterScan-beforeScan)){
                try {
                    Thread.sleep(2000-(afterScan-beforeScan));
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            return scannedApps;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            Log.d(logTag, "TaskScan onProgressUpdate: ");
            if (listener!=null)
                listener.onScanProgress(PhoneBoostService.this,values[0],values[1]);
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            Log.d(logTag, "TaskScan onCancelled: ");
            if (listener!=null)
                listener.onScanCanceled();
        }

        @Override
        protected void onPostExecute(List<AppEntry> scannedApps) {
            Log.d(logTag, "TaskScan onPostExecute: ");
            if (listener!=null)
                listener.onScanCompleted(PhoneBoostService.this,scannedApps);
        }
    }


    private class  CleanTask extends AsyncTask<Void,Integer,Boolean> {
         private List<AppEntry> apps;

         private CleanTask(List<AppEntry> apps){
             this.apps=apps;
         }

         @Override
         protected void onPreExecute() {
             Log.d(logTag, "TaskClean onPreExecute: ");
             if (listener!=null)
                 listener.onCleanStarted(PhoneBoostService.this);
         }

         @Override
         protected Boolean doInBackground(Void... params) {
             Log.d(logTag, "TaskClean doInBackground: ");
             long beforeClean = System.currentTimeMillis();
             if (apps!=null){
                 for (AppEntry item: apps){
                     // Looked up once per app; when it is null that app is skipped with an error
                     // log rather than ending the loop.
                     ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
                     if (activityManager==null) {
                         Log.e(logTag, "kill process error : activityManager is null");
                         continue;
                     }
                     activityManager.killBackgroundProcesses(item.getPackageName());
                 }
             }
             long afterClean = System.currentTimeMillis();
             Log.d(logTag, "doInBackground: "+(afterClean-beforeClean));

             // Same padding with a 1500 ms floor, e.g. 400 ms of killing sleeps 1100 ms more; true
             // is returned however many processes were killed.
             if (1500>(afterClean-beforeClean)){
                 try {
                     Thread.sleep(1500-(afterClean-beforeClean));
                 } catch (InterruptedException e) {
                     Log.e(logTag, "doInBackground: InterruptedException "+e);
                     e.printStackTrace();
                 }
             }
             return true;
         }

         @Override
         protected void onCancelled() {
             super.onCancelled();
             Log.d(logTag, "TaskClean onCancelled: ");
             if (listener!=null)
                 listener.onCleanCanceled();
         }

         @Override
         protected void onPostExecute(Boolean flag) {
             super.onPostExecute(flag);
             Log.d(logTag, "TaskClean onPostExecute: ");
             if (listener!=null)
                listener.onCleanCompleted(PhoneBoostService.this,flag);

         }


     }
}
