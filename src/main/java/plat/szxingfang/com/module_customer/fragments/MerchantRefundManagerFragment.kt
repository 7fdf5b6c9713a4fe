/*
 * Shows a merchant's refund list for one tab type and lets the merchant act on each refund through
 * confirm dialogs. initView reads the type from the arguments and builds the request map. initData
 * then wires the adapter and LiveData observers, and the fragment registers with EventBus. List
 * results from the view model fill the adapter. Each of the four action results shows a toast and
 * reloads the list with the same map. A RefreshEvent reloads with a freshly built map of equal
 * content, and onDestroyView clears the backing list and unregisters from EventBus.
 */
package plat.szxingfang.com.module_customer.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import event.BaseView
import event.EventBusHelper
import event.RefreshHomeEvent
import event.RefreshEvent
import log.LogUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import plat.szxingfang.com.common_base.fragment.BaseVmFragment
import plat.szxingfang.com.common_lib.beans.RefundBean
import plat.szxingfang.com.common_lib.beans.RefundData
import plat.szxingfang.com.common_lib.util.ToastUtil2
import plat.szxingfang.com.common_lib.views.CustomDialogFragment
import plat.szxingfang.com.module_customer.R
import plat.szxingfang.com.module_customer.activities.MerchantRefundDetailActivity
import plat.szxingfang.com.module_customer.adapters.RefundManagerAdapter
import plat.szxingfang.com.module_customer.databinding.FragmentRefundManagerBinding
import plat.szxingfang.com.module_customer.viewmodels.frgs.RefundManagerViewModel

class MerchantRefundManagerFragment : BaseVmFragment<FragmentRefundManagerBinding, RefundManagerViewModel>(), BaseView {
    /**
     * Assigned in initRv, so the observers and click listeners in initData depend on initRv having
     * run first.
     */
    private lateinit var mAdapter: RefundManagerAdapter
    /**
     * Tab selector taken from the "type" argument; it stays 0 when there are no arguments, which
     * means an empty status filter.
     */
    private var mType = 0

    /**
     * Request parameters built once in initView and reused by pull-to-refresh, lazy loading and
     * every reload after an action; any of those running before initView would hit an
     * uninitialized lateinit.
     */
    private lateinit var map: java.util.HashMap<String, Any>
    /**
     * Backing list handed to the adapter; it is emptied in onDestroyView.
     */
    private val lists: ArrayList<RefundBean> = ArrayList<RefundBean>()
    private fun initData() {
        initRv()
        viewModel.data.observe(viewLifecycleOwner) { bases ->
            if (bases.isNotEmpty()) {
                mAdapter.setList(bases)
            } else {
                mAdapter.setNewInstance(java.util.ArrayList())
                val view = LayoutInflater.from(activity)
                    .inflate(plat.szxingfang.com.common_lib.R.layout.recycler_empty_view, null)
                mAdapter.setEmptyView(view)
                mAdapter.notifyDataSetChanged()
            }
            mViewBinding.refreshLayout.finishRefresh()
            // Only tab 2 asks the home to reload its counters, after every load, empty or not.
            if (mType == 2) {
                EventBusHelper.post(RefreshHomeEvent())
            }
        }
        // Pull-to-refresh reloads with the stored map, so the tab's status filter is kept.
        mViewBinding.refreshLayout.setOnRefreshListener { viewModel.getRefundList(map) }

        // The four action observers all follow the same pattern: show the server message, then
        // reload so the acted-on row shows its new status.
        viewModel.returnGoodsSuccess.observe(viewLifecycleOwner) { s ->
            ToastUtil2.showLongToast(s)
            viewModel.getRefundList(map)
        }
        viewModel.refuseReturnGoodsSuccess.observe(viewLifecycleOwner) { s ->
            ToastUtil2.showLongToast(s)
            viewModel.getRefundList(map)
        }
        viewModel.confirmReturnGoodsReceived.observe(viewLifecycleOwner) { s ->
            ToastUtil2.showLongToast(s)
            viewModel.getRefundList(map)
        }
        viewModel.refuseReturnGoodsReceived.observe(viewLifecycleOwner) { s ->
            ToastUtil2.showLongToast(s)
            viewModel.getRefundList(map)
        }
    }

    private fun initRv() {
        mAdapter = RefundManagerAdapter(lists)
        mViewBinding.rv.adapter = mAdapter
        // Opens the detail screen, passing the refund id under "intent_id"; the guard skips clicks
        // while the adapter holds no rows.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            if (mAdapter.data.isEmpty()) {
                return@setOnItemClickListener
            }
            val intent = Intent(mContext, MerchantRefundDetailActivity::class.java)
            intent.putExtra("intent_id", (mAdapter.getItem(position) as RefundBean).id)
            startActivity(intent)
        }
        // Both button ids must be registered here, or the child click listener below never fires
        // for them.
        mAdapter.addChildClickViewIds(R.id.btn_refuse)
        mAdapter.addChildClickViewIds(R.id.btn_agree)
        // isAgreeToReturn picks the stage. When it is true, the return was already agreed, so
        // btn_agree confirms receipt and btn_refuse refuses receipt. When it is false, the same
        // buttons agree to or refuse the return itself.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.btn_refuse) {
                if ((mAdapter.getItem(position) as RefundBean).isAgreeToReturn) {
                    //拒绝收货
                    showConfirmReceiverGoodsDialog(false, (mAdapter.getItem(position) as RefundBean).id)
                } else {
                    //拒绝退货
                    showReturnGoodsDialog(false, (mAdapter.getItem(position) as RefundBean).id)
                }
            }
            if (view.id == R.id.btn_agree) {
                if ((mAdapter.getItem(position) as RefundBean).isAgreeToReturn) {
                    //确认收货
                    showConfirmReceiverGoodsDialog(true, (mAdapter.getItem(position) as RefundBean).id)
                } else {
                    //同意退货
                    showReturnGoodsDialog(true, (mAdapter.getItem(position) as RefundBean).id)
                }
            }
        }
    }

    //确认收货 拒绝收货
    private fun showConfirmReceiverGoodsDialog(isAgree: Boolean, refundId: Int) {
        // Both dialogs use the same builder settings and the same fragment tag; only the content
        // text and the confirm action differ.
        val dialogFragment = CustomDialogFragment.Builder(1)
            .isCancelable(true)
            .setTitle("提示")
            .setContent(if (isAgree) "确认是否收货?" else "确认是否拒绝收货?")
            .setCancelText("取消")
            .setCommitText("确定")
            .setDialogGravity(Gravity.CENTER)
            .isOutside(true)
            .build()
        dialogFragment.show(
            (mContext as AppCompatActivity).supportFragmentManager,
            "showCancelOrderDialog"
        )
        // The listener is set after show. Confirm only triggers the view model call, and the list
        // refresh comes later through the matching LiveData observer in initData.
        dialogFragment.setClickListenerInterface(object :
            CustomDialogFragment.ClickListenerInterface {
            override fun doConfirm() {
                if (isAgree) {
                    //同意收货
                    viewModel.confirmReturnGoodsReceiver(refundId)
                } else {
                    //拒绝收货
                    viewModel.refuseReturnGoodsReceiver(refundId)
                }
            }

            // Cancelling only closes the dialog; no request is sent.
            override fun doCancel() {

            }
        })
    }

    //同意退货 拒绝退货
    private fun showReturnGoodsDialog(isAgree: Boolean, refundId: Int) {
        val dialogFragment = CustomDialogFragment.Builder(1)
            .isCancelable(true)
            .setTitle("提示")
            .setContent(if (isAgree) "确认是否同意退货?" else "确认是否拒绝退货?")
            .setCancelText("取消")
            .setCommitText("确定")
            .setDialogGravity(Gravity.CENTER)
            .isOutside(true)
            .build()
        dialogFragment.show(
            (mContext as AppCompatActivity).supportFragmentManager,
            "showCancelOrderDialog"
        )
        dialogFragment.setClickListenerInterface(object :
            CustomDialogFragment.ClickListenerInterface {
            override fun doConfirm() {
                if (isAgree) {
                    //同意退货
                    viewModel.agreeReturnGoods(refundId)
                } else {
                    //拒绝退货
                    viewModel.refuseReturnGoods(refundId)
                }
            }

            override fun doCancel() {}
        })
    }

    override fun initView(savedInstanceState: Bundle?, view: View?) {
        if (arguments != null) {
            // Type maps to a status name. For example, 1 gives PENDING and 3 gives SUCCEED. 0
            // sends an empty status, and any value other than 0 to 5 (such as 6) falls through to
            // REFUSED.
            mType = requireArguments().getInt("type")
        }
        map = HashMap()
        map["id"] = ""
        map["orderId"] = ""
        map["orderUserName"] = ""
        map["orderUserTel"] = ""
        map["status"] = when (mType) {
            0 -> ""
            1 -> RefundData.PENDING.name
            2 -> RefundData.REFUNDING.name
            3 -> RefundData.SUCCEED.name
            4 -> RefundData.FAILED.name
            5 -> RefundData.CANCELED.name
            else -> RefundData.REFUSED.name
        }
        // initData runs after map is set; the EventBus registration here is paired with the
        // unregister in onDestroyView.
        initData()
        EventBusHelper.register(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        lists.clear()
        EventBusHelper.unregister(this)
    }

    /**
     * EventBus事件 数据刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefundCallbackDataEvent(event: RefreshEvent?) {
        // The handler does nothing for a null event, a null context or a finishing activity.
        // mContext is cast to Activity, so it must be one.
        if (null != event) {
            if (null != mContext) {
                if (!(mContext as Activity).isFinishing) {
                    // This builds a new map with the same fields and the same type-to-status
                    // mapping as initView, logs it and reloads with it.
                    val httpRequestParam2 = java.util.HashMap<String, Any>()
                    httpRequestParam2["id"] = ""
                    httpRequestParam2["orderId"] = ""
                    httpRequestParam2["orderUserName"] = ""
                    httpRequestParam2["orderUserTel"] = ""
                    httpRequestParam2["status"] = when (mType) {
                        0 -> ""
                        1 -> RefundData.PENDING.name
                        2 -> RefundData.REFUNDING.name
                        3 -> RefundData.SUCCEED.name
                        4 -> RefundData.FAILED.name
                        5 -> RefundData.CANCELED.name
                        else -> RefundData.REFUSED.name
                    }
                    LogUtils.log(httpRequestParam2.toString())
                    viewModel.getRefundList(httpRequestParam2)
                }
            }
        }
    }

    override fun showError(obj: Any?) {
        // A null obj produces the text "null". Stopping the refresh here keeps the spinner from
        // hanging after a failed load.
        ToastUtil2.showLongToast(obj.toString())
        mViewBinding.refreshLayout.finishRefresh()
    }

    override fun getViewBinding(inflater: LayoutInflater?, container: ViewGroup?,): FragmentRefundManagerBinding {
        // This inflates with the fragment's own layoutInflater rather than the inflater parameter,
        // and does not attach the view to container.
        return FragmentRefundManagerBinding.inflate( layoutInflater , container , false )
    }

    override fun onLazyLoadData() {
       // First load for the tab, using the map built in initView.
       viewModel.getRefundList(map)
    }

    companion object {
        fun newInstance(type: Int): MerchantRefundManagerFragment? {
            // The type stored here is what initView later reads into mType to pick the status
            // filter.
            val args = Bundle()
            args.putInt("type", type)
            val fragment = MerchantRefundManagerFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
