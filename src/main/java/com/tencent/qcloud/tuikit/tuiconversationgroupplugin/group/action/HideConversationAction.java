/*
 * Menu action behind the hide entry. What it does depends on whether the pressed item is folded.
 */
package com.tencent.qcloud.tuikit.tuiconversationgroupplugin.group.action;

import com.tencent.qcloud.tuikit.timcommon.component.action.PopActionClickListener;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;

public class HideConversationAction implements PopActionClickListener {
    public final ConversationGroupFragment fragment;

    public HideConversationAction(ConversationGroupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActionClick(int position, Object data) {
        ConversationInfo info = (ConversationInfo) data;
        // A folded item hides the whole folded entry through hideFoldedItem(true). Any other
        // conversation is marked hidden on its own.
        if (info.isMarkFold()) {
            fragment.groupLayout.hideFoldedItem(true);
        } else {
            fragment.groupLayout.markConversationHidden(info);
        }
    }
}
