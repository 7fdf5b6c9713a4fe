/*
 * Shows one refund request to the merchant and lets them approve or reject it. initView reads the
 * refund id from the launching intent and wires the two buttons to the view model. initData asks
 * the view model for the detail and observes three LiveData streams. When the detail arrives,
 * setData fills the header, the goods list and the customer fields, then showRefundInfo adds a
 * status-specific info block. Either action message shows a toast, posts a RefreshEvent and closes
 * the screen.
 */
package plat.szxingfang.com.module_customer.activities

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route

import event.EventBusHelper
import event.RefreshEvent

import plat.szxingfang.com.common_base.activity.BaseVmActivity
import plat.szxingfang.com.common_lib.beans.RefundData
import plat.szxingfang.com.common_lib.beans.RefundDetailBean
import plat.szxingfang.com.common_lib.ext.gone
import plat.szxingfang.com.common_lib.ext.onClick
import plat.szxingfang.com.common_lib.ext.visible
import plat.szxingfang.com.common_lib.util.ToastUtil2
import plat.szxingfang.com.module_customer.R
import plat.szxingfang.com.module_customer.adapters.RefundGoodsAdapter
import plat.szxingfang.com.module_customer.adapters.RefundProofAdapter
import plat.szxingfang.com.module_customer.databinding.ActivityMerchantRefundDetailBinding
import plat.szxingfang.com.module_customer.viewmodels.RefundDetailMerchantViewModel

/**
 * The ARouter path is the string callers navigate to; it must match their route exactly or this
 * screen is never opened.
 */
@Route(path = "/customer/merchantGoodsDetailActivity")
class MerchantRefundDetailActivity : BaseVmActivity<RefundDetailMerchantViewModel>() {
    /**
     * Rebuilt on every setData call, so it always wraps the item list of the latest detail.
     */
    private lateinit var mAdapter : RefundGoodsAdapter

    /**
     * The refund id that both loading and the approve/reject calls send. It stays 0 until initView
     * copies the intent extra into it.
     */
    @JvmField
    var mId: Int = 0

    /**
     * lateinit, so it is only usable after getLayoutView has run; touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mViewBinding : ActivityMerchantRefundDetailBinding

    /**
     * Fills the page from one detail bean. Status strings are compared with RefundData enum names,
     * so the backend must send those exact names.
     */
    private fun setData(bean : RefundDetailBean) {
        // FAILED and any status string not listed here both fall into the else branch and get the
        // failure label.
        val statusStr = when(bean.status) {
            RefundData.PENDING.name -> "退款待处理"
            RefundData.CANCELED.name -> "退款取消"
            RefundData.REFUSED.name -> "退款拒绝"
            RefundData.REFUNDING.name -> "退款处理中"
            RefundData.SUCCEED.name -> "退款成功"
            else -> "退款失败" }
        // Only the two in-progress states, PENDING and REFUNDING, get the orange highlight; every
        // other state uses the dark text colour.
        if(bean.status == RefundData.PENDING.name || bean.status == RefundData.REFUNDING.name) {
            mViewBinding.status.setTextColor(resources.getColor(R.color.color_orange))
        } else {
            mViewBinding.status.setTextColor(resources.getColor(R.color.black_222222))
        }
        // The express block appears only when a bill number exists. An empty string is non-null,
        // so it would still show the block with blank text.
        if(bean.expressBillNum != null) {
            mViewBinding.clExpressInfo.visible()
            mViewBinding.tvExpressNum.text = bean.expressBillNum
        } else {
            mViewBinding.clExpressInfo.gone()
        }
        // The bottom action bar appears only for PENDING. A refund-only request shows it at once.
        // A return request shows it only after the return was agreed and also received. For
        // example, isReturn=true, isAgreeToReturn=true and isReceivedReturn=false keeps it hidden.
        if(bean.status == RefundData.PENDING.name) {
            if(bean.isReturn) {
                if(bean.isAgreeToReturn && bean.isReceivedReturn) {
                    mViewBinding.clBottom.visible()
                } else {
                    mViewBinding.clBottom.gone()
                }
            } else {
                mViewBinding.clBottom.visible()
            }
        } else {
            mViewBinding.clBottom.gone()
        }
        mViewBinding.status.text = statusStr
        // Takes the shop name from the first item, so items must not be empty. A null shop leaves
        // the name text null.
        mViewBinding.tvStoreName.text = bean.items[0].shop?.name
        // With 3 items and amount 99.00, this gives "共3个商品，合计： ¥99.00". The count is the number of
        // list entries, not a sum of quantities.
        mViewBinding.tvTotalNum.text = "共%s个商品，合计： ¥%s".format(bean.items.size, bean.amount)
        mViewBinding.tvCustomerName.setText(bean.orderUserName)
        mViewBinding.tvCustomerPhone.setText(bean.orderUserTel)
        mViewBinding.tvRealPayMoney.text = "实付款：¥%s".format(bean.amount)
        mAdapter = RefundGoodsAdapter(bean.items)
        mViewBinding.rv.adapter = mAdapter
        showRefundInfo(bean)
    }

    /**
     * Picks one of four info layouts by status, fills the fields that layout has, then appends it
     * to llRefundInfo. PENDING, the REFUNDING/SUCCEED/REFUSED group, FAILED and CANCELED each
     * match exactly one branch.
     */
    private fun showRefundInfo(bean : RefundDetailBean) {
        var infoView : View? = null
        // The pending layout has no handler fields, since nobody has acted on the request yet.
        if(bean.status == RefundData.PENDING.name) {
            //退款待处理
            infoView = LayoutInflater.from(mContext).inflate(R.layout.layout_refund_info_pending, null)
            val tvRefundType = infoView.findViewById<TextView>(R.id.tvRefundType)
            tvRefundType.text = if(bean.isReturn) "退货退款" else "仅退款"
            val tvRefundMoney = infoView.findViewById<TextView>(R.id.tvRefundMoney)
            tvRefundMoney.text = "￥${bean.amount}"
            val tvRefundReason = infoView.findViewById<TextView>(R.id.tvRefundReason)
            tvRefundReason.text = bean.reason
            val tvApplyTime = infoView.findViewById<TextView>(R.id.tvApplyTime)
            tvApplyTime.text = bean.createAt
            val tvRefundNumber = infoView.findViewById<TextView>(R.id.tvRefundNumber)
            tvRefundNumber.text = bean.id.toString()
            val tvOrderNumber = infoView.findViewById<TextView>(R.id.tvOrderNumber)
            tvOrderNumber.text = bean.orderId.toString()
            val tvDescription = infoView.findViewById<TextView>(R.id.tvDescription)
            // ifEmpty replaces only an empty description with "无"; a non-empty one is shown
            // unchanged.
            tvDescription.text = bean.des.ifEmpty {"无"}
            val mRvProof = infoView.findViewById<RecyclerView>(R.id.rvProof)
            val mTvProof = infoView.findViewById<TextView>(R.id.tvProof)
            // When there are no proof pictures, whether the list is null or empty, the recycler is
            // hidden and the tvProof text is shown in its place.
            if(bean.credPicUrls == null || bean.credPicUrls.isEmpty()) {
                mRvProof.gone()
                mTvProof.visible()
            } else {
                mRvProof.visible()
                mTvProof.gone()
                mRvProof.adapter = RefundProofAdapter(bean.credPicUrls)
            }
        }
        // These three states share one layout, which adds who handled the request and when.
        if(bean.status == RefundData.REFUNDING.name || bean.status == RefundData.SUCCEED.name || bean.status == RefundData.REFUSED.name) {
            //退款处理中、退款成功、退款拒绝
            infoView = LayoutInflater.from(mContext).inflate(R.layout.layout_refund_info_disposing, null)
            val tvRefundType = infoView.findViewById<TextView>(R.id.tvRefundType)
            tvRefundType.text = if(bean.isReturn) "退货退款" else "仅退款"
            val tvRefundMoney = infoView.findViewById<TextView>(R.id.tvRefundMoney)
            tvRefundMoney.text = "￥${bean.amount}"
            val tvRefundReason = infoView.findViewById<TextView>(R.id.tvRefundReason)
            tvRefundReason.text = bean.reason
            val tvApplyTime = infoView.findViewById<TextView>(R.id.tvApplyTime)
            tvApplyTime.text = bean.createAt
            val tvRefundNumber = infoView.findViewById<TextView>(R.id.tvRefundNumber)
            tvRefundNumber.text = bean.id.toString()
            val tvOrderNumber = infoView.findViewById<TextView>(R.id.tvOrderNumber)
            tvOrderNumber.text = bean.orderId.toString()
            val tvDescription = infoView.findViewById<TextView>(R.id.tvDescription)
            tvDescription.text = bean.des.ifEmpty {"无"}
            val orderDisponser = infoView.findViewById<TextView>(R.id.orderDisponser)
            orderDisponser.text = bean.handleUser
            val orderDisponseTime = infoView.findViewById<TextView>(R.id.orderDisponseTime)
            orderDisponseTime.text = bean.handleAt
            val mRvProof = infoView.findViewById<RecyclerView>(R.id.rvProof)
            val mTvProof = infoView.findViewById<TextView>(R.id.tvProof)
            if(bean.credPicUrls == null || bean.credPicUrls.isEmpty()) {
                mRvProof.gone()
                mTvProof.visible()
            } else {
                mRvProof.visible()
                mTvProof.gone()
                mRvProof.adapter = RefundProofAdapter(bean.credPicUrls)
            }
        }
        // The failed layout has the handler fields plus the failure reason.
        if(bean.status == RefundData.FAILED.name) {
            //退款失败
            infoView = LayoutInflater.from(mContext).inflate(R.layout.layout_refund_info_failed, null)
            val tvRefundType = infoView.findViewById<TextView>(R.id.tvRefundType)
            tvRefundType.text = if(bean.isReturn) "退货退款" else "仅退款"
            val tvRefundMoney = infoView.findViewById<TextView>(R.id.tvRefundMoney)
            tvRefundMoney.text = "￥${bean.amount}"
            val tvRefundReason = infoView.findViewById<TextView>(R.id.tvRefundReason)
            tvRefundReason.text = bean.reason
            val tvApplyTime = infoView.findViewById<TextView>(R.id.tvApplyTime)
            tvApplyTime.text = bean.createAt
            val tvRefundNumber = infoView.findViewById<TextView>(R.id.tvRefundNumber)
            tvRefundNumber.text = bean.id.toString()
            val tvOrderNumber = infoView.findViewById<TextView>(R.id.tvOrderNumber)
            tvOrderNumber.text = bean.orderId.toString()
            val tvDescription = infoView.findViewById<TextView>(R.id.tvDescription)
            tvDescription.text = bean.des.ifEmpty {"无"}
            val orderDisponser = infoView.findViewById<TextView>(R.id.orderDisponser)
            orderDisponser.text = bean.handleUser
            val orderDisponseTime = infoView.findViewById<TextView>(R.id.orderDisponseTime)
            orderDisponseTime.text = bean.handleAt
            val failedReason = infoView.findViewById<TextView>(R.id.failedReason)
            failedReason.text = bean.failReason
            val mRvProof = infoView.findViewById<RecyclerView>(R.id.rvProof)
            val mTvProof = infoView.findViewById<TextView>(R.id.tvProof)
            if(bean.credPicUrls == null || bean.credPicUrls.isEmpty()) {
                mRvProof.gone()
                mTvProof.visible()
            } else {
                mRvProof.visible()
                mTvProof.gone()
                mRvProof.adapter = RefundProofAdapter(bean.credPicUrls)
            }
        }
        // The cancel layout has no reason or handler fields; it shows the cancel time instead.
        if(bean.status == RefundData.CANCELED.name) {
            //退款取消
            infoView = LayoutInflater.from(mContext).inflate(R.layout.layout_refund_info_cancel, null)
            val tvRefundType = infoView.findViewById<TextView>(R.id.tvRefundType)
            tvRefundType.text = if(bean.isReturn) "退货退款" else "仅退款"
            val tvRefundMoney = infoView.findViewById<TextView>(R.id.tvRefundMoney)
            tvRefundMoney.text = "￥${bean.amount}"
            val tvApplyTime = infoView.findViewById<TextView>(R.id.tvApplyTime)
            tvApplyTime.text = bean.createAt
            val tvRefundNumber = infoView.findViewById<TextView>(R.id.tvRefundNumber)
            tvRefundNumber.text = bean.id.toString()
            val tvOrderNumber = infoView.findViewById<TextView>(R.id.tvOrderNumber)
            tvOrderNumber.text = bean.orderId.toString()
            val tvDescription = infoView.findViewById<TextView>(R.id.tvDescription)
            tvDescription.text = bean.des .ifEmpty {"无"}
            val orderCancelTime = infoView.findViewById<TextView>(R.id.orderCancelTime)
            orderCancelTime.text = bean.cancelAt
            val mRvProof = infoView.findViewById<RecyclerView>(R.id.rvProof)
            val mTvProof = infoView.findViewById<TextView>(R.id.tvProof)
            if(bean.credPicUrls == null || bean.credPicUrls.isEmpty()) {
                mRvProof.gone()
                mTvProof.visible()
            } else {
                mRvProof.visible()
                mTvProof.gone()
                mRvProof.adapter = RefundProofAdapter(bean.credPicUrls)
            }
        }
        // addView appends, so each detail emission adds another block below any block already
        // present.
        mViewBinding.llRefundInfo.addView(infoView)
    }
    /**
     * Returns 0, so the content view is supplied by getLayoutView instead of a layout resource id.
     */
    override fun getLayoutId(): Int {
        return 0
    }

    /**
     * Inflates the generated binding, keeps it in mViewBinding for all later view access, and
     * returns its root as the content view.
     */
    override fun getLayoutView(): View {
        mViewBinding = ActivityMerchantRefundDetailBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    /**
     * Shows the error's toString(). A null error gives the text "null", because Kotlin's
     * Any?.toString() handles null.
     */
    override fun showError(t: Any?) {
        ToastUtil2.showLongToast(t.toString())
    }

    override fun showSuccess(t: Any?) {
    }

    override fun initData() {
        // Sends whatever mId holds at this point, so initView must already have read the intent
        // extra, or 0 is requested.
        viewModel.loadRefundDetail(mId)
        viewModel.detail.observe(this) {
            // A null detail is skipped, so the page keeps its current content.
            if(it == null) return@observe
            setData(it)
        }
        // Toasts the message, posts a RefreshEvent with refresh set to true and closes the page.
        // The true flag is the only difference from the resultMessage branch.
        viewModel.actionMessage.observe(this) {
            ToastUtil2.showLongToast(it)
            val event = RefreshEvent()
            event.setRefresh(true)
            EventBusHelper.post(event)
            finish()
        }
        // Same steps as actionMessage, but the RefreshEvent carries false, so subscribers can tell
        // the two outcomes apart.
        viewModel.resultMessage.observe(this) {
            ToastUtil2.showLongToast(it)
            val event = RefreshEvent()
            event.setRefresh(false)
            EventBusHelper.post(event)
            finish()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        // The key "intent_id" must match what the caller put into the intent; a missing extra
        // falls back to 0.
        mId = intent.getIntExtra("intent_id", 0)
        val mAgreeBtn = mViewBinding.btnAgreeRefund
        with(mAgreeBtn) {
            onClick {
                // Approves using the id read just above, since each click runs after initView has
                // set mId.
                viewModel.confirmRefund(mId)
            }
        }
        val mRefuseBtn = mViewBinding.btnRefuseRebund
        with(mRefuseBtn) {
            onClick {
                // Rejection always sends the same fixed reason text, because the merchant has no
                // input for their own reason.
                viewModel.rejectRefund(mId, "不接受")
            }
        }
    }

}
