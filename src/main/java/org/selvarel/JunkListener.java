package org.selvarel;

import android.content.Context;

import java.util.List;

/**
 * Callbacks for the junk flow, from JunkCleanService and the junk fragments.
 */
public interface JunkListener {
    void onScanStarted(Context context);

    void onScanProgress(Context context, int progress, int total);

    void onScanCompleted(Context context, List<AppEntry> apps);

    void onScanCanceled();

    void onCleanStarted(Context context);

    void onCleanCompleted(Context context, boolean success);

    void onCleanCanceled();

    void onCleanStartClick(List<AppEntry> apps);

    void onFinished();
}
