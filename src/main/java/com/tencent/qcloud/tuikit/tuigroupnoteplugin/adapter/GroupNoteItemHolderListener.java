/*
 * Keeps one item row's copy button color in step with the note's publish state.
 */
package com.tencent.qcloud.tuikit.tuigroupnoteplugin.adapter;

import com.tencent.qcloud.tuikit.tuigroupnoteplugin.interfaces.GroupNoteLayoutListener;

public class GroupNoteItemHolderListener extends GroupNoteLayoutListener {
    public final GroupNoteItemViewHolder holder;

    public GroupNoteItemHolderListener(GroupNoteItemViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onPublishChanged(boolean isPublish) {
        // The button color is recomputed from the presenter, not from isPublish.
        holder.refreshCopyButton();
    }
}
