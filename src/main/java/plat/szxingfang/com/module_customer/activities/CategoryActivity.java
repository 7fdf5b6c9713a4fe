/*
 * Two-pane category browser: a vertical list of top-level categories beside a three-column grid of
 * the selected category's children. The view model loads categories once in initData, and the
 * result fills the title list and shows the first category's children. Choosing a title swaps the
 * grid's contents, and tapping a grid item opens goods search filtered by that child's id. Both
 * adapters live only inside initView and are passed into the static helpers instead of being kept
 * as fields.
 */
package plat.szxingfang.com.module_customer.activities;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import plat.szxingfang.com.common_base.activity.BaseVmActivity;
import plat.szxingfang.com.common_lib.R;
import plat.szxingfang.com.common_lib.beans.CategoryBean;
import plat.szxingfang.com.common_lib.util.DeviceUtils;
import plat.szxingfang.com.common_lib.util.ToastUtil2;
import plat.szxingfang.com.common_lib.util.Logger;
import plat.szxingfang.com.common_lib.views.GridItemDecoration;
import plat.szxingfang.com.module_customer.adapters.CategoryContentAdapter;
import plat.szxingfang.com.module_customer.adapters.CategoryTitleAdapter;
import plat.szxingfang.com.module_customer.databinding.FragmentCategoryBinding;
import plat.szxingfang.com.module_customer.viewmodels.CategoryViewModel;

public class CategoryActivity extends BaseVmActivity<CategoryViewModel> {
    public FragmentCategoryBinding binding;

    private void onSearchClick(View view) {
        // Mode 0 opens plain search, while grid items use mode 2 with a category id.
        GoodsSearchActivity.start(mContext, 0);
    }

    /**
     * Uses the captured content adapter, not adapter1, to look up the item; items that are null or
     * have an empty id do nothing.
     */
    private void onContentItemClick(CategoryContentAdapter adapter, BaseQuickAdapter<?, ?> adapter1, View view, int position) {
        CategoryBean bean = adapter.getItem(position);
        if (bean == null) return;
        String id = bean.getId();
        if (TextUtils.isEmpty(id)) return;
        GoodsSearchActivity.startWithCategory(mContext, 2, id);
    }

    /**
     * Redraws the previously selected row so its look can update. It then looks the new selection
     * up by position, ignoring data, and replaces the grid with its children.
     */
    public static void onTitleSelected(CategoryTitleAdapter adapter, CategoryContentAdapter contentAdapter, int old, int position, CategoryBean data) {
        Logger.logError("old = " + old + ", new = " + position);
        adapter.notifyItemChanged(old);

        CategoryBean bean = adapter.getItem(position);
        if (bean == null) return;

        contentAdapter.setNewInstance(bean.getChildes());
    }

    /**
     * A null or empty result leaves both lists untouched. If the first category has no children,
     * the grid keeps what it already shows, which at start is the empty view.
     */
    public static void onCategoriesLoaded(CategoryTitleAdapter adapter, CategoryContentAdapter contentAdapter, List<CategoryBean> list) {
        if (list == null || list.size() == 0) return;
        adapter.setNewInstance(list);

        CategoryBean bean = list.get(0);
        if (bean == null) return;
        List<CategoryBean> childes = bean.getChildes();
        if (childes !=null && childes.size()!=0){
            contentAdapter.setNewInstance(childes);
        }
    }

    @Override
    public View getLayoutView() {
        binding = FragmentCategoryBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        viewModel.loadCategories();
    }

    @Override
    public void initView() {
        binding.includeSearch.tvSearch.setText("搜索商品");
        binding.rvCategoryTitle.setLayoutManager(new LinearLayoutManager(mContext));
        CategoryTitleAdapter adapter = new CategoryTitleAdapter(new ArrayList<>());
        binding.rvCategoryTitle.setAdapter(adapter);

        // The grid's span count of 3 matches the decoration's 3 columns with 12 dp spacing;
        // changing one without the other misaligns the gaps.
        binding.rvCategoryContent.setLayoutManager(new GridLayoutManager(this, 3));
        binding.rvCategoryContent.addItemDecoration(new GridItemDecoration(3, DeviceUtils.dpToPx(12.0F), false));
        CategoryContentAdapter contentAdapter = new CategoryContentAdapter(new ArrayList<>());
        binding.rvCategoryContent.setAdapter(contentAdapter);
        contentAdapter.setOnItemClickListener((adapter1, view, position)
                -> onContentItemClick(contentAdapter, adapter1, view, position));
        // Inflated against the grid's parent for layout params but not attached, since the adapter
        // places the empty view itself.
        contentAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.recycler_match_empty_view, (ViewGroup) binding.rvCategoryContent.getParent(), false));

        adapter.setOnSelectItemClickListener((old,position,data)->
                onTitleSelected(adapter, contentAdapter, old, position, data));
        viewModel.categoryList.observe(this, l->
                onCategoriesLoaded(adapter, contentAdapter, l));

        binding.includeSearch.tvSearch.setOnClickListener(this::onSearchClick);
    }

    @Override
    public void showError(Object msg) {
        // The cast assumes msg is a String or null; any other type throws ClassCastException.
        String err = (String) msg;
        if (!TextUtils.isEmpty(err)) {
            ToastUtil2.showLongToast(err);
        }
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void showSuccess(Object data) {

    }
}
