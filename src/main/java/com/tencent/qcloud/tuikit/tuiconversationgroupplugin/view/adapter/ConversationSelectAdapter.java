/*
 * Lists conversations in a RecyclerView, each row with an icon, a title and a front icon, and
 * keeps the add-conversation-group page in step with group membership changes. These changes
 * arrive through ConversationAdapterListener. When conversations are added to or removed from the
 * group whose name matches the text in the activity's group-name field, the adapter edits the
 * activity's groupConversations and ID collections and asks the activity to refresh. The listener
 * field must be the activity's ConversationSelectHandler, because the callbacks cast it. Item,
 * loading and group create, rename and delete callbacks have empty bodies.
 */
package com.tencent.qcloud.tuikit.tuiconversationgroupplugin.view.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.widget.ConversationIconView;
import com.tencent.qcloud.tuikit.tuiconversationgroupplugin.R;
import com.tencent.qcloud.tuikit.tuiconversationgroupplugin.classicui.page.AddConversationGroupActivity.ConversationSelectHandler;
import com.tencent.qcloud.tuikit.tuiconversationgroupplugin.interfaces.ConversationAdapterListener;
import com.tencent.qcloud.tuikit.tuiconversationgroupplugin.interfaces.ConversationListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

// 会话选择页面适配器，实现ConversationAdapterListener
public class ConversationSelectAdapter extends RecyclerView.Adapter implements ConversationAdapterListener {
    /**
     * Backing list for the rows, read directly by getItemCount and onBindViewHolder, so it must
     * not be null.
     */
    public List<ConversationInfo> conversations = new ArrayList<>();
    /**
     * Receives membership events; it is cast to ConversationSelectHandler, and while it is null
     * the add and remove callbacks do nothing.
     */
    public ConversationListener listener;
    public ConversationSelectListener selectListener;

    @Override
    public void onGroupCreated(String str, List<ConversationInfo> list) {
    }

    @Override
    public void onGroupRenamed(String str, String str2) {
    }

    @Override
    public int getItemCount() {
        return this.conversations.size();
    }

    @Override
    public void onDataSourceChanged(List<ConversationInfo> list) {
    }

    @Override
    public void onItemChanged(int i) {
    }

    @Override
    public void onItemInserted(int i) {
    }

    @Override
    public void onItemRangeChanged(int i, int i2) {
    }

    @Override
    public void onItemRemoved(int i) {
    }

    @Override
    public void onLoadingStateChanged(boolean z) {
    }

    @Override
    public void onViewNeedRefresh() {
    }

    @Override
    public void onGroupDeleted(String str) {
    }

    @Override
    public ConversationInfo getItem(int i) {
        return null;
    }

    // 创建ViewHolder
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext())
            .inflate(R.layout.conversation_group_setting_content_item_layout, viewGroup, false); // 加载会话项布局
        return new ConversationViewHolder(inflate);
    }

    // 绑定ViewHolder
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        final ConversationInfo conversationInfo;
        final ConversationViewHolder conversationViewHolder = (ConversationViewHolder) viewHolder;
        conversationInfo = this.conversations.get(i); // 获取会话信息
        conversationViewHolder.frontIcon.setVisibility(View.VISIBLE);
        conversationViewHolder.conversationIcon.setVisibility(View.VISIBLE);
        conversationViewHolder.conversationIcon.setConversation(conversationInfo); // 设置会话图标
        String title = conversationInfo.getTitle();
        conversationViewHolder.title.setText(title); // 设置会话标题
        // The click listener is given this adapter and the bind-time index i, so it identifies the
        // row by position rather than by ConversationInfo.
        conversationViewHolder.frontIcon.setOnClickListener(new ConversationItemClickListener(this, i)); // 设置点击监听器
    }

    // 会话变更时的回调
    @Override
    public void onConversationChanged(List<ConversationInfo> list) {
        if (!list.isEmpty()) { // 如果列表不为空
            ConversationListener conversationListener = this.listener; // 会话监听器
            if (conversationListener != null) {
                ConversationSelectHandler conversationSelectHandler = (ConversationSelectHandler) conversationListener;
            }
        }
    }

    // 会话移除时的回调
    @Override
    public void onConversationsRemoved(String str, List<ConversationInfo> list) {
        // list must be non-null because isEmpty is called on it directly; an empty list returns
        // without touching the activity.
        if (!list.isEmpty()) { // 如果列表不为空
            ConversationListener conversationListener = this.listener; // 会话监听器
            if (conversationListener != null) {
                ConversationSelectHandler conversationSelectHandler = (ConversationSelectHandler) conversationListener;
                String charSequence = conversationSelectHandler.activity.groupNameEditText.getText().toString(); // 获取输入的分组名
                // Only events for the group currently typed in the edit field apply. With the
                // field empty, for example before a new group is named, nothing changes even if
                // str is also empty.
                if (!charSequence.isEmpty() && charSequence.equals(str)) { // 如果文本不为空并且等于分组名
                    for (ConversationInfo conversationInfo : list) { // 遍历列表中的每个元素
                        String conversationId = conversationInfo.getConversationId(); // 获取会话 ID
                        // The conversation ID is dropped from both the selected and the initial ID
                        // collections, and the object is dropped from groupConversations, so all
                        // three stop holding this conversation.
                        conversationSelectHandler.activity.selectedConversationIds.remove(conversationId); // 将会话 ID 从 selectedConversationIds 中移除
                        conversationSelectHandler.activity.initialConversationIds.remove(conversationId); // 将会话 ID 从 initialConversationIds 中移除
                        conversationSelectHandler.activity.groupConversations.remove(conversationInfo); // 将该元素从 groupConversations 中移除
                    }
                    // One refresh runs after the whole batch instead of one per item.
                    conversationSelectHandler.activity.refreshConversationList();
                }
            }
        }
    }

    // 会话新增时的回调
    @Override
    public void onConversationsAdded(String str, List<ConversationInfo> list) {
        if (!list.isEmpty()) { // 如果列表不为空
            ConversationListener conversationListener = this.listener; // 会话监听器
            if (conversationListener != null) {
                ConversationSelectHandler conversationSelectHandler = (ConversationSelectHandler) conversationListener;
                String charSequence = conversationSelectHandler.activity.groupNameEditText.getText().toString(); // 获取输入的分组名
                if (!charSequence.isEmpty() && charSequence.equals(str)) { // 如果文本不为空并且等于分组名
                    for (ConversationInfo conversationInfo : list) { // 遍历列表中的每个元素
                        boolean z = false;
                        // Presence is decided by conversation ID through TextUtils.equals, not by
                        // ConversationInfo equality. For example, adding A and B while A is
                        // already listed appends only B.
                        Iterator<ConversationInfo> it = conversationSelectHandler.activity.groupConversations.iterator(); // 获取 groupConversations 的迭代器
                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            }
                            ConversationInfo conversationInfo2 = it.next();
                            if (TextUtils.equals(conversationInfo2.getConversationId(), conversationInfo.getConversationId())) {
                                z = true; // 如果存在相同的会话，设置标志为 true
                                break;
                            }
                        }
                        if (!z) { // 如果标志为 false
                            // A newly appended entry is part of the search for later items in the
                            // same batch, so an ID repeated within list is added only once.
                            conversationSelectHandler.activity.groupConversations.add(conversationInfo); // 将元素添加到 groupConversations 中
                        }
                    }
                    // The page is refreshed once after every new conversation has been merged in.
                    conversationSelectHandler.activity.refreshConversationList();
                }
            }
        }
    }

    // 会话选择界面回调接口
    public interface ConversationSelectListener {

    }

    // 会话ViewHolder
    public class ConversationViewHolder extends RecyclerView.ViewHolder {
        /**
         * Shows the avatar of the bound conversation through setConversation.
         */
        public ConversationIconView conversationIcon;
        /**
         * Tap target for the row; onBindViewHolder makes it visible and attaches the item click
         * listener.
         */
        public ImageView frontIcon;
        public TextView title;

        public ConversationViewHolder(@NonNull View view) {
            super(view);
            // These view IDs come from conversation_group_setting_content_item_layout, which
            // onCreateViewHolder inflates.
            this.title = (TextView) view.findViewById(R.id.name);
            this.frontIcon = (ImageView) view.findViewById(R.id.front_icon);
            this.conversationIcon = (ConversationIconView) view.findViewById(R.id.conversation_icon);
        }
    }
}
