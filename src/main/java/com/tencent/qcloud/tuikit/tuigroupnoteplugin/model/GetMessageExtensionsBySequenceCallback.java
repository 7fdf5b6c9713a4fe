/*
 * Handles the reply of the experimental extensions-by-sequence request. A non-null result is cast
 * to a list of extensions and parsed into the provider's shared groupNoteBean. That bean is then
 * handed to the UIKit callback. Failures are logged and relayed through callbackOnError.
 */
package com.tencent.qcloud.tuikit.tuigroupnoteplugin.model;

import com.tencent.imsdk.common.IMLog;
import com.tencent.imsdk.v2.V2TIMMessageExtension;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuigroupnoteplugin.bean.GroupNoteBean;
import com.tencent.qcloud.tuikit.tuigroupnoteplugin.common.util.log.GroupNoteMessageParser;

import java.util.List;

public class GetMessageExtensionsBySequenceCallback implements V2TIMValueCallback<Object> {
    public final GroupNoteProvider provider;
    public final IUIKitCallback callback;

    public GetMessageExtensionsBySequenceCallback(GroupNoteProvider provider, IUIKitCallback callback) {
        this.provider = provider;
        this.callback = callback;
    }

    @Override
    public void onError(int i, String s) {
        String str = "callExperimentalAPI:getMessageExtensionsBySequence error:" + i + ", desc:" + s;
        IMLog.e(GroupNoteMessageParser.getTag("GroupNoteProvider"), str);
        GroupNoteMessageParser.callbackOnError(callback, i, s);
    }

    @Override
    public void onSuccess(Object o) {
        // A null result is not treated as an error: the caller still gets the bean, unchanged from
        // its prior contents.
        if (o == null) {
            if (callback != null) {
                callback.onSuccess(provider.groupNoteBean);
            }
            return;
        }
        // Unchecked cast from the experimental API's Object result; any other type throws
        // ClassCastException here.
        List<V2TIMMessageExtension> extensions = (List<V2TIMMessageExtension>) o;
        // Parsing must run before the bean is read, so the callback receives the updated contents.
        provider.parseMessageExtensions(extensions);
        GroupNoteBean groupNoteBean = provider.groupNoteBean;
        if (callback != null) {
            callback.onSuccess(groupNoteBean);
        }
    }
}
