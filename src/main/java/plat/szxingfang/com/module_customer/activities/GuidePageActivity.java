package plat.szxingfang.com.module_customer.activities;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import plat.szxingfang.com.common_base.activity.BaseActivity;
import plat.szxingfang.com.common_lib.util.LoginUtils;
import plat.szxingfang.com.common_lib.util.SpUtils;
import plat.szxingfang.com.module_customer.R;
import plat.szxingfang.com.module_customer.adapters.GuidePageAdapter;
import plat.szxingfang.com.module_customer.adapters.IndicatorAdapter;
import plat.szxingfang.com.module_customer.databinding.ActivityGuidePageBinding;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@Route(path = "/customer/GuidePageActivity")
public class GuidePageActivity extends BaseActivity implements View.OnClickListener {
    public ActivityGuidePageBinding binding;
    public Disposable timerDisposable;

    @Override
    public View getLayoutView() {
        binding = ActivityGuidePageBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void initView() {
        Bundle bundle = getIntent().getExtras();
        // The "page_list" extra must be present. Its size controls whether the indicator shows and
        // when auto-scroll ends the guide.
        List items = bundle.getParcelableArrayList("page_list");
        int size = items.size();
        // The flag is stored as soon as the guide opens, so it counts as seen even if the user
        // leaves early.
        SpUtils.getInstance().putBoolean("guide_page", true);
        // 初始化图片轮播
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        binding.rvGuidePage.setLayoutManager(layoutManager);
        GuidePageAdapter itemAdapter = new GuidePageAdapter(items);
        binding.rvGuidePage.setAdapter(itemAdapter);
        //设置滚动辅助工具，使图片只展示一个item的宽高
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(binding.rvGuidePage);
        // 初始化布局指示
        LinearLayoutManager indicatorLayoutManager = new LinearLayoutManager(this);
        indicatorLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        binding.rvIndicator.setLayoutManager(indicatorLayoutManager);
        IndicatorAdapter indicatorAdapter = new IndicatorAdapter(items);
        binding.rvIndicator.setAdapter(indicatorAdapter);
        binding.rvIndicator.setVisibility(size > 1 ? View.VISIBLE : View.GONE);
        // 监听RecyclerView的滑动
        binding.rvGuidePage.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The indicator is updated only once scrolling settles, so it follows the
                    // snapped page rather than a page mid-drag.
                    int position = layoutManager.findLastVisibleItemPosition();
                    // 更新不同位置指示器的状态
                    indicatorAdapter.setCurrentPosition(position);
                }
            }
        });
        // The subscription is kept so finishGuide can dispose it and stop the auto-scroll
        // callbacks.
        timerDisposable = Observable.interval(5, 5, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> autoScroll(layoutManager, size, aLong));
        binding.btnSkip.setOnClickListener(this);
    }

    /**
     * Moves one page forward. With size 3, a last visible position of 2 gives 3, which reaches
     * size and ends the guide. Ticks that arrive after the activity starts finishing are dropped.
     */
    private void autoScroll(LinearLayoutManager layoutManager, int size, Long aLong) throws Exception {
        if (mContext == null || ((Activity) mContext).isFinishing()) {
            return;
        }
        int position = layoutManager.findLastVisibleItemPosition();
        int scrPosition = position + 1;
        if (scrPosition >= size) {
            finishGuide();
        }
        Log.i("xzj", "position = " + position + ", scrPosition = " + scrPosition);
        binding.rvGuidePage.smoothScrollToPosition(scrPosition);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_skip) {
            finishGuide();
        }
    }

    /**
     * Nulling after dispose means a second call, such as skip followed by a pending tick, only
     * opens login again.
     */
    public final void finishGuide() {
        if (timerDisposable != null) {
            timerDisposable.dispose();
            timerDisposable = null;
        }
        LoginUtils.goToLogin(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return 0;
    }
}
