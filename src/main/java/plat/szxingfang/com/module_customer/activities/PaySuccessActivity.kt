/*
 * Shows a payment-success screen: a header with the paid amount and a details button, above a
 * two-column grid of recommended goods. The header is filled from the "money" and "orderIds"
 * intent extras. The grid is filled from the recommendedGoods LiveData, which the first load and
 * each pull-to-refresh fill. viewBinding is set in getLayoutView and adapter in initView, and
 * initData uses both, so those two must run first.
 */
package plat.szxingfang.com.module_customer.activities

import android.annotation.SuppressLint
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.Checkable
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.scwang.smart.refresh.header.ClassicsHeader

import plat.szxingfang.com.common_base.activity.BaseVmActivity
import plat.szxingfang.com.common_lib.beans.GoodsBean
import plat.szxingfang.com.common_lib.ext.lastClickTime
import plat.szxingfang.com.common_lib.util.DeviceUtils
import plat.szxingfang.com.common_lib.util.ToastUtil2
import plat.szxingfang.com.common_lib.views.GridItemDecoration
import plat.szxingfang.com.module_customer.R
import plat.szxingfang.com.module_customer.adapters.GoodsListAdapter
import plat.szxingfang.com.module_customer.databinding.ActivityPaySuccessBinding
import plat.szxingfang.com.module_customer.viewmodels.PaySuccessViewModel

@Route(path = "/customer/PaySuccessActivity")
class PaySuccessActivity : BaseVmActivity<PaySuccessViewModel>() {

    private lateinit var viewBinding: ActivityPaySuccessBinding
    /**
     * Shown in the header after "￥"; initView replaces this default with the "money" extra before
     * the header is built.
     */
    private var money = "0.00" // 付款金额
    private lateinit var adapter: GoodsListAdapter

    /**
     * The payload is cast to String, so any other type throws ClassCastException; an empty message
     * shows no toast.
     */
    override fun showError(data: Any?) {
        val errMsg = data as String
        if (!TextUtils.isEmpty(errMsg)) {
            ToastUtil2.showLongToast(errMsg)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        // The "money" extra is required: if it is absent, the !! throws and the screen does not
        // start.
        money = intent.getStringExtra("money")!!

        adapter = GoodsListAdapter(ArrayList())

        val layoutManager = GridLayoutManager(this@PaySuccessActivity, 2)
        viewBinding.recyclerView.layoutManager = layoutManager
        // Dp to Px
        viewBinding.recyclerView.addItemDecoration(GridItemDecoration(2, DeviceUtils.dpToPx(16f), true))
        // Inflated without a parent and filled by initHeadViews before it becomes the adapter
        // header, so it scrolls with the grid.
        val layoutTopView = LayoutInflater.from(mContext).inflate(R.layout.layout_pay_success_top, null)
        initHeadViews(layoutTopView)
        adapter.addHeaderView(layoutTopView)

        // 设置适配器
        viewBinding.recyclerView.adapter = adapter

        // A null item or a blank id stops here; otherwise the id goes to GoodsDetailActivity as
        // "intent_id".
        adapter.setOnItemClickListener { itemAdapter, _, position ->
            val list = itemAdapter.getItem(position) as GoodsBean? ?: return@setOnItemClickListener

            val goodsId = list.id
            if (TextUtils.isEmpty(goodsId)) {
                ToastUtil2.showLongToast("模型ID为空！")
                return@setOnItemClickListener
            }

            val intent = Intent(mContext, GoodsDetailActivity::class.java)
            intent.putExtra("intent_id", goodsId)
            startActivity(intent)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initHeadViews(layoutView: View) {
        // Read once while the header is built; the click listener keeps using this list.
        val orderIds = intent.getStringArrayListExtra("orderIds")
        // 付款金额
        val tvMoney = layoutView.findViewById<TextView>(R.id.tvMoney)
        tvMoney.text = "￥$money"

        // 查看详情
        val btnSuccessDetail = layoutView.findViewById<Button>(R.id.btnSuccessDetail)
        btnSuccessDetail.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val preClickTime = btnSuccessDetail.lastClickTime
                val currentTimeMillis = System.currentTimeMillis()
                val interval = currentTimeMillis - preClickTime

                // Drops repeat taps within 800 ms of the last accepted one: a tap 500 ms later is
                // ignored, while one 900 ms later passes and becomes the new reference time.
                if (interval > 800 || btnSuccessDetail is Checkable) {
                    btnSuccessDetail.lastClickTime = currentTimeMillis // 记录当前的点击时间
                    val size = orderIds?.size ?: 0
                    Log.i("xzj", "size = $size")
                    // Exactly one order opens its detail page; zero orders, several orders or a
                    // missing extra all open the order list with argument 0.
                    if (size == 1) {
                        val intent = Intent(this@PaySuccessActivity, OrderDetailActivity::class.java)
                        intent.putExtra("intent_id", orderIds!![0])
                        startActivity(intent)
                    } else {
                        OrderListActivity.startActivity(this@PaySuccessActivity, 0)
                    }
                }
            }
        })
    }

    override fun showSuccess(data: Any?) {

    }

    override fun initData() {
        intent.getStringArrayListExtra("goodsIds")
        // The same page-1 request runs here and on each pull-to-refresh, so a refresh reloads the
        // first page.
        viewModel.loadRecommendedGoods(1, "")
        // Refresh header
        viewBinding.refreshLayout.setRefreshHeader(ClassicsHeader(mContext))
        // Set a listener to monitor pull-to-refresh or load-more events.
        viewBinding.refreshLayout.setOnRefreshListener { layout ->
            viewModel.loadRecommendedGoods(1, "")
        }

        // Both branches end the refresh animation and mark no more data. A null or empty result
        // leaves the current goods in place, while a non-empty one replaces the whole list.
        viewModel.recommendedGoods.observe(this@PaySuccessActivity, Observer { list ->
            if (list == null || list.isEmpty()) {
                viewBinding.refreshLayout.finishRefresh()
                viewBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                return@Observer
            }
            Log.i("xzj", "size = ${list.size}")

            viewBinding.refreshLayout.finishRefresh()
            viewBinding.refreshLayout.finishLoadMoreWithNoMoreData()
            adapter.setNewInstance(list as MutableList<GoodsBean>)
        })
    }

    override fun getLayoutId(): Int {
        return 0
    }

    override fun getLayoutView(): View {
        viewBinding = ActivityPaySuccessBinding.inflate(layoutInflater)
        return viewBinding.root
    }
}
