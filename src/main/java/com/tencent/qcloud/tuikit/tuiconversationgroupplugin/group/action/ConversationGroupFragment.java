/*
 * Shows one conversation group's list and builds the long-press menu for its items. onCreateView
 * reads the group name from the arguments and creates a GroupController bound to that name. It
 * gives the controller to the ConversationGroupLayout and attaches a GroupConversationListener,
 * which handles taps and calls initPopMenuAction before it shows a popup. The menu list
 * popMenuActions, the popup window and selectedConversationId are public state that the listener,
 * the menu actions and the dismiss listener read and change. onDestroy clears the menu and
 * destroys the controller.
 */
package com.tencent.qcloud.tuikit.tuiconversationgroupplugin.group.action;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.annotation.Nullable;

import com.tencent.imsdk.common.IMLog;
import com.tencent.qcloud.tuikit.timcommon.component.action.PopActionClickListener;
import com.tencent.qcloud.tuikit.timcommon.component.action.PopDialogAdapter;
import com.tencent.qcloud.tuikit.timcommon.component.action.PopMenuAction;
import com.tencent.qcloud.tuikit.timcommon.component.fragments.BaseFragment;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversationgroupplugin.ConversationGroupConstants;
import com.tencent.qcloud.tuikit.tuiconversationgroupplugin.R;
import com.tencent.qcloud.tuikit.tuiconversationgroupplugin.ability.LogTagUtils;
import com.tencent.qcloud.tuikit.tuiconversationgroupplugin.callbacks.GroupController;
import com.tencent.qcloud.tuikit.tuiconversationgroupplugin.classicui.widget.ConversationGroupLayout;

import java.util.ArrayList;
import java.util.List;

public class ConversationGroupFragment extends BaseFragment {
    public static final String TAG = ConversationGroupFragment.class.getSimpleName();

    public View rootView;
    public GroupController presenter;
    public String groupName;

    public ListView listView;
    public PopDialogAdapter popDialogAdapter;
    public PopupWindow popupWindow;
    public List<PopMenuAction> popMenuActions = new ArrayList<>();
    public ConversationGroupLayout groupLayout;
    /**
     * Id of the conversation whose popup is open. It is set on a long press and reset to an empty
     * string when the popup closes.
     */
    public String selectedConversationId;

    /**
     * Clears the adapter's click highlight and redraws only the item at the adapter's current
     * position. It does nothing when there is no adapter or no click is recorded. It reads
     * groupLayout, so it can only run after onCreateView.
     */
    public void resetClickState() {
        if (groupLayout.getConversationList().getAdapter() != null
                && groupLayout.getConversationList().getAdapter().isClick()) {
            groupLayout.getConversationList().getAdapter().setClick(false);
            groupLayout
                    .getConversationList()
                    .getAdapter()
                    .notifyItemChanged(groupLayout.getConversationList().getAdapter().getCurrentPosition());
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        IMLog.d(LogTagUtils.getLogTag(TAG), "ConversationGroupFragment onCreateView");
        rootView = inflater.inflate(R.layout.conversation_group_fragment, container, false);
        groupLayout = rootView.findViewById(R.id.conversation_layout);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // When the arguments are missing, groupName stays null and the controller is given
            // null as its group name.
            groupName = bundle.getString("conversationGroupNameKey");
        } else {
            IMLog.d(LogTagUtils.getLogTag(TAG), "initView bundle is null");
        }
        IMLog.d(LogTagUtils.getLogTag(TAG), "initView currentGroupName = " + groupName);
        presenter = new GroupController();
        // The controller gets its listener, show type 0 and group name before setPresenter and
        // initDefault run, so the layout receives a controller that is already configured.
        presenter.setConversationListener();
        presenter.setShowType(0);
        presenter.setGroupName(groupName);
        groupLayout.setPresenter(presenter);
        groupLayout.initDefault();
        GroupConversationListener conversationLayout = new GroupConversationListener(this);
        groupLayout.getConversationList().setOnConversationAdapterListener(conversationLayout);
        // Clears any highlight left on the adapter when the view is created again.
        resetClickState();
        return rootView;
    }

    /**
     * Rebuilds popMenuActions for one conversation. The hide action (weight 800) is always added.
     * A non-folded item also gets a read-state action (900) and a remove action (700). Example: an
     * unread count of 3 gives the mark-read label, while 0 unread and not marked unread gives the
     * mark-unread label.
     */
    void initPopMenuAction(ConversationInfo conversationInfo) {
        List<PopMenuAction> hideList = new ArrayList<>();
        PopMenuAction hideMenu = new PopMenuAction();
        hideMenu.setActionName(getResources().getString(R.string.conversation_group_not_display));
        hideMenu.setWeight(800);
        hideMenu.setActionClickListener(new HideConversationAction(this));
        hideList.add(hideMenu);
        // The list is reused across long presses, and the listener appends extension entries to it
        // afterwards. Clearing it here stops those entries from piling up.
        popMenuActions.clear();
        popMenuActions.addAll(hideList);
        // A folded item gets only the hide action.
        if (!conversationInfo.isMarkFold()) {
            if (conversationInfo.getUnRead() > 0) {
                addReadStateAction(false);
            } else {
                if (conversationInfo.isMarkUnread()) {
                    addReadStateAction(false);
                } else {
                    addReadStateAction(true);
                }
            }
            PopMenuAction delMenu = new PopMenuAction();
            delMenu.setActionClickListener(new RemoveConversationAction(this));

            // In the all-conversations and untagged groups the remove entry uses the
            // remove_complete string. Every other group uses the remove_conversation string.
            if (ConversationGroupConstants.ALL_CONVERSATION.equals(groupName)
                    || ConversationGroupConstants.UNTAG_CONVERSATION.equals(groupName)) {
                delMenu.setActionName(getResources().getString(R.string.conversation_group_remove_complete));
            } else {
                delMenu.setActionName(getResources().getString(R.string.conversation_group_remove_conversation));
            }
            delMenu.setWeight(700);
            popMenuActions.add(delMenu);
        }
    }

    /**
     * toRead is passed unchanged as the boolean of markConversationUnread, and true goes with the
     * mark-unread label.
     */
    public final void addReadStateAction(boolean toRead) {
        PopMenuAction readAction = new PopMenuAction();
        readAction.setActionClickListener(new PopActionClickListener() {
            @Override
            public void onActionClick(int position, Object data) {
                groupLayout.markConversationUnread((ConversationInfo) data, toRead);
            }
        });
        if (toRead) {
            readAction.setActionName(getResources().getString(R.string.conversation_group_mark_unread));
        } else {
            readAction.setActionName(getResources().getString(R.string.conversation_group_mark_read));
        }
        readAction.setWeight(900);
        // Inserted at index 0, ahead of the hide action. The listener later sorts the whole list
        // by weight anyway.
        popMenuActions.add(0, readAction);
    }

    @Override
    public void onDestroy() {
        IMLog.d(LogTagUtils.getLogTag(TAG), "ConversationGroupFragment onDestroy");
        super.onDestroy();
        // presenter is set to null after destroy, so a second onDestroy skips it.
        popMenuActions.clear();
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        IMLog.d(LogTagUtils.getLogTag(TAG), "ConversationGroupFragment onResume");
    }
}
