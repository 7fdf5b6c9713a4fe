/*
 * Only logs the outcome of sending a group-note notify message, under the GroupNotePresenter tag.
 * Success writes a debug line, and failure writes an error line with the code and text. No result
 * is passed back to the presenter.
 */
package com.tencent.qcloud.tuikit.tuigroupnoteplugin.presenter;

import com.tencent.imsdk.common.IMLog;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuigroupnoteplugin.common.util.log.GroupNoteMessageParser;

public class SendNotifyMessageCallback extends IUIKitCallback {

    public SendNotifyMessageCallback(GroupNotePresenter presenter) {}

    @Override
    public void onSuccess(Object data) {
        // The cast means a result that is not a V2TIMMessage throws ClassCastException before the
        // debug line is written.
        V2TIMMessage message = (V2TIMMessage) data;
        IMLog.d(GroupNoteMessageParser.getTag("GroupNotePresenter"), "sendGroupNoteNotifyMessage success");
    }

    @Override
    public void onError(String module, int errCode, String errMsg) {
        // The error code and message are joined into one string so they appear together in a
        // single log entry.
        String str = "sendGroupNoteNotifyMessage error:" + errCode + ", msg:" + errMsg;
        IMLog.e(GroupNoteMessageParser.getTag("GroupNotePresenter"), str);
    }
}
