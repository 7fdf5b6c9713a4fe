/*
 * Adapts the SDK callback for renaming a conversation group to a UI-kit callback, and logs each
 * outcome under the provider's tag. Success forwards null because the SDK returns no data. Failure
 * forwards the SDK error code and description unchanged.
 */
package com.tencent.qcloud.tuikit.tuiconversationgroupplugin.provider;

import com.tencent.imsdk.common.IMLog;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuiconversation.commonutil.TUIConversationUtils;
import com.tencent.qcloud.tuikit.tuiconversationgroupplugin.ability.LogTagUtils;

public class RenameGroupCallback implements V2TIMCallback {
    public final IUIKitCallback callback;

    public RenameGroupCallback(GroupConversationProvider groupConversationProvider, IUIKitCallback iUIKitCallback) {
        this.callback = iUIKitCallback;
    }

    @Override
    public void onError(int i, String str) {
        StringBuilder sb = new StringBuilder("renameConversationGroup error, code = ");
        sb.append(i);
        sb.append(", desc = ");
        sb.append(str);
        IMLog.e(LogTagUtils.getLogTag(GroupConversationProvider.TAG), sb.toString());
        TUIConversationUtils.callbackOnError(this.callback, GroupConversationProvider.TAG, i, str);
    }

    @Override
    public void onSuccess() {
        IMLog.d(LogTagUtils.getLogTag(GroupConversationProvider.TAG), "renameConversationGroup onSuccess");
        // The rename returns nothing, so null is the success payload.
        TUIConversationUtils.callbackOnSuccess(this.callback, null);
    }
}
