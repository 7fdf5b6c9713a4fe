/*
 * Handles the result of creating a conversation group from AddConversationGroupActivity. On
 * success it passes the activity and the chosen name to the static onGroupCreated. On failure it
 * logs the error and shows a long toast, picking the message by error code.
 */
package com.tencent.qcloud.tuikit.tuiconversationgroupplugin.group.action;

import com.tencent.imsdk.common.IMLog;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuiconversationgroupplugin.R;
import com.tencent.qcloud.tuikit.tuiconversationgroupplugin.ability.LogTagUtils;
import com.tencent.qcloud.tuikit.tuiconversationgroupplugin.classicui.page.AddConversationGroupActivity;

public class CreateGroupCallback extends IUIKitCallback {
    public final AddConversationGroupActivity activity;
    public final String groupName;

    public CreateGroupCallback(AddConversationGroupActivity activity, String groupName) {
        this.activity = activity;
        this.groupName = groupName;
    }

    @Override
    public void onSuccess(Object data) {
        AddConversationGroupActivity.onGroupCreated(activity, groupName);
    }

    @Override
    public void onError(String module, int errCode, String errMsg) {
        IMLog.e(LogTagUtils.getLogTag(AddConversationGroupActivity.TAG), "addSuccess createConversationGroup failed");
        // Error code 51011 selects the conversation_group_create_failed_name_lenght text. Any
        // other code shows the general conversation_group_create_failed text.
        if (errCode == 51011) {
            // No toast is shown when the activity has no base context.
            if (activity.getBaseContext() != null) {
                ToastUtil.toastLongMessage(
                        activity.getBaseContext().getString(R.string.conversation_group_create_failed_name_lenght));
            }
        } else {
            if (activity.getBaseContext() != null) {
                ToastUtil.toastLongMessage(
                        activity.getBaseContext().getString(R.string.conversation_group_create_failed));
            }
        }
    }
}
