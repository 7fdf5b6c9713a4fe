/*
 * Reads and writes strings in the private SharedPreferences file nortevia_license.
 */
package com.nortevia.licensing.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SpUtils {

    private static final String FILE_NAME = "nortevia_license";

    public static void saveString(Context context, String key, String val) {
        SharedPreferences preferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        // apply updates the in-memory copy at once and writes to disk in the background, so a read
        // right after sees the new value.
        preferences.edit()
                .putString(key, val)
                .apply();
    }

    public static String getString(Context context, String key, String def) {
        SharedPreferences preferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        return preferences.getString(key, def);
    }
}
