/*
 * Forwards verbose, debug, info, warning and error calls to the matching IMLog methods. Each tag
 * first gets a fixed prefix, so all of this logger's entries share one tag prefix.
 */
package plat.szxingfang.com.common_lib.im.utils;

import com.tencent.imsdk.common.IMLog;

/**
 * 在IMLog基础上通过tag添加前缀
 */
public class DemoLog extends IMLog {
    private static final String PRE = "TUIKitDemo-";

    /**
     * Joins the prefix and the tag, so "Login" becomes "TUIKitDemo-Login".
     */
    private static String mixTag(String tag) {
        return PRE + tag;
    }

    public static void v(String tag, String msg) {
        IMLog.v(mixTag(tag), msg);
    }

    public static void d(String tag, String msg) {
        IMLog.d(mixTag(tag), msg);
    }

    public static void i(String tag, String msg) {
        IMLog.i(mixTag(tag), msg);
    }

    public static void w(String tag, String msg) {
        IMLog.w(mixTag(tag), msg);
    }

    public static void e(String tag, String msg) {
        IMLog.e(mixTag(tag), msg);
    }
}
