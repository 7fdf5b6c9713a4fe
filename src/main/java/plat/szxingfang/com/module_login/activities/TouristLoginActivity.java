/*
 * Phone-and-code login screen whose calls depend on the "intent_id" type. Type 2 requests a code
 * with checkVerifyCode and logs in with loginWithPhoneCode, while other types use touristLogin and
 * loginWithTelCode. A success reported through showSuccess starts a 60-second countdown on the
 * code label. Two text watchers enable the login button only when the phone has 11 characters and
 * the code has at least four. A true or false loginSuccess both reach handleLoginResult. For type
 * 0 it closes the login screens, routes to the customer main screen and stores login flags; other
 * types open role selection.
 */
package plat.szxingfang.com.module_login.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;

import com.alibaba.android.arouter.launcher.ARouter;

import plat.szxingfang.com.common_base.activity.BaseVmActivity;
import plat.szxingfang.com.common_lib.util.ActivityStack;
import plat.szxingfang.com.common_lib.util.SpUtils;
import plat.szxingfang.com.common_lib.util.ToastUtil2;
import plat.szxingfang.com.common_lib.util.WeChatHelper;
import plat.szxingfang.com.module_login.R;
import plat.szxingfang.com.module_login.databinding.ActivityTouristLoginBinding;
import plat.szxingfang.com.module_login.viewmodels.TouristLoginViewModel;

public class TouristLoginActivity extends BaseVmActivity<TouristLoginViewModel> implements View.OnClickListener {

    public ActivityTouristLoginBinding binding;
    public CodeCountDown timer;
    /**
     * 0 hides the tourist link and leads to the customer main screen on login; 2 switches the code
     * and login requests to the phone-code variants.
     */
    public int type;
    /**
     * Assigned only by the login click, so handleLoginResult saves and passes on the number that
     * was actually submitted.
     */
    public String phone;

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, TouristLoginActivity.class);
        intent.putExtra("intent_id", type);
        context.startActivity(intent);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        }
        else if (id == R.id.iv_close) {
            binding.etPhone.setText("");
        }
        else if (id == R.id.tv_code) {
            // This local variable shadows the field, so requesting a code does not change the
            // stored phone.
            String phone = binding.etPhone.getText().toString().trim();
            // The trimmed number must be exactly 11 characters before any code request is made.
            if (TextUtils.isEmpty(phone) || phone.length() != 11) {
                ToastUtil2.showLongToast("请输入正确的手机号");
                return;
            }
            if (type == 2) {
                viewModel.checkVerifyCode(phone);
            } else {
                viewModel.touristLogin(phone);
            }
        }
        else if (id == R.id.btn_login) {
            // Stored in the field because handleLoginResult later saves it and passes it to role
            // selection.
            phone = binding.etPhone.getText().toString().trim();
            if (TextUtils.isEmpty(phone) || phone.length() != 11) {
                ToastUtil2.showLongToast("请输入正确的手机号");
                return;
            }
            String code = binding.etCode.getText().toString().trim();
            // Only emptiness is checked here, although the watchers enable the button only for
            // codes of four or more characters.
            if (TextUtils.isEmpty(code)) {
                ToastUtil2.showLongToast("请输入验证码");
                return;
            }
            if (type == 2) {
                viewModel.loginWithPhoneCode(phone, code);
            } else {
                viewModel.loginWithTelCode(phone, code);
            }

        } else if (v.getId() == R.id.tv_tourist) {
            // Opens another instance with type 0, which hides the tourist link on that screen.
            TouristLoginActivity.start(this, 0);
        } else if (v.getId() == R.id.tv_service) {
            new WeChatHelper(this).openCustomerService(true);
        }
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public View getLayoutView() {
        binding = ActivityTouristLoginBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        binding.ivClose.setOnClickListener(this);
        binding.ivBack.setOnClickListener(this);
        binding.tvCode.setOnClickListener(this);
        binding.btnLogin.setOnClickListener(this);
        binding.tvTourist.setOnClickListener(this);
        binding.tvService.setOnClickListener(this);
        viewModel.loginSuccess.observe(this, success -> handleLoginResult(success));
    }

    @Override
    public void showSuccess(Object data) {
        // Every success passed to showSuccess restarts the countdown, and countDown cancels the
        // previous timer first.
        countDown();
    }

    @Override
    public void showError(Object err) {
        // The error is cast to String and shown as a long toast without an emptiness check.
        ToastUtil2.showLongToast((String) err);
    }

    @Override
    public void initView() {
        type = getIntent().getIntExtra("intent_id", 0);
        // With type 0 the tourist link is hidden, so that screen cannot open itself again.
        binding.tvTourist.setVisibility(type == 0 ? View.GONE : View.VISIBLE);
        binding.etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int length = s.length();
                String code = binding.etCode.getText().toString().trim();
                // Uses the raw phone length but the trimmed code. For example, an 11-character
                // phone and the code "1234" enable the button, while "123" does not.
                boolean enabled = (!TextUtils.isEmpty(code) && code.length() >= 4) && length == 11;
                binding.btnLogin.setEnabled(enabled);
                // The clear icon is visible only while the phone field has text.
                binding.ivClose.setVisibility(length <= 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int length = s.length();
                String phone = binding.etPhone.getText().toString().trim();
                // Mirrors the phone watcher with the roles swapped: the phone is trimmed and the
                // raw code length is checked.
                boolean enabled = (!TextUtils.isEmpty(phone) && phone.length() == 11) && length >= 4;
                binding.btnLogin.setEnabled(enabled);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    private void handleLoginResult(Boolean success) {
        // Any delivered result is handled the same way; the success value is not inspected.
        if (type == 0) {
            //关闭上一层页面
            ActivityStack.getInstance().finishActivityByClass(LoginNewActivity.class);
            ActivityStack.getInstance().finishActivityByClass(LoginActivity.class);
            ActivityStack.getInstance().finishActivityByClass(LoginMerchantActivity.class);
            // Also finishes instances of this class, including ones stacked by the tourist link.
            ActivityStack.getInstance().finishActivityByClass(TouristLoginActivity.class);
            ARouter.getInstance().build("/customer/mainActivity").navigation(TouristLoginActivity.this, new NavCallback() {
                @Override
                public void onArrival(Postcard postcard) {
                    // The login flags and phone are written only once navigation has arrived, and
                    // the screen then finishes.
                    SpUtils.getInstance().putBoolean("isTouristLogin", true);
                    SpUtils.getInstance().putBoolean("isLogin", true);
                    SpUtils.getInstance().putString("phone", phone);
                    SpUtils.getInstance().putBoolean("is_plat_b", true);
                    finish();
                }
            });
        } else {
            // Non-tourist types go to role selection and leave this screen open.
            LoginRoleActivity.start(TouristLoginActivity.this, phone);
        }

    }

    public class CodeCountDown extends CountDownTimer {
        public CodeCountDown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        @SuppressLint("StringFormatMatches")
        public void onTick(long millisUntilFinished) {
            if (binding != null) {
                binding.tvCode.setEnabled(false);
                // Shows whole remaining seconds while the label stays disabled.
                binding.tvCode.setText(String.format(getResources().getString(R.string.txt_count_down_time_send_code), millisUntilFinished / 1000));
            }
        }

        @Override
        public void onFinish() {
            if (binding != null) {
                // Re-enables the label so another code can be requested.
                binding.tvCode.setText("重新获取");
                binding.tvCode.setEnabled(true);
            }
        }
    }


    public final void countDown() {
        // Cancelling first stops two timers from writing the same label.
        if (timer != null) {
            timer.cancel();
        }
        timer = new CodeCountDown(1000 * 60, 1000);
        timer.start();
    }

    @Override
    public void finish() {
        // Clearing the binding makes pending ticks skip their UI work; the timer is cancelled here
        // and again in onDestroy for destruction paths that skip finish.
        binding = null;
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.finish();
    }

    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }
}
