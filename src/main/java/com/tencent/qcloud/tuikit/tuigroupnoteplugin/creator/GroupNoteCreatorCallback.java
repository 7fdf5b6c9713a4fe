/*
 * Receives the loaded note for the creator activity. It stores any note in the presenter and
 * builds the view; on error it logs, shows the message and closes the activity.
 */
package com.tencent.qcloud.tuikit.tuigroupnoteplugin.creator;

import com.tencent.imsdk.common.IMLog;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuigroupnoteplugin.bean.GroupNoteBean;
import com.tencent.qcloud.tuikit.tuigroupnoteplugin.classicui.page.TUIGroupNoteCreatorActivity;
import com.tencent.qcloud.tuikit.tuigroupnoteplugin.core.message.parser.GroupNoteMessageParser;

public class GroupNoteCreatorCallback extends IUIKitCallback {
    public final TUIGroupNoteCreatorActivity activity;

    public GroupNoteCreatorCallback(TUIGroupNoteCreatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        GroupNoteBean groupNoteBean = (GroupNoteBean) data;

        // A null result still reaches initView, so the view is built from whatever note the
        // presenter already holds.
        if (groupNoteBean != null) {
            activity.presenter.setGroupNote(groupNoteBean);
        }

        activity.initView();
    }

    @Override
    public void onError(String module, int errCode, String errMsg) {
        String errInfo = "convert to group note error:" + errCode + ", msg:" + errMsg;
        IMLog.e(GroupNoteMessageParser.buildLogTag("TUIGroupNoteCreatorActivity"), errInfo);
        ToastUtil.toastShortMessage(errMsg);
        // A failed load closes the creator, so the user never sees an unloaded form.
        activity.finish();
    }
}
