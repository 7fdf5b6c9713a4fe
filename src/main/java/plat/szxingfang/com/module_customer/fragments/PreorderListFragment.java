/*
 * Shows one state of the user's preorders, picked by the "flag" argument, in a paged
 * pull-to-refresh list. Tapping an item opens its detail screen, and the pay button starts a
 * WeChat payment. initView reads the flag, builds the list and refresh listeners, subscribes to
 * the view model, then registers for event bus events. Page results come back through the
 * preorders LiveData into showList, and payment parameters come through payInfo into the WeChat
 * helper. The appointment-state and payment events compare clickedPosition with listFlag to decide
 * whether this list reloads page one or only sets visibleToUser.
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import plat.szxingfang.com.common_base.fragment.BaseVmFragment;
import plat.szxingfang.com.common_lib.beans.PreorderBean;
import plat.szxingfang.com.common_lib.beans.WechatPayBean;
import plat.szxingfang.com.common_lib.util.DeviceUtils;
import plat.szxingfang.com.common_lib.util.WeChatHelper;
import plat.szxingfang.com.common_lib.views.RecycleViewDivider;
import plat.szxingfang.com.module_customer.R;
import plat.szxingfang.com.module_customer.activities.PreorderDetailActivity;
import plat.szxingfang.com.module_customer.adapters.PreorderListAdapter;
import plat.szxingfang.com.module_customer.databinding.BaseRecyclerViewBinding;
import plat.szxingfang.com.module_customer.viewmodels.frgs.FrgPreorderListViewModel;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class PreorderListFragment extends BaseVmFragment<BaseRecyclerViewBinding, FrgPreorderListViewModel> implements BaseView {

    /**
     * Status filter sent with every loadPreorders call; it stays 0 when no arguments were given.
     */
    private int listFlag;
    private PreorderListAdapter preorderAdapter;
    private int pageNo;
    private boolean isLoadMore;
    /**
     * Holds only -1 or this fragment's listFlag, never an adapter position. It is set to listFlag
     * when the user opens or pays for an order from this list.
     */
    private int clickedPosition;

    @Override
    public BaseRecyclerViewBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return BaseRecyclerViewBinding.inflate(inflater, container, false);
    }

    private void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Items without an id are ignored. Otherwise the flag is recorded so a later
        // AppointStateChangeEvent reloads this list, and the detail screen opens with the id under
        // "intent_id".
        PreorderBean bean = (PreorderBean) baseQuickAdapter.getItem(position);
        if (null == bean)
            return;
        String orderId = bean.getId();
        if (TextUtils.isEmpty(orderId)) {
            return;
        }
        clickedPosition = listFlag;
        Intent intent = new Intent(mContext, PreorderDetailActivity.class);
        intent.putExtra("intent_id", orderId);
        startActivity(intent);
    }

    private void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        if (view.getId() == R.id.tv_goto_pay) {
            PreorderBean bean = (PreorderBean) baseQuickAdapter.getItem(position);
            if (null == bean)
                return;
            String orderNo = bean.getOrderNo();
            if (TextUtils.isEmpty(orderNo)) {
                return;
            }
            clickedPosition = listFlag;
            // Requests payment parameters by order number; the reply reaches startWechatPay
            // through payInfo.
            viewModel.requestWechatPay(orderNo);

        } else if (view.getId() == R.id.tv_contact_service) {
            new WeChatHelper(getActivity()).openCustomerService(Boolean.TRUE);
        }
    }

    /**
     * Resets to page 1. showList reads isLoadMore when the reply arrives and replaces the rows.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        pageNo = 1;
        viewModel.loadPreorders(pageNo, 10, listFlag);
        isLoadMore = false;
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // Pages hold 10 items. For example, after page 2 this requests page 3, and showList
        // appends it.
        pageNo ++;
        viewModel.loadPreorders(pageNo, 10, listFlag);
        isLoadMore = true;
    }

    /**
     * Runs after a successful payment. It reloads page one and resets clickedPosition to -1 so
     * later events no longer match this list.
     */
    private void reloadFirstPage() {
        pageNo = 1;
        isLoadMore = false;
        viewModel.loadPreorders(pageNo, 10, listFlag);
        clickedPosition = -1;
    }

    private void showList(List list) {
        // A null or empty page stops both refresh and load-more and marks no more data. On a
        // refresh it also clears the rows and shows the empty view; on load-more the existing rows
        // stay.
        if (null == list || list.size() == 0) {
            mViewBinding.refreshLayout.finishRefresh();
            mViewBinding.refreshLayout.finishLoadMoreWithNoMoreData();
            if (!isLoadMore) {
                preorderAdapter.setNewInstance(new ArrayList());
                // The parent is passed only for layout parameters; attachToRoot is false because
                // the adapter attaches the view.
                View emptyView = LayoutInflater.from(getContext()).inflate(plat.szxingfang.com.common_lib.R.layout.recycler_match_empty_view,
                        (ViewGroup) mViewBinding.recyclerView.getParent(), false);
                preorderAdapter.setEmptyView(emptyView);
            }
            return;
        }
        if (!isLoadMore) {
            mViewBinding.refreshLayout.finishRefresh();
            preorderAdapter.setNewInstance(list);
        } else {
            // A page shorter than the size of 10 is the last one. For example, 7 items are
            // appended and marked as no more data, while 10 leave load-more enabled.
            if (list.size() < 10) {
                mViewBinding.refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                mViewBinding.refreshLayout.finishLoadMore();
            }
            preorderAdapter.addData(list);
        }
    }

    public static PreorderListFragment newInstance(int flag) {
        PreorderListFragment frg = new PreorderListFragment();
        Bundle args = new Bundle();
        args.putInt("flag", flag);
        frg.setArguments(args);
        return frg;
    }

    /**
     * Needs the binding and mContext. It ends by subscribing to the view model, so the observers
     * find the adapter already created.
     */
    public final void initRv() {
        preorderAdapter = new PreorderListAdapter(new ArrayList<>());
        mViewBinding.recyclerView.addItemDecoration(new RecycleViewDivider(mContext,
                0, DeviceUtils.dpToPx(10f), ContextCompat.getColor(mContext, R.color.gray1)));
        mViewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mViewBinding.recyclerView.setAdapter(preorderAdapter);
        preorderAdapter.setOnItemClickListener(this::onItemClick);
        //点击事件处理
        preorderAdapter.addChildClickViewIds(R.id.tv_goto_pay, R.id.tv_contact_service);
        preorderAdapter.setOnItemChildClickListener(this::onItemChildClick);
        //刷新相关处理
        mViewBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        mViewBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        mViewBinding.refreshLayout.setOnRefreshListener(this::onRefresh);
        mViewBinding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);

        observeViewModel();
    }

    @Override
    public void initView(Bundle savedInstanceState, View v) {
        // -1 marks that no tap or payment from this list is pending.
        clickedPosition = -1;
        readArguments();
        initRv();
        EventBusHelper.register(this);
    }

    public final void readArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            listFlag = arguments.getInt("flag");
        }
    }

    @Override
    public void showError(Object errorMsg) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppointStateChangeEvent(AppointStateChangeEvent appointStateChangeEvent) {
        if (null == appointStateChangeEvent || null == mContext || ((Activity) mContext).isFinishing())
            return;
        Log.i("devlog", "onAppointStateChangeEvent mCurrentIndex = " + clickedPosition + ", mState = " + listFlag);
        // Only the list the user acted on reloads. Lists with flag 0 or 1 set the inherited
        // visibleToUser flag instead.
        if (clickedPosition == listFlag) {
            pageNo = 1;
            isLoadMore = false;
            viewModel.loadPreorders(pageNo, 10, listFlag);
            clickedPosition = -1;
        } else {
            if (listFlag == 0 || listFlag == 1) {
                visibleToUser = true;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusHelper.unregister(this);
    }

    @Override
    public void onLazyLoadData() {
        // Every lazy load starts again from page one as a replacement, unlike
        // PosterDesignFragment, which reuses the current page number.
        pageNo = 1;
        isLoadMore = false;
        viewModel.loadPreorders(pageNo, 10, listFlag);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWXPayCallbackDataEvent(WxPayEvent wxPayEvent) {
        // Only successful payments are handled.
        if (null == wxPayEvent || !wxPayEvent.success || null == mContext || ((Activity) mContext).isFinishing())
            return;
        Log.i("devlog", "onWXPayCallbackDataEvent mCurrentIndex = " + clickedPosition + ", mState = " + listFlag);
        if (clickedPosition == listFlag) {
            // Shows the loading dialog, then reloads page one 2000 ms later on the main looper.
            viewModel.showLoadingDialog();
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(() -> reloadFirstPage(), 2000L);
        } else {
            // Lists other than flag 3 set visibleToUser when the payment came from a different
            // list.
            if (listFlag != 3) {
                visibleToUser = true;
            }
        }
    }

    public final void observeViewModel() {
        viewModel.preorders.observe(getViewLifecycleOwner(), this::showList);
        viewModel.payInfo.observe(getViewLifecycleOwner(), this::startWechatPay);
    }

    private void startWechatPay(WechatPayBean wechatPayBean) {
        // mContext is cast to Activity for the WeChat helper.
        new WeChatHelper((Activity) mContext).sendPayRequest(wechatPayBean);
    }

}
