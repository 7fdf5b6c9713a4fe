/*
 * Runs the login entry screen. On start it clears any saved user, asks the view model for a
 * version check and observes both the version result and the user result. A WeChat login tap needs
 * the agreement checkbox, or confirmation in the agreement dialog, before an auth request is sent.
 * The auth code comes back as an EventBus WxLoginEvent and is forwarded with businessMode only
 * while wxLoginPending is set. The ivChange toggle flips businessMode, which swaps the images,
 * shows or hides entry links and picks the phone-login target.
 */
package plat.szxingfang.com.module_login.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.kwai.magic.platform.android.utils.AppContextHolder;

import event.BaseView;
import event.EventBusHelper;
import event.WxLoginEvent;

import java.io.File;
import java.util.concurrent.Executor;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import plat.szxingfang.com.common_base.activity.BaseVmActivity;
import plat.szxingfang.com.common_base.activity.BaseWebViewActivity;
import plat.szxingfang.com.common_base.bean.AppVersionInfo;
import plat.szxingfang.com.common_base.view.UpdateDialog;
import plat.szxingfang.com.common_lib.beans.UserBean;
import plat.szxingfang.com.common_lib.service.DeleteFileIntentService;
import plat.szxingfang.com.common_lib.util.AppSession;
import plat.szxingfang.com.common_lib.util.DebounceUtils;
import plat.szxingfang.com.common_lib.util.DeviceUtils;
import plat.szxingfang.com.common_lib.util.ExecutorSelector;
import plat.szxingfang.com.common_lib.util.FileMediaUtils;
import plat.szxingfang.com.common_lib.util.FileUtils;
import plat.szxingfang.com.common_lib.util.LoginUtils;
import plat.szxingfang.com.common_lib.util.ToastUtil2;
import plat.szxingfang.com.common_lib.util.WeChatHelper;
import plat.szxingfang.com.module_login.R;
import plat.szxingfang.com.module_login.databinding.ActivityLoginNewBinding;
import plat.szxingfang.com.module_login.dialogs.AgreementDailog;
import plat.szxingfang.com.module_login.viewmodels.LoginViewModel;

/**
 * 登录页面
 */
@Route(path = "/login/loginActivity")
public class LoginNewActivity extends BaseVmActivity<LoginViewModel> implements View.OnClickListener, BaseView {

    /**
     * Assigned in getLayoutView and set to null in onDestroy, so view access after destruction
     * would hit null.
     */
    public ActivityLoginNewBinding binding;

    //是否选中商家登录
    public boolean businessMode;

    /**
     * Set just before each auth request and cleared by the next WxLoginEvent, so callbacks this
     * screen did not start are ignored.
     */
    public boolean wxLoginPending;
    /**
     * Mirrors the agreement checkbox and gates the WeChat button. Confirming the agreement dialog
     * does not change it.
     */
    public boolean agreeChecked;

    //更新对话框
    public UpdateDialog updateDialog;

    @Override
    public View getLayoutView() {
        // Every view access below goes through this binding, so it must be inflated before any of
        // them run.
        binding = ActivityLoginNewBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        // Drops stored user info so a new login never starts with a previous session's data.
        LoginUtils.clearUserInfo();
        // The version result feeds the update dialog, and the user result routes the user to role
        // selection or phone binding.
        viewModel.versionInfo.observe(this, appVersionInfo -> handleVersionInfo(appVersionInfo));
        viewModel.user.observe(this, userBean -> handleUserLogin(userBean));
    }

    /**
     * A user with a non-empty mobile goes to role selection with that number. Otherwise
     * BindPhoneActivity receives user_id, type 1 and unionId.
     */
    private void handleUserLogin(UserBean userBean) {
        String phone = userBean.getMobile();
        if (!TextUtils.isEmpty(phone))
            LoginRoleActivity.start(mContext, phone);
        else {
            Intent intent = new Intent(LoginNewActivity.this, BindPhoneActivity.class);
            intent.putExtra("user_id", userBean.getId());
            intent.putExtra("type", 1);
            intent.putExtra("unionId", userBean.getUnionId());
            startActivity(intent);
        }
    }

    private void handleVersionInfo(AppVersionInfo appVersionInfo) {
        // The dialog appears only when the version info reports isNew.
        if (appVersionInfo.isNew()) showUpdateNoticeDialog(appVersionInfo.getAppVersion(), appVersionInfo.getAndroidDownloadUrl());
    }

    /**
     * One dialog is reused, so the download URL from the first call stays fixed and later calls
     * only change the version name. It also marks the session as logged in.
     */
    public final void showUpdateNoticeDialog(String appVersion, String androidDownloadUrl) {
        if (updateDialog == null) {
            updateDialog = new UpdateDialog(this, androidDownloadUrl);
        }
        updateDialog.setVersionName(appVersion);
        updateDialog.show();
        AppSession.getInstance().setLoggedIn(true);
    }

    @Override
    public void initView() {
        // For example, a 1080 px wide screen gives a background of 614 px wide (1080 × 0.5686 =
        // 614.088, truncated) and 552 px tall (614 × 0.9 = 552.6, truncated).
        int screenWidth = (int) (DeviceUtils.getScreenWidth() * 0.5686);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.ivLoginBg.getLayoutParams();
        layoutParams.width = screenWidth;
        layoutParams.height = (int) (screenWidth * 0.9);
        binding.ivLoginBg.setLayoutParams(layoutParams);

        WeChatHelper weChatHelper = new WeChatHelper(this, false);
        weChatHelper.registerApp();

        // Its result arrives through the versionInfo observer set up in initData.
        checkAppVersion();

        binding.ckAgreement.setOnCheckedChangeListener((compoundButton, isChecked) -> agreeChecked = isChecked);
        binding.flWxLogin.setOnClickListener(this);
        binding.tvPhoneLogin.setOnClickListener(this);
        binding.ivChange.setOnClickListener(this);
        binding.tvPwdLogin.setOnClickListener(this);
        binding.tvUserAgreement.setOnClickListener(this);
        binding.tvSecret.setOnClickListener(this);
        binding.tvAccountTourist.setOnClickListener(this);
        binding.tvAccountAppeal.setOnClickListener(this);
        binding.tvService.setOnClickListener(this);

        // Needed so onWXLoginCallbackDataEvent receives auth results. It is paired with the
        // unregister in onDestroy.
        EventBusHelper.register(this);
    }

    /**
     * Moves the file clearing in writeWearInfo onto the disk executor so it stays off the main
     * thread.
     */
    public final void writeWearInfoAsync() {
        //开辟磁盘IO线程池
        Executor executorThreadPoolFactory = new ExecutorSelector("DISK_IO").getDiskExecutor();
        executorThreadPoolFactory.execute(LoginNewActivity::writeWearInfo);
    }

    /**
     * Directory deletion is handed to DeleteFileIntentService only when the directory exists.
     * wear_info.json is cleared in either case.
     */
    public final void clearCacheFiles() {
        File fileDir = FileMediaUtils.getAMagicDir(mContext);
        if (fileDir.exists()) {
            Intent intent = new Intent(mContext, DeleteFileIntentService.class);
            intent.putExtra("delete_path", fileDir.getAbsolutePath());
            startService(intent);
        }
        writeWearInfoAsync();
    }

    public static void writeWearInfo() {
        FileUtils.clearFile(AppContextHolder.getContext(), "wear_info.json");
    }

    /**
     * If the package lookup fails, the version check still runs, with a null version name.
     */
    public final void checkAppVersion() {
        String appVersionName;
        try {
            appVersionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            appVersionName = null;
        }
        viewModel.checkVersion(appVersionName);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.flWxLogin) {
            if (!agreeChecked) showAgreementDialog();
            else {
                // The debounce comes after the agreement check, so a tap without agreement always
                // shows the dialog.
                if (DebounceUtils.isDoubleClick(R.id.flWxLogin)) return;
                // Set before sending so that the callback from this request is accepted.
                wxLoginPending = true;
                WeChatHelper weChatHelper = new WeChatHelper(this);
                weChatHelper.sendAuthRequest();
            }
        } else if (viewId == R.id.tvPhoneLogin) {
            // In business mode phone login opens TouristLoginActivity with 2; otherwise it opens
            // LoginActivity.
            if (businessMode) {
                TouristLoginActivity.start(this, 2);
            } else {
                LoginActivity.start(this);
            }
        } else if (viewId == R.id.tv_secret || viewId == R.id.tv_user_agreement) {
            BaseWebViewActivity.start(LoginNewActivity.this, "https://login-portal.example/privacy/#/privacy");
        } else if (viewId == R.id.tv_account_appeal) {
            startActivity(new Intent(this, AppealActivity.class));
        } else if (viewId == R.id.ivChange) {
            // Switching to business mode shows password and tourist login and hides the appeal
            // link. Switching back reverses all three.
            businessMode = !businessMode;
            binding.ivChange.setImageResource(businessMode ? R.drawable.con_login : R.drawable.bus_login);
            binding.ivLoginBg.setImageResource(businessMode ? plat.szxingfang.com.common_lib.R.drawable.icon_business : plat.szxingfang.com.common_lib.R.drawable.icon_consumer);
            binding.tvPwdLogin.setVisibility(businessMode ? View.VISIBLE : View.GONE);
            binding.tvAccountAppeal.setVisibility(businessMode ? View.GONE : View.VISIBLE);
            binding.tvAccountTourist.setVisibility(businessMode ? View.VISIBLE : View.GONE);
        } else if (viewId == R.id.tvPwdLogin) {
            startActivity(new Intent(this, LoginMerchantActivity.class));
        }else if (viewId == R.id.tvAccountTourist) {
            TouristLoginActivity.start(this, 0);
        }else if (viewId == R.id.tvService) {
            new WeChatHelper(this).openCustomerService(true);
        }
    }

    /**
     * Dismisses any open update dialog so it does not outlive the activity, then releases the
     * binding and the EventBus subscription.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (updateDialog != null) updateDialog.dismiss();
        binding = null;
        EventBusHelper.unregister(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only results for request code 1000 are handled. Cache files are cleared only when every
        // grant result is zero, which is PERMISSION_GRANTED. An empty result array gets the same
        // toast as a denial.
        if (requestCode == 1000) {
            if (grantResults.length > 0) {
                if (FileMediaUtils.allZero(grantResults)) {
                    clearCacheFiles();
                } else {
                    ToastUtil2.showLongToast("需要读写权限");
                }
            } else {
                ToastUtil2.showLongToast("需要读写权限");
            }
        }
    }

    /**
     * Delivered on the main thread because the handler calls into the view model.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWXLoginCallbackDataEvent(WxLoginEvent event) {//处理微信授权回调
        // Events arriving while the activity is finishing are dropped.
        if (event == null || mContext == null || ((Activity) mContext).isFinishing()) return;
        if (wxLoginPending) viewModel.getWechatAccessToken(event.getCode(), businessMode);
        // Cleared whether or not the event was used, so a second callback for the same request is
        // ignored.
        wxLoginPending = false;
    }

    /**
     * Confirming in the dialog starts WeChat auth directly and then dismisses the dialog. Both
     * links open the same page.
     */
    public final void showAgreementDialog() {
        AgreementDailog agreementDialog = new AgreementDailog();
        agreementDialog.show(getSupportFragmentManager(), "agreementDialog");
        agreementDialog.setOnItemClickListener(new AgreementDailog.OnAgreementActionListener() {
            @Override
            public void onPrivacyClick() {
                BaseWebViewActivity.start(LoginNewActivity.this, "https://login-portal.example/privacy/#/privacy");
            }

            @Override
            public void onAgreementClick() {
                BaseWebViewActivity.start(LoginNewActivity.this, "https://login-portal.example/privacy/#/privacy");
            }

            @Override
            public void onConfirmClick() {
                wxLoginPending = true;
                WeChatHelper weChatHelper = new WeChatHelper(LoginNewActivity.this);
                weChatHelper.sendAuthRequest();
                agreementDialog.dismiss();
            }
        });
    }

    /**
     * A null user is ignored. A user with a phone is saved and sent to the welcome screen, and
     * this screen finishes. Otherwise phone binding opens with only user_id, unlike
     * handleUserLogin, which also passes type and unionId.
     */
    @Override
    public void showSuccess(Object data) {
        UserBean userBean = (UserBean) data;
        if (userBean == null) return;
        String phone = userBean.getMobile();
        if (!TextUtils.isEmpty(phone)) {
            ToastUtil2.showLongToast("微信登录成功");
            LoginUtils.saveUserInfo(userBean);
            WelcomeActivity.start(this, userBean.getLatelyShopName(), false, userBean.isCategoryPicked());
            finish();
        } else {
            Intent intent = new Intent(LoginNewActivity.this, BindPhoneActivity.class);
            intent.putExtra("user_id", userBean.getId());
            startActivity(intent);
        }
    }

    @Override
    public void showError(Object data) {
        // Expects the error payload to be a String message.
        ToastUtil2.showLongToast((String) data);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }
}
