/*
 * Rejects a deadline earlier than the server clock with a toast and otherwise forwards it to the
 * creator content layout. When the publish setting changes, it asks the presenter whether items
 * can be added and passes that flag to the item list adapter's edit listener.
 */
package com.tencent.qcloud.tuikit.tuigroupnoteplugin.adapter;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.tuigroupnoteplugin.R;
import com.tencent.qcloud.tuikit.tuigroupnoteplugin.classicui.widget.GroupNoteCreatorContentLayout;
import com.tencent.qcloud.tuikit.tuigroupnoteplugin.interfaces.GroupNoteLayoutListener;

public class GroupNoteContentLayoutListener extends GroupNoteLayoutListener {
    public final GroupNoteCreatorContentLayout layout;

    public GroupNoteContentLayoutListener(GroupNoteCreatorContentLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onPublishChanged(boolean isPublish) {
        // The editable state is derived from the presenter's current state, so the isPublish
        // argument itself is not read here.
        layout.itemListView.adapter.editListener.onEditableChanged(layout.itemListView.adapter.presenter.canAddItem());
    }

    @Override
    public void onVisibilityChanged(boolean isVisible) {

    }

    @Override
    public void onDeadlineChanged(long deadline) {
        // The server time is in seconds and is scaled to milliseconds to match the deadline; with
        // a server time of 100 s the limit is 100000 ms, so a deadline of 99000 is refused and the
        // layout keeps its old value.
        if ((V2TIMManager.getInstance().getServerTime() * 1000) > deadline) {
            ToastUtil.toastShortMessage(
                    layout.getResources().getString(R.string.group_note_deadline_must_be_later));
            return;
        }
        layout.updateDeadline(deadline);
    }
}
