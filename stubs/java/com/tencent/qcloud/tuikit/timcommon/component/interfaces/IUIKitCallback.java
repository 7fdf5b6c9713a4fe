/*
 * Stand-in for the Tencent IM UI kit (not served by Maven Central): only the members the app
 * calls, working on the in-process IM engine stand-in.
 */
package com.tencent.qcloud.tuikit.timcommon.component.interfaces;

public abstract class IUIKitCallback<T> {
    public void onSuccess(T data) {
    }

    public void onError(String module, int errCode, String errMsg) {
    }
}
