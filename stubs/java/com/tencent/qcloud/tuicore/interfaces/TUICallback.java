/*
 * Stand-in for the Tencent IM UI kit (not served by Maven Central): only the members the app
 * calls, working on the in-process IM engine stand-in.
 */
package com.tencent.qcloud.tuicore.interfaces;

public abstract class TUICallback {
    public abstract void onSuccess();

    public abstract void onError(int errorCode, String errorMessage);
}
