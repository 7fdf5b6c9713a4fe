/*
 * Shows the agreement screen from a view-binding root and ends itself with finish() when the close
 * icon is tapped.
 */
package plat.szxingfang.com.module_login.activities;

import android.view.View;

import plat.szxingfang.com.common_base.activity.BaseActivity;
import plat.szxingfang.com.module_login.R;
import plat.szxingfang.com.module_login.databinding.ActivityAgreementBinding;

public class AgreementActivity extends BaseActivity{

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public View getLayoutView() {
        return ActivityAgreementBinding.inflate(getLayoutInflater()).getRoot();
    }

    @Override
    public void initView() {

        // The binding is not kept, so the close icon is looked up by id on the displayed
        // hierarchy.
        findViewById(R.id.iv_close).setOnClickListener(view -> {
            finish();
        });
    }

    @Override
    public void initData() {

    }
}
