/*
 * Shows a paged, pull-to-refresh list of AI metal items filtered by an integer flag, and lets the
 * user open, delete or download each item. initView reads the flag, wires the adapter and refresh
 * callbacks, then subscribes to the view model's metals and actionSuccess data. Lazy load, refresh
 * and load more all call loadMetalsByStatus with a page size of 10, and isLoadMore tells
 * onListLoaded whether to replace or append rows. A delete records the row position and sets
 * isDeleting before calling performAction; onDeleteResult or showError clear that flag.
 */
package plat.szxingfang.com.module_customer.fragments;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import plat.szxingfang.com.common_base.fragment.BaseVmFragment;
import plat.szxingfang.com.common_lib.beans.AIMetalBean;
import plat.szxingfang.com.common_lib.service.DownloadAIIntentService;
import plat.szxingfang.com.common_lib.util.DeviceUtils;
import plat.szxingfang.com.common_lib.util.ToastUtil2;
import plat.szxingfang.com.common_lib.views.CustomDialogFragment;
import plat.szxingfang.com.module_customer.R;
import plat.szxingfang.com.module_customer.activities.AiCreateModelActivity;
import plat.szxingfang.com.module_customer.activities.AiDetailActivity;
import plat.szxingfang.com.module_customer.activities.AiErrorDetailActivity;
import plat.szxingfang.com.module_customer.adapters.AICollectPictureAdapter;
import plat.szxingfang.com.module_customer.databinding.BaseRecyclerViewBinding;
import plat.szxingfang.com.module_customer.viewmodels.frgs.AiCollectModelViewModel;

public class AICollectModelFragment extends BaseVmFragment<BaseRecyclerViewBinding, AiCollectModelViewModel> {
    /**
     * Filter from the "flag" argument; sent with every list request and also picks which screen an
     * item click opens.
     */
    public int flag;
    /**
     * 1-based page of the latest request: reset to 1 for first-page loads and incremented before
     * each load more.
     */
    public int page;
    public AICollectPictureAdapter adapter;
    /**
     * True while the pending request is a next-page load, so onListLoaded appends instead of
     * replacing the list.
     */
    public boolean isLoadMore;
    /**
     * Adapter row captured when delete is tapped; onDeleteResult removes this row when the result
     * arrives.
     */
    public int position;
    /**
     * Set when a delete is confirmed and cleared by its result or by an error; while set, further
     * delete taps only show a toast.
     */
    public boolean isDeleting;

    /**
     * Stores the flag under the "flag" key that initView reads back.
     */
    public static AICollectModelFragment newInstance(int flag) {
        AICollectModelFragment fragment = new AICollectModelFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("flag", flag);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Builds the adapter with an empty list and mode 1, then routes item clicks, child clicks and
     * refresh or load-more gestures to the handlers below; it runs before observeViewModel because
     * onListLoaded uses the adapter.
     */
    @SuppressLint("SetTextI18n")
    public final void initRv() {
        adapter = new AICollectPictureAdapter(new ArrayList<>(), 1);
        mViewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mViewBinding.recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener((adapter1, view, position) -> onItemClick(adapter1, view, position));

        //删除、下载
        adapter.addChildClickViewIds(R.id.tvDelete, R.id.tvDownload);
        // Only the two ids registered above reach onItemChildClick.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> onItemChildClick(adapter1, view, position));

        mViewBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        mViewBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));

        mViewBinding.refreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        mViewBinding.refreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
    }

    /**
     * Dispatches by flag: 0 opens the detail screen with mode 1, 3 or 4 open the error detail
     * screen (4 passes 1, 3 passes 0), and any other value opens the create screen with the item's
     * task id and status.
     */
    private void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
        AIMetalBean aiMetalBean = adapter.getItem(position);
        if (aiMetalBean == null)
            return;
        if (flag == 0) {
            AiDetailActivity.start(mContext, aiMetalBean.getId(), 1);
        } else if (flag == 3 || flag == 4) {
            AiErrorDetailActivity.start(mContext, aiMetalBean.getId(), flag == 4 ? 1 : 0);
        } else {
            AiCreateModelActivity.start(mContext, aiMetalBean.getTaskId(), aiMetalBean.getStatus(), 0);
        }
    }

    private void onItemChildClick(BaseQuickAdapter adapter1, View view, int position) {
        AIMetalBean aiMetalBean = adapter.getItem(position);
        if (aiMetalBean == null)
            return;
        if (view.getId() == R.id.tvDelete) {  //删除
            // Only one delete may be pending, because position is a single field; a second tap
            // during a delete would otherwise change the row the pending result removes.
            if(!isDeleting) {
                this.position = position;
                showDeleteConfirm(aiMetalBean.getId());//删除
            }else{
                ToastUtil2.showLongToast("正在删除数据，请稍后！");
            }
        } else if (view.getId() == R.id.tvDownload) { //下载
            String imgUrl = aiMetalBean.getImgUrl();
            String objUrl = aiMetalBean.getObjUrl();
            String mtlUrl = aiMetalBean.getMtlUrl();
            // Download is skipped only when all three URLs are empty; if any one is present the
            // service starts and receives all three extras, empty ones included.
            if (TextUtils.isEmpty(imgUrl) && TextUtils.isEmpty(objUrl) && TextUtils.isEmpty(mtlUrl))
                return;
            Intent intent = new Intent(mContext, DownloadAIIntentService.class);
            intent.putExtra("objUrl", objUrl);
            intent.putExtra("imgUrl", imgUrl);
            intent.putExtra("mtlUrl", mtlUrl);
            mContext.startService(intent);
        }
    }

    /**
     * Restarts paging at page 1 so the result replaces the current rows.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        //刷新数据
        page = 1;
        isLoadMore = false;
        viewModel.loadMetalsByStatus(flag, page, 10);
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request; e.g. after pages 1 and 2 were shown this asks
        // for page 3, and isLoadMore makes the rows append.
        ++page;
        isLoadMore = true;
        viewModel.loadMetalsByStatus(flag, page, 10);
    }

    @Override
    public BaseRecyclerViewBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return BaseRecyclerViewBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView(Bundle savedInstanceState, View root) {
        // Flag stays 0 when no arguments were set; it is read before initRv and observeViewModel
        // since click handling and requests depend on it.
        Bundle bundle = getArguments();
        if (bundle != null) {
            flag = bundle.getInt("flag");
        }
        initRv();
        observeViewModel();
    }

    /**
     * fragment显示时再调用接口查询对应数据
     */
    @Override
    public void onLazyLoadData() {
        // Same first-page request as onRefresh, made when the fragment becomes visible.
        page = 1;
        isLoadMore = false;
        viewModel.loadMetalsByStatus(flag, page, 10);
    }

    @Override
    public void showError(Object errorMsg) {
        // Any error clears isDeleting so delete taps work again; errorMsg is cast to String and a
        // null or empty message shows no toast.
        isDeleting = false;
        String msg = (String) errorMsg;
        if (!TextUtils.isEmpty(msg))
            ToastUtil2.showLongToast(msg);
    }

    public final void observeViewModel() {
        // Both observers are tied to the view lifecycle, so they stop receiving when the view is
        // destroyed.
        viewModel.metals.observe(getViewLifecycleOwner(), this::onListLoaded);
        viewModel.actionSuccess.observe(getViewLifecycleOwner(), this::onDeleteResult);
    }

    private void onListLoaded(List<AIMetalBean> aiMetalBeans) {
        // A null or empty page ends both refresh and load more with no more data; only a
        // first-page load clears the rows and shows the empty view, so an empty later page keeps
        // what is already listed.
        if (aiMetalBeans == null || aiMetalBeans.size() == 0) {
            mViewBinding.refreshLayout.finishRefresh();
            mViewBinding.refreshLayout.finishLoadMoreWithNoMoreData();
            if (!isLoadMore) {
                adapter.setNewInstance(new ArrayList<>());
                View emptyView = LayoutInflater.from(mContext).inflate(plat.szxingfang.com.common_lib.R.layout.recycler_match_empty_view, (ViewGroup) mViewBinding.recyclerView.getParent(), false);
                adapter.setEmptyView(emptyView);
            }
        } else {
            if (!isLoadMore) {
                mViewBinding.refreshLayout.finishRefresh();
                adapter.setNewInstance(aiMetalBeans);
            } else {
                // A load-more page shorter than the 10 requested marks the end; e.g. 7 rows
                // disables further load more while 10 leaves it enabled. A short first page does
                // not disable it here.
                if (aiMetalBeans.size() < 10) {
                    mViewBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    mViewBinding.refreshLayout.finishLoadMore();
                }
                adapter.addData(aiMetalBeans);
            }
        }
    }

    /**
     * 确认删除模型
     */
    public final void showDeleteConfirm(String id) {
        // The dialog is shown with the host activity's fragment manager, so mContext must be an
        // AppCompatActivity.
        CustomDialogFragment dialogFragment = new CustomDialogFragment.Builder(1)
                .isCancelable(true)
                .setTitle("提示")
                .setContent("确定要删除该模型吗？")
                .setBlankWidth(DeviceUtils.dpToPx(60f))
                .isOutside(true)
                .build();
        dialogFragment.show(((AppCompatActivity)mContext).getSupportFragmentManager(), "showCustomerDialog");
        // Confirm sets isDeleting and asks the view model for action 1 on this id; cancel does
        // nothing, so isDeleting stays false.
        dialogFragment.setClickListenerInterface(new CustomDialogFragment.ClickListenerInterface() {
            @Override
            public void doConfirm() {
                isDeleting = true;
                //调用删除模型接口
                viewModel.performAction(1, id);
            }

            @Override
            public void doCancel() {
            }
        });
    }

    private void onDeleteResult(Boolean success) {
        // A result replayed to a new view, with no delete pending, removes nothing.
        boolean pending = isDeleting;
        isDeleting = false;
        if (!pending)
            return;
        // The row is removed only on success and if position still lies inside the list; e.g. a
        // stored position 5 after a refresh left 3 rows removes nothing.
        if (success && position < adapter.getItemCount()) {
            adapter.removeAt(position);
            // Removing the last row swaps in a fresh empty list and the empty view, matching the
            // empty first-page case.
            if (adapter.getItemCount() == 0) {
                //显示空数据
                adapter.setNewInstance(new ArrayList<>());
                View emptyView = LayoutInflater.from(mContext).inflate(plat.szxingfang.com.common_lib.R.layout.recycler_match_empty_view, (ViewGroup) mViewBinding.recyclerView.getParent(), false);
                adapter.setEmptyView(emptyView);
            }
        }
    }

}
