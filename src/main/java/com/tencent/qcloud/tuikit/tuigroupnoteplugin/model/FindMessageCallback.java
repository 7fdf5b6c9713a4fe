/*
 * Handles the local lookup of a note message and picks how its extensions are fetched. If a
 * message was found and sent successfully, extensions are requested on that message and handled by
 * GetMessageExtensionsCallback. In every other case it falls back to
 * GroupNoteProvider.requestExtensionsBySequence using the group ID and sequence. Either way the
 * result lands in the provider's groupNoteBean, while errors from the lookup itself go straight to
 * the UIKit callback.
 */
package com.tencent.qcloud.tuikit.tuigroupnoteplugin.model;

import com.tencent.imsdk.common.IMLog;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuigroupnoteplugin.common.util.log.GroupNoteMessageParser;

import java.util.List;

public class FindMessageCallback implements V2TIMValueCallback<List<V2TIMMessage>> {
    public final GroupNoteProvider provider;
    public final IUIKitCallback callback;
    /**
     * Only its group ID is read, to drive the sequence fallback.
     */
    public final V2TIMMessage message;
    /**
     * Paired with the group ID whenever the found message cannot be used directly.
     */
    public final long sequence;

    public FindMessageCallback(GroupNoteProvider provider, IUIKitCallback callback, V2TIMMessage message, long sequence) {
        this.provider = provider;
        this.callback = callback;
        this.message = message;
        this.sequence = sequence;
    }

    @Override
    public void onError(int i, String s) {
        String str = "getMessageExtensions-findMessages error:" + i + ", desc:" + s;
        IMLog.e(GroupNoteMessageParser.getTag("GroupNoteProvider"), str);
        GroupNoteMessageParser.callbackOnError(callback, i, s);
    }

    @Override
    public void onSuccess(List<V2TIMMessage> v2TIMMessages) {
        if (v2TIMMessages == null || v2TIMMessages.isEmpty()) {
            // No local copy was found, so extensions are requested by group ID and sequence
            // instead.
            GroupNoteProvider.requestExtensionsBySequence(provider, message.getGroupID(), sequence, callback);
        } else {
            // Only a message with sent-success status is passed to getMessageExtensions; for
            // example, a message still sending or one that failed takes the sequence path below.
            if (v2TIMMessages.get(0).getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC) {
                V2TIMManager.getMessageManager().getMessageExtensions(v2TIMMessages.get(0),
                        new GetMessageExtensionsCallback(provider, callback));
            } else {
                GroupNoteProvider.requestExtensionsBySequence(provider, message.getGroupID(), sequence, callback);
            }

        }
    }
}
