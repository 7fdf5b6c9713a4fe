/*
 * Shows AI images in a two-column grid with search, paging and a manage mode for deleting several
 * at once. Every load calls viewModel.getAiList with type 0, the page, a page size of 10 and the
 * current keywords, and the metalList observer hands each page to showData, which reads isLoadMore
 * to replace or append. The title bar's right text toggles manage mode, in which the adapter
 * reports selection changes to onSelectChanged, and that method rebuilds ids from the selected
 * positions. The delete button confirms and sends ids to deleteOrders, and the orderDone observer
 * then clears the selection and reloads page 1.
 */
package plat.szxingfang.com.module_customer.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

import callback.ConfirmCallback;

import plat.szxingfang.com.common_base.activity.BaseVmActivity;
import plat.szxingfang.com.common_base.lifecycle.BaseViewModel;
import plat.szxingfang.com.common_lib.beans.AIMetalBean;
import plat.szxingfang.com.common_lib.util.DeviceUtils;
import plat.szxingfang.com.common_lib.util.ToastUtil2;
import plat.szxingfang.com.common_lib.util.DialogUtils;
import plat.szxingfang.com.common_lib.views.GridItemDecoration;
import plat.szxingfang.com.module_customer.R;
import plat.szxingfang.com.module_customer.adapters.AiPictureAdapter;
import plat.szxingfang.com.module_customer.databinding.ActivityAiPictureBinding;
import plat.szxingfang.com.module_customer.viewmodels.AiCollectViewModel;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * 功能描述：AI 图片
 */
public class AIPictureListActivity extends BaseVmActivity<AiCollectViewModel> {

    public AiPictureAdapter mAdapter;
    public ActivityAiPictureBinding mBinding;
    /**
     * Tells showData whether the incoming page is appended (true) or replaces the list (false).
     */
    public boolean isLoadMore = false;
    public int mCurrentPageIndex;
    /**
     * Null until a search succeeds, then sent with every later refresh and load-more.
     */
    public String keywords;
    /**
     * True while manage mode is on; onManageClick flips it on each tap of the title bar's right
     * text.
     */
    public boolean manager;
    /**
     * Null until the first selection change with an item selected; onSelectChanged clears and
     * rebuilds it on each call.
     */
    public List<String> ids;

    public static void start(Context context) {
        Intent intent = new Intent(context, AIPictureListActivity.class);
        context.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        // The layout comes from getLayoutView through view binding rather than from a resource id.
        return 0;
    }

    @Override
    public View getLayoutView() {
        mBinding = ActivityAiPictureBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    public void initData() {
        mCurrentPageIndex = 1;
        isLoadMore = false;
        // Unlike the type-dependent search screen, this one always requests the first page of
        // images when it opens.
        viewModel.getAiList(0, mCurrentPageIndex, 10, keywords);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void initView() {
        mBinding.titleBar.getMiddleTextView().setText("AI图片");
        mBinding.etSearch.setHint("搜索图片");
        initRv();
        initSearch();
    }

    public final void initObservers() {
        // onDeleteResult reloads whatever Boolean orderDone carries.
        viewModel.orderDone.observe(this, this::onDeleteResult);
        viewModel.metalList.observe(this, this::showData);
    }


    @Override
    public void showSuccess(Object obj) {

    }


    @Override
    public void showError(Object obj) {
        String msg = (String) obj;
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil2.showShortToast(msg);
        }
    }

    @SuppressLint("SetTextI18n")
    public final void initRv() {
        mAdapter = new AiPictureAdapter(new ArrayList<>());
        // Two columns with 16dp spacing from the item decoration.
        mBinding.includeList.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        mBinding.includeList.recyclerView.addItemDecoration(new GridItemDecoration(2, DeviceUtils.dpToPx(16), false));
        mBinding.includeList.recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this::onItemClick);
        mBinding.includeList.refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        mBinding.includeList.refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        mBinding.includeList.refreshLayout.setOnRefreshListener(this::onRefresh);
        mBinding.includeList.refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        mBinding.titleBar.getRightTextView().setOnClickListener(this::onManageClick);
        // The adapter calls onSelectChanged whenever the selection changes in manage mode.
        mAdapter.setOnClickViewListenerInterface(this::onSelectChanged);
        mBinding.tvDelete.setOnClickListener(this::onDeleteClick);
        initObservers();
    }

    private boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // An Enter key press comes as IME_NULL, so it searches too.
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
            String keywords = mBinding.etSearch.getText().toString().trim();
            // Blank input keeps the old keywords and list and returns false, so the key event is
            // not consumed.
            if (TextUtils.isEmpty(keywords)) {
                ToastUtil2.showShortToast("请输入搜索关键字");
                return false;
            }
            this.keywords = keywords;
            // A new search always starts at page 1 and replaces the list.
            mCurrentPageIndex = 1;
            isLoadMore = false;
            viewModel.getAiList(0, mCurrentPageIndex, 10, keywords);
            DeviceUtils.hideKeyboard(this);
            return true;
        }
        return false;
    }

    public final void initSearch() {
        mBinding.etSearch.setOnEditorActionListener(this::onEditorAction);
        mBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 去掉输入中的空格
                if (s.toString().contains(" ")) {
                    // Removes every space, e.g. "a b" becomes "ab"; the setText call fires this
                    // watcher again, but with no space left it does nothing.
                    String[] str = s.toString().split(" ");
                    StringBuilder stringBuilder = new StringBuilder();
                    for (String s1 : str) {
                        stringBuilder.append(s1);
                    }
                    mBinding.etSearch.setText(stringBuilder.toString());
                    // The cursor goes back to the offset where the edit began.
                    mBinding.etSearch.setSelection(start);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void onDeleteResult(Boolean result) {
        // After a delete the ids, the adapter's selection and the count text are reset, then page
        // 1 is reloaded so the deleted images are gone; manage mode stays as it was.
        ids.clear();
        mAdapter.clearSelection();
        mBinding.tvDeleteDesc.setText("已选择0条记录");
        mCurrentPageIndex = 1;
        isLoadMore = false;
        viewModel.getAiList(0, mCurrentPageIndex, 10, keywords);
    }

    private void showData(List<AIMetalBean> data) {
        if (data != null && data.size() != 0) {
            if (!isLoadMore) {
                mBinding.includeList.refreshLayout.finishRefresh();
                // Only first pages are scanned: CREATED or GENERATING items get item type 1, while
                // appended pages are added without this marking.
                for(AIMetalBean bean : data){
                    if(!TextUtils.isEmpty(bean.getStatus()) && (bean.getStatus().equalsIgnoreCase("CREATED") || bean.getStatus().equalsIgnoreCase("GENERATING"))){
                        bean.setItemType(1); //创建中
                    }
                }
                mAdapter.setNewInstance(data);
            } else {
                // A page of fewer than 10 items ends paging; a full page of 10 allows another
                // load.
                if (data.size() < 10) {
                    mBinding.includeList.refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    mBinding.includeList.refreshLayout.finishLoadMore();
                }
                mAdapter.addData(data);
            }
        } else {
            // A null or empty result finishes both states; only a first page empties the list and
            // shows the empty view, so on load-more the rows already shown stay.
            mBinding.includeList.refreshLayout.finishRefresh();
            mBinding.includeList.refreshLayout.finishLoadMoreWithNoMoreData();
            if (!isLoadMore) {
                mAdapter.setNewInstance(new ArrayList<>());
                //在空布局中显示没有更多数据的图片
                View emptyView = LayoutInflater.from(mContext).inflate(plat.szxingfang.com.common_lib.R.layout.recycler_match_empty_view, (ViewGroup) mBinding.includeList.recyclerView.getParent(), false);
                mAdapter.setEmptyView(emptyView);
            }
        }
    }


    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Items with no id or no status do nothing; SUCCESS opens the detail screen, CREATED or
        // GENERATING opens the creation progress screen by task id, and any other status is
        // ignored.
        AIMetalBean bean = (AIMetalBean) adapter.getItem(position);
        if (bean == null) return;
        String id = bean.getId();
        if(TextUtils.isEmpty(id)) return;
        String status = bean.getStatus();
        if(TextUtils.isEmpty(status)) return;
        if(status.equalsIgnoreCase("SUCCESS")){
            AiPictureDetailActivity.start(mContext, id);
        }else if(status.equalsIgnoreCase("CREATED") || status.equalsIgnoreCase("GENERATING")){ //创建中
            AiCreatePictureActivity.start(this, bean.getTaskId(), status, -1);
        }
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        mCurrentPageIndex = 1;
        isLoadMore = false;
        viewModel.getAiList(0, mCurrentPageIndex, 10, keywords);
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        mCurrentPageIndex = ++mCurrentPageIndex;
        isLoadMore = true;
        viewModel.getAiList(0, mCurrentPageIndex, 10, keywords);
    }

    private void onManageClick(View view) {
        // Each toggle shows or hides the delete controls, resets the count text to zero, swaps the
        // title text between the two labels and passes the mode to the adapter.
        manager = !manager;
        mBinding.tvDelete.setVisibility(manager ? View.VISIBLE : View.GONE);
        mBinding.tvDeleteDesc.setVisibility(!manager ? View.GONE : View.VISIBLE);
        mBinding.tvDeleteDesc.setText("已选择0条记录");
        mBinding.titleBar.getRightTextView().setText(manager ? "取消" : "管理");
        mAdapter.setEditMode(manager);
    }

    private void onSelectChanged() {
        // Keys are adapter positions and only entries whose value is true count; positions at or
        // past the item count are skipped, e.g. {0:true, 3:false, 5:true} gives the ids of rows 0
        // and 5 and a count of 2.
        SparseBooleanArray array = mAdapter.getSelectedItems();
        if (array != null && array.size() != 0) {
            if (ids == null) {
                ids = new ArrayList<>();
            }
            ids.clear();
            for (int i = 0; i < array.size(); i++) {
                if (array.valueAt(i)) {
                    int position = array.keyAt(i);
                    if(position < mAdapter.getItemCount()){
                        AIMetalBean bean = mAdapter.getItem(position);
                        if (bean == null) continue;
                        ids.add(bean.getId());
                    }
                }
            }
            String format = getString(R.string.ai_delete_format);
            // The count is formatted into the string resource ai_delete_format.
            String str = String.format(format, ids.size());
            mBinding.tvDeleteDesc.setText(str);
            Log.e("AiDebug", "arr = " + array.toString());
        } else {
            // With nothing selected the text shows zero records.
            mBinding.tvDeleteDesc.setText("已选择" + 0 + "条记录");
        }
    }

    private void onDeleteClick(View view) {
        // Without a selection the user gets a toast and no dialog opens.
        if (ids == null || ids.size() == 0) {
            ToastUtil2.showShortToast("请选择删除选项");
            return;
        }

        DialogUtils.showTwoButtonDialog(this, "提示", "确定删除选中的图片吗？", new ConfirmCallback() {
            @Override
            public void onConfirm() {
                // The whole ids list is sent in one request, and its result arrives through
                // orderDone.
                viewModel.deleteOrders(ids);
            }
        });
    }

    /**
     * Static accessors that take an activity instance and return its fields.
     */
    public static ActivityAiPictureBinding getBinding(AIPictureListActivity aiPictureListActivity) {
        return aiPictureListActivity.mBinding;
    }

    /**
     * Returns the live list, which is null before any selection.
     */
    public static List getIds(AIPictureListActivity aiPictureListActivity) {
        return aiPictureListActivity.ids;
    }

    public static BaseViewModel getViewModel(AIPictureListActivity aiPictureListActivity) {
        return aiPictureListActivity.viewModel;
    }
}
