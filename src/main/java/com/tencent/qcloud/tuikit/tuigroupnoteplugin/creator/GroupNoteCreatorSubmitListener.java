/*
 * Handles the creator's submit button. When the presenter already has a message, it updates that
 * note and skips validation. Otherwise it checks the deadline, the number of modified items and
 * the title or description in that order, then hands creation to CreateGroupNoteCallback through
 * checkFeature. Every outcome goes through one callback that finishes the activity on success and
 * shows an error on failure.
 */
package com.tencent.qcloud.tuikit.tuigroupnoteplugin.creator;

import android.text.TextUtils;
import android.view.View;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuigroupnoteplugin.R;
import com.tencent.qcloud.tuikit.tuigroupnoteplugin.classicui.page.TUIGroupNoteCreatorActivity;
import com.tencent.qcloud.tuikit.tuigroupnoteplugin.presenter.CreateGroupNoteCallback;
import com.tencent.qcloud.tuikit.tuigroupnoteplugin.presenter.GroupNotePresenter;
import com.tencent.qcloud.tuikit.tuigroupnoteplugin.core.message.parser.GroupNoteMessageParser;

public class GroupNoteCreatorSubmitListener implements View.OnClickListener {
    public final TUIGroupNoteCreatorActivity activity;

    public GroupNoteCreatorSubmitListener(TUIGroupNoteCreatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        GroupNotePresenter presenter = activity.presenter;

        // One callback serves the validation errors, the update and the creation path, so success
        // always finishes the activity.
        IUIKitCallback callback = new IUIKitCallback() {
            @Override
            public void onSuccess(Object data) {
                activity.finish();
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                if (errCode == -2) {
                    // Code -2 shows the dedicated tip; the -1 validation errors below fall to the
                    // toast with their message.
                    GroupNoteMessageParser.showErrorTip(activity);
                } else {
                    ToastUtil.toastShortMessage(errMsg);
                }
            }
        };
        // An existing note is updated, otherwise a new one is created after validation
        if (presenter.groupNoteData.message != null) {
            // Updates skip every validation below, including the deadline and item count checks.
            presenter.updateGroupNote(callback);
            return;
        }

        // A deadline of 0 or less means none is set and skips the check; with a server time of 100
        // s, a deadline of 99000 ms fails and 101000 ms passes.
        if (presenter.settings.getDeadline() > 0 && V2TIMManager.getInstance().getServerTime() * 1000 > presenter.settings.getDeadline()) {
            GroupNoteMessageParser.callbackOnError(callback, -1, TUILogin.getAppContext().getResources().getString(R.string.group_note_deadline_must_be_later));
            return;
        }
        // The limit counts modified items: 19 pass, and 20 or more are rejected.
        if (presenter.modifiedItems.size() > 19) {
            GroupNoteMessageParser.callbackOnError(callback, -1, TUILogin.getAppContext().getResources().getString(R.string.group_note_item_exceeded_max_count));
            return;
        }
        // Either a title or a description is enough; only a note with both empty is refused.
        if (TextUtils.isEmpty(presenter.groupNoteData.groupNoteBean.getTitle()) && TextUtils.isEmpty(presenter.groupNoteData.groupNoteBean.getDescription())) {
            GroupNoteMessageParser.callbackOnError(callback, -1, TUILogin.getAppContext().getResources().getString(R.string.group_note_title_cannot_be_empty));
            return;
        }
        // Creation only continues through this feature check, with the presenter and the same
        // callback handed on to CreateGroupNoteCallback.
        GroupNoteMessageParser.checkFeature(8192L, new CreateGroupNoteCallback(presenter, callback));
    }
}
