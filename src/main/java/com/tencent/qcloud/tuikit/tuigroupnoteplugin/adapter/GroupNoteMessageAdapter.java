/*
 * Supplies the read-only list of group note items shown inside a chat bubble. It is a RecyclerView
 * adapter whose rows are GroupNoteMessageViewHolder instances, each binding itself from one item.
 * Callers replace the list through updateItems, which triggers a full redraw.
 */
package com.tencent.qcloud.tuikit.tuigroupnoteplugin.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.tuigroupnoteplugin.R;
import com.tencent.qcloud.tuikit.tuigroupnoteplugin.bean.GroupNoteBean.GroupNoteItem;
import com.tencent.qcloud.tuikit.tuigroupnoteplugin.interfaces.GroupNoteListView;
import com.tencent.qcloud.tuikit.tuigroupnoteplugin.presenter.GroupNotePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 群待办聊天页面气泡全部展示Item列表Adapter
 */
public class GroupNoteMessageAdapter extends RecyclerView.Adapter implements GroupNoteListView {
    public GroupNotePresenter            presenter;
    public List<GroupNoteItem>           noteItems   = new ArrayList<>();

    @Override
    public void updateItems(List<GroupNoteItem> items) {
        // Stores the given list as it is; a null list would make getItemCount throw, so callers
        // must pass a list.
        noteItems = items;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GroupNoteItem item = noteItems.get(position);
        GroupNoteMessageViewHolder chatViewHolder = (GroupNoteMessageViewHolder) holder;
        chatViewHolder.bindItem(item);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // 群待办内容Item Holder
        View view = inflater.inflate(R.layout.group_note_message_list_item_layout, parent, false);
        GroupNoteMessageViewHolder holder = new GroupNoteMessageViewHolder(view);
        holder.adapter = this;
        return holder;
    }

    @Override
    public int getItemCount() {
        // There is no footer row here, so the count equals the number of items.
        return noteItems.size();
    }
}
