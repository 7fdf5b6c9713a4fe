/*
 * Shows one tab of the appointment list, filtered by a status string derived from the flag
 * argument, in a pull-to-refresh list that pages ten rows at a time. newInstance stores the flag,
 * and initView turns it into status, builds the list and registers for events. Refresh, load-more,
 * lazy load and the state change event all call viewModel.loadAppoints, and the page and
 * loadingMore fields they set tell onListLoaded whether to replace or append the observed rows.
 * pendingFlag remembers which tab opened a detail screen, so that tab reloads when a state change
 * event arrives.
 */
package plat.szxingfang.com.module_customer.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import plat.szxingfang.com.common_base.fragment.BaseVmFragment;
import plat.szxingfang.com.common_lib.R;
import plat.szxingfang.com.common_lib.beans.AppointBean;
import plat.szxingfang.com.common_lib.util.DeviceUtils;
import plat.szxingfang.com.common_lib.util.ToastUtil2;
import plat.szxingfang.com.common_lib.views.RecycleViewDivider;
import plat.szxingfang.com.module_customer.activities.AppointDetailActivity;
import plat.szxingfang.com.module_customer.adapters.AppointListAdapter;
import plat.szxingfang.com.module_customer.databinding.FrgAppointAllBinding;
import plat.szxingfang.com.module_customer.viewmodels.frgs.FrgAppointAllViewModel;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * 预约列表
 * flag: 0全部 1 待预约 2已完成  4失效  (此处“已取消”定义为3，)
 * status:  ORDER 待预约；  FINISH 已完成；  CANCEL 已取消；  EXPIRE 失效
 */
public class AppointListFragment extends BaseVmFragment<FrgAppointAllBinding, FrgAppointAllViewModel> implements BaseView {

    /**
     * Status filter passed to every loadAppoints call; set by parseArguments from flag and left
     * null when the fragment has no arguments.
     */
    public String status;
    public int flag;
    /**
     * Page of the latest request, starting at 1; reset on refresh, lazy load and event reload, and
     * pre-incremented by each load-more.
     */
    public int page;
    /**
     * Whether the latest request was a load-more; onListLoaded reads it to choose between
     * replacing and appending rows.
     */
    public boolean loadingMore;
    // 跳转到详情时记录的flag，-1 表示无需刷新
    public int pendingFlag;

    public AppointListAdapter adapter;

    /**
     * The flag is stored under the "flag" key, which parseArguments reads back.
     */
    public static AppointListFragment newInstance(int flag) {
        AppointListFragment fragment = new AppointListFragment();
        Bundle args = new Bundle();
        args.putInt("flag", flag);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sets up the list, its row click handler and both refresh gestures, then starts observing
     * results through observeData.
     */
    public final void initRv() {
        adapter = new AppointListAdapter(new ArrayList<>());
        RecycleViewDivider divider
                = new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, DeviceUtils.dpToPx(10.0F), ContextCompat.getColor(mContext, plat.szxingfang.com.module_customer.R.color.gray1));
        mViewBinding.recyclerView.addItemDecoration(divider);
        mViewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mViewBinding.recyclerView.setAdapter(adapter);

        //点击订单item
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClicked(adapter, view, position));

        mViewBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        mViewBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        mViewBinding.refreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        mViewBinding.refreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));

        observeData();

    }

    /**
     * Rows without an id are ignored. Storing this tab's flag in pendingFlag before opening the
     * detail screen lets a later state change event reload this tab.
     */
    private void onItemClicked(BaseQuickAdapter adapter, View view, int position) {
        AppointBean item = (AppointBean) adapter.getItem(position);
        if (item == null) {
            return;
        }
        String id = item.getId();
        if (TextUtils.isEmpty(id)) {
            return;
        }

        //需要刷新
        pendingFlag = flag;
        Intent intent = new Intent(mContext, AppointDetailActivity.class);
        intent.putExtra("intent_id", id);
        startActivity(intent);
    }

    @Override
    public void initView(Bundle savedInstanceState, View rootView) {
        // -1 marks that no detail screen is pending, so an event alone does not reload this tab
        // until a row has been opened.
        pendingFlag = -1;
        parseArguments();
        initRv();
        // Registered after the list and its observer are set up, because the event handler
        // requests data whose results go to the adapter.
        EventBusHelper.register(this);
    }

    public final void parseArguments() {
        Bundle argument = getArguments();
        if (argument != null) {
            flag = argument.getInt("flag");
            // The leading default falls through into case 0, so any unlisted flag gets the same
            // empty status as flag 0; for example, flag 2 gives "FINISH".
            switch (flag) {
                default:
                case 0:
                    status = "";
                    break;
                case 1:
                    status = "ORDER";
                    break;
                case 2:
                    status = "FINISH";
                    break;
                case 3:
                    status = "CANCEL";
                    break;
                case 4:
                    status = "EXPIRE";
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppointStateChangeEvent(AppointStateChangeEvent event) {
        // mContext is cast to Activity here; events are dropped while that activity is finishing.
        if (event == null || mContext == null || ((Activity) mContext).isFinishing()) {
            return;
        }

        // Example: if tab 1 opened the detail screen, tab 1 reloads page 1 and clears pendingFlag.
        // Tabs with flag 0 or 3 only set visibleToUser, and tabs 2 and 4 do nothing.
        if (pendingFlag == flag) { //说明是从对应的tab页面跳转到详情界面，本界面需要刷新
            page = 1;
            loadingMore = false;
            viewModel.loadAppoints(1, 10, status);
            pendingFlag = -1; //重置
        } else if (flag == 0 || flag == 1 || flag == 3) { //可能要进行刷新的界面
            visibleToUser = true;
        }
    }

    /**
     * Restarts at page 1 and marks the request as a refresh, so onListLoaded replaces the rows.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        viewModel.loadAppoints(1, 10, status);
        loadingMore = false;
    }

    /**
     * The pre-increment means the first load-more after a refresh asks for page 2.
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        viewModel.loadAppoints(++page, 10, status);
        loadingMore = true;
    }

    @Override
    public FrgAppointAllBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FrgAppointAllBinding.inflate(inflater, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusHelper.unregister(this);
    }

    @Override
    public void onLazyLoadData() {
        // Same request as a pull-to-refresh: first page, rows replaced.
        page = 1;
        loadingMore = false;
        viewModel.loadAppoints(1, 10, status);
    }

    @Override
    public void showError(Object o) {
        // Null or empty messages show no toast.
        String errorMessage = (String) o;
        if (!TextUtils.isEmpty(errorMessage)) {
            ToastUtil2.showLongToast(errorMessage);
        }
    }

    public final void observeData() {
        // Tied to the view lifecycle owner, so results stop arriving once the view is destroyed.
        viewModel.appointList.observe(getViewLifecycleOwner(), list -> onListLoaded(list));
    }

    private void onListLoaded(List<AppointBean> list) {
        // An empty result finishes both the refresh and the paging. Only a first load or refresh clears the rows and
        // shows the empty view; a load-more keeps the rows already shown.
        if (list == null || list.size() == 0) {
            mViewBinding.refreshLayout.finishRefresh();
            mViewBinding.refreshLayout.finishLoadMoreWithNoMoreData();
            if (!loadingMore) {
                adapter.setNewInstance(new ArrayList<>());
                View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.recycler_match_empty_view, (ViewGroup) mViewBinding.recyclerView.getParent(), false);
                adapter.setEmptyView(emptyView);
            }
        } else {
            // A non-empty first page or refresh replaces all rows, even when it holds fewer than
            // ten.
            if (!loadingMore) {
                mViewBinding.refreshLayout.finishRefresh();
                adapter.setNewInstance(list);
            } else {
                // Page size is 10: a load-more returning 7 rows ends paging, and exactly 10 rows
                // lets it go on.
                if (list.size() < 10) {
                    mViewBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    mViewBinding.refreshLayout.finishLoadMore();
                }
                adapter.addData(list);
            }
        }
    }

}
