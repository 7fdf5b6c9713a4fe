/*
 * Sends the order whose id comes from the intent, together with the payment terms picked on
 * screen. The two radio groups keep payWay and isMonthlyPay up to date, and the button passes
 * their values at click time to the view model's sendOrder. Any message from resultMessage is
 * shown as a toast, and then the screen closes.
 */
package plat.szxingfang.com.module_customer.activities

import android.annotation.SuppressLint
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import log.LogUtils
import plat.szxingfang.com.common_base.activity.BaseVmActivity
import plat.szxingfang.com.common_lib.ext.gone
import plat.szxingfang.com.common_lib.ext.onClick
import plat.szxingfang.com.common_lib.ext.visible
import plat.szxingfang.com.common_lib.util.ToastUtil2
import plat.szxingfang.com.module_customer.R
import plat.szxingfang.com.module_customer.databinding.ActivityOrderSendBinding
import plat.szxingfang.com.module_customer.viewmodels.SendOrderViewModel

@Route(path = "/customer/sendOrderActivity")
class SendOrderActivity : BaseVmActivity<SendOrderViewModel>() {

    private lateinit var mViewBinding: ActivityOrderSendBinding
    /**
     * Sent to sendOrder as is. It starts at 1 and changes only when a radioGroupOne button is
     * checked.
     */
    private var payWay: Int = 1 //1:账期；2：现结
    private var isMonthlyPay = true //true:月付；false：季付
    var mId: Int = 0

    override fun getLayoutId(): Int {
        return 0
    }

    override fun getLayoutView(): View {
        mViewBinding = ActivityOrderSendBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {

        // A missing "id" extra gives 0, and that 0 is still sent when the button is pressed.
        val idString = intent.getIntExtra("id",0)
        mId = idString
        LogUtils.log("------------>$mId") //订单ID

        mViewBinding.btnSend.onClick {
            // If no radio button was changed, the defaults are sent: payWay 1 and isMonthlyPay
            // true.
            viewModel.sendOrder(mId,isMonthlyPay,payWay)
        }

        //选择支付方式
        mViewBinding.radioGroupOne.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.radioBtnPayWayOne){ //账期
                payWay = 1
                visible(mViewBinding.llSendWay)
                // True unless 季付 is checked, so the value is also true when radioGroupTwo has
                // nothing checked (-1).
                isMonthlyPay = mViewBinding.radioGroupTwo.checkedRadioButtonId != R.id.radioBtnSendWayTwo
            }else if(checkedId == R.id.radioBtnPayWayTwo){ //现结
                payWay = 2
                gone(mViewBinding.llSendWay)
                // Picking 现结 hides llSendWay and forces isMonthlyPay to false. Switching back to
                // 账期 restores it from the option checked in radioGroupTwo.
                isMonthlyPay = false
            }
        }

        //选择送货方式
        mViewBinding.radioGroupTwo.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.radioBtnSendWayOne){ //月付
                isMonthlyPay = true
            }else if(checkedId == R.id.radioBtnSendWayTwo){ //季付
                isMonthlyPay = false
            }
        }
    }

    override fun initData() {
        // Every result message closes the screen after its toast, whatever the message says.
        viewModel.resultMessage.observe(this) { t ->
            ToastUtil2.showLongToast(t)
            finish()
        }
    }

    override fun showError(errorMsg: Any?) {
        // Errors only show a toast and leave the screen open, so the order can be sent again.
        ToastUtil2.showLongToast(errorMsg?.toString())
    }

    override fun showSuccess(data: Any?) {
    }
}
