package com.nortevia.slo.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

/**
 * Preconditions and the main-thread hand-off of the SLO client.
 */
public final class Util {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private Util() {
    }

    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * A null value, or one whose text form is empty, fails.
     */
    public static void checkNotNullOrEmpty(Object value, String message) {
        if (value == null || TextUtils.isEmpty(value.toString())) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }
}
