/*
 * Maps a row click in the popup list to the action at the same index in the fragment's
 * popMenuActions. It runs that action on the conversation captured at the long press.
 */
package com.tencent.qcloud.tuikit.tuiconversationgroupplugin.group.action;

import android.view.View;
import android.widget.AdapterView;

import com.tencent.qcloud.tuikit.timcommon.component.action.PopMenuAction;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;

public class PopMenuItemClickListener implements AdapterView.OnItemClickListener {
    public final ConversationGroupFragment fragment;
    public final ConversationInfo info;

    public PopMenuItemClickListener(ConversationGroupFragment fragment, ConversationInfo info) {
        this.fragment = fragment;
        this.info = info;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The index matches because the adapter was given this same list after sorting.
        PopMenuAction action = fragment.popMenuActions.get(position);
        if (action.getActionClickListener() != null) {
            action.getActionClickListener().onActionClick(position, info);
        }
        // The popup closes and the highlight resets whether or not the action had a listener.
        fragment.popupWindow.dismiss();
        fragment.resetClickState();
    }
}
