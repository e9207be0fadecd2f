/*
 * Lazily created singleton that reads a fresh ActivityManager.MemoryInfo from the application
 * context on every call and turns its byte counts into gigabytes or a used fraction.
 */
package org.selvarel;

import android.app.ActivityManager;
import android.content.Context;

import milatro.liteapp.freejunkclean.MyAPP;

/**
 * RAM figures in GB from ActivityManager.MemoryInfo.
 */
public class JunkManager {
    /**
     * 1073741824 bytes, so a totalMem of 4294967296 reads as 4.0.
     */
    private static final double GB = 1024.0d * 1024.0d * 1024.0d;
    private static JunkManager instance;

    public static synchronized JunkManager getInstance() {
        if (instance == null) {
            instance = new JunkManager();
        }
        return instance;
    }

    private ActivityManager.MemoryInfo memoryInfo() {
        ActivityManager am = (ActivityManager) MyAPP.getInstance().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        return info;
    }

    public double getTotalRam() {
        return memoryInfo().totalMem / GB;
    }

    public double getAvailRam() {
        return memoryInfo().availMem / GB;
    }

    public double getRamUsage() {
        ActivityManager.MemoryInfo info = memoryInfo();
        // One snapshot serves both values; example: 4 GB total and 1 GB free give 0.75.
        return (double) (info.totalMem - info.availMem) / info.totalMem;
    }
}
