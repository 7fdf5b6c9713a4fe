/*
 * Shows the names of hidden conversation groups in a RecyclerView, one row per name. Each row has
 * a display icon that moves the tapped group back to the displayed list. The icon's visibility
 * depends on editMode. Taps go to the listener, which is cast to the settings activity's handler
 * and used to edit that activity's hidden and displayed name lists and refresh both of their
 * adapters. Row positions from groupNames are used as indexes into the activity's
 * hiddenGroupNames, so the two lists need the same order.
 */
package com.tencent.qcloud.tuikit.tuiconversationgroupplugin.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.tuiconversationgroupplugin.R;
import com.tencent.qcloud.tuikit.tuiconversationgroupplugin.classicui.page.ConversationGroupSettingActivity.ConversationGroupSettingHandler;

import java.util.ArrayList;
import java.util.List;

// 隐藏会话适配器，适配器继承RecyclerView.Adapter，并重写了Adapter中的方法
public class ConversationGroupHideAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Checked in onBindViewHolder against the group-edit mode value; with this default the display
     * icon is hidden.
     */
    public String editMode = "conversationAdapterEditNull"; // 编辑模式为空
    /**
     * Names rendered as rows; getItemCount treats a null list as zero rows.
     */
    public List<String> groupNames = new ArrayList(); // 分组名称列表为空
    /**
     * Must be the activity's ConversationGroupSettingHandler, because the click handler casts it
     * to that type; while it is null, taps do nothing.
     */
    public GroupHideListener listener; // 分组隐藏监听器

    @Override
    public int getItemCount() {
        List<String> list = this.groupNames;
        if (list == null) {
            return 0; // 如果分组名称列表为空，返回0
        }
        return list.size(); // 否则返回分组名称列表的大小
    }

    // 创建 ViewHolder
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // 使用 LayoutInflater 加载布局文件
        View inflate = LayoutInflater.from(viewGroup.getContext())
            .inflate(R.layout.conversation_group_setting_hide_item_layout, viewGroup, false);
        return new GroupHideViewHolder(inflate); // 创建 ViewHolder
    }

    // 绑定 ViewHolder
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        GroupHideViewHolder groupHideViewHolder = (GroupHideViewHolder) viewHolder;
        groupHideViewHolder.nameText.setText(this.groupNames.get(position));
        if (this.editMode == "conversationAdapterEditGroup") {
            groupHideViewHolder.displayIcon.setVisibility(View.VISIBLE); // 显示图标
        } else {
            groupHideViewHolder.displayIcon.setVisibility(View.GONE); // 隐藏图标
        }
        // 设置点击事件
        groupHideViewHolder.displayIcon.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                GroupHideListener groupHideListener = ConversationGroupHideAdapter.this.listener;
                if (groupHideListener != null) {
                    // This is the position captured when the row was bound. The bounds check below
                    // skips it if the hidden list has since shrunk, for example position 2 when
                    // only two names remain.
                    int i = position; // 点击的隐藏分组位置
                    ConversationGroupSettingHandler conversationGroupSettingHandler = (ConversationGroupSettingHandler) groupHideListener;
                    if (i >= 0 && i < conversationGroupSettingHandler.activity.hiddenGroupNames.size()) {
                        // 如果选择的分组不在显示列表中，则添加到显示列表中
                        String str = conversationGroupSettingHandler.activity.hiddenGroupNames.get(i);
                        // The contains check only stops the name from appearing twice in the
                        // displayed list; the name is removed from the hidden list in either case.
                        if (!conversationGroupSettingHandler.activity.displayedGroupNames.contains(str)) {
                            conversationGroupSettingHandler.activity.displayedGroupNames.add(str);
                            conversationGroupSettingHandler.activity.displayedGroupAdapter.notifyDataSetChanged();
                        }
                        // Removing by int index deletes exactly the tapped row, even if the hidden
                        // list holds the same name more than once.
                        conversationGroupSettingHandler.activity.hiddenGroupNames.remove(i);
                        conversationGroupSettingHandler.activity.hiddenGroupAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    // ViewHolder 内部类
    public class GroupHideViewHolder extends RecyclerView.ViewHolder {
        /**
         * Tappable control that moves the group out of the hidden list; its visibility follows
         * editMode.
         */
        public TextView displayIcon;
        public TextView nameText;

        public GroupHideViewHolder(View view) {
            super(view);
            this.nameText = (TextView) view.findViewById(R.id.name_text);
            this.displayIcon = (TextView) view.findViewById(R.id.display_icon);
        }
    }

    /**
     * Declares no methods; the adapter casts it to the concrete handler to reach the activity's
     * lists.
     */
    public interface GroupHideListener {
    }
}
