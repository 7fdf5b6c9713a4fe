/*
 * Stand-in for the Tencent IM UI kit (not served by Maven Central): only the members the app
 * calls, working on the in-process IM engine stand-in.
 */
package com.tencent.qcloud.tuikit.tuiconversation.bean;

public class DraftInfo {
    private String draftText;
    private long draftTime;

    public String getDraftText() {
        return draftText;
    }

    public long getDraftTime() {
        return draftTime;
    }
}
