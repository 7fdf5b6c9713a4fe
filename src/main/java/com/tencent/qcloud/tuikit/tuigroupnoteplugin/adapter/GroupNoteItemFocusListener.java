package com.tencent.qcloud.tuikit.tuigroupnoteplugin.adapter;

import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.tencent.qcloud.tuicore.R;

/**
 * The focus listener changes the color of the item text in the edit status and non-edit
 * status and adds or removes the TextWatcher for the item.
 * */
public class GroupNoteItemFocusListener implements View.OnFocusChangeListener {

    public final GroupNoteItemViewHolder holder;
    public final TextWatcher watcher;

    public GroupNoteItemFocusListener(GroupNoteItemViewHolder holder, TextWatcher watcher) {
        this.holder = holder;
        this.watcher = watcher;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            EditText contentEdit = holder.contentEdit;
            contentEdit.setTextColor(contentEdit.getResources().getColor(R.color.black));
            // The watcher is attached only while the field has focus, so text set on an unfocused
            // field is never recorded as an edit.
            holder.contentEdit.addTextChangedListener(watcher);
        } else {
            EditText contentEdit = holder.contentEdit;
            contentEdit.setTextColor(contentEdit.getResources()
                    .getColor(com.tencent.qcloud.tuikit.tuigroupnoteplugin.R.color.group_note_item_text_color));
            // Removing on blur pairs with adding on focus. Without it, each refocus would add the
            // same watcher again.
            holder.contentEdit.removeTextChangedListener(watcher);
        }
    }
}
