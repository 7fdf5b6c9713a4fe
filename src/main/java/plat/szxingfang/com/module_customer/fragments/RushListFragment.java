/*
 * Shows a list of IM group conversations that the user can claim with a rush button, filtered to
 * the group IDs that the view model loads. Each load runs two requests: group IDs through the view
 * model and the conversation list through OrderPresenter. Each result bumps loadCount and
 * publishes it through loadStateLiveData, and the list is filtered and shown only once both have
 * arrived. IM SDK listeners reload or prune the list when conversations change, new ones appear or
 * the user is kicked from a group. A tap on the rush button joins the group, and the outcome that
 * comes back through requestSuccessLiveData removes the row.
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

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListFilter;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMGroupListener;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import plat.szxingfang.com.common_lib.util.DataCacheManager;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.commonutil.ConversationUtils;

import callback.ResultCallback;

import event.EventBusHelper;
import event.RushGroupEvent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import plat.szxingfang.com.common_base.fragment.BaseVmFragment;
import plat.szxingfang.com.common_lib.beans.ImCommonBean;
import plat.szxingfang.com.common_lib.util.ToastUtil2;
import plat.szxingfang.com.common_lib.util.ImChatNavigator;
import plat.szxingfang.com.module_customer.R;
import plat.szxingfang.com.module_customer.adapters.RushAdapter;
import plat.szxingfang.com.module_customer.databinding.FragmentRushBinding;
import plat.szxingfang.com.module_customer.viewmodels.frgs.ChatListViewModel;
import plat.szxingfang.com.module_customer.views.OrderPresenter;

public class RushListFragment extends BaseVmFragment<FragmentRushBinding, ChatListViewModel> {

    public RushAdapter rushAdapter;
    public List<ConversationInfo> conversationList; // 数据源
    public OrderPresenter orderPresenter;
    /**
     * Publishes loadCount after each completed load, so updateListVisibility can check whether
     * both requests have arrived.
     */
    public MutableLiveData<Integer> loadStateLiveData;
    /**
     * Counts completed loads since loadConversations last reset it to 0, and updateListVisibility
     * acts once it reaches 2. onNewConversation adds one more and requests groups again, so the
     * group result pushes it past 2 and the list is filtered again.
     */
    public int loadCount;
    /**
     * Group IDs from the last imInfoLiveData value, or an empty list when that value was null.
     * Only conversations whose ID is in this list are shown.
     */
    public List<String> groupIds;
    /**
     * Row of the pending rush; onRushResult looks it up again by ID before using it.
     */
    public int currentPosition;
    /**
     * Conversation of the pending rush. It is non-null from the tap until onRushResult handles the
     * result.
     */
    public ConversationInfo currentConversation;
    /**
     * Kept so that onDestroyView can remove the same instances that registerListeners added.
     */
    public V2TIMConversationListener conversationListener;
    public V2TIMGroupListener groupListener;

    public static RushListFragment newInstance() {
        return new RushListFragment();
    }

    /**
     * Loading is driven from onResume, so nothing is done here.
     */
    @Override
    public void onLazyLoadData() {

    }

    @Override
    public FragmentRushBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentRushBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        initView();
    }

    @Override
    public void onDestroyView() {
        // Unregisters from the SDK. initView registers new listeners each time a view is created,
        // so without this step old listeners would keep receiving callbacks alongside the new
        // ones.
        V2TIMManager.getConversationManager().removeConversationListener(conversationListener);
        V2TIMManager.getInstance().removeGroupListener(groupListener);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads both sources on every resume, so the list is refreshed each time the fragment
        // returns to the foreground.
        loadConversations();
    }

    @Override
    public void showError(Object errMsg) {
        // errMsg is cast directly, so callers must pass a String or null. A null or empty message
        // shows no toast.
        String msg = (String) errMsg;
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil2.showLongToast(msg);
        }
    }

    public final void registerListeners() {
        // The listeners hold the fragment only weakly. Each callback returns early if the fragment
        // has been collected or its activity is finishing, so a late callback does not touch a
        // dead view.
        final WeakReference<RushListFragment> fragmentRef = new WeakReference<>(this);
        groupListener = new V2TIMGroupListener() {
            @Override
            public void onMemberKicked(String groupID, V2TIMGroupMemberInfo opUser, List<V2TIMGroupMemberInfo> memberList) {
                final RushListFragment fragment = fragmentRef.get();
                if (fragment == null || fragment.requireActivity().isFinishing()) {
                    return;
                }
                Log.e("RushList", "群成员被踢通知 rush onGroupRecycled groupID = " + groupID + ", memberList = " + memberList.size());
                if (TextUtils.isEmpty(groupID)) {
                    return;
                }
                // Finds the conversation of the group the member was kicked from. Only the first
                // match is handled.
                if (fragment.conversationList != null && fragment.conversationList.size() > 0) {
                    for (int i = 0; i < fragment.conversationList.size(); i++) {
                        ConversationInfo ci = fragment.conversationList.get(i);
                        String chatId = ci.getId();
                        if (TextUtils.isEmpty(chatId) || !groupID.equals(chatId)) {
                            continue;
                        }
                        // The adapter row is looked up by the same group ID, because the adapter
                        // may not show conversationList in the same order.
                        int pos = fragment.adapterIndexOf(groupID);
                        if (pos >= 0) {
                            fragment.rushAdapter.removeAt(pos);
                        }
                        // 从IM 删除这条会话
                        fragment.deleteConversation(ci);
                        break;
                    }
                    // This check runs even when no conversation matched, so an adapter that is
                    // already empty also switches to the empty view.
                    if (fragment.rushAdapter.getItemCount() == 0) {
                        fragment.mViewBinding.recyclerView.setVisibility(View.GONE);
                        fragment.mViewBinding.emptyView.setVisibility(View.VISIBLE);
                    }
                }
            }
        };
        V2TIMManager.getInstance().addGroupListener(groupListener);
        conversationListener = new V2TIMConversationListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onConversationChanged(List<V2TIMConversation> conversationList) {
                final RushListFragment fragment = fragmentRef.get();
                if (fragment == null || fragment.requireActivity().isFinishing()) {
                    return;
                }
                Log.i("RushList", "onConversationChanged2222 size = " + conversationList.size());
                if (conversationList.size() == 0) {
                    return;
                }
                List<ConversationInfo> list = ConversationUtils.convertV2TIMConversationList(conversationList);
                if (list.size() == 0) {
                    return;
                }
                // The last converted entry is compared with the adapter's first row. compare stays
                // -1 when the adapter is empty, so a change then also causes a reload.
                ConversationInfo last = list.get(list.size() - 1);
                int compare = -1;

                int count = fragment.rushAdapter.getItemCount();
                Log.i("RushList", "count2 = " + count);
                ConversationInfo firstData = null;
                if (count > 0) {
                    firstData = fragment.rushAdapter.getItem(0);
                }
                if (firstData != null && last != null) {
                    compare = firstData.compareTo(last);
                }
                // Any nonzero result triggers a full reload through loadConversations instead of
                // patching single rows.
                if (compare != 0) {
                    Log.i("RushList", "compare2 = " + compare);
                    // 会话时间最近的变化了，刷新下会话列表
                    fragment.loadConversations();
                }
            }

            @Override
            public void onNewConversation(List<V2TIMConversation> conversationList) {
                final RushListFragment fragment = fragmentRef.get();
                if (fragment == null || fragment.requireActivity().isFinishing()) {
                    return;
                }
                Log.i("RushList", "onNewConversation size2222 = " + conversationList.size());
                List<ConversationInfo> list = ConversationUtils.convertV2TIMConversationList(conversationList);
                // A new list is built, so the prepend does not mutate the list object that
                // filterListByGroups last handed to the adapter.
                fragment.conversationList = new ArrayList<>(fragment.conversationList);
                fragment.conversationList.addAll(0, list);
                // Counts as one more completed load, and the group request below adds another when
                // it returns, so updateListVisibility filters the new entries. Example: after a
                // full load loadCount is 2, it becomes 3 here, and the group result makes it 4.
                fragment.loadCount++;
                fragment.viewModel.loadImGroup();
            }

            @Override
            public void onConversationDeleted(List<String> conversationIDList) {
                Log.i("RushList", "onConversationDeleted");
            }

            @Override
            public void onSyncServerStart() {
                Log.i("RushList", "onSyncServerStart");
            }

            @Override
            public void onSyncServerFinish() {
                Log.i("RushList", "onSyncServerFinish");
            }

            @Override
            public void onSyncServerFailed() {
                Log.i("RushList", "onSyncServerFailed");
            }

            @Override
            public void onTotalUnreadMessageCountChanged(long totalUnreadCount) {
                Log.i("RushList", "onTotalUnreadMessageCountChanged");
            }

            @Override
            public void onUnreadMessageCountChangedByFilter(V2TIMConversationListFilter filter, long totalUnreadCount) {
                Log.i("RushList", "onUnreadMessageCountChangedByFilter");
            }
        };
        V2TIMManager.getConversationManager().addConversationListener(conversationListener);
    }

    public final void deleteConversation(ConversationInfo conversationInfo) {
        // Deletion uses the IM conversation ID, not getId, which the rest of the class compares
        // with group IDs.
        String conversationID = conversationInfo.getConversationId();
        orderPresenter.deleteConversation(conversationID, new IUIKitCallback<Void>() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onSuccess(Void data) {
                super.onSuccess(data);
            }

            // Failures are only logged. The caller removes the row whatever the outcome.
            @Override
            public void onError(String module, int errCode, String errMsg) {
                super.onError(module, errCode, errMsg);
                Log.i("RushList", "onError errMsg = " + errMsg);
            }
        });
    }

    public final void initView() {
        DataCacheManager.getInstance().setPlatB(true);
        conversationList = new ArrayList<>();
        loadStateLiveData = new MutableLiveData<>();
        orderPresenter = new OrderPresenter();
        mViewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts on the same list object as conversationList. filterListByGroups later
        // gives both of them the filtered list.
        rushAdapter = new RushAdapter(conversationList);
        mViewBinding.recyclerView.setAdapter(rushAdapter);
        mViewBinding.emptyView.setVisibility(View.GONE);

        // Only taps on tvRush are delivered to the child click listener below.
        rushAdapter.addChildClickViewIds(R.id.tvRush);
        rushAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // 设置子条目点击事件
            ConversationInfo conversationInfo = (ConversationInfo) adapter.getItem(position);
            if (conversationInfo == null) {
                return;
            }
            String chatId = conversationInfo.getId();
            if (TextUtils.isEmpty(chatId)) {
                return;
            }
            Log.i("RushList", "chatId = " + chatId);
            if (view.getId() == R.id.tvRush) {
                // 抢单
                this.currentPosition = position;
                currentConversation = conversationInfo;
                // The result arrives later in onRushResult through requestSuccessLiveData, and
                // that method relies on the currentConversation set here.
                viewModel.joinGroup(chatId);
            }
        });
        // The observers are bound to the view lifecycle, so they detach with the view and are
        // added again on each initView.
        viewModel.imInfoLiveData.observe(getViewLifecycleOwner(), this::onGroupsLoaded);
        loadStateLiveData.observe(getViewLifecycleOwner(), this::updateListVisibility);
        viewModel.requestSuccessLiveData.observe(getViewLifecycleOwner(), this::onRushResult);

        // Registered last because the callbacks use rushAdapter and the bindings set up above.
        registerListeners();
    }

    private void onGroupsLoaded(ImCommonBean imCommonBean) {
        if (imCommonBean == null) {
            // A null result still counts as a completed load with no groups, so the gate opens and
            // the empty view is shown.
            groupIds = new ArrayList<>();
        } else {
            groupIds = imCommonBean.getGroups();
        }
        loadCount++;
        loadStateLiveData.setValue(loadCount);
    }

    private void updateListVisibility(Integer loadCount) {
        if (loadCount == null) {
            return;
        }
        // Below 2, only one of the two loads has finished. For example, groups arriving first give
        // 1, and the code waits for the conversation list.
        if (loadCount < 2) {
            return;
        }
        // When either source is empty, the adapter data is left as it is and only the empty view
        // is shown.
        if (conversationList == null || conversationList.size() == 0) {
            mViewBinding.recyclerView.setVisibility(View.GONE);
            mViewBinding.emptyView.setVisibility(View.VISIBLE);
            return;
        }
        if (groupIds == null || groupIds.size() == 0) {
            mViewBinding.recyclerView.setVisibility(View.GONE);
            mViewBinding.emptyView.setVisibility(View.VISIBLE);
            return;
        }
        filterListByGroups();
    }

    private void onRushResult(Boolean success) {
        // A result replayed to a new view's observer has no pending rush and is ignored.
        if (currentConversation == null) {
            return;
        }
        if (success) {
            ToastUtil2.showLongToast("抢单成功，请及时与客户沟通！");
            // Opens the chat for the rushed conversation and posts its ID on the event bus.
            ImChatNavigator.openChat((Activity) mContext, currentConversation);
            EventBusHelper.post(new RushGroupEvent(currentConversation.getId()));
        } else {
            ToastUtil2.showLongToast("抢单失败，请再接再厉！");
            // A failed rush also deletes the conversation from IM.
            deleteConversation(currentConversation);
        }
        // The row is removed in both cases. It is looked up again by ID, since the list may have
        // changed between the tap and the result.
        currentPosition = adapterIndexOf(currentConversation.getId());
        if (currentPosition >= 0) {
            rushAdapter.removeAt(currentPosition);
            int count = rushAdapter.getItemCount();
            Log.i("RushList", "count = " + count + ", mCurrentPosition = " + currentPosition);
            if (count == 0) {
                mViewBinding.recyclerView.setVisibility(View.GONE);
                mViewBinding.emptyView.setVisibility(View.VISIBLE);
                Log.i("RushList", "onSuccess tvEmpty ");
            }
        }
        // Cleared in both outcomes, which ends the pending rush started by the tap.
        currentConversation = null;
    }

    /**
     * Searches the adapter's current rows by ID and returns -1 when the ID is absent. chatId must
     * not be null.
     */
    private int adapterIndexOf(String chatId) {
        List<ConversationInfo> data = rushAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            ConversationInfo ci = data.get(i);
            if (ci != null && chatId.equals(ci.getId())) {
                return i;
            }
        }
        return -1;
    }

    public final void filterListByGroups() {
        // Repeats the check in updateListVisibility so that direct calls are covered too.
        if (groupIds == null || groupIds.size() <= 0) {
            mViewBinding.recyclerView.setVisibility(View.GONE);
            mViewBinding.emptyView.setVisibility(View.VISIBLE);
            return;
        }
        Log.i("RushList", "mListData.size = " + conversationList.size() + ", groupIds.len = " + groupIds.size());
        // Keeps, in their current order, the conversations whose ID equals a non-empty group ID.
        // The cost is conversations times group IDs. Example: conversations A, B, C with group IDs
        // C, A give A, C.
        List<ConversationInfo> cacheList = new ArrayList<>();
        for (int i = 0; i < conversationList.size(); i++) {
            ConversationInfo ci = conversationList.get(i);
            if (ci == null) {
                continue;
            }
            String chatId = ci.getId();
            if (TextUtils.isEmpty(chatId)) {
                continue;
            }
            boolean find = false;
            for (String groupId : groupIds) {
                if (TextUtils.isEmpty(groupId)) {
                    continue;
                }
                if (chatId.equals(groupId)) {
                    find = true;
                    break;
                }
            }
            if (find) {
                cacheList.add(ci);
            }
        }
        // With no match, the adapter and conversationList keep their previous contents and only
        // the empty view is shown.
        if (cacheList.size() > 0) {
            // The old list is emptied before conversationList points at the filtered list, which
            // the adapter also receives.
            conversationList.clear();
            conversationList = cacheList;
            Log.i("RushList", "cacheList.size = " + cacheList.size());
            rushAdapter.setNewInstance(cacheList);
            mViewBinding.recyclerView.setVisibility(View.VISIBLE);
            mViewBinding.emptyView.setVisibility(View.GONE);
        } else {
            mViewBinding.recyclerView.setVisibility(View.GONE);
            mViewBinding.emptyView.setVisibility(View.VISIBLE);
        }
    }

    public final void loadConversations() {
        // Reset so the gate in updateListVisibility waits for both new results instead of counting
        // results left from an earlier load.
        loadCount = 0;
        viewModel.loadImGroup();
        orderPresenter.getConversationList(new ResultCallback<List<ConversationInfo>>() {
            @Override
            public void onSuccess(List<ConversationInfo> conversationList) {
                // Replaces the whole source list. Filtering happens later in filterListByGroups,
                // once the groups have also arrived.
                RushListFragment.this.conversationList = conversationList;
                loadCount++;
                loadStateLiveData.setValue(loadCount);
            }

            @Override
            public void onError(int errCode, String errMsg) {
                // On failure loadCount is not bumped, so unless another load adds to it the gate
                // stays closed and the list keeps its previous contents.
                showError(errMsg);
            }
        });
    }
}
