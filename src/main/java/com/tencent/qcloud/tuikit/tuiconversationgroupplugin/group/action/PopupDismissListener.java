/*
 * Runs when the long-press popup closes. It clears the list highlight and empties
 * selectedConversationId, so later list changes no longer try to close a popup.
 */
package com.tencent.qcloud.tuikit.tuiconversationgroupplugin.group.action;

import android.widget.PopupWindow;

public class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final ConversationGroupFragment fragment;

    public PopupDismissListener(ConversationGroupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        fragment.resetClickState();
        fragment.selectedConversationId = "";
    }
}
