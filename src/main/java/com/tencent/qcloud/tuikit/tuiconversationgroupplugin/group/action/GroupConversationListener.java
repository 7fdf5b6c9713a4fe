/*
 * Handles events from the group's conversation list: changes, taps and long presses. A tap opens
 * either the folded-conversation page or the chat. A long press rebuilds the fragment's menu,
 * appends entries from TUICore extensions, sorts them by weight, adjusts the pin label and shows
 * the result in a PopupWindow next to the item. The popup, adapter, list view and selected id it
 * creates are stored on the fragment, where PopMenuItemClickListener and PopupDismissListener use
 * them.
 */
package com.tencent.qcloud.tuikit.tuiconversationgroupplugin.group.action;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.interfaces.TUIExtensionInfo;
import com.tencent.qcloud.tuicore.util.ScreenUtil;
import com.tencent.qcloud.tuikit.timcommon.component.action.PopDialogAdapter;
import com.tencent.qcloud.tuikit.timcommon.component.action.PopMenuAction;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.interfaces.OnConversationAdapterListener;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.page.TUIFoldedConversationActivity;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.util.TUIConversationUtils;
import com.tencent.qcloud.tuikit.tuiconversation.commonutil.ConversationUtils;
import com.tencent.qcloud.tuikit.tuiconversationgroupplugin.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class GroupConversationListener implements OnConversationAdapterListener {
    public final ConversationGroupFragment fragment;

    public GroupConversationListener(ConversationGroupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConversationChanged(List<ConversationInfo> dataSource) {
        if (dataSource == null) {
            return;
        }
        ConversationInfo conversationInfo = dataSource.get(0);
        if (conversationInfo == null) {
            return;
        }
        if (!TextUtils.isEmpty(fragment.selectedConversationId)
                && (fragment.selectedConversationId.equals(conversationInfo.getConversationId()))) {
            if (fragment.popupWindow != null) {
                fragment.popupWindow.dismiss();
            }
        }
    }

    @Override
    public void onItemClick(View view, int position, ConversationInfo conversationInfo) {
        // Before the folded-conversation activity starts, a folded item has its unread state
        // cleared.
        if (conversationInfo.isMarkFold()) {
            fragment.groupLayout.clearUnreadStatusOfFoldItem();
            fragment.startActivity(new Intent(fragment.getActivity(), TUIFoldedConversationActivity.class));
        } else {
            TUIConversationUtils.startChatActivity(conversationInfo);
        }
    }

    @Override
    public void onItemLongClick(View view, ConversationInfo conversationInfo) {
        // initPopMenuAction must run first because it clears popMenuActions. Otherwise the
        // extension entries added below would repeat on every press.
        fragment.initPopMenuAction(conversationInfo);
        List<PopMenuAction> data = fragment.popMenuActions;
        List<PopMenuAction> actions = new ArrayList<>();
        HashMap<String, Object> param = new HashMap<>();
        param.put("context", fragment.getContext());
        param.put("keyConversationInfo", conversationInfo);
        // Extensions receive the context and the conversation under fixed keys. Entries with empty
        // text are skipped.
        List<TUIExtensionInfo> extensionList = TUICore.getExtensionList(
                "ConversationGroupPopMenuExtensionClassicID", param);
        for (TUIExtensionInfo info : extensionList) {
            String text = info.getText();
            if (TextUtils.isEmpty(text)) {
                continue;
            }
            PopMenuAction action = new PopMenuAction();
            action.setActionClickListener(new ExtensionActionClickListener(fragment, info));
            action.setWeight(info.getWeight());
            action.setActionName(text);
            actions.add(action);
        }
        data.addAll(actions);
        // Sorts by descending weight. Example: read state 900, hide 800 and remove 700, plus an
        // extension of weight 750, which lands between hide and remove.
        Collections.sort(fragment.popMenuActions, new PopMenuWeightComparator(fragment));
        LayoutInflater inflater = LayoutInflater.from(fragment.getActivity());
        View contentView = inflater.inflate(R.layout.conversation_group_pop_menu_layout, null);
        fragment.listView = contentView.findViewById(R.id.pop_menu_list);
        fragment.listView.setOnItemClickListener(new PopMenuItemClickListener(fragment, conversationInfo));
        // Switches between the pin and unpin labels according to isTop. Only an entry whose name
        // equals one of these two strings is renamed.
        for (int i = 0; i < fragment.popMenuActions.size(); ++i) {
            PopMenuAction action = fragment.popMenuActions.get(i);
            if (conversationInfo.isTop()) {
                if (action.getActionName()
                        .equals(fragment.getResources().getString(R.string.conversation_group_chat_top))) {
                    action.setActionName(fragment.getResources().getString(R.string.conversation_group_quit_chat_top));
                }
            } else {
                if (action.getActionName()
                        .equals(fragment.getResources().getString(R.string.conversation_group_quit_chat_top))) {
                    action.setActionName(fragment.getResources().getString(R.string.conversation_group_chat_top));
                }
            }
        }
        fragment.popDialogAdapter = new PopDialogAdapter();
        fragment.listView.setAdapter(fragment.popDialogAdapter);
        fragment.popDialogAdapter.setDataSource(fragment.popMenuActions);
        fragment.popupWindow = new PopupWindow(contentView, RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The background drawable is set together with outside-touchable, so a tap outside the
        // popup closes it.
        fragment.popupWindow.setBackgroundDrawable(new ColorDrawable());
        fragment.popupWindow.setOutsideTouchable(true);
        // The width is measured from the list content instead of being left at WRAP_CONTENT.
        int popWidth = ConversationUtils.getListUnspecifiedWidth(fragment.popDialogAdapter, fragment.listView);
        fragment.popupWindow.setWidth(popWidth);
        // Recorded so onConversationChanged can match this conversation. PopupDismissListener
        // clears it again.
        fragment.selectedConversationId = conversationInfo.getConversationId();
        fragment.popupWindow.setOnDismissListener(new PopupDismissListener(fragment));
        // The popup is shifted right by half the item width and up by a third of its height.
        // yHeight estimates three 45dp rows. Example at 3x density with an item 200px high at y
        // 900: yOffset is -66 and yHeight is 405. If -66+405+900+200 = 1439 exceeds the layout
        // bottom, the popup opens 405px higher, above the item.
        int xOffset = view.getWidth() / 2;
        int yOffset = -view.getHeight() / 3;
        int yHeight = ScreenUtil.dip2px(45) * 3;
        if (yOffset + yHeight + view.getY() + view.getHeight() > fragment.groupLayout.getBottom()) {
            fragment.popupWindow.showAsDropDown(view, xOffset, yOffset - yHeight,
                    Gravity.START | Gravity.TOP);
        } else {
            fragment.popupWindow.showAsDropDown(view, xOffset, yOffset, Gravity.START | Gravity.TOP);
        }
    }
}
