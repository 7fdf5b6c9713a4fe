/*
 * Shows a two-column, paged list of goods from the view model and picks which request to send from
 * the integer "intent_id" extra. initData reads that source type and asks for page 1.
 * setupLoadMore then observes viewModel.goods, so lists posted there go to showGoodsList, which
 * uses pageNum to decide whether to replace or append. The handlers for keyboard search, pull to
 * refresh, the sort popup and load more share pageNum, sourceType, modelId, categoryId and
 * searchCategoryId; each one that starts a new query sets pageNum back to 1 before its request.
 * Each sort tab opens a popup whose chosen row sends the request again with a "field,DIRECTION"
 * sort string and restyles the tabs.
 */
package plat.szxingfang.com.module_customer.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import plat.szxingfang.com.common_base.activity.BaseVmActivity;
import plat.szxingfang.com.common_lib.beans.GoodsBean;
import plat.szxingfang.com.common_lib.util.DeviceUtils;
import plat.szxingfang.com.common_lib.util.ToastUtil2;
import plat.szxingfang.com.common_lib.views.GridItemDecoration;
import plat.szxingfang.com.module_customer.R;
import plat.szxingfang.com.module_customer.adapters.GoodsConditionAdapter;
import plat.szxingfang.com.module_customer.adapters.GoodsListAdapter;
import plat.szxingfang.com.module_customer.databinding.ActivityTryOnSearchBinding;
import plat.szxingfang.com.module_customer.viewmodels.frgs.GoodsViewModel;

@Route(path = "/customer/goodsSearchActivity")
public class GoodsSearchActivity extends BaseVmActivity<GoodsViewModel> {
    /**
     * Assigned in getLayoutView. initView, initData and every handler reach their views through
     * it, so it has to be inflated before any of them runs.
     */
    public ActivityTryOnSearchBinding binding;
    /**
     * A single list object that is reused. showFilterPopup clears it and refills it with two
     * labels each time, and the popup adapter is built on this same instance.
     */
    public List<String> conditionItems = new ArrayList<>();
    /**
     * Created in initView. setupLoadMore and showGoodsList dereference it, so initView must run
     * before initData sets up paging.
     */
    public GoodsListAdapter goodsAdapter;
    /**
     * Replaced by a new PopupWindow on every tab click and null until the first one. Dismiss
     * handlers, applySortSelection and onBackPressed act on the latest instance.
     */
    public PopupWindow popupWindow;
    /**
     * Set true in showFilterPopup just before the popup shows, and set false again in
     * resetSortArrows through the dismiss listener.
     */
    public boolean popupShowing = false; // 标记弹窗是否显示
    /**
     * One-based page index sent with every request. New queries reset it to 1 and loadNextPage
     * increments it. showGoodsList reads it: 1 replaces the list, anything higher appends.
     */
    public int pageNum = 1;
    /**
     * Values 1 to 4 choose the first request in initData, and 0 to 4 choose the request branch in
     * applySortSelection. It is 0 when the extra is missing.
     */
    public int sourceType; // 入口类型，由启动参数 intent_id 传入
    /**
     * Set only to null in this class, then passed as the category argument of filterGoods by
     * keyboard search, refresh and loadNextPage.
     */
    public String searchCategoryId; //搜索不同分类的值
    /**
     * Read from the "categoryId" extra only when sourceType is 2. It is used solely by
     * loadGoodsByCategory.
     */
    public String categoryId; //分类id
    /**
     * Read from the "modelId" extra only when sourceType is 3. Otherwise it stays null and goes to
     * filterGoods as null.
     */
    public String modelId; // 模特id
    /**
     * Launches with only the source code. Started this way with source 2, getStringExtra finds no
     * "categoryId", so categoryId is null.
     */
    public static void start(Context context, int source) {
        Intent searchIntent = new Intent(context, GoodsSearchActivity.class);
        searchIntent.putExtra("intent_id", source);
        context.startActivity(searchIntent);
    }
    /**
     * Adds the category id that initData reads, but only for source 2.
     */
    public static void startWithCategory(Context context, int source, String categoryId) {
        Intent searchIntent = new Intent(context, GoodsSearchActivity.class);
        searchIntent.putExtra("intent_id", source);
        searchIntent.putExtra("categoryId", categoryId);
        context.startActivity(searchIntent);
    }
    /**
     * Inflates the layout through view binding, stores the binding in the field and returns its
     * root as the screen's content.
     */
    @Override
    public View getLayoutView() {
        binding = ActivityTryOnSearchBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Returns 0; the content view here comes from getLayoutView.
     */
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initData() {
        // A missing extra gives 0, which matches no branch below, so no first page is requested,
        // although paging is still wired up. Example: source 2 with categoryId "a1" sends
        // loadGoodsByCategory(1, 20, "a1", "").
        sourceType = getIntent().getIntExtra("intent_id", 0);
        if (sourceType == 1) {
            viewModel.loadGoodsSorted(pageNum, 20, "");
        } else if (sourceType == 2) {
            // Only this branch reads the category extra, so categoryId stays null for every other
            // source.
            categoryId = getIntent().getStringExtra("categoryId");
            viewModel.loadGoodsByCategory(pageNum, 20, categoryId, "");
        } else if (sourceType == 3) {
            modelId = getIntent().getStringExtra("modelId");
            // Uses the search box text as it stands at this point, with modelId, a null category
            // and no sort.
            viewModel.filterGoods(pageNum, 20, binding.etSearch.getText().toString(), modelId, null, "");
        } else if (sourceType == 4) {
            // Name search sorted by publishedTime in descending order, the same sort that keyboard
            // search and refresh use for this source.
            viewModel.searchGoodsByName(pageNum, 20, binding.etSearch.getText().toString(), "publishedTime,DESC");
        }
        // Registers the load-more listener and the goods observer only after the first request has
        // been issued.
        setupLoadMore();
    }

    @Override
    public void initView() {
        // 设置搜索输入框提示
        binding.etSearch.setHint("搜索商品");
        // 设置分类选择器点击事件
        bindTabClicks();
        // 设置下拉刷新
        binding.swipeRefresh.setColorSchemeColors(
                ContextCompat.getColor(mContext, R.color.colorPrimary)
        );
        // 设置列表
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        // Two columns. The decoration is given the same span count so its spacing lines up with
        // the grid.
        binding.rvWear.setLayoutManager(manager);
        binding.rvWear.addItemDecoration(new GridItemDecoration(2, DeviceUtils.dpToPx(16.0F), false));
        // Starts with an empty list; showGoodsList later swaps in or appends the fetched beans.
        goodsAdapter = new GoodsListAdapter(new ArrayList<>());
        binding.rvWear.setAdapter(goodsAdapter);
        // The parent is passed only so the empty view gets layout params; false keeps it from
        // being attached there, since the adapter owns it.
        View emptyView = LayoutInflater.from(mContext).inflate(plat.szxingfang.com.common_lib.R.layout.recycler_empty_view,
                (ViewGroup) binding.rvWear.getParent(), false);
        goodsAdapter.setEmptyView(emptyView);
        goodsAdapter.setOnItemClickListener(this::onGoodsItemClick);
        // Keyboard submit runs onSearchEditorAction; focus on the box does not start a search by
        // itself.
        binding.etSearch.setOnEditorActionListener(this::onSearchEditorAction);
        // Strips spaces as they are typed, so the search text never holds an ASCII space; tabs and
        // other whitespace are left as they are.
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Splits on " " and joins the pieces again. Example: "red  shoe" splits to ["red",
                // "", "shoe"] and becomes "redshoe". Calling setText fires this watcher again, but
                // the new text has no space, so the recursion stops after one level.
                if (s.toString().contains(" ")) {
                    // 过滤空格
                    String[] text = s.toString().split(" ");
                    StringBuilder temp = new StringBuilder();
                    for (int i = 0; i < text.length; i++) {
                        temp.append(text[i]);
                    }
                    // The cursor goes to start, where the edit began. The text before start was
                    // already space-free and is unchanged, so start never exceeds the new length.
                    // Example: typing a space after "ab" gives start 2, and the cursor lands at
                    // the end of "ab".
                    binding.etSearch.setText(temp.toString());
                    // 设置光标位置
                    binding.etSearch.setSelection(start);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // A pull gesture re-runs the current keyword search from page 1; onSearchRefresh stops the
        // spinner itself when the box is empty.
        binding.swipeRefresh.setOnRefreshListener(() -> {
            // 搜索结果下拉刷新
            onSearchRefresh();
        });
        // The toolbar back arrow closes the screen directly, without the popup check in
        // onBackPressed.
        binding.ivBack.setOnClickListener(this::onBackClick);
    }
    private void onBackClick(View view) {
        finish();
    }

    // 商品点击
    private void onGoodsItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A null item is ignored. An item with an empty id shows a toast instead of opening
        // details.
        GoodsBean item = (GoodsBean) adapter.getItem(position);
        if (item == null) return;
        String id = item.getId();
        if (TextUtils.isEmpty(id)) {
            ToastUtil2.showLongToast("模型ID为空！");
            return;
        }
        // Passes the goods id as a String under "intent_id", the same key this screen uses for its
        // int source code.
        Intent intent = new Intent(mContext, GoodsDetailActivity.class);
        intent.putExtra("intent_id", id);
        startActivity(intent);
    }

    // 处理搜索输入框事件
    private boolean onSearchEditorAction(TextView v, int actionId, KeyEvent event) {
        // Accepts the IME search action and IME_ACTION_UNSPECIFIED, which covers editors that send
        // no specific action. Other actions return false so the default handling still runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
            // Trimmed only here; the watcher has already removed inner and edge spaces, so an
            // empty result means the box is empty.
            String keyword = binding.etSearch.getText().toString().trim();
            // Returning false leaves the action unconsumed after the toast, and no request is
            // sent.
            if (TextUtils.isEmpty(keyword)) {
                Toast.makeText(this, "请输入搜索关键字", Toast.LENGTH_SHORT).show();
                return false;
            }
            // Starting again from page 1 makes showGoodsList replace the list rather than append.
            pageNum = 1;
            searchCategoryId = null;
            // Source 4 keeps its name search, newest first. Every other source, including 1 and 2,
            // switches to filterGoods with the keyword, modelId and a null category.
            if (sourceType == 4) {
                viewModel.searchGoodsByName(pageNum, 20, keyword, "publishedTime,DESC");
            } else {
                viewModel.filterGoods(pageNum, 20, keyword, modelId, searchCategoryId, "");
            }
            // True consumes the action, so the editor does not apply its own handling.
            return true;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // With the popup open, back closes only the popup; dismissing it runs resetSortArrows,
        // which clears popupShowing, so the next back press finishes.
        if (popupShowing && popupWindow != null) {
            popupWindow.dismiss();
        } else {
            finish();
        }
    }

    /**
     * Tries three sources in turn and stops at the first non-zero value: the top of the visible
     * window frame, the internal status_bar_height dimension read by reflection, and finally 25dp
     * converted to pixels.
     */
    public int getStatusBarHeight(Activity activity) {
        Rect frame = new Rect();//存放状态栏矩形
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        // The visible frame's top edge sits below the status bar, so its y-coordinate is taken as
        // the bar's height when non-zero.
        int statusBarHeight = frame.top;

        if (statusBarHeight == 0) {
            try {
                // Loads the internal dimen class, creates an instance to read the field from,
                // parses the field's value as a resource id and resolves it to pixels.
                Class<?> c = Class.forName("com.android.internal.R$dimen");
                Object o = c.newInstance();
                Field field = c.getField("status_bar_height");
                int i = Integer.parseInt(field.get(o).toString());
                statusBarHeight = activity.getResources().getDimensionPixelSize(i);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        if (statusBarHeight == 0) {

            // Last fallback of 25dp. Example: density 3.0 gives 75 px, and density 2.75 gives 68
            // because of the int cast.
            statusBarHeight = (int) (25 * (activity.getResources().getDisplayMetrics().density));
        }
        return statusBarHeight;
    }

    // 设置分类点击事件
    public final void bindTabClicks() {
        // Maps the three tabs to popup indices 0, 1 and 2, the index that applySortSelection later
        // switches on.
        binding.tvSynthesis.setOnClickListener(this::onComprehensiveClick);
        binding.tvVolume.setOnClickListener(this::onSalesClick);
        binding.tvPrice.setOnClickListener(this::onPriceClick);
    }

    // 分类点击事件 综合排序
    private void onComprehensiveClick(View view) {
        showFilterPopup(0);
    }

    // 分类点击事件 销量
    private void onSalesClick(View view) {
        showFilterPopup(1);
    }

    // 分类点击事件 价格
    private void onPriceClick(View view) {
        showFilterPopup(2);
    }

    /**
     * 显示排序筛选弹窗
     * @param index 0-综合，1-销量，2-价格
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    public final void showFilterPopup(int index) {
        // Clears the shared list first so each popup shows exactly two rows. Index 0 gets the two
        // overall labels; any other index gets high-to-low and low-to-high.
        conditionItems.clear();
        // The chosen tab turns blue with an up arrow and the other two turn gray with down arrows.
        // An index other than 0 or 1 is treated as the price tab.
        if (index == 0) {
            conditionItems.add("综合排序");
            conditionItems.add("新品优先");
            binding.tvSynthesis.setTextColor(getResources().getColor(R.color.blue_service));
            binding.tvPrice.setTextColor(getResources().getColor(plat.szxingfang.com.common_lib.R.color.gray_a6));
            binding.tvVolume.setTextColor(getResources().getColor(plat.szxingfang.com.common_lib.R.color.gray_a6));
            binding.tvSynthesis.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_up), null);
            binding.tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_down), null);
            binding.tvVolume.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_down), null);
        } else if (index == 1) {
            conditionItems.add("从高到低");
            conditionItems.add("从低到高");
            binding.tvSynthesis.setTextColor(getResources().getColor(plat.szxingfang.com.common_lib.R.color.gray_a6));
            binding.tvPrice.setTextColor(getResources().getColor(plat.szxingfang.com.common_lib.R.color.gray_a6));
            binding.tvVolume.setTextColor(getResources().getColor(R.color.blue_service));
            binding.tvSynthesis.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_down), null);
            binding.tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_down), null);
            binding.tvVolume.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_up), null);
        } else {
            conditionItems.add("从高到低");
            conditionItems.add("从低到高");
            binding.tvSynthesis.setTextColor(getResources().getColor(plat.szxingfang.com.common_lib.R.color.gray_a6));
            binding.tvPrice.setTextColor(getResources().getColor(R.color.blue_service));
            binding.tvVolume.setTextColor(getResources().getColor(plat.szxingfang.com.common_lib.R.color.gray_a6));
            binding.tvSynthesis.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_down), null);
            binding.tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_up), null);
            binding.tvVolume.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_down), null);
        }
        // 加载弹窗布局
        View content = LayoutInflater.from(mContext).inflate(R.layout.layout_good_search_condition, null);
        // Full width, wrap-content height. Outside touches and focus are enabled, so a tap outside
        // or the back key can dismiss it.
        popupWindow = new PopupWindow(content,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);

        // The popup layout holds a top spacer, the condition list and a bottom spacer.
        RecyclerView rvCondition = content.findViewById(R.id.rvCondition);
        // The top spacer is as tall as search bar plus status bar plus tab row, so the list
        // appears just under the tabs when the popup is pinned at the top with zero offset.
        // Example: 120 + 75 + 90 gives a 285 px spacer. The heights are read at click time, after
        // layout.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                binding.clSearch.getHeight() + getStatusBarHeight(this) + binding.tvSynthesis.getHeight());
        View tvTop = content.findViewById(R.id.viewTop);
        tvTop.setLayoutParams(params);
        View tvBottom = content.findViewById(R.id.viewBottom);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        GoodsConditionAdapter goodsConditionAdapter = new GoodsConditionAdapter(conditionItems);
        rvCondition.setLayoutManager(linearLayoutManager);
        rvCondition.setAdapter(goodsConditionAdapter);
        // Set before showing so onBackPressed sees the open popup; the dismiss listener attached
        // next clears it again.
        popupShowing = true;
        // 显示弹窗
        popupWindow.showAtLocation(binding.getRoot(), Gravity.TOP, 0, 0);
        // 弹窗消失时恢复箭头方向
        popupWindow.setOnDismissListener(this::resetSortArrows);
        // 弹窗点击事件
        tvTop.setOnClickListener(this::onPopupTopClick);
        // Both spacers dismiss the popup, which makes the area around the list act as a
        // tap-to-close backdrop.
        tvBottom.setOnClickListener(this::onPopupBottomClick);
        // 弹窗列表项点击事件
        goodsConditionAdapter.setOnItemClickListener((adapter, view, pos) -> applySortSelection(index, adapter, view, pos));
    }

    /**
     * Closes the popup when the area above the list is tapped; the dismiss listener then resets
     * the arrows.
     */
    private void onPopupTopClick(View view) {
        // 点击弹窗空白区域关闭弹窗
        popupWindow.dismiss();
    }


    /**
     * Same behaviour for the area below the list.
     */
    private void onPopupBottomClick(View view) {
        // 点击弹窗空白区域关闭弹窗
        popupWindow.dismiss();
    }

    // 弹窗关闭，重置箭头方向
    private void resetSortArrows() {
        // Every arrow points down again, but tab colors stay as showFilterPopup left them, so the
        // last opened tab remains blue.
        popupShowing = false;
        binding.tvSynthesis.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_down), null);
        binding.tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_down), null);
        binding.tvVolume.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_down), null);
    }

    // 处理弹窗排序选择
    private void applySortSelection(int index, BaseQuickAdapter adapter, View view, int pos) {
        // The two row labels are looked up from the popup adapter at positions 0 and 1, so
        // updateSortColors can highlight the chosen row.
        TextView textView1 = (TextView) adapter.getViewByPosition(0, R.id.tvName);
        TextView textView2 = (TextView) adapter.getViewByPosition(1, R.id.tvName);
        // sourceType selects the request: 0 and 3 use filterGoods with the current text and
        // modelId, 1 uses loadGoodsSorted, 2 uses loadGoodsByCategory with categoryId, and 4 uses
        // searchGoodsByName. Any other value only closes the popup. Sort strings take the form
        // "field,DIRECTION", and "" sends no sort. A new order starts again at page 1.
        pageNum = 1;
        // Within each source, index picks the tab and pos the row. Row 0 is descending and row 1
        // ascending for sales and price; for the overall tab both rows send the same request, and
        // only the label changes.
        switch (sourceType) {
            case 0:
                switch (index) {
                    // The chosen tab shows its row label, and the other two tabs go back to their
                    // default labels. The overall tab's default is "综合", shorter than its first
                    // row label.
                    case 0: // 综合排序
                        if (pos == 0) {
                            binding.tvSynthesis.setText("综合排序");
                            viewModel.filterGoods(pageNum, 20, binding.etSearch.getText().toString(), modelId, null, "");
                            updateSortColors(pos, textView1, textView2);
                        } else {
                            binding.tvSynthesis.setText("新品优先");
                            viewModel.filterGoods(pageNum, 20, binding.etSearch.getText().toString(), modelId, null, "");
                            updateSortColors(pos, textView1, textView2);
                        }
                        // 清空排除其他分类选择值
                        binding.tvVolume.setText("销量");
                        binding.tvPrice.setText("价格");
                        break;
                    case 1: // 销量
                        if (pos == 0) {
                            binding.tvVolume.setText("从高到低");
                            // Sales sort descending on the "sales" field.
                            viewModel.filterGoods(pageNum, 20, binding.etSearch.getText().toString(), modelId, null, "sales,DESC");
                            updateSortColors(pos, textView1, textView2);
                        } else {
                            binding.tvVolume.setText("从低到高");
                            viewModel.filterGoods(pageNum, 20, binding.etSearch.getText().toString(), modelId, null, "sales,ASC");
                            updateSortColors(pos, textView1, textView2);
                        }
                        // 清空排除其他分类选择值
                        binding.tvSynthesis.setText("综合");
                        binding.tvPrice.setText("价格");
                        break;
                    case 2: // 价格
                        if (pos == 0) {
                            binding.tvPrice.setText("从高到低");
                            // Price sort uses the "priceFen" field.
                            viewModel.filterGoods(pageNum, 20, binding.etSearch.getText().toString(), modelId, null, "priceFen,DESC");
                            updateSortColors(pos, textView1, textView2);
                        } else {
                            binding.tvPrice.setText("从低到高");
                            viewModel.filterGoods(pageNum, 20, binding.etSearch.getText().toString(), modelId, null, "priceFen,ASC");
                            updateSortColors(pos, textView1, textView2);
                        }
                        // 清空排除其他分类选择值
                        binding.tvSynthesis.setText("综合");
                        binding.tvVolume.setText("销量");
                        break;

                }
                break;
            case 1:
                switch (index) {
                    case 0: // 综合排序
                        if (pos == 0) {
                            binding.tvSynthesis.setText("综合排序");
                            updateSortColors(pos, textView1, textView2);
                            // Source 1 keeps its sorted listing and sends only the new sort
                            // string.
                            viewModel.loadGoodsSorted(pageNum, 20, "");
                        } else {
                            binding.tvSynthesis.setText("新品优先");
                            updateSortColors(pos, textView1, textView2);
                            viewModel.loadGoodsSorted(pageNum, 20, "");
                        }
                        // 清空排除其他分类选择值
                        binding.tvVolume.setText("销量");
                        binding.tvPrice.setText("价格");
                        break;
                    case 1: // 销量
                        if (pos == 0) {
                            binding.tvVolume.setText("从高到低");
                            viewModel.loadGoodsSorted(pageNum, 20, "sales,DESC");
                            updateSortColors(pos, textView1, textView2);
                        } else {
                            binding.tvVolume.setText("从低到高");
                            viewModel.loadGoodsSorted(pageNum, 20, "sales,ASC");
                            updateSortColors(pos, textView1, textView2);
                        }
                        // 清空排除其他分类选择值
                        binding.tvSynthesis.setText("综合");
                        binding.tvPrice.setText("价格");
                        break;
                    case 2: // 价格
                        if (pos == 0) {
                            binding.tvPrice.setText("从高到低");
                            viewModel.loadGoodsSorted(pageNum, 20, "priceFen,DESC");
                            updateSortColors(pos, textView1, textView2);
                        } else {
                            binding.tvPrice.setText("从低到高");
                            viewModel.loadGoodsSorted(pageNum, 20, "priceFen,ASC");
                            updateSortColors(pos, textView1, textView2);
                        }
                        binding.tvSynthesis.setText("综合");
                        binding.tvVolume.setText("销量");
                        break;

                }
                break;
            case 2:
                switch (index) {
                    case 0: // 综合排序
                        if (pos == 0) {
                            binding.tvSynthesis.setText("综合排序");
                            // Source 2 keeps the category from the launch intent and only changes
                            // the sort.
                            viewModel.loadGoodsByCategory(pageNum, 20, categoryId, "");
                            updateSortColors(pos, textView1, textView2);
                        } else {
                            binding.tvSynthesis.setText("新品优先");
                            viewModel.loadGoodsByCategory(pageNum, 20, categoryId, "");
                            updateSortColors(pos, textView1, textView2);
                        }
                        // 清空排除其他分类选择值
                        binding.tvVolume.setText("销量");
                        binding.tvPrice.setText("价格");
                        break;
                    case 1: // 销量
                        if (pos == 0) {
                            binding.tvVolume.setText("从高到低");
                            viewModel.loadGoodsByCategory(pageNum, 20, categoryId, "sales,DESC");
                            updateSortColors(pos, textView1, textView2);
                        } else {
                            binding.tvVolume.setText("从低到高");
                            viewModel.loadGoodsByCategory(pageNum, 20, categoryId, "sales,ASC");
                            updateSortColors(pos, textView1, textView2);
                        }
                        // 清空排除其他分类选择值
                        binding.tvSynthesis.setText("综合");
                        binding.tvPrice.setText("价格");
                        break;
                    case 2: // 价格
                        if (pos == 0) {
                            binding.tvPrice.setText("从高到低");
                            viewModel.loadGoodsByCategory(pageNum, 20, categoryId, "priceFen,DESC");
                            updateSortColors(pos, textView1, textView2);
                        } else {
                            binding.tvPrice.setText("从低到高");
                            viewModel.loadGoodsByCategory(pageNum, 20, categoryId, "priceFen,ASC");
                            updateSortColors(pos, textView1, textView2);
                        }
                        // 清空排除其他分类选择值
                        binding.tvSynthesis.setText("综合");
                        binding.tvVolume.setText("销量");
                        break;

                }
                break;
            // Source 3 repeats source 0 exactly: the same filterGoods arguments with the current
            // text and modelId.
            case 3:
                switch (index) {
                    case 0: // 综合排序
                        if (pos == 0) {
                            binding.tvSynthesis.setText("综合排序");
                            viewModel.filterGoods(pageNum, 20, binding.etSearch.getText().toString(), modelId, null, "");
                            updateSortColors(pos, textView1, textView2);
                        } else {
                            binding.tvSynthesis.setText("新品优先");
                            viewModel.filterGoods(pageNum, 20, binding.etSearch.getText().toString(), modelId, null, "");
                            updateSortColors(pos, textView1, textView2);
                        }
                        // 清空排除其他分类选择值
                        binding.tvVolume.setText("销量");
                        binding.tvPrice.setText("价格");
                        break;
                    case 1: // 销量
                        if (pos == 0) {
                            binding.tvVolume.setText("从高到低");
                            viewModel.filterGoods(pageNum, 20, binding.etSearch.getText().toString(), modelId, null, "sales,DESC");
                            updateSortColors(pos, textView1, textView2);
                        } else {
                            binding.tvVolume.setText("从低到高");
                            viewModel.filterGoods(pageNum, 20, binding.etSearch.getText().toString(), modelId, null, "sales,ASC");
                            updateSortColors(pos, textView1, textView2);
                        }
                        // 清空排除其他分类选择值
                        binding.tvSynthesis.setText("综合");
                        binding.tvPrice.setText("价格");
                        break;
                    case 2: // 价格
                        if (pos == 0) {
                            binding.tvPrice.setText("从高到低");
                            viewModel.filterGoods(pageNum, 20, binding.etSearch.getText().toString(), modelId, null, "priceFen,DESC");
                            updateSortColors(pos, textView1, textView2);
                        } else {
                            binding.tvPrice.setText("从低到高");
                            viewModel.filterGoods(pageNum, 20, binding.etSearch.getText().toString(), modelId, null, "priceFen,ASC");
                            updateSortColors(pos, textView1, textView2);
                        }
                        // 清空排除其他分类选择值
                        binding.tvSynthesis.setText("综合");
                        binding.tvVolume.setText("销量");
                        break;

                }
                break;
            case 4:
                switch (index) {
                    case 0: // 综合排序
                        if (pos == 0) {
                            binding.tvSynthesis.setText("综合排序");
                            // For name search, both overall rows keep the publishedTime descending
                            // sort used on first load.
                            viewModel.searchGoodsByName(pageNum, 20, binding.etSearch.getText().toString(), "publishedTime,DESC");
                            updateSortColors(pos, textView1, textView2);
                        } else {
                            binding.tvSynthesis.setText("新品优先");
                            viewModel.searchGoodsByName(pageNum, 20, binding.etSearch.getText().toString(), "publishedTime,DESC");
                            updateSortColors(pos, textView1, textView2);
                        }
                        // 清空排除其他分类选择值
                        binding.tvVolume.setText("销量");
                        binding.tvPrice.setText("价格");
                        break;
                    case 1: // 销量
                        if (pos == 0) {
                            binding.tvVolume.setText("从高到低");
                            viewModel.searchGoodsByName(pageNum, 20, binding.etSearch.getText().toString(), "sales,DESC");
                            updateSortColors(pos, textView1, textView2);
                        } else {
                            binding.tvVolume.setText("从低到高");
                            viewModel.searchGoodsByName(pageNum, 20, binding.etSearch.getText().toString(), "sales,ASC");
                            updateSortColors(pos, textView1, textView2);
                        }
                        // 清空排除其他分类选择值
                        binding.tvSynthesis.setText("综合");
                        binding.tvPrice.setText("价格");
                        break;
                    case 2: // 价格
                        if (pos == 0) {
                            binding.tvPrice.setText("从高到低");
                            viewModel.searchGoodsByName(pageNum, 20, binding.etSearch.getText().toString(), "priceFen,DESC");
                            updateSortColors(pos, textView1, textView2);
                        } else {
                            binding.tvPrice.setText("从低到高");
                            viewModel.searchGoodsByName(pageNum, 20, binding.etSearch.getText().toString(), "priceFen,ASC");
                            updateSortColors(pos, textView1, textView2);
                        }
                        // 清空排除其他分类选择值
                        binding.tvSynthesis.setText("综合");
                        binding.tvVolume.setText("销量");
                        break;
                }
                break;
        }
        // Runs for every source, including values with no branch. It fires resetSortArrows, so the
        // arrows return to down after a choice.
        popupWindow.dismiss();
    }
    /**
     * Colors the chosen row blue and the other black. These views belong to this popup's adapter,
     * and the next popup builds a new adapter, so the highlight does not carry over.
     */
    public final void updateSortColors(int pos, TextView tv1, TextView tv2) {
        if (pos == 0) {
            tv1.setTextColor(getResources().getColor(R.color.blue_service));
            tv2.setTextColor(getResources().getColor(R.color.black_222222));
        } else {
            tv1.setTextColor(getResources().getColor(R.color.black_222222));
            tv2.setTextColor(getResources().getColor(R.color.blue_service));
        }
    }

    @Override
    public void showError(Object error) {
        // Expects the error as a String; null or empty shows nothing, and any other text is shown
        // as a long toast.
        String errorMsg = (String) error;
        if (!TextUtils.isEmpty(errorMsg)) {
            ToastUtil2.showLongToast(errorMsg);
        }
    }

    /**
     * Left empty; list results arrive through the goods observer in setupLoadMore.
     */
    @Override
    public void showSuccess(Object o) {

    }
    private void onSearchRefresh() {
        // Checked without trim because the watcher already removes spaces. The spinner has to be
        // stopped here, because no request is sent and showGoodsList would not run.
        if (TextUtils.isEmpty(binding.etSearch.getText().toString())) {
            Toast.makeText(this, "请输入搜索关键字", Toast.LENGTH_SHORT).show();
            binding.swipeRefresh.setRefreshing(false);
            return;
        }
        // Same request choice as keyboard search: name search for source 4, keyword filtering for
        // the rest.
        pageNum = 1;
        String keyword = binding.etSearch.getText().toString();
        searchCategoryId = null;
        if (sourceType == 4) {
            viewModel.searchGoodsByName(pageNum, 20, keyword, "publishedTime,DESC");
        } else {
            viewModel.filterGoods(pageNum, 20, keyword, modelId, searchCategoryId, "");
        }
    }
    // 设置分页
    public final void setupLoadMore() {
        // Load more does not trigger while the first page does not fill the screen.
        goodsAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        goodsAdapter.getLoadMoreModule().setOnLoadMoreListener(this::loadNextPage);
        // Observed with the activity as lifecycle owner. showGoodsList is the single place where
        // fetched pages reach the adapter.
        viewModel.goods.observe(this, list -> {
            showGoodsList(list);
        });
    }

    private void loadNextPage() {
        // Increments before requesting. Example: after a full first page of 20, scrolling to the
        // end asks for page 2, and showGoodsList appends it.
        pageNum += 1;
        // Uses filterGoods with the current text, modelId and searchCategoryId whatever sourceType
        // is, and sends no sort string.
        viewModel.filterGoods(pageNum, 20, binding.etSearch.getText().toString(), modelId, searchCategoryId, "");
    }

    private void showGoodsList(List<GoodsBean> beans) {
        // Any arriving result ends a pull-to-refresh spinner.
        if (binding.swipeRefresh.isRefreshing()) {
            binding.swipeRefresh.setRefreshing(false);
        }
        // A non-empty page shows the condition bar. Page 1 replaces the adapter data; later pages
        // append.
        if (beans != null && beans.size() > 0) {
            binding.llCondition.setVisibility(View.VISIBLE);
            int size = beans.size();
            if (pageNum == 1) {
                goodsAdapter.setNewInstance(beans);
            } else {
                goodsAdapter.addData(beans);
            }
            // 20 matches the page size of every request. Fewer rows mark the end of the data, and
            // exactly 20 allows another load. Example: 35 matches arrive as 20 (complete) and then
            // 15 (end).
            if (size < 20) {
                goodsAdapter.getLoadMoreModule().loadMoreEnd();
            } else {
                goodsAdapter.getLoadMoreModule().loadMoreComplete();
            }
        } else {
            // An empty response hides the condition bar.
            binding.llCondition.setVisibility(View.GONE);
            // On later pages it only marks the end of the data; the rows already loaded stay in
            // place.
            if (pageNum > 1) {
                goodsAdapter.getLoadMoreModule().loadMoreEnd();
            } else {
                // On page 1 it clears the list, which lets the adapter show the empty view.
                binding.swipeRefresh.setRefreshing(false);
                goodsAdapter.setNewInstance(new ArrayList<>());
            }
        }
    }

}
