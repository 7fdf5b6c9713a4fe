/*
 * Shows one merchant order and lets the merchant accept or refuse a pending refund. initView reads
 * the order passed in the intent under "bean" and asks the view model to load its detail. The
 * merchantOrderDetail observer in initData then runs setStatusTxt and setData in that order.
 * setData fills the fixed views, clears clOrderInfo and calls the show* functions; each checks the
 * status string, and the one whose status matches inflates and adds a section. For UNPAID orders,
 * countDown starts a MyTimeCount that reloads the detail when it ends, which rebuilds the page
 * through the same observer.
 */
package plat.szxingfang.com.module_customer.activities

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.Observer

import com.alibaba.android.arouter.facade.annotation.Route

import event.EventBusHelper
import event.RefreshEvent

import java.lang.ref.WeakReference

import log.LogUtils

import plat.szxingfang.com.common_base.activity.BaseVmActivity
import plat.szxingfang.com.common_lib.beans.Item
import plat.szxingfang.com.common_lib.beans.MerchantOrderBean
import plat.szxingfang.com.common_lib.beans.MerchantOrderDetailBean
import plat.szxingfang.com.common_lib.beans.OrderData
import plat.szxingfang.com.common_lib.ext.gone
import plat.szxingfang.com.common_lib.ext.onClick
import plat.szxingfang.com.common_lib.ext.visible
import plat.szxingfang.com.common_lib.util.DateUtil
import plat.szxingfang.com.common_lib.util.ToastUtil2
import plat.szxingfang.com.module_customer.R
import plat.szxingfang.com.module_customer.adapters.MerchantOrderDetailAdapter
import plat.szxingfang.com.module_customer.adapters.RefundProofAdapter
import plat.szxingfang.com.module_customer.databinding.ActivityMerchantOrderDetailBinding
import plat.szxingfang.com.module_customer.viewmodels.OrderManagerDetailViewModel

/**
 * Registered with ARouter under this path, so other modules can open the screen by path rather
 * than by class.
 */
@Route(path = "/customer/merchantOrderDetailActivity")
class MerchantOrderDetailActivity : BaseVmActivity<OrderManagerDetailViewModel>() {
    /**
     * Created in getLayoutView; every other use of the binding relies on that having run first,
     * because lateinit throws if read before it is assigned.
     */
    private lateinit var mViewBinding: ActivityMerchantOrderDetailBinding
    /**
     * Replaced with a new adapter each time setData runs, so a reload never reuses the previous
     * item list.
     */
    private lateinit var mAdapter : MerchantOrderDetailAdapter
    /**
     * Order id taken from the intent bean. The timer's onFinish reloads with it, and
     * showExpressInfo passes it as a string extra. It stays 0 when the intent has no bean.
     */
    var mId = 0
    /**
     * Written by setStatusTxt and later read by setRefund for the refund status label, so
     * setStatusTxt must run before setData, as it does in the initData observer.
     */
    private var statusText = ""
    /**
     * At most one timer is kept here: countDown cancels the old one before it creates a new one,
     * and onDestroy cancels whatever is left.
     */
    private var mTimeCount:MyTimeCount? = null
    private var mIsCountDown = false
    /**
     * Parcelable order passed in the intent; only its id and status are read, and the full detail
     * comes from the view model.
     */
    private var mBean : MerchantOrderBean? = null

    /**
     * Each tick writes the remaining time into tvStatusDesc. When the countdown ends, the order
     * detail is reloaded so the page shows the status that follows the automatic cancel. Being an
     * inner class, it reaches the activity's viewModel, mId and binding directly.
     */
    inner class MyTimeCount(activity:MerchantOrderDetailActivity,millisInFuture:Long, countDownInterval:Long):
        CountDownTimer(millisInFuture,countDownInterval){

        /**
         * Checked on every callback; once the activity is gone or finishing, the timer cancels
         * itself instead of touching views.
         */
        private val weakReference : WeakReference<MerchantOrderDetailActivity> = WeakReference<MerchantOrderDetailActivity>(activity);
        override fun onFinish() {
            val activity = weakReference.get();
            if(activity == null || activity.isFinishing){
                cancel();
                return;
            }
            // The reload goes through the same observer as the first load, so the whole page is
            // rebuilt. If the order is still UNPAID with autoCancelSecs set, countDown starts a
            // fresh timer.
            Log.i("xzj","onFinish ++++++++++ ");
            //倒计时结束后重新加载订单详情
            viewModel.loadMerchantOrderDetail(mId);
        }

        override fun onTick(millisUntilFinished: Long) {
            val activity = weakReference.get();
            if(activity == null || activity.isFinishing){
                cancel();
                return;
            }
            Log.i("xzj","millisUntilFinished = $millisUntilFinished");
            // Milliseconds are turned into whole seconds before formatting, for example 65500 ms
            // becomes 65, and the formatted duration is inserted into the preorder_time_format
            // string.
            var time = DateUtil.formatDuration(millisUntilFinished / 1000);
            mViewBinding.tvStatusDesc.text = String.format(activity.getString(R.string.preorder_time_format), time);
        }

    }

    /**
     * Puts the text on the system clipboard as plain text with an empty label, then confirms with
     * a long toast.
     */
    fun copy(text:String){
        val clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = ClipData.newPlainText("", text)
        clipboardManager.setPrimaryClip(clipData)
        ToastUtil2.showLongToast("复制成功")
    }

    /**
     * With no autoCancelSecs, no timer starts and tvStatusDesc keeps whatever its layout shows.
     * Otherwise the timer runs three seconds longer than the auto-cancel delay and ticks every
     * second. For example, autoCancelSecs 600 gives (600 + 3) * 1000 = 603000 ms, so the reload
     * happens about 603 seconds later.
     */
    private fun countDown(bean: MerchantOrderDetailBean) {
        var autoCancelSecs = bean.autoCancelSecs;
        if(autoCancelSecs == null){
            return;
        }
        var diff = autoCancelSecs.toLong();
        mIsCountDown = true;
        // Every reload of an UNPAID order calls countDown again. Cancelling here keeps two timers
        // from writing the same TextView and each triggering its own reload.
        if(mTimeCount != null){
            mTimeCount!!.cancel();
            mTimeCount = null;
        }
        //比自动取消时间多等3秒
        mTimeCount = MyTimeCount(this, (diff + 3) * 1000, 1000);
        mTimeCount!!.start();
    }

    /**
     * Keeps startTime whole and appends only the last 8 characters of endTime. An endTime ending
     * in 18:30:00 gives startTime followed by -18:30:00. endTime needs at least 8 characters, or
     * substring throws.
     */
    private fun getApointTime(startTime:String,endTime:String):String{
        val end = endTime.substring(endTime.length - 8, endTime.length)
        return "$startTime-$end"
    }

    /**
     * Sums quantity over all items: quantities 2 and 3 give 5, and an empty item list gives 0.
     */
    private fun getNum(bean: MerchantOrderDetailBean):Int{
        var num = 0
        bean.items.forEachIndexed { _, item ->
            num += item.quantity;
        }
        return num;
    }

    /**
     * Looks only at the first refund. PENDING and REFUNDING get their own labels, and any other
     * value falls through to the refund-failed label. A refunds list with no first element makes
     * the index throw.
     */
    private fun getRefundStatus(bean: MerchantOrderDetailBean):String{
        return when(bean.refunds[0].status){
            "PENDING" -> "退款待处理"
            "REFUNDING" -> "退款处理中"
            else -> "退款失败"
        }
    }

    /**
     * Builds a new adapter over the given items and attaches it to the list, replacing any earlier
     * one.
     */
    private fun initRv(data: List<Item>){
        mAdapter = MerchantOrderDetailAdapter(data)
        mViewBinding.rv.adapter = mAdapter
    }

    /**
     * Rebuilds the page from one detail bean. The store name is written before the show* calls,
     * because their self-pickup sections copy tvStore's text. The status checks in the show*
     * functions do not overlap, so clOrderInfo ends up with at most one section. The refuse and
     * agree handlers are bound last, and their results arrive through the observers set up in
     * initData.
     */
    @SuppressLint("SetTextI18n")
    private fun setData(bean: MerchantOrderDetailBean) {
        initRv(bean.items)

        // Only UNPAID orders show the status description, which is where MyTimeCount writes the
        // countdown.
        if (bean.status == OrderData.UNPAID.name) {
            visible(mViewBinding.tvStatusDesc)
        }else{
            gone(mViewBinding.tvStatusDesc)
        }

        // The refunds check further down sets clRefundInfo's visibility again, so its final state
        // follows whether the refunds list has entries.
        mViewBinding.clRefundInfo.visibility = if (bean.status == OrderData.REFUNDING.name
            || bean.status == OrderData.REFUNDED.name) View.VISIBLE else View.GONE

        // && binds tighter than ||, so the bottom buttons appear for a REFUNDING order when the
        // first refund is PENDING, or when it is REFUNDING and isReceivedReturn is true. Every
        // other combination hides them.
        mViewBinding.clBottom.visibility = if (bean.status == OrderData.REFUNDING.name && (bean.refunds[0].status == "PENDING"
                    || bean.refunds[0].status == "REFUNDING" && bean.refunds[0].isReceivedReturn)) View.VISIBLE else View.GONE

        // The store name comes from the first item's shop. A null shop leaves the text empty.
        mViewBinding.tvStore.text = bean.items[0].shop?.name
        // Both lines use actualTotalPrice. For example, 3 units at a total of 99.00 read
        // 共3个项目，合计：99.00 and 实付款：99.00.
        mViewBinding.tvTotalPrice.text = String.format("共%s个项目，合计：%s", getNum(bean), bean.actualTotalPrice)
        mViewBinding.tvRealPrice.text = String.format("实付款：%s", bean.actualTotalPrice)

        mViewBinding.tvClientName.text = bean.orderUserName
        mViewBinding.tvClientPhone.text = bean.orderUsrTel
        // Cleared because setData runs again on every reload; without this, the status sections
        // would pile up under one another.
        mViewBinding.clOrderInfo.removeAllViews()
        showUnPaid(bean);//待付款
        showToBePickedUp(bean);//待提货
        showCancel(bean)
        showToBeSend(bean)
        showComplete(bean)
        showRefund(bean)
        showExpressInfo(bean)

        // setRefund runs only when there is at least one refund, since it reads refunds[0]
        // throughout.
        if (bean.refunds != null && bean.refunds.isNotEmpty()) {
            //有退款
            visible(mViewBinding.clRefundInfo)
            setRefund(bean)
        } else {
            //无退款
            gone(mViewBinding.clRefundInfo)
        }

        // The refund id is read when the button is clicked. Refusing sends a fixed reason text.
        // The refuseResult and completeResult observers then post a RefreshEvent and close the
        // screen.
        mViewBinding.btnRefuseRebund.onClick {
            viewModel.refuseOrder(bean.refunds[0].id, "不同意")
        }
        mViewBinding.btnAgreeRefund.onClick {
            viewModel.completeOrder(bean.refunds[0].id)
        }
    }

    /**
     * Fills the refund panel from the first refund. A null or empty refuse reason or description
     * shows as 无. The status label reuses statusText from setStatusTxt. With no proof pictures the
     * tvProof placeholder is shown; otherwise the pictures go into rvProof through a new
     * RefundProofAdapter.
     */
    private fun setRefund(bean: MerchantOrderDetailBean){
        mViewBinding.tvRefundMoney.text = "¥${bean.refunds[0].amount}"
        if (bean.refunds[0].refuseReason == null) {
            mViewBinding.tvRefundReason.text = "无"
        } else {
            mViewBinding.tvRefundReason.text =
                bean.refunds[0].refuseReason.ifEmpty {
                    "无"
                }
        }
        mViewBinding.tvRefundStatus.text = statusText
        mViewBinding.tvApplyTime.text = bean.refunds[0].createAt
        mViewBinding.tvRefundNumber.text = "${bean.refunds[0].id}"
        if (bean.refunds[0].des == null) {
            mViewBinding.tvDescription.text = "无"
        } else {
            mViewBinding.tvDescription.text =
                bean.refunds[0].des.ifEmpty {
                    "无"
                }
        }
        //显示凭证的图片
        if (bean.refunds != null && bean.refunds.isNotEmpty()) {
            val list = bean.refunds[0].credPicUrls
            if (list == null || list.isEmpty()) {
                //无客户凭证
                visible(mViewBinding.tvProof)
                gone(mViewBinding.rvProof)
            } else {
                //有客户凭证
                gone(mViewBinding.tvProof)
                visible(mViewBinding.rvProof)
                val adapter = RefundProofAdapter(list)
                mViewBinding.rvProof.adapter = adapter
            }
        }
    }

    /**
     * Maps the order status to a label, and any status not listed is shown as cancelled. Active
     * states get orange text. Because && binds tighter than ||, a REFUNDING order is orange only
     * when its first refund is PENDING, and in that case refunds must have a first element.
     */
    private fun setStatusTxt(bean: MerchantOrderDetailBean) {
        statusText = when (bean.status) {
            OrderData.UNPAID.name -> "待付款"
            OrderData.TO_BE_PICKED_UP.name -> "待提货"
            OrderData.TO_BE_SENT.name -> "待发货"
            OrderData.TO_BE_CONFIRMED_RECEIVE.name -> "待收货"
            OrderData.REFUNDING.name -> getRefundStatus(bean)
            OrderData.COMPLETED.name -> "已完成"
            OrderData.REFUNDED.name -> "已退款"
            else -> "已取消"
        }
        mViewBinding.tvStatus.text = statusText
        if (bean.status == OrderData.UNPAID.name ||
            bean.status == OrderData.TO_BE_PICKED_UP.name ||
            bean.status == OrderData.TO_BE_SENT.name||
            bean.status == OrderData.TO_BE_CONFIRMED_RECEIVE.name ||
            bean.status == OrderData.REFUNDING.name &&
            bean.refunds[0].status == "PENDING"
        ) {
            mViewBinding.tvStatus.setTextColor(resources.getColor(R.color.color_orange))
        } else mViewBinding.tvStatus.setTextColor(resources.getColor(R.color.black_222222))
    }

    /**
     * Runs only for CANCELED orders. Self pickup reuses the pickup layout with the arrival-time
     * and payment rows hidden. Other delivery types use the send layout with payment hidden, and
     * they fill the receiver fields only when expressInfo is present.
     */
    private fun showCancel(bean: MerchantOrderDetailBean) {
        if (bean.status == "CANCELED") {
            if (bean.deliveryInfo.deliveryType == "SELF_PICKUP") {//自提
                var contentView = LayoutInflater.from(this).inflate(R.layout.layout_to_be_pick_up, null)
                val tvArriveTime = contentView.findViewById<TextView>(R.id.tv_arrive_time)
                gone(tvArriveTime)
                gone(contentView.findViewById<TextView>(R.id.tv_arrive_desc))
                gone(contentView.findViewById<TextView>(R.id.tv_pay_type_tips))
                gone(contentView.findViewById<TextView>(R.id.tv_pay_type))
                contentView.findViewById<TextView>(R.id.tv_order_no).text = bean.id.toString()//订单编号
                contentView.findViewById<TextView>(R.id.tv_create_time).text = bean.createAt//下单时间
                contentView.findViewById<TextView>(R.id.tv_get_goods_type).text = "到店自提"//获取货物方式
                contentView.findViewById<TextView>(R.id.tv_store_name).text = mViewBinding.tvStore.text//自提门店名称
                // The appointment text is set only when both the start and the end are non-null;
                // otherwise the let chain yields null and the TextView is left empty.
                contentView.findViewById<TextView>(R.id.tv_appoint_time_desc).text =
                    bean.deliveryInfo.appointmentInfo?.appointmentStartDT?.let {
                        bean.deliveryInfo.appointmentInfo?.appointmentEndDT?.let { it1 ->
                            getApointTime(
                                it, it1
                            )
                        }
                    }//预约时间
                contentView.findViewById<TextView>(R.id.tv_tel).text = bean.deliveryInfo.appointmentInfo?.customerTel//手机号
                // The posted runnable reads tv_order_no's text once, trimmed, and binds that value
                // to the copy icon. Later changes to the TextView do not reach the click handler.
                contentView.findViewById<TextView>(R.id.tv_order_no).post{
                    clickView(contentView.findViewById(R.id.imgCopyId),contentView.findViewById<TextView>(R.id.tv_order_no).text.toString().trim())
                }
                mViewBinding.clOrderInfo.addView(contentView)
            } else { /*邮寄送货和平台配送*/
                var contentView = LayoutInflater.from(this).inflate(R.layout.layout_to_be_send, null)
                contentView.findViewById<TextView>(R.id.tv_order_no).text = bean.id.toString()//订单编号

                contentView.findViewById<TextView>(R.id.tv_create_time).text = bean.createAt//下单时间
                gone(contentView.findViewById<TextView>(R.id.tv_pay_type))
                gone(contentView.findViewById<TextView>(R.id.tv_pay_type_tips))
                contentView.findViewById<TextView>(R.id.tv_get_goods_type).text = "邮寄快递"//获取货物方式
                if (bean.deliveryInfo == null || bean.deliveryInfo.expressInfo == null) {
                } else {
                    contentView.findViewById<TextView>(R.id.tv_receiver_name).text = bean.deliveryInfo.expressInfo.receiverName//收货人姓名
                    contentView.findViewById<TextView>(R.id.tv_tel).text = bean.deliveryInfo.expressInfo.receiverTel//收货手机号
                    contentView.findViewById<TextView>(R.id.tv_address).text = bean.deliveryInfo.expressInfo.detailAddress//收货地址
                }
                contentView.findViewById<TextView>(R.id.tv_order_no).post{
                    clickView(contentView.findViewById(R.id.imgCopyId), contentView.findViewById<TextView>(R.id.tv_order_no).text.toString().trim())
                }
                mViewBinding.clOrderInfo.addView(contentView)
            }
        }
    }

    /**
     * Runs only for COMPLETED orders and picks the layout by delivery type, like showCancel. The
     * pickup variant shows the arrival row with completeAt when that value is non-empty, and hides
     * the row otherwise.
     */
    private fun showComplete(bean: MerchantOrderDetailBean) {
        if (bean.status == "COMPLETED") {
            if (bean.deliveryInfo.deliveryType == "SELF_PICKUP") {//自提
                var contentView = LayoutInflater.from(this).inflate(R.layout.layout_to_be_pick_up, null)
                contentView.findViewById<TextView>(R.id.tv_order_no).text = bean.id.toString()//订单编号

                contentView.findViewById<TextView>(R.id.tv_create_time).text = bean.createAt//下单时间

                contentView.findViewById<TextView>(R.id.tv_pay_type).text = if (bean.payType == "WECHAT_PAY"
                ) "微信支付" else "微信支付"//支付方式

                contentView.findViewById<TextView>(R.id.tv_get_goods_type).text = "到店自提"//获取货物方式
                contentView.findViewById<TextView>(R.id.tv_store_name).text = mViewBinding.tvStore.text//自提门店名称
                contentView.findViewById<TextView>(R.id.tv_appoint_time_desc).text =
                    bean.deliveryInfo.appointmentInfo?.appointmentStartDT?.let {
                        bean.deliveryInfo.appointmentInfo?.appointmentEndDT?.let { it1 ->
                            getApointTime(
                                it, it1
                            )
                        }
                    }//预约时间
                contentView.findViewById<TextView>(R.id.tv_tel).text = bean.deliveryInfo.appointmentInfo?.customerTel//手机号

                //完成时间
                if (bean.completeAt == null || bean.completeAt.isEmpty()) {
                    gone(contentView.findViewById<TextView>(R.id.tv_arrive_time))//领取商品时间
                    gone(contentView.findViewById<TextView>(R.id.tv_arrive_desc))//领取商品时间
                } else {
                    visible(contentView.findViewById<TextView>(R.id.tv_arrive_time))//领取商品时间
                    visible(contentView.findViewById<TextView>(R.id.tv_arrive_desc))//领取商品时间
                    contentView.findViewById<TextView>(R.id.tv_arrive_time).text = bean.completeAt
                }
                //支付方式
                if (bean.status == "CENCELED") {
                    gone(contentView.findViewById<TextView>(R.id.tv_pay_type))
                } else {
                    visible(contentView.findViewById<TextView>(R.id.tv_pay_type))
                }

                contentView.findViewById<TextView>(R.id.tv_order_no).post{
                    clickView(contentView.findViewById(R.id.imgCopyId),contentView.findViewById<TextView>(R.id.tv_order_no).text.toString().trim())
                }
                mViewBinding.clOrderInfo.addView(contentView)
            } else { /*邮寄送货和平台配送*/
                var contentView = LayoutInflater.from(this).inflate(R.layout.layout_to_be_send, null)
                contentView.findViewById<TextView>(R.id.tv_order_no).text = bean.id.toString()//订单编号

                contentView.findViewById<TextView>(R.id.tv_create_time).text = bean.createAt//下单时间


                contentView.findViewById<TextView>(R.id.tv_pay_type).text = if (bean.payType == "WECHAT_PAY")
                    "微信支付" else "微信支付"//支付方式

                contentView.findViewById<TextView>(R.id.tv_get_goods_type).text = "邮寄快递"//获取货物方式
                if (bean.deliveryInfo == null || bean.deliveryInfo.expressInfo == null) {
                } else {
                    contentView.findViewById<TextView>(R.id.tv_receiver_name).text = bean.deliveryInfo.expressInfo.receiverName//收货人姓名
                    contentView.findViewById<TextView>(R.id.tv_tel).text = bean.deliveryInfo.expressInfo.receiverTel//收货手机号
                    contentView.findViewById<TextView>(R.id.tv_address).text = bean.deliveryInfo.expressInfo.detailAddress//收货地址
                }
                contentView.findViewById<TextView>(R.id.tv_order_no).post{
                    clickView(contentView.findViewById(R.id.imgCopyId), contentView.findViewById<TextView>(R.id.tv_order_no).text.toString().trim())
                }
                mViewBinding.clOrderInfo.addView(contentView)
            }
        }
    }

    /**
     * The logistics entry is visible only for COMPLETED or TO_BE_CONFIRMED_RECEIVE orders that are
     * not self pickup. The click handler is bound in every case and opens ExpressInfoActivity with
     * mId as the orderId string extra.
     */
    private fun showExpressInfo(bean: MerchantOrderDetailBean) {
        //物流信息
        if (bean.status == OrderData.COMPLETED.name || bean.status == OrderData.TO_BE_CONFIRMED_RECEIVE.name) {
            if (bean.deliveryInfo.deliveryType == "SELF_PICKUP") {//自提
                gone(mViewBinding.tvExpress)
            } else {
                visible(mViewBinding.tvExpress)
            }
        }else{
            gone(mViewBinding.tvExpress)
        }

        mViewBinding.tvExpress.onClick {
            startActivity(
                Intent(this, ExpressInfoActivity::class.java).apply {
                    putExtra(
                        "orderId",
                        "$mId"
                    )
                }
            )
        }
    }

    /**
     * Runs for REFUNDING and REFUNDED orders. It fills the same fields as the completed sections,
     * and the payment text is fixed rather than read from payType.
     */
    private fun showRefund(bean: MerchantOrderDetailBean) {
        if (bean.status == "REFUNDING" || bean.status == "REFUNDED") {
            if (bean.deliveryInfo.deliveryType == "SELF_PICKUP") {//自提
                var contentView = LayoutInflater.from(this).inflate(R.layout.layout_to_be_pick_up, null)
                contentView.findViewById<TextView>(R.id.tv_order_no).text = bean.id.toString()//订单编号

                contentView.findViewById<TextView>(R.id.tv_create_time).text = bean.createAt//下单时间
                contentView.findViewById<TextView>(R.id.tv_pay_type).text = "微信支付"//支付方式
                contentView.findViewById<TextView>(R.id.tv_get_goods_type).text = "到店自提"//获取货物方式
                contentView.findViewById<TextView>(R.id.tv_store_name).text = mViewBinding.tvStore.text//自提门店名称
                contentView.findViewById<TextView>(R.id.tv_appoint_time_desc).text =
                    bean.deliveryInfo.appointmentInfo?.appointmentStartDT?.let {
                        bean.deliveryInfo.appointmentInfo?.appointmentEndDT?.let { it1 ->
                            getApointTime(
                                it, it1
                            )
                        }
                    }//预约时间
                contentView.findViewById<TextView>(R.id.tv_tel).text = bean.deliveryInfo.appointmentInfo?.customerTel//手机号

                contentView.findViewById<TextView>(R.id.tv_order_no).post{
                    clickView(contentView.findViewById(R.id.imgCopyId), contentView.findViewById<TextView>(R.id.tv_order_no).text.toString().trim())
                }

                //完成时间
                if (bean.completeAt == null || bean.completeAt.isEmpty()) {
                    gone(contentView.findViewById<TextView>(R.id.tv_arrive_time))//领取商品时间
                    gone(contentView.findViewById<TextView>(R.id.tv_arrive_desc))//领取商品时间
                } else {
                    visible(contentView.findViewById<TextView>(R.id.tv_arrive_time))//领取商品时间
                    visible(contentView.findViewById<TextView>(R.id.tv_arrive_desc))//领取商品时间
                    contentView.findViewById<TextView>(R.id.tv_arrive_time).text = bean.completeAt
                }
                mViewBinding.clOrderInfo.addView(contentView)
            } else { /*邮寄送货和平台配送*/
                var contentView = LayoutInflater.from(this).inflate(R.layout.layout_to_be_send, null)
                contentView.findViewById<TextView>(R.id.tv_order_no).text = bean.id.toString()//订单编号

                contentView.findViewById<TextView>(R.id.tv_create_time).text = bean.createAt//下单时间
                contentView.findViewById<TextView>(R.id.tv_pay_type).text = "微信支付"//支付方式
                contentView.findViewById<TextView>(R.id.tv_get_goods_type).text = "邮寄快递"//获取货物方式

                if (bean.deliveryInfo == null || bean.deliveryInfo.expressInfo == null) {
                } else {
                    contentView.findViewById<TextView>(R.id.tv_receiver_name).text = bean.deliveryInfo.expressInfo.receiverName//收货人姓名
                    contentView.findViewById<TextView>(R.id.tv_tel).text = bean.deliveryInfo.expressInfo.receiverTel//收货手机号
                    contentView.findViewById<TextView>(R.id.tv_address).text = bean.deliveryInfo.expressInfo.detailAddress//收货地址
                }

                contentView.findViewById<TextView>(R.id.tv_order_no).post{
                    clickView(contentView.findViewById(R.id.imgCopyId), contentView.findViewById<TextView>(R.id.tv_order_no).text.toString().trim())
                }
                mViewBinding.clOrderInfo.addView(contentView)
            }
        }
    }

    /**
     * Runs only for TO_BE_PICKED_UP. It always uses the pickup layout without checking
     * deliveryType, and it hides the arrival-time row because the goods have not yet been
     * collected.
     */
    private fun showToBePickedUp(bean: MerchantOrderDetailBean) {
        if (bean.status == "TO_BE_PICKED_UP") {
            var contentView = LayoutInflater.from(this).inflate(R.layout.layout_to_be_pick_up, null)
            gone(contentView.findViewById<TextView>(R.id.tv_arrive_time))//领取商品时间
            gone(contentView.findViewById<TextView>(R.id.tv_arrive_desc))//领取商品时间
            contentView.findViewById<TextView>(R.id.tv_order_no).text = bean.id.toString()//订单编号

            contentView.findViewById<TextView>(R.id.tv_create_time).text = bean.createAt//下单时间

            contentView.findViewById<TextView>(R.id.tv_pay_type).text = if (bean.payType == "WECHAT_PAY")
                "微信支付" else "微信支付"//支付方式

            contentView.findViewById<TextView>(R.id.tv_get_goods_type).text = "到店自提"//获取货物方式
            contentView.findViewById<TextView>(R.id.tv_store_name).text = mViewBinding.tvStore.text//自提门店名称
            contentView.findViewById<TextView>(R.id.tv_appoint_time_desc).text =
                bean.deliveryInfo.appointmentInfo?.appointmentStartDT?.let {
                    bean.deliveryInfo.appointmentInfo?.appointmentEndDT?.let { it1 ->
                        getApointTime(
                            it, it1
                        )
                    }
                }//预约时间
            contentView.findViewById<TextView>(R.id.tv_tel).text = bean.deliveryInfo.appointmentInfo?.customerTel//手机号

            contentView.findViewById<TextView>(R.id.tv_order_no).post{
                clickView(contentView.findViewById(R.id.imgCopyId), contentView.findViewById<TextView>(R.id.tv_order_no).text.toString().trim())
            }
            mViewBinding.clOrderInfo.addView(contentView)
        }
    }

    /**
     * Runs for TO_BE_SENT and TO_BE_CONFIRMED_RECEIVE, always with the send layout. The receiver
     * fields are filled only when expressInfo is present.
     */
    private fun showToBeSend(bean: MerchantOrderDetailBean) {

        if (bean.status == "TO_BE_SENT" || bean.status == "TO_BE_CONFIRMED_RECEIVE"){
            var contentView = LayoutInflater.from(this).inflate(R.layout.layout_to_be_send, null)
            contentView.findViewById<TextView>(R.id.tv_order_no).text = bean.id.toString()//订单编号

            contentView.findViewById<TextView>(R.id.tv_create_time).text = bean.createAt//下单时间

            contentView.findViewById<TextView>(R.id.tv_pay_type).text = if (bean.payType == "WECHAT_PAY"
            ) "微信支付" else "微信支付"//支付方式

            contentView.findViewById<TextView>(R.id.tv_get_goods_type).text = "邮寄快递"//获取货物方式
            if (bean.deliveryInfo == null || bean.deliveryInfo.expressInfo == null) {
            } else {
                contentView.findViewById<TextView>(R.id.tv_receiver_name).text = bean.deliveryInfo.expressInfo.receiverName//收货人姓名
                contentView.findViewById<TextView>(R.id.tv_tel).text = bean.deliveryInfo.expressInfo.receiverTel//收货手机号
                contentView.findViewById<TextView>(R.id.tv_address).text = bean.deliveryInfo.expressInfo.detailAddress//收货地址
            }
            contentView.findViewById<TextView>(R.id.tv_order_no).post{
                clickView(contentView.findViewById(R.id.imgCopyId), contentView.findViewById<TextView>(R.id.tv_order_no).text.toString().trim())
            }
            mViewBinding.clOrderInfo.addView(contentView)
        }
    }

    /**
     * For UNPAID orders the countdown is started first, then the waiting-for-payment layout that
     * matches the delivery type is added. Only the postal variant binds the copy icon. Its
     * receiver fields use safe calls, so a missing expressInfo leaves them empty.
     */
    private fun showUnPaid(bean: MerchantOrderDetailBean) {
        if (bean.status == "UNPAID") {
            countDown(bean);
            if (bean.deliveryInfo.deliveryType  == "SELF_PICKUP") {
                //区分是自提还是邮寄快递

                var contentView = LayoutInflater.from(this).inflate(R.layout.layout_wait_to_pay_pick_up, null)
                contentView.findViewById<TextView>(R.id.tv_order_no).text = bean.id.toString()//订单编号
                contentView.findViewById<TextView>(R.id.tv_create_time).text = bean.createAt//下单时间
                contentView.findViewById<TextView>(R.id.tv_get_goods_type).text = "到店自提"//获取货物方式
                contentView.findViewById<TextView>(R.id.tv_store_name).text = mViewBinding.tvStore.text//自提门店名称
                contentView.findViewById<TextView>(R.id.tv_appoint_time_desc).text =
                    bean.deliveryInfo.appointmentInfo?.appointmentStartDT?.let {
                        bean.deliveryInfo.appointmentInfo?.appointmentEndDT?.let { it1 ->
                            getApointTime(
                                it, it1
                            )
                        }
                    }//预约时间
                contentView.findViewById<TextView>(R.id.tv_tel).text = bean.deliveryInfo.appointmentInfo?.customerTel//手机号
                mViewBinding.clOrderInfo.addView(contentView)
            } else {
                var contentView = LayoutInflater.from(this).inflate(R.layout.layout_wait_to_pay_post, null)
                contentView.findViewById<TextView>(R.id.tv_order_no).text = bean.id.toString()//订单编号
                contentView.findViewById<TextView>(R.id.tv_create_time).text = bean.createAt//下单时间
                contentView.findViewById<TextView>(R.id.tv_get_goods_type).text = "邮寄快递"//获取货物方式
                contentView.findViewById<TextView>(R.id.tv_receiver_name).text = bean.deliveryInfo.expressInfo?.receiverName//收货人姓名
                contentView.findViewById<TextView>(R.id.tv_tel).text = bean.deliveryInfo.expressInfo?.receiverTel//收货手机号
                contentView.findViewById<TextView>(R.id.tv_address).text = bean.deliveryInfo.expressInfo?.detailAddress//收货地址

                contentView.findViewById<TextView>(R.id.tv_order_no).post{
                    clickView(contentView.findViewById(R.id.imgCopyId), contentView.findViewById<TextView>(R.id.tv_order_no).text.toString().trim())
                }
                mViewBinding.clOrderInfo.addView(contentView)
            }
        }
    }

    /**
     * Supplies the root view to the base class; the binding assigned here is what every later view
     * access goes through.
     */
    override fun getLayoutView(): View {
        mViewBinding = ActivityMerchantOrderDetailBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun getLayoutId(): Int {
        return 0
    }

    /**
     * The detail observer skips null values and calls setStatusTxt before setData, which satisfies
     * the ordering that statusText needs. Refusing a refund posts a RefreshEvent with refresh
     * false, and agreeing posts one with refresh true. Both then show the returned message and
     * close the screen.
     */
    override fun initData() {
        viewModel.merchantOrderDetail.observe(this, Observer {
            if(it == null) return@Observer;
            setStatusTxt(it)
            setData(it)
        })

        viewModel.refuseResult.observe(this, Observer {
            ToastUtil2.showLongToast(it)
            val event = RefreshEvent()
            event.setRefresh(false)
            EventBusHelper.post(event)
            finish()
        })

        viewModel.completeResult.observe(this, Observer {
            ToastUtil2.showLongToast(it)
            val event = RefreshEvent()
            event.setRefresh(true)
            EventBusHelper.post(event)
            finish()
        })
    }

    /**
     * Without a "bean" extra the method returns before any load, so the page stays empty and mId
     * stays 0. Otherwise the order id is stored and the detail request starts, and the result
     * arrives through the observer in initData.
     */
    @SuppressLint("SetTextI18n")
    override fun initView() {
        mBean = intent.getParcelableExtra("bean");
        if(mBean == null){
            return;
        }
        mId = mBean!!.id;
        mBean!!.status?.let { LogUtils.log(it) }
        viewModel.loadMerchantOrderDetail(mBean!!.id)
    }

    /**
     * Shows whatever the base class reports as the error, as a string; a null value shows as the
     * text null.
     */
    override fun showError(o: Any?) {
        ToastUtil2.showLongToast(o.toString())
    }

    override fun showSuccess(o: Any?) {
    }

    /**
     * Cancelling here stops pending ticks and the final reload once the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if(mTimeCount != null){
            mTimeCount!!.cancel();
            mTimeCount = null;
        }
    }

    /**
     * Binds the icon to copy the content value captured when this is called, not the TextView's
     * current text.
     */
    private fun clickView(img: ImageView,content:String){
        img.onClick {
            copy(content)
        }
    }
}
