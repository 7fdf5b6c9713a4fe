/*
 * Shows one tab of the user's orders, filtered by a status string derived from the "flag" argument
 * and loaded in pages of 10. Pull-to-refresh restarts at page 1 and load-more asks for the next
 * page, and showOrderList uses isLoadMore to choose between replacing and appending. Rows open
 * order details, and row buttons either confirm receipt, start a WeChat payment, or open express
 * tracking. currentIndex records that this tab started an action, so the EventBus appointment and
 * payment events reload only that tab and mark the other tabs through visibleToUser.
 */
package plat.szxingfang.com.module_customer.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import event.AppointStateChangeEvent;
import event.BaseView;
import event.EventBusHelper;
import event.WxPayEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import plat.szxingfang.com.common_base.fragment.BaseVmFragment;
import plat.szxingfang.com.common_lib.beans.OrderBean;
import plat.szxingfang.com.common_lib.beans.WechatPayBean;
import plat.szxingfang.com.common_lib.util.DeviceUtils;
import plat.szxingfang.com.common_lib.util.ToastUtil2;
import plat.szxingfang.com.common_lib.util.WeChatHelper;
import plat.szxingfang.com.common_lib.views.CustomDialogFragment;
import plat.szxingfang.com.common_lib.views.RecycleViewDivider;
import plat.szxingfang.com.module_customer.R;
import plat.szxingfang.com.module_customer.activities.ExpressInfoActivity;
import plat.szxingfang.com.module_customer.activities.OrderDetailActivity;
import plat.szxingfang.com.module_customer.adapters.OrderListAdapter;
import plat.szxingfang.com.module_customer.databinding.BaseRecyclerViewBinding;
import plat.szxingfang.com.module_customer.viewmodels.frgs.OrderListViewModel;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class OrderListFragment extends BaseVmFragment<BaseRecyclerViewBinding, OrderListViewModel> implements BaseView {
    /**
     * One-based page number; the page size is fixed at 10 on every request.
     */
    public int pageIndex;
    /**
     * Tab index from the arguments; parseArguments maps it to state, and the event handlers
     * compare it with currentIndex.
     */
    public int flag;
    public String state;
    /**
     * Set right after each request so showOrderList knows whether the next result page should be
     * appended or should replace the list.
     */
    public boolean isLoadMore;
    public OrderListAdapter adapter;
    /**
     * -1 means no pending action; set to flag when this tab opens a detail or presses the pay
     * button, and reset to -1 after the matching reload.
     */
    public int currentIndex;

    /**
     * Needs the view binding, so it runs from initView; it ends by attaching the LiveData
     * observers.
     */
    public final void initRv() {
        adapter = new OrderListAdapter(new ArrayList<>());
        // Separates rows with a 10 dp gray1 divider.
        mViewBinding.recyclerView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, DeviceUtils.dpToPx(10), ContextCompat.getColor(mContext, R.color.gray1)));
        mViewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mViewBinding.recyclerView.setAdapter(adapter);
        // The item click and the adapter's position click lead to the same detail screen.
        adapter.setOnItemClickListener((adapter, view, position) -> onOrderItemClick(adapter, view, position));
        adapter.setOnBasePositionItemClickListener((position, data) -> onOrderPositionClick(position, data));
        // Only these two ids deliver child clicks to onOrderChildClick.
        adapter.addChildClickViewIds(R.id.tvGotoPay, R.id.tvGotoExpress);
        adapter.setOnItemChildClickListener((adapter, view, position) -> onOrderChildClick(adapter, view, position));
        mViewBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        mViewBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        mViewBinding.refreshLayout.setOnRefreshListener(refreshLayout -> onPullRefresh(refreshLayout));
        mViewBinding.refreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
        observeViewModel();
    }

    /**
     * A missing item or an empty order id is ignored, so currentIndex is left unchanged.
     */
    private void onOrderItemClick(BaseQuickAdapter adapter, View view, int position) {
        OrderBean data = (OrderBean) adapter.getItem(position);
        if (null == data) {
            return;
        }
        String orderId = data.getId();
        if (TextUtils.isEmpty(orderId)) {
            return;
        }
        currentIndex = flag;
        Intent intent = new Intent(mContext, OrderDetailActivity.class);
        intent.putExtra("intent_id", orderId);
        startActivity(intent);
    }

    private void onOrderPositionClick(int position, OrderBean data) {
        if (null == data) {
            return;
        }
        String orderId = data.getId();
        if (TextUtils.isEmpty(orderId)) {
            return;
        }
        currentIndex = flag;
        Intent intent = new Intent(mContext, OrderDetailActivity.class);
        intent.putExtra("intent_id", orderId);
        startActivity(intent);
    }

    /**
     * The tvGotoPay button serves two purposes. Status TO_BE_CONFIRMED_RECEIVE opens the receipt
     * dialog, and any other non-empty status requests WeChat pay parameters, which come back
     * through wechatPay to startWechatPay. The express button does not set currentIndex.
     */
    private void onOrderChildClick(BaseQuickAdapter adapter, View view, int position) {
        OrderBean data = (OrderBean) adapter.getItem(position);
        if (null == data) {
            return;
        }
        String orderId = data.getId();
        if (TextUtils.isEmpty(orderId)) {
            return;
        }
        if (view.getId() == R.id.tvGotoPay) {
            currentIndex = flag;
            String status = data.getStatus();
            if (TextUtils.isEmpty(status)){
                return;
            }
            if (status.equalsIgnoreCase("TO_BE_CONFIRMED_RECEIVE")){//确认收货
                confirmReceipt(orderId);
            }else {//微信支付
                viewModel.requestWechatPay(orderId);
            }
        } else if (view.getId() == R.id.tvGotoExpress) {
            Intent intent = new Intent(mContext, ExpressInfoActivity.class);
            intent.putExtra("orderId", orderId);
            startActivity(intent);
        }
    }

    /**
     * Restarts at page 1; isLoadMore is cleared so the result replaces the list.
     */
    private void onPullRefresh(RefreshLayout refreshLayout) {
        pageIndex = 1;
        viewModel.loadOrders(pageIndex, 10, state, "");
        isLoadMore = false;
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // Pre-increment, so after page 1 this asks for page 2.
        viewModel.loadOrders(++pageIndex, 10, state, "");
        isLoadMore = true;
    }

    /**
     * A null or empty page ends both spinners and disables further loading; on a refresh it also
     * clears the list and shows the empty view. A non-empty page replaces the list on refresh or
     * is appended on load-more.
     */
    private void showOrderList(List<OrderBean> data) {
        if (null == data || data.size() == 0) {
            mViewBinding.refreshLayout.finishRefresh();
            mViewBinding.refreshLayout.finishLoadMoreWithNoMoreData();
            if (!isLoadMore) {
                adapter.setNewInstance(new ArrayList<>());
                View emptyView = LayoutInflater.from(getContext()).inflate(plat.szxingfang.com.common_lib.R.layout.recycler_match_empty_view, (ViewGroup) mViewBinding.recyclerView.getParent(), false);
                adapter.setEmptyView(emptyView);
            }
            return;
        }
        if (!isLoadMore) {
            mViewBinding.refreshLayout.finishRefresh();
            adapter.setNewInstance(data);
        } else {
            // A short page means the end: 7 items disable load-more, while exactly 10 keep it
            // enabled.
            if (data.size() < 10) {
                mViewBinding.refreshLayout.finishLoadMoreWithNoMoreData();//设置之后，将不能上拉加载
            } else {
                mViewBinding.refreshLayout.finishLoadMore();//恢复上拉
            }
            adapter.addData(data);
        }
    }

    /**
     * mContext must be an Activity; the payment result comes back later as a WxPayEvent.
     */
    private void startWechatPay(WechatPayBean wechatPayBean) {
        WeChatHelper helper = new WeChatHelper((Activity) mContext);
        helper.sendPayRequest(wechatPayBean);
    }

    /**
     * Triggered by paySuccess; the Boolean value is ignored and page 1 is reloaded.
     */
    private void onReloadRequested(Boolean event) {
        pageIndex = 1;
        viewModel.loadOrders(pageIndex, 10, state, "");
        isLoadMore = false;
    }

    public final void confirmReceipt(String orderId) {
        // mContext must be an AppCompatActivity for the dialog to be shown. Confirming calls
        // confirmOrder, and cancelling does nothing.
        CustomDialogFragment customDialog = new CustomDialogFragment.Builder(1)
                        .isCancelable(true)
                        .setTitle("提示")
                        .setContent("确认收到货了吗？")
                        .setBlankWidth(DeviceUtils.dpToPx(60))
                        .isOutside(true)
                        .build();
        customDialog.show(((AppCompatActivity) mContext).getSupportFragmentManager(), "showDeleteListDialog");
        customDialog.setClickListenerInterface(new CustomDialogFragment.ClickListenerInterface() {
            @Override
            public void doConfirm() {
                viewModel.confirmOrder(orderId);
            }

            @Override
            public void doCancel() {

            }
        });
    }

    public final void observeViewModel() {
        // Observers are tied to the view lifecycle, so they are attached once per created view.
        viewModel.orderList.observe(getViewLifecycleOwner(), data -> showOrderList(data));
        viewModel.wechatPay.observe(getViewLifecycleOwner(), wechatPayBean -> startWechatPay(wechatPayBean));
        viewModel.paySuccess.observe(getViewLifecycleOwner(), event -> onReloadRequested(event));
    }

    @Override
    public void initView(Bundle savedInstanceState, View root) {
        // Resets any pending action, and parses arguments before initRv and the first load so that
        // state is set for the request.
        currentIndex = -1;
        parseArguments();
        initRv();
        pageIndex = 1;
        isLoadMore = false;
        viewModel.loadOrders(pageIndex, 10, state, "");
        EventBusHelper.register(this);
    }

    /**
     * If this tab started the action, it reloads page 1 and clears currentIndex; otherwise tabs 0
     * and 1 only set the inherited visibleToUser field.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppointStateChangeEvent(AppointStateChangeEvent event) {
        if (null != event && null != mContext && !((Activity) mContext).isFinishing()) {
            Log.i("xzj", "onAppointStateChangeEvent mCurrentIndex = " + currentIndex + ", mState = " + state);
            if (currentIndex == flag) {
                pageIndex = 1;
                isLoadMore = false;
                viewModel.loadOrders(pageIndex, 10, state, "");
                currentIndex = -1;
            } else if (flag == 0 || flag == 1) {
                visibleToUser = true;
            }
        }
    }

    @Override
    public void onDestroyView() {
        EventBusHelper.unregister(this);
        super.onDestroyView();
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onWXPayCallbackDataEvent(WxPayEvent event) {
        if (null != event && event.success && null != mContext && !((Activity) mContext).isFinishing()) {
            Log.i("xzj", "onWXPayCallbackDataEvent mCurrentIndex = " + currentIndex + ", mState = " + state);
            if (currentIndex == flag) {
                viewModel.showLoadingDialog();
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    pageIndex = 1;
                    isLoadMore = false;
                    viewModel.loadOrders(1, 10, state, "");
                    currentIndex = -1;
                }, 2000);
            } else if (flag != 3) {
                visibleToUser = true;
            }
        }
    }

    /**
     * Example: flag 4 gives "TO_BE_CONFIRMED_RECEIVE". 0 and any value above 6 give "", which the
     * request receives as the status filter. Without a bundle, neither field is changed.
     */
    public final void parseArguments() {
        Bundle bundle = getArguments();
        if (null != bundle) {
            flag = bundle.getInt("flag");
            switch (flag) {
                default:
                    state = "";
                    break;
                case 1:
                    state = "UNPAID";
                    break;
                case 2:
                    state = "TO_BE_PICKED_UP";
                    break;
                case 3:
                    state = "TO_BE_SENT";
                    break;
                case 4:
                    state = "TO_BE_CONFIRMED_RECEIVE";
                    break;
                case 5:
                    state = "COMPLETED";
                    break;
                case 6:
                    state = "REFUNDED";
                    break;
            }
        }
    }

    @Override
    public void showError(Object errorMsg) {
        String errorMessage = (String) errorMsg;
        if (!TextUtils.isEmpty(errorMessage)) {
            ToastUtil2.showLongToast(errorMessage);
        }
    }

    @Override
    public void onLazyLoadData() {

    }

    /**
     * Stores the tab index under "flag", which parseArguments reads back.
     */
    public static OrderListFragment newInstance(int param1) {
        Bundle args = new Bundle();
        args.putInt("flag", param1);
        OrderListFragment fragment = new OrderListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BaseRecyclerViewBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return BaseRecyclerViewBinding.inflate(inflater, container, false);
    }
}
