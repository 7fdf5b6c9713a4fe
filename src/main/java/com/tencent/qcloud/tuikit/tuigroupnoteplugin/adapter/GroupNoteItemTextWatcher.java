/*
 * Tracks edits to one note item by keeping the presenter's modifiedItems map in sync with the edit
 * field. Entries are keyed by the item's whole key, and the original item is only read, never
 * changed.
 */
package com.tencent.qcloud.tuikit.tuigroupnoteplugin.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.tencent.qcloud.tuikit.tuigroupnoteplugin.bean.GroupNoteBean;
import com.tencent.qcloud.tuikit.tuigroupnoteplugin.presenter.GroupNotePresenter;

public class GroupNoteItemTextWatcher implements TextWatcher {
    /**
     * The row whose presenter holds the shared modifiedItems map.
     */
    public final GroupNoteItemViewHolder     holder;
    /**
     * The unedited item that typed text is compared against.
     */
    public final GroupNoteBean.GroupNoteItem item;

    public GroupNoteItemTextWatcher(GroupNoteItemViewHolder holder, GroupNoteBean.GroupNoteItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The holder's presenter must be set before the first text change, since it is used
        // without a null check.
        GroupNotePresenter presenter = holder.presenter;
        String content = s.toString();
        // Only items whose text differs from the original content are kept as modified
        GroupNoteBean.GroupNoteItem modifiedItem = presenter.modifiedItems.get(item.getWholeKey());
        // If the text typed is "ab" over an original "a", an entry with "ab" is stored. Typing
        // back to "a" removes it, so reverting an edit leaves no pending change.
        if (modifiedItem != null) {
            if (TextUtils.equals(item.getContent(), content)) {
                presenter.modifiedItems.remove(item.getWholeKey());
            } else {
                modifiedItem.setContent(content);
            }
        } else if (!TextUtils.equals(item.getContent(), content)) {
            // A new object is built so the original item keeps its content; userID, timestamp and
            // sequence are copied so the pending change still identifies the same item.
            GroupNoteBean.GroupNoteItem newItem = new GroupNoteBean.GroupNoteItem();
            newItem.setUserID(item.getUserID());
            newItem.setTimestamp(item.getTimestamp());
            newItem.setSequence(item.getSequence());
            newItem.setContent(content);
            presenter.modifiedItems.put(item.getWholeKey(), newItem);
        }
    }
}
