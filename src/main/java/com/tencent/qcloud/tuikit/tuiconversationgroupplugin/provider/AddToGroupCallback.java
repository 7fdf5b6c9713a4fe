/*
 * Receives the result of adding conversations to a conversation group, logs it under the
 * provider's tag and forwards it to a UI-kit callback through TUIConversationUtils. On success,
 * the SDK's per-conversation operation results are copied into a new ArrayList, so the caller gets
 * a non-null list. That list is empty when the SDK sent null or nothing. On error, the SDK code
 * and description are logged and passed on as they are.
 */
package com.tencent.qcloud.tuikit.tuiconversationgroupplugin.provider;

import com.tencent.imsdk.common.IMLog;
import com.tencent.imsdk.v2.V2TIMConversationOperationResult;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuiconversation.commonutil.TUIConversationUtils;
import com.tencent.qcloud.tuikit.tuiconversationgroupplugin.ability.LogTagUtils;

import java.util.ArrayList;
import java.util.List;

public class AddToGroupCallback implements V2TIMValueCallback {
    /**
     * The UI-layer callback that receives the forwarded outcome; it is set once in the
     * constructor.
     */
    public final IUIKitCallback callback;

    public AddToGroupCallback(GroupConversationProvider groupConversationProvider, IUIKitCallback iUIKitCallback) {
        this.callback = iUIKitCallback;
    }

    @Override
    public void onError(int i, String str) {
        StringBuilder sb = new StringBuilder("addConversationsToGroup error, code = ");
        sb.append(i);
        sb.append(", desc = ");
        sb.append(str);
        IMLog.e(LogTagUtils.getLogTag(GroupConversationProvider.TAG), sb.toString());
        TUIConversationUtils.callbackOnError(this.callback, GroupConversationProvider.TAG, i, str);
    }

    @Override
    public void onSuccess(Object obj) {
        // The raw callback value is cast to a list of operation results, so a value that is not a
        // List fails here with ClassCastException.
        List<V2TIMConversationOperationResult> list = (List) obj;
        IMLog.d(LogTagUtils.getLogTag(GroupConversationProvider.TAG), "addConversationsToGroup onSuccess");
        ArrayList arrayList = new ArrayList();
        // Null and empty results are treated alike and still reported as success: zero results
        // reaches the caller as an empty list, not as an error.
        if (list == null || list.isEmpty()) {
            IMLog.e(LogTagUtils.getLogTag(GroupConversationProvider.TAG), "addConversationsToGroup v2TIMConversationOperationResults is null");
            TUIConversationUtils.callbackOnSuccess(this.callback, arrayList);
            return;
        }
        for (V2TIMConversationOperationResult v2TIMConversationOperationResult : list) {
            arrayList.add(v2TIMConversationOperationResult);
        }
        TUIConversationUtils.callbackOnSuccess(this.callback, arrayList);
    }
}
