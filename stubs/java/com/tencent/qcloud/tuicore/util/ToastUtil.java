/*
 * Stand-in for the Tencent IM UI kit (not served by Maven Central): only the members the app
 * calls, working on the in-process IM engine stand-in.
 */
package com.tencent.qcloud.tuicore.util;

import android.widget.Toast;

import com.tencent.qcloud.tuicore.TUILogin;

public class ToastUtil {
    public static void toastShortMessage(String message) {
        if (TUILogin.getAppContext() != null) {
            Toast.makeText(TUILogin.getAppContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    public static void toastLongMessage(String message) {
        if (TUILogin.getAppContext() != null) {
            Toast.makeText(TUILogin.getAppContext(), message, Toast.LENGTH_LONG).show();
        }
    }
}
