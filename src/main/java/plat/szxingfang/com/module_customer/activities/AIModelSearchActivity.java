/*
 * Shows a paged, searchable list of AI items, images when the "intent_id" extra is 0 and models
 * when it is 1, as set by start. initView reads the type and builds the header, list and search
 * box, and initData uses that type to decide whether to load at once. Search, pull-to-refresh and
 * load-more each set mCurrentPageIndex and isLoadMore and then call viewModel.getAiList with the
 * type, the page, a page size of 10 and the current keywords. The metalList observer passes each
 * result to showData, which reads isLoadMore to replace or append. A row's delete button opens a
 * confirm dialog that calls cancelAi, and showSuccess then removes the row stored in
 * clickPosition, with isRequest blocking a second delete until then.
 */
package plat.szxingfang.com.module_customer.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import plat.szxingfang.com.common_base.activity.BaseVmActivity;
import plat.szxingfang.com.common_base.lifecycle.BaseViewModel;
import plat.szxingfang.com.common_lib.beans.AIMetalBean;
import plat.szxingfang.com.common_lib.util.ExecutorSelector;
import plat.szxingfang.com.common_lib.util.DeviceUtils;
import plat.szxingfang.com.common_lib.util.ToastUtil2;
import plat.szxingfang.com.common_lib.util.UpdateDownloader;
import plat.szxingfang.com.common_lib.util.FileMediaUtils;
import plat.szxingfang.com.common_lib.views.CustomDialogFragment;
import plat.szxingfang.com.module_customer.R;
import plat.szxingfang.com.module_customer.adapters.AICollectPictureAdapter;
import plat.szxingfang.com.module_customer.databinding.ActivityCollectAiBinding;
import plat.szxingfang.com.module_customer.viewmodels.AiCollectViewModel;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * 功能描述：AI 模型 / AI 图片列表与搜索
 */
public class AIModelSearchActivity extends BaseVmActivity<AiCollectViewModel> {

    public AICollectPictureAdapter mAdapter;
    public ActivityCollectAiBinding mBinding;
    /**
     * Tells showData whether the page that arrives is appended (true) or replaces the list
     * (false); each request path sets it just before calling getAiList.
     */
    public boolean isLoadMore = false;
    /**
     * Set true when a delete is confirmed and cleared in showSuccess; while it is true, further
     * delete taps only show a wait message.
     */
    public boolean isRequest;
    /**
     * One-based page number; 1 means the first page of 10 items.
     */
    public int mCurrentPageIndex;
    /**
     * 0 for images and 1 for models, read from the "intent_id" extra; it picks the titles, the top
     * layout, the adapter's mode, the click routing and the type sent with every request.
     */
    public int mType;
    /**
     * Adapter position of the row whose delete was last tapped, so showSuccess knows which row to
     * remove.
     */
    public int clickPosition = 0;
    /**
     * Null until a search succeeds; after that every refresh and load-more sends the same
     * keywords, so paging stays inside the search.
     */
    public String keywords;

    /**
     * The type is passed as the "intent_id" extra, which initView reads back with a default of 0.
     */
    public static void start(Context context, int type){
        Intent intent = new Intent(context, AIModelSearchActivity.class);
        intent.putExtra("intent_id", type);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        // The layout comes from getLayoutView through view binding rather than from a resource id.
        return 0;
    }

    @Override
    public View getLayoutView() {
        mBinding = ActivityCollectAiBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    public void initData() {
        mCurrentPageIndex = 1;
        isLoadMore = false;
        // Reads mType, so it depends on initView having read the extra; for type 1 nothing is
        // requested here and the list stays empty until the user refreshes or searches.
        if (mType == 0) {
            viewModel.getAiList(mType, mCurrentPageIndex, 10, keywords);
        }
    }

    @Override
    public void initView() {
        // Read first because the title, hint, top padding and adapter built below all depend on
        // it.
        mType = getIntent().getIntExtra("intent_id", 0);
        mBinding.titleBar.getMiddleTextView().setText(mType == 1 ? "AI模型" : "AI图片");
        mBinding.etSearch.setHint(mType == 1 ? "搜索模型" : "搜索图片");
        initTopUI();
        initRv();
        initSearch();
    }

    public final void initObservers()  {
        // Every page result, from the first load, a search, a refresh or a load-more, goes to
        // showData.
        viewModel.metalList.observe(this, this::showData);
    }

    @Override
    public void showSuccess(Object obj) {
        isRequest = false;
        // A true payload means the delete worked; the bound check keeps removeAt inside the list
        // if it has shrunk since the tap, e.g. with 3 rows and clickPosition 2 the third row goes
        // and 2 remain.
        if ((Boolean) obj && clickPosition < mAdapter.getItemCount()) {
            mAdapter.removeAt(clickPosition);
            // Once the last row is gone, a fresh empty list is set and the shared empty view is
            // attached.
            if (mAdapter.getItemCount() == 0) {
                mAdapter.setNewInstance(new ArrayList<>());
                View emptyView = LayoutInflater.from(mContext).inflate(plat.szxingfang.com.common_lib.R.layout.recycler_match_empty_view, (ViewGroup) mBinding.includeList.recyclerView.getParent(), false);
                mAdapter.setEmptyView(emptyView);
            }
        }
    }

    @Override
    public void showError(Object obj) {
        // The error payload is cast to String, so it must be a String or null; an empty message
        // shows no toast.
        String msg = (String) obj;
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil2.showShortToast(msg);
        }
    }

    @SuppressLint("SetTextI18n")
    public final void initRv() {
        // The adapter gets mType, so this must run after initView has read the extra.
        mAdapter = new AICollectPictureAdapter(new ArrayList<>(), mType);
        mBinding.includeList.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.includeList.recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this::onItemClick);
        // Only the delete and download views are registered, so onItemChildClick sees no other
        // child ids.
        mAdapter.addChildClickViewIds(R.id.tvDelete, R.id.tvDownload);
        mAdapter.setOnItemChildClickListener(this::onItemChildClick);
        mBinding.includeList.refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        mBinding.includeList.refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        mBinding.includeList.refreshLayout.setOnRefreshListener(this::onRefresh);
        mBinding.includeList.refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        // Registered last, after mAdapter exists, so showData never runs against a null adapter.
        initObservers();
    }

    /**
     * An Enter key press comes as IME_NULL, so it searches too.
     */
    private boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
            String keywords = mBinding.etSearch.getText().toString().trim();
            // Blank input leaves the old keywords and list in place and returns false, so the key
            // event is not consumed.
            if(TextUtils.isEmpty(keywords)){
                ToastUtil2.showShortToast("请输入搜索关键字");
                return false;
            }
            this.keywords = keywords;
            // A new search always starts at page 1 and replaces the list.
            mCurrentPageIndex = 1;
            isLoadMore = false;
            viewModel.getAiList(mType, mCurrentPageIndex, 10, keywords);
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
                    // Splitting on spaces and joining the parts drops every space, e.g. "a b"
                    // gives "ab"; setText calls this watcher again, but the new text has no space,
                    // so the second pass does nothing.
                    String[] str = s.toString().split(" ");
                    StringBuilder stringBuilder = new StringBuilder();
                    for (String s1 : str) {
                        stringBuilder.append(s1);
                    }
                    mBinding.etSearch.setText(stringBuilder.toString());
                    // The cursor goes to the offset where the edit began, e.g. a space typed after
                    // "ab" at offset 2 leaves "ab" with the cursor at 2.
                    mBinding.etSearch.setSelection(start);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public final void initTopUI() {
        // The model view hides the title bar and shows its own back button, so the search row
        // takes 44dp of top padding and no left padding.
        if (mType == 1) {
            mBinding.titleBar.setVisibility(View.GONE);
            mBinding.ivBack.setVisibility(View.VISIBLE);
            mBinding.ivBack.setOnClickListener(this::onBackClick);
            mBinding.llSearch.setPadding(0, DeviceUtils.dpToPx(44), DeviceUtils.dpToPx(16), DeviceUtils.dpToPx(16));
        } else {
            mBinding.titleBar.setVisibility(View.VISIBLE);
            mBinding.ivBack.setVisibility(View.GONE);
            mBinding.llSearch.setPadding(DeviceUtils.dpToPx(16), DeviceUtils.dpToPx(16), DeviceUtils.dpToPx(16), DeviceUtils.dpToPx(16));
        }
    }

    private void onBackClick(View view) {
        finish();
    }

    private void showData(List<AIMetalBean> data) {
        if (data != null && data.size() != 0) {
            // A non-empty first page (open, search or refresh) replaces the list; later pages are
            // appended.
            if (!isLoadMore) {
                mBinding.includeList.refreshLayout.finishRefresh();
                mAdapter.setNewInstance(data);
            } else {
                // A short page ends paging, e.g. page 3 returning 4 items shows the no-more-data
                // footer, while a full page of 10 allows another load.
                if (data.size() < 10) {
                    mBinding.includeList.refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    mBinding.includeList.refreshLayout.finishLoadMore();
                }
                mAdapter.addData(data);
            }
        } else {
            // A null or empty result finishes both the refresh and the load-more state; only for a
            // first page is the list emptied and the empty view shown, so on load-more the rows
            // already shown stay.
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
        AIMetalBean bean = mAdapter.getItem(position);
        if (bean == null) return;
        String status = bean.getStatus();
        // For models, FAILURE and CANCEL open the error screen with flag 1 for CANCEL and 0 for
        // FAILURE, and GENERATING and CREATED open the creation progress screen by task id; any
        // other status, and every image, opens the detail screen.
        if (mType == 1 && !TextUtils.isEmpty(status)
                && (status.equalsIgnoreCase("GENERATING") || status.equalsIgnoreCase("CREATED") || status.equalsIgnoreCase("FAILURE") || status.equalsIgnoreCase("CANCEL"))) {
            if(status.equalsIgnoreCase("FAILURE") || status.equalsIgnoreCase("CANCEL")){
                int isCancelTask = status.equalsIgnoreCase("CANCEL") ? 1 : 0;
                AiErrorDetailActivity.start(mContext,bean.getId(),isCancelTask);
            }else {
                AiCreateModelActivity.start(mContext, bean.getTaskId(), bean.getStatus(),0); //创建中

            }
        } else {
            AiDetailActivity.start(mContext, bean.getId(),mType);
        }


    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        AIMetalBean bean = mAdapter.getItem(position);
        if (bean == null) return;
        if (view.getId() == R.id.tvDelete) {
            // The position is stored before the dialog opens, since showSuccess later uses it to
            // remove the row.
            if(!isRequest){
                clickPosition = position;
                showDeleteDialog(bean.getId());
            }else{
                ToastUtil2.showShortToast("正在删除数据，请稍后！");
            }
        } else if (view.getId() == R.id.tvDownload) {
            String url = bean.getImgUrl();
            // Rows with no image URL are ignored.
            if (TextUtils.isEmpty(url)) return;
            downloadImage(url);
        }
    }

    public final void downloadImage(String url) {
        File saveFileDir = FileMediaUtils.getWiseDesignDir(this);
        // The file is named after the current time in milliseconds with a .png suffix, in the
        // directory FileMediaUtils returns.
        String saveFileName = System.currentTimeMillis() + ".png";
        UpdateDownloader.getInstance().downloadFileNamed(url, saveFileDir.getAbsolutePath(), saveFileName, new UpdateDownloader.DownloadListener() {
            @Override
            public void onDownloading(int progress) {

            }

            @Override
            public void onDownloadSuccess(File file) {
                // Gallery insertion runs on the listener's thread; only the toast is posted to the
                // main executor.
                FileMediaUtils.insertImageToGallery(AIModelSearchActivity.this, file);
                // 更新UI的代码，应该在UI线程中执行
                new ExecutorSelector("MAIN_THREAD").getMainExecutor().execute(AIModelSearchActivity::showSaveSuccess);
            }

            @Override
            public void onDownloadFailed(Exception e) {
                // A failed download is logged and a message is shown on the UI thread.
                Log.e("AiDebug", "视频下载成功 失效 e = " + e.toString());
                new ExecutorSelector("MAIN_THREAD").getMainExecutor().execute(() -> ToastUtil2.showShortToast("保存失败"));
            }
        });
    }

    private static void showSaveSuccess() {
        ToastUtil2.showShortToast("保存成功");
    }


    private void onRefresh(RefreshLayout refreshLayout) {
        mCurrentPageIndex = 1;
        isLoadMore = false;
        viewModel.getAiList(mType,mCurrentPageIndex, 10, keywords);
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // The pre-increment and the assignment together raise the page by one, e.g. 1 becomes 2.
        mCurrentPageIndex = ++mCurrentPageIndex;
        isLoadMore = true;
        viewModel.getAiList(mType,mCurrentPageIndex, 10, keywords);
    }

    /**
     * 显示弹窗
     */
    public final void showDeleteDialog(String id) {
        String message = "确定要删除该图片吗？";
        // Only the wording of the prompt depends on the type.
        if(mType == 1){
            message = "确定要删除该模型吗？";
        }
        CustomDialogFragment dialog = new CustomDialogFragment.Builder(1)
                .isCancelable(true)
                .setTitle("提示")
                .setContent(message)
                .setBlankWidth(DeviceUtils.dpToPx(60))
                .isOutside(true)
                .build();

        // mContext is cast to AppCompatActivity to reach its fragment manager.
        dialog.show(((AppCompatActivity) mContext).getSupportFragmentManager(), "showCustomerDialog");
        dialog.setClickListenerInterface(new CustomDialogFragment.ClickListenerInterface() {
            @Override
            public void doCancel() {
                // 取消回调
            }

            @Override
            public void doConfirm() {
                // Set before the request so further delete taps are blocked until showSuccess
                // clears it.
                isRequest = true;
                viewModel.cancelAi(mType,id);
            }

        });
    }

    /**
     * Static accessors that take an activity instance and read or write its fields.
     */
    public static ActivityCollectAiBinding getBinding(AIModelSearchActivity aiModelSearchActivity) {
        return aiModelSearchActivity.mBinding;
    }

    /**
     * Stores the flag on the given activity and returns the same value.
     */
    public static boolean setRequest(AIModelSearchActivity aiModelSearchActivity, boolean request) {
        aiModelSearchActivity.isRequest = request;
        return request;
    }

    public static int getType(AIModelSearchActivity aiModelSearchActivity) {
        return aiModelSearchActivity.mType;
    }

    public static BaseViewModel getViewModel(AIModelSearchActivity aiModelSearchActivity) {
        return aiModelSearchActivity.viewModel;
    }
}
