/*
 * Closes a Closeable, ignoring null and IOException; runtime exceptions from close still
 * propagate.
 */
package com.nortevia.slo.utils;

import java.io.Closeable;
import java.io.IOException;

public final class CloseableUtils {
    /**
     * The private constructor keeps this class to static helpers only.
     */
    private CloseableUtils() {
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
