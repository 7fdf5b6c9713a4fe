/*
 * Handles the result of looking up a poll's original message by ID when reading its votes, and
 * picks how to fetch its extensions. A found message whose status is sent is read through
 * getMessageExtensions. An empty result or any other status falls back to
 * PollProvider.getExtensionsBySequence, using the group and the stored sequence. On success both
 * paths deliver the option-index set to fallbackCallback and the shared pollBean to callback.
 */
package com.tencent.qcloud.tuikit.tuipollplugin.provider;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuipollplugin.util.PollLogUtils;

import java.util.List;

public class FindMessagesCallback implements V2TIMValueCallback<List<V2TIMMessage>> {
    public final PollProvider      provider;
    public final IUIKitCallback    callback;
    public final IUIKitCallback    fallbackCallback;
    public final V2TIMMessage      message;
    public final long              sequence;

    public FindMessagesCallback(PollProvider provider, IUIKitCallback callback, IUIKitCallback fallbackCallback, V2TIMMessage message, long sequence) {
        this.provider = provider;
        this.callback = callback;
        this.fallbackCallback = fallbackCallback;
        this.message = message;
        this.sequence = sequence;
    }

    @Override
    public void onSuccess(List<V2TIMMessage> v2TIMMessages) {
        if (v2TIMMessages == null || v2TIMMessages.isEmpty()) {
            // getExtensionsBySequence takes the result receiver before the vote receiver, so
            // callback still ends up with pollBean here.
            PollProvider.getExtensionsBySequence(provider, message.getGroupID(), sequence, callback, fallbackCallback);
        } else if (v2TIMMessages.get(0).getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC) {
            V2TIMMessage tmp = v2TIMMessages.get(0);
            // GetMessageExtensionsCallback takes the vote receiver first, hence the reversed
            // argument order.
            V2TIMManager.getMessageManager().getMessageExtensions(tmp, new GetMessageExtensionsCallback(provider, fallbackCallback, callback));
        } else {
            PollProvider.getExtensionsBySequence(provider, message.getGroupID(), sequence, callback, fallbackCallback);
        }
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        // A failed lookup notifies callback only; fallbackCallback hears nothing.
        PollLogUtils.logError("PollProvider", "getMessageExtensions-findMessages error:" + errorCode + ", desc:" + errorMessage);
        PollLogUtils.callbackOnError(this.callback, errorCode, errorMessage);
    }
}
