/*
 * Stand-in for the Tencent IM UI kit (not served by Maven Central): only the members the app
 * calls, working on the in-process IM engine stand-in.
 */
package com.tencent.qcloud.tuicore;

/** Options of a login; the stand-in keeps the log level only. */
public class TUILoginConfig {
    private int logLevel;

    public int getLogLevel() {
        return logLevel;
    }

    public void setLogLevel(int logLevel) {
        this.logLevel = logLevel;
    }
}
