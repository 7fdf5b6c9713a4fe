/*
 * Runs one search screen for refunds, orders or goods, chosen by the "type" intent extra. initView
 * sets the hint and attaches the matching adapter to the shared RecyclerView. Pressing the
 * keyboard's search action turns the trimmed text into a query map and passes it to the view
 * model. The LiveData observers set up in initData then fill the matching adapter, or show an
 * empty view, and tapping a row opens that item's detail screen. The binding is created in
 * getLayoutView and must exist before initView runs.
 */
package plat.szxingfang.com.module_customer.activities

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import com.alibaba.android.arouter.facade.annotation.Route
import plat.szxingfang.com.common_base.activity.BaseVmActivity
import plat.szxingfang.com.common_lib.R
import plat.szxingfang.com.common_lib.beans.GoodsManagerBean
import plat.szxingfang.com.common_lib.beans.MerchantOrderBean
import plat.szxingfang.com.common_lib.beans.RefundBean
import plat.szxingfang.com.common_lib.util.ToastUtil2
import plat.szxingfang.com.module_customer.adapters.GoodsManagerAdapter
import plat.szxingfang.com.module_customer.adapters.OrderManagerAdapter
import plat.szxingfang.com.module_customer.adapters.RefundManagerAdapter
import plat.szxingfang.com.module_customer.databinding.ActivityRefundAndOrderSearchBinding
import plat.szxingfang.com.module_customer.viewmodels.RefundAndOrderSearchViewModel

/**
 * 搜索：退款、订单
 */
@Route(path = "/customer/refundAndOrderSearchActivity")
class RefundAndOrderSearchActivity : BaseVmActivity<RefundAndOrderSearchViewModel>() {

    /**
     * Assigned in getLayoutView; reading it earlier throws because it is lateinit.
     */
    private lateinit var mViewBinding : ActivityRefundAndOrderSearchBinding

    // refund
    private var mRefundAdapter: RefundManagerAdapter? = null
    // order
    private var mOrderAdapter: OrderManagerAdapter? = null
    // goods
    private var mGoodsAdapter : GoodsManagerAdapter? = null

    /**
     * "refund" and "order" select those modes, and any other value is searched as goods. If the
     * extra is missing, initRv never runs, so no adapter is attached and results have nowhere to
     * show.
     */
    private var mType: String? = null

    private var currentPage: Int = 1
    private var size: Int = 10
    private var isRefresh = true

    /**
     * These lists are handed to the adapters when they are built in initRv.
     */
    private var refundsLists: MutableList<RefundBean> = ArrayList()
    private var orderLists: MutableList<MerchantOrderBean> = ArrayList()
    private var goodsLists: MutableList<GoodsManagerBean> = ArrayList()

    @SuppressLint("SetTextI18n")
    override fun initView() {

        mType = intent.getStringExtra("type")

        //设置搜索框提示
        if (mType == "order") {
            mViewBinding.etSearch.hint = "搜索订单"
        } else if (mType == "refund") {
            mViewBinding.etSearch.hint = "退款编号/商品名称/客户名称"

        } else {
            mViewBinding.etSearch.hint = "搜索商品"
        }

        // Only one of the three adapters is created, so the other two stay null and their result
        // callbacks do nothing.
        mType?.let { initRv(it) }

        mViewBinding.etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Surrounding spaces are dropped, so "  A12 " is sent as "A12".
                val key: String = mViewBinding.etSearch.text.toString().trim()

                currentPage = 1
                isRefresh = true

                if(mType == "refund") {
                    getRefundList(key)
                } else if (mType == "order") {
                    getOrderList(key)
                } else {
                    getGoodsList(key)
                }

                hideKeyboard(this)

                // Returning true consumes the search action; other IME actions fall through to the
                // default handling.
                true
            } else {
                false
            }
        }

    }

    private fun initRv(type: String) {
        if (type == "refund") {
            mRefundAdapter =  RefundManagerAdapter(refundsLists)
            mViewBinding.recyclerView.adapter = mRefundAdapter
        } else if (type == "order"){
            mOrderAdapter = OrderManagerAdapter(orderLists)
            mViewBinding.recyclerView.adapter = mOrderAdapter
        } else {    // goods
            mGoodsAdapter = GoodsManagerAdapter(goodsLists)
            mViewBinding.recyclerView.adapter = mGoodsAdapter
        }
    }

    /**
     * Every filter except the name is left blank, and the page and size are fixed at 1 and 10, so
     * only the first ten matches come back.
     */
    private fun getGoodsList(key: String) {
        val map = HashMap<String, Any>()
        map["status"] = "" // 状态
        map["merchantId"] = "" // 所属商户
        map["name"] = key // 申请商品名
        map["material"] = "" // 材质
        map["gemType"] = "" // 宝石类型
        map["jewelryType"] = "" // 款式id
        map["modelId"] = ""
        map["page"] = 1 // 当前页
        map["size"] = 10 // 每页大小
        map["sort"] = "" // 排序字段

        viewModel.getGoodsList(map)
    }

    /**
     * An order search matches the typed text against the order id only.
     */
    private fun getOrderList(key: String) {
        val map = HashMap<String, Any?>()
        map["id"] = key
        map["merchantId"] = "" // 所属商户
        map["userId"] = ""
        map["spuId"] = ""
        map["productName"] = ""
        map["status"] = "" // 状态

        viewModel.loadMerchantOrders(map)
    }

    /**
     * For refunds, the text goes in the free-text "search" field, and the id fields stay blank.
     */
    private fun getRefundList(key: String) {
        val map = HashMap<String, Any?>()
        map["id"] = ""
        map["orderId"] = ""
        map["orderUserName"] = ""
        map["orderUserTel"] = ""
        map["status"] = ""
        map["search"] = key

        viewModel.getRefundList(map)
    }

    override fun showSuccess(any: Any?) {
    }

    override fun showError(any: Any?) {
        // The payload is cast to String, so a non-String error value fails the cast. An empty
        // message shows no toast.
        val message = any as String
        if (!TextUtils.isEmpty(message)) ToastUtil2.showLongToast(message)
    }

    override fun getLayoutId(): Int {
        // Returns 0 because the content view comes from the binding built in getLayoutView
        // instead.
        return 0
    }

    override fun getLayoutView(): View {
        mViewBinding = ActivityRefundAndOrderSearchBinding.inflate(
            layoutInflater
        )
        return mViewBinding.root
    }

    /**
     * The observers follow this activity's lifecycle. Each one only updates its own adapter, which
     * may be null for the current mode.
     */
    override fun initData() {
        viewModel.refunds.observe(this) { refundsBeans ->
            initRefundRv(refundsBeans)
        }
        viewModel.merchantOrders.observe(this) { orderBeans ->
            initOrderRv(orderBeans)
        }
        viewModel.goods.observe(this) { goodsBeans ->
           initGoodsRv(goodsBeans)
        }
    }

    private fun initGoodsRv(lists: MutableList<GoodsManagerBean>) {
        if (lists.isEmpty()) {
            // Clearing the rows first lets the empty layout show in place of the old results.
            mGoodsAdapter?.setNewInstance(ArrayList())
            val emptyView = LayoutInflater.from(this)
                .inflate(R.layout.recycler_match_empty_view, null, false)
            mGoodsAdapter?.setEmptyView(emptyView)
        } else {
            // Non-empty results replace the rows of the previous search.
            mGoodsAdapter?.setList(lists)
        }

        // The listener is set again on each result and captures this result list, so position
        // indexes the rows now shown. The id is sent as a String.
        mGoodsAdapter?.setOnItemClickListener { adapter, view, position ->
            val intent = Intent(this, MerchantGoodsDetailActivity::class.java)
            intent.putExtra("id", lists[position].id.toString())
            startActivity(intent)
        }
    }

    private fun initOrderRv(lists: MutableList<MerchantOrderBean>?) {
        // For orders and refunds, a null result is handled the same way as an empty one.
        if (lists == null || lists.isEmpty()) {
            mOrderAdapter?.setNewInstance(ArrayList())
            val emptyView = LayoutInflater.from(this)
                .inflate(R.layout.recycler_match_empty_view, null, false)
            mOrderAdapter?.setEmptyView(emptyView)
        } else {
            mOrderAdapter?.setList(lists)
        }



        mOrderAdapter?.setOnItemClickListener { adapter, view, position ->
            val intent = Intent(mContext, MerchantOrderDetailActivity::class.java)
            // The whole order bean is passed to the detail screen as a Parcelable under "bean".
            intent.putExtra("bean", lists!![position] as Parcelable)
            startActivity(intent)
        }

    }

    private fun initRefundRv(lists: MutableList<RefundBean>?) {
        if (lists == null || lists.isEmpty()) {
            mRefundAdapter?.setNewInstance(ArrayList())
            val emptyView = LayoutInflater.from(this)
                .inflate(R.layout.recycler_match_empty_view, null, false)
            mRefundAdapter?.setEmptyView(emptyView)
        } else {
            mRefundAdapter?.setList(lists)
        }



        mRefundAdapter?.setOnItemClickListener { adapter, view, position ->
            val intent = Intent(mContext, MerchantRefundDetailActivity::class.java)
            // Only the refund id is passed, under the "intent_id" key.
            intent.putExtra("intent_id", lists!![position].id)
            startActivity(intent)
        }

    }

    /**
     * Hides the soft keyboard only when some view holds focus, because the window token comes from
     * that focused view.
     */
    fun hideKeyboard(activity: Activity) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        var view = activity.currentFocus
        if (view != null) {
            //获取焦点的窗口的令牌若关闭，则返回true
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }
}
