/*
 * Lists refund and after-sales orders in a paged SmartRefreshLayout list and opens
 * RefundDetailActivity when an order is tapped. initData loads page 1. A refresh resets pageNum to
 * 1 and clears loadingMore, while load-more increments pageNum and sets loadingMore. onListLoaded
 * reads loadingMore to choose between replacing and appending and to decide how to finish the
 * refresh layout. An AppointStateChangeEvent reloads page 1 only when currentIndex equals 0, and
 * then resets it to -1.
 */
package plat.szxingfang.com.module_customer.activities;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import org.greenrobot.eventbus.Subscribe;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import event.AppointStateChangeEvent;
import event.BaseView;
import event.EventBusHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import plat.szxingfang.com.common_base.activity.BaseVmActivity;
import plat.szxingfang.com.common_lib.beans.OrderBean;
import plat.szxingfang.com.common_lib.util.DeviceUtils;
import plat.szxingfang.com.common_lib.util.ToastUtil2;
import plat.szxingfang.com.common_lib.views.RecycleViewDivider;
import plat.szxingfang.com.module_customer.R;
import plat.szxingfang.com.module_customer.adapters.RefundListAdapter;
import plat.szxingfang.com.module_customer.databinding.BaseListViewBinding;
import plat.szxingfang.com.module_customer.viewmodels.RefundListViewModel;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class RefundListActivity extends BaseVmActivity<RefundListViewModel> implements BaseView {

    /**
     * 1-based page index passed to loadOrders with a page size of 10.
     */
    public int pageNum;
    /**
     * Gate for the event-driven reload. initView sets it to -1, and a reload happens only when it
     * equals 0.
     */
    public int currentIndex;
    /**
     * Tells onListLoaded whether the latest request came from load-more (append) or from a first
     * load or refresh (replace).
     */
    public boolean loadingMore;
    public BaseListViewBinding binding;
    public RefundListAdapter adapter;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public View getLayoutView() {
        binding = BaseListViewBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        pageNum = 1;
        loadingMore = false;
        viewModel.loadOrders(pageNum, 10, "");
    }

    /**
     * Builds the list, title, listeners and the refresh header and footer, then subscribes to the
     * view model's orders. The list and its observer are created together so that results always
     * find an adapter.
     */
    public final void initRv() {
        adapter = new RefundListAdapter(new ArrayList<>());
        binding.includeTitle.titleText.setText("退款/售后");
        binding.includeList.recyclerView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, DeviceUtils.dpToPx(10.0F), ContextCompat.getColor(mContext, R.color.gray1)));
        binding.includeList.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        binding.includeList.recyclerView.setAdapter(adapter);

        binding.includeTitle.backIcon.setOnClickListener(view -> onBackClick(view));
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        adapter.setOnBasePositionItemClickListener((pos, bean) -> onBasePositionItemClick(pos, bean));

        binding.includeList.refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        binding.includeList.refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));

        binding.includeList.refreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        binding.includeList.refreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));

        //订单列表数据
        observeList();
    }

    @Override
    public void initView() {
        currentIndex = -1;
        initRv();

        EventBusHelper.register(this);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        OrderBean value = (OrderBean) adapter.getItem(position);
        if (value == null) {
            return;
        }

        // The detail screen reads the order id under the "intent_id" key. Unlike the position
        // callback below, this path does not check the id for emptiness.
        Intent intent = new Intent(RefundListActivity.this, RefundDetailActivity.class);
        intent.putExtra("intent_id", value.getId());
        startActivity(intent);
    }

    private void onBasePositionItemClick(int position, OrderBean itemData) {
        if (itemData == null) {
            return;
        }

        String orderId = itemData.getId();
        if (TextUtils.isEmpty(orderId)) {
            return;
        }

        Intent intent = new Intent(mContext, RefundDetailActivity.class);
        intent.putExtra("intent_id", orderId);
        startActivity(intent);
    }

    public final void observeList() {
        viewModel.orders.observe(this, orderBeans -> onListLoaded(orderBeans));
    }

    private void onListLoaded(List<OrderBean> orderBeans) {
        // An empty result finishes both refresh and load-more and marks that no more data exists.
        // Only a first load or refresh also clears the list and shows the empty view.
        if (orderBeans == null || orderBeans.size() == 0) {
            binding.includeList.refreshLayout.finishRefresh();
            binding.includeList.refreshLayout.finishLoadMoreWithNoMoreData();
            if (!loadingMore) {
                adapter.setNewInstance(new ArrayList<>());
                ViewGroup parent = (ViewGroup) binding.includeList.recyclerView.getParent();
                View emptyView = LayoutInflater.from(mContext).inflate(plat.szxingfang.com.common_lib.R.layout.recycler_match_empty_view, parent, false);
                adapter.setEmptyView(emptyView);
            }

            return;
        }

        // A refresh replaces the list. Load-more appends, and a short page (for example 4 items)
        // marks no more data, while a full page of 10 leaves load-more open.
        if (!loadingMore) {
            binding.includeList.refreshLayout.finishRefresh();
            adapter.setNewInstance(orderBeans);
        } else {
            if (orderBeans.size() < 10) {
                binding.includeList.refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                binding.includeList.refreshLayout.finishLoadMore();
            }

            adapter.addData(orderBeans);
        }
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // Asks for the next page and flags append mode. For example, after the first load, pageNum
        // becomes 2.
        pageNum++;
        viewModel.loadOrders(pageNum, 10, "");
        loadingMore = true;
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        // Resets to page 1 and replace mode.
        pageNum = 1;
        viewModel.loadOrders(pageNum, 10, "");
        loadingMore = false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)  // Make sure the method is on the main thread
    public void onAppointStateChangeEvent(AppointStateChangeEvent appointEvent) {
        if (appointEvent == null) {
            return;
        }
        if (mContext == null || ((Activity) mContext).isFinishing()) {
            return;
        }

        // The log shows currentIndex, which decides whether the reload below happens.
        Log.i("RefundListActivity", "onAppointStateChangeEvent mCurrentIndex = " + currentIndex + ", mState = 0");

        // The reload runs once per 0 value because currentIndex is set back to -1 afterwards.
        if (currentIndex == 0) {
            pageNum = 1;
            loadingMore = false;
            viewModel.loadOrders(pageNum, 10, "");
            currentIndex = -1;
        }

    }

    @Override
    public void onDestroy() {
        // Unregisters from EventBus after super.onDestroy has run.
        super.onDestroy();
        EventBusHelper.unregister(this);
    }

    @Override
    public void showError(Object msg) {
        // The cast requires a String message. A null or empty message shows no toast.
        String errorMsg = (String) msg;
        if (!TextUtils.isEmpty(errorMsg)) {
            ToastUtil2.showLongToast(errorMsg);
        }
    }

    @Override
    public void showSuccess(Object data) {

    }

    private void onBackClick(View view) {
        finish();
    }
}
