package org.selvarel;

import milatro.liteapp.freejunkclean.MyAPP;

/**
 * Whether a battery save has run, kept in PrefUtils.
 */
public class SaverState {
    private static final String KEY_COMPLETED = "saver_completed";

    public static void setCompleted(boolean completed) {
        PrefUtils.putBoolean(MyAPP.getInstance(), KEY_COMPLETED, completed);
    }
}
