/*
 * Relays the result of setting extensions on a message object straight to the UIKit callback, with
 * no parsing and no change to provider state. SDK errors are logged under the GroupNoteProvider
 * tag and forwarded via callbackOnError.
 */
package com.tencent.qcloud.tuikit.tuigroupnoteplugin.model;

import com.tencent.imsdk.common.IMLog;
import com.tencent.imsdk.v2.V2TIMMessageExtensionResult;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuigroupnoteplugin.common.util.log.GroupNoteMessageParser;

import java.util.List;

public class SetMessageExtensionsCallback implements V2TIMValueCallback<List<V2TIMMessageExtensionResult>> {
    public final IUIKitCallback callback;

    public SetMessageExtensionsCallback(GroupNoteProvider provider, IUIKitCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onError(int i, String s) {
        String str = "setMessageExtensions error:" + i + ", desc:" + s;
        IMLog.e(GroupNoteMessageParser.getTag("GroupNoteProvider"), str);
        GroupNoteMessageParser.callbackOnError(callback, i, s);
    }

    @Override
    public void onSuccess(List<V2TIMMessageExtensionResult> v2TIMMessageExtensionResults) {
        // With a null callback the result is dropped; otherwise the list reaches the caller
        // exactly as the SDK returned it.
        if (callback != null) {
            callback.onSuccess(v2TIMMessageExtensionResults);
        }
    }
}
