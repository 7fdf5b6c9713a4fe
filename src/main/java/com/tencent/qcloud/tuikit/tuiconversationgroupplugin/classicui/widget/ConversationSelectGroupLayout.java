/*
 * A RelativeLayout that inflates the forward_layout resource and exposes its title bar and
 * conversation list through the IConversationLayout interface. Every constructor calls initView,
 * so both child views are looked up before any caller can reach them. setPresenter then passes the
 * presenter down to the list. The conversation actions of the interface (pinning, deleting,
 * clearing messages, marking unread or hidden, and the fold handling) have empty bodies here, so
 * calling them on this layout changes nothing.
 */
package com.tencent.qcloud.tuikit.tuiconversationgroupplugin.classicui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuiconversation.R;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.interfaces.IConversationLayout;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.widget.ConversationListLayout;
import com.tencent.qcloud.tuikit.tuiconversation.presenter.ConversationPresenter;

public class ConversationSelectGroupLayout extends RelativeLayout implements IConversationLayout {
    public ConversationListLayout conversationList;
    public ConversationPresenter presenter;
    public TitleBarLayout titleBar;

    public ConversationSelectGroupLayout(Context context) {
        super(context);
        initView();
    }

    public final void initView() {
        // Inflates with this view as the root and attaches the children to it, so the findViewById
        // calls below search the inflated tree.
        RelativeLayout.inflate(getContext(), R.layout.forward_layout, this);

        titleBar = findViewById(R.id.conversation_title);
        conversationList = findViewById(R.id.conversation_list);
    }

    /**
     * Keeps the presenter in the field and hands it to the list view.
     */
    public void setPresenter(ConversationPresenter presenter) {
        this.presenter = presenter;

        // If the layout had no conversation_list child, the presenter is only stored in the field.
        if (conversationList != null) {
            conversationList.setPresenter(presenter);
        }
    }

    @Override
    public ConversationListLayout getConversationList() {
        return conversationList;
    }

    public ConversationSelectGroupLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ConversationSelectGroupLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * No-op: the parent reference is not kept.
     */
    @Override
    public void setParentLayout(Object parent) {}

    @Override
    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    @Override
    public void setConversationTop(ConversationInfo conversation, IUIKitCallback callBack) {}

    @Override
    public void deleteConversation(ConversationInfo conversation) {}

    @Override
    public void clearConversationMessage(ConversationInfo conversation) {}

    @Override
    public void markConversationUnread(ConversationInfo conversation, boolean isUnread) {}

    @Override
    public void markConversationHidden(ConversationInfo conversation) {}

    @Override
    public void clearUnreadStatusOfFoldItem() {}

    @Override
    public void hideFoldedItem(boolean isClearRemindType) {}
}
