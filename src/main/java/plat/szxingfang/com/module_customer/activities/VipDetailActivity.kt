/*
 * Shows a fixed active-VIP status and one text made from the next renewal time and the next
 * renewal amount. The layout comes from view binding inflated in getLayoutView.
 */
package plat.szxingfang.com.module_customer.activities

import android.view.View

import plat.szxingfang.com.common_base.activity.BaseVmActivity
import plat.szxingfang.com.module_customer.databinding.ActivityVipDetailBinding
import plat.szxingfang.com.module_customer.viewmodels.VipDetailViewModel

/**
 * VIP会员详情
 * 
 * 展示当前VIP会员状态及续费信息，包括：
 * - VIP生效状态
 * - 下次续费时间
 * - 下次续费金额
 * 
 * @see BaseVmActivity
 * @see VipDetailViewModel
 */
class VipDetailActivity : BaseVmActivity<VipDetailViewModel>() {

    /**
     * Set in getLayoutView and read by initView.
     */
    private lateinit var mViewBinding: ActivityVipDetailBinding

    // 下次续费时间
    private var mRenewTime: String? = null
    // 下次续费金额
    private var mRenewMoney: String? = null

    /**
     * Returns 0; the content view comes from getLayoutView.
     */
    override fun getLayoutId(): Int {
        return 0
    }

    override fun getLayoutView(): View {
        mViewBinding = ActivityVipDetailBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun initData() {
    }

    override fun initView() {
        mViewBinding.vipStatus.text = "VIP会员生效中"
        // Each %s takes the time and the amount in order, and the blank line between them comes
        // from \r\n\r\n.
        mViewBinding.timeText.text = "下次续费时间：%s\r\n\r\n下次续费金额：%s".format(mRenewTime, mRenewMoney)
    }

    override fun showSuccess(data: Any?) {

    }

    override fun showError(data: Any?) {

    }
}
