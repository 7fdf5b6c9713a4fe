/*
 * First step of account cancellation. The user picks one of six radio reasons, and send passes
 * that reason text, together with the user id from the launching intent, to MessageCodeActivity.
 * reason is the state shared between the radio listener and the click handler.
 */
package plat.szxingfang.com.module_customer.activities;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import plat.szxingfang.com.common_base.activity.BaseActivity;
import plat.szxingfang.com.common_lib.util.ToastUtil2;
import plat.szxingfang.com.module_customer.R;
import plat.szxingfang.com.module_customer.databinding.ActivityLogoffReasonBinding;

public class LogoffReasonActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Null until a radio button is checked; after that, it holds the text that is sent on.
     */
    public String reason;
    public ActivityLogoffReasonBinding binding;

    public static void start(Context context, String userId) {
        Intent intent = new Intent(context, LogoffReasonActivity.class);
        intent.putExtra("user_id", userId);
        context.startActivity(intent);
    }

    @Override
    public View getLayoutView() {
        binding = ActivityLogoffReasonBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        binding.includeTitle.titleText.setText("注销原因");
        binding.rgReason.setOnCheckedChangeListener(this::onReasonChecked);
        binding.includeTitle.backIcon.setOnClickListener(this);
        binding.btnSend.setOnClickListener(this);
    }

    /**
     * Maps each radio id to its reason text. An unmatched id leaves the previous reason in place,
     * and the send button is enabled only while a reason is set.
     */
    private void onReasonChecked(RadioGroup radioGroup, int checkedId) {
        if (checkedId == R.id.rb_reason1) {
            reason = "有多个账号，这个多余了";
        } else if (checkedId == R.id.rb_reason2) {
            reason = "不想用了";
        } else if (checkedId == R.id.rb_reason3) {
            reason = "安全/隐私顾虑";
        } else if (checkedId == R.id.rb_reason4) {
            reason = "换手机了，想要注册新账号";
        } else if (checkedId == R.id.rb_reason5) {
            reason = "购物体验/服务质量糟糕";
        } else if (checkedId == R.id.rb_reason6) {
            reason = "其他";
        }
        binding.btnSend.setEnabled(!TextUtils.isEmpty(reason));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.btn_send) {
            // Stops send when no reason has been chosen yet, even if the button was clicked.
            if (TextUtils.isEmpty(reason)) {
                ToastUtil2.showLongToast("请选择注销原因");
                return;
            }
            // This screen stays open underneath the verification screen; the user id is passed
            // through unchanged.
            MessageCodeActivity.start(this, getIntent().getStringExtra("user_id"), reason);
        }
    }
}
