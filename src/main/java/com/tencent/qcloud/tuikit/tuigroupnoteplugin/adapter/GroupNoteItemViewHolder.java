/*
 * Holds the views of one editable note item row (index, edit field, copy button), plus the
 * adapter, presenter and text watcher that binding code assigns. It lets the current watcher be
 * detached before rebinding and recolors the copy button from the presenter's add-item permission.
 */
package com.tencent.qcloud.tuikit.tuigroupnoteplugin.adapter;

import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuicore.TUIThemeManager;
import com.tencent.qcloud.tuikit.tuigroupnoteplugin.R;
import com.tencent.qcloud.tuikit.tuigroupnoteplugin.presenter.GroupNotePresenter;

public class GroupNoteItemViewHolder extends RecyclerView.ViewHolder {
    public View                 itemView;
    public TextView             indexView;
    public EditText             contentEdit;
    public Button               copyButton;
    /**
     * Set from outside after construction; the constructor leaves it null.
     */
    public GroupNoteListAdapter adapter;
    /**
     * Set from outside after construction; until then refreshCopyButton does nothing and the
     * submit listener ignores clicks.
     */
    public GroupNotePresenter   presenter;
    /**
     * The watcher currently attached for the bound item; a null value means there is nothing to
     * remove.
     */
    public TextWatcher          textWatcher;

    public GroupNoteItemViewHolder(@NonNull View itemView) {
        super(itemView);
        this.itemView = itemView;

        indexView = itemView.findViewById(R.id.tv_group_note_item_index);
        contentEdit = this.itemView.findViewById(R.id.et_group_note_item);
        copyButton = this.itemView.findViewById(R.id.btn_group_note_item_copy_one);
    }

    /**
     * Detaches the watcher of the item this row was bound to before, so that text set for another
     * item is not recorded as an edit of it.
     */
    public final void removeTextWatcher() {
        if (textWatcher != null) {
            contentEdit.removeTextChangedListener(textWatcher);
        }
    }

    /**
     * Recolors the copy button from the presenter's add-item permission; it changes only the
     * color, not whether the button responds to clicks.
     */
    public final void refreshCopyButton() {
        if (presenter == null) {
            return;
        }
        // The primary theme color signals that adding is possible, and the disabled color that it
        // is not.
        if (presenter.canAddItem()) {
            copyButton.setTextColor(itemView.getResources().getColor(TUIThemeManager.getAttrResId(
                    itemView.getContext(), com.tencent.qcloud.tuicore.R.attr.core_primary_color)));
        } else {
            copyButton.setTextColor(itemView.getResources().getColor(
                    TUIThemeManager.getAttrResId(
                            itemView.getContext(), com.tencent.qcloud.tuicore.R.attr.core_btn_disable_color)));
        }
    }
}
