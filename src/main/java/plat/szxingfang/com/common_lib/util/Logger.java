/*
 * Writes a message to logcat in 2000-character slices, each under the given tag with the slice
 * index appended, so long text is not cut to one entry. logError and logInfo reuse this with a
 * fixed tag.
 */
package plat.szxingfang.com.common_lib.util;

import android.util.Log;

public class Logger
{

    public static void logLongError(String logTag,String msg)
    {
        // A 4500-character message logs tag0 with 0–2000, tag1 with 2000–4000 and tag2 with
        // 4000–4500. At most 100 slices are written, so text past 200,000 characters is not
        // logged, and a null msg throws.
        int length = msg.length();
        int start = 0;
        int end = 2000;
        for (int i = 0; i < 100; i++) {
            if (length > end) {
                Log.e(logTag +i, msg.substring(start, end));
                start = end;
                end = end + 2000;
            } else {
                Log.e(logTag +i, msg.substring(start, length));
                break;
            }
        }
    }

    public static void logLongInfo(String logTag,String msg)
    {
        int length = msg.length();
        int start = 0;
        int end = 2000;
        for (int i = 0; i < 100; i++) {
            if (length > end) {
                Log.i(logTag +i, msg.substring(start, end));
                start = end;
                end = end + 2000;
            } else {
                Log.i(logTag +i, msg.substring(start, length));
                break;
            }
        }
    }

    public static void logError(String msg)
    {
        logLongError("xzj",msg);
    }
    public static void logInfo(String msg){logLongInfo("xzj",msg);}
}
