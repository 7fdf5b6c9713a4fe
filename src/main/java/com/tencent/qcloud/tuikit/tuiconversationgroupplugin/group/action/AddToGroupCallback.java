/*
 * Handles the result of an earlier request. On success it adds the conversations held by an
 * AddHelper to the group, through the activity's static addConversationsToGroup. On failure it
 * only logs the error code and message.
 */
package com.tencent.qcloud.tuikit.tuiconversationgroupplugin.group.action;

import com.tencent.imsdk.common.IMLog;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuiconversationgroupplugin.ability.LogTagUtils;
import com.tencent.qcloud.tuikit.tuiconversationgroupplugin.classicui.page.AddConversationGroupActivity;
import com.tencent.qcloud.tuikit.tuiconversationgroupplugin.classicui.page.AddConversationGroupActivity.AddHelper;

public class AddToGroupCallback extends IUIKitCallback {
    /**
     * Supplies both the activity and the conversation list used on success.
     */
    public final AddHelper callbackOwner;

    public AddToGroupCallback(AddHelper callbackOwner) {
        this.callbackOwner = callbackOwner;
    }

    @Override
    public void onSuccess(Object data) {
        AddConversationGroupActivity.addConversationsToGroup(callbackOwner.activity, callbackOwner.conversations);
    }

    @Override
    public void onError(String module, int errCode, String errMsg) {
        IMLog.e(LogTagUtils.getLogTag(AddConversationGroupActivity.TAG),
                "addConversationsToGroup failed code:" + errCode + ", msg:" + errMsg);
    }
}
