/*
 * Screen that inflates its view-bound layout and is bound to a ChatSystemViewModel, but loads no
 * data and wires no views. Its only behaviour is showing error strings from the view model as a
 * long toast.
 */
package plat.szxingfang.com.module_customer.activities;

import android.text.TextUtils;
import android.view.View;

import plat.szxingfang.com.common_base.activity.BaseVmActivity;
import plat.szxingfang.com.common_lib.util.ToastUtil2;
import plat.szxingfang.com.module_customer.databinding.ActivityModelDetailBinding;
import plat.szxingfang.com.module_customer.viewmodels.ChatSystemViewModel;

public class ModelDetailActivity extends BaseVmActivity<ChatSystemViewModel> {

    public ActivityModelDetailBinding binding;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public View getLayoutView() {
        binding = ActivityModelDetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }


    @Override
    public void showError(Object msg) {
        // The cast requires a String message. A null or empty message is ignored.
        String errorMsg = (String) msg;
        if (!TextUtils.isEmpty(errorMsg)) {
            ToastUtil2.showLongToast( errorMsg);
        }
    }

    @Override
    public void showSuccess(Object data) {

    }

}
