/*
 * Static date helpers that shift the current moment by whole days, format timestamps and Date
 * values with a caller-supplied SimpleDateFormat pattern, name a weekday in Chinese, and print a
 * seconds count as a clock string. Each call builds its own Calendar or SimpleDateFormat, so no
 * formatter is shared between threads.
 */
package plat.szxingfang.com.common_lib.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {
    /**
     * A lenient Calendar rolls an overflowing day into the next month: adding 5 to the 30th of a
     * 31-day month gives the 4th. The time of day stays as it is now.
     */
    public static Date addDays(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) + days);
        return calendar.getTime();
    }

    public static Date subtractDays(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) - days);
        return calendar.getTime();
    }

    public static String formatTimestamp(long timestamp, String dateFormat) {
        // Zero and negative timestamps give an empty string instead of a 1970 date.
        if (timestamp <= 0) {
            return "";
        }
        Date date = new Date(timestamp);
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);

        return sdf.format(date);
    }

    public static String formatDate(Date date, String dateFormat) {
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);

        sdf.format(date);
        return sdf.format(date);
    }

    public static String getWeekdayName(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        int weekday = calendar.get(Calendar.DAY_OF_WEEK);

        switch (weekday) {
            case Calendar.SUNDAY:
                return "周日";
            case Calendar.MONDAY:
                return "周一";
            case Calendar.TUESDAY:
                return "周二";
            case Calendar.WEDNESDAY:
                return "周三";
            case Calendar.THURSDAY:
                return "周四";
            case Calendar.FRIDAY:
                return "周五";
            case Calendar.SATURDAY:
                return "周六";
            default:
                return "";
        }
    }

    /**
     * The argument is in seconds: 3725 prints 01:02:05 and 125 prints 02:05, with the hour field
     * left out when it is zero.
     */
    public static String formatDuration(long videoDuration) {
        long hours = videoDuration / 3600;
        long minutes = (videoDuration % 3600) / 60;
        long seconds = videoDuration % 60;
        if (hours == 0) {
            return (minutes < 10 ? "0" + minutes : minutes) + ":" + (seconds < 10 ? "0" + seconds : seconds);
        } else {
            return (hours < 10 ? "0" + hours : hours) + ":" + (minutes < 10 ? "0" + minutes : minutes) + ":" + (seconds < 10 ? "0" + seconds : seconds);
        }

    }
}
