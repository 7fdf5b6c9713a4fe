/*
 * Shows a two-column grid of AI metal items to pick from, switching between an image tab and a
 * model tab and filtering by the search box text. initView reads the starting type from the "flag"
 * argument, builds the two tabs, sets up the grid and refresh callbacks, then observes the view
 * model's list. Lazy load, pull refresh and tab selection each reset paging to page 1 and read the
 * current search text; load more reuses the stored query with the next page. isLoadMore tells
 * onListLoaded whether to replace or append, and tapping an item opens the detail screen in pick
 * mode for the current type.
 */
package plat.szxingfang.com.module_customer.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import plat.szxingfang.com.common_base.fragment.BaseVmFragment;
import plat.szxingfang.com.common_lib.R;
import plat.szxingfang.com.common_lib.beans.AIMetalBean;
import plat.szxingfang.com.common_lib.util.DeviceUtils;
import plat.szxingfang.com.common_lib.util.ToastUtil2;
import plat.szxingfang.com.common_lib.views.GridItemDecoration;
import plat.szxingfang.com.module_customer.activities.AiDetailActivity;
import plat.szxingfang.com.module_customer.adapters.AIPickAdapter;
import plat.szxingfang.com.module_customer.databinding.FragmentAiPickBinding;
import plat.szxingfang.com.module_customer.viewmodels.frgs.AiPickModelViewModel;

public class AIPickListFragment extends BaseVmFragment<FragmentAiPickBinding, AiPickModelViewModel> {
    /**
     * Tab position used both as the request type and the adapter mode: 0 is the image tab and 1
     * the model tab, in the order initTabs adds them.
     */
    public int type;
    public int page;
    public AIPickAdapter adapter;
    public boolean isLoadMore;
    /**
     * Search text of the latest first-page request, held so later pages stay on that query even if
     * the search box changes.
     */
    private String query = "";

    /**
     * The adapter takes the current type as its mode, so initView must read type before calling
     * this; the decoration spaces the two columns by 16 dp.
     */
    @SuppressLint("SetTextI18n")
    public final void initRv() {
        adapter = new AIPickAdapter(new ArrayList<>(), type);
        mViewBinding.includeRecycler.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        mViewBinding.includeRecycler.recyclerView.addItemDecoration(new GridItemDecoration(2, DeviceUtils.dpToPx(16f), false));
        mViewBinding.includeRecycler.recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener((adapter1, view, position) -> onItemClick(adapter1, view, position));

        mViewBinding.includeRecycler.refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        mViewBinding.includeRecycler.refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));

        mViewBinding.includeRecycler.refreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        mViewBinding.includeRecycler.refreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
    }

    /**
     * Opens the detail screen in pick mode with the item's id and the current tab type.
     */
    private void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
        AIMetalBean aiMetalBean = adapter.getItem(position);
        if (aiMetalBean == null)
            return;
        //选择模型/图片
        AiDetailActivity.startWithPick(mContext, aiMetalBean.getId(), type, true);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        //刷新数据
        page = 1;
        isLoadMore = false;
        // The search text is read again on every first-page request; load more reuses it.
        query = mViewBinding.includeSearch.tvSearch.getText().toString();
        viewModel.searchMetals(type, page, 10, query);
    }

    /**
     * Uses the stored query rather than the box text, so e.g. page 2 always matches the search
     * that produced page 1.
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        ++page;
        isLoadMore = true;
        viewModel.searchMetals(type, page, 10, query);
    }

    @Override
    public FragmentAiPickBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentAiPickBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView(Bundle savedInstanceState, View root) {
        // type stays 0 without arguments; initTabs runs before initRv, but its listener only fires
        // on later taps, when the adapter exists.
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt("flag");
        }
        initTabs();
        initRv();
        observeViewModel();
    }

    /**
     * fragment显示时再调用接口查询对应数据
     */
    @Override
    public void onLazyLoadData() {
        page = 1;
        isLoadMore = false;
        query = mViewBinding.includeSearch.tvSearch.getText().toString();
        viewModel.searchMetals(type, page, 10, query);
    }

    /**
     * 初始化AI图片、AI模型两个Tab，切换Tab时按Tab位置重新查询
     */
    public final void initTabs() {
        mViewBinding.tabLayout.addTab(mViewBinding.tabLayout.newTab().setText("AI图片"));
        // The model tab is added selected only when type is 1, and the listener is attached after
        // both tabs exist, so building the tabs sends no request.
        mViewBinding.tabLayout.addTab(mViewBinding.tabLayout.newTab().setText("AI模型"), type == 1);
        // 根据需要调整Tab指示器宽度
        mViewBinding.tabLayout.setTabIndicatorFullWidth(false);
        // 添加Tab选择监听
        mViewBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting a tab makes its position the new type, switches the adapter mode and
                // reloads page 1 with the current search text; reselecting the same tab does
                // nothing.
                type = tab.getPosition();
                adapter.setMode(type);
                page = 1;
                isLoadMore = false;
                query = mViewBinding.includeSearch.tvSearch.getText().toString();
                viewModel.searchMetals(type, page, 10, query);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

    }

    @Override
    public void showError(Object errorMsg) {
        // errorMsg is cast to String, and a null or empty message shows no toast.
        String msg = (String) errorMsg;
        if (!TextUtils.isEmpty(msg))
            ToastUtil2.showLongToast(msg);
    }

    public final void observeViewModel() {
        // Bound to the view lifecycle, so delivery stops when the view is destroyed.
        viewModel.list.observe(getViewLifecycleOwner(), this::onListLoaded);
    }

    private void onListLoaded(List<AIMetalBean> aiMetalBeans) {
        // A null or empty page ends both refresh and load more with no more data; only a
        // first-page load clears the grid and shows the empty view.
        if (aiMetalBeans == null || aiMetalBeans.size() == 0) {
            mViewBinding.includeRecycler.refreshLayout.finishRefresh();
            mViewBinding.includeRecycler.refreshLayout.finishLoadMoreWithNoMoreData();
            if (!isLoadMore) {
                adapter.setNewInstance(new ArrayList<>());
                View emptyView = LayoutInflater.from(mContext).inflate(R.layout.recycler_match_empty_view, (ViewGroup) mViewBinding.includeRecycler.recyclerView.getParent(), false);
                adapter.setEmptyView(emptyView);
            }
        } else {
            if (!isLoadMore) {
                mViewBinding.includeRecycler.refreshLayout.finishRefresh();
                adapter.setNewInstance(aiMetalBeans);
            } else {
                // A load-more page shorter than the 10 requested marks the end; e.g. 4 rows
                // disables further load more, while 10 leaves it enabled.
                if (aiMetalBeans.size() < 10) {
                    mViewBinding.includeRecycler.refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    mViewBinding.includeRecycler.refreshLayout.finishLoadMore();
                }
                adapter.addData(aiMetalBeans);
            }
        }
    }
}
