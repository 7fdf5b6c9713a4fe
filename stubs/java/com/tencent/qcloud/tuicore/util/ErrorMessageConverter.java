/*
 * Stand-in for the Tencent IM UI kit (not served by Maven Central): only the members the app
 * calls, working on the in-process IM engine stand-in.
 */
package com.tencent.qcloud.tuicore.util;

public class ErrorMessageConverter {
    /** The stand-in has no localized error table: the SDK description is returned as is. */
    public static String convertIMError(int code, String msg) {
        return msg;
    }
}
