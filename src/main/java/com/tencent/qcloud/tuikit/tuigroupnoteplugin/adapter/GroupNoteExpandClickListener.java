/*
 * Handles a click on the collapsed message's expand entry. It marks the whole note as expanded and
 * hands the full item list back to the note view, so the list is rebuilt without the placeholder.
 */
package com.tencent.qcloud.tuikit.tuigroupnoteplugin.adapter;

import android.view.View;

import com.tencent.qcloud.tuikit.tuigroupnoteplugin.bean.GroupNoteBean;
import com.tencent.qcloud.tuikit.tuigroupnoteplugin.presenter.GroupNotePresenter;

import java.util.List;

/**
 * The listener processes ExpandItem click events.
 * */
public class GroupNoteExpandClickListener implements View.OnClickListener {
    public final GroupNoteMessageViewHolder holder;

    public GroupNoteExpandClickListener(GroupNoteMessageViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        GroupNotePresenter presenter = holder.adapter.presenter;

        // The holder's adapter may not have a presenter yet, in which case the click does nothing.
        if (presenter != null) {
            presenter.groupNoteData.groupNoteBean.setExpandAll(true);
            List<GroupNoteBean.GroupNoteItem> itemList = presenter.groupNoteData.groupNoteBean.getItemList();
            presenter.noteView.onItemListChanged(itemList);
        }
    }
}
