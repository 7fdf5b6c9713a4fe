/*
 * Handles the result of renaming a conversation group. On success it calls renameGroup on the
 * activity with the new name. On failure it only logs the error code and message.
 */
package com.tencent.qcloud.tuikit.tuiconversationgroupplugin.group.action;

import com.tencent.imsdk.common.IMLog;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuiconversationgroupplugin.ability.LogTagUtils;
import com.tencent.qcloud.tuikit.tuiconversationgroupplugin.classicui.page.AddConversationGroupActivity;

public class RenameGroupCallback extends IUIKitCallback {
    public final AddConversationGroupActivity activity;
    public final String groupName;

    public RenameGroupCallback(AddConversationGroupActivity activity, String groupName) {
        this.activity = activity;
        this.groupName = groupName;
    }

    @Override
    public void onSuccess(Object data) {
        // groupName is the value given at construction; nothing is taken from data.
        activity.renameGroup(groupName);
    }

    @Override
    public void onError(String module, int errCode, String errMsg) {
        IMLog.e(LogTagUtils.getLogTag(AddConversationGroupActivity.TAG),
                "renameConversationGroup failed code:" + errCode + ", msg:" + errMsg);
    }
}
