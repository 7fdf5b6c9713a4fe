/*
 * Feeds the editable group note list. It is a RecyclerView adapter that shows one row per note
 * item, plus a trailing footer row that holds the add button. The presenter pushes new lists
 * through updateItems, which replaces the list, redraws and scrolls to the end. Each content row
 * gets fresh text, focus and remove listeners on every bind, and only the logged-in user's own
 * rows stay editable. The footer's add button asks the presenter whether another submission is
 * allowed, then either adds an empty item or shows a toast. The hosting GroupNoteListLayout is
 * captured on attach and used for scrolling and for resources.
 */
package com.tencent.qcloud.tuikit.tuigroupnoteplugin.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.TUIThemeManager;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.tuigroupnoteplugin.R;
import com.tencent.qcloud.tuikit.tuigroupnoteplugin.bean.GroupNoteBean.GroupNoteItem;
import com.tencent.qcloud.tuikit.tuigroupnoteplugin.classicui.widget.GroupNoteListLayout;
import com.tencent.qcloud.tuikit.tuigroupnoteplugin.interfaces.GroupNoteListView;
import com.tencent.qcloud.tuikit.tuigroupnoteplugin.presenter.GroupNotePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 群待办Item页面adapter
 */
public class GroupNoteListAdapter extends RecyclerView.Adapter implements GroupNoteListView {
    /**
     * View types returned by getItemViewType: the footer is always the last position and every
     * other position is a content row.
     */
    private static final int VIEW_TYPE_FOOTER = 1;
    private static final int VIEW_TYPE_ITEM = 2;

    /**
     * Set from outside before rows are created; holders built while it is null get no presenter
     * and no item listener, and the footer then ignores clicks.
     */
    public GroupNotePresenter            presenter;
    public List<GroupNoteItem>           noteItems   = new ArrayList<>();
    /**
     * Assigned in onAttachedToRecyclerView; updateItems and the footer click both read it, so the
     * adapter must be attached before either runs.
     */
    public GroupNoteListLayout           listLayout;
    /**
     * Holds the most recently created footer holder; footer binds update this one rather than the
     * holder passed to onBindViewHolder.
     */
    public GroupNoteFooterHolder         footerHolder;

    @Override
    public void updateItems(List<GroupNoteItem> items) {
        // Keeps the given list itself; getItemCount treats a null list as empty.
        noteItems = items;
        notifyDataSetChanged();
        // 自动滚动到末尾
        if (listLayout.getAdapter() == null) {
            return;
        }
        // Example: with three notes the adapter count is 4, so the scroll targets position 3,
        // which is the footer.
        RecyclerView.LayoutManager layoutManager = listLayout.getLayoutManager();
        int itemCount = listLayout.getAdapter().getItemCount();
        if (layoutManager instanceof LinearLayoutManager && itemCount > 0) {
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(itemCount - 1, -999999);
        }
    }

    /**
     * A null or empty list gives 1, so the footer still shows when there are no notes; three notes
     * give 4.
     */
    @Override
    public int getItemCount() {
        // 额外在尾部增加一个Item用于展示新增按钮
        return noteItems == null || noteItems.isEmpty() ? 1 : noteItems.size() + 1;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The cast requires the RecyclerView to be a GroupNoteListLayout, otherwise it throws
        // ClassCastException.
        this.listLayout = (GroupNoteListLayout) recyclerView;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The footer icon follows presenter.canSubmit() on every bind, so a notifyDataSetChanged
        // refreshes it.
        if (getItemViewType(position) == VIEW_TYPE_FOOTER) {
            if (presenter != null) {
                footerHolder.updateAddIcon(presenter.canSubmit());
            }
            return;
        }
        GroupNoteItem item = noteItems.get(position);
        GroupNoteItemViewHolder itemViewHolder = (GroupNoteItemViewHolder) holder;
        if (item == null) {
            return;
        }
        // Rows are numbered from 1, so position 0 shows 1.
        itemViewHolder.indexView.setText(String.valueOf(position + 1));
        // Holders are recycled, so the watcher from the previous bind is removed before the new
        // item's text is set, and a new one is built for this item below.
        itemViewHolder.removeTextWatcher();
        itemViewHolder.contentEdit.setText(item.getContent());
        EditText contentEdit = itemViewHolder.contentEdit;
        // Puts the cursor after the last character of the restored text.
        contentEdit.setSelection(contentEdit.getText().toString().length());
        // 只有自己提交的条目可编辑
        if (!TextUtils.equals(item.getUserID(), TUILogin.getLoginUser())) {
            itemViewHolder.contentEdit.setEnabled(false);
        } else {
            itemViewHolder.contentEdit.setEnabled(true);
        }
        ContentTextWatcher textWatcher = new ContentTextWatcher(itemViewHolder, item);
        itemViewHolder.textWatcher = textWatcher;
        itemViewHolder.contentEdit.setOnFocusChangeListener(new ContentFocusChangeListener(itemViewHolder, textWatcher));
        itemViewHolder.removeButton.setOnClickListener(new RemoveClickListener(itemViewHolder));
        // 最后一个内容Item
        if (itemViewHolder.adapter.getItemCount() >= 2 && position == itemViewHolder.adapter.getItemCount() - 2) {
            itemViewHolder.contentEdit.postDelayed(new LastItemRunnable(itemViewHolder, item), 200L);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == VIEW_TYPE_FOOTER) {
            // Footer Item，用于展示新增按钮
            View view = inflater.inflate(R.layout.group_note_list_item_footer_layout, parent, false);
            footerHolder = new GroupNoteFooterHolder(view);
            return footerHolder;
        }

        // 群待办内容Item Holder
        View view = inflater.inflate(R.layout.group_note_list_item_layout, parent, false);
        GroupNoteItemViewHolder holder = new GroupNoteItemViewHolder(view);
        if (presenter != null) {
            holder.presenter = presenter;
            // Each content holder registers its own item listener with the presenter when it is
            // created, so the number of listeners grows with the number of holders the
            // RecyclerView builds.
            presenter.addItemListener(new GroupNoteItemViewHolderListener(holder));
        }
        holder.adapter = this;
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // 最后一个Item为Footer，Footer Item默认推到底部
        if (position == getItemCount() - 1) {
            return VIEW_TYPE_FOOTER;
        } else {
            return VIEW_TYPE_ITEM;
        }
    }

    // 群待办底部Footer Item页面，用于展示新增按钮
    public class GroupNoteFooterHolder extends RecyclerView.ViewHolder {
        public Button plusOneButton;

        public GroupNoteFooterHolder(@NonNull View itemView) {
            super(itemView);
            plusOneButton = itemView.findViewById(R.id.btn_group_note_item_plus_one);
            plusOneButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (presenter == null) {
                        return;
                    }

                    // The checks run in order. An allowed submit adds an empty item; otherwise a
                    // stopped note and then an already used one-time submission each show their
                    // own toast; if none of these holds, the click does nothing.
                    if (presenter.canSubmit()) {
                        presenter.addItem("");
                    } else if (presenter.isStopped()) {
                        ToastUtil.toastShortMessage(listLayout.getResources().getString(R.string.group_note_has_stopped));
                    } else if (presenter.hasSubmittedOnce()) {
                        ToastUtil.toastShortMessage(listLayout.getResources().getString(R.string.group_note_allow_submit_once));
                    }
                }
            });
        }

        /**
         * Picks the enabled or disabled add icon from the current theme's attributes.
         */
        public void updateAddIcon(boolean isEnable) {
            if (isEnable) {
                plusOneButton.setBackgroundResource(TUIThemeManager.getAttrResId(itemView.getContext(), R.attr.group_note_item_add_icon));
            } else {
                plusOneButton.setBackgroundResource(TUIThemeManager.getAttrResId(itemView.getContext(), R.attr.group_note_item_add_disable_icon));
            }
        }
    }
}
