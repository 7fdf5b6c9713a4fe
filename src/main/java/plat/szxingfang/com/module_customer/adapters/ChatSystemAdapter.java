/*
 * Shows system chat messages in a list built on the item_chat_system layout, with one row per
 * bean. The list passed in becomes the adapter's data. Each bind copies the bean's creation time,
 * title and content, as given, into the row's three text views.
 */
package plat.szxingfang.com.module_customer.adapters;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import plat.szxingfang.com.common_lib.beans.ChatSystemBean;
import plat.szxingfang.com.module_customer.R;

public class ChatSystemAdapter extends BaseQuickAdapter<ChatSystemBean, BaseViewHolder> {

    public ChatSystemAdapter(@Nullable List<ChatSystemBean> data) {
        super(R.layout.item_chat_system, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ChatSystemBean item) {
        helper.setText(R.id.tvTime, item.getCreatedAt())
                .setText(R.id.tvTitle, item.getTitle())
                .setText(R.id.tvContent, item.getContent());
    }
}
