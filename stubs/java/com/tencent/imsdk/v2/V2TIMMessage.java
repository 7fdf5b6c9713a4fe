/*
 * Stand-in for the Tencent IM SDK (not served by Maven Central): an in-process IM engine with
 * no server. Login succeeds locally for the user id given; conversation and group lists hold
 * only what this process has recorded (empty at start).
 */
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;
    public static final int V2TIM_MSG_STATUS_SEND_SUCC = 2;

    String nickName;
    V2TIMTextElem textElem;
    V2TIMCustomElem customElem;
    long timestamp;

    public int getElemType() {
        return textElem != null ? V2TIM_ELEM_TYPE_TEXT : customElem != null ? V2TIM_ELEM_TYPE_CUSTOM : 0;
    }

    public String getNickName() {
        return nickName;
    }

    public V2TIMTextElem getTextElem() {
        return textElem;
    }

    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }

    /** seconds since the epoch */
    public long getTimestamp() {
        return timestamp;
    }

    public int getStatus() {
        return V2TIM_MSG_STATUS_SEND_SUCC;
    }
}
