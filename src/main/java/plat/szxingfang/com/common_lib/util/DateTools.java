package plat.szxingfang.com.common_lib.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateTools {
    /**
     * 获取n天前的日期
     *
     * @param before 天数
     * @return 日期
     */
    public static Date getDateBefore(int before) {
        Calendar c = Calendar.getInstance();
        // Calendar is lenient by default, so an out-of-range day rolls into the previous month: 3
        // days before the 2nd lands on the 30th or 31st. The time of day stays the current one.
        c.set(Calendar.DATE, c.get(Calendar.DATE) - before);//减
        return c.getTime();
    }

    /**
     * 获取n天后的日期
     *
     * @param after 天数
     * @return 日期
     */
    public static Date getDateAfter(int after) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DATE, c.get(Calendar.DATE) + after);//加
        return c.getTime();
    }

    /**
     * 根据类型返回格式化时间
     *
     * @param date 日期
     * @param type 格式yyyy-MM-dd
     * @return 字符串
     */
    public static String getStandardTime(Date date, String type) {
        // A new formatter on each call, using the default locale and time zone. SimpleDateFormat
        // instances are not thread-safe.
        SimpleDateFormat format = new SimpleDateFormat(type);
        return format.format(date);
    }

    /**
     * 获取日期是星期几
     *
     * @param date 日期
     * @return 返回 1 星期天
     * 2-7 依次为 周一 周二 周三 周四 周五 周六
     */
    public static int getWeek(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        int week = c.get(Calendar.DAY_OF_WEEK);
        return week;
    }

    /**
     * 获取日期是星期几
     *
     * @param date 日期
     * @return 汉语
     */
    public static String getWeekCz(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        int week = c.get(Calendar.DAY_OF_WEEK);
        String s = "";
        // Follows Calendar.DAY_OF_WEEK, where 1 is always Sunday, whatever the locale's first day
        // of the week.
        switch (week) {
            case 1:
                s = "周日";
                break;
            case 2:
                s = "周一";
                break;
            case 3:
                s = "周二";
                break;
            case 4:
                s = "周三";
                break;
            case 5:
                s = "周四";
                break;
            case 6:
                s = "周五";
                break;
            case 7:
                s = "周六";
                break;

        }
        return s;
    }

    /**
     * 将时间戳转化为时间格式
     *
     * @param time   毫秒时间戳，不大于0时返回空串
     * @param format 格式
     * @return 格式化后的字符串
     */
    public static String getDateToString(long time, String format) {
        // Zero and negative timestamps both give "", so the epoch itself can't be formatted.
        if (time <= 0) {
            return "";
        }
        Date date = new Date(time);
        SimpleDateFormat sf = new SimpleDateFormat(format);
        return sf.format(date);
    }


    //秒数转成 mm:ss，满一小时转成 HH:mm:ss
    public static String secondToMinutes(long second) {
        // 3725 s gives 1 h, 2 min, 5 s, shown as "01:02:05"; 125 s gives "02:05". Hours from 100
        // up print every digit.
        long hours = second / 3600;
        long minutes = (second % 3600) / 60;
        second = (second % 3600) % 60;


        //小于10的数前面补0
        if (hours == 0) {
            return (!(minutes >= 10l) ? "0" + minutes : minutes) + ":" + (second >= 10l ? second : "0" + second);
        } else {
            return (!(hours >= 10l) ? "0" + hours : hours) + ":" + (!(minutes >= 10l) ? "0" + minutes : minutes) + ":" + (second >= 10l ? second : "0" + second);
        }
    }
}
