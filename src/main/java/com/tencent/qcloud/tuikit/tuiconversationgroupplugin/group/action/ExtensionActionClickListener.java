/*
 * Menu action that forwards a click to the listener of one extension entry, passing null as the
 * click parameter. The position and conversation given to onActionClick are not passed on.
 */
package com.tencent.qcloud.tuikit.tuiconversationgroupplugin.group.action;

import com.tencent.qcloud.tuicore.interfaces.TUIExtensionEventListener;
import com.tencent.qcloud.tuicore.interfaces.TUIExtensionInfo;
import com.tencent.qcloud.tuikit.timcommon.component.action.PopActionClickListener;

public class ExtensionActionClickListener implements PopActionClickListener {
    public final TUIExtensionInfo extensionInfo;

    public ExtensionActionClickListener(ConversationGroupFragment fragment, TUIExtensionInfo extensionInfo) {
        this.extensionInfo = extensionInfo;
    }

    @Override
    public void onActionClick(int position, Object data) {
        // An entry without a listener ignores the click.
        TUIExtensionEventListener listener = extensionInfo.getExtensionListener();
        if (listener != null) {
            listener.onClicked(null);
        }
    }
}
