/*
 * Writes log messages through android.util.Log, splitting long ones into pieces of at most
 * LOG_MAXLENGTH characters so that logcat's per-entry limit does not cut them off. Each level (v,
 * d, i, w and e) repeats the same loop with its own Log call, and each one-argument form uses the
 * fixed tag "xzj". Pieces are logged under the tag plus a running index starting at 0, so one
 * message reads back as tag0, tag1 and so on.
 */
package plat.szxingfang.com.common_lib.util;

import android.util.Log;

public class LogUtil {

    private static final boolean isPrintLog = true;

    private static final int LOG_MAXLENGTH = 2000;


    public static void v(String msg) {
        v("xzj", msg);
    }

    /**
     * While more text remains past end, each pass logs the range [start, end) and then moves both
     * bounds up by 2000. For example, a 4500-character message gives tag0 for 0 to 2000, tag1 for
     * 2000 to 4000 and tag2 for 4000 to 4500. A message of exactly 2000 characters gives a single
     * tag0 piece, and an empty message logs one empty tag0 entry. At most 100 pieces are written,
     * so text beyond 200,000 characters is dropped, and a null msg throws at length().
     */
    public static void v(String tag, String msg) {
        int strLength = msg.length();
        int start = 0;
        int end = LOG_MAXLENGTH;
        for (int i = 0; i < 100; i++) {
            //剩下的文本还是大于规定长度则继续重复截取并输出
            if (strLength > end) {
                Log.v(tag + i, msg.substring(start, end));
                start = end;
                end = end + LOG_MAXLENGTH;
            } else {
                Log.v(tag + i, msg.substring(start, strLength));
                break;
            }
        }
    }

    public static void d(String msg) {
        d("xzj", msg);
    }

    /**
     * Uses the same chunking and tag indexing as v, logged at debug level.
     */
    public static void d(String tag, String msg) {
        int strLength = msg.length();
        int start = 0;
        int end = LOG_MAXLENGTH;
        for (int i = 0; i < 100; i++) {
            //剩下的文本还是大于规定长度则继续重复截取并输出
            if (strLength > end) {
                Log.d(tag + i, msg.substring(start, end));
                start = end;
                end = end + LOG_MAXLENGTH;
            } else {
                Log.d(tag + i, msg.substring(start, strLength));
                break;
            }
        }
    }

    public static void i(String msg) {
        i("xzj", msg);
    }

    /**
     * Uses the same chunking and tag indexing as v, logged at info level.
     */
    public static void i(String tag, String msg) {
        int strLength = msg.length();
        int start = 0;
        int end = LOG_MAXLENGTH;
        for (int i = 0; i < 100; i++) {
            //剩下的文本还是大于规定长度则继续重复截取并输出
            if (strLength > end) {
                Log.i(tag + i, msg.substring(start, end));
                start = end;
                end = end + LOG_MAXLENGTH;
            } else {
                Log.i(tag + i, msg.substring(start, strLength));
                break;
            }
        }
    }

    public static void w(String msg) {
        w("xzj", msg);
    }

    /**
     * Uses the same chunking and tag indexing as v, logged at warning level.
     */
    public static void w(String tag, String msg) {
        int strLength = msg.length();
        int start = 0;
        int end = LOG_MAXLENGTH;
        for (int i = 0; i < 100; i++) {
            //剩下的文本还是大于规定长度则继续重复截取并输出
            if (strLength > end) {
                Log.w(tag + i, msg.substring(start, end));
                start = end;
                end = end + LOG_MAXLENGTH;
            } else {
                Log.w(tag + i, msg.substring(start, strLength));
                break;
            }
        }
    }

    public static void e(String msg) {
        e("xzj", msg);
    }

    /**
     * Uses the same chunking and tag indexing as v, logged at error level.
     */
    public static void e(String tag, String msg) {

        int strLength = msg.length();
        int start = 0;
        int end = LOG_MAXLENGTH;
        for (int i = 0; i < 100; i++) {
            //剩下的文本还是大于规定长度则继续重复截取并输出
            if (strLength > end) {
                Log.e(tag + i, msg.substring(start, end));
                start = end;
                end = end + LOG_MAXLENGTH;
            } else {
                Log.e(tag + i, msg.substring(start, strLength));
                break;
            }
        }
    }

}
