/*
 * Builds a shop home screen: a two-column goods grid whose header view holds a carousel, a
 * horizontal ranking strip, a horizontal new-goods strip and a category tab bar. initView wires
 * each section to a ShopViewModel LiveData field and to its click handlers. onLazyLoadData and
 * pull-to-refresh ask the view model for data, and the results come back through those observers.
 * The grid pages through pageIndex and pageSize, and the tab in tabPosition decides whether a page
 * comes from the general list or from the type ids of the matching entry in categories.
 * ignoreTabSelect lets renderTabs request the first page itself and skip the duplicate request its
 * tab rebuild would cause.
 */
package plat.szxingfang.com.module_customer.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.List;

import plat.szxingfang.com.common_base.activity.BaseWebViewActivity;
import plat.szxingfang.com.common_base.fragment.BaseVmFragment;
import plat.szxingfang.com.common_lib.beans.CarouselBean;
import plat.szxingfang.com.common_lib.beans.GoodsBean;
import plat.szxingfang.com.common_lib.beans.ImageBean;
import plat.szxingfang.com.common_lib.beans.MetalBean;
import plat.szxingfang.com.common_lib.beans.UserBean;
import plat.szxingfang.com.common_lib.util.DeviceUtils;
import plat.szxingfang.com.common_lib.util.SpUtils;
import plat.szxingfang.com.common_lib.util.ToastUtil2;
import plat.szxingfang.com.common_lib.util.ImageLoader;
import plat.szxingfang.com.common_lib.views.GridItemDecoration;
import plat.szxingfang.com.module_customer.R;
import plat.szxingfang.com.module_customer.activities.GoodsDetailActivity;
import plat.szxingfang.com.module_customer.activities.GoodsSearchActivity;
import plat.szxingfang.com.module_customer.adapters.GoodsListAdapter;
import plat.szxingfang.com.module_customer.adapters.RankingAdapter;
import plat.szxingfang.com.module_customer.adapters.RankingNewGoodsAdapter;
import plat.szxingfang.com.module_customer.databinding.FragmentShopBinding;
import plat.szxingfang.com.module_customer.viewmodels.frgs.ShopViewModel;

public class ShopFragment extends BaseVmFragment<FragmentShopBinding, ShopViewModel> {

    /**
     * One-based page of the goods grid. It is reset to 1 by refresh, tab changes and tab rebuilds,
     * and raised by one for each load-more.
     */
    public int pageIndex;
    /**
     * Goods per page. It stays 0 until onLazyLoadData sets it to 20, and a reply shorter than this
     * marks the list as ended.
     */
    public int pageSize;
    /**
     * Tab entries in tab order, with the fixed default entry at index 0. renderTabs sets it and
     * tabPosition indexes it.
     */
    public List<MetalBean> categories;
    /**
     * Index of the selected tab: 0 means the general list, and higher values pick an entry in
     * categories.
     */
    public int tabPosition;
    /**
     * Set when renderTabs has already requested page 1, so the next tab selection clears it and
     * skips its own request.
     */
    public boolean ignoreTabSelect;

    /**
     * Draws one carousel slide with 15dp rounded corners at the banner size computed in
     * setupBanner; model must be an ImageBean.
     */
    private void loadBannerImage(int w, int h, final XBanner banner, Object model, View view, int position) {
        String url = ((ImageBean) model).getXBannerUrl().toString();

        ImageLoader.loadRoundedImage(mContext, url,
                plat.szxingfang.com.common_lib.R.drawable.error_default, (ImageView) view, w, h, DeviceUtils.dpToPx(15));
    }

    private void onBannerClick(XBanner banner, Object model, View view, int position) {
        String url = ((ImageBean) model).getLink();
        if (TextUtils.isEmpty(url))
            return;

        // Only links beginning with http open in the web view; other non-empty links do nothing.
        if (url.startsWith("http")) {
            BaseWebViewActivity.start(mContext, url);
        }
    }

    private void onNewMoreClick(View view) {
        GoodsSearchActivity.start(mContext, 4);
    }

    /**
     * Items without an id are ignored, because the detail screen is opened by id; the ranking and
     * grid handlers use the same checks.
     */
    private void onNewGoodsClick(BaseQuickAdapter adapter, View view, int position) {
        GoodsBean bean = (GoodsBean) adapter.getItem(position);
        if (bean == null)
            return;

        if (TextUtils.isEmpty(bean.getId()))
            return;

        GoodsDetailActivity.start((Activity) getContext(), bean.getId());

    }

    private void onRankingMoreClick(View view) {
        GoodsSearchActivity.start(mContext, 1);
    }

    /**
     * A null or empty carousel leaves the banner unchanged, so earlier slides stay, and a single
     * image is shown without auto play.
     */
    public static void bindCarousel(XBanner xBanner, CarouselBean data) {
        List<ImageBean> imageUrls = data.getContents();
        if (imageUrls == null || imageUrls.size() <= 0)
            return;

        xBanner.setAutoPlayAble(imageUrls.size() > 1);
        xBanner.setBannerData(imageUrls);
    }

    /**
     * A null or empty list hides the whole new-goods block; otherwise the list replaces the
     * adapter's data.
     */
    public static void updateNewGoods(ConstraintLayout conNewGoods, RankingNewGoodsAdapter adapter, List<GoodsBean> list) {

        if (list == null || list.size() <= 0) {
            conNewGoods.setVisibility(View.GONE);
            return;
        }

        conNewGoods.setVisibility(View.VISIBLE);
        adapter.setNewInstance(list);

    }

    /**
     * The ranking container and its list are hidden together for an empty result and shown
     * together otherwise.
     */
    public static void updateRanking(LinearLayout linearLayout, RecyclerView rv, RankingAdapter adapter, List<GoodsBean> list) {

        if (list == null || list.size() <= 0) {
            linearLayout.setVisibility(View.GONE);
            rv.setVisibility(View.GONE);
            return;
        }

        linearLayout.setVisibility(View.VISIBLE);
        rv.setVisibility(View.VISIBLE);
        adapter.setNewInstance(list);

    }

    private void onRankingClick(BaseQuickAdapter adapter, View view, int position) {
        GoodsBean bean = (GoodsBean) adapter.getItem(position);
        if (bean == null)
            return;

        if (TextUtils.isEmpty(bean.getId()))
            return;

        GoodsDetailActivity.start((Activity) getContext(), bean.getId());
    }

    /**
     * Called by the load-more module. The page is raised first, so both the request and the later
     * renderGoodsList see the new pageIndex. Tab 0 reloads the general list with an empty filter,
     * and any other tab reuses its category type ids.
     */
    private void loadNextPage() {
        pageIndex++;
        if (tabPosition > 0)
            loadGoodsForCategory();
        else
            viewModel.loadGoodsByCategory(pageIndex, pageSize,"");
    }

    private void onGoodsItemClick(BaseQuickAdapter adapter, View view, int position) {
        GoodsBean bean = (GoodsBean) adapter.getItem(position);
        if (bean == null)
            return;

        if (TextUtils.isEmpty(bean.getId()))
            return;

        GoodsDetailActivity.start((Activity) getContext(), bean.getId());
    }

    /**
     * Page 1 replaces the grid contents and later pages append. With pageSize 20, a reply of 20
     * items allows another load-more, while 13 items ends paging. An empty or null reply ends
     * paging past page 1, and on page 1 it clears the grid so the empty view shows under the
     * header.
     */
    private void renderGoodsList(GoodsListAdapter adapter, List<GoodsBean> goodsBeans) {

        if (goodsBeans != null && goodsBeans.size() > 0) {
            int countOfLastLoad = goodsBeans.size();

            if (pageIndex == 1) {
                adapter.setNewInstance(goodsBeans);
            } else {
                adapter.addData(goodsBeans);
            }

            if (countOfLastLoad < pageSize) {
                // 没有更多数据
                adapter.getLoadMoreModule().loadMoreEnd();
            } else {
                adapter.getLoadMoreModule().loadMoreComplete();
            }
        } else {

            if (pageIndex > 1) {
                // 没有更多数据
                adapter.getLoadMoreModule().loadMoreEnd();
            } else {
                // 首页没有数据
                adapter.setNewInstance(new ArrayList<>());
            }
        }
    }

    /**
     * Rebuilds the tab bar each time the category list arrives, which also ends a pull-to-refresh
     * spinner.
     */
    private void renderTabs(TabLayout tabLayout, List<MetalBean> metalBeans) {

        if (mViewBinding.swipeRefresh.isRefreshing())
            mViewBinding.swipeRefresh.setRefreshing(false);

        if (tabLayout.getTabCount() > 0)
            tabLayout.removeAllTabs();

        // Page 1 of the general list is requested here for the default tab, and ignoreTabSelect
        // makes the tab listener skip the selection that the rebuild fires.
        pageIndex = 1;
        ignoreTabSelect = true;
        viewModel.loadGoodsByCategory(pageIndex, pageSize,"");

        // Makes sure the fixed default label heads the list. It is inserted at index 0 unless the
        // first entry already carries that name, and a null or empty list becomes that single
        // entry.
        if (metalBeans != null && metalBeans.size() > 0) {
            MetalBean first = metalBeans.get(0);
            if (first == null) {
                metalBeans.add(new MetalBean("为您推荐"));
            } else {
                String name = first.getName();
                if (TextUtils.isEmpty(name) || !name.equals("为您推荐")) {
                    metalBeans.add(0, new MetalBean("为您推荐"));
                }
            }
        } else {
            metalBeans = new ArrayList<>();
            metalBeans.add(new MetalBean("为您推荐"));
        }
        // The list is changed in place and kept, so categories and the tabs share the same
        // indexes.
        categories = metalBeans;

        for (MetalBean category : metalBeans) {
            tabLayout.addTab(tabLayout.newTab().setText(category.getName()));
        }

        TabLayout.Tab tab = tabLayout.getTabAt(0);
        if (tab != null)
            tab.select();

        // Returns the scrollable tab strip to its left edge after the rebuild.
        tabLayout.scrollTo(0, 0);
    }

    /**
     * Caches the latest shop name and id, so setupHeader can show the name before the next fetch.
     */
    private void showShopInfo(UserBean userBean) {
        mViewBinding.tvStoreName.setText(userBean.getLatelyShopName());
        SpUtils.getInstance().putString("shop_name", userBean.getLatelyShopName());
        SpUtils.getInstance().putString("shop_id", userBean.getLatelyShopId());
    }

    /**
     * Pull-to-refresh entry that reloads every section from page 1. The spinner stops once the
     * tabs are rebuilt or an error arrives.
     */
    private void refreshAll() {

        pageIndex = 1;

        viewModel.getCarouselList(false);
        viewModel.loadMetals();
        viewModel.loadShopUser();
        viewModel.loadRecommendGoods();
        viewModel.loadLatestGoods();
    }

    public static ShopFragment newInstance() {
        Bundle args = new Bundle();
        ShopFragment fragment = new ShopFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Loads pageIndex of the selected category and sends its type ids as one comma list: ids "3"
     * and "7" build "3,7," and the trailing comma is cut to give "3,7". An index past the end of
     * categories or a null entry does nothing. An entry without ids shows a toast and renders an
     * empty reply, which ends paging or clears the grid.
     */
    public final void loadGoodsForCategory() {

        if (tabPosition >= categories.size())
            return;

        MetalBean category = categories.get(tabPosition);
        if (category == null)
            return;

        List<String> typeIds = category.getGoodTypeIds();
        if (typeIds == null || typeIds.size() == 0) {
            ToastUtil2.showLongToast("款式类型id不能为空");
            renderGoodsList((GoodsListAdapter) mViewBinding.rvGoods.getAdapter(), null);
            return;
        }

        StringBuilder idBuilder = new StringBuilder();
        for (String id : typeIds) {
            idBuilder.append(id).append(",");
        }
        String result = idBuilder.toString();
        result = result.substring(0, result.length() - 1);
        viewModel.loadGoodsByJewelryType(pageIndex, pageSize,result);
    }

    public final void setupBanner(View head) {

        XBanner banner = head.findViewById(R.id.xbanner);

        int horMargin = DeviceUtils.dpToPx(32);

        // The banner spans the screen width minus 32dp at 1.333 times that height. On a
        // 1080px-wide screen at density 3, that is 1080 - 96 = 984 by 1311 pixels.
        int bannerWidth = DeviceUtils.getScreenWidth() - horMargin;
        int bannerHeight = (int) (bannerWidth * 1.333);

        LinearLayout.LayoutParams bannerLp = (LinearLayout.LayoutParams) banner.getLayoutParams();
        bannerLp.height = bannerHeight;
        bannerLp.width = bannerWidth;
        banner.setLayoutParams(bannerLp);

        // The computed size is captured, so every slide loads at the banner's own size.
        banner.loadImage((b, m, v, p) -> {
            loadBannerImage(bannerWidth, bannerHeight, b, m, v, p);
        });

        banner.setOnItemClickListener((b, m, v, p) -> {
            onBannerClick(b, m, v, p);
        });

        viewModel.carousel.observe(getViewLifecycleOwner(), carouselBean -> {

            bindCarousel(banner, carouselBean);
        });
    }

    /**
     * Each section finds its views inside the header passed in, not in the fragment binding.
     */
    public final void setupSections(View head) {
        setupBanner(head);
        setupRanking(head);
        setupNewGoods(head);
        setupTabs(head);
    }

    public final void setupNewGoods(View head) {

        ConstraintLayout conNewGoods = head.findViewById(R.id.conNewGoods);
        // Starts hidden, and updateNewGoods shows it once the latest goods arrive.
        conNewGoods.setVisibility(View.GONE);

        RecyclerView rvNewGoods = head.findViewById(R.id.rvNewGoodsRanking);
        LinearLayoutManager llm = new LinearLayoutManager(mContext);
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvNewGoods.setLayoutManager(llm);

        RankingNewGoodsAdapter adapter = new RankingNewGoodsAdapter(new ArrayList<>());
        rvNewGoods.setAdapter(adapter);

        adapter.setOnItemClickListener((a, v, p) -> {
            onNewGoodsClick(a, v, p);});

        viewModel.latestGoods.observe(getViewLifecycleOwner(), goodsBeans -> {
            updateNewGoods(conNewGoods, adapter, goodsBeans);
        });

        head.findViewById(R.id.tvNewMore).setOnClickListener(v -> onNewMoreClick(v));
    }

    public final void setupRanking(View head) {
        LinearLayout conRanking = head.findViewById(R.id.clRanking);
        // Starts hidden along with its list, until a non-empty recommended list arrives.
        conRanking.setVisibility(View.GONE);

        int horMargin = DeviceUtils.dpToPx(32);
        int bannerWidth = DeviceUtils.getScreenWidth() - horMargin;
        // Same width as the banner with a height of 0.537 times that width; on the 984px example
        // that is 528 pixels.
        int bannerHeight = (int) (bannerWidth * 0.537);

        LinearLayout.LayoutParams bannerLp = (LinearLayout.LayoutParams) conRanking.getLayoutParams();
        bannerLp.height = bannerHeight;
        bannerLp.width = bannerWidth;
        conRanking.setLayoutParams(bannerLp);

        RecyclerView rvRanking = head.findViewById(R.id.rvRanking);
        rvRanking.setVisibility(View.GONE);
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvRanking.setLayoutManager(llm);
        RankingAdapter adapter = new RankingAdapter(new ArrayList<>());
        rvRanking.setAdapter(adapter);
        adapter.setOnItemClickListener((a, v, p) -> {onRankingClick(a, v, p);});

        viewModel.recommendGoods.observe(getViewLifecycleOwner(), goodsBeans -> {

            updateRanking(conRanking, rvRanking, adapter, goodsBeans);
        });

        ((TextView) head.findViewById(R.id.tvMore)).setOnClickListener(v -> { onRankingMoreClick(v); });
    }

    public final void setupGoodsList() {

        mViewBinding.rvGoods.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // Two columns spaced 16dp apart by GridItemDecoration.
        mViewBinding.rvGoods.addItemDecoration(new GridItemDecoration(2, DeviceUtils.dpToPx(16), true));

        GoodsListAdapter adapter = new GoodsListAdapter(new ArrayList<>());
        mViewBinding.rvGoods.setAdapter(adapter);

        // The header is inflated without a parent and added to the adapter, so it sits above the
        // goods and scrolls with them.
        View head = LayoutInflater.from(mContext).inflate(R.layout.head_home_goods,null);
        adapter.addHeaderView(head);

        setupSections(head);

        adapter.setEmptyView(LayoutInflater.from(getContext()).inflate(
                plat.szxingfang.com.common_lib.R.layout.recycler_empty_view2, (ViewGroup) mViewBinding.rvGoods.getParent(), false));

        // Keeps the header visible while the grid shows its empty view.
        adapter.setHeaderWithEmptyEnable(true);

        adapter.getLoadMoreModule().setOnLoadMoreListener(this::loadNextPage);
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        // Load-more stays off while the loaded page does not fill the screen.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);

        adapter.setOnItemClickListener((a, v, p) -> { onGoodsItemClick(a, v, p); });

        // Replies to both goods requests arrive here, for page 1 and later pages alike; pageIndex
        // decides whether they replace or append.
        viewModel.goodsList.observe(getViewLifecycleOwner(), data -> {

            renderGoodsList(adapter, data);
        });
    }

    public final void setupTabs(View head) {
        TabLayout tabLayout = head.findViewById(R.id.tabLayout);

        tabLayout.setTabIndicatorFullWidth(false);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The position is stored before the ignore check, so a tab rebuild still moves
                // tabPosition to the new first tab.
                tabPosition = tab.getPosition();
                if (ignoreTabSelect) {
                    ignoreTabSelect = false;
                    return;
                }

                // A tab change by the user restarts paging: tab 0 uses the general list and other
                // tabs use their type ids.
                pageIndex = 1;
                if (tabPosition == 0) {
                    viewModel.loadGoodsByCategory(pageIndex, pageSize,"");
                } else {
                    loadGoodsForCategory();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        viewModel.metalList.observe(getViewLifecycleOwner(), tabs -> {

            renderTabs(tabLayout, tabs);
        });
    }

    public final void setupHeader() {

        // Shows the cached shop name until loadShopUser delivers a fresh one.
        String shopName = SpUtils.getInstance().getString("shop_name", "");

        mViewBinding.tvStoreName.setText(shopName);
        mViewBinding.swipeRefresh.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.colorPrimary));

        viewModel.shopUser.observe(getViewLifecycleOwner(), userBean -> {
            showShopInfo(userBean);
        });
    }

    @Override
    public FragmentShopBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentShopBinding.inflate(inflater, container,false);
    }

    @Override
    public void initView(Bundle savedInstanceState, View v) {

        setupHeader();

        setupGoodsList();

        mViewBinding.swipeRefresh.setOnRefreshListener(ShopFragment.this::refreshAll);

        mViewBinding.tvSearch.setOnClickListener(v1 -> {
            GoodsSearchActivity.start(mContext, 0);
        });
    }

    /**
     * Initial load. pageSize is fixed here, and the goods list itself is requested by renderTabs
     * once the categories arrive.
     */
    @Override
    public void onLazyLoadData() {

        pageIndex = 1;
        pageSize = 20;

        viewModel.getCarouselList(false);
        viewModel.loadMetals();
        viewModel.loadShopUser();
        viewModel.loadRecommendGoods();
        viewModel.loadLatestGoods();
    }

    /**
     * Shows non-empty error text as a long toast and stops the refresh spinner, so a failed
     * refresh does not keep spinning.
     */
    @Override
    public void showError(Object errorMsg) {

        String msg = (String)errorMsg;
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil2.showLongToast(msg);
        }

        if (mViewBinding.swipeRefresh.isRefreshing())
            mViewBinding.swipeRefresh.setRefreshing(false);
    }
}
