/*
 * Shows a paged, searchable list of AI items, images when the intent flag is 0 and models when it
 * is 1. Each row can be opened, deleted after confirmation, or downloaded into the gallery. Page
 * requests go through the view model's getAiList with the page index, page size and keyword.
 * Results return through the metalList observer, which replaces or appends rows depending on
 * isLoadMore. The first load, pull-to-refresh and search all reset to page 1, while load-more
 * advances the index. A delete calls cancelAi and ends in showSuccess, which removes the
 * remembered row.
 */
package plat.szxingfang.com.module_customer.activities;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import java.io.File;
import java.util.ArrayList;

import plat.szxingfang.com.common_base.activity.BaseVmActivity;
import plat.szxingfang.com.common_lib.beans.AIMetalBean;
import plat.szxingfang.com.common_lib.util.ExecutorSelector;
import plat.szxingfang.com.common_lib.util.DownloadUtil;
import plat.szxingfang.com.common_lib.util.FileMediaUtils;
import plat.szxingfang.com.common_lib.util.DeviceUtils;
import plat.szxingfang.com.common_lib.util.ToastUtil2;
import plat.szxingfang.com.common_lib.views.CustomDialogFragment;
import plat.szxingfang.com.module_customer.R;
import plat.szxingfang.com.module_customer.adapters.AICollectPictureAdapter;
import plat.szxingfang.com.module_customer.databinding.ActivityCollectAiBinding;
import plat.szxingfang.com.module_customer.viewmodels.AiCollectViewModel;

/**
 * AI采集图片
 * AI采集模型
 */
public class AICollectActivity extends BaseVmActivity<AiCollectViewModel> {

    private ActivityCollectAiBinding mBinding;
    private AICollectPictureAdapter mAdapter;
    /**
     * 1-based page number sent to getAiList; it stays -1 until initData runs.
     */
    private int mCurrentIndex;
    /**
     * Tells the metalList observer whether to append or replace, so it must be set before every
     * request.
     */
    private boolean isLoadMore;// 是否加载更多
    private static final int PAGE_SIZE = 10;
    /**
     * Adapter position of the row awaiting deletion; showSuccess reads it.
     */
    private int mDeletePosition;// 删除位置
    /**
     * True from delete confirmation until showSuccess runs, and blocks a second delete in the
     * meantime.
     */
    private boolean isLoadData;
    /**
     * null means no keyword filter.
     */
    private String mKeyName;//搜索关键字
    /**
     * 0 for images and 1 for models, read from the intent extra with a default of 0.
     */
    private int mFlag;

    /**
     * 跳转
     * @param context
     * @param flag 0:图片
     *             1:模型
     */
    public static void startActivity (Context context, int flag){
        Intent intent = new Intent(context, AICollectActivity.class);
        // The key must match the one initView reads.
        intent.putExtra("intent_id", flag);
        context.startActivity(intent);
    }

    @Override
    public View getLayoutView() {
        mBinding = ActivityCollectAiBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    public int getLayoutId() {
        // The layout comes from the binding in getLayoutView, so no resource id is given here.
        return 0;
    }

    @Override
    public void initView() {
        mCurrentIndex = -1;
        mFlag = getIntent().getIntExtra("intent_id", 0);
        mBinding.titleBar.getMiddleTextView().setText(mFlag == 1 ? "AI模型" : "AI图片");
        // Must run after mFlag is read, because the adapter is built with it.
        initRv();
        setSearchView();
    }

    @Override
    public void initData() {
        mCurrentIndex = 1;
        isLoadMore = false;
        // The first load starts at page 1, using whatever keyword is already set.
        viewModel.getAiList(mFlag,mCurrentIndex, PAGE_SIZE, mKeyName);
    }

    private void initRv() {
        mAdapter = new AICollectPictureAdapter(new ArrayList<>(), mFlag);
        mBinding.includeList.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.includeList.recyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            AIMetalBean item = mAdapter.getItem(position);
            if (item == null) return;
            AiDetailActivity.start(mContext, item.getId(), mFlag);
        });

        mAdapter.addChildClickViewIds(R.id.tvDelete, R.id.tvDownload);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            AIMetalBean item = mAdapter.getItem(position);
            if (item == null) return;
            if (view.getId() == R.id.tvDelete) {
                // A second delete is refused while one is in flight, so mDeletePosition is not
                // overwritten before showSuccess uses it.
                if (!isLoadData) {
                    mDeletePosition = position;
                    showCustomerDialog(item.getId());
                } else {
                    ToastUtil2.showShortToast("正在删除数据，请稍后！");
                }
            } else if (view.getId() == R.id.tvDownload) {
                // 下载图片
                String imgUrl = item.getImgUrl();
                // Rows without an image URL ignore the download tap.
                if (TextUtils.isEmpty(imgUrl)) return;
                downloadVideo(imgUrl);
            }
        });

        //自定义刷新头尾等
        mBinding.includeList.refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        mBinding.includeList.refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        mBinding.includeList.refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Refresh drops back to page 1 and replaces the list, keeping the current keyword.
            mCurrentIndex = 1;
            isLoadMore = false;
            viewModel.getAiList(mFlag,mCurrentIndex, PAGE_SIZE, mKeyName);
        });
        mBinding.includeList.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Advances to the next page, for example from 1 to 2 after the first page, and marks
            // the result for appending.
            mCurrentIndex++;
            isLoadMore = true;
            viewModel.getAiList(mFlag,mCurrentIndex, PAGE_SIZE, mKeyName);
        });

        setAppointsObserve();
    }

    private void setSearchView() {
        //点击搜索框键盘搜索按钮
        mBinding.etSearch.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
                String keyword = mBinding.etSearch.getText().toString().trim();
                // An empty box with no active keyword is rejected. An empty box after a keyword
                // search is allowed through and clears the filter.
                if (TextUtils.isEmpty(keyword) && TextUtils.isEmpty(mKeyName)) {
                    ToastUtil2.showShortToast("请输入搜索关键字");
                    return false;
                }
                // A new keyword, or a box emptied after a search, restarts paging at page 1.
                mKeyName = TextUtils.isEmpty(keyword) ? null : keyword;
                mCurrentIndex = 1;
                isLoadMore = false;
                viewModel.getAiList(mFlag, mCurrentIndex, PAGE_SIZE, mKeyName);
                DeviceUtils.hideKeyboard(this);
                // Returning true consumes the action; the false paths let the system handle it.
                return true;
            }
            return false;
        });

        mBinding.etSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Strips every space as the user types, so "a b" becomes "ab" with the cursor
                // placed at the edit start. setText calls this watcher again, but the new text has
                // no spaces, so the branch does not repeat.
                if (s.toString().contains(" ")) {
                    String[] str = s.toString().split(" ");
                    StringBuilder result = new StringBuilder();
                    for (String value : str) {
                        result.append(value);
                    }
                    mBinding.etSearch.setText(result.toString());
                    mBinding.etSearch.setSelection(start);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void showSuccess(Object data) {
        isLoadData = false;
        // The success payload is taken as a Boolean delete result.
        boolean isDelete = (boolean) data;
        // The bound check skips removal when the list has shrunk since the delete began, for
        // example after a refresh.
        if (isDelete && mDeletePosition < mAdapter.getItemCount()) {
            mAdapter.removeAt(mDeletePosition);
            // After the last row is removed, the list is reset and the empty-state view is shown.
            if (mAdapter.getItemCount() == 0) {
                mAdapter.setNewInstance(new ArrayList<>());
                View header = LayoutInflater.from(mContext)
                        .inflate(plat.szxingfang.com.common_lib.R.layout.recycler_match_empty_view, (ViewGroup) mBinding.includeList.recyclerView.getParent(), false);
                mAdapter.setEmptyView(header);
            }
        }
    }

    @Override
    public void showError(Object msg) {
        String obj = (String) msg;
        if (!TextUtils.isEmpty(obj)) {
            ToastUtil2.showShortToast(obj);
        }
    }

    private void setAppointsObserve() {
        viewModel.metalList.observe(this, list -> {
            // A null or empty page stops both spinners and marks that no more data exists. On a
            // refresh or search it also clears the list and shows the empty view, while on
            // load-more the existing rows stay.
            if (list == null || list.size() == 0) {
                mBinding.includeList.refreshLayout.finishRefresh();
                mBinding.includeList.refreshLayout.finishLoadMoreWithNoMoreData();
                if (!isLoadMore) {
                    mAdapter.setNewInstance(new ArrayList<>());
                    View header = LayoutInflater.from(mContext)
                            .inflate(plat.szxingfang.com.common_lib.R.layout.recycler_match_empty_view, (ViewGroup) mBinding.includeList.recyclerView.getParent(), false);
                    mAdapter.setEmptyView(header);
                }
                return;
            }
            if (!isLoadMore) {
                mBinding.includeList.refreshLayout.finishRefresh();
                mAdapter.setNewInstance(list);
            } else {
                // A short page means the last page. For example, 7 rows with PAGE_SIZE 10 disables
                // further load-more, while a full page of 10 leaves it on.
                if (list.size() < PAGE_SIZE) {
                    mBinding.includeList.refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    mBinding.includeList.refreshLayout.finishLoadMore();
                }
                mAdapter.addData(list);
            }
        });
    }

    private void showCustomerDialog(String modelId) {
        // The prompt text follows mFlag: model for 1, image otherwise.
        String msg = mFlag == 1 ? "确定要删除该模型吗？" : "确定要删除该图片吗？";
        CustomDialogFragment customDialogFragment =
                new CustomDialogFragment.Builder(1)
                        .isCancelable(true)
                        .setTitle("提示")
                        .setContent(msg)
                        .setBlankWidth(DeviceUtils.dpToPx(60))
                        .isOutside(true)
                        .build();
        // The dialog is shown on mContext's fragment manager, so mContext must be an
        // AppCompatActivity.
        customDialogFragment.show(((AppCompatActivity) mContext).getSupportFragmentManager(), "showCustomerDialog");
        customDialogFragment.setClickListenerInterface(new CustomDialogFragment.ClickListenerInterface() {
            @Override
            public void doConfirm() {
                // Marks a delete as in flight before the request, so the row click handler refuses
                // another delete until showSuccess clears the flag.
                isLoadData = true;
                viewModel.cancelAi(mFlag, modelId);
            }

            @Override
            public void doCancel() {
            }
        });
    }

    /**
     * 下载图片并保存到相册
     * @param url 图片地址
     */
    private void downloadVideo(String url) {
        File file = FileMediaUtils.getWiseDesignDir(AICollectActivity.this);
        // Files are named with the current time in milliseconds plus .png, which keeps repeated
        // downloads from sharing a name.
        String title = String.valueOf(System.currentTimeMillis()) + ".png";
        DownloadUtil.get().downloadVideo(url, file.getAbsolutePath(), title,
                new DownloadUtil.OnDownloadListener() {
                    @Override
                    public void onDownloadSuccess(File file) {
                        // The saved file is added to the gallery. Toasts here are posted through
                        // the main-thread executor rather than shown directly from the download
                        // callback.
                        FileMediaUtils.insertImageToGallery(AICollectActivity.this, file);
                        new ExecutorSelector("MAIN_THREAD").getMainExecutor().execute(() -> ToastUtil2.showShortToast("保存成功"));
                    }

                    @Override
                    public void onDownloading(int progress) {

                    }

                    @Override
                    public void onDownloadFailed(Exception e) {
                        Log.e("xzj","视频下载成功 失效 e = " + e.toString());
                        // Failures only log and show a toast; nothing is retried.
                        new ExecutorSelector("MAIN_THREAD").getMainExecutor().execute(() -> ToastUtil2.showShortToast("保存失败"));
                    }
                });
    }
}
