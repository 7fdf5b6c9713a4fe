/*
 * Shows a merchant's orders filtered by one status, chosen by the integer "type" argument that
 * newInstance stores. initView turns that type into a status value in a query map, sets up the
 * list and its observers, and registers for bus events. onLazyLoadData, pull-to-refresh, any
 * view-model toast message and RefreshEvent each ask the view model to reload the orders. Each
 * list the view model delivers replaces the adapter contents and ends the refresh animation. Taps
 * open the detail, shipping or express screens, depending on the order's status.
 */
package plat.szxingfang.com.module_customer.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.chad.library.adapter.base.BaseQuickAdapter
import event.BaseView
import event.EventBusHelper
import event.RefreshHomeEvent
import event.RefreshEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import plat.szxingfang.com.common_base.fragment.BaseVmFragment
import plat.szxingfang.com.common_lib.R.layout
import plat.szxingfang.com.common_lib.beans.MerchantOrderBean
import plat.szxingfang.com.common_lib.beans.OrderData
import plat.szxingfang.com.module_customer.R
import plat.szxingfang.com.module_customer.activities.ExpressInfoActivity
import plat.szxingfang.com.module_customer.activities.MerchantOrderDetailActivity
import plat.szxingfang.com.module_customer.activities.SendOrderActivity
import plat.szxingfang.com.module_customer.adapters.OrderManagerAdapter
import plat.szxingfang.com.module_customer.databinding.FragmentRefundManagerBinding
import plat.szxingfang.com.module_customer.viewmodels.MerchantOrderViewModel

/**
 * 功能：商家订单管理
 */
class MerchantOrderManagerFragment : BaseVmFragment<FragmentRefundManagerBinding?, MerchantOrderViewModel>(), BaseView {
    /**
     * Status filter index read from the arguments; it stays 0, which selects all statuses, when no
     * arguments are set.
     */
    private var mType = 0
    /**
     * Query passed to loadMerchantOrders. It is lateinit and assigned in initView, so a load that
     * runs before initView throws.
     */
    private lateinit var map: HashMap<String, Any>
    private lateinit var mAdapter: OrderManagerAdapter
    /**
     * Backing list given to the adapter; the click handlers look up orders in it by position.
     */
    private var lists: ArrayList<MerchantOrderBean> = ArrayList()

    private fun initData() {
        initRv()
        viewModel!!.orderList!!.observe(viewLifecycleOwner, object : Observer<List<MerchantOrderBean>> {
            override fun onChanged(it: List<MerchantOrderBean>) {
                // An empty result clears the adapter and shows the shared empty layout. Any
                // result, empty or not, stops the refresh animation.
                if (it.isNotEmpty()) {
                    mAdapter.setList(it)
                } else {
                    mAdapter.setList(ArrayList())
                    val emptyView = LayoutInflater.from(activity)
                        .inflate(layout.recycler_empty_view, null)
                    mAdapter.setEmptyView(emptyView)
                }
                mViewBinding!!.refreshLayout.finishRefresh()
                // Types 2 and 3 (to be picked up, to be sent) also post RefreshHomeEvent so the
                // home screen reloads.
                if (mType == 2 || mType == 3) {
                    EventBusHelper.post(RefreshHomeEvent())
                }
            }
        })
        mViewBinding!!.refreshLayout.setOnRefreshListener { viewModel!!.loadMerchantOrders(map) }
        // Every toast message triggers a reload with the current filter, whatever its text.
        viewModel!!.toastMessage.observe(viewLifecycleOwner, object : Observer<String?> {
            override fun onChanged(message: String?) {
                // 刷新订单列表数据
                viewModel!!.loadMerchantOrders(map)
            }
        })
    }

    private fun initRv() {
        mAdapter = OrderManagerAdapter(lists!!)
        mViewBinding!!.rv.setAdapter(mAdapter)
        // Sends the tapped order as the "bean" extra to the detail screen.
        mAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            val intent = Intent(
                mContext, MerchantOrderDetailActivity::class.java
            )
            intent.putExtra("bean", lists!![position])
            startActivity(intent)
        }
        // The adapter reports child clicks only for view ids registered here.
        mAdapter.addChildClickViewIds(R.id.btnSend)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.btnSend) {
                // The send button's action depends on the order's status. TO_BE_SENT opens the
                // shipping form with the numeric "id". TO_BE_CONFIRMED_RECEIVE or COMPLETED opens
                // express tracking with the id as a string "orderId". Any other status does
                // nothing.
                if (mAdapter.getItem(
                        position
                    ).status == OrderData.TO_BE_SENT.name
                ) {
                    val intent = Intent(activity, SendOrderActivity::class.java)
                    intent.putExtra(
                        "id", lists!![position].id
                    )
                    startActivity(intent)
                } else if (mAdapter.getItem(
                        position
                    ).status == OrderData.TO_BE_CONFIRMED_RECEIVE.name ||
                    mAdapter.getItem(
                        position
                    ).status == OrderData.COMPLETED.name
                ) {
                    val intent2 = Intent(activity, ExpressInfoActivity::class.java)
                    intent2.putExtra(
                        "orderId", lists!![position].id.toString()
                    )
                    startActivity(intent2)
                } else {
                    return@setOnItemChildClickListener
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?, view: View?) {
        if (arguments != null) {
            mType = arguments!!.getInt("type")
        }
        // The other filter fields are always sent as empty strings; only "status" varies by type.
        map = HashMap()
        val status: String
        map["id"] = ""
        map["merchantId"] = ""
        map["userId"] = ""
        map["spuId"] = ""
        map["productName"] = ""
        // Type 4, for example, gives TO_BE_CONFIRMED_RECEIVE. Type 0 gives an empty status,
        // meaning all orders. Any value outside 0..7 falls through to CANCELED.
        status = when (mType) {
            0 -> // 全部
                ""

            1 -> OrderData.UNPAID.name
            2 -> OrderData.TO_BE_PICKED_UP.name
            3 -> OrderData.TO_BE_SENT.name
            4 -> OrderData.TO_BE_CONFIRMED_RECEIVE.name
            5 -> OrderData.REFUNDING.name
            6 -> OrderData.COMPLETED.name
            7 -> OrderData.REFUNDED.name
            else -> OrderData.CANCELED.name
        }
        map["status"] = status
        initData()
        // Pairs with the unregister in onDestroyView, so events arrive only while the view exists.
        EventBusHelper.register(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBusHelper.unregister(this)
        // Empties the backing list together with the view, so a recreated view starts with no
        // stale orders.
        lists!!.clear()
    }

    /**
     * Builds a local copy of the same filter map that initView builds and reloads with it. The
     * event is ignored if it is null or the host activity is finishing; the cast requires mContext
     * to be an Activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefundCallbackDataEvent(event: RefreshEvent?) {
        if (event != null && mContext != null && !(mContext as Activity).isFinishing) {
            val map: HashMap<String, Any> = HashMap<String, Any>()
            val status: String
            map["id"] = ""
            map["merchantId"] = ""
            map["userId"] = ""
            map["spuId"] = ""
            map["productName"] = ""
            status = when (mType) {
                0 -> // 全部
                    ""

                1 -> OrderData.UNPAID.name
                2 -> OrderData.TO_BE_PICKED_UP.name
                3 -> OrderData.TO_BE_SENT.name
                4 -> OrderData.TO_BE_CONFIRMED_RECEIVE.name
                5 -> OrderData.REFUNDING.name
                6 -> OrderData.COMPLETED.name
                7 -> OrderData.REFUNDED.name
                else -> OrderData.CANCELED.name
            }
            map["status"] = status
            viewModel!!.loadMerchantOrders(map)
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater?, container: ViewGroup?
    ): FragmentRefundManagerBinding {
        return FragmentRefundManagerBinding.inflate(layoutInflater, container, false)
    }

    /**
     * First load for this page; it depends on initView having already filled map.
     */
    override fun onLazyLoadData() {
        viewModel!!.loadMerchantOrders(map)
    }

    /**
     * On error, only the refresh animation stops; the list keeps its previous contents.
     */
    override fun showError(obj: Any?) {
        mViewBinding!!.refreshLayout.finishRefresh()
    }

    companion object {
        /**
         * Types outside 0..7 match none of the listed labels and load canceled orders.
         */
        fun newInstance(type: Int): MerchantOrderManagerFragment {
            val fragment = MerchantOrderManagerFragment()
            val bundle = Bundle()
            bundle.putInt(
                "type",
                type
            ) //0-全部；1-待付款；2-待拣货；3-待发货；4-待完成；5-退款中；6-已完成；7-已退款
            fragment.arguments = bundle
            return fragment
        }
    }
}
