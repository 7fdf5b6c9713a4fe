/*
 * Shows a paged, searchable list of a merchant's promotion orders and picks each row's button
 * action from the order status. initView sets up the RecyclerView and the search box. initData
 * asks the view model for page 1 and then observes orderList. Pull-to-refresh, load-more and the
 * keyboard search action all call loadOrders with the trimmed search text. Each of them first sets
 * mCurrentPage and mIsRefresh, so the observer knows whether to replace or append the results.
 */
package plat.szxingfang.com.module_customer.activities

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route

import app.feature.RefreshHelper

import plat.szxingfang.com.common_base.activity.BaseVmActivity
import plat.szxingfang.com.common_lib.beans.MerchantOrderBean
import plat.szxingfang.com.common_lib.beans.OrderData
import plat.szxingfang.com.common_lib.util.DeviceUtils
import plat.szxingfang.com.common_lib.views.CustomDialogFragment
import plat.szxingfang.com.module_customer.R
import plat.szxingfang.com.module_customer.adapters.OrderManagerAdapter
import plat.szxingfang.com.module_customer.databinding.ActivityMerchantCloudGalleryBinding
import plat.szxingfang.com.module_customer.viewmodels.ExpandOrderViewModel

/**
 * 推广管理
 */
@Route(path = "/customer/merchantExpandOrderActivity")
class MerchantExpandOrderActivity :
    BaseVmActivity<ExpandOrderViewModel>() {
    private lateinit var mViewBinding: ActivityMerchantCloudGalleryBinding

    private lateinit var mAdapter: OrderManagerAdapter
    private val lists = ArrayList<MerchantOrderBean>()

    /**
     * Page number sent with each request. It is reset to 1 on refresh or search and incremented on
     * load-more.
     */
    private var mCurrentPage = 1

    /**
     * Tells the orderList observer whether the next result replaces the list (true) or is appended
     * (false). It must be set before loadOrders is called.
     */
    private var mIsRefresh = true


    private fun initRv() {
        mAdapter = OrderManagerAdapter(lists)
        val manager = LinearLayoutManager(this)
        mViewBinding.rv.layoutManager = manager
        mViewBinding.rv.adapter = mAdapter
        // Tapping a row opens the detail screen, with the clicked bean passed as the "bean" extra.
        mAdapter.setOnItemClickListener { adapter, view, i ->
            val intent = Intent(mContext, MerchantOrderDetailActivity::class.java)
            intent.putExtra("bean", mAdapter.getItem(i))
            startActivity(intent)
        }
        mAdapter.addChildClickViewIds(R.id.btnSend)
        mAdapter.setOnItemChildClickListener { adapter, view, i ->

            when (view.id) {
                R.id.btnSend -> {
                    // The one button's meaning depends on status. TO_BE_SENT opens the send
                    // screen, TO_BE_PICKED_UP asks to confirm arrival, and TO_BE_CONFIRMED_RECEIVE
                    // or COMPLETED opens express info. Any other status does nothing.
                    if ((mAdapter.getItem(i) as MerchantOrderBean).status == OrderData.TO_BE_SENT.name) {
                        val intent = Intent(mContext, SendOrderActivity::class.java)
                        intent.putExtra("id", mAdapter.getItem(i).id)
                        startActivity(intent)
                    } else if ((mAdapter.getItem(i) as MerchantOrderBean).status == OrderData.TO_BE_PICKED_UP.name) {
                        showArriveDialog(mAdapter.getItem(i).id, "确认客户是否到店?")
                    } else if ((mAdapter.getItem(i) as MerchantOrderBean).status == OrderData.TO_BE_CONFIRMED_RECEIVE.name
                        || (mAdapter.getItem(i) as MerchantOrderBean).status == OrderData.COMPLETED.name
                    ) {
                        val intent = Intent(mContext, ExpressInfoActivity::class.java)
                        // The express screen gets the id as a String under "orderId", unlike the
                        // Int "id" extra given to the send screen.
                        intent.putExtra("orderId", mAdapter.getItem(i).id.toString())
                        startActivity(intent)
                    }
                }
            }
        }
    }

    private fun showArriveDialog(id: Int, title: String) {
        val fragment =
            CustomDialogFragment.Builder(1).isCancelable(true)
                .setTitle("温馨提示")
                .setContent(title).setBlankWidth(DeviceUtils.dpToPx(60.0f))
                .isOutside(true).build()
        // mContext is cast to AppCompatActivity to reach its fragment manager.
        fragment.show((mContext as AppCompatActivity).supportFragmentManager, "showLogoffDialog")
        fragment.setClickListenerInterface(object : CustomDialogFragment.ClickListenerInterface {
            override fun doCancel() {
            }

            override fun doConfirm() {
                // Only the confirm button passes the order id to the view model; cancel does
                // nothing.
                viewModel.startLoading(id)
            }
        })
    }

    override fun getLayoutView(): View {
        mViewBinding = ActivityMerchantCloudGalleryBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    fun hideKeyboard(activity: Activity) {
        // The soft keyboard is hidden only when the activity has a focused view, because the
        // window token comes from that view.
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val v = activity.currentFocus
        if (v != null) {
            imm.hideSoftInputFromWindow(v.windowToken, 0)
        }
    }

    /**
     * The layout is supplied by getLayoutView through view binding, so this id is left as 0.
     */
    override fun getLayoutId(): Int = 0

    override fun initData() {
        viewModel.loadOrders(mViewBinding.editSearch.text.toString().trim(), mCurrentPage)

        viewModel.orderList.observe(this) { list ->
            if (mIsRefresh) {
                // On refresh, a non-empty list replaces the adapter contents. An empty one is
                // handed to RefreshHelper.applyListResult with false instead of clearing the
                // adapter here.
                if (list.isNotEmpty()) mAdapter.setList(list)
                else {
                    RefreshHelper.applyListResult(
                        mContext,
                        false,
                        mViewBinding.refreshLayout,
                        mAdapter,
                        mViewBinding.rv
                    )
                }
                mViewBinding.refreshLayout.finishRefresh()
            } else {
                // Load-more appends the page as it is, even when empty, and mCurrentPage stays
                // advanced.
                mAdapter.addData(list)
                mViewBinding.refreshLayout.finishRefresh().finishLoadMore()
            }

        }
        mViewBinding.refreshLayout.setOnRefreshListener {
            mCurrentPage = 1
            mIsRefresh = true
            // Refresh reruns the current search text from page 1.
            viewModel.loadOrders(mViewBinding.editSearch.text.toString().trim(), mCurrentPage)
        }
        mViewBinding.refreshLayout.setOnLoadMoreListener {
            mCurrentPage++
            mIsRefresh = false
            viewModel.loadOrders(mViewBinding.editSearch.text.toString().trim(), mCurrentPage)
        }
    }

     override fun showError(msg: Any?) {}


     override fun showSuccess(msg: Any?) {}

    @SuppressLint("SetTextI18n")
    override fun initView() {
        mViewBinding.titleBar.setMiddleText("推广订单")
        initRv()
        mViewBinding.editSearch.setOnEditorActionListener { view, i, keyEvent ->
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                val keyword = mViewBinding.editSearch.text.toString().trim()
                mCurrentPage = 1
                mIsRefresh = true
                // Search restarts at page 1 and then hides the keyboard. Returning true consumes
                // only the search action; other editor actions fall through.
                viewModel.loadOrders(keyword, 1)
                hideKeyboard(this@MerchantExpandOrderActivity)
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
    }
}
