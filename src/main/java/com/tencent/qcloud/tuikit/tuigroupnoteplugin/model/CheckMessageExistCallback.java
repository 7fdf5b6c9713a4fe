/*
 * Turns the reply of a message-existence check into one UIKit result. On success, the first entry
 * of the returned list is passed on. An SDK error, or a null or empty list, is logged and reported
 * as success with null, so the caller sees "no message" rather than a failure.
 */
package com.tencent.qcloud.tuikit.tuigroupnoteplugin.model;

import com.tencent.imsdk.common.IMLog;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuigroupnoteplugin.common.util.log.GroupNoteMessageParser;

import java.util.List;

public class CheckMessageExistCallback implements V2TIMValueCallback {
    /**
     * Null is allowed, because every branch checks it before reporting.
     */
    public final IUIKitCallback callback;

    public CheckMessageExistCallback(GroupNoteProvider provider, IUIKitCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onError(int i, String s) {
        String str = "checkMessageExist error:" + i + ", desc:" + s;
        IMLog.e(GroupNoteMessageParser.getTag("GroupNoteProvider"), str);
        if (callback != null) {
            // An error is reported through onSuccess, not onError, so callers cannot tell a failed
            // check from a missing message.
            callback.onSuccess(null); // 消息不存在
        }
    }

    @Override
    public void onSuccess(Object o) {
        // Unchecked cast: a non-List result throws ClassCastException here.
        List checkResults = (List) o;
        if (checkResults != null && !checkResults.isEmpty()) {
            // Only the first element is forwarded; for example, a list of three results yields
            // just index 0.
            Object result = checkResults.get(0);
            if (callback != null) {
                callback.onSuccess(result);
            }
        } else {
            IMLog.e(GroupNoteMessageParser.getTag("GroupNoteProvider"), "checkMessageExist result is empty");
            if (callback != null) {
                callback.onSuccess(null); // 返回为空，也认为消息不存在
            }
        }
    }
}
