/*
 * Binds one read-only row of the group note shown in a chat message. A sentinel item whose content
 * is "...Expand..." is drawn as a colored expand link that opens the full list through
 * GroupNoteExpandClickListener. Ordinary items show their number and text in the normal item
 * color.
 */
package com.tencent.qcloud.tuikit.tuigroupnoteplugin.adapter;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuicore.TUIThemeManager;
import com.tencent.qcloud.tuikit.tuigroupnoteplugin.R;
import com.tencent.qcloud.tuikit.tuigroupnoteplugin.bean.GroupNoteBean;

public class GroupNoteMessageViewHolder extends RecyclerView.ViewHolder {
    public View                    itemView;
    public TextView                indexView;
    public TextView                contentView;
    /**
     * Must be set before the expand entry is clicked, because the expand listener reads its
     * presenter through this field.
     */
    public GroupNoteMessageAdapter adapter;

    public GroupNoteMessageViewHolder(@NonNull View itemView) {
        super(itemView);
        this.itemView = itemView;

        indexView = itemView.findViewById(R.id.tv_group_note_message_item_index);
        contentView = this.itemView.findViewById(R.id.tv_group_note_message_item_content);
    }

    /**
     * A null item leaves the row showing whatever it showed before.
     */
    public void bindItem(GroupNoteBean.GroupNoteItem item) {
        if (item == null) {
            return;
        }
        // The expand placeholder item and empty items show no index.
        if (TextUtils.isEmpty(item.getContent()) || TextUtils.equals(
                    item.getContent(), "...Expand...")) {
            indexView.setVisibility(View.GONE);
        } else {
            indexView.setVisibility(View.VISIBLE);
            // The index shown is the item's own display index, not its position in the adapter.
            indexView.setText(String.valueOf(item.getShowIndex()));
        }

        Resources resources = contentView.getResources();
        // The same sentinel string as the index check decides whether this row becomes the expand
        // link.
        if (TextUtils.equals(item.getContent(), "...Expand...")) {
            contentView.setText(R.string.group_note_expand);
            contentView.setTextColor(resources.getColor(TUIThemeManager.getAttrResId(
                    contentView.getContext(), com.tencent.qcloud.tuicore.R.attr.core_primary_color)));
            // The listener keeps this holder and resolves the presenter only when clicked.
            contentView.setOnClickListener(new GroupNoteExpandClickListener(this));
        } else {
            contentView.setText(item.getContent());
            contentView.setTextColor(resources.getColor(R.color.group_note_item_text_color));
            // Rows are recycled, so the click listener is cleared; otherwise a row that once
            // showed the expand entry would keep expanding the note.
            contentView.setOnClickListener(null);
        }
    }
}
