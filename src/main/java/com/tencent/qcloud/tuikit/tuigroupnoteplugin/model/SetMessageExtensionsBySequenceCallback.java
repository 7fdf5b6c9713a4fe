/*
 * Reports the outcome of writing note extensions through the experimental by-sequence call. The
 * Object result is cast to a list of per-extension results and passed to the UIKit callback
 * unchanged. Errors are logged and relayed via callbackOnError. Unlike the read handlers, it
 * leaves the provider's bean untouched.
 */
package com.tencent.qcloud.tuikit.tuigroupnoteplugin.model;

import com.tencent.imsdk.common.IMLog;
import com.tencent.imsdk.v2.V2TIMMessageExtensionResult;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuigroupnoteplugin.common.util.log.GroupNoteMessageParser;

import java.util.List;

public class SetMessageExtensionsBySequenceCallback implements V2TIMValueCallback<Object> {
    public final IUIKitCallback callback;

    public SetMessageExtensionsBySequenceCallback(GroupNoteProvider provider, IUIKitCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onError(int i, String s) {
        String str = "callExperimentalAPI:setMessageExtensionsBySequence error:" + i + ", desc:" + s;
        IMLog.e(GroupNoteMessageParser.getTag("GroupNoteProvider"), str);
        GroupNoteMessageParser.callbackOnError(callback, i, s);
    }

    @Override
    public void onSuccess(Object o) {
        // Unchecked cast: a null result passes through as null, while any non-List type throws
        // ClassCastException.
        List<V2TIMMessageExtensionResult> result = (List<V2TIMMessageExtensionResult>) o;
        if (callback != null) {
            callback.onSuccess(result);
        }
    }
}
