/*
 * Wraps a group note tips message with the same parsing and display text as the regular group note
 * message bean: it keeps the parsed GroupNoteBean, and uses the unsupported-message text when
 * parsing gives null.
 */
package com.tencent.qcloud.tuikit.tuigroupnoteplugin.bean;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuicore.ServiceInitializer;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuigroupnoteplugin.R;
import com.tencent.qcloud.tuikit.tuigroupnoteplugin.model.message.parser.GroupNoteMessageParser;

public class GroupNoteTipsMessageBean extends TUIMessageBean {
    private GroupNoteBean groupNoteBean;
    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        groupNoteBean = GroupNoteMessageParser.parseGroupNote(v2TIMMessage);
        if (groupNoteBean != null) {
            setExtra(ServiceInitializer.getAppContext().getString(R.string.group_note_message_extra));
        } else {
            setExtra(ServiceInitializer.getAppContext().getString(
                    com.tencent.qcloud.tuikit.timcommon.R.string.timcommon_no_support_msg));
        }
    }

    @Override
    public String onGetDisplayString() {
        return getExtra();
    }

    /**
     * Forwarding is disabled, and unlike the regular note bean, no reply quote class is supplied
     * here.
     */
    @Override
    public boolean isEnableForward() {
        return false;
    }

    public GroupNoteBean getGroupNoteBean() {
        return this.groupNoteBean;
    }
}
