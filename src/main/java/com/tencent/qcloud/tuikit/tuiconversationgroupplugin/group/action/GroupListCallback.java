/*
 * On success, stores a conversation list on the activity and posts message 1010 to the activity's
 * handler.
 */
package com.tencent.qcloud.tuikit.tuiconversationgroupplugin.group.action;

import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuiconversationgroupplugin.classicui.page.AddConversationGroupActivity;

import java.util.List;

public class GroupListCallback extends IUIKitCallback {
    public final AddConversationGroupActivity activity;

    public GroupListCallback(AddConversationGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        // When the activity has a groupController, the list comes from the controller and data is
        // ignored. Otherwise data is cast to a List.
        if (activity.groupController != null) {
            activity.conversations = activity.groupController.getConversations();
            activity.handler.sendEmptyMessage(1010);
        } else {
            activity.conversations = (List) data;
            activity.handler.sendEmptyMessage(1010);
        }
    }
}
