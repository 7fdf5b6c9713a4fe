/*
 * Links a WeChat account to the user given by the "intent_id" extra. Tapping the WeChat icon sends
 * an auth request, the returned code arrives as a WxLoginEvent on EventBus, and it is passed with
 * intent_id to the view model's requestAccessToken. A UserBean success refreshes the shop name and
 * category flag from the user and returns to WelcomeActivity. The back icon and the back key also
 * return there, with the values read from the extras. EventBus registration in initData is paired
 * with unregistration in onDestroy.
 */
package plat.szxingfang.com.module_login.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import event.BaseView;
import event.EventBusHelper;
import event.WxLoginEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import plat.szxingfang.com.common_base.activity.BaseVmActivity;
import plat.szxingfang.com.common_lib.beans.UserBean;
import plat.szxingfang.com.common_lib.util.ToastUtil2;
import plat.szxingfang.com.common_lib.util.WeChatHelper;
import plat.szxingfang.com.module_login.R;
import plat.szxingfang.com.module_login.databinding.ActivityBindWxBinding;
import plat.szxingfang.com.module_login.viewmodels.BindWxViewModel;

public class BindWxActivity extends BaseVmActivity<BindWxViewModel> implements View.OnClickListener, BaseView {

    public String shopName;
    public boolean isFineForWhat;

    /**
     * Uses whatever shopName and isFineForWhat hold at call time: the extras from initData, or the
     * user's values after showSuccess.
     */
    public final void returnToWelcome() {
        WelcomeActivity.start(this, shopName, false, isFineForWhat);
        finish();
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public View getLayoutView() {
        return ActivityBindWxBinding.inflate(getLayoutInflater()).getRoot();
    }


    @Override
    public void initData() {
        shopName = getIntent().getStringExtra("shop_name");
        isFineForWhat = getIntent().getBooleanExtra("is_boolean", false);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.iv_wx_login).setOnClickListener(this);
        // Registration lets onWXLoginCallbackDataEvent receive codes, and it is undone in
        // onDestroy.
        EventBusHelper.register(this);
    }

    @Override
    public void showError(Object message) {
        // Unlike BindPhoneActivity there is no empty check, so the message is cast to String and
        // shown as is.
        ToastUtil2.showLongToast((String) message);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.iv_wx_login) {
            WeChatHelper weChatHelper = new WeChatHelper(this);
            weChatHelper.sendAuthRequest();
        } else if (i == R.id.iv_back) {
            returnToWelcome();
            finish();
        }
    }

    /**
     * 返回按钮监听
     */
    @Override
    public void onBackPressed() {
        // Default back handling runs first, then WelcomeActivity is started with the current
        // values.
        super.onBackPressed();
        returnToWelcome();
    }

    @Override
    public void initView() {
        // Registers with WeChat when the view is set up, before onClick can send an auth request.
        WeChatHelper weChatHelper = new WeChatHelper(this);
        weChatHelper.registerApp();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //取消EventBus注册
        EventBusHelper.unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWXLoginCallbackDataEvent(WxLoginEvent loginEvent) {
        // Events are dropped while the activity is finishing, and the cast expects mContext to be
        // an Activity.
        if (null != loginEvent && null != mContext && !((Activity) mContext).isFinishing()) {

            // intent_id must be a String extra; without it the WeChat code is never sent and a
            // toast is shown.
            String intentId = getIntent().getStringExtra("intent_id");

            if (TextUtils.isEmpty(intentId)){
                ToastUtil2.showLongToast("用户ID不存在");
                return;
            }

            // 获取微信登录结果
            String wxLoginResult = loginEvent.getCode();

            viewModel.requestAccessToken(intentId, wxLoginResult);

        }
    }

    @Override
    public void showSuccess(Object result) {


        // Only a UserBean result leads anywhere, and any other result type is ignored.
        if (result instanceof UserBean) {
            ToastUtil2.showLongToast("微信绑定成功");

            UserBean user = (UserBean) result;
            shopName = user.getLatelyShopName();
            isFineForWhat = user.isCategoryPicked();
            returnToWelcome();
        }


    }
}
