/*
 * Binds IM conversations to rows showing a name, a preview of the last message, its time and an
 * avatar. The preview and sender name come from the last message when there is one. Group
 * conversations then replace the name with the group title and supply the only avatar that gets
 * loaded. Non-group rows always show the default head icon.
 */
package plat.szxingfang.com.module_customer.adapters;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMTextElem;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;

import java.util.List;

import plat.szxingfang.com.common_lib.util.DateUtil;
import plat.szxingfang.com.common_lib.util.DeviceUtils;
import plat.szxingfang.com.common_lib.util.ImageLoader;
import plat.szxingfang.com.module_customer.R;

import text.StringUtils;

public class RushAdapter extends BaseQuickAdapter<ConversationInfo, BaseViewHolder> {
    public RushAdapter(@Nullable List<ConversationInfo> data) {
        super(R.layout.item_rush, data);
    }


    @Override
    public void convert(@NonNull BaseViewHolder helper, ConversationInfo item) {
        V2TIMTextElem v2TIMTextElem;
        V2TIMCustomElem v2TIMCustomElem;
        int type = 0;
        String conversation = "";
        String nickName = "";
        V2TIMMessage lastMessage = item.getLastMessage();
        if (lastMessage != null) {
            v2TIMTextElem = lastMessage.getTextElem();
            v2TIMCustomElem = lastMessage.getCustomElem();
            type = lastMessage.getElemType();
            // Only a text-type message with a text element shows its text, and any other message
            // with a custom element reads as the goods placeholder. Every remaining case reads as
            // the image placeholder.
            if(v2TIMTextElem != null && type == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT){
                conversation = v2TIMTextElem.getText();
            }else if(v2TIMCustomElem != null){
                conversation = "[商品]";
            }else{
                conversation = "[图片]";
            }
            nickName = lastMessage.getNickName();
        }

        String groupIcon = "";
        if(item.isGroup()){
            nickName = item.getTitle();
            groupIcon = item.getIconPath();
        }

        // The last-message time is multiplied by 1000 to give milliseconds, using a long literal
        // so the product is computed as a long, for example 1,700,000 becomes 1,700,000,000.
        String tvTimeDate = DateUtil.formatTimestamp(item.getLastMessageTime() * 1000L, "yyyy.MM.dd HH:mm:ss");
        helper.setText(R.id.tvClientName,nickName)
                .setText(R.id.tvMessage,conversation)
                .setText(R.id.tvTime,tvTimeDate);

        ImageView ivHead = helper.getView(R.id.ivHead);
        if(!StringUtils.isEmpty(groupIcon)){
            ImageLoader.loadImageOrResource(getContext(), groupIcon, plat.szxingfang.com.common_lib.R.drawable.icon_head, ivHead, DeviceUtils.dpToPx(60), DeviceUtils.dpToPx(60));
        }else{
            ivHead.setImageResource(plat.szxingfang.com.common_lib.R.drawable.icon_head);
        }


    }
}
