/*
 * Declares the callbacks that report a boost's scan and clean stages, the scan's progress and
 * results, the final finish, and the user's choice of apps to clean.
 */
package org.selvarel;

import android.content.Context;

import java.util.List;

/**
 * Callbacks for the boost flow, from PhoneBoostService and the boost fragments.
 */
public interface BoostListener {
    void onCleanCanceled();

    void onCleanStarted(Context context);

    void onScanCanceled();

    void onScanStarted(Context context);

    void onScanProgress(Context context, int progress, int total);

    void onScanCompleted(Context context, List<AppEntry> apps);

    void onCleanCompleted(Context context, boolean success);

    void onFinished();

    void onCleanStartClick(List<AppEntry> apps);
}
