/*
 * Handles the result of loading a group note for the note activity. On success it stores the note
 * in the activity's presenter and then hands that presenter to the content layout. Null data or an
 * error is only logged under the activity's log tag, and the activity stays open.
 */
package com.tencent.qcloud.tuikit.tuigroupnoteplugin.creator;

import com.tencent.imsdk.common.IMLog;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuigroupnoteplugin.bean.GroupNoteBean;
import com.tencent.qcloud.tuikit.tuigroupnoteplugin.classicui.page.TUIGroupNoteActivity;
import com.tencent.qcloud.tuikit.tuigroupnoteplugin.core.message.parser.GroupNoteMessageParser;

public class GroupNoteActivityCallback extends IUIKitCallback  {
    public final TUIGroupNoteActivity activity;

    public GroupNoteActivityCallback(TUIGroupNoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        // The success data must be a GroupNoteBean or null; any other type throws here.
        GroupNoteBean groupNoteBean = (GroupNoteBean) data;
        if (groupNoteBean != null) {
            // The note is stored first, so the presenter already holds it when the content layout
            // receives it.
            activity.presenter.setGroupNote(groupNoteBean);
            activity.contentLayout.setPresenter(activity.presenter);
        } else {
            // Null data is logged, and the content layout is not given the presenter.
            IMLog.e(GroupNoteMessageParser.buildLogTag("TUIGroupNoteActivity"),
                        "convert to group note error");
        }
    }

    @Override
    public void onError(String module, int errCode, String errMsg) {
        String errInfo = "convert to group note error:" + errCode + ", msg:" + errMsg;
        IMLog.e(GroupNoteMessageParser.buildLogTag("TUIGroupNoteActivity"), errInfo);
    }
}
