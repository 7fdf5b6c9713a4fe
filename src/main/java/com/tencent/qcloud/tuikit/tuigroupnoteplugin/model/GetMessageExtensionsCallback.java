/*
 * Receives extensions fetched for a known message object. It parses them into the provider's
 * shared groupNoteBean and returns that bean to the UIKit callback. It is the path
 * FindMessageCallback takes when it found a successfully sent message. Errors are logged and
 * forwarded through callbackOnError.
 */
package com.tencent.qcloud.tuikit.tuigroupnoteplugin.model;

import com.tencent.imsdk.common.IMLog;
import com.tencent.imsdk.v2.V2TIMMessageExtension;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuigroupnoteplugin.bean.GroupNoteBean;
import com.tencent.qcloud.tuikit.tuigroupnoteplugin.common.util.log.GroupNoteMessageParser;

import java.util.List;

public class GetMessageExtensionsCallback implements V2TIMValueCallback<List<V2TIMMessageExtension>> {
    public final GroupNoteProvider provider;
    public final IUIKitCallback callback;

    public GetMessageExtensionsCallback(GroupNoteProvider provider, IUIKitCallback callback) {
        this.provider = provider;
        this.callback = callback;
    }

    @Override
    public void onError(int i, String s) {
        String str = "getMessageExtensions error:" + i + ", desc:" + s;
        IMLog.e(GroupNoteMessageParser.getTag("GroupNoteProvider"), str);
        GroupNoteMessageParser.callbackOnError(callback, i, s);
    }

    @Override
    public void onSuccess(List<V2TIMMessageExtension> v2TIMMessageExtensions) {
        // The list goes to parseMessageExtensions as received; parsing updates the shared bean
        // before the callback reads it.
        provider.parseMessageExtensions(v2TIMMessageExtensions);
        // The callback receives the bean the provider currently holds in its field, not a separate
        // instance.
        GroupNoteBean groupNoteBean = provider.groupNoteBean;
        if (callback != null) {
            callback.onSuccess(groupNoteBean);
        }
    }
}
