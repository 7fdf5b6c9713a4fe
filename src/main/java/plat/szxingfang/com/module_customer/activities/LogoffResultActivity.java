/*
 * Final screen of account cancellation. Its send button and the back key both lead to the login
 * flow through LoginUtils.
 */
package plat.szxingfang.com.module_customer.activities;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import plat.szxingfang.com.common_base.activity.BaseActivity;
import plat.szxingfang.com.common_lib.util.LoginUtils;
import plat.szxingfang.com.module_customer.R;
import plat.szxingfang.com.module_customer.databinding.ActivityLogoffResultBinding;

public class LogoffResultActivity extends BaseActivity implements View.OnClickListener{
    public static void start(Context context) {
        context.startActivity(new Intent(context, LogoffResultActivity.class));
    }

    @Override
    public View getLayoutView() {
        // The binding is kept only long enough to return its root; initView looks up views by id
        // instead.
        ActivityLogoffResultBinding binding = ActivityLogoffResultBinding.inflate(getLayoutInflater());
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
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("注销账户");
        // The send button only navigates to login; there is no further step on this screen.
        findViewById(R.id.btn_send).setOnClickListener(view -> navigateHome());
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, then login is opened, so back never returns to the
        // previous screen.
        super.onBackPressed();
        navigateHome();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
        else if(view.getId() == R.id.btn_send) {
        }
    }

    public final void navigateHome() {
        LoginUtils.goToLogin(this);
    }
}
