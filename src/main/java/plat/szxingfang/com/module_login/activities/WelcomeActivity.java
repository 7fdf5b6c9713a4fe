/*
 * Shows a welcome line, chooses a customer route from the intent flags, and leaves after three
 * seconds or on skip. The fields routeReady, imReady and targetRoute are shared between the
 * callbacks. With is_boolean the route is the main screen. With a picked category it is the user
 * main screen. Otherwise the recommend list picks between the user main screen and the recommend
 * screen. getUserSig leads to imInfo, whose handler marks IM ready and logs into IM. Skip works
 * only when both flags are set, but the timer navigates with whatever targetRoute holds at that
 * moment.
 */
package plat.szxingfang.com.module_login.activities;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import com.alibaba.android.arouter.launcher.ARouter;

import plat.szxingfang.com.common_base.activity.BaseVmActivity;
import plat.szxingfang.com.common_lib.beans.ImCommonBean;
import plat.szxingfang.com.common_lib.util.SpanUtil;
import plat.szxingfang.com.common_lib.util.ToastUtil2;
import plat.szxingfang.com.common_lib.util.ImChatNavigator;
import plat.szxingfang.com.module_login.R;
import plat.szxingfang.com.module_login.databinding.ActivityWelcomeBinding;
import plat.szxingfang.com.module_login.viewmodels.LoginMerchantModel;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class WelcomeActivity extends BaseVmActivity<LoginMerchantModel> {

    public Disposable timerDisposable;
    /**
     * Boxed Boolean starting false; it becomes true once a route is settled, either at once from
     * the flags or when the recommend list arrives.
     */
    public Boolean routeReady = false;
    public boolean imReady;
    public String targetRoute;

    /**
     * The case_picked argument is stored under "category_checked", which initView reads back as
     * categoryPicked.
     */
    public static void start(Activity context, String shop_name, boolean is_boolean, boolean case_picked) {
        Intent intent = new Intent(context, WelcomeActivity.class);
        intent.putExtra("shop_name", shop_name);
        intent.putExtra("is_boolean", is_boolean);
        intent.putExtra("category_checked", case_picked);
        context.startActivity(intent);
    }

    @Override
    public void initData() {

    }

    @Override
    public View getLayoutView() {
        ActivityWelcomeBinding activityWelcomeBinding = ActivityWelcomeBinding.inflate(getLayoutInflater());
        // The binding is not kept, so initView looks its views up with findViewById.
        return activityWelcomeBinding.getRoot();
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initView() {
        String shop_name = getIntent().getStringExtra("shop_name");
        boolean is_boolean = getIntent().getBooleanExtra("is_boolean", false);
        boolean categoryPicked = getIntent().getBooleanExtra("category_checked", false);
        TextView shop_name_tv = findViewById(R.id.tvStoreName);
        if (!TextUtils.isEmpty(shop_name)) {
            String formatWelcome = String.format(getString(R.string.welcome_desc_format), shop_name);
            // The formatted text goes to SpanUtil with the range 0 to 4, size 40 and a colour.
            shop_name_tv.setText(SpanUtil.colorAndSizeText(formatWelcome, 0, 4, 40, "#222222"));
        } else shop_name_tv.setText("欢迎来到");
        if (is_boolean) {
            routeReady = true;
            targetRoute = "/customer/mainActivity";
        } else {
            if (categoryPicked) {
                routeReady = true;
                targetRoute = "/customer/mainUserActivity";

            } else {

                // A default route is set before the list arrives so that the timer still has a
                // destination.
                targetRoute = "/customer/mainUserActivity";
                viewModel.getRecommendList().observe(this, this::handleShopList);
            }
        }

        findViewById(R.id.btn_skip).setOnClickListener(v -> {
            // Taps are ignored until both the route and IM info are ready.
            if (imReady && routeReady) {
                ARouter.getInstance().build(targetRoute).navigation(WelcomeActivity.this, new NavCallback() {
                    @Override
                    public void onArrival(Postcard postcard) {
                        // Cancelling the timer on arrival stops it from navigating a second time.
                        cancelTimer();
                        finish();
                    }
                });
            }

        });
        // A 3,000 ms timer on the io scheduler, delivered on the main thread, where navigation
        // happens.
        timerDisposable = Observable.timer(3000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::navigateAfterDelay);

        viewModel.getUserSig();

        viewModel.imInfo.observe(this, this::handleImBean);
    }

    @Override
    public void showError(Object err) {

        String error = (String) err;
        if (!TextUtils.isEmpty(error)) {
            ToastUtil2.showLongToast(error);
        }
    }

    @Override
    public void showSuccess(Object data) {
    }

    private void handleShopList(List<?> recommendShopBeans) {
        // Marks the route ready. An empty list keeps the user main screen, and a non-empty list
        // selects the recommend screen.
        routeReady = true;
        if (recommendShopBeans.isEmpty()) {
            targetRoute = "/customer/mainUserActivity";
        } else {
            targetRoute = "/customer/recommendActivity";
        }

    }

    /**
     * Navigates without checking routeReady or imReady and finishes on arrival.
     */
    private void navigateAfterDelay(Long time) throws Exception {
        ARouter.getInstance().build(targetRoute).navigation(WelcomeActivity.this, new NavCallback() {
            @Override
            public void onArrival(Postcard postcard) {
                finish();
            }
        });
    }

    private void handleImBean(ImCommonBean bean) {
        imReady = true;
        // Setting imReady here is what lets the skip button work.
        ImChatNavigator.loginIm(this, bean);
    }

    /**
     * Safe to call repeatedly because the field is nulled after disposal.
     */
    public final void cancelTimer() {
        if (timerDisposable != null) {
            timerDisposable.dispose();
            timerDisposable = null;
        }
    }

    @Override
    public void onDestroy() {
        // Disposing the timer stops a navigation from firing after this screen is gone.
        cancelTimer();
        super.onDestroy();
    }
}
