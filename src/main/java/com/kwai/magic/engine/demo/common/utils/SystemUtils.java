package com.kwai.magic.engine.demo.common.utils;

import android.os.Build;

/** The API level of the device the app runs on. */
public class SystemUtils {
    private SystemUtils() {
    }

    /** Whether the device runs the given API level or a later one. */
    public static boolean aboveApiLevel(int level) {
        return Build.VERSION.SDK_INT >= level;
    }
}
