/*
 * Shows the details of a refund request and lets the user cancel a pending request or enter a
 * return tracking number. initData reads the id from the intent and asks RefundDetailViewModel to
 * load the order. Each OrderBean the view model emits is rendered by initViews, which also sets
 * mId from the bean. The cancel dialog and the tracking-number dialog call back into the view
 * model using mId. showSuccess reloads the detail, so the status and buttons are drawn again, and
 * messages and errors appear as toasts.
 */
package plat.szxingfang.com.module_customer.activities

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.widget.Checkable
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import plat.szxingfang.com.common_base.activity.BaseVmActivity
import plat.szxingfang.com.common_lib.beans.OrderBean
import plat.szxingfang.com.common_lib.ext.gone
import plat.szxingfang.com.common_lib.ext.getLastClickTime
import plat.szxingfang.com.common_lib.ext.setLastClickTime
import plat.szxingfang.com.common_lib.ext.visible
import plat.szxingfang.com.common_lib.util.DeviceUtils
import plat.szxingfang.com.common_lib.util.SpanUtil
import plat.szxingfang.com.common_lib.util.TextUtil
import plat.szxingfang.com.common_lib.util.ToastUtil2
import plat.szxingfang.com.common_lib.views.CustomDialogFragment
import plat.szxingfang.com.module_customer.R
import plat.szxingfang.com.module_customer.adapters.OrderItemAdapter
import plat.szxingfang.com.module_customer.databinding.ActivityRefundDetailBinding
import plat.szxingfang.com.module_customer.viewmodels.RefundDetailViewModel
import plat.szxingfang.com.module_customer.views.InputExpressNumDailog

class RefundDetailActivity : BaseVmActivity<RefundDetailViewModel>() {
    private lateinit var mViewBinding: ActivityRefundDetailBinding
    /**
     * Set first from the "intent_id" extra, then overwritten with bean.id on each render; both
     * dialogs send this value to the view model.
     */
    var mId: String? = null

    @SuppressLint("SetTextI18n")
    private fun initViews(bean: OrderBean) {
        // An empty status leaves the screen unrendered and mId unchanged.
        if (bean.status?.isEmpty() == true) {
            return
        }
        this.mId = bean.id
        mViewBinding.tvCancelRefund.visibility = if (bean.status!! == "PENDING") View.VISIBLE else View.GONE
        // The tracking-number entry shows only when all three hold: the request is pending, a
        // return was requested, and the return was agreed to.
        if (bean.status == "PENDING" && bean.isReturn == true && bean.agreeToReturn == true) {
            visible(mViewBinding.tvInputDetailInfo)
        } else {
            gone(mViewBinding.tvInputDetailInfo)
        }
        bean.refuseReason
        mViewBinding.tvStatus.text = TextUtil.getRefundStatusText(bean.status)
        // A status time is written only for these three end statuses: cancelAt for CANCELED, and
        // handleAt for REFUSED or SUCCEED. Any other status leaves the field as it was.
        if (bean.status == "CANCELED" || bean.status == "REFUSED" || bean.status == "SUCCEED") {
            if (bean.status == "CANCELED") {
                mViewBinding.tvStatusTime.text = bean.cancelAt
            } else {
                mViewBinding.tvStatusTime.text = bean.handleAt
            }
        }
        val sku = bean.items?.firstOrNull()
        // The shop name comes from the first item only, and is blank when there are no items.
        val mShopName = sku?.shop?.name ?: ""
        mViewBinding.tvStoreName.text = mShopName
        mViewBinding.rvOrders.layoutManager = LinearLayoutManager(this)
        val adapter = OrderItemAdapter(bean.items, false)
        mViewBinding.rvOrders.adapter = adapter
        val refundMoney = String.format(getString(R.string.refund_money_format), bean.amount)
        val length = bean.amount.length
        val str = String.format("共%s个商品，合计：¥%s", bean.items?.size ?: 0, bean.amount)
        // The amount is the tail of str, so the range from str.length - length to str.length
        // covers exactly its characters. For example, 3 items and amount "12.50" give a string
        // ending in "¥12.50", and only the last 5 characters are sized to 16.
        val mStr = SpanUtil.sizeText(str, str.length - length, str.length, 16)
        mViewBinding.tvTotalNum.text = mStr
        mViewBinding.tvRealPayMoney.text = String.format("实付款： ¥%s", bean.amount)
        mViewBinding.tvReason.text = bean.reason
        mViewBinding.tvTime.text = bean.createAt
        // When isReturn is null, the reason type keeps its previous text.
        if (bean.isReturn != null) {
            mViewBinding.tvReasonType.text = if (bean.isReturn) "退货退款" else "仅退款"
        }
        mViewBinding.tvRefundCode.text = bean.id
        val des = bean.des
        // An empty description shows the placeholder "无".
        mViewBinding.tvRefundDesc.text = if (des.isEmpty()) "无" else des

        //上传的图片
        if (bean.credPicUrls.isEmpty()) {
            // With no uploaded images, the picture grid is hidden and the proof placeholder is
            // shown in its place.
            gone(mViewBinding.pictures)
            visible(mViewBinding.tvProof)
        } else {
            visible(mViewBinding.pictures)
            gone(mViewBinding.tvProof)
            mViewBinding.pictures.setList(bean.credPicUrls)
        }
    }

    /**
     * 取消退款
     */
    private fun showCancelRefundDialog() {
        val mCancelRefundDailog = CustomDialogFragment.Builder(1)
            .isCancelable(true)
            .setTitle("温馨提示")
            .setContent("确定要撤销申请吗？")
            .setBlankWidth(DeviceUtils.dpToPx(60f))
            .isOutside(true)
            .build()
        mCancelRefundDailog.show((mContext as AppCompatActivity).supportFragmentManager, "showCancelOrderDialog")
        // Only confirm has an effect; it sends the current mId to confirmRefundReceipt.
        mCancelRefundDailog.setClickListenerInterface(object : CustomDialogFragment.ClickListenerInterface {
            override fun doCancel() {}
            override fun doConfirm() {
                viewModel.confirmRefundReceipt(mId)
            }
        })
    }

    /**
     * 填写物流信息
     */
    fun showInputExpressNumDialog(id: Int) {
        val mDialog = InputExpressNumDailog()
        mDialog.show(supportFragmentManager, "inputExpressNumDailog")
        // The dialog closes only after the entered number has been passed to applyRefundAction
        // with the numeric id.
        mDialog.setOnItemClickListener { orderNum ->
            viewModel.applyRefundAction(id, orderNum)
            mDialog.dismiss()
        }
    }

    override fun getLayoutView(): View {
        // mViewBinding is assigned only here, so every other method that touches the binding
        // depends on this running first.
        mViewBinding = ActivityRefundDetailBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun getLayoutId(): Int {
        return 0
    }

    override fun initData() {
        mId = intent.getStringExtra("intent_id")
        viewModel.loadOrderDetail(mId)
        viewModel.order.observe(this) { bean: OrderBean ->
            initViews(bean)
        }
        viewModel.message.observe(this) { info: String? -> ToastUtil2.showLongToast(info) }
    }

    override fun initView() {
        mViewBinding.tvCancelRefund.setOnClickListener { showCancelRefundDialog() }

        // Ignore repeated clicks within 800 ms
        mViewBinding.tvInputDetailInfo.setOnClickListener { view ->
            val nowTime = System.currentTimeMillis()
            // With a last click at 1000 ms, a click at 1500 ms (500 ms later) is ignored and a
            // click at 1900 ms goes through. A Checkable view always passes.
            if (nowTime - view.getLastClickTime() > 800L || view is Checkable) {
                view.setLastClickTime(nowTime)
                if (mId != null && mId != null) {
                    // String.toInt throws NumberFormatException if mId is not a decimal integer.
                    showInputExpressNumDialog(mId!!.toInt())
                } else {
                    ToastUtil2.showLongToast("获取订单信息失败，请稍后重试")
                }
            }
        }
    }

    override fun showError(obj: Any?) {
        val error = obj as String
        // Only a non-empty message is shown as a toast.
        if (!TextUtils.isEmpty(error)) {
            ToastUtil2.showLongToast(error)
        }
    }

    override fun showSuccess(obj: Any?) {
        // Reloading with the current mId makes the order observer call initViews again with the
        // updated status.
        viewModel.loadOrderDetail(mId)
    }
}
