/*
 * Paged list of system messages with pull-to-refresh and load-more, ten items per page. page and
 * loadingMore record which kind of request was sent last, so onListLoaded knows whether to replace
 * the list or append to it. An empty page, or a load-more page shorter than ten, ends paging.
 */
package plat.szxingfang.com.module_customer.activities;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import plat.szxingfang.com.common_base.activity.BaseVmActivity;
import plat.szxingfang.com.common_lib.R;
import plat.szxingfang.com.common_lib.util.ToastUtil2;
import plat.szxingfang.com.module_customer.adapters.ChatSystemAdapter;
import plat.szxingfang.com.module_customer.databinding.BaseListViewBinding;
import plat.szxingfang.com.module_customer.viewmodels.ChatSystemViewModel;

public class ChatSystemActivity extends BaseVmActivity<ChatSystemViewModel> {
    public BaseListViewBinding binding;
    public ChatSystemAdapter adapter;
    /**
     * One-based page number: initView sets it to -1, and initData resets it to 1 before the first
     * request.
     */
    public int page;
    /**
     * Tells onListLoaded whether the last request was a load-more (append) or a first load or
     * refresh (replace).
     */
    public boolean loadingMore;

    private void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        viewModel.loadChatSystem(page, 10);
        loadingMore = false;
    }

    /**
     * The page number goes up before the request, so the next load-more asks for the page after
     * this one.
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        viewModel.loadChatSystem(page, 10);
        loadingMore = true;
    }

    /**
     * A null or empty reply stops both indicators and turns off further load-more. After a refresh
     * it also clears the list and shows the empty view; after a load-more the existing rows stay.
     * A non-empty refresh replaces the rows. A load-more appends, and fewer than ten items marks
     * the end. Example: page 3 returning 4 items appends them and the footer shows no more data.
     */
    private void onListLoaded(List list) {
        if (list == null || list.size() == 0) {
            binding.includeList.refreshLayout.finishRefresh();
            binding.includeList.refreshLayout.finishLoadMoreWithNoMoreData();
            if (!loadingMore) {
                adapter.setNewInstance(new ArrayList<>());
                View emptyView = LayoutInflater.from(mContext).inflate(R.layout.recycler_match_empty_view, (ViewGroup)binding.includeList.recyclerView.getParent(),false);
                adapter.setEmptyView(emptyView);
            }
        }else {
            if (!loadingMore) {
                binding.includeList.refreshLayout.finishRefresh();
                adapter.setNewInstance(list);
            }else {
                if (list.size() < 10) {
                    binding.includeList.refreshLayout.finishLoadMoreWithNoMoreData();
                }else {
                    binding.includeList.refreshLayout.finishLoadMore();
                }
                adapter.addData(list);
            }
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, ChatSystemActivity.class);
        context.startActivity(intent);
    }

    @Override
    public View getLayoutView() {
        binding = BaseListViewBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        page = 1;
        loadingMore = false;
        viewModel.loadChatSystem(page, 10);
    }

    public final void initRv() {
        adapter = new ChatSystemAdapter(new ArrayList<>());
        binding.includeTitle.titleText.setText("系统消息");
        binding.includeList.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        binding.includeList.recyclerView.setAdapter(adapter);
        binding.includeList.refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        binding.includeList.refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        binding.includeList.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.includeList.refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        observeData();
    }

    @Override
    public void initView() {
        page = -1;
        initRv();
        binding.includeTitle.backIcon.setOnClickListener(v->finish());
    }

    public final void observeData() {
        viewModel.chatList.observe(this, this::onListLoaded);
    }

    @Override
    public void showError(Object msg) {
        // The cast assumes msg is a String or null; any other type throws ClassCastException.
        String err = (String) msg;
        if (!TextUtils.isEmpty(err)) {
            ToastUtil2.showLongToast(err);
        }
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void showSuccess(Object data) {
    }
}
