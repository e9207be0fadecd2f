/*
 * Builds a checked list of apps the user can stop and reports progress to a Handler as it goes.
 * scanApps picks its source by API level: on API 24 and 25 it reads running services from
 * ActivityManager and drops whitelisted process names; on other levels it lists installed apps and
 * keeps those that isScannable accepts. Both paths then fill in the label and icon for each entry
 * through PackageManager. The singleton holds the prefix whitelist, which only the
 * running-services path uses.
 */
package org.selvarel;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import milatro.liteapp.freejunkclean.MyAPP;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class RunningAppScanner {
    private static final String tag = RunningAppScanner.class.getSimpleName();
    private static RunningAppScanner instance;
    /**
     * Package-name prefixes; getWhitelist returns the live list, so a caller's additions affect
     * later scans.
     */
    private ArrayList<String> whitelist;

    /**
     * Private, so the one instance comes from getInstance, which creates it on first call.
     */
    private RunningAppScanner() {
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

    private boolean hasLaunchIntent(Context context, String packageName) {
        try {
            return context.getPackageManager().getLaunchIntentForPackage(packageName) != null;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Walks running services, and several may share one pid, so the pid set keeps only the first
     * entry for each pid. Null entries, empty process names and names starting with a whitelisted
     * prefix are skipped, but progress still counts them. A null activity service or service list
     * gives an empty result and sends no progress.
     */
    private List<AppEntry> scanRunningProcesses(Handler handler, List<String> whiteList) {
        int percent = 0;
        List<AppEntry> result = new ArrayList<>();
        ActivityManager am = (ActivityManager) MyAPP.getInstance().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> processInfos = null;
        if (am != null) {
            // Integer.MAX_VALUE asks for every running service, with no cap.
            processInfos = am.getRunningServices(Integer.MAX_VALUE);
        }
        if (processInfos != null) {
            Log.d(tag, "processInfos ： " + processInfos.size());
            Set<Integer> pids = new HashSet<>();
            int max = processInfos.size();
            int progress = 0;

            for (ActivityManager.RunningServiceInfo processInfo : processInfos) {
                progress++;
                // With 4 services the messages carry 25, 50, 75 and 100.
                percent = (int) (progress / (double) max * 100);

                Message message = Message.obtain();
                message.obj = percent;
                handler.sendMessage(message);

                if (processInfo != null) {
                    if (PathValidator.isEmpty(processInfo.process)) {
                        continue;
                    }
                    Log.d(tag, "processInfo pkg ： " + processInfo.process);
                    if (pids.contains(processInfo.pid)) {
                        continue;
                    }

                    // skip processes whose name starts with a whitelisted prefix
                    boolean isWhitePkg = false;
                    for (String whitePkg : whiteList) {
                        // Prefix match, so "com.android" also covers "com.android.chrome", and a
                        // listed package also covers its ":suffix" processes.
                        if (processInfo.process.startsWith(whitePkg)) {
                            isWhitePkg = true;
                            break;
                        }
                    }
                    if (isWhitePkg) {
                        continue;
                    }
                    pids.add(processInfo.pid);
                    // On this path the id is the pid; the installed-apps path uses the package
                    // name's hashCode.
                    AppEntry info = new AppEntry(processInfo.pid, processInfo.process);
                    result.add(info);

                }
            }

        }
        return result;
    }

    public static RunningAppScanner getInstance() {
        if (instance == null) {
            instance = new RunningAppScanner();
        }
        return instance;
    }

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

    private boolean isClockOrAlarm(String packageName) {
        return packageName != null && (packageName.toLowerCase().contains("clock") ||
                packageName.toLowerCase().contains("alarm"));
    }

    private boolean isInputMethod(Context context, String packageName) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        List<InputMethodInfo> imiList = imm.getInputMethodList();
        List<String> imiIds = new ArrayList<>();
        for (InputMethodInfo inputMethodInfo : imiList) {
            imiIds.add(inputMethodInfo.getPackageName());
        }
        return imiIds.contains(packageName);
    }

    public List<String> getWhitelist() {
        if (whitelist == null) {
            whitelist = new ArrayList<>();
        }
        return whitelist;
    }

    public List<AppEntry> scanApps(Handler handler) {
        int percent = 0;

        List<AppEntry> result = new ArrayList<>();
        List<String> whiteList = getInstance().getWhitelist();
        PackageManager pm = MyAPP.getInstance().getPackageManager();
        // Strict bounds: only API 24 and 25 take the running-services path, while API 23 and below
        // and 26 and up scan installed apps.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            result = scanRunningProcesses(handler, whiteList);
            Log.d(tag, "appInfos ： " + result.size());
        } else {
            List<ApplicationInfo> allPackages = pm.getInstalledApplications(PackageManager.GET_META_DATA);
            int max = allPackages.size();
            int progress = 0;

            for (ApplicationInfo ai : allPackages) {
                progress++;
                percent = (int) (progress / (double) max * 100);

                Message message = Message.obtain();
                message.obj = percent;
                handler.sendMessage(message);
                if (isScannable(MyAPP.getInstance(), ai)) {
                    result.add(new AppEntry(ai.packageName.hashCode(), ai.packageName));
                }
            }
        }


        // If a lookup fails, the error is logged and the entry stays in the list without a label
        // or icon and unchecked.
        for (AppEntry pkgInfo : result) {
            try {
                ApplicationInfo appInfo = pm.getApplicationInfo(pkgInfo.getPackageName(), PackageManager.GET_META_DATA);
                pkgInfo.setName(pm.getApplicationLabel(appInfo).toString());
                Log.d(tag, "scanBatteryApps: " + pm.getApplicationLabel(appInfo).toString());
                pkgInfo.setIcon(pm.getApplicationIcon(appInfo));
                pkgInfo.setChecked(true);
            } catch (Exception e) {
                Log.e(tag, "getInfo error : " + pkgInfo.getPackageName() + ", " + e.getMessage());
            }
        }

        return result;
    }

    /**
     * The same seven checks as the cache scanner, tried in order, with the first match excluding
     * the app; the whitelist plays no part here.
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
