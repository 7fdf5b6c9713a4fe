/*
 * Runs the login screen. A phone number is validated and handed to MessageCodeValidateActivity, or
 * a WeChat login is started whose code comes back over EventBus and goes to
 * LoginViewModel.getWechatAccessToken. initData first clears stored user info. showSuccess saves a
 * user who has a mobile number and moves to WelcomeActivity; a user without one goes to
 * BindPhoneActivity. When DeviceUtils.isFpdDevice() is true, the back and WeChat entry points are
 * hidden and a version check shows an update dialog. A storage-permission result with code 1000
 * can trigger cache and wear-info cleanup.
 */
package plat.szxingfang.com.module_login.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;

import event.BaseView;
import event.EventBusHelper;
import event.WxLoginEvent;

import java.io.File;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import plat.szxingfang.com.common_base.activity.BaseVmActivity;
import plat.szxingfang.com.common_base.activity.BaseWebViewActivity;
import plat.szxingfang.com.common_base.bean.AppVersionInfo;
import plat.szxingfang.com.common_base.view.UpdateDialog;
import plat.szxingfang.com.common_lib.beans.UserBean;
import plat.szxingfang.com.common_lib.service.DeleteFileIntentService;
import plat.szxingfang.com.common_lib.util.ActivityStack;
import plat.szxingfang.com.common_lib.util.AppSession;
import plat.szxingfang.com.common_lib.util.DeviceUtils;
import plat.szxingfang.com.common_lib.util.ExecutorSelector;
import plat.szxingfang.com.common_lib.util.FileMediaUtils;
import plat.szxingfang.com.common_lib.util.FileUtils;
import plat.szxingfang.com.common_lib.util.LoginUtils;
import plat.szxingfang.com.common_lib.util.ToastUtil2;
import plat.szxingfang.com.common_lib.util.WeChatHelper;
import com.kwai.magic.platform.android.utils.AppContextHolder;
import plat.szxingfang.com.module_login.R;
import plat.szxingfang.com.module_login.databinding.ActivityLoginBinding;
import plat.szxingfang.com.module_login.dialogs.AgreementDailog;
import plat.szxingfang.com.module_login.viewmodels.LoginViewModel;

/**
 * LoginActivity类作为应用的登录界面，集成了手机号登录、微信登录以及用户协议和隐私政策的展示功能。
 * 该Activity实现了BaseView接口，支持微信平台登录。
 *
 * 主要功能包括：
 * - 手机号校验并跳转到短信验证；
 * - 微信第三方登录集成；
 * - 用户协议及隐私政策展示；
 * - 版本更新提示；
 * - 登录状态管理及跳转逻辑处理。
 */
@Route(path = "/login/loginActivityFPD")
public class LoginActivity extends BaseVmActivity<LoginViewModel> implements View.OnClickListener, BaseView {

    /**
     * Set true just before each auth request from this screen and cleared after each handled
     * event, so WeChat codes arriving without such a request are ignored here.
     */
    public boolean wxLoginSign = false;
    public ActivityLoginBinding binding;
    /**
     * Mirrors the agreement checkbox through the listener in initView; it blocks phone login and
     * decides between the agreement dialog and direct WeChat auth.
     */
    public boolean isChecked = false;


    public static void start(Context context) {
        Intent starter = new Intent(context, LoginActivity.class);
        context.startActivity(starter);
    }

    @Override
    public View getLayoutView() {
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    /**
     * 初始化数据和配置
     */
    @Override
    public void initData() {
        // Clears stored user info each time the screen is set up, so it always starts logged out.
        LoginUtils.clearUserInfo();
    }

    /**
     * 主要业务代码实现
     */
    @Override
    public void initView() {


        // WeChat is registered once here, while each later auth request builds its own helper with
        // the one-argument constructor.
        WeChatHelper weChatHelper = new WeChatHelper(this, false);
        weChatHelper.registerApp();


        /**
         * 监听手机号输入框变化
         */
        binding.editPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Uses the untrimmed length: next is enabled only at exactly 11 characters, and
                // the clear icon shows for any text.
                int len = charSequence.length();
                binding.btnNext.setEnabled(len == 11);
                binding.ivClose.setVisibility(len > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // The back icon is made INVISIBLE, keeping its space, while the WeChat hint and icon are
        // GONE and collapse.
        if (DeviceUtils.isFpdDevice()) {
            //隐藏返回按钮
            binding.ivBack.setVisibility(View.INVISIBLE);
            binding.tvOtherLoginHint.setVisibility(View.GONE);
            binding.ivWxLogin.setVisibility(View.GONE);
            //检查版本更新
            checkAppVersion();
        }

        binding.ckAgreement.setOnCheckedChangeListener((buttonView, isChecked) -> LoginActivity.this.isChecked = isChecked);
        binding.ivBack.setOnClickListener(this);
        binding.btnNext.setOnClickListener(this);
        binding.ivWxLogin.setOnClickListener(this);
        binding.tvUserAgreement.setOnClickListener(this);
        binding.tvSecret.setOnClickListener(this);
        binding.ivClose.setOnClickListener(this);
        binding.tvAccountAppeal.setOnClickListener(this);
        //注册EventBus事件监听
        EventBusHelper.register(this);
    }


    /**
     * 检查App版本并更新
     */
    public final void checkAppVersion() {
        // If the package lookup fails, version stays null and checkVersion still runs with null.
        String version = null;
        try {
            PackageManager pm = this.getPackageManager();
            PackageInfo info = pm.getPackageInfo(this.getPackageName(), 0);
            version = info.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        viewModel.checkVersion(version);

        // checkAppVersion is called only from initView, so a single observer is attached for the
        // screen's life.
        viewModel.versionInfo.observe(this,this::checkVersionUpdate);

    }

    private void checkVersionUpdate(AppVersionInfo data) {
        // The dialog appears only when isNew reports a newer version.
        if (data.isNew()) {
            showUpdateNoticeDialog(data.getAppVersion(), data.getAndroidDownloadUrl());
        }
    }

    public UpdateDialog updateDialog = null;

    public final void showUpdateNoticeDialog(String versionName, String fileUrl) {
        // The dialog is built once, so the download URL from the first call stays; later calls
        // only change the version name.
        if (updateDialog == null) {
            updateDialog = new UpdateDialog(this, fileUrl);
        }
        updateDialog.setVersionName(versionName);
        updateDialog.show();

        // The session's logged-in flag is set whenever the update notice is shown.
        AppSession.getInstance().setLoggedIn(true);
    }


    /**
     * 点击事件入口
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_next) { // 点击去登录
            // Phone login stops with a toast until the agreement is checked, while WeChat login
            // offers the agreement dialog instead.
            if (!isChecked) {
                Toast.makeText(this, "请阅读并同意用户协议和隐私政策", Toast.LENGTH_SHORT).show();
                return;
            }

            String phone = binding.editPhone.getText().toString().trim();

            if (TextUtils.isEmpty(phone)) {
                ToastUtil2.showLongToast("请输入正确的手机号码");
                return;
            }
            // Same rule as BindPhoneActivity on trimmed text: "21234567890" fails for its first
            // digit, and anything under 11 characters fails on length.
            if (phone.length() < 11 || !phone.startsWith("1")) {
                ToastUtil2.showLongToast("请输入正确的手机号码");
                return;
            }
            //跳转到验证短信
            Intent otpIntent = new Intent(this, MessageCodeValidateActivity.class);
            // Only "phone" is sent, with no intent_id or user_id, unlike the two paths from
            // BindPhoneActivity.
            otpIntent.putExtra("phone", phone);
            startActivity(otpIntent);
        } else if (v.getId() == R.id.iv_wx_login) {
            if(!isChecked){
                // The dialog's confirm button starts the auth request itself, so the checkbox is
                // not needed for that path.
                showAgreementDialog();
            }else {
                wxLoginSign = true;
                WeChatHelper weChatHelper = new WeChatHelper(this);
                weChatHelper.sendAuthRequest();
            }
        } else if (v.getId() == R.id.tv_secret || v.getId() == R.id.tv_user_agreement) {
            // Both links open the same privacy page.
            BaseWebViewActivity.start(this, "https://app.example/privacy/#/privacy");
        } else if (v.getId() == R.id.iv_close) {
            binding.editPhone.setText("");
        }
        else if (v.getId() == R.id.tv_account_appeal) {
            startActivity(new Intent(this, AppealActivity.class));
        } else if (v.getId() == R.id.iv_back) {
            finish();
        }
    }


    @Override
    public void showError(Object message) {
        ToastUtil2.showLongToast((String) message);
    }

    @Override
    public void showSuccess(Object result) {

        // A non-UserBean result would throw on the cast, and a null result ends here with nothing
        // done.
        UserBean bean = (UserBean) result;

        if (null == bean) {
            return;
        }




        // A non-empty mobile means the account already has a phone number: the user is saved,
        // WelcomeActivity starts, and both LoginNewActivity and this screen close.
        if (!TextUtils.isEmpty(bean.getMobile())) {
            ToastUtil2.showLongToast("微信登录成功");
            LoginUtils.saveUserInfo(bean);
            WelcomeActivity.start(this, bean.getLatelyShopName(), false, bean.isCategoryPicked());
            ActivityStack.getInstance().finishActivityByClass(LoginNewActivity.class);
            finish();
            return;
        }

        //未绑定手机号跳转到绑定手机号页面
        Intent intent = new Intent(this,BindPhoneActivity.class);
        // An account with no phone number is sent to bind one, passing only user_id, and this
        // screen stays open behind it.
        intent.putExtra("user_id", bean.getId());
        startActivity(intent);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The update dialog is dismissed before the binding is dropped and EventBus is
        // unregistered.
        if (updateDialog != null) updateDialog.dismiss();
        binding = null;
        //取消EventBus注册
        EventBusHelper.unregister(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1000 is handled; an empty result array, such as from a cancelled
        // request, shows the same toast as a denial.
        if (requestCode == 1000) {
            if (grantResults.length > 0) {
                // Cleanup runs only when FileMediaUtils.allZero holds for the results;
                // PackageManager.PERMISSION_GRANTED is 0.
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
     * 清理缓存文件
     */
    public final void clearCacheFiles() {
        // The directory is deleted by DeleteFileIntentService only if it exists, while wear info
        // is cleared in either case.
        File wd = FileMediaUtils.getAMagicDir(mContext);
        if (wd.exists()) {
            Intent intent = new Intent(mContext, DeleteFileIntentService.class);
            intent.putExtra("delete_path", wd.getAbsolutePath());
            startService(intent);
        }
        clearWearInfoAsync();
    }

    public final void clearWearInfoAsync() {
        // Runs clearWearInfo on the disk executor, so the file work stays off the main thread.
        new ExecutorSelector("DISK_IO").getDiskExecutor().execute(LoginActivity::clearWearInfo);

    }

    /**
     * 清除 wear_info.json
     */
    public static void clearWearInfo() {
        // The context comes from AppContextHolder because this method is static and has no
        // activity instance.
        FileUtils.clearFile(AppContextHolder.getContext(), "wear_info.json");

    }


    /**
     * 监听微信登录回调的数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWXLoginCallbackDataEvent(WxLoginEvent loginEvent) {
        if (null != loginEvent && null != mContext && !((Activity) mContext).isFinishing()) {
            // A code is used only if this screen started the request, and the flag resets either
            // way, so each later code needs a new request.
            if (wxLoginSign) {
                // 获取微信登录结果
                String wxLoginResult = loginEvent.getCode();

                viewModel.getWechatAccessToken(wxLoginResult,false);

            }
            wxLoginSign = false;

        }
    }

    public final void showAgreementDialog() {
        // The listener is attached after show(), and its callbacks only fire on later taps.
        AgreementDailog dialog = new AgreementDailog();
        dialog.setConfirmText("同意");
        dialog.setEndVisible(false);
        dialog.show(getSupportFragmentManager(), "agreementDialog");
        dialog.setOnItemClickListener(new AgreementDailog.OnAgreementActionListener() {
            @Override
            public void onConfirmClick() {
                // Confirming starts WeChat auth directly, without ticking the checkbox, so
                // isChecked stays false for a later phone login.
                wxLoginSign = true;
                WeChatHelper weChatHelper = new WeChatHelper(LoginActivity.this);
                weChatHelper.sendAuthRequest();
                dialog.dismiss();
            }

            @Override
            public void onPrivacyClick() {
                // The privacy and agreement callbacks open the same page as the links on the
                // screen.
                BaseWebViewActivity.start(LoginActivity.this, "https://app.example/privacy/#/privacy");
            }

            @Override
            public void onAgreementClick() {
                BaseWebViewActivity.start(LoginActivity.this, "https://app.example/privacy/#/privacy");
            }
        });
    }
}
