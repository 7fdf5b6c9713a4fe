/*
 * Shows one preorder and, while it is unpaid, lets the customer pay through WeChat or cancel it.
 * initData reads the id, asks the view model to load the order and observes its LiveData. Each
 * loaded bean goes to initViews, which stores the id and order number that the pay and cancel
 * buttons use, and starts an auto-cancel countdown for unpaid orders. A pay click leads to
 * wechatPayInfo and a WeChat request, and a successful WxPayEvent on EventBus triggers a delayed
 * reload. The timer's finish also reloads, so the server's new state replaces the countdown.
 */
package plat.szxingfang.com.module_customer.activities

import android.annotation.SuppressLint
import android.app.Activity
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import event.AppointStateChangeEvent
import event.BaseView
import event.EventBusHelper
import event.WxPayEvent
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import plat.szxingfang.com.common_base.activity.BaseVmActivity
import plat.szxingfang.com.common_lib.beans.PreorderBean
import plat.szxingfang.com.common_lib.beans.WechatPayBean
import plat.szxingfang.com.common_lib.util.DateUtil
import plat.szxingfang.com.common_lib.util.DeviceUtils
import plat.szxingfang.com.common_lib.util.TextUtil
import plat.szxingfang.com.common_lib.util.ToastUtil2
import plat.szxingfang.com.common_lib.util.WeChatHelper
import plat.szxingfang.com.common_lib.views.CustomDialogFragment
import plat.szxingfang.com.module_customer.R
import plat.szxingfang.com.module_customer.databinding.ActivityPreorderDetailBinding
import plat.szxingfang.com.module_customer.viewmodels.PreorderDetailViewModel

class PreorderDetailActivity : BaseVmActivity<PreorderDetailViewModel>(), BaseView {

    private lateinit var mViewBinding: ActivityPreorderDetailBinding

    //订单ID
    private var mPreorderId: String? = null
    /**
     * Filled from each loaded bean; the pay button does nothing while it is null or empty.
     */
    private var mOrderNo: String? = null
    /**
     * Set once a countdown has run on this screen and never cleared. A later load in cancelled
     * state (-1) then posts AppointStateChangeEvent; an order that was already cancelled when
     * opened posts nothing.
     */
    private var mIsCountDown: Boolean = false

    /**
     * At most one countdown is live: initViews cancels the old one before replacing it, and
     * onDestroy cancels it.
     */
    private var mTimeCount: TimeCount? = null
    public override fun getLayoutView(): View {
        // mViewBinding is lateinit, so touching it before this inflation throws.
        mViewBinding = ActivityPreorderDetailBinding.inflate(layoutInflater)
        return mViewBinding.getRoot()
    }

    override fun getLayoutId(): Int {
        return 0
    }

    override fun initData() {
        // The id comes from the "intent_id" extra and may be null; it is passed to the view model
        // unchanged.
        this.mPreorderId = getIntent().getStringExtra("intent_id")
        viewModel.loadPreorderDetail(this.mPreorderId)
        // After payment the detail is reloaded, and other screens hear about it through
        // AppointStateChangeEvent.
        viewModel.paySuccess.observe(this, Observer {
            viewModel.loadPreorderDetail(mPreorderId)
            EventBusHelper.post(AppointStateChangeEvent())
        })
        // The bean is force-unwrapped, so a null value posted here throws.
        viewModel.preorderDetail.observe(this, Observer { bean: PreorderBean? ->
            this.initViews(
                bean!!
            )
        })
        // Each posted pay info sends a new WeChat payment request from this activity.
        viewModel.wechatPayInfo.observe(this, Observer { info: WechatPayBean? ->
            val weChatHelper = WeChatHelper(mContext as Activity)
            weChatHelper.sendPayRequest(info)
        })
    }

    override fun initView() {
        mViewBinding.ivBack.setOnClickListener(View.OnClickListener { view: View? -> finish() })
        // Clicks before the first load are ignored because mOrderNo is still empty.
        mViewBinding.tvPay.setOnClickListener(View.OnClickListener { view: View? ->
            if (TextUtils.isEmpty(mOrderNo)) {
                return@OnClickListener
            }
            viewModel.requestWechatPay(mOrderNo)
        })
        mViewBinding.tvCancel.setOnClickListener(View.OnClickListener { view: View? ->
            if (TextUtils.isEmpty(mPreorderId)) {
                return@OnClickListener
            }
            showCancelOrderDialog()
        })
        // Paired with the unregister in onDestroy; the WxPayEvent subscriber below only receives
        // events between the two.
        EventBusHelper.register(this)
    }

    override fun onDestroy() {
        // Cancelling before super.onDestroy stops further ticks from writing to the views.
        if (mTimeCount != null) {
            mTimeCount!!.cancel()
            mTimeCount = null
        }
        super.onDestroy()
        EventBusHelper.unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWXPayCallbackDataEvent(eventData: WxPayEvent?) {
        // Failed or null events are ignored; the delayed reload is skipped if the activity is
        // finishing by then.
        if (eventData != null && eventData.isSuccess) {
            //延迟2000毫秒后刷新预约单详情
            viewModel.showLoadingDialog()
            Handler(Looper.getMainLooper()).postDelayed(Runnable {
                if (mContext != null) {
                    if (!(mContext as Activity).isFinishing) {
                        viewModel.loadPreorderDetail(mPreorderId)
                    }
                }
            }, 2000)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initViews(bean: PreorderBean) {
        this.mPreorderId = bean.getId()
        this.mOrderNo = bean.getOrderNo()
        var showPayTime = false
        if (bean.getState() == 0 || bean.getState() == -1) {
            mViewBinding.layoutPayInfo.setVisibility(View.GONE)
            // A cancelled order stops any running countdown and says whether the customer
            // cancelled or it timed out.
            if (bean.getState() == -1) {
                if (mTimeCount != null) {
                    mTimeCount!!.cancel()
                    mTimeCount = null
                }
                mViewBinding.tvStateHint.setText(if (bean.isManualCancel()) "客户手动取消" else "超时自动取消")
                if (mIsCountDown) {
                    EventBusHelper.post(AppointStateChangeEvent())
                }
            } else if (bean.getAutoCancelTime() != null) {
                // autoCancelTime is read as seconds. For example, 600 becomes a timer of (600 + 3)
                // * 1000 = 603000 ms that ticks every 1000 ms, so it ends 3 s after the stated
                // time.
                val ms = bean.getAutoCancelTime().toLong()
                mIsCountDown = true
                if (this.mTimeCount != null) {
                    this.mTimeCount!!.cancel()
                }
                this.mTimeCount = TimeCount(this@PreorderDetailActivity, (ms + 3) * 1000, 1000)
                this.mTimeCount!!.start()
            }
        } else {
            mViewBinding.layoutPayInfo.setVisibility(View.VISIBLE)
            showPayTime = true
        }
        mViewBinding.tvState.setText(TextUtil.getPayStatusText(bean.getState()))
        // The title for state 0 is a fixed phrase, while tvState always uses the shared status
        // text.
        mViewBinding.tvStateTitle.setText(if (bean.getState() == 0) "等待付款" else TextUtil.getPayStatusText(bean.getState()))
        mViewBinding.tvDescription.setText(bean.getDescription())
        mViewBinding.tvUnitPrice.setText("￥" + bean.getUnitPrice())
        mViewBinding.tvCount.setText("X " + bean.getCount())
        mViewBinding.tvTotalPrice.setText(
            String.format(
                this.getString(R.string.total_price_detail_format),
                bean.getCount(),
                bean.getPayMoney()
            )
        )
        mViewBinding.tvRealPrice.setText(
            String.format(this.getString(R.string.real_price_format), if (showPayTime) "实" else "需", bean.getPayMoney())
        )
        mViewBinding.layoutCompanyInfo.setVisibility(View.VISIBLE)
        mViewBinding.tvCompanyName.setText(bean.getCompanyName())
        mViewBinding.tvContact.setText(bean.getContact())
        mViewBinding.tvPhone.setText(bean.getPhone())
        mViewBinding.layoutOrderInfo.setVisibility(View.VISIBLE)
        mViewBinding.tvOrderNo.setText(bean.getOrderNo())
        mViewBinding.tvPayTimeLabel.setVisibility(if (showPayTime) View.VISIBLE else View.GONE)
        mViewBinding.tvPayTime.setVisibility(if (showPayTime) View.VISIBLE else View.GONE)
        mViewBinding.tvPayTime.setText(bean.getPayAt())
        mViewBinding.tvCreatedAt.setText(bean.getCreatedAt())
        // This repeats the earlier layoutPayInfo visibility with the same result, since
        // showPayTime is true only in the paid branch.
        mViewBinding.layoutPayInfo.setVisibility(if (showPayTime) View.VISIBLE else View.GONE)
        mViewBinding.tvPayMethod.setText("微信支付")
        mViewBinding.tvStartTime.setText(bean.getStartDT())
        mViewBinding.tvEndTime.setText(bean.getEndDT())
        // The pay and cancel bar is shown only for unpaid orders.
        mViewBinding.layoutBottom.setVisibility(if (bean.getState() == 0) View.VISIBLE else View.GONE)
    }

    override fun showSuccess(obj: Any?) {
    }

    override fun showError(`object`: Any?) {
        // Expects a String; an empty message gives no toast.
        val msg = `object` as String
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil2.showLongToast(msg)
        }
    }

    /**
     * Each callback first checks the activity through the weak reference and cancels the timer if
     * the activity is gone or finishing.
     */
    inner class TimeCount(
        activity: PreorderDetailActivity, millisInFuture: Long,
        countDownInterval: Long
    ) : CountDownTimer(
        millisInFuture, countDownInterval
    ) {
        private val weakReference: WeakReference<PreorderDetailActivity>
        override fun onFinish() {
            val activity = weakReference.get()
            if (activity != null && !activity.isFinishing()) {
                Log.i("mhl", "onFinish ++++++++++ ")
                // Reloading at the end lets the server report the auto-cancelled state, which
                // initViews then shows in place of the countdown.
                viewModel.loadPreorderDetail(mPreorderId)
            } else {
                this.cancel()
            }
        }

        override fun onTick(millisUntilFinished: Long) {
            val activity = weakReference.get()
            if (activity != null && !activity.isFinishing()) {
                Log.i("mhl", "millisUntilFinished = $millisUntilFinished")
                // Whole seconds, e.g. 603000 ms left → 603.
                val seconds = millisUntilFinished / 1000
                // The hint shows the remaining whole seconds formatted by DateUtil.formatDuration
                // inside preorder_time_format.
                mViewBinding.tvStateHint.setText(
                    String.format(
                        activity.getString(R.string.preorder_time_format),
                        DateUtil.formatDuration(seconds)
                    )
                )
            } else {
                this.cancel()
            }
        }

        init {
            weakReference = WeakReference<PreorderDetailActivity>(activity)
        }
    }


    private fun showCancelOrderDialog() {
        // The dialog asks for confirmation. Only doConfirm acts, by cancelling the preorder with
        // the current mPreorderId, while doCancel does nothing.
        val dialogFragment = CustomDialogFragment.Builder(1)
            .isCancelable(true)
            .setTitle("温馨提示")
            .setContent("确定要取消订单吗？")
            .setBlankWidth(DeviceUtils.dpToPx(60f))
            .isOutside(true)
            .build()
        dialogFragment.show(
            (mContext as AppCompatActivity).getSupportFragmentManager(),
            "showCancelOrderDialog"
        )
        dialogFragment.setClickListenerInterface(object : CustomDialogFragment.ClickListenerInterface {
            public override fun doConfirm() {
                viewModel.cancelPreorder(mPreorderId)
            }

            public override fun doCancel() {
            }
        })
    }
}
