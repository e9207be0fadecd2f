/*
 * Event contract for the battery flow: a scan reports start, progress against a total, then
 * completion or cancellation, and a saver run reports start, then completion or cancellation.
 */
package org.selvarel;

import android.content.Context;

import java.util.List;

/**
 * Callbacks for the battery flow, from BatterySaverService and the battery fragments.
 */
public interface BatteryListener {
    void onScanStarted(Context context);

    void onScanProgress(Context context, int progress, int total);

    void onScanCompleted(Context context, List<AppEntry> apps);

    void onScanCanceled();

    void onBatterySaverStarted(Context context);

    void onBatterySaverCompleted(Context context, boolean success);

    void onBatterySaverCanceled();

    void onBatterySaverStartClick(List<AppEntry> apps);

    void onBatterySaverFinished();
}
