/*
 * Finds installed user apps worth cleaning and measures how many bytes each keeps in a per-package
 * cache folder. isScannable filters each installed app through a chain of checks. getAppCacheSize
 * builds the folder path and calls getDirTotalSize, which zeroes the static totalSize and lets
 * walkDir add file lengths into it, partly on one worker thread. getJunkApps and scanJunkApps run
 * the same loop, and scanJunkApps also posts a percent message to a Handler for every installed
 * app; both return the apps with a positive cache size, or every scannable app when none has one.
 */
package org.selvarel;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import milatro.liteapp.freejunkclean.MyAPP;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class JunkAppScanner {

    private static final String tag = JunkAppScanner.class.getSimpleName();
    private static JunkAppScanner instance;
    private List<String> whitelist;
    /**
     * Running byte total shared by getDirTotalSize, walkDir and accumulateDirSize; each
     * measurement goes through getDirTotalSize, which zeroes it first.
     */
    private static long totalSize;

    public JunkAppScanner() {
        init();
    }


    private void init() {
        whitelist = new ArrayList<>();
        whitelist.add("milatro.liteapp.freejunkclean");
        whitelist.add("com.google.android");
        whitelist.add("com.android");
    }

    private boolean isOwnPackage(Context context, String packageName) {
        return packageName != null && context != null && context.getPackageName().equals(packageName);
    }


    /**
     * Breadth-first drain of the shared queue: each polled directory's subdirectories go back into
     * the queue and its plain files are added to totalSize, while a directory whose listFiles
     * returns null is skipped. walkDir fills the queue before submitting any task, so with one
     * worker thread the first task empties it and the rest return at once.
     */
    private static void accumulateDirSize(ConcurrentLinkedQueue<Object> q) {
        while (!q.isEmpty()) {
            File d = (File) q.poll();
            File[] files = d.listFiles();
            if (files == null) {
                continue;
            }
            for (File f : files) {
                if (f.isDirectory()) {
                    q.offer(f);
                } else {
                    totalSize += f.length();
                }
            }
        }
    }

    private boolean hasLaunchIntent(Context context, String packageName) {
        try {
            return context.getPackageManager().getLaunchIntentForPackage(packageName) != null;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Case-insensitive substring test, so "org.example.AlarmPro" and "org.example.worldclock" both
     * match; null gives false.
     */
    private boolean isClockOrAlarm(String packageName) {
        return packageName != null && (packageName.toLowerCase().contains("clock") ||
                packageName.toLowerCase().contains("alarm"));
    }


    /**
     * Zeroes totalSize, then returns it once walkDir has waited for its worker; a folder holding a
     * 10-byte file and a subfolder with a 5-byte file gives 15, and a missing or plain-file root
     * gives 0.
     */
    public static long getDirTotalSize(File rootScanDir) {

        totalSize = 0;

        ConcurrentLinkedQueue<Object> q = new ConcurrentLinkedQueue<>();

        walkDir(rootScanDir, q);

        Log.d(tag, "getDirTotalSize" + totalSize);

        return totalSize;
    }


    /**
     * An empty package name gives 0 at once; otherwise the folder is CACHE_ROOT plus the package
     * name plus a separator, and a missing folder also gives 0.
     */
    private long getAppCacheSize(String packageName) {
        if (PathValidator.isEmpty(packageName)) {
            return 0;
        }

        File file = new File(CacheDirs.CACHE_ROOT + packageName + File.separator);

        long cachesize = 0;

        if (!file.exists()) {
            return cachesize;
        }

        long size = getDirTotalSize(file);

        cachesize += size;
        Log.d(tag, "scanAppCached: " + CacheDirs.CACHE_ROOT + packageName + File.separator + cachesize);

        return cachesize;
    }

    /**
     * Created on first call and reused afterwards; the constructor is public, so separate
     * instances can still be made.
     */
    public static JunkAppScanner getInstance() {
        if (instance == null) {
            instance = new JunkAppScanner();
        }
        return instance;
    }


    /**
     * Counts the root's own files on the calling thread, queues every subdirectory, then runs one
     * accumulateDirSize task per subdirectory on a new single-thread pool and blocks until that
     * pool terminates. A missing root, a plain file or an unlistable root returns without adding
     * anything.
     */
    public static void walkDir(File rootScanDir, ConcurrentLinkedQueue<Object> q) {

        if (!rootScanDir.exists()) {
            return;
        }
        if (rootScanDir.isFile()) {
            return;
        }
        File[] list = rootScanDir.listFiles();
        if (list == null) {
            return;
        }

        // files directly inside the root are counted here, subdirectories are queued for the worker
        List<Runnable> tasks = new ArrayList<Runnable>();
        for (File f : list) {
            if (f.isDirectory()) {
                q.offer(f);
                Runnable t = new Runnable() {
                    @Override
                    public void run() {
                        accumulateDirSize(q);
                    }
                };
                tasks.add(t);
            } else {
                totalSize += f.length();
            }
        }


        // One thread and a waiting queue of up to 1024 tasks; DiscardPolicy drops further
        // submissions silently, and since all tasks drain the same file queue, a dropped task
        // leaves no directory uncounted.
        ScanThreadFactory scanThreadFactory = new ScanThreadFactory();
        //创建一个线程池
        ExecutorService es = new ThreadPoolExecutor(1, 1,
                0L, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<Runnable>(1024), scanThreadFactory, new ThreadPoolExecutor.DiscardPolicy());

        //遍历把任务加入到线程池中
        for (Runnable t : tasks) {
            es.submit(t);
        }
        // shutdown lets the queued tasks finish but accepts no new ones, so isTerminated turns
        // true after the last task ends.
        es.shutdown();
        //一定要等待所有线程结束运行后才返回
        while (true) {
            if (es.isTerminated()) { //所有的子线程都结束了！
                break;
            }
            try {
                // Polls once per second, so the method can return up to about a second after the
                // walk has ended; an interrupt is printed and polling goes on.
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * True when the package has an activity answering the home intent; a PackageManager failure
     * leaves infos null, which gives false.
     */
    private boolean isHomeLauncher(Context context, String packageName) {
        Intent homeIntent = new Intent(Intent.ACTION_MAIN, null);
        homeIntent.addCategory(Intent.CATEGORY_HOME);
        homeIntent.setPackage(packageName);
        List<ResolveInfo> infos = null;
        try {
            infos = context.getPackageManager().queryIntentActivities(homeIntent, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return infos != null && infos.size() > 0;
    }

    /**
     * Checks against the package names of all installed input methods, not only the one in use.
     */
    private boolean isInputMethod(Context context, String packageName) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        List<InputMethodInfo> imiList = imm.getInputMethodList();
        List<String> imiIds = new ArrayList<>();
        for (InputMethodInfo inputMethodInfo : imiList) {
            imiIds.add(inputMethodInfo.getPackageName());
        }
        return imiIds.contains(packageName);
    }

    public static class ScanThreadFactory implements ThreadFactory {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r);
            t.setName("scanJunkSizeThread");

            return t;
        }
    }

    /**
     * Runs on the calling thread with no progress reports, measuring each app's cache in turn and
     * blocking on walkDir for each.
     */
    public List<AppEntry> getJunkApps() {


        PackageManager pm = MyAPP.getInstance().getPackageManager();
        List<ApplicationInfo> apps = null;
        List<AppEntry> junkApps = new ArrayList<>();


        try {
            apps = pm.getInstalledApplications(PackageManager.GET_META_DATA);
            List<AppEntry> scannableApps = new ArrayList<>();

            for (ApplicationInfo ai : apps) {

                // The checks run in order, and the first one that matches excludes the app.
                if (getInstance().isScannable(MyAPP.getInstance(), ai)) {
                    // The entry's id is the package name's hashCode, and every entry starts
                    // checked.
                    AppEntry appEntry = new AppEntry(ai.packageName.hashCode(), ai.packageName);
                    appEntry.setName(pm.getApplicationLabel(ai).toString());
                    appEntry.setIcon(pm.getApplicationIcon(ai));
                    appEntry.setChecked(true);

                    long cachedSize = getAppCacheSize(ai.packageName);
                    // Added before the size test, so the fallback list holds every scannable app,
                    // with or without cache.
                    scannableApps.add(appEntry);
                    if (cachedSize <= 0) {
                        continue;
                    }
                    Log.d(tag, "scanJunkApps: cachedSize = " + cachedSize);
                    appEntry.setCacheSize(cachedSize);
                    junkApps.add(appEntry);
                }

            }

            // no app has cached files: return every scannable app instead
            if (junkApps.size() == 0) {
                return scannableApps;
            }

        } catch (Exception e) {
            // Any exception ends the loop, and the apps with cache collected up to that point are
            // returned, possibly none.
            e.printStackTrace();
            Log.d(tag, "scanJunkApps()getCache error : " + e.getMessage());
        }

        return junkApps;

    }

    public List<AppEntry> scanJunkApps(Handler handler) {
        Log.d(tag, "scanJunkApps: ");

        int percent = 0;

        PackageManager pm = MyAPP.getInstance().getPackageManager();
        List<ApplicationInfo> apps = null;
        List<AppEntry> junkApps = new ArrayList<>();


        try {
            apps = pm.getInstalledApplications(PackageManager.GET_META_DATA);
            List<AppEntry> scannableApps = new ArrayList<>();

            int max = apps.size();
            int progress = 0;

            for (ApplicationInfo ai : apps) {
                progress++;
                // Truncated to an int: with 200 apps the first gives 0 and the last 100. An empty
                // list skips the loop, so max is never zero here.
                percent = (int) (progress / (double) max * 100);

                Message message = Message.obtain();
                message.obj = percent;
                // One message per installed app, sent before the filter, so progress also counts
                // excluded apps; message.obj holds the percent as an Integer.
                handler.sendMessage(message);
                Log.d(tag, "scanJunkApps: percent " + percent);

                if (getInstance().isScannable(MyAPP.getInstance(), ai)) {
                    AppEntry appEntry = new AppEntry(ai.packageName.hashCode(), ai.packageName);
                    appEntry.setName(pm.getApplicationLabel(ai).toString());
                    appEntry.setIcon(pm.getApplicationIcon(ai));
                    appEntry.setChecked(true);

                    long cachedSize = getAppCacheSize(ai.packageName);
                    scannableApps.add(appEntry);
                    if (cachedSize <= 0) {
                        continue;
                    }
                    Log.d(tag, "canJunkApps:cachedSize = " + cachedSize);
                    appEntry.setCacheSize(cachedSize);
                    junkApps.add(appEntry);
                }

            }

            Log.d(tag, "scanJunkApps: appInfos.size() " + junkApps.size());

            // no app has cached files: return every scannable app instead
            if (junkApps.size() == 0) {
                Log.d(tag, "scanJunkApps: appInfos " + scannableApps.size());
                // Swapped by reference, so the caller gets the scannable list itself.
                junkApps = scannableApps;
            }

        } catch (Exception e) {
            e.printStackTrace();
            Log.d(tag, "scanJunkApps: getCache error : " + e.getMessage());
        }

        Log.d(tag, "scanJunkApps: appInfos " + junkApps);
        return junkApps;


    }


    /**
     * Rejects system apps, stopped apps, apps without a launch intent, home launchers, this app
     * itself, names containing clock or alarm, and input methods; only an app that passes all
     * seven checks is scannable, and the whitelist is not consulted.
     */
    public boolean isScannable(Context context, ApplicationInfo ai) {
        if ((ai.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
            return false;
        } else if ((ai.flags & ApplicationInfo.FLAG_STOPPED) != 0) {
            return false;
        } else if (!hasLaunchIntent(context, ai.packageName)) {
            return false;
        } else if (isHomeLauncher(context, ai.packageName)) {
            return false;
        } else if (isOwnPackage(context, ai.packageName)) {
            return false;
        } else if (isClockOrAlarm(ai.packageName)) {
            return false;
        } else return !isInputMethod(context, ai.packageName);
    }

}
