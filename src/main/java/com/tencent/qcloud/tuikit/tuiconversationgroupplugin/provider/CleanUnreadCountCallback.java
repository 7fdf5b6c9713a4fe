/*
 * Bridges the SDK's plain success or failure callback for clearing a conversation's unread count
 * to a UI-kit callback, and logs each outcome under the provider's tag. Success carries no
 * payload, while a failure passes the SDK error code and description through unchanged.
 */
package com.tencent.qcloud.tuikit.tuiconversationgroupplugin.provider;

import com.tencent.imsdk.common.IMLog;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuiconversation.commonutil.TUIConversationUtils;
import com.tencent.qcloud.tuikit.tuiconversationgroupplugin.ability.LogTagUtils;

public class CleanUnreadCountCallback implements V2TIMCallback {
    public final IUIKitCallback callback;

    public CleanUnreadCountCallback(GroupConversationProvider groupConversationProvider, IUIKitCallback iUIKitCallback) {
        this.callback = iUIKitCallback;
    }

    @Override
    public void onError(int i, String str) {
        String str2 = "cleanConversationUnreadMessageCount error, code = " + i + ", desc = " + str;
        IMLog.e(LogTagUtils.getLogTag(GroupConversationProvider.TAG), str2);
        TUIConversationUtils.callbackOnError(this.callback, GroupConversationProvider.TAG, i, str);
    }

    @Override
    public void onSuccess() {
        IMLog.i(LogTagUtils.getLogTag(GroupConversationProvider.TAG), "cleanConversationUnreadMessageCount success");
        // The SDK reports nothing beyond success here, so null is forwarded as the result value.
        TUIConversationUtils.callbackOnSuccess(this.callback, null);
    }
}
