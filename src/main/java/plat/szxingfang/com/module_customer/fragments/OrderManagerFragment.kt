/*
 * Shows a merchant's orders filtered by one status, chosen by an integer tab type from the
 * fragment arguments, in a pull-to-refresh list. initView reads the type, then initData wires the
 * adapter, builds a filter map and asks the view model to load orders, re-rendering whenever its
 * order list LiveData emits. Reloads come from pull-to-refresh, from every toast message the view
 * model emits, and from RefreshEvent posts on the event bus. Registration on the bus happens in
 * initView and is undone in onDestroyView. Row taps open the order detail, and the send button
 * opens either shipping or express tracking depending on the order's status.
 */
package plat.szxingfang.com.module_customer.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import event.BaseView
import event.EventBusHelper
import event.RefreshHomeEvent
import event.RefreshEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import plat.szxingfang.com.common_base.fragment.BaseVmFragment
import plat.szxingfang.com.common_lib.R
import plat.szxingfang.com.common_lib.beans.MerchantOrderBean
import plat.szxingfang.com.common_lib.beans.OrderData
import plat.szxingfang.com.module_customer.activities.ExpressInfoActivity
import plat.szxingfang.com.module_customer.activities.MerchantOrderDetailActivity
import plat.szxingfang.com.module_customer.activities.SendOrderActivity
import plat.szxingfang.com.module_customer.adapters.OrderManagerAdapter
import plat.szxingfang.com.module_customer.databinding.FragmentRefundManagerBinding
import plat.szxingfang.com.module_customer.viewmodels.MerchantOrderViewModel

class OrderManagerFragment: BaseVmFragment<FragmentRefundManagerBinding,MerchantOrderViewModel>(),
    BaseView {
    /**
     * Tab index: 0 means no status filter, 1 to 7 select a specific status, and any other value
     * filters on CANCELED.
     */
    private var mType = 0

    companion object {
        /**
         * Stores the type under "type", which initView reads back; a fragment created without
         * arguments keeps mType at 0.
         */
        fun newInstance(type: Int): OrderManagerFragment {
            val fragment = OrderManagerFragment()
            val args = Bundle()
            args.putInt("type", type)
            fragment.arguments = args
            return fragment
        }
    }

    override fun initView(savedInstanceState: Bundle?, view: View?) {
        arguments?.let { bundle ->
            mType = bundle.getInt("type")
        }
        // Runs after mType is set because the status filter is derived from it.
        initData()

        // Paired with the unregister in onDestroyView, so RefreshEvent is handled only while the
        // view exists.
        EventBusHelper.register(this)
    }

    private lateinit var mAdapter: OrderManagerAdapter
    /**
     * Initial backing list handed to the adapter; cleared when the view is destroyed.
     */
    private val lists: ArrayList<MerchantOrderBean> = ArrayList()
    private fun initData() {
        initRv()
        val types = HashMap<String, Any>()
        // Only "status" varies between tabs; the other filter keys are always sent as empty
        // strings.
        types["id"] = ""
        types["merchantId"] = ""
        types["userId"] = ""
        types["spuId"] = ""
        types["productName"] = ""
        var orderStatus = ""
        // For example, mType 3 gives TO_BE_SENT.name, 0 gives an empty status, and 9 falls to
        // CANCELED.name.
        when (mType) {
            0 -> {
                orderStatus = ""
            }
            1 -> {
                orderStatus = OrderData.UNPAID.name
            }
            2 -> {
                orderStatus = OrderData.TO_BE_PICKED_UP.name
            }
            3 -> {
                orderStatus = OrderData.TO_BE_SENT.name
            }
            4 -> {
                orderStatus = OrderData.TO_BE_CONFIRMED_RECEIVE.name
            }
            5 -> {
                orderStatus = OrderData.REFUNDING.name
            }
            6 -> {
                orderStatus = OrderData.COMPLETED.name
            }
            7 -> {
                orderStatus = OrderData.REFUNDED.name
            }
            else -> {
                orderStatus = OrderData.CANCELED.name
            }
        }
        types["status"] = orderStatus
        viewModel.loadMerchantOrders(types)
        // A non-empty result replaces the list; an empty one clears it and shows the empty view.
        // The refresh indicator is stopped in both cases.
        viewModel.orderList.observe(viewLifecycleOwner) {
            if (it.isNotEmpty()) {
                mAdapter.setList(it)
            } else {
                mAdapter.setNewInstance(mutableListOf())
                val emptyView = LayoutInflater.from(activity)
                    .inflate(R.layout.recycler_empty_view, null)
                mAdapter.setEmptyView(emptyView)
            }
            mViewBinding.refreshLayout.finishRefresh()
            // Tabs 2 and 3 (to be picked up, to be sent) post RefreshHomeEvent after every load
            // result, not only the first.
            if (mType == 2 || mType == 3){
                EventBusHelper.post(RefreshHomeEvent())
            }
        }
        // Reuses the same filter map built above, so a refresh never changes the status.
        mViewBinding.refreshLayout.setOnRefreshListener {
            viewModel.loadMerchantOrders(types)
        }
        // Each emitted message triggers a reload regardless of its text.
        viewModel.toastMessage.observe(viewLifecycleOwner){
            viewModel.loadMerchantOrders(types)
        }
    }


    private fun initRv() {
        mAdapter = OrderManagerAdapter(lists)
        mViewBinding.rv.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position ->
            val intent = Intent(mContext, MerchantOrderDetailActivity::class.java)
            // The whole order bean is passed to the detail screen under "bean".
            intent.putExtra("bean", mAdapter.getItem(position))
            startActivity(intent)
        }
        // The child click listener below only fires for ids registered here.
        mAdapter.addChildClickViewIds(plat.szxingfang.com.module_customer.R.id.btnSend)
        mAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == plat.szxingfang.com.module_customer.R.id.btnSend) {
                // TO_BE_SENT opens shipping with the numeric id under "id";
                // TO_BE_CONFIRMED_RECEIVE or COMPLETED open tracking with the id as a string under
                // "orderId"; other statuses do nothing.
                if (mAdapter.getItem(position).status == OrderData.TO_BE_SENT.name) {
                    val intent =
                        Intent(activity, SendOrderActivity::class.java)
                    intent.putExtra("id", mAdapter.getItem(position).id)
                    startActivity(intent)
                } else if (mAdapter.getItem(position).status == OrderData.TO_BE_CONFIRMED_RECEIVE.name
                    || mAdapter.getItem(position).status == OrderData.COMPLETED.name) {
                    val intent =
                        Intent(activity, ExpressInfoActivity::class.java)
                    intent.putExtra("orderId", mAdapter.getItem(position).id.toString())
                    startActivity(intent)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefundCallbackDataEvent(event: RefreshEvent?) {
        // A null event is ignored, and no reload happens while the hosting activity is finishing.
        event?.let {
            mContext?.let {
                if (!(it as Activity).isFinishing) {
                    // Rebuilds the same filter as initData, so the two status mappings must be
                    // kept identical.
                    val types = HashMap<String, Any>()
                    types["id"] = ""
                    types["merchantId"] = ""
                    types["userId"] = ""
                    types["spuId"] = ""
                    types["productName"] = ""
                    var orderStatus = ""
                    when (mType) {
                        0 -> {
                            orderStatus = ""
                        }
                        1 -> {
                            orderStatus = OrderData.UNPAID.name
                        }
                        2 -> {
                            orderStatus = OrderData.TO_BE_PICKED_UP.name
                        }
                        3 -> {
                            orderStatus = OrderData.TO_BE_SENT.name
                        }
                        4 -> {
                            orderStatus = OrderData.TO_BE_CONFIRMED_RECEIVE.name
                        }
                        5 -> {
                            orderStatus = OrderData.REFUNDING.name
                        }
                        6 -> {
                            orderStatus = OrderData.COMPLETED.name
                        }
                        7 -> {
                            orderStatus = OrderData.REFUNDED.name
                        }
                        else -> {
                            orderStatus = OrderData.CANCELED.name
                        }
                    }
                    types["status"] = orderStatus
                    viewModel.loadMerchantOrders(types)
                }
            }
        }
    }


    override fun getViewBinding(
        inflater: LayoutInflater?,
        container: ViewGroup?
    ): FragmentRefundManagerBinding {
        // Inflates with the fragment's own layoutInflater instead of the inflater parameter.
        return FragmentRefundManagerBinding.inflate(layoutInflater, container, false)
    }

    /**
     * Left empty because loading starts in initView.
     */
    override fun onLazyLoadData() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBusHelper.unregister(this)

        // Empties the backing list handed to the adapter.
        lists.clear()
    }

    override fun showError(errorMsg: Any?) {
        // Stops the refresh indicator after a failed load, which otherwise would keep spinning
        // since the list observer never fires.
        mViewBinding.refreshLayout.finishRefresh()
    }

}
