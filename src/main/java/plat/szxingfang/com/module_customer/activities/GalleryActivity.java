/*
 * Shows a paged, pull-to-refresh list of gallery entries below a profile header, fed by the view
 * model's LiveData. initView builds the adapter and header and registers the observers and
 * listeners, and initData then asks for page 1. pageIndex tracks the page last requested:
 * load-more raises it, showCloudImages replaces the list on page 1 and appends otherwise, and
 * showError lowers it again after a failed load-more. Fast flings pause Glide image requests.
 * Child buttons either open a detail screen or request an IM group, and the returned group opens a
 * chat.
 */
package plat.szxingfang.com.module_customer.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;

import java.util.ArrayList;
import java.util.List;

import plat.szxingfang.com.common_base.activity.BaseVmActivity;
import plat.szxingfang.com.common_lib.beans.CustomerBean;
import plat.szxingfang.com.common_lib.beans.GalleryBean;
import plat.szxingfang.com.common_lib.beans.ImCommonBean;
import plat.szxingfang.com.common_lib.util.DeviceUtils;
import plat.szxingfang.com.common_lib.util.SpUtils;
import plat.szxingfang.com.common_lib.util.ToastUtil2;
import plat.szxingfang.com.common_lib.util.ImageLoader;
import plat.szxingfang.com.common_lib.util.ImChatNavigator;
import plat.szxingfang.com.module_customer.R;
import plat.szxingfang.com.module_customer.adapters.HomePictureAdapter;
import plat.szxingfang.com.module_customer.databinding.ActivityGalleryBinding;
import plat.szxingfang.com.module_customer.viewmodels.frgs.CloudImageViewModel;
import plat.szxingfang.com.module_customer.views.CustomerInfoDialog;
import plat.szxingfang.com.module_customer.views.VerSwipeRefreshLayout;

//照片墙
public class GalleryActivity extends BaseVmActivity<CloudImageViewModel> implements HomePictureAdapter.OnPicClickListener {

    public ActivityGalleryBinding binding;
    /**
     * 1-based page last requested; raised before a load-more request and lowered again if that
     * request fails.
     */
    public int pageIndex;
    /**
     * Set to 10 only in refreshContent; a page with fewer items than this marks the end of the
     * list.
     */
    public int pageSize;
    /**
     * Read from shared preferences in initView; when true the header profile is not filled and
     * picture taps are not reported.
     */
    public boolean isPlatB;
    /**
     * Vertical velocity of the latest fling, not a distance; the scroll listener compares it
     * against the fling limit.
     */
    public int scrollDy;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public View getLayoutView() {
        // initView, showError and refreshContent all dereference binding, so they rely on this
        // assignment having run first.
        binding = ActivityGalleryBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        refreshContent();
    }

    @Override
    public void initView() {
        isPlatB = SpUtils.getInstance().getBoolean("is_plat_b");
        VerSwipeRefreshLayout swipeRefreshLayout = binding.swipeRefresh;
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.colorPrimary));
        RecyclerView recyclerPictures = binding.rvPictures;
        recyclerPictures.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts empty; rows arrive through galleryLiveData.
        HomePictureAdapter pictureAdapter = new HomePictureAdapter(new ArrayList<>(), isPlatB);
        View headView = LayoutInflater.from(mContext).inflate(R.layout.head_cloud_image_picture, null);
        initHeadViews(headView);
        pictureAdapter.addHeaderView(headView);
        recyclerPictures.setAdapter(pictureAdapter);
        observeCustomerDialog();
        bindChildClicks(pictureAdapter);
        setupLoadMore(pictureAdapter, swipeRefreshLayout);
        // Pull-to-refresh reloads page 1 but, unlike refreshContent, keeps the scroll position and
        // pageSize.
        swipeRefreshLayout.setOnRefreshListener(this::reloadFirstPage);
        // 获得fling的最大速度值
        int maxFlingVelocity = recyclerPictures.getMaxFlingVelocity();
        recyclerPictures.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //滚动空闲，加载网络图片
                    if (Glide.with(mContext).isPaused()) {
                        Glide.with(mContext).resumeRequests();
                    }
                } else {
                    // With a fling limit of 8000 px/s, a fling faster than 4000 pauses Glide and a
                    // slower one resumes it. Upward flings have negative velocity, so they never
                    // pause loading. scrollDy keeps its last value, so a drag after a fast fling
                    // also pauses.
                    if (scrollDy > maxFlingVelocity / 2) {
                        // 快速滑动时暂停加载网络图片
                        Glide.with(mContext).pauseRequests();
                    } else {
                        if (Glide.with(mContext).isPaused()) {
                            Glide.with(mContext).resumeRequests();
                        }
                    }
                }
            }
        });
        recyclerPictures.setOnFlingListener(new RecyclerView.OnFlingListener() {
            @Override
            public boolean onFling(int velocityX, int velocityY) {
                // Returning false leaves the normal fling to RecyclerView; the listener only
                // records the velocity.
                scrollDy = velocityY;
                return false;
            }
        });
        pictureAdapter.setmOnItemPicClickListener(this);
    }

    public final void bindChildClicks(HomePictureAdapter pictureAdapter) {
        // These ids must match the ones tested in onItemChildClick, or the taps are not delivered.
        pictureAdapter.addChildClickViewIds(R.id.tv_contact_service, R.id.tv_enter_detail);
        pictureAdapter.setOnItemChildClickListener(this::onItemChildClick);
    }

    @Override
    public void showSuccess(Object result) {

    }

    @Override
    public void showError(Object result) {
        // The error payload must be a String; any other type fails this cast.
        String message = (String) result;
        if (!TextUtils.isEmpty(message)) {
            ToastUtil2.showLongToast(message);
        }
        if (binding.swipeRefresh.isRefreshing()) {
            binding.swipeRefresh.setRefreshing(false);
        }
        // Rolls back a failed load-more. If loading page 3 fails, pageIndex returns to 2, so a
        // retry requests page 3 again.
        BaseLoadMoreModule loadMore = ((HomePictureAdapter) binding.rvPictures.getAdapter()).getLoadMoreModule();
        if (loadMore.isLoading()) {
            pageIndex--;
            loadMore.loadMoreFail();
        }
    }

    private void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        @SuppressWarnings("unchecked")
        GalleryBean.GalleryInfo galleryInfo = ((BaseQuickAdapter<GalleryBean.GalleryInfo, ?>) adapter).getItem(
                position);
        // A position with no item is ignored.
        if (galleryInfo == null) {
            return;
        }
        if (view.getId() == R.id.tv_enter_detail) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("intent_id", galleryInfo);
            Intent intent = new Intent(mContext, CloudImageDetailActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }

        if (view.getId() == R.id.tv_contact_service) {
            // 联系服务商
            viewModel.createIMGroup();
        }
    }

    private void showCloudImages(VerSwipeRefreshLayout swipeRefreshLayout, HomePictureAdapter pictureAdapter,
            BaseLoadMoreModule loadMore, GalleryBean galleryBean) {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        List<GalleryBean.GalleryInfo> pictureList = galleryBean.getContents();
        // A null or empty result on page 1 leaves the current list as it is; on later pages it
        // ends load-more.
        if (pictureList != null && pictureList.size() > 0) {
            int total = pictureList.size();
            if (pageIndex == 1) {
                pictureAdapter.setNewInstance(pictureList);
            } else {
                pictureAdapter.addData(pictureList);
            }
            // With pageSize 10, seven items end paging and ten allow another load. A final page of
            // exactly ten costs one more request, and its empty result ends paging below.
            if (total < pageSize) {
                loadMore.loadMoreEnd();
            } else {
                loadMore.loadMoreComplete();
            }
        } else {
            if (pageIndex > 1) {
                loadMore.loadMoreEnd();
            }
        }
    }

    public final void setupLoadMore(HomePictureAdapter pictureAdapter, VerSwipeRefreshLayout swipeRefreshLayout) {
        BaseLoadMoreModule loadMore = pictureAdapter.getLoadMoreModule();
        // Starts fetching the next page before the last three items come into view.
        loadMore.setPreLoadNumber(3);
        loadMore.setOnLoadMoreListener(this::loadNextPage);

        // The observer captures this adapter and load-more module, so results update only the list
        // built in initView.
        viewModel.galleryLiveData.observe(this, galleryBean -> showCloudImages(swipeRefreshLayout, pictureAdapter,
                loadMore, galleryBean));
        viewModel.imGroupLiveData.observe(this, this::openImGroupChat);
    }

    private void openImGroupChat(ImCommonBean imCommonBean) {
        if (imCommonBean == null) {
            return;
        }
        ConversationInfo info = new ConversationInfo();
        // Opens a group conversation whose id and title come from the response.
        info.setGroup(true);
        info.setId(imCommonBean.getGroupId());
        info.setTitle(imCommonBean.getGroupName());
        ImChatNavigator.openChat(this, info);
    }

    private void showCustomerInfo(CustomerBean customerBean) {
        // A new dialog is created and shown for every emission.
        CustomerInfoDialog dialog = new CustomerInfoDialog();
        dialog.setBean(customerBean);
        dialog.show(getSupportFragmentManager(), "customerInfoDialog");
    }

    // 刷新云相册数据
    public void refreshContent() {
        // Besides resetting the page, this sets pageSize and scrolls the list back to the top.
        pageIndex = 1;
        pageSize = 10;
        viewModel.loadGallery(pageIndex, "");
        binding.rvPictures.scrollToPosition(0);
    }

    private void reloadFirstPage() {
        pageIndex = 1;
        viewModel.loadGallery(pageIndex, "");
    }

    private void loadNextPage() {
        // Raised before the request so the response is handled as an appended page; showError
        // undoes this on failure.
        pageIndex++;
        viewModel.loadGallery(pageIndex, "");
    }

    @Override
    public void onPicClick(GalleryBean.GalleryInfo info, int index) {
        if (!isPlatB) {
            // Reports the entry id together with the id of the tapped picture, so index must be
            // within that entry's picture list.
            viewModel.cloudImageReport(info.getId(), info.getPictureList().get(index).getId());
        }
    }

    public final void initHeadViews(View headView) {
        // 设置图片背景高度
        ImageView ivBg = headView.findViewById(R.id.iv_bg);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ivBg.getLayoutParams();
        // The height is 0.64 of the screen width, truncated: a 1080 px wide screen gives 691 px.
        layoutParams.height = (int) (DeviceUtils.getScreenWidth() * 0.64);
        ivBg.setLayoutParams(layoutParams);
        if (!isPlatB) {
            //非服务商
            String customerName = SpUtils.getInstance().getString("nickname");
            String headUrl = SpUtils.getInstance().getString("header_url");
            ((TextView) headView.findViewById(R.id.tv_nickname)).setText(customerName);
            ImageView head = headView.findViewById(R.id.iv_head);
            // Falls back to the icon_head drawable and loads the image at 60 dp square.
            ImageLoader.loadImageOrResource(this, headUrl, plat.szxingfang.com.common_lib.R.drawable.icon_head, head,
                    DeviceUtils.dpToPx(60.0F), DeviceUtils.dpToPx(60.0F));
        }
        headView.findViewById(R.id.view_search).setOnClickListener(this::openSearch);
    }

    private void openSearch(View v) {
        Intent intent = new Intent(this, SearchActivity.class);
        startActivity(intent);
    }

    public final void observeCustomerDialog() {
        // Each emission of customerLiveData opens a customer info dialog.
        viewModel.customerLiveData.observe(this, this::showCustomerInfo);
    }
}
