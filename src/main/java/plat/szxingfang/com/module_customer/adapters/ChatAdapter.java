/*
 * Binds IM conversations into rows with a name, a last-message preview, a formatted time and an
 * avatar. A text message shows its text; any other message, or one with no text element, shows
 * "[图片]". Group conversations replace the name with the conversation title and use the icon path
 * for the avatar. Other conversations always get the bundled head icon.
 */
package plat.szxingfang.com.module_customer.adapters;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMTextElem;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;

import java.util.List;

import plat.szxingfang.com.common_lib.util.DateUtil;
import plat.szxingfang.com.common_lib.util.DeviceUtils;
import plat.szxingfang.com.common_lib.util.ImageLoader;
import plat.szxingfang.com.module_customer.R;

import text.StringUtils;

public class ChatAdapter extends BaseQuickAdapter<ConversationInfo, BaseViewHolder> {

    public ChatAdapter(@Nullable List<ConversationInfo> data) {
        super(R.layout.item_chat, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, ConversationInfo item) {
        V2TIMMessage lastMsg = item.getLastMessage();
        String content = "";
        String sender = "";
        String id = "";
        // Without a last message, the preview and sender stay empty unless the group branch below
        // fills the sender.
        if (lastMsg != null) {
            // 获取消息内容
            V2TIMTextElem textElem = lastMsg.getTextElem();
            int elemType = lastMsg.getElemType();
            if (textElem != null && elemType == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
                content = textElem.getText();
            } else {
                content = "[图片]";
            }
            // 获取发送者昵称
            sender = lastMsg.getNickName();
        }
        // Only groups set id, so non-group rows never load a remote avatar and always fall to the
        // default icon.
        if (item.isGroup()) {
            sender = item.getTitle();
            id = item.getIconPath();
        }
        // 时间格式化
        String time = DateUtil.formatTimestamp(item.getLastMessageTime() * 1000L, "yyyy.MM.dd HH:mm:ss");
        holder.setText(R.id.tvClientName, sender)
                .setText(R.id.tvMessage, content)
                .setText(R.id.tvTime, time);
        ImageView ivHead = holder.getView(R.id.ivHead);
        // A non-empty icon path is loaded at 60dp square, with the head icon as fallback.
        if (!StringUtils.isEmpty(id)) {
            ImageLoader.loadImageOrResource(getContext(), id, plat.szxingfang.com.common_lib.R.drawable.icon_head, ivHead,
                    DeviceUtils.dpToPx(60.0F), DeviceUtils.dpToPx(60.0F));
        } else {
            // An empty id shows the bundled head icon directly, which also replaces any image a
            // recycled holder still shows.
            ivHead.setImageResource(plat.szxingfang.com.common_lib.R.drawable.icon_head);
        }
    }
}
