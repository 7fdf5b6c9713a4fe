/*
 * Searches try-on wear models by keyword and shows the results in a two-column grid with
 * pull-to-refresh and load-more paging. A search starts from the keyboard action or a pull-down:
 * it resets page to 1, stores the keywords and calls searchWears with the stored user-type flag,
 * the keywords, the page and a page size of 10. Load-more increments page and repeats the last
 * submitted keywords. Every answer arrives through the wearList LiveData in onResultLoaded, which
 * reads the shared page field to decide whether to replace or append and whether paging is
 * finished. Tapping a result opens its detail screen by id, and a text watcher strips spaces from
 * the search box as they are typed.
 */
package plat.szxingfang.com.module_customer.activities;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;

import java.util.ArrayList;
import java.util.List;

import plat.szxingfang.com.common_base.activity.BaseVmActivity;
import plat.szxingfang.com.common_lib.beans.WearBean;
import plat.szxingfang.com.common_lib.util.DeviceUtils;
import plat.szxingfang.com.common_lib.util.SpUtils;
import plat.szxingfang.com.common_lib.util.ToastUtil2;
import plat.szxingfang.com.common_lib.views.GridItemDecoration;
import plat.szxingfang.com.module_customer.R;
import plat.szxingfang.com.module_customer.adapters.TryOnAdapter;
import plat.szxingfang.com.module_customer.databinding.ActivityTryOnSearchBinding;
import plat.szxingfang.com.module_customer.viewmodels.TryOnSearchViewModel;

/**
 * 试戴搜索页面
 */
public class TryOnSearchActivity extends BaseVmActivity<TryOnSearchViewModel> {
    public ActivityTryOnSearchBinding binding;
    // 适配器
    public TryOnAdapter adapter;

    // 页码
    public int page = 1;

    // 最近一次提交的搜索关键字
    private String searchKeywords = "";

    //是否是B端用户
    public Boolean isPlatB = false;

    @Override
    public View getLayoutView() {
        // 使用ViewBinding加载布局
        binding = ActivityTryOnSearchBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }
    
    @Override
    public int getLayoutId() {
        // 不使用layoutId
        return 0;
    }

    @Override
    public void initData() {
        // Needs the adapter created in initView, because it takes the load-more module from it.
        setupLoadMore();
    }

    @Override
    public void initView() {
        // 隐藏条件布局
        binding.llCondition.setVisibility(View.GONE);
        // Read once when the views are set up and passed with every search request, so a later
        // change to the stored flag only applies once initView runs again.
        isPlatB = SpUtils.getInstance().getBoolean("is_plat_b");
        // 设置下拉刷新颜色
        binding.swipeRefresh.setColorSchemeColors(
                ContextCompat.getColor(mContext, R.color.colorPrimary)
        );
        // 设置网格布局
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
        binding.rvWear.setLayoutManager(layoutManager);
        // 添加网格装饰
        binding.rvWear.addItemDecoration(new GridItemDecoration(2, DeviceUtils.dpToPx(16.0F), false));

        adapter = new TryOnAdapter(new ArrayList<>());
        binding.rvWear.setAdapter(adapter);

        // 设置适配器点击事件
        adapter.setOnItemClickListener(this::onItemClick);
        binding.etSearch.setOnEditorActionListener(this::onEditorAction);
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 判断是否包含空格
                if (s.toString().contains(" ")) {
                    // 获取新字符串
                    String[] tmp = s.toString().split(" ");
                    // Any space, typed or pasted, is removed by rewriting the text. The rewrite
                    // fires this callback again, but the new text has no spaces, so it stops
                    // there. For example, typing a space after "ring" gives start 4; the text goes
                    // back to "ring" and the cursor returns to 4.
                    StringBuilder builder = new StringBuilder();
                    // 去掉空格
                    for (String value : tmp) {
                        builder.append(value);
                    }
                    // 重新赋值
                    binding.etSearch.setText(builder.toString());
                    // 光标位置
                    binding.etSearch.setSelection(start);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });

        // 设置刷新监听器
        binding.swipeRefresh.setOnRefreshListener(this::onRefresh);
        //返回
        binding.ivBack.setOnClickListener(this::onBackClick);
    }

    /**
     * 加载下一页
     */
    private void loadNextPage() {
        // The page is bumped before the request so that onResultLoaded, which reads page, appends
        // instead of replacing.
        page++;
        // The next page uses the keywords of the last submitted search.
        viewModel.searchWears(isPlatB, searchKeywords, page, 10);
    }

    /**
     * 设置加载更多功能
     */
    public final void setupLoadMore() {
        BaseLoadMoreModule loadMoreModule = adapter.getLoadMoreModule();
        // Loading fires once the list scrolls to within one item of its end, and not at all when
        // the first page does not fill the screen.
        loadMoreModule.setPreLoadNumber(1);
        loadMoreModule.setEnableLoadMoreIfNotFullPage(false);

        loadMoreModule.setOnLoadMoreListener(this::loadNextPage);

        // Results for first pages, refreshes and later pages all go through onResultLoaded
        // together with this module.
        viewModel.wearList.observe(this, results -> {onResultLoaded(loadMoreModule, results);});
    }

    private void onResultLoaded(BaseLoadMoreModule loadMoreModule, List<WearBean>  results){
        // Clears the pull-down spinner for every answer, whether or not a refresh started it.
        if (binding.swipeRefresh.isRefreshing()) {
            binding.swipeRefresh.setRefreshing(false);
        }

        if (results != null && results.size() > 0) {
            int resultCount = results.size();

            // page still holds the value of the request that produced this answer: 1 after a new
            // search or refresh, and higher after load-more.
            if (page == 1) {
                adapter.setNewInstance(results);
            } else {
                adapter.addData(results);
            }

            // Fewer than 10 rows means the last page: 10 rows keep load-more open, while 6 rows
            // end it.
            if (resultCount < 10) {
                loadMoreModule.loadMoreEnd();
            } else {
                loadMoreModule.loadMoreComplete();
            }
        } else {
            // An empty later page only ends paging and keeps the existing rows; an empty first
            // page clears the grid so old results do not stay under a new query.
            if (page > 1) {
                loadMoreModule.loadMoreEnd();
            } else {
                binding.swipeRefresh.setRefreshing(false);
                // 第一页无数据，清空列表
                List<WearBean> emptyList = new ArrayList<>();
                adapter.setNewInstance(emptyList);

            }
        }
    }

    /**
     * Item点击事件
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The item comes from the adapter parameter, which shadows the field; a position with no
        // item is ignored.
        WearBean item = (WearBean) adapter.getItem(position);
        if (item == null) return;
        
        String id = item.getId();
        // An empty id shows a toast and stays on this screen; otherwise the detail screen receives
        // the id under "wear_id".
        if (TextUtils.isEmpty(id)) {
            ToastUtil2.showLongToast("模型ID为空！");
            return;
        }

        Intent intent = new Intent(mContext, WearDetailActivity.class);
        intent.putExtra("wear_id", id);
        startActivity(intent);
    }

    /**
     * 软键盘回车监听事件
     */
    private boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // Accepts the search action and the unspecified action; empty input shows a toast and
        // returns false, so the event is not consumed.
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
            String keywords = binding.etSearch.getText().toString().trim();

            if (TextUtils.isEmpty(keywords)) {
                Toast.makeText(this, "请输入搜索关键字", Toast.LENGTH_SHORT).show();
                return false;
            }

            // Storing the keywords lets loadNextPage repeat this query even after the box is
            // edited.
            page = 1;
            searchKeywords = keywords;
            viewModel.searchWears(isPlatB, keywords, page, 10);
            return true;
        }
        return false;
    }

    /**
     * 下拉刷新
     */
    private void onRefresh() {
        // A refresh with an empty box stops the spinner at once, since no request will be sent and
        // onResultLoaded will not clear it. The text is not trimmed here, but the watcher has
        // already removed spaces.
        if (TextUtils.isEmpty(binding.etSearch.getText().toString())) {
            Toast.makeText(this, "请输入搜索关键字", Toast.LENGTH_SHORT).show();
            binding.swipeRefresh.setRefreshing(false);
            return;
        }
        page = 1;
        searchKeywords = binding.etSearch.getText().toString();
        viewModel.searchWears(isPlatB, searchKeywords, page, 10);
    }

    /**
     * 返回按钮点击事件
     */
    private void onBackClick(View view) {
        finish();
    }

    @Override
    public void onDestroy() {
        // The fields are cleared after the base teardown, so nothing may use binding or adapter
        // once this returns.
        super.onDestroy();
        // 清理资源
        binding = null;
        adapter = null;
    }

    @Override
    public void showSuccess(Object result) {
    }

    @Override
    public void showError(Object errorMessage) {
        // The cast expects the view model to report errors as strings; a null or empty message
        // shows nothing.
        String message = (String) errorMessage;
        if (!TextUtils.isEmpty(message))
            ToastUtil2.showLongToast(message);
    }
}
