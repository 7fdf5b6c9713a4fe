/*
 * Requests a verification code for a user, collects the code and submits it to MessageCodeModel
 * together with the user id and the reason received from the caller. initData triggers the send as
 * soon as the screen loads. The next button is enabled only while the code input reports complete.
 * The view model answers through showError and showSuccess. On success the screen opens
 * LogoffResultActivity, closes MainActivity, MainUserActivity and LogoffReasonActivity if they are
 * on the activity stack, and finishes itself.
 */
package plat.szxingfang.com.module_customer.activities;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import plat.szxingfang.com.common_base.activity.BaseVmActivity;
import plat.szxingfang.com.common_lib.util.ActivityStack;
import plat.szxingfang.com.common_lib.util.ToastUtil2;
import plat.szxingfang.com.common_lib.views.CodeVerifyEditText;
import plat.szxingfang.com.common_lib.views.CommonToast;
import plat.szxingfang.com.module_customer.R;
import plat.szxingfang.com.module_customer.databinding.ActivityMessageCodeBinding;
import plat.szxingfang.com.module_customer.viewmodels.MessageCodeModel;

public class MessageCodeActivity extends BaseVmActivity<MessageCodeModel> implements View.OnClickListener {

    public String userId;
    public ActivityMessageCodeBinding binding;

    /**
     * Both values travel as extras. userId is read in initData, while reason is read only when the
     * next button is clicked.
     */
    public static void start(Context context, String userId, String reason) {
        Intent intent = new Intent(context, MessageCodeActivity.class);
        intent.putExtra("user_id", userId);
        intent.putExtra("reason", reason);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public View getLayoutView() {
        binding = ActivityMessageCodeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        userId = getIntent().getStringExtra("user_id");
        // The code is requested before the user does anything. The same userId is sent again with
        // the typed code in onClick.
        viewModel.sendVerificationCode(userId);
    }

    @Override
    public void initView() {
        // inputComplete enables the button once the full code is entered, and onInput disables it
        // on each reported input change. Submitting therefore requires a complete code.
        binding.editInputCode.setInputCompleteListener(new CodeVerifyEditText.inputCompleteListener() {
            @Override
            public void inputComplete(CodeVerifyEditText codeVerifyEditText, String content) {
                binding.btnNext.setEnabled(true);
            }

            @Override
            public void onInput(CodeVerifyEditText codeVerifyEditText, String content) {
                binding.btnNext.setEnabled(false);
            }
        });

        binding.btnNext.setOnClickListener(this);
        binding.imgBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The two checks are not chained with else, but a view has only one id, so at most one
        // branch acts per click.
        if (view.getId() == R.id.img_back) {
            finish();
        }

        if (view.getId() == R.id.btn_next) {
            String inputCode = binding.editInputCode.getContent();
            // This check still runs even though the button is normally disabled until the input is
            // complete.
            if (TextUtils.isEmpty(inputCode)) {
                ToastUtil2.showLongToast("请输入验证码");
                return;
            }

            String reason = getIntent().getStringExtra("reason");
            viewModel.submitAudit(inputCode, userId, reason);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the binding releases the view tree. Nothing may touch binding after onDestroy.
        binding = null;
    }

    @Override
    public void showError(Object msg) {
        // Errors are expected to be strings; any other type throws ClassCastException here. A null
        // or empty message shows no toast.
        String errorMsg = (String) msg;
        if (!TextUtils.isEmpty(errorMsg)) {
            CommonToast.showShort(errorMsg);
        }
    }

    @Override
    public void showSuccess(Object data) {
        // The result screen is started first. The earlier screens are then removed from the stack
        // so back navigation cannot return to them, and this activity finishes last.
        LogoffResultActivity.start(this);

        if (ActivityStack.getInstance().isActivityOpened(MainActivity.class)) {
            ActivityStack.getInstance().finishActivityByClass(MainActivity.class);
        }

        if (ActivityStack.getInstance().isActivityOpened(MainUserActivity.class)) {
            ActivityStack.getInstance().finishActivityByClass(MainUserActivity.class);
        }

        if (ActivityStack.getInstance().isActivityOpened(LogoffReasonActivity.class)) {
            ActivityStack.getInstance().finishActivityByClass(LogoffReasonActivity.class);
        }

        finish();
    }
}
