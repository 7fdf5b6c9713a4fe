/*
 * Shows a two-pane category browser: top-level category titles on the left, and on the right
 * either a three-column grid of subcategories or a paged list of goods. Lazy load and
 * pull-to-refresh call viewModel.loadCategories, and onCategoriesLoaded selects the first title.
 * selectCategory then either fills the grid with the children or, for a category with no children,
 * requests goods. Goods arrive twenty per page through the goodsList observer; the shared page
 * field decides whether onGoodsLoaded replaces or appends, and showError rolls it back after a
 * failed load-more. Tapping a subcategory opens the search screen for it, and tapping a goods row
 * opens its detail screen.
 */
package plat.szxingfang.com.module_customer.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

import plat.szxingfang.com.common_base.fragment.BaseVmFragment;
import plat.szxingfang.com.common_lib.R;
import plat.szxingfang.com.common_lib.beans.CategoryBean;
import plat.szxingfang.com.common_lib.beans.GoodsBean;
import plat.szxingfang.com.common_lib.util.DeviceUtils;
import plat.szxingfang.com.common_lib.util.ToastUtil2;
import plat.szxingfang.com.common_lib.views.GridItemDecoration;
import plat.szxingfang.com.common_lib.views.RecycleViewDivider;
import plat.szxingfang.com.module_customer.activities.GoodsDetailActivity;
import plat.szxingfang.com.module_customer.activities.GoodsSearchActivity;
import plat.szxingfang.com.module_customer.adapters.CategoryContentAdapter;
import plat.szxingfang.com.module_customer.adapters.CategoryTitleAdapter;
import plat.szxingfang.com.module_customer.adapters.GoodsCategoryAdapter;
import plat.szxingfang.com.module_customer.databinding.FragmentCategoryBinding;
import plat.szxingfang.com.module_customer.viewmodels.CategoryViewModel;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class CategoryFragment extends BaseVmFragment<FragmentCategoryBinding, CategoryViewModel> {

    /**
     * Id of the category whose goods are shown; loadMoreGoods reuses it, so it must be set before
     * paging starts.
     */
    public String selectedCategoryId;
    public GoodsCategoryAdapter goodsAdapter;
    /**
     * Goods page of the latest request; reset to 1 by toggleGoodsArea, pre-incremented by
     * loadMoreGoods, and decremented by showError after a failed load-more.
     */
    public int page = 1;


    public static CategoryFragment newInstance() {
        CategoryFragment fragment = new CategoryFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(Bundle savedInstanceState, View rootView) {
        mViewBinding.includeSearch.tvSearch.setText("搜索商品");
        initContentViews();
        initGoodsViews();

        mViewBinding.includeSearch.tvSearch.setOnClickListener(v -> {
            GoodsSearchActivity.start(mContext, 0);
        });
    }

    /**
     * Both adapters are local variables here and reach the handlers only through the lambdas that
     * capture them.
     */
    public final void initContentViews() {
        mViewBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        mViewBinding.refreshLayout.setOnRefreshListener(refreshLayout -> reloadCategories(refreshLayout));

        // The span count of 3 matches the column count given to GridItemDecoration below.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        mViewBinding.rvCategoryTitle.setLayoutManager(new LinearLayoutManager(mContext));
        CategoryTitleAdapter categoryTitleAdapter = new CategoryTitleAdapter(new ArrayList<>());
        mViewBinding.rvCategoryTitle.setAdapter(categoryTitleAdapter);

        mViewBinding.rvCategoryContent.setLayoutManager(gridLayoutManager);
        // 设置每一个grid的间距
        GridItemDecoration gridItemDecoration = new GridItemDecoration(3,  DeviceUtils.dpToPx(12.0F), false);
        mViewBinding.rvCategoryContent.addItemDecoration(gridItemDecoration);
        CategoryContentAdapter categoryContentAdapter = new CategoryContentAdapter(new ArrayList<>());
        mViewBinding.rvCategoryContent.setAdapter(categoryContentAdapter);
        categoryContentAdapter.setOnItemClickListener((adapter, view, position) -> onContentItemClicked(categoryContentAdapter, adapter, view, position));

        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.recycler_match_empty_view, (ViewGroup) mViewBinding.rvCategoryContent.getParent(), false);
        categoryContentAdapter.setEmptyView(emptyView);

        categoryTitleAdapter.setOnSelectItemClickListener((preSelectedPosition, currentSelectedPosition, item)
                -> onTitleSelected(categoryTitleAdapter, categoryContentAdapter, preSelectedPosition, currentSelectedPosition, item));

        // The observers are registered after both adapters exist because their callbacks write
        // into them.
        viewModel.categoryList.observe(this, list -> onCategoriesLoaded(categoryContentAdapter, categoryTitleAdapter, list));
        viewModel.goodsList.observe(this, goodsList -> onGoodsLoaded(goodsList));
    }


    public final void initGoodsViews() {
        mViewBinding.rvGoods.setLayoutManager(new LinearLayoutManager(mContext));
        mViewBinding.rvGoods.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL));
        goodsAdapter = new GoodsCategoryAdapter(new ArrayList<>());
        mViewBinding.rvGoods.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemClickListener((adapter, view, position) -> onGoodsItemClicked(adapter, view, position));
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.recycler_match_empty_view, (ViewGroup) mViewBinding.rvCategoryContent.getParent(), false);
        goodsAdapter.setEmptyView(emptyView);
        // Load-more starts on its own near the end of the list, but not while the first page is
        // too short to fill the screen.
        goodsAdapter.getLoadMoreModule().setOnLoadMoreListener(this::loadMoreGoods);
        goodsAdapter.getLoadMoreModule().setAutoLoadMore(true);
        goodsAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }

    @Override
    public void showError(Object o) {
        // The refresh indicator is always stopped. If the goods footer was loading, page is rolled
        // back so a retry asks for the same page: a failure on page 3 leaves page at 2, and the
        // next loadMoreGoods requests 3 again.
        String errorMessage = (String) o;
        mViewBinding.refreshLayout.finishRefresh();
        if (goodsAdapter != null && goodsAdapter.getLoadMoreModule().isLoading()) {
            page--;
            goodsAdapter.getLoadMoreModule().loadMoreFail();
        }
        if(!TextUtils.isEmpty(errorMessage)){
            ToastUtil2.showLongToast(errorMessage);
        }
    }

    @Override
    public FragmentCategoryBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentCategoryBinding.inflate(inflater, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onLazyLoadData() {
        // Only categories are requested here; goods follow once onCategoriesLoaded selects the
        // first title.
        viewModel.loadCategories();
    }

    /**
     * A category with no children gets its goods loaded: its id is stored, toggleGoodsArea resets
     * page to 1 first, and page 1 is requested. Otherwise the children replace the grid and the
     * goods list is hidden.
     */
    public final void selectCategory(CategoryContentAdapter adapter, CategoryBean item) {
        List<CategoryBean> childes = item.getChildes();
        if (childes == null || childes.size() == 0) {
            selectedCategoryId = item.getId();
            toggleGoodsArea(true);
            viewModel.loadGoods(page, 20, selectedCategoryId);
        } else {
            toggleGoodsArea(false);
            adapter.setNewInstance(childes); //刷新右边列表
        }
    }

    /**
     * Exactly one of the two right-hand panes is visible afterwards, and both paths start paging
     * again from page 1.
     */
    public final void toggleGoodsArea(boolean loadGoods) {
        page = 1;
        mViewBinding.rvCategoryContent.setVisibility(loadGoods ? View.GONE : View.VISIBLE);
        mViewBinding.rvGoods.setVisibility(loadGoods ? View.VISIBLE : View.GONE);
    }

    private void reloadCategories(RefreshLayout refreshLayout) {
        viewModel.loadCategories();
    }

    /**
     * Subcategories without an id are ignored; mode 2 and the id are passed to the search screen.
     */
    private void onContentItemClicked(CategoryContentAdapter adapter, BaseQuickAdapter adapter1, View view, int position) {
        CategoryBean item = adapter.getItem(position);
        if (item == null) {
            return;
        }
        String id = item.getId();
        if (TextUtils.isEmpty(id)) {
            return;
        }
        GoodsSearchActivity.startWithCategory(mContext, 2, id);
    }

    /**
     * The pre-increment means the first load-more after page 1 requests page 2.
     */
    private void loadMoreGoods() {
        viewModel.loadGoods(++page, 20, selectedCategoryId);
    }

    private void onGoodsItemClicked(BaseQuickAdapter adapter, View view, int position) {
        GoodsBean item = (GoodsBean) adapter.getItem(position);
        if (item == null) {
            return;
        }
        String goodsId = item.getId();
        if (TextUtils.isEmpty(goodsId)) {
            return;
        }
        // Converts the context to Activity for the detail screen launcher.
        GoodsDetailActivity.start((Activity) getContext(), goodsId);
    }

    /**
     * Page 1 replaces the rows and later pages append. A page with fewer than 20 rows ends paging:
     * 20 rows on page 2 lets paging go on, 12 rows ends it. An empty later page ends paging, while
     * an empty page 1 clears the list so the empty view shows.
     */
    private void onGoodsLoaded(List<GoodsBean> goodsList) {
        if (goodsList != null && goodsList.size() > 0) {
            int size = goodsList.size();
            if (page == 1) {
                goodsAdapter.setNewInstance(goodsList);
            } else {
                goodsAdapter.addData(goodsList);
            }
            if (size < 20) {
                goodsAdapter.getLoadMoreModule().loadMoreEnd(true);
            } else {
                goodsAdapter.getLoadMoreModule().loadMoreComplete();
            }
        } else {
            if (page > 1) {
                goodsAdapter.getLoadMoreModule().loadMoreEnd(true);
            } else {
                goodsAdapter.setNewInstance(new ArrayList<>());
            }
        }
    }

    private void onCategoriesLoaded(CategoryContentAdapter categoryContentAdapter, CategoryTitleAdapter categoryTitleAdapter, List<CategoryBean> list) {
        // Stopped before any branch so the indicator ends even when no categories arrive.
        mViewBinding.refreshLayout.finishRefresh();
        if (list == null || list.size() == 0) {
            // With no categories, the titles are hidden and the subcategory grid is cleared; the
            // goods list is left as it was.
            mViewBinding.rvCategoryTitle.setVisibility(View.GONE);
            categoryContentAdapter.setNewInstance(new ArrayList<>());
        } else {
            mViewBinding.rvCategoryTitle.setVisibility(View.VISIBLE);
            // Position 0 is set along with the new data so the first title appears selected,
            // matching the category selected below.
            categoryTitleAdapter.setCurrentPosition(0);
            categoryTitleAdapter.setNewInstance(list);
            CategoryBean item = list.get(0);
            // A null first entry leaves the right-hand panes unchanged.
            if (item == null) {
                return;
            }
            selectCategory(categoryContentAdapter, item);
        }
    }

    private void onTitleSelected(CategoryTitleAdapter categoryTitleAdapter, CategoryContentAdapter categoryContentAdapter, int preSelectedPosition, int currentSelectedPosition, CategoryBean item) {
        // Redraws the previous title so its selected look is cleared, then looks up the newly
        // selected item and handles it the same way as the first title after a load.
        categoryTitleAdapter.notifyItemChanged(preSelectedPosition);
        CategoryBean item1 = categoryTitleAdapter.getItem(currentSelectedPosition);
        if (item1 == null) {
            return;
        }
        selectCategory(categoryContentAdapter, item1);
    }

}
