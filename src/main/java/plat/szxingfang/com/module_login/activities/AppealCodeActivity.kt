/*
 * Screen bound to AppealCodeViewModel that only reports outcomes. It inflates its binding in
 * getLayoutView, shows a fixed toast whenever the code LiveData emits, and shows toasts for
 * non-empty error strings. initView wires nothing, so no code here starts a request.
 */
package plat.szxingfang.com.module_login.activities

import android.text.TextUtils
import android.view.View
import plat.szxingfang.com.common_base.activity.BaseVmActivity
import plat.szxingfang.com.common_lib.util.ToastUtil2
import plat.szxingfang.com.module_login.databinding.ActivityAppealCodeBinding
import plat.szxingfang.com.module_login.viewmodels.AppealCodeViewModel

class AppealCodeActivity : BaseVmActivity<AppealCodeViewModel>() {

    private lateinit var mViewBinding : ActivityAppealCodeBinding

    override fun getLayoutId(): Int {
        return 0
    }

    override fun getLayoutView(): View {
        mViewBinding = ActivityAppealCodeBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun showSuccess(data: Any?) {

    }

    override fun showError(error: Any?) {
        // The unchecked cast requires a non-null String error.
        val msg = error as String
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil2.showLongToast(msg)
        }
    }

    override fun initData() {
        // The emitted value is ignored, and every emission shows the same sent message.
        viewModel.code.observe(this) {
            ToastUtil2.showLongToast("验证码已发送")
        }
    }

    override fun initView() {

    }
}
