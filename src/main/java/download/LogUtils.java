/*
 * Thin wrappers over android.util.Log that ignore null or empty messages. They catch any Throwable
 * raised while logging and print its stack trace instead of propagating it.
 */
package download;

import android.text.TextUtils;
import android.util.Log;

import java.nio.charset.Charset;

public class LogUtils {

    public static void error(String tag, String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        try {
            // The message is turned into bytes with the default charset and decoded back as UTF-8
            // before it is logged.
            Log.e(tag, new String(msg.getBytes(), Charset.forName("UTF-8")));
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public static void info(String tag, String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        try {
            Log.i(tag, new String(msg.getBytes(), Charset.forName("UTF-8")));
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}
