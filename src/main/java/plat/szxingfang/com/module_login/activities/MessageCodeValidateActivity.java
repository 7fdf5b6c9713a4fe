/*
 * Verifies an SMS code for the phone number passed in the intent and then finishes a login,
 * mobile-binding or WeChat-verification flow. initView reads the phone and the flow type from
 * "intent_id", starts a 60-second resend countdown and wires the code input, back, resend and Next
 * controls. initData subscribes to the view model. For type 2 a successful verifyResult closes the
 * earlier login screens and opens role selection. For the other types a returned user is saved and
 * routed either to WeChat binding or to the welcome screen. showError toasts any non-empty error
 * string.
 */
package plat.szxingfang.com.module_login.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import plat.szxingfang.com.common_base.activity.BaseVmActivity;
import plat.szxingfang.com.common_lib.beans.UserBean;
import plat.szxingfang.com.common_lib.util.LoginUtils;
import plat.szxingfang.com.common_lib.util.ActivityStack;
import plat.szxingfang.com.common_lib.util.DeviceUtils;
import plat.szxingfang.com.common_lib.util.ToastUtil2;
import plat.szxingfang.com.common_lib.views.CodeVerifyEditText;
import plat.szxingfang.com.common_lib.views.CommonToast;
import plat.szxingfang.com.module_login.R;
import plat.szxingfang.com.module_login.databinding.ActivityMessageCodeValidateBinding;
import plat.szxingfang.com.module_login.viewmodels.MessageCodeModel;

public class MessageCodeValidateActivity extends BaseVmActivity<MessageCodeModel>implements View.OnClickListener {
    public String phone;
    public CodeCountDown timer;
    public ActivityMessageCodeValidateBinding binding;
    /**
     * Flow selector read from "intent_id": 1 binds the mobile to "user_id", 2 verifies the code
     * together with "unionId", and any other value logs in by mobile code.
     */
    public int type;
    /**
     * Set only when the input reports completion; later edits only disable Next, so it keeps the
     * last completed value until the next completion.
     */
    public String code;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public View getLayoutView() {
        binding = ActivityMessageCodeValidateBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        if (type != 2) {
            // Type 2 sends no code here; for that type only the resend button requests one,
            // through sendVerifyCode.
            viewModel.sendCodeByType(type, phone);
        }
        viewModel.user.observe(this, user -> handleUser(user));
        viewModel.message.observe(this, CommonToast::showShort);
        // Only type 2 acts on verifyResult; the other types continue through the user observer
        // instead.
        viewModel.verifyResult.observe(this, verify -> {
            if (type == 2) {
                //关闭上一层页面
                ActivityStack.getInstance().finishActivityByClass(BindPhoneActivity.class);
                ActivityStack.getInstance().finishActivityByClass(LoginNewActivity.class);
                LoginRoleActivity.start(MessageCodeValidateActivity.this, phone);
                finish();
            }
        });
    }

    /**
     * Drives the resend label: disabled with the remaining seconds while ticking, re-enabled with
     * a retry text when done.
     */
    public class CodeCountDown extends CountDownTimer {
        public CodeCountDown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        @SuppressLint("StringFormatMatches")
        public void onTick(long millisUntilFinished) {
            if (binding != null) {
                binding.txtCountDown.setEnabled(false);
                // The division truncates, so 59,400 ms remaining shows as 59.
                binding.txtCountDown.setText(String.format(getResources().getString(R.string.txt_count_down_time_send_code), millisUntilFinished / 1000));
            }
        }

        @Override
        public void onFinish() {
            if (binding != null) {
                // Re-enabling here is what makes the label clickable for a resend again.
                binding.txtCountDown.setText("重新获取");
                binding.txtCountDown.setEnabled(true);
            }
        }
    }

    @Override
    public void initView() {
        phone=getIntent().getStringExtra("phone");
        type=getIntent().getIntExtra("intent_id",0);
        // Only an 11-digit number gets the tip; substring(7) then yields the last four digits.
        if (phone.length() == 11) {
            binding.tvTips.setText(String.format(getResources().getString(R.string.txt_send_verify_code_tips), phone.substring(7)));
        }
        countDown();
        // The initial "60" is passed as a string to the same format used by onTick.
        binding.txtCountDown.setText(String.format(getResources().getString(R.string.txt_count_down_time_send_code), "60"));
        binding.imgBack.setOnClickListener(this);
        binding.codeInput.setInputCompleteListener(new CodeVerifyEditText.inputCompleteListener() {
            @Override
            public void inputComplete(CodeVerifyEditText codeVerifyEditText, String Code) {
                // A complete entry enables Next and records the code that onClick submits.
                binding.btnNext.setEnabled(true);
                code=Code;
            }

            @Override
            public void onInput(CodeVerifyEditText codeVerifyEditText, String Code) {
                // Any partial input disables Next until the input is complete again.
                binding.btnNext.setEnabled(false);
            }
        });
        binding.tvCanNoReceiverCode.setOnClickListener(v -> {
            CommonToast.showShort("请检查手机号是否正确或网络是否正常");
        });
        binding.txtCountDown.setOnClickListener(this);
        binding.btnNext.setOnClickListener(this);
    }

    //判断跳转目的页面
    public final void skipWelcome(String latelyShopName, boolean isCategoryPicked) {
        if (ActivityStack.getInstance().isActivityOpened(BindPhoneActivity.class)) {
            ActivityStack.getInstance().finishActivityByClass(BindPhoneActivity.class);
        }
        ActivityStack.getInstance().finishActivityByClass(LoginActivity.class);
        ActivityStack.getInstance().finishActivityByClass(LoginNewActivity.class);
        WelcomeActivity.start(this, latelyShopName, false, isCategoryPicked);
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_back) {
            finish();
        }
        else if (v.getId() == R.id.txt_count_down) {
            // Restarts the 60-second countdown before requesting a new code.
            countDown();
            if (type == 2) {
                viewModel.sendVerifyCode(phone);
            } else {
                viewModel.sendCodeByType(type, phone);
            }
        }
        else if (v.getId() == R.id.btn_next) {
            // Requires exactly four characters, so a missing or short code never reaches the view
            // model.
            if (TextUtils.isEmpty(code) || code.length() != 4) {
                ToastUtil2.showLongToast("请输入验证码");
                return;
            }
            if (type == 1) {
                String userId = getIntent().getStringExtra("user_id");
                // Without a "user_id" extra the bind request is silently skipped.
                if (TextUtils.isEmpty(userId)) {
                    return;
                }
                viewModel.bindMobile(userId, phone, code);
            } else {
                if (type == 2) {
                    String unionid = getIntent().getStringExtra("unionId");
                    viewModel.verifyCode(phone, code, unionid);
                } else
                    viewModel.loginByMobileCode(phone, code);
            }
        }
    }

    private void handleUser(UserBean user) {
        // WeChat binding is offered only outside the bind flow, when the user has no unionId and
        // DeviceUtils.isFpdDevice() is false; otherwise the user goes straight to the welcome
        // screen.
        if (type != 1 && TextUtils.isEmpty(user.getUnionId()) && !DeviceUtils.isFpdDevice()) {
            // 微信未绑定
            Intent intent = new Intent(this, BindWxActivity.class);
            // Here "intent_id" carries the user id, not the flow type that this screen reads from
            // the same key.
            intent.putExtra("intent_id", user.getId());
            intent.putExtra("shop_name", user.getLatelyShopName());
            intent.putExtra("is_boolean", user.isCategoryPicked());
            startActivity(intent);
            if (ActivityStack.getInstance().isActivityOpened(LoginActivity.class)) {
                ActivityStack.getInstance().finishActivityByClass(LoginActivity.class);
            }
            if (ActivityStack.getInstance().isActivityOpened(LoginNewActivity.class)) {
                ActivityStack.getInstance().finishActivityByClass(LoginNewActivity.class);
            }
            // Both branches save the user before this screen closes.
            LoginUtils.saveUserInfo(user);
            finish();
        } else {
            LoginUtils.saveUserInfo(user);
            skipWelcome(user.getLatelyShopName(), user.isCategoryPicked());
        }
    }

    public final void countDown() {
        // 60,000 ms total with 1,000 ms ticks gives one label update per second.
        timer = new CodeCountDown(1000 * 60, 1000);
        timer.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling the binding makes any late timer callback skip its UI update; the timer is then
        // cancelled as well.
        binding = null;
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void showSuccess(Object data) {
    }

    @Override
    public void showError(Object err) {
        // The error is cast to String; TextUtils.isEmpty also treats a null error as empty, so
        // nothing is shown for it.
        String error = (String) err;
        if (!TextUtils.isEmpty(error)) {
            CommonToast.showShort(error);
        }
    }
}
