/*
 * Static accessors for two boolean preferences in PrefUtils. The overloads without a context use
 * the MyAPP instance, so they need Application.onCreate to have run.
 */
package org.selvarel;

import android.content.Context;

import milatro.liteapp.freejunkclean.MyAPP;

/**
 * The score-dialog flag and the exit-dialog switch, kept in PrefUtils.
 */
public class Settings {
    private static final String KEY_SCORE_FLAG = "score_flag";
    private static final String KEY_EXIT_AD = "show_exit_ad";

    public static boolean getFlag() {
        // False until it is set.
        return PrefUtils.getBoolean(MyAPP.getInstance(), KEY_SCORE_FLAG, false);
    }

    public static void setFlag(boolean flag) {
        setFlag(MyAPP.getInstance(), flag);
    }

    public static void setFlag(Context context, boolean flag) {
        PrefUtils.putBoolean(context, KEY_SCORE_FLAG, flag);
    }

    public static boolean shouldShowExitAd(Context context) {
        // Defaults to true when never stored.
        return PrefUtils.getBoolean(context, KEY_EXIT_AD, true);
    }
}
