/*
 * Relays a successful note-message send to the presenter's noteListener, together with the message
 * type given at construction and false as the third flag. onError does nothing.
 */
package com.tencent.qcloud.tuikit.tuigroupnoteplugin.presenter;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;

public class SendNoteMessageCallback extends IUIKitCallback {
    /**
     * Chosen by the caller and echoed back unchanged in onNoteMessageSent.
     */
    public final int messageType;
    public final GroupNotePresenter presenter;

    public SendNoteMessageCallback(GroupNotePresenter presenter, int messageType) {
        this.presenter = presenter;
        this.messageType = messageType;
    }

    @Override
    public void onSuccess(Object data) {
        V2TIMMessage message = (V2TIMMessage) data;
        // A null result produces no notification; a non-null one requires noteListener to be set,
        // or a NullPointerException is thrown.
        if (message != null) {
            presenter.noteListener.onNoteMessageSent(message, messageType, false);
        }
    }

    @Override
    public void onError(String module, int errCode, String errMsg) {

    }
}
