/*
 * A horizontal, page-snapping image carousel with a row of indicators that follows the current
 * page. The caller fills it through setNewData. That call sets the fields read by the tap handler,
 * the scroll listener and the auto-advance timer: mDataSize, mPicPathList, isCanOpenPic and
 * mCurrentUrl. The timer starts during construction and moves to the next page every three seconds
 * until closeDisposable is called. Whenever scrolling settles, the indicator and the current image
 * URL are updated. Tapping play opens the video player. Tapping a cover opens the image pager in
 * picture mode, otherwise an http link in the web view.
 */
package plat.szxingfang.com.module_customer.views;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.schedulers.Schedulers;

import plat.szxingfang.com.common_base.activity.BaseWebViewActivity;
import plat.szxingfang.com.common_lib.beans.BannerBean;
import plat.szxingfang.com.common_lib.util.DeviceUtils;
import plat.szxingfang.com.module_customer.R;
import plat.szxingfang.com.module_customer.activities.ImagePagerActivity;
import plat.szxingfang.com.module_customer.activities.JzvdMediaActivity;
import plat.szxingfang.com.module_customer.adapters.BannerAdapter;
import plat.szxingfang.com.module_customer.adapters.IndicatorAdapter;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class BannerLayout extends LinearLayout {
    private BannerAdapter mPageAdapter;
    private IndicatorAdapter indicatorAdapter;
    private RecyclerView rvPage;

    private LinearLayoutManager layoutManager;
    /**
     * Zero until a non-empty setNewData. The scroll listener and the timer only take a modulo by
     * it when it exceeds 1, so an empty carousel never divides by zero.
     */
    private int mDataSize;
    private Disposable mDisposable;
    /**
     * Built only by the two-argument setNewData: one image URL per banner, in list order. It is
     * handed to the image pager.
     */
    private List<String> mPicPathList;
    /**
     * When true, cover taps open the image pager instead of following the link, and the timer's
     * ticks stop scrolling.
     */
    private boolean isCanOpenPic;
    /**
     * Image URL of the page the carousel last settled on, or of the first banner right after
     * setNewData.
     */
    private String mCurrentUrl;

    public BannerLayout(Context context) {
        super(context);
        init();
    }

    public BannerLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BannerLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.base_banner_layout, this);

        rvPage = findViewById(R.id.rvPage);

        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvPage.setLayoutManager(layoutManager);

        // The cast requires rvPage's parent in the inflated layout to be a FrameLayout. The page
        // height is set to the device screen width.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) rvPage.getLayoutParams();
        layoutParams.height = DeviceUtils.getScreenWidth();
        rvPage.setLayoutParams(layoutParams);

        mPageAdapter = new BannerAdapter(new ArrayList<>());
        rvPage.setAdapter(mPageAdapter);
        // Only taps on these two child ids reach the listener below.
        mPageAdapter.addChildClickViewIds(R.id.iv_cover, R.id.ivPlay);
        mPageAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int id = view.getId();
            BannerBean data = mPageAdapter.getItem(position);
            if (data == null) {
                return;
            }
            if (id == R.id.ivPlay) {
                String link = data.getImgUrl();
                if (TextUtils.isEmpty(link)) {
                    return;
                }
                // 视频
                JzvdMediaActivity.start(getContext(), link);
            } else if (id == R.id.iv_cover) {
                if (isCanOpenPic) {
                    // The position is reduced into the picture list, e.g. position 4 with 3
                    // banners opens picture 1. The context must be an Activity for this cast.
                    ImagePagerActivity.start((Activity) getContext(), mPicPathList, position % mDataSize);
                } else {
                    String link = data.getLink();
                    if (TextUtils.isEmpty(link)) {
                        return;
                    }
                    // Non-empty links that do not start with "http" are ignored.
                    if (link.startsWith("http")) {
                        BaseWebViewActivity.start(getContext(), link);
                    }
                }
            }
        });

        // Snaps each fling so a single page comes to rest.
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(rvPage);

        RecyclerView rvIndicator = findViewById(R.id.rvIndicator);
        LinearLayoutManager indicatorLayoutManager = new LinearLayoutManager(getContext());
        indicatorLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvIndicator.setLayoutManager(indicatorLayoutManager);
        indicatorAdapter = new IndicatorAdapter(new ArrayList<>());
        rvIndicator.setAdapter(indicatorAdapter);

        rvPage.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (mDataSize > 1 && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The last visible item is treated as the current page, and the modulo maps it
                    // into the list. For example, 5 with 3 banners gives 2.
                    int currentPosition = layoutManager.findLastVisibleItemPosition();
                    currentPosition = currentPosition % mDataSize;
                    List<BannerBean> dataList = mPageAdapter.getData();
                    // If the adapter holds fewer items than mDataSize, mCurrentUrl is left as it
                    // was, but the indicator still moves.
                    if (currentPosition < dataList.size()) {
                        BannerBean currentBanner = dataList.get(currentPosition);
                        mCurrentUrl = currentBanner.getImgUrl();
                    }
                    indicatorAdapter.setCurrentPosition(currentPosition);
                }
            }
        });

        // During construction isCanOpenPic still holds its default false, so the timer is always
        // started here; its ticks do nothing once picture mode is set.
        if (!isCanOpenPic) {
            // Through a weak reference, the timer callback does not keep the view alive. Once the
            // view is gone, ticks return early, yet the subscription itself runs until
            // closeDisposable.
            WeakReference<BannerLayout> reference = new WeakReference<>(this);
            // The first tick comes after 3 seconds, then every 3 seconds. Results are observed on
            // the main thread, so scrolling happens on the UI thread.
            mDisposable = Observable.interval(3, 3, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        BannerLayout banner = reference.get();
                        // Assumes the context is an Activity, and skips ticks once it is
                        // finishing.
                        if (banner == null || banner.getContext() == null || ((Activity) banner.getContext()).isFinishing()) {
                            return;
                        }
                        if (banner.mDataSize <= 1 || banner.isCanOpenPic) {
                            return;
                        }
                        int position = banner.layoutManager.findLastVisibleItemPosition();
                        // Wraps to the start. With 3 banners, when the last visible item is 2 the
                        // next target is (2 + 1) % 3 = 0.
                        position = (position + 1) % banner.mDataSize;
                        banner.rvPage.smoothScrollToPosition(position);
                    });
        }
    }

    /**
     * Stops the auto-advance timer. The owner has to call this, since nothing else disposes it. A
     * repeat call does nothing because the field is cleared.
     */
    public void closeDisposable() {
        if (mDisposable != null) {
            mDisposable.dispose();
            mDisposable = null;
        }
    }

    /**
     * A null or empty list is ignored and the old pages stay. isCanOpenPic and mPicPathList are
     * not touched, so an earlier picture mode remains in effect.
     */
    public void setNewData(List<BannerBean> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        mCurrentUrl = list.get(0).getImgUrl();
        mDataSize = list.size();
        // Both adapters get the same list, so the indicator count matches the page count.
        mPageAdapter.setNewInstance(list);
        indicatorAdapter.setNewInstance(list);
    }

    /**
     * Same as setNewData(list), but also builds the picture list and sets picture mode. Passing
     * true stops the timer's auto-advance.
     */
    public void setNewData(List<BannerBean> list, boolean isCanOpenPic) {
        if (list == null || list.size() == 0) {
            return;
        }
        mCurrentUrl = list.get(0).getImgUrl();
        mPicPathList = new ArrayList<>();
        for (BannerBean bean : list) {
            mPicPathList.add(bean.getImgUrl());
        }
        this.isCanOpenPic = isCanOpenPic;
        mDataSize = list.size();
        mPageAdapter.setNewInstance(list);
        indicatorAdapter.setNewInstance(list);
    }

    /**
     * Null until the first non-empty setNewData. Afterwards it updates only when scrolling settles
     * on a carousel of more than one page.
     */
    public String getCurrentUrl() {
        return mCurrentUrl;
    }
}
