/*
 * Shows the user's VIP status and the monthly and yearly card prices, lets the user pick one of
 * the two cards, and places a WeChat payment order for the chosen card. Two LiveData streams from
 * the view model fill the header and price texts, and the charge settings also store the prices
 * that the card clicks copy into payMoney. The pay button sends kind to createWechatPayOrder, and
 * the payInfo observer hands the result to WeChatHelper. A successful WxPayEvent, received through
 * EventBus between initView and onDestroy, opens VipPaySuccessActivity with payMoney.
 */
package plat.szxingfang.com.module_customer.activities

import android.content.Intent
import android.view.View
import android.widget.Checkable
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import event.BaseView
import event.EventBusHelper
import event.WxPayEvent

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import plat.szxingfang.com.common_base.activity.BaseVmActivity
import plat.szxingfang.com.common_lib.R
import plat.szxingfang.com.common_lib.ext.getLastClickTime
import plat.szxingfang.com.common_lib.ext.setLastClickTime
import plat.szxingfang.com.common_lib.util.DeviceUtils
import plat.szxingfang.com.common_lib.util.ImageLoader
import plat.szxingfang.com.common_lib.util.ToastUtil2
import plat.szxingfang.com.common_lib.util.WeChatHelper
import plat.szxingfang.com.module_customer.R as CustomerR
import plat.szxingfang.com.module_customer.databinding.ActivityVipCenterBinding
import plat.szxingfang.com.module_customer.viewmodels.VipCenterViewModel

/**
 * VIP会员中心
 * 
 * 提供VIP会员功能展示，包括：
 * - 用户信息展示
 * - VIP卡片类型切换（月卡/年卡）
 * - 会员权益说明
 * - 微信支付开通VIP
 * 
 * @see BaseVmActivity
 * @see VipCenterViewModel
 */
class VipCenterActivity : BaseVmActivity<VipCenterViewModel>(),
    BaseView {

    /**
     * Assigned in getLayoutView; initData, initView and the event handler all read it, so
     * getLayoutView has to run before them.
     */
    lateinit var mViewBinding: ActivityVipCenterBinding

    /**
     * Card kind sent with the order; it starts as monthly, and only the two card click listeners
     * change it.
     */
    var kind = KIND_MONTHLY_CARD

    //充值金额-开通月卡
    var payMoneyMonth = "0.00"

    //充值金额-开通年卡
    var payMoneyYear = "0.00"

    //充值总额
    var payMoney = "0.00"

    /**
     * Copied from the latest user info so the activity keeps its own VIP flag.
     */
    private var isVip =false

    /**
     * The kind strings passed to createWechatPayOrder.
     */
    companion object {
        //月卡
        const val KIND_MONTHLY_CARD = "MONTHLY_CARD"

        //年卡
        const val KIND_YEARLY_CARD = "YEARLY_CARD"
    }

    override fun getLayoutView(): View {
        mViewBinding = ActivityVipCenterBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun initData() {
            //获取用户信息
            viewModel.getUserInfo().observe(this){
                // A null user info is skipped and the header keeps its layout defaults.
                it?.apply {
                  //头像
                    ImageLoader.loadImageDefault(this@VipCenterActivity,headImgUrl,mViewBinding.avatar)
                    ImageLoader.loadImageOrResource(mContext, headImgUrl, R.drawable.icon_head, mViewBinding.avatar,
                        DeviceUtils.dpToPx(60f),DeviceUtils.dpToPx(60f))
                    //昵称
                    mViewBinding.userName.text = nickName
                    //vip状态
                     this@VipCenterActivity.isVip =isVip
                    // Inside apply, the unqualified isVip and expireDate are the user info's
                    // fields, which is why the activity's own flag above needs the qualified this.
                    if (isVip) {
                        mViewBinding.vipStatus.text = "VIP会员 ${this.expireDate} 到期"
                        mViewBinding.vipTopLayout.setBackgroundColor(resources.getColor(R.color.blue_service))
                    } else {
                        mViewBinding.vipStatus.text = "VIP会员未开通"
                        mViewBinding.vipTopLayout.setBackgroundColor(resources.getColor(R.color.gray_999))
                    }
                }
            }

            viewModel.getChargeSettings().observe(this){
                it?.apply {
                    //充值金额-月卡
                    mViewBinding.monthMoneyText.text = "￥$imageMonthlyCard"
                    // The %s takes the average, so an average of 30 shows "折合30元/月".
                    mViewBinding.monthDescribeText.text = "折合%s元/月".format(monthlyCardAverage)
                    // Prices are kept as strings because payMoney is passed on as a string extra
                    // to the success page.
                    payMoneyMonth = imageMonthlyCard.toString()
                    payMoneyYear = imageYearlyCard.toString()
                    // The month price is selected by default to match kind's default. Each new
                    // settings value sets payMoney to the price of the selected kind.
                    payMoney = if (kind == KIND_YEARLY_CARD) payMoneyYear else payMoneyMonth
                    //充值金额-年卡
                    mViewBinding.yearMoneyText.text = "￥$imageYearlyCard"
                    mViewBinding.describeText.text = " 折合%s元/月".format(yearlyCardAverage)
                    //活动说明
                    mViewBinding.description.text = "说明：\n%s".format(description)
                }
            }

            // Each payInfo value starts one WeChat payment request.
            viewModel.payInfo.observe(this){
              //调起微信支付
                WeChatHelper(this).sendPayRequest(it)
            }
    }
     override fun initView() {
         // Paired with the unregister in onDestroy so the subscriber is not left registered after
         // the page is gone.
         EventBusHelper.register(this)

         //开通月卡
         mViewBinding.comboMonthLayout.setOnClickListener {
             val nowTime = System.currentTimeMillis()
             // Debounce: a click within 800 ms of the time stored on this view is ignored unless
             // the view is Checkable. For example, a last click at 1000 and a new one at 1500
             // gives 500, which is ignored, while one at 1900 gives 900 and passes. Only accepted
             // clicks store a new time.
             if (nowTime - it.getLastClickTime() > 800 || it is Checkable) {
                 it.setLastClickTime(nowTime)
                 it as ConstraintLayout
                 mViewBinding.comboMonthLayout.background =resources.getDrawable(CustomerR.drawable.shape_vip_center_select_card)
                 mViewBinding.comboYearLayout.background =resources.getDrawable(CustomerR.drawable.shape_stroke_gray_corner_bg)
                 // kind and payMoney are set together so the amount shown after payment matches
                 // the card that was ordered. If the user taps before the settings arrive, the
                 // amount is still "0.00".
                 kind = KIND_MONTHLY_CARD
                 payMoney = payMoneyMonth
             }
         }
         //开通年卡
         mViewBinding.comboYearLayout.setOnClickListener {
             val nowTime = System.currentTimeMillis()
             if (nowTime - it.getLastClickTime() > 800 || it is Checkable) {
                 it.setLastClickTime(nowTime)
                 it as ConstraintLayout
                 mViewBinding.comboMonthLayout.background =resources.getDrawable(CustomerR.drawable.shape_stroke_gray_corner_bg)
                 mViewBinding.comboYearLayout.background =resources.getDrawable(CustomerR.drawable.shape_vip_center_select_card)
                 kind = KIND_YEARLY_CARD
                 payMoney = payMoneyYear
             }
         }
         //立即开通
         mViewBinding.payNowButton.setOnClickListener {
             val nowTime = System.currentTimeMillis()
             if (nowTime - it.getLastClickTime() > 800 || it is Checkable) {
                 it.setLastClickTime(nowTime)
                 it as TextView
                 // The channel values are fixed, and the order result comes back through payInfo.
                 viewModel.createWechatPayOrder(kind,"APP", "WX_PAY")
             }
         }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister(this)
    }

    //调起微信支付成功接收
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWXPayCallbackDataEvent(event:WxPayEvent?) {
        // A null event or a failed payment does nothing, so the user stays on this page.
        event?.apply {
            if(success) {
                val intent = Intent(this@VipCenterActivity,VipPaySuccessActivity::class.java)
                // "money" is the key VipPaySuccessActivity reads.
                intent.putExtra("money",payMoney)
                startActivity(intent)
                // Finishing removes the VIP center, so going back from the success page does not
                // return here.
                finish()
            }
        }
    }

    /**
     * Returns 0; the content view is built by getLayoutView.
     */
    override fun getLayoutId(): Int {
        return 0
    }

    override fun showError(data: Any?) {
       // A null error becomes the text "null".
       ToastUtil2.showLongToast(data.toString())
    }

    override fun showSuccess(data: Any?) {
    }

}
