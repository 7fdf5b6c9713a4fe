/*
 * Shows a paged two-column grid of wear items loaded through the view model, filtered by a
 * category id from the launching intent and by an optional search keyword. initView reads the
 * category, wires the search box, grid, adapter, refresh and back listeners, and subscribes
 * updateList to the view model's list. Every request path (initData, pull-to-refresh, load more,
 * keyboard search, search button) sets page and isLoadMore before calling loadWearList with the
 * shared keyword, categoryId and pageSize. When results arrive, updateList reads isLoadMore to
 * decide whether to replace or append the adapter's items. Tapping an item opens
 * WearDetailActivity with the item's id.
 */
package plat.szxingfang.com.module_customer.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

import app.feature.RefreshHelper;

import plat.szxingfang.com.common_base.activity.BaseVmActivity;
import plat.szxingfang.com.common_lib.beans.WearBean;
import plat.szxingfang.com.common_lib.util.DeviceUtils;
import plat.szxingfang.com.common_lib.util.ToastUtil2;
import plat.szxingfang.com.common_lib.views.GridItemDecoration;
import plat.szxingfang.com.module_customer.adapters.TryOnAdapter;
import plat.szxingfang.com.module_customer.databinding.BaseSearchListBinding;
import plat.szxingfang.com.module_customer.viewmodels.WearListViewModel;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class WearListActivity extends BaseVmActivity<WearListViewModel> {

    /**
     * Created in getLayoutView; every view in this screen is reached through it, so it must exist
     * before initView runs.
     */
    public BaseSearchListBinding binding;

    public TryOnAdapter adapter;
    /**
     * page is 1-based and is reset to 1 by every request path except load more; pageSize is set to
     * 12 in initData and sent with every request.
     */
    public int page, pageSize;
    /**
     * True only on the load-more path; updateList appends when it is true and replaces the list
     * otherwise.
     */
    public boolean isLoadMore;
    /**
     * keyword stays null until a search sets it, then later refreshes and load-mores reuse it;
     * categoryId comes from the intent and may be null.
     */
    public String keyword, categoryId;

    /**
     * 启动方法
     *
     * @param context
     * @param categoryId 分类id
     */
    public static void start(Context context, String categoryId) {
        Intent intent = new Intent(context, WearListActivity.class);
        // The extra key must match the one initView reads back.
        intent.putExtra("categoryId", categoryId);
        context.startActivity(intent);
    }

    @Override
    public View getLayoutView() {
        binding = BaseSearchListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public int getLayoutId() {
        // No resource id is given because the layout comes from the binding returned by
        // getLayoutView.
        return 0;
    }

    @Override
    public void initData() {
        page = 1;
        pageSize = 12;
        // Requests page 1 of 12 items with whatever keyword and categoryId are currently set.
        viewModel.loadWearList(page, pageSize, keyword, categoryId);
    }

    @Override
    public void initView() {
        // Read before any refresh or search request so that each one carries the category filter.
        categoryId = getIntent().getStringExtra("categoryId");
        bindSearchListeners();

        // RecyclerView设置
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
        binding.includeList.recyclerView.setLayoutManager(layoutManager);
        // Two columns with 16dp spacing, matching the span count of the grid layout manager.
        binding.includeList.recyclerView.addItemDecoration(new GridItemDecoration(2, DeviceUtils.dpToPx(16.0F), false));
        // 创建适配器
        adapter = new TryOnAdapter(new ArrayList<>());
        binding.includeList.recyclerView.setAdapter(adapter);
        // Adapter监听
        adapter.setOnItemClickListener(this::onItemClick);

        // 下拉刷新布局
        binding.includeList.refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        binding.includeList.refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        // 下拉刷新监听
        binding.includeList.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.includeList.refreshLayout.setOnLoadMoreListener(this::onLoadMore);

        binding.ivBack.setOnClickListener(this::onBackClick);

        // 监听
        observeData();
    }

    public final void observeData() {
        // Bound to this activity's lifecycle, so each new value of wearList reaches updateList
        // only while the screen is active.
        viewModel.wearList.observe(this, this::updateList);
    }

    private void updateList(List<WearBean> list) {
        if (list == null || list.size() == 0) {
            // A null or empty result is passed, with the current isLoadMore flag, to
            // RefreshHelper.applyListResult, and the adapter is not changed here.
            RefreshHelper.applyListResult(mContext, isLoadMore, binding.includeList.refreshLayout, adapter, binding.includeList.recyclerView);
            return;
        }
        // Gets pageSize and the received count, for example 12 and 5, together with the flag, so
        // the helper can finish the refresh or load-more state.
        RefreshHelper.finishListLoad(pageSize, list.size(), isLoadMore, binding.includeList.refreshLayout);
        if (!isLoadMore) {
            // A refresh or a new search replaces the whole list; a load more keeps the earlier
            // pages and adds the new one.
            adapter.setNewInstance(list);
        } else {
            adapter.addData(list);
        }
    }

    public final void bindSearchListeners() {
        binding.etSearch.setOnEditorActionListener(this::onSearchAction);
        binding.tvSearch.setOnClickListener(this::onSearchClick);
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String str = s.toString();
                // 去掉输入中的空格
                if (str.contains(" ")) {
                    String[] words = str.split(" ");
                    StringBuilder builder = new StringBuilder();
                    for (String word : words) {
                        builder.append(word);
                    }
                    binding.etSearch.setText(builder.toString());
                    binding.etSearch.setSelection(start);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    public void showError(Object obj) {
        // A null or empty message shows no toast. Both the refresh and the load-more indicators
        // are always stopped, and the footer is marked as having no more data.
        String msg = (String) obj;
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil2.showLongToast(msg);
        }
        binding.includeList.refreshLayout.finishRefresh();
        binding.includeList.refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void showSuccess(Object obj) {

    }

    // -------------------------- 回调方法 --------------------------

    /**
     * 条目点击，打开详情
     *
     * @param adapter
     * @param view
     * @param position
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The item is read from the adapter passed to the callback; a null item is ignored.
        WearBean wearBean = (WearBean) adapter.getItem(position);
        if (wearBean == null) {
            return;
        }
        String wearId = wearBean.getId();
        if (TextUtils.isEmpty(wearId)) {
            // An item with an empty id shows a toast and does not open the detail screen.
            ToastUtil2.showLongToast("模型ID为空！");
            return;
        }
        Intent intent = new Intent(mContext, WearDetailActivity.class);
        intent.putExtra("wear_id", wearId);
        startActivity(intent);
    }

    /**
     * 下拉刷新
     *
     * @param refreshlayout
     */
    private void onRefresh(RefreshLayout refreshlayout) {
        // Goes back to page 1 and keeps the current keyword, so a refresh shows the first page of
        // the active search.
        page = 1;
        isLoadMore = false;
        viewModel.loadWearList(page, pageSize, keyword, categoryId);
    }

    /**
     * 加载更多
     *
     * @param refreshlayout
     */
    private void onLoadMore(RefreshLayout refreshlayout) {
        // The page number is advanced before the request, so the next page after the last one
        // loaded is asked for.
        page++;
        isLoadMore = true;
        viewModel.loadWearList(page, pageSize, keyword, categoryId);
    }

    /**
     * 搜索框回车监听
     */
    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        // IME_NULL covers the Enter key on a hardware keyboard as well as the soft keyboard's
        // search action.
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
            String searchText = binding.etSearch.getText().toString().trim();
            if (TextUtils.isEmpty(searchText)) {
                Toast.makeText(this, "请输入搜索关键字", Toast.LENGTH_SHORT).show();
                // A blank query shows a hint and leaves keyword, page and the list as they were.
                return false;
            }
            // Saved so that later refreshes and load-mores keep filtering by this text.
            keyword = searchText;
            page = 1;
            isLoadMore = false;
            viewModel.loadWearList(page, pageSize, searchText, categoryId);
            DeviceUtils.hideKeyboard(((Activity) mContext));
            return true;
        }
        return false;
    }

    /**
     * 搜索按钮监听
     */
    private void onSearchClick(View view) {
        // Unlike the keyboard action, the button accepts blank input: it sets keyword to an empty
        // string and reloads page 1.
        keyword = binding.etSearch.getText().toString().trim();
        page = 1;
        isLoadMore = false;
        viewModel.loadWearList(page, pageSize, keyword, categoryId);
        DeviceUtils.hideKeyboard(((Activity) mContext));
    }
}
