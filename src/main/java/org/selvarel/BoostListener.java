package org.selvarel;

import android.content.Context;

import java.util.List;

/**
 * Callbacks for the boost flow. Start and close come in plain forms and in forms that take a
 * Context.
 */
public interface BoostListener {
    void onClose();

    void onCloseInContext(Context context);

    void onStart();

    void onStartInContext(Context context);

    void onStartAt(Context context, int first, int second);

    void onStartWithItems(Context context, List<AppEntry> apps);

    void onStartWithFlag(Context context, boolean isFromRam);

    void onFinished();

    void onItems(List<AppEntry> apps);
}
