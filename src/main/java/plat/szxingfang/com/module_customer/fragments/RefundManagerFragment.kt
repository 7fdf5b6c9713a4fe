/*
 * Shows a list of refunds filtered by a status taken from the fragment's "type" argument, and lets
 * the merchant act on each refund through a confirmation dialog. newInstance stores the type, and
 * initView reads it back, builds the query map, loads the list through the view model and
 * registers for events. Each action result the view model publishes shows a toast and then reloads
 * the list with the same map. Pull-to-refresh and a RefreshEvent also reload it, and onDestroyView
 * undoes the event registration made in initView.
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
import com.orhanobut.logger.Logger
import event.BaseView
import event.EventBusHelper
import event.RefreshHomeEvent
import event.RefreshEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import plat.szxingfang.com.common_base.fragment.BaseVmFragment
import plat.szxingfang.com.common_lib.R
import plat.szxingfang.com.common_lib.beans.RefundBean
import plat.szxingfang.com.common_lib.beans.RefundData
import plat.szxingfang.com.common_lib.util.ToastUtil2
import plat.szxingfang.com.common_lib.views.CustomDialogFragment
import plat.szxingfang.com.module_customer.activities.MerchantRefundDetailActivity
import plat.szxingfang.com.module_customer.adapters.RefundManagerAdapter
import plat.szxingfang.com.module_customer.databinding.FragmentRefundManagerBinding
import plat.szxingfang.com.module_customer.viewmodels.frgs.RefundManagerViewModel

class RefundManagerFragment :
    BaseVmFragment<FragmentRefundManagerBinding, RefundManagerViewModel>(),
    BaseView {
    companion object {
        /**
         * The type is stored under "type" and read back in initView. Values 0 to 5 select a status
         * filter, and any other value selects REFUSED.
         */
        fun newInstance(type: Int): RefundManagerFragment {
            val fragment = RefundManagerFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Backing list handed to the adapter in initRv; it is cleared in onDestroyView.
     */
    private val lists: ArrayList<RefundBean> = ArrayList()
    private lateinit var mAdapter: RefundManagerAdapter
    /**
     * Stays 0 when no arguments are given, which means an empty status string, so the query has no
     * status filter.
     */
    private var mType = 0
    override fun initView(savedInstanceState: Bundle?, view: View?) {
        val arguments: Bundle? = this.arguments
        if (arguments != null) {
            mType = arguments.getInt("type")
        }
        // Registration comes after initData, so events only arrive once the adapter and the
        // observers exist.
        initData()
        EventBusHelper.register(this)
    }


    private fun initData() {
        // Must run before the observers are added, because the data observer uses the lateinit
        // mAdapter, and reading it before assignment would throw.
        initRv()
        // The refresh listener and every observer capture this one map, so each reload sends the
        // same filter. Only status varies: for example, mType 3 gives status "SUCCEED" and mType 0
        // gives "".
        val map: HashMap<String, Any> = HashMap()
        map["id"] = ""//退款单号
        map["orderId"] = "" //订单id
        map["orderUserName"] = ""
        map["orderUserTel"] = ""
        map["status"] = when (mType) {
            0 -> ""
            1 -> RefundData.PENDING.name//待处理
            2 -> RefundData.REFUNDING.name//退货中
            3 -> RefundData.SUCCEED.name//已完成
            4 -> RefundData.FAILED.name//失败
            5 -> RefundData.CANCELED.name//已取消
            else -> RefundData.REFUSED.name//已拒绝
        }
        viewModel.getRefundList(map)
        // A non-empty result replaces the adapter data. An empty result swaps in a fresh list and
        // shows the empty view. Both paths stop the refresh animation.
        viewModel.data.observe(viewLifecycleOwner) {
            if (it.isNotEmpty()) {
                mAdapter.setList(it)
            } else {
                mAdapter.setNewInstance(ArrayList())
                val view = LayoutInflater.from(activity).inflate(R.layout.recycler_empty_view, null)
                mAdapter.setEmptyView(view)
                mAdapter.notifyDataSetChanged()
            }
            mViewBinding.refreshLayout.finishRefresh()
            // Only the tab with type 2 (REFUNDING) posts RefreshHomeEvent, and it does so on every
            // load, including an empty one.
            if (mType == 2) {
                EventBusHelper.post(RefreshHomeEvent())
            }
        }

        mViewBinding.refreshLayout.setOnRefreshListener {
            viewModel.getRefundList(map)
        }

        // All four action results are handled alike: the emitted value is shown as a toast, then
        // the list is reloaded so the changed status appears.
        viewModel.returnGoodsSuccess.observe(viewLifecycleOwner) {
            ToastUtil2.showShortToast(it)
            viewModel.getRefundList(map)
        }
        viewModel.refuseReturnGoodsSuccess.observe(viewLifecycleOwner) {
            ToastUtil2.showShortToast(it)
            viewModel.getRefundList(map)
        }
        viewModel.confirmReturnGoodsReceived.observe(viewLifecycleOwner) {
            ToastUtil2.showShortToast(it)
            viewModel.getRefundList(map)
        }
        viewModel.refuseReturnGoodsReceived.observe(viewLifecycleOwner) {
            ToastUtil2.showShortToast(it)
            viewModel.getRefundList(map)
        }

    }

    private fun initRv() {
        mAdapter = RefundManagerAdapter(lists)
        mViewBinding.rv.adapter = mAdapter
        // Returning early on empty data keeps getItem from being called on a position that has no
        // item.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            if (mAdapter.data.isEmpty()) {
                return@setOnItemClickListener

            }
            val intent = Intent(mContext, MerchantRefundDetailActivity::class.java)
            intent.putExtra("intent_id", mAdapter.getItem(position).id)
            startActivity(intent)
        }
        mAdapter.addChildClickViewIds(plat.szxingfang.com.module_customer.R.id.btn_refuse)
        mAdapter.addChildClickViewIds(plat.szxingfang.com.module_customer.R.id.btn_agree)
        // isAgreeToReturn picks the stage. If the return was already agreed, the buttons accept or
        // refuse receipt of the goods; otherwise they agree to or refuse the return itself.
        // btn_agree passes true and btn_refuse passes false.
        mAdapter.setOnItemChildClickListener { baseQuickAdapter, view, position ->
            if (view.id == plat.szxingfang.com.module_customer.R.id.btn_refuse) {
                if (mAdapter.getItem(position).isAgreeToReturn) {
                    showConfirmReceiverGoodsDialog(false, mAdapter.getItem(position).id)
                } else {
                    showReturnGoodsDialog(false, mAdapter.getItem(position).id)
                }
            }
            if (view.id == plat.szxingfang.com.module_customer.R.id.btn_agree) {
                if (mAdapter.getItem(position).isAgreeToReturn) {
                    showConfirmReceiverGoodsDialog(true, mAdapter.getItem(position).id)
                } else {
                    showReturnGoodsDialog(true, mAdapter.getItem(position).id)
                }
            }
        }
    }

    /**
     * Only doConfirm triggers a request; cancelling the dialog does nothing. isAgree picks both
     * the prompt text and the view model call.
     */
    private fun showReturnGoodsDialog(isAgree: Boolean, id: Int) {
        val dialogFragment: CustomDialogFragment =
            CustomDialogFragment.Builder(1)
                .isCancelable(true)
                .setTitle("提示")
                .setContent(if (isAgree) "确认是否同意退货?" else "确认是否拒绝退货?")
                .setCancelText("取消")
                .setCommitText("确定")
                .setDialogGravity(Gravity.CENTER)
                .isOutside(true)
                .build()
        // The cast requires the host context to be an AppCompatActivity. Both dialogs in this
        // class share the tag "showCancelOrderDialog".
        dialogFragment.show(
            (mContext as AppCompatActivity).supportFragmentManager,
            "showCancelOrderDialog"
        )
        dialogFragment.setClickListenerInterface(object : CustomDialogFragment.ClickListenerInterface {
            override fun doCancel() {

            }

            override fun doConfirm() {
                if (isAgree) {
                    //同意退货
                    viewModel.agreeReturnGoods(id)
                } else {
                    //拒绝退货
                    viewModel.refuseReturnGoods(id)
                }

            }

        })
    }

    /**
     * Same dialog pattern as showReturnGoodsDialog, but for the step of confirming or refusing
     * that the returned goods were received.
     */
    private fun showConfirmReceiverGoodsDialog(isAgree: Boolean, id: Int) {
        val dialogFragment: CustomDialogFragment =
            CustomDialogFragment.Builder(1)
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
        dialogFragment.setClickListenerInterface(object : CustomDialogFragment.ClickListenerInterface {
            override fun doCancel() {

            }

            override fun doConfirm() {
                if (isAgree) {
                    //同意收货
                    viewModel.confirmReturnGoodsReceiver(id)
                } else {
                    //拒绝收货
                    viewModel.refuseReturnGoodsReceiver(id)
                }

            }

        })
    }


    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentRefundManagerBinding {
        // attachToParent is false because the fragment framework adds the returned root view
        // itself.
        return FragmentRefundManagerBinding.inflate(layoutInflater, container, false)
    }


    /**
     * Stops the refresh animation so that a failed load does not leave the spinner running. A null
     * obj is shown as the text "null".
     */
    override fun showError(obj: Any?) {
        ToastUtil2.showShortToast(obj.toString())
        mViewBinding.refreshLayout.finishRefresh()
    }


    /**
     * Left empty because loading starts in initView instead.
     */
    override fun onLazyLoadData() {

    }

    /**
     * Unregistering here pairs with the registration in initView, so no events reach this fragment
     * after its view is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        lists.clear()
        EventBusHelper.unregister(this)
    }

    /**
     * Runs on the main thread. The query map is rebuilt here because the one in initData is local
     * to that method, so the same status rules must be kept in both places.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefundCallbackDataEvent(evt: RefreshEvent?) {
        if (evt == null) {
            return
        }
        // The event is ignored when the context is missing or the activity is finishing, so no
        // request is started for a screen that is going away.
        if (mContext == null) return
        if ((mContext as Activity).isFinishing) {
            return
        }
        val map: HashMap<String, Any> = HashMap()
        map["id"] = ""//退款单号
        map["orderId"] = "" //订单id
        map["orderUserName"] = ""
        map["orderUserTel"] = ""
        map["status"] = when (mType) {
            0 -> ""
            1 -> RefundData.PENDING.name//待处理
            2 -> RefundData.REFUNDING.name//退货中
            3 -> RefundData.SUCCEED.name//已完成
            4 -> RefundData.FAILED.name//失败
            5 -> RefundData.CANCELED.name//已取消
            else -> RefundData.REFUSED.name//已拒绝
        }
        // Logs the outgoing query map at error level before the reload.
        Logger.e(map.toString())
        viewModel.getRefundList(map)
    }
}
