/*
 * Shows the IM group conversations on a customer screen, with a header row for the newest system
 * message. Each onResume calls initData, which resets refreshCount and starts three asynchronous
 * loads: the SDK conversation list, the SDK joined-group list and the view model's group data.
 * Each completion bumps refreshCount and posts it to triggerLiveData, and filterConversations acts
 * only once the count reaches 3. Filtering keeps conversations whose id is a joined group, then
 * drops those whose id is in joinedGroupIds. IM conversation and group listeners plus an EventBus
 * subscription, registered in initView and removed in onDestroyView, reload or trim the list as
 * changes arrive.
 */
package plat.szxingfang.com.module_customer.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListFilter;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMGroupListener;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import plat.szxingfang.com.common_lib.util.DataCacheManager;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.commonutil.ConversationUtils;

import callback.ResultCallback;

import event.BaseView;
import event.EventBusHelper;
import event.RushGroupEvent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import plat.szxingfang.com.common_base.fragment.BaseVmFragment;
import plat.szxingfang.com.common_lib.beans.ChatSystemBean;
import plat.szxingfang.com.common_lib.beans.ImCommonBean;
import plat.szxingfang.com.common_lib.util.ToastUtil2;
import plat.szxingfang.com.common_lib.util.ImChatNavigator;
import plat.szxingfang.com.module_customer.R;
import plat.szxingfang.com.module_customer.activities.ChatSystemActivity;
import plat.szxingfang.com.module_customer.adapters.ChatAdapter;
import plat.szxingfang.com.module_customer.databinding.FragmentChatListBinding;
import plat.szxingfang.com.module_customer.viewmodels.frgs.ChatListViewModel;
import plat.szxingfang.com.module_customer.views.OrderPresenter;

/**
 * 会话列表
 */
public class ChatListFragment extends BaseVmFragment<FragmentChatListBinding, ChatListViewModel> implements BaseView {
    /**
     * Working list that the loads and filters replace; it holds raw SDK data after a conversation
     * load and the filtered result only after filterConversations has run past its count check.
     */
    public List<ConversationInfo> conversationList;
    public TextView systemContentView;
    public ChatAdapter chatAdapter;
    public OrderPresenter orderPresenter;
    /**
     * Counts finished loads since the last initData; filtering waits until three have arrived
     * (conversations, joined groups, view model group data), in whatever order they complete.
     */
    public int refreshCount;
    /**
     * Carries refreshCount to filterConversations; the callbacks use setValue, so they must run on
     * the main thread.
     */
    public MutableLiveData<Integer> triggerLiveData;
    /**
     * Groups the SDK reports as joined, possibly with one placeholder for lossGroupId in front; a
     * conversation is shown only if its id matches one of these group IDs.
     */
    public List<V2TIMGroupInfo> joinedGroupList;
    /**
     * Group IDs from the view model's ImCommonBean; conversations with these ids are removed in
     * filterByJoinedGroups, and an empty list removes nothing.
     */
    public List<String> joinedGroupIds;

    /**
     * Group ID from a RushGroupEvent that the SDK no longer lists as joined; the next
     * loadJoinedGroups adds it as a placeholder so its conversation still passes the first filter,
     * then clears it, so it affects one load only.
     */
    public String lossGroupId;
    /**
     * Both listeners are kept in fields so onDestroyView can remove the same instances that
     * setupListeners registered.
     */
    public V2TIMConversationListener conversationListener;
    public V2TIMGroupListener groupListener;

    public static ChatListFragment newInstance() {
        return new ChatListFragment();
    }

    @Override
    public FragmentChatListBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentChatListBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        initView();
    }

    @Override
    public void onLazyLoadData() {
    }

    /**
     * triggerLiveData and orderPresenter are created before observeLiveData and setupListeners use
     * them, and the adapter starts on the empty conversationList until the first filter pass hands
     * it new data.
     */
    public final void initView() {
        DataCacheManager.getInstance().setPlatB(true);
        conversationList = new ArrayList<>();
        triggerLiveData = new MutableLiveData<>();
        orderPresenter = new OrderPresenter();
        mViewBinding.rvList.setLayoutManager(new LinearLayoutManager(mContext));
        chatAdapter = new ChatAdapter(conversationList);
        mViewBinding.rvList.setAdapter(chatAdapter);
        chatAdapter.setOnItemClickListener((adapter, view, position) -> onConversationItemClick(adapter, view, position));
        observeLiveData();
        setupListeners();
        //注册订阅
        EventBusHelper.register(this);
    }

    @Override
    public void onDestroyView() {
        // Removes the IM listeners and the EventBus subscription before super so no callback
        // reaches this fragment after its view is gone.
        V2TIMManager.getConversationManager().removeConversationListener(conversationListener);

        V2TIMManager.getInstance().removeGroupListener(groupListener);
        //注销订阅
        EventBusHelper.unregister(this);
        super.onDestroyView();
    }

    public final void initData() {
        // Reset before starting the loads so the filter runs only when all three of this round
        // have completed: conversations (1), joined groups (2), view model groups (3), and only
        // then is the list rebuilt.
        refreshCount = 0;
        //群
        viewModel.loadImGroup();
        //系统消息列表
        viewModel.loadSystemChats();
        // On success the raw list replaces conversationList; on error only a toast is shown and
        // the count is not bumped, so this round never reaches 3.
        orderPresenter.getConversationList(new ResultCallback<List<ConversationInfo>>() {
            @Override
            public void onSuccess(List<ConversationInfo> data) {
                conversationList = data;
                refreshCount++;
                //触发：触发refreshCount 到 3 ,才过滤自己加入的群
                triggerLiveData.setValue(refreshCount);
            }

            @Override
            public void onError(int errorCode, String errMsg) {
                showError(errMsg);
            }
        });
        loadJoinedGroups();
    }

    /**
     * 获取已加入的群组
     */
    public final void loadJoinedGroups() {
        orderPresenter.getJoinedGroupList(new V2TIMValueCallback<List<V2TIMGroupInfo>>() {
            @Override
            public void onSuccess(List<V2TIMGroupInfo> v2TIMGroupInfos) {
                joinedGroupList = v2TIMGroupInfos;
                // Adds the pending group as a placeholder. Example: lossGroupId "g1" and SDK list
                // [g2] gives [g1, g2]; an empty or null list gives a new list [g1]; a list already
                // holding g1 stays unchanged.
                if (!TextUtils.isEmpty(lossGroupId)) {
                    V2TIMGroupInfo lossGroupInfo = new V2TIMGroupInfo();
                    lossGroupInfo.setGroupID(lossGroupId);
                    if (joinedGroupList != null && joinedGroupList.size() != 0) {
                        boolean hadGroupInfo = false;
                        for (V2TIMGroupInfo v2TIMGroupInfo : v2TIMGroupInfos) {
                            String groupID = v2TIMGroupInfo.getGroupID();
                            if (!TextUtils.isEmpty(groupID) && groupID.equals(lossGroupId)) {
                                hadGroupInfo = true;
                                break;
                            }
                        }
                        if (!hadGroupInfo) {
                            // Inserts into the list object the SDK callback returned, since
                            // joinedGroupList refers to it here.
                            joinedGroupList.add(0, lossGroupInfo);
                        }
                    } else {
                        joinedGroupList = new ArrayList<>();
                        joinedGroupList.add(lossGroupInfo);
                    }
                    // Cleared after one use, so later loads show only groups the SDK itself
                    // reports.
                    lossGroupId = null;
                }
                refreshCount++;
                //触发：触发refreshCount 到 3 ,才过滤自己加入的群
                triggerLiveData.setValue(refreshCount);
            }

            @Override
            public void onError(int errorCode, String errMsg) {
                showError(errMsg);
            }
        });
    }

    /**
     * Counts as the third source even when the bean is null; the empty list then makes
     * filterByJoinedGroups pass the list through unchanged.
     */
    private void applyGroupData(ImCommonBean imCommonBean) {
        if (imCommonBean == null) {
            joinedGroupIds = new ArrayList<>();
        } else {
            joinedGroupIds = imCommonBean.getGroups();
        }
        refreshCount++;
        //触发：触发refreshCount 到 3 ,才过滤自己加入的群
        triggerLiveData.setValue(refreshCount);
    }

    /**
     * Observers are bound to this fragment's lifecycle, so they stop delivering once it is
     * destroyed.
     */
    public final void observeLiveData() {
        //系统消息列表
        viewModel.systemChatsLiveData.observe(this, systemMessages -> refreshSystemHeader(systemMessages));
        //群组信息
        viewModel.imInfoLiveData.observe(this, imCommonBean -> applyGroupData(imCommonBean));
        //触发更新：会话列表-根据groupId
        triggerLiveData.observe(this, count -> filterConversations(count));
    }

    //过滤：已加入的群
    private void filterConversations(Integer count) {
        //至少3次～！
        if (count == null || count < 3) {
            // Fewer than three finished loads means some inputs may still be from an earlier
            // round, so nothing is shown yet.
            return;
        }
        // With no conversations, or no joined groups for any conversation to match, the adapter
        // gets an empty list.
        if (conversationList == null || conversationList.size() == 0) {
            chatAdapter.setNewInstance(new ArrayList<>());
            return;
        }
        if (joinedGroupList == null || joinedGroupList.size() == 0) {
            chatAdapter.setNewInstance(new ArrayList<>());
            return;
        }
        // Keeps conversations in their loaded order whose id equals a non-empty joined group ID.
        // Example: conversations [a, b, c] and joined groups [c, a] give [a, c].
        List<ConversationInfo> resultConversationList = new ArrayList<>();
        for (ConversationInfo conversationInfo : conversationList) {
            String id = conversationInfo.getId();
            if (TextUtils.isEmpty(id)) {
                continue;
            }
            for (V2TIMGroupInfo groupInfo : joinedGroupList) {
                String groupID = groupInfo.getGroupID();
                if (TextUtils.isEmpty(groupID)) {
                    continue;
                }
                if (groupID.equals(id)) {
                    resultConversationList.add(conversationInfo);
                    break;
                }
            }
        }
        // The filtered list replaces conversationList, so onNewConversation and later passes work
        // on the filtered list.
        conversationList = resultConversationList;
        if (conversationList.size() == 0) {
            chatAdapter.setNewInstance(new ArrayList<>());
        } else {
            //去掉 joinedGroupIds 中的群会话
            filterByJoinedGroups();
        }
    }

    /**
     * Removes conversations whose id equals any non-empty entry of joinedGroupIds and hands the
     * rest to the adapter. Example: list [a, c] with joinedGroupIds [c] shows [a]; a null or empty
     * joinedGroupIds shows conversationList unchanged.
     */
    public final void filterByJoinedGroups() {
        if (joinedGroupIds != null && joinedGroupIds.size() > 0) {
            List<ConversationInfo> newConversationList = new ArrayList<>();
            int size = conversationList.size();
            for (int i = 0; i < size; i++) {
                ConversationInfo conversation = conversationList.get(i);
                if (conversation == null) {
                    continue;
                }
                String groupId = conversation.getId();
                if (TextUtils.isEmpty(groupId)) {
                    continue;
                }
                boolean isSelf = false;
                for (String ownId : joinedGroupIds) {
                    if (TextUtils.isEmpty(ownId)) {
                        continue;
                    }
                    if (groupId.equals(ownId)) {
                        isSelf = true;
                        break;
                    }
                }
                if (!isSelf) {
                    newConversationList.add(conversation);
                }
            }
            // Both branches store the new list in conversationList; when it is empty the adapter
            // gets a fresh empty list instead.
            if (newConversationList.size() > 0) {
                conversationList = newConversationList;
                chatAdapter.setNewInstance(conversationList);
            } else {
                conversationList = newConversationList;
                chatAdapter.setNewInstance(new ArrayList<>());
            }
        } else {
            chatAdapter.setNewInstance(conversationList);
        }
    }

    private void onConversationItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The click position indexes the adapter's data, not counting header views; a null item is
        // ignored.
        ConversationInfo conversationInfo = (ConversationInfo) adapter.getItem(position);
        if (conversationInfo == null) {
            return;
        }
        ImChatNavigator.openChat((Activity) mContext, conversationInfo);
    }

    //系统消息
    private void refreshSystemHeader(List<ChatSystemBean> systemMessages) {
        // getHeaderLayoutCount tells whether the system message header is already present.
        int headerCount = chatAdapter.getHeaderLayoutCount();
        if (systemMessages == null || systemMessages.size() == 0) {
            if (headerCount > 0) {
                chatAdapter.removeAllHeaderView();
            }
            // With no system messages the header is dropped and an empty view is set, inflated
            // with rvList's parent for layout params but not attached.
            View emptyView = LayoutInflater.from(mContext).inflate(plat.szxingfang.com.common_lib.R.layout.recycler_empty_view, (ViewGroup) mViewBinding.rvList.getParent(), false);
            chatAdapter.setEmptyView(emptyView);
        } else {
            // The header is inflated only once; systemContentView keeps its text view so later
            // refreshes just update the text.
            if (headerCount == 0) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.head_chat_system, null);
                chatAdapter.addHeaderView(view);
                systemContentView = view.findViewById(R.id.tvContent);
                view.findViewById(R.id.item).setOnClickListener(v -> onSystemHeaderClick(v));
            }
            //消息通知：取第一个
            ChatSystemBean systemMessage = systemMessages.get(0);
            // Only the first message is shown; a null first message leaves the previous text in
            // place.
            if (systemMessage == null){
                return;
            }
            if (systemContentView != null) {
                systemContentView.setText(systemMessage.getContent());
            }
        }
    }

    //点击系统消息
    private void onSystemHeaderClick(View v) {
        ChatSystemActivity.start(mContext);
    }

    public final void setupListeners() {
        // Each callback reaches the fragment through weakReference and returns early when it has
        // been cleared or the hosting activity is finishing.
        WeakReference<ChatListFragment> weakReference = new WeakReference<>(this);
        //会话列表新增/刷新
        conversationListener = new V2TIMConversationListener() {
            @Override
            @SuppressLint("NotifyDataSetChanged")
            public void onConversationChanged(List<V2TIMConversation> conversationList) {
                ChatListFragment fragment = weakReference.get();
                if (fragment == null) {
                    return;
                }
                if (fragment.requireActivity().isFinishing()) {
                    return;
                }
                Log.i("xzj", "onConversationChanged size = " + conversationList.size());
                if (conversationList.size() == 0) {
                    //一个内容都没有
                    return;
                }
                List<ConversationInfo> newConversationList = ConversationUtils.convertV2TIMConversationList(conversationList);
                if (newConversationList.size() == 0) {
                    //一个内容都没有
                    return;
                }
                //当前的倒着取1个，看排序对比
                ConversationInfo lastNewConversationInfo = newConversationList.get(newConversationList.size() - 1);
                //本地列表取第一个，看排序对比
                ConversationInfo oldConversationInfo = null;
                // getItemCount includes the header and empty view, so both are subtracted to find
                // real rows. Example: one header, no empty view and count 4 gives 3 rows, so row 0
                // is compared; count 1 with one header gives 0 rows and no comparison.
                int count = fragment.chatAdapter.getItemCount();
                boolean hasEmptyView = chatAdapter.hasEmptyView();
                int emptyCount = hasEmptyView ? 1 : 0;
                int headerCount = fragment.chatAdapter.getHeaderLayoutCount();
                Log.i("xzj", "count = " + count + ", emptyCount = " + emptyCount + ", headerCount = " + headerCount);
                if (count - headerCount - emptyCount > 0) {
                    oldConversationInfo = fragment.chatAdapter.getItem(0);
                }
                // The default of -1 means that without both items a reload happens; initData is
                // skipped only when compareTo reports the adapter's first row equal to the last
                // changed conversation.
                int compare = -1;
                if (oldConversationInfo != null && lastNewConversationInfo != null) {
                    compare = oldConversationInfo.compareTo(lastNewConversationInfo);
                }
                //排序不一致则重新加载
                if (compare != 0) {
                    Log.i("xzj", "compare = " + compare);
                    // initData resets refreshCount and re-runs all three loads, rebuilding the
                    // whole list.
                    fragment.initData();
                }
            }

            @Override
            @SuppressLint("NotifyDataSetChanged")
            public void onNewConversation(List<V2TIMConversation> v2TIMConversations) {
                ChatListFragment fragment = weakReference.get();
                if (fragment == null) {
                    return;
                }
                if (fragment.requireActivity().isFinishing()) {
                    return;
                }
                Log.i("xzj", "onNewConversation size = " + v2TIMConversations.size());
                List<ConversationInfo> newConversationList = ConversationUtils.convertV2TIMConversationList(v2TIMConversations);
                // New conversations are prepended to conversationList and the adapter is redrawn;
                // refreshCount is bumped and the view model is asked to reload its group data.
                fragment.conversationList.addAll(0, newConversationList);
                fragment.chatAdapter.notifyDataSetChanged();
                refreshCount++;
                fragment.viewModel.loadImGroup();
            }

            // Required by the listener interface; deletions, sync state and unread counts are not
            // handled here.
            @Override
            public void onConversationDeleted(List<String> list) {

            }

            @Override
            public void onSyncServerFailed() {

            }

            @Override
            public void onSyncServerFinish() {

            }

            @Override
            public void onSyncServerStart() {

            }

            @Override
            public void onTotalUnreadMessageCountChanged(long l) {

            }

            @Override
            public void onUnreadMessageCountChangedByFilter(V2TIMConversationListFilter v2TIMConversationListFilter, long l) {

            }
        };
        V2TIMManager.getConversationManager().addConversationListener(conversationListener);
        // Removes a group's conversation when the group is dismissed or when the logged-in user is
        // kicked from it.
        groupListener = new V2TIMGroupListener() {
            //群组被解散回调
            @Override
            public void onGroupDismissed(String groupID, V2TIMGroupMemberInfo opUser) {

                ChatListFragment fragment = weakReference.get();
                if (fragment == null) {
                    return;
                }
                if (fragment.requireActivity().isFinishing()) {
                    return;
                }
                Log.e("xzj", "群被解散回调 onGroupDismissed groupID = " + groupID);
                if (TextUtils.isEmpty(groupID)) {
                    return;
                }
                if (fragment.conversationList == null || fragment.conversationList.size() <= 0) {
                    return;
                }
                //移除：会话列表
                for (int i = 0; i < fragment.chatAdapter.getData().size(); i++) {
                    ConversationInfo info = fragment.chatAdapter.getData().get(i);
                    String id = info.getId();
                    if (TextUtils.isEmpty(id)) {
                        continue;
                    }
                    if (groupID.equals(id)) {
                        fragment.deleteConversation(info, i);
                        return;
                    }
                }
            }

            /**
             * 群成员被踢出时回调，移除对应的群会话
             */
            @Override
            public void onMemberKicked(String groupID, V2TIMGroupMemberInfo opUser, List<V2TIMGroupMemberInfo> memberList) {
                super.onMemberKicked(groupID, opUser, memberList);
                Log.e("xzj", "群成员被踢通知2 rush onGroupRecycled groupID = " + groupID + ", memberList = " + memberList.size());

                ChatListFragment fragment = weakReference.get();
                if (fragment == null) {
                    return;
                }
                if (fragment.requireActivity().isFinishing()) {
                    return;
                }
                //踢人：收到了
                Log.e("xzj", "群被解散回调 onGroupDismissed groupID = " + groupID);
                // Compares each kicked member with the logged-in user; kicks of other members
                // leave the list alone.
                String loginUser = V2TIMManager.getInstance().getLoginUser();
                boolean selfKicked = false;
                for (V2TIMGroupMemberInfo member : memberList) {
                    if (member != null && !TextUtils.isEmpty(loginUser) && loginUser.equals(member.getUserID())) {
                        selfKicked = true;
                        break;
                    }
                }
                if (!selfKicked) {
                    return;
                }
                if (TextUtils.isEmpty(groupID)) {
                    return;
                }
                if (fragment.conversationList == null || fragment.conversationList.size() <= 0) {
                    return;
                }
                //移除：会话列表
                for (int i = 0; i < fragment.chatAdapter.getData().size(); i++) {
                    ConversationInfo info = fragment.chatAdapter.getData().get(i);
                    String id = info.getId();
                    Log.i("xzj", "i = " + id + ", groupID = " + groupID);
                    if (TextUtils.isEmpty(id)) {
                        continue;
                    }
                    if (groupID.equals(id)) {
                        fragment.deleteConversation(info, i);
                        return;
                    }
                }
            }

            @Override
            public void onGroupRecycled(String groupID, V2TIMGroupMemberInfo opUser) {

                Log.e("xzj", "群被回收回调 onGroupRecycled groupID = " + groupID);
            }
        };
        V2TIMManager.getInstance().addGroupListener(groupListener);

    }

    /**
     * Deletes by getConversationId, while matching uses getId. On success the row at the captured
     * position is removed if the position is still below the item count; on error it is only
     * logged and the row stays.
     */
    public final void deleteConversation(ConversationInfo conversationInfo, int position) {
        String id = conversationInfo.getConversationId();
        Log.i("xzj", "删除id = " + id);
        orderPresenter.deleteConversation(id, new IUIKitCallback<Void>() {
            @Override
            public void onError(String module, int errCode, String errMsg) {
                super.onError(module, errCode, errMsg);
                Log.i("xzj", "onError errMsg = " + errMsg);
            }

            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onSuccess(Void data) {
                super.onSuccess(data);
                Log.i("xzj", "onSuccess data = " + data + ", position = " + position);
                if (position < chatAdapter.getItemCount()) {
                    chatAdapter.removeAt(position);
                    chatAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 收到群组id事件，检查是否仍在该群中
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onRushSuccessGroupIdEvent(RushGroupEvent rushEvent) {
        Log.i("xzj", "RushSuccessGroupIdEvent = ");
        if (rushEvent == null) {
            return;
        }
        if (mContext == null) {
            return;
        }
        if (((Activity) mContext).isFinishing()) {
            return;
        }
        String currentGroupId = rushEvent.groupId;
        Log.i("xzj", "currentGroupId = " + currentGroupId);
        orderPresenter.getJoinedGroupList(new V2TIMValueCallback<List<V2TIMGroupInfo>>() {
            @Override
            public void onSuccess(List<V2TIMGroupInfo> v2TIMGroupInfos) {

                // Matching here ignores case. Example: event "G1" with joined [g1] counts as still
                // joined; with joined [g2] lossGroupId becomes "G1".
                if (v2TIMGroupInfos != null) {
                    boolean isHadAdded = false;
                    for (V2TIMGroupInfo v2TIMGroupInfo : v2TIMGroupInfos) {
                        String groupId = v2TIMGroupInfo.getGroupID();
                        if (TextUtils.isEmpty(groupId)) {
                            continue;
                        }
                        if (currentGroupId.equalsIgnoreCase(groupId)) {
                            //仍在群中
                            isHadAdded = true;
                            break;
                        }
                    }
                    if (!isHadAdded) {
                        lossGroupId = currentGroupId;
                    }
                    Log.i("xzj", "v2TIMGroupInfos = " + v2TIMGroupInfos.size());
                } else {
                    // A null joined-group list is treated as not being in the group.
                    lossGroupId = currentGroupId;
                    Log.i("xzj", "v2TIMGroupInfos = 0 ");
                }
                Log.i("xzj", "mLossGroupId = " + lossGroupId);
            }

            @Override
            public void onError(int errorCode, String errMsg) {

            }
        });
    }

    @Override
    public void showError(Object errorMsg) {
        // Expects a String; null or empty messages show no toast.
        String s = (String) errorMsg;
        if (!TextUtils.isEmpty(s)) {
            ToastUtil2.showLongToast(s);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

}
