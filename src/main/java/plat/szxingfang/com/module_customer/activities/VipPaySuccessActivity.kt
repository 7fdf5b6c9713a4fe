/*
 * Shows the paid amount, which arrives as the "money" extra from VipCenterActivity, and has one
 * button that opens MainUserActivity. The class is also registered with ARouter under a route
 * path, so it can be opened by path as well. The button uses the same 800 ms click debounce as the
 * VIP center, with the last click time stored on the view.
 */
package plat.szxingfang.com.module_customer.activities

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.Checkable

import com.alibaba.android.arouter.facade.annotation.Route

import plat.szxingfang.com.common_base.activity.BaseVmActivity
import plat.szxingfang.com.common_lib.ext.getLastClickTime
import plat.szxingfang.com.common_lib.ext.setLastClickTime
import plat.szxingfang.com.module_customer.databinding.ActivityVipPaySuccessBinding
import plat.szxingfang.com.module_customer.viewmodels.CategoryViewModel

/**
 * VIP支付成功页面
 * 
 * 展示VIP开通成功的支付信息，包括：
 * - 支付金额展示
 * - 返回首页按钮
 * 
 * @see BaseVmActivity
 * @see CategoryViewModel
 */
@Route(path = "/customer/aboutActivity")
class VipPaySuccessActivity : BaseVmActivity<CategoryViewModel>() {

        /**
         * Set in getLayoutView; initView reads it, so the binding has to be inflated first.
         */
        private lateinit var mViewBinding: ActivityVipPaySuccessBinding
        
        // 支付金额
        private var money = "0"

        override fun getLayoutView(): View {
                mViewBinding = ActivityVipPaySuccessBinding.inflate(layoutInflater)
                return mViewBinding.root
        }

        @SuppressLint("SetTextI18n")
        override fun initView() {
                // getStringExtra gives null when the extra is missing, and toString then turns it
                // into the text "null".
                money = intent.getStringExtra("money").toString()
                mViewBinding.moneyText.text ="￥$money"
                //返回首页
                mViewBinding.successDetailButton.setOnClickListener {
                    val nowTime = System.currentTimeMillis()
                        // Clicks within 800 ms of the stored time are ignored unless the view is
                        // Checkable, so a double tap does not start two activities.
                        if (nowTime - it.getLastClickTime() > 800 || it is Checkable) {
                        it.setLastClickTime(nowTime)
                        it as Button
                        // This page does not call finish here, so it stays in the back stack under
                        // MainUserActivity.
                        startActivity(Intent(this,MainUserActivity::class.java))
                    }
                }
        }
        /**
         * Returns 0; the content view comes from getLayoutView.
         */
        override fun getLayoutId(): Int {
                return 0
        }

        override fun initData() {
        }

        override fun showSuccess(data: Any?) {
        }

        override fun showError(data: Any?) {
        }
}
