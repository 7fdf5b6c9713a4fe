/*
 * Turns a "yyyy-MM-dd HH:m:s" timestamp into a Chinese relative-time label by bucketing its age
 * against the current clock. The helper methods convert milliseconds into whole larger units by
 * chained truncating division.
 */
package plat.szxingfang.com.common_lib.util;

import android.annotation.SuppressLint;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {

    @SuppressLint("SimpleDateFormat") public static String formatRelativeTime(String timeStr) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:m:s");
        Date date;
        try {
            date = sdf.parse(timeStr);
        } catch (ParseException e) {
            e.printStackTrace();
            // Input that cannot be parsed yields an empty label.
            return "";
        }
        if (date == null) return "";
        // A future timestamp gives a negative diff, which falls into the first branch and is
        // reported as 1 second.
        long diff = new Date().getTime() - date.getTime();
        long r;
        if (diff < 60000) {
            r = toSeconds(diff);
            // Clamping to 1 means an age under one second still reads as one second.
            return (r > 0 ? r : 1) + "秒前";
        }
        if (diff < 3600000) {
            r = toMinutes(diff);
            return (r > 0 ? r : 1) + "分钟前";
        }
        if (diff < 86400000) {
            r = toHours(diff);
            return (r > 0 ? r : 1) + "小时前";
        }
        // An age between 24 and 48 hours is labelled as yesterday.
        if (diff < 172800000) {
            return "昨天";
        }
        if (diff < 2592000000L) {
            r = toDays(diff);
            return (r > 0 ? r : 1) + "天前";
        }
        // 29,030,400,000 ms is 336 days; for example, 45 days = 3,888,000,000 ms gives 45 / 30 = 1
        // month. Past that bound, years are days / 365, so 340 days gives 0 and is clamped to 1.
        if (diff < 29030400000L) {
            r = toMonths(diff);
            return (r > 0 ? r : 1) + "月前";
        }
        r = toYears(diff);
        return (r > 0 ? r : 1) + "年前";
    }
    public static long toYears(long mss) {
        return toDays(mss) / 365;
    }

    public static long toMonths(long mss) {
        // Months are counted as 30 days each.
        return toDays(mss) / 30;
    }

    public static long toDays(long mss) {
        return toHours(mss) / 24;
    }

    public static long toHours(long mss) {
        return toMinutes(mss) / 60;
    }

    public static long toMinutes(long mss) {
        return toSeconds(mss) / 60;
    }

    public static long toSeconds(long mss) {
        return mss / 1000;
    }
}
