/*
 * Shows a two-column, paged grid of goods that the view model loads, with pull-to-refresh and
 * load-more. Every request asks for 10 items. The refresh and load-more handlers set pageIndex and
 * loadingMore, and showGoodsList reads loadingMore to decide whether a response replaces the list
 * or is appended to it. Tapping an item opens a detail screen, chosen by a stored "is_plat_b"
 * flag. Tapping the send view returns the item to the caller as the activity result and closes
 * this screen.
 */
package plat.szxingfang.com.module_customer.activities;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

import plat.szxingfang.com.common_base.activity.BaseVmActivity;
import plat.szxingfang.com.common_lib.beans.GoodsBean;
import plat.szxingfang.com.common_lib.util.DeviceUtils;
import plat.szxingfang.com.common_lib.util.SpUtils;
import plat.szxingfang.com.common_lib.util.ToastUtil2;
import plat.szxingfang.com.common_lib.views.GridItemDecoration;
import plat.szxingfang.com.module_customer.R;
import plat.szxingfang.com.module_customer.adapters.GoodsListAdapter;
import plat.szxingfang.com.module_customer.databinding.BaseListViewBinding;
import plat.szxingfang.com.module_customer.viewmodels.frgs.GoodsViewModel;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class GoodsListActivity extends BaseVmActivity<GoodsViewModel> {
    /**
     * Set in getLayoutView, and initView and initRv read it, so getLayoutView must run before
     * them.
     */
    public BaseListViewBinding binding;
    public GoodsListAdapter listAdapter;
    /**
     * True only when the latest request came from onLoadMore. showGoodsList uses it to choose
     * between appending and replacing.
     */
    public boolean loadingMore;
    /**
     * Page number sent to searchGoods. Initial load and refresh set it to 1, and each load-more
     * adds one.
     */
    public int pageIndex;

    /**
     * An empty id shows a toast and opens nothing. The two detail screens read the id under
     * different extra keys: "id" for the merchant screen and "intent_id" for the regular one.
     */
    private void onItemClick(boolean isPlatB, BaseQuickAdapter adapter, View v, int position) {
        GoodsBean goodsBean = listAdapter.getItem(position);
        if (goodsBean == null) {
            return;
        }
        String id = goodsBean.getId();
        if (TextUtils.isEmpty(id)) {
            ToastUtil2.showLongToast("模型ID为空！");
            return;
        }
        Intent intent;
        if (isPlatB) {
            intent = new Intent(mContext, MerchantGoodsDetailActivity.class);
            intent.putExtra("id", id);
        } else {
            intent = new Intent(mContext, GoodsDetailActivity.class);
            intent.putExtra("intent_id", id);
        }
        startActivity(intent);
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View v, int position) {
        GoodsBean goodsBean = (GoodsBean) adapter.getItem(position);
        if (goodsBean == null) {
            return;
        }
        String id = goodsBean.getId();
        if (TextUtils.isEmpty(id)) {
            ToastUtil2.showLongToast("模型ID为空！");
            return;
        }
        // This intent is never started. It is handed back as the result with code 2000 and then
        // the screen finishes, so the caller receives the item's id, picUrl, name and price along
        // with a component set by class name string.
        Intent intent = new Intent();
        intent.setClassName(GoodsListActivity.this, "com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIGroupChatActivity");
        intent.putExtra("id", id);
        intent.putExtra("picUrl", goodsBean.getPicUrl());
        intent.putExtra("name", goodsBean.getName());
        intent.putExtra("price", goodsBean.getPrice());
        setResult(2000, intent);
        finish();
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        // Restarts at page 1 and clears loadingMore, so the response replaces the current list
        // instead of being appended.
        pageIndex = 1;
        loadingMore = false;
        viewModel.searchGoods(pageIndex, 10, null, null, null, "");
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // The index moves forward before the request. For example, after the first page has
        // loaded, page 2 is requested.
        pageIndex++;
        loadingMore = true;
        viewModel.searchGoods(pageIndex, 10, null, null, null, "");
    }

    @Override
    public View getLayoutView() {
        binding = BaseListViewBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public int getLayoutId() {
        // No layout resource id is given because the view comes from the binding in getLayoutView.
        return 0;
    }

    @Override
    public void initData() {
        pageIndex = 1;
        loadingMore = false;
        viewModel.searchGoods(pageIndex, 10, null, null, null, "");
    }

    @Override
    public void initView() {
        pageIndex = -1;
        initRv();
        binding.includeTitle.backIcon.setOnClickListener(v -> finish());
    }

    public final void initRv() {
        listAdapter = new GoodsListAdapter(new ArrayList<>());
        listAdapter.showSend = true;
        binding.includeTitle.titleText.setText("商品");
        // Two columns with 16 dp spacing; the decoration's column count must match the layout
        // manager's span count of 2.
        binding.includeList.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        binding.includeList.recyclerView.addItemDecoration(new GridItemDecoration(2, DeviceUtils.dpToPx(16.0F), false));
        binding.includeList.recyclerView.setAdapter(listAdapter);
        // The flag is read once, when the listeners are set, so later changes to the stored value
        // do not affect this screen instance.
        boolean isPlatB = SpUtils.getInstance().getBoolean("is_plat_b");
        listAdapter.setOnItemClickListener((adapter, v, position) -> onItemClick(isPlatB, adapter, v, position));
        // Only views registered here trigger the child click listener, so tapping tvSend runs
        // onItemChildClick instead of onItemClick.
        listAdapter.addChildClickViewIds(R.id.tvSend);
        listAdapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
        binding.includeList.refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        binding.includeList.refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        binding.includeList.refreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        binding.includeList.refreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
        // Observed after the adapter exists, because showGoodsList writes to listAdapter.
        observeGoods();
    }

    @Override
    public void showSuccess(Object data) {

    }

    @Override
    public void showError(Object msg) {
        // The cast assumes the error is a String; any other type throws ClassCastException.
        String errorTip = (String) msg;
        if (!TextUtils.isEmpty(errorTip)) {
            ToastUtil2.showLongToast(errorTip);
        }
    }

    public final void observeGoods() {
        viewModel.goods.observe(this, this::showGoodsList);
    }

    private void showGoodsList(List<GoodsBean> data) {
        // A non-empty page on refresh replaces the list. On load-more, the page is appended, and a
        // page shorter than the page size of 10 (for example 7 items) marks the end with the
        // no-more-data footer, while a full page of 10 allows further loads.
        if (data != null && data.size() != 0) {
            if (!loadingMore) {
                binding.includeList.refreshLayout.finishRefresh();
                listAdapter.setNewInstance(data);
            } else {
                if (data.size() < 10) {
                    binding.includeList.refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    binding.includeList.refreshLayout.finishLoadMore();
                }
                listAdapter.addData(data);
            }
        } else {
            // A null or empty response stops both refresh and load-more and disables further
            // loading. On refresh, the list is also cleared and an empty view is shown.
            binding.includeList.refreshLayout.finishRefresh();
            binding.includeList.refreshLayout.finishLoadMoreWithNoMoreData();
            if (!loadingMore) {
                listAdapter.setNewInstance(new ArrayList<>());
                // Inflated against the RecyclerView's parent only for layout params, and not
                // attached, because the adapter places it itself.
                View emptyView = LayoutInflater.from(mContext).inflate(plat.szxingfang.com.common_lib.R.layout.recycler_match_empty_view, (ViewGroup) binding.includeList.recyclerView.getParent(), false);
                listAdapter.setEmptyView(emptyView);
            }
        }
    }
}
