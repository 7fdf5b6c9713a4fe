/*
 * Shows one order's details, loaded through OrderDetailViewModel by the id passed in the intent,
 * and handles the actions a customer can take on it. initData starts the load and observes the
 * view model's LiveData; each orderDetail emission goes through initViews, which stores the id,
 * status and product id in fields that the click listeners from initView read later. The status
 * decides which panels and buttons appear: a to-be-picked-up order gets a QR code built off the
 * main thread by CreateQrTasks, and an unpaid order starts a TimeCount countdown that reloads the
 * order when it ends. The order is also reloaded after a cancel, after an evaluation result and
 * after a successful WeChat payment event arrives through EventBus; onDestroy stops the timer and
 * task and unregisters from EventBus.
 */
package plat.szxingfang.com.module_customer.activities

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.AsyncTask
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import event.AppointStateChangeEvent
import event.BaseView
import event.EventBusHelper
import event.WxPayEvent
import log.LogUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import plat.szxingfang.com.common_base.activity.BaseVmActivity
import plat.szxingfang.com.common_lib.beans.OrderBean
import plat.szxingfang.com.common_lib.beans.OrderData
import plat.szxingfang.com.common_lib.ext.visible
import plat.szxingfang.com.common_lib.ext.gone
import plat.szxingfang.com.common_lib.ext.invisible
import plat.szxingfang.com.common_lib.util.DateUtil
import plat.szxingfang.com.common_lib.util.DeviceUtils
import plat.szxingfang.com.common_lib.util.TextUtil
import plat.szxingfang.com.common_lib.util.ToastUtil2
import plat.szxingfang.com.common_lib.util.WeChatHelper
import plat.szxingfang.com.common_lib.views.CustomDialogFragment
import plat.szxingfang.com.module_customer.R
import plat.szxingfang.com.module_customer.adapters.OrderItemAdapter
import plat.szxingfang.com.module_customer.adapters.OrderRefundAdapter
import plat.szxingfang.com.module_customer.databinding.ActivityOrderDetailBinding
import plat.szxingfang.com.module_customer.viewmodels.OrderDetailViewModel
import plat.szxingfang.com.common_lib.util.QrCodeUtils
import java.lang.ref.WeakReference

/**
 * BaseView contributes showSuccess and showError, implemented near the end of the class.
 */
class OrderDetailActivity : BaseVmActivity<OrderDetailViewModel>(), BaseView {
    private lateinit var mViewBinding: ActivityOrderDetailBinding
    /**
     * Non-null only while an unpaid order is counting down. It is replaced on each reload of an
     * unpaid order and cancelled when the order turns CANCELED or the activity is destroyed.
     */
    private var mTimeCount: TimeCount? = null
    /**
     * Starts as the "intent_id" extra and is then overwritten by the loaded order's id. Reload,
     * cancel, pay and refund requests all use this value.
     */
    private var mOrderId: String? = null
    /**
     * Status string of the last loaded order. The tvGotoPay listener reads it to choose between
     * paying and buying again.
     */
    private var mStatus: String? = null
    /**
     * spuId of the order's first item, passed as "intent_id" to GoodsDetailActivity.
     */
    private var mShopId: String? = null
    /**
     * Set once an unpaid countdown starts, so a later load that shows CANCELED also posts
     * AppointStateChangeEvent.
     */
    private var mIsCountDown = false

    /**
     * Holds the latest QR task so onDestroy can cancel it.
     */
    private var mTask: CreateQrTasks? = null

    /**
     * Builds the QR bitmap on a background thread from the text given to setResult, then shows it
     * in checkOffCodeImage. It is an inner class so that it can reach mViewBinding.
     */
    inner class CreateQrTasks : AsyncTask<Void?, Void?, Bitmap?>() {
        private var mResult: String? = null
        /**
         * With no text set this returns null, and onPostExecute reports that as a failure toast.
         * The requested size is half the screen width run through pxToDp; for example, a 1080 px
         * wide screen passes 540f.
         */
        override fun doInBackground(vararg params: Void?): Bitmap? {
            return if (mResult != null) {
                QrCodeUtils.createQrCode(
                    mResult,
                    DeviceUtils.pxToDp(DeviceUtils.getScreenWidth() / 2f)
                )
            } else null
        }

        /**
         * Runs on the main thread, so it can write to the view directly.
         */
        override fun onPostExecute(bitmap: Bitmap?) {
            if (bitmap != null) {
                mViewBinding.checkOffCodeImage.setImageBitmap(bitmap)
            } else {
                ToastUtil2.showLongToast("生成中文二维码失败")
            }
        }

        fun setResult(result: String) {
            mResult = result
        }
    }

    /**
     * A fresh task is made on every call because an AsyncTask can execute only once. The encoded
     * payload is a JSON object holding the order id and the pickup verify code.
     */
    private fun createQr(id: String, verifyCode: String) {
        mTask = CreateQrTasks()
        val obj = JSONObject()
        obj.put("orderId", id)
        obj.put("pickupVerifyCode", verifyCode)
        LogUtils.log(obj.toString())
        // setResult must come before execute, since doInBackground reads mResult.
        mTask!!.setResult(obj.toString())
        mTask!!.execute()
    }

    /**
     * No resource id is given here; the view comes from the binding inflated in getLayoutView.
     */
    override fun getLayoutId(): Int {
        return 0
    }

    override fun getLayoutView(): View {
        // Every other member reads the lateinit mViewBinding, so it has to be assigned here before
        // any of them run.
        mViewBinding = ActivityOrderDetailBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun initData() {
        // The id may be null; it is passed to the load unchecked.
        mOrderId = intent.getStringExtra("intent_id")

        viewModel.loadOrderDetail(mOrderId)

        // After a successful cancel, the order is reloaded so the screen shows its new status, and
        // other listeners are told that the state changed.
        viewModel.cancelSuccess.observe(this) {
            viewModel.loadOrderDetail(mOrderId)
            EventBusHelper.post(AppointStateChangeEvent())
        }

        viewModel.orderDetail.observe(this) {
            initViews(it)
        }
        // The pay info requested by the tvGotoPay listener is handed to WeChatHelper. A successful
        // WxPayEvent, handled at the bottom of the class, then triggers a reload.
        viewModel.wechatPayInfo.observe(this) { it ->
            WeChatHelper(mContext as Activity).sendPayRequest(it)
        }
    }

    override fun initView() {
        // The same button pays for an UNPAID order and otherwise opens the product page; initViews
        // sets its label to match.
        mViewBinding.tvGotoPay.setOnClickListener(View.OnClickListener {
            if (TextUtils.isEmpty(mOrderId)) {
                return@OnClickListener
            }
            // mStatus is null until the first load arrives. A click before then takes the product
            // branch and, since mShopId is also still null, shows the toast.
            if (!TextUtils.isEmpty(mStatus) && mStatus.equals("UNPAID", ignoreCase = true)) {
                viewModel.requestWechatPay(mOrderId)
            } else {
                if (!TextUtils.isEmpty(mShopId)) {
                    val intent =
                        Intent(this@OrderDetailActivity, GoodsDetailActivity::class.java)
                    intent.putExtra("intent_id", mShopId)
                    startActivity(intent)
                } else {
                    ToastUtil2.showLongToast("未获取到对应的商品")
                }
            }
        })
        mViewBinding.tvCancelOrder.setOnClickListener(View.OnClickListener {
            if (TextUtils.isEmpty(mOrderId)) {
                return@OnClickListener
            }
            showCancelOrderDialog()
        })
        // Opens RefundApplyActivity for the current order id.
        mViewBinding.tvRefund.setOnClickListener(View.OnClickListener {
            val intent =
                Intent(this, RefundApplyActivity::class.java)
            intent.putExtra("intent_id", mOrderId)
            startActivity(intent)
        })
        // Paired with the unregister call in onDestroy.
        EventBusHelper.register(this)
    }

    /**
     * Only the confirm button sends cancelOrder; the cancelSuccess observer then reloads the
     * order.
     */
    private fun showCancelOrderDialog() {
        val dialog = CustomDialogFragment.Builder(1)
            .isCancelable(true)
            .setTitle("温馨提示")
            .setContent("确定要取消订单吗？")
            .setBlankWidth(DeviceUtils.dpToPx(60f))
            .isOutside(true).build()
        dialog.show(
            (mContext as AppCompatActivity).supportFragmentManager,
            "showCancelOrderDialog"
        )
        dialog.setClickListenerInterface(object : CustomDialogFragment.ClickListenerInterface {
            override fun doConfirm() {
                viewModel.cancelOrder(mOrderId)
            }

            override fun doCancel() {}
        })
    }

    @SuppressLint("SetTextI18n")
    private fun initViews(it: OrderBean) {
        mOrderId = it.id
        mStatus = it.status
        val pickupVerifyCode: String?
        if (mStatus == OrderData.TO_BE_PICKED_UP.name) {
            pickupVerifyCode = it.deliveryInfo.appointment.pickupVerifyCode
            if (pickupVerifyCode != null) {
                createQr(it.id, pickupVerifyCode)
            }
            mViewBinding.checkOffCodeLayout.visible()
            mViewBinding.tvCode.visible()
            mViewBinding.tvCheckOffTips.visible()
        } else if (mStatus == OrderData.COMPLETED.name) {
            // A completed self-pickup order shows a fixed check-off drawable instead of a
            // generated code. tvCode is gone, and the tips are invisible so they still take up
            // space.
            if (it.deliveryInfo.deliveryType == "SELF_PICKUP") {
                mViewBinding.checkOffCodeLayout.visible()
                mViewBinding.tvCode.gone()
                mViewBinding.tvCheckOffTips.invisible()
                mViewBinding.checkOffCodeImage.setBackgroundDrawable(
                    resources.getDrawable(R.mipmap.icon_qr_check_off)
                )
            } else {
                mViewBinding.checkOffCodeLayout.gone()
            }
        } else {
            mViewBinding.checkOffCodeLayout.gone()
        }
        var payType = ""
        val payFlag: Int
        // UNPAID and CANCELED count as not yet paid. payType becomes the prefix fed to
        // real_price_format, and payFlag 0 later hides the payment-method rows.
        if (!TextUtils.isEmpty(mStatus) && (mStatus.equals(
                "UNPAID",
                ignoreCase = true
            ) || mStatus.equals("CANCELED", ignoreCase = true))
        ) {
            payType = "需"
            payFlag = 0
            if (mStatus.equals("CANCELED", ignoreCase = true)) {
                if (mTimeCount != null) {
                    mTimeCount!!.cancel()
                    mTimeCount = null
                }
                // The cancel reason takes the place of the countdown text.
                mViewBinding.tvStatusDesc.text = it.cancelReason
                if (mIsCountDown) {
                    EventBusHelper.post(AppointStateChangeEvent())
                }
            } else {
                // autoCancelSecs is the number of seconds left. For example, 300 gives a timer of
                // (300+3)*1000 = 303000 ms that ticks every 1000 ms. Any old timer is cancelled
                // first so that two timers never write tvStatusDesc at once.
                val times = it.autoCancelSecs
                if (times != null) {
                    val time = times!!.toLong()
                    mIsCountDown = true
                    if (mTimeCount != null) {
                        mTimeCount!!.cancel()
                    }
                    mTimeCount = TimeCount(this, (time + 3) * 1000, 1000.toLong())
                    mTimeCount!!.start()
                }
            }
        } else {
            payType = "实"
            payFlag = 1
        }
        // The refund button is hidden for these five statuses.
        if (mStatus.equals(
                "UNPAID",
                ignoreCase = true
            ) || mStatus.equals("CANCELED", ignoreCase = true) || mStatus.equals(
                "REFUNDING",
                ignoreCase = true
            ) || mStatus.equals("REFUNDED", ignoreCase = true)
            || mStatus.equals("TO_BE_CONFIRMED_RECEIVE", ignoreCase = true)
        ) {
            mViewBinding.tvRefund.visibility = View.GONE
        } else {
            mViewBinding.tvRefund.visibility = View.VISIBLE
        }
        // The refund button is also hidden when the actual total is exactly "0", "0.0" or "0.00".
        if (mViewBinding.tvRefund.visibility == View.VISIBLE && !TextUtils.isEmpty(it.actualTotalPrice) &&
            (it.actualTotalPrice == "0" || it.actualTotalPrice == "0.0" || it.actualTotalPrice == "0.00")
        ) {
            mViewBinding.tvRefund.visibility = View.GONE
        }
        // Only the first item supplies the product id and the shop.
        val item = it.items?.get(0)
        mShopId = item?.spuId
        val shop = item?.shop
        mViewBinding.tvStore.text = shop?.name
        if (it.deliveryInfo != null) {
            val type: String? = it.deliveryInfo?.deliveryType
            // For self-pickup, the four label/value rows show the store, the appointment time and
            // the phone. For other delivery types the same rows are reused for receiver name,
            // phone and address.
            if (type.equals("SELF_PICKUP", ignoreCase = true)) {
                val appointment = it.deliveryInfo.appointment
                mViewBinding.tvGetGoodsType.text = getString(R.string.get_goods1)
                mViewBinding.tvStoreNameDesc.text = getString(R.string.store_name_hint)
                mViewBinding.tvAppointTimeDesc.text = getString(R.string.appoint_time_hint)
                mViewBinding.tvTelDesc.text = getString(R.string.tel_hint)
                mViewBinding.tvStoreName.text = shop?.name
                val startTime: String? = appointment?.getStartTime()
                val endTime: String? = appointment?.getEndTime()
                var date = ""
                var result: String? = null
                // If both times are longer than 16 characters and share their first 10 characters,
                // the text is the first 16 characters of start, a dash, then characters 11 to 15
                // of end. If those first 10 characters differ, result is "" and the field ends up
                // empty. If either time is 16 characters or shorter, result stays null and the two
                // raw strings are joined by two spaces.
                if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                    if (startTime!!.length > 16 && endTime!!.length > 16) {
                        val start = startTime.substring(0, 10)
                        val end = endTime!!.substring(0, 10)
                        result = if (start == end) {
                            startTime.substring(0, 16) + "-" + endTime.substring(11, 16)
                        } else {
                            ""
                        }
                    }
                    date = result ?: (startTime + "  " + endTime)
                }
                mViewBinding.tvAppointTime.text = date
                mViewBinding.tvTel.text = appointment?.customerTel ?: ""
            } else {
                mViewBinding.tvGetGoodsType.text = getString(R.string.mail_hint)
                mViewBinding.tvStoreNameDesc.text = getString(R.string.mail_man)
                mViewBinding.tvAppointTimeDesc.text = getString(R.string.tel_hint)
                mViewBinding.tvTelDesc.text = getString(R.string.goods_address)
                val express = it.deliveryInfo.express
                mViewBinding.tvStoreName.text = express?.receiverName ?: ""
                mViewBinding.tvAppointTime.text = express?.receiverTel ?: ""
                mViewBinding.tvTel.text = express?.detailAddress ?: ""
            }
        }
        // REFUNDING is left blank here; the refund block below fills it in.
        mViewBinding.tvStatus.text =
            if (it.status == "REFUNDING") "" else TextUtil.getPaymentStatusText(it.status)
        mViewBinding.ordersList.layoutManager = LinearLayoutManager(this@OrderDetailActivity)
        // The adapter is told whether the order is COMPLETED.
        val adapter =
            OrderItemAdapter(it.items, it.status.equals("COMPLETED", ignoreCase = true))
        mViewBinding.ordersList.adapter = adapter
        // Item count plus the formatted actual total; the next text uses the same price with the
        // payType prefix.
        var text = String.format(
            getString(R.string.total_price_detail_format),
            it.items?.size ?: 0,
            TextUtil.formatDecimal(it.actualTotalPrice)
        )
        mViewBinding.tvTotalPrice.text = text
        text = String.format(
            getString(R.string.real_price_format),
            payType, TextUtil.formatDecimal(it.actualTotalPrice)
        )
        mViewBinding.tvRealPrice.text = text
        mViewBinding.tvOrderNo.text = it.id
        mViewBinding.tvCreateTime.text = it.createAt
        // The payment-method rows are visible only when payFlag is 1, that is, for statuses other
        // than UNPAID and CANCELED.
        mViewBinding.tvPayTypeDesc.visibility = if (payFlag != 0) View.VISIBLE else View.GONE
        mViewBinding.tvPayType.visibility = if (payFlag != 0) View.VISIBLE else View.GONE
        mViewBinding.tvPayType.text = "微信支付"
        // An evaluate tap sends the order id as an Int, the store name and the tapped item.
        // Request code 1 matches the check in onActivityResult.
        adapter.addChildClickViewIds(R.id.tvEvaluate)
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val intent = Intent(this@OrderDetailActivity, EvaluateActivity::class.java)
            intent.putExtra("id", it.id.toInt())
            intent.putExtra("store", shop?.name)
            intent.putExtra("item", it.items[position] as Parcelable)
            startActivityForResult(intent, 1)
        }
        // The first refund's status chooses the label for a REFUNDING order; any unrecognised
        // status gets the same label as REFUNDING.
        val refunds = it.refunds
        if (refunds != null && refunds.isNotEmpty()) {
            mViewBinding.refundInfoList.visibility = View.VISIBLE
            val refundStatus = refunds[0].status
            if (mStatus == "REFUNDING") {
                val status = if (refundStatus.equals(
                        "PENDING",
                        ignoreCase = true
                    )
                ) {
                    "退款待处理"
                } else if (refundStatus.equals("REFUNDING", ignoreCase = true)) {
                    "退款处理中"
                } else if (refundStatus.equals("FAILED", ignoreCase = true)) {
                    "退款失败"
                } else {
                    "退款处理中"
                }
                mViewBinding.tvStatus.text = status
            }
            // With more than one refund, an OrderBean of item type 1 is inserted at index 1 of the
            // refund list itself, so the adapter shows that row right after the first refund.
            if (refunds.size > 1) {
                val viewBean = OrderBean()
                viewBean.setItemType(1)
                refunds.add(1, viewBean)
            }
            val refundAdapter = OrderRefundAdapter(refunds)
            val manager = LinearLayoutManager(this@OrderDetailActivity)
            manager.orientation = LinearLayoutManager.VERTICAL
            mViewBinding.refundInfoList.layoutManager = manager
            mViewBinding.refundInfoList.adapter = refundAdapter
            // The scroll is posted so it runs after the list has laid out its expanded rows.
            refundAdapter.setOnMoreClickListener { view: View?, status: String? ->
                mViewBinding.scrollPay.post {
                    mViewBinding.scrollPay.fullScroll(
                        View.FOCUS_DOWN
                    )
                }
            }
        } else {
            mViewBinding.refundInfoList.visibility = View.GONE
            if (mStatus == "REFUNDING") {
                mViewBinding.tvStatus.text = "退款处理中"
            }
        }
        // UNPAID shows the cancel button and a pay label; every other status hides cancel and
        // labels the button for buying again.
        if (mStatus.equals("UNPAID", ignoreCase = true)) {
            mViewBinding.tvCancelOrder.visible()
            mViewBinding.tvGotoPay.text = "付款"
        } else {
            mViewBinding.tvCancelOrder.gone()
            mViewBinding.tvGotoPay.text = "再次购买"
        }
        if (mStatus.equals(
                "CANCELED",
                ignoreCase = true
            ) || mStatus.equals("REFUNDING", ignoreCase = true)
        ) {
            mViewBinding.tvGotoPay.gone()
        } else {
            mViewBinding.tvGotoPay.visible()
        }
        // The whole bottom bar is hidden once all three of its buttons are gone.
        if (mViewBinding.tvCancelOrder.visibility == View.GONE && mViewBinding.tvRefund.visibility == View.GONE &&
            mViewBinding.tvGotoPay.visibility == View.GONE
        ) {
            mViewBinding.llGotoPay.gone()
        }
    }

    override fun showSuccess(successMsg: Any?) {}
    /**
     * Non-empty messages are shown as a long toast.
     */
    override fun showError(errorMsg: Any?) {
        val msg = errorMsg as String
        if (!TextUtils.isEmpty(msg)) ToastUtil2.showLongToast(msg)
    }

    /**
     * Request 1 with result code 2 comes back from the evaluation screen and triggers a reload.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1 && resultCode == 2) {
            viewModel.loadOrderDetail(mOrderId)
        }
    }

    /**
     * The timer and task are stopped before super so neither callback writes to views afterwards.
     * cancel(false) lets a running doInBackground finish, but onPostExecute is then not called.
     */
    override fun onDestroy() {
        if (mTimeCount != null) {
            mTimeCount!!.cancel()
            mTimeCount = null
        }
        if (mTask != null) {
            mTask!!.cancel(false)
            mTask = null
        }
        super.onDestroy()
        EventBusHelper.unregister(this)
    }

    /**
     * Holds the activity through a WeakReference and cancels itself once the activity is gone or
     * finishing.
     */
    inner class TimeCount(activity: OrderDetailActivity, millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {
        private val weakReference: WeakReference<OrderDetailActivity> = WeakReference(activity)
        /**
         * When the countdown ends, the order is reloaded so that its updated status is shown.
         */
        override fun onFinish() { //计时完毕时触发
            val activity = weakReference.get()
            if (activity != null && !activity.isFinishing) {
                viewModel.loadOrderDetail(mOrderId)
            } else {
                cancel()
            }
        }

        /**
         * Shows the remaining whole seconds; for example, 125400 ms passes 125 to
         * DateUtil.formatDuration.
         */
        override fun onTick(millisUntilFinished: Long) { //计时过程显示
            val activity = weakReference.get()
            if (activity != null && !activity.isFinishing) {
                Log.i("OrderDetail", "millisUntilFinished = $millisUntilFinished")
                val durance = DateUtil.formatDuration(millisUntilFinished / 1000)
                mViewBinding.tvStatusDesc.text =
                    String.format(activity.getString(R.string.preorder_time_format), durance)
            } else {
                cancel()
            }
        }
    }

    /**
     * Failed or null events are ignored. On success a loading dialog is shown, and the order is
     * reloaded 2000 ms later, provided the activity is not finishing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWXPayCallbackDataEvent(event: WxPayEvent?) {
        if (event != null && event.success) {
            viewModel.showLoadingDialog()
            Handler(Looper.getMainLooper()).postDelayed({
                if (mContext != null && !(mContext as Activity).isFinishing) {
                    viewModel.loadOrderDetail(mOrderId)
                }
            }, 2000)
        }
    }
}
