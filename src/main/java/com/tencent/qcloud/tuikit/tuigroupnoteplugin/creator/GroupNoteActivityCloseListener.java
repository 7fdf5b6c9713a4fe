/*
 * Handles the note activity's close button by saving the presenter's note and finishing the
 * activity only when the update succeeds. If the update fails, the activity stays open and shows
 * an error.
 */
package com.tencent.qcloud.tuikit.tuigroupnoteplugin.creator;

import android.view.View;

import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuigroupnoteplugin.classicui.page.TUIGroupNoteActivity;
import com.tencent.qcloud.tuikit.tuigroupnoteplugin.core.message.parser.GroupNoteMessageParser;

public class GroupNoteActivityCloseListener implements View.OnClickListener {
    public final TUIGroupNoteActivity activity;

    public GroupNoteActivityCloseListener(TUIGroupNoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.presenter.updateGroupNote(new IUIKitCallback() {
            @Override
            public void onSuccess(Object data) {
                activity.finish();
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                // Error code -2 shows the parser's dedicated error tip, and any other code shows
                // the callback's message as a toast.
                if (errCode == -2) {
                    GroupNoteMessageParser.showErrorTip(activity);
                } else {
                    ToastUtil.toastShortMessage(errMsg);
                }
            }
        });
    }
}
