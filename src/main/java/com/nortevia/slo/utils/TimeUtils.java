/*
 * Formats epoch milliseconds as a UTC timestamp string.
 */
package com.nortevia.slo.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class TimeUtils {
    private TimeUtils() {
    }

    /**
     * The request timestamp, in UTC ISO 8601 form, e.g. 2026-12-17T02:15:00Z.
     */
    public static String formatTime(long millis) {
        // A new SimpleDateFormat is made per call because the class is not thread-safe. Locale.US
        // keeps ASCII digits, and the literal Z holds because the zone is set to UTC.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }
}
