/*
 * Handles the per-item submit button: it adds the row's text as a new item when the presenter
 * allows it, and otherwise explains why with a toast.
 */
package com.tencent.qcloud.tuikit.tuigroupnoteplugin.adapter;

import android.view.View;

import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.tuigroupnoteplugin.R;
import com.tencent.qcloud.tuikit.tuigroupnoteplugin.presenter.GroupNotePresenter;

/**
 * The listener processes item button click events.
 * */
public class GroupNoteItemSubmitListener implements View.OnClickListener {

    public final GroupNoteItemViewHolder holder;

    public GroupNoteItemSubmitListener(GroupNoteItemViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        GroupNotePresenter presenter = holder.presenter;

        // Rows bound before a presenter exists ignore the click.
        if (presenter == null) {
            return;
        }

        // The checks run in order, so a stopped note shows the stop message even if the user has
        // also submitted; if neither reason applies, the click is silently ignored.
        if (presenter.canAddItem()) {
            // The current text of this row's edit field is submitted as the item content.
            holder.presenter.addItem(holder.contentEdit.getText().toString());
        } else if (holder.presenter.isStopped()) {
            ToastUtil.toastShortMessage(holder.itemView.getResources().getString(R.string.group_note_has_stopped));
        } else if (holder.presenter.hasSubmitted()) {
            ToastUtil.toastShortMessage(holder.itemView.getResources().getString(R.string.group_note_allow_submit_once));
        }
    }
}
