/*
 * Stand-in for the Tencent IM UI kit (not served by Maven Central): only the members the app
 * calls, working on the in-process IM engine stand-in.
 */
package com.tencent.qcloud.tuikit.tuiconversation.commonutil;

import com.tencent.imsdk.common.IMLog;

public class TUIConversationLog {
    public static void i(String tag, String msg) {
        IMLog.i("TUIConversation-" + tag, msg);
    }

    public static void e(String tag, String msg) {
        IMLog.e("TUIConversation-" + tag, msg);
    }
}
