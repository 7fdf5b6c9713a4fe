/*
 * Menu action that removes the pressed conversation from the fragment's current group through the
 * layout's GroupController.
 */
package com.tencent.qcloud.tuikit.tuiconversationgroupplugin.group.action;

import com.tencent.qcloud.tuikit.timcommon.component.action.PopActionClickListener;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversationgroupplugin.callbacks.GroupController;
import com.tencent.qcloud.tuikit.tuiconversationgroupplugin.classicui.widget.ConversationGroupLayout;

import java.util.ArrayList;
import java.util.Arrays;

public class RemoveConversationAction implements PopActionClickListener {
    public final ConversationGroupFragment fragment;

    public RemoveConversationAction(ConversationGroupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActionClick(int position, Object data) {
        // The group name and the controller are read from the fragment and layout at click time,
        // not at construction.
        ConversationGroupLayout groupLayout = fragment.groupLayout;
        String groupName = fragment.groupName;
        ConversationInfo info = (ConversationInfo) data;
        GroupController presenter = groupLayout.presenter;
        // Without a controller the click does nothing. The request is sent with a one-element list
        // of conversation ids and a null callback, so its result is not reported here.
        if (presenter != null) {
            presenter.removeConversationsFromGroup(groupName,
                    new ArrayList<>(Arrays.asList(info.getConversationId())), null);
        }
    }
}
