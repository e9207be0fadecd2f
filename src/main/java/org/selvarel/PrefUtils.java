/*
 * Reads and writes boolean flags in one private SharedPreferences file, "pref_utils"; a missing
 * key yields defaultV.
 */
package org.selvarel;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefUtils {

    public static boolean getBoolean(Context context, String key, boolean defaultV) {
        return context.getSharedPreferences("pref_utils", Context.MODE_PRIVATE)
                .getBoolean(key, defaultV);
    }

    public static void putBoolean(Context context, String key, boolean v) {
        SharedPreferences sp = context.getSharedPreferences("pref_utils",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(key, v);
        // apply changes memory at once and writes to disk later, so an immediate getBoolean sees
        // the new value.
        editor.apply();
    }
}
