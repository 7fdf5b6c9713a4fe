/*
 * Lists the shipment tracking records of one order, identified by the "orderId" extra. The view
 * model's loadExpress runs once from initData and again on each pull-to-refresh. Results arrive
 * through the expressList LiveData, whose observer stops the refresh animation and replaces the
 * adapter's data. Error messages reach showError as strings and are shown as long toasts.
 */
package plat.szxingfang.com.module_customer.activities

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.header.ClassicsHeader
import plat.szxingfang.com.common_base.activity.BaseVmActivity
import plat.szxingfang.com.common_lib.R
import plat.szxingfang.com.common_lib.util.DeviceUtils
import plat.szxingfang.com.common_lib.util.ToastUtil2
import plat.szxingfang.com.module_customer.adapters.ExpressAdapter
import plat.szxingfang.com.module_customer.databinding.BaseListViewBinding
import plat.szxingfang.com.module_customer.viewmodels.ExpressViewModel

class ExpressInfoActivity : BaseVmActivity<ExpressViewModel>() {
    private lateinit var mViewBinding: BaseListViewBinding
    /**
     * This is null when the extra is missing, and it is passed to loadExpress unchanged.
     */
    private var mOrderId: String? = null
    private var mAdapter: ExpressAdapter? = null
    override fun getLayoutId(): Int {
        return 0
    }

    override fun getLayoutView(): View {
        mViewBinding = BaseListViewBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun initView() {
        mOrderId = intent.getStringExtra("orderId")
        mViewBinding.includeTitle.titleText.text = "物流信息"
        // The adapter starts empty, and the observer replaces its contents wholesale rather than
        // appending to them.
        mAdapter = ExpressAdapter(ArrayList())
        mViewBinding.includeList.recyclerView.layoutManager = LinearLayoutManager(this)
        mViewBinding.includeList.recyclerView.adapter = mAdapter
        mViewBinding.includeList.recyclerView.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
        // The list gets a 16 dp top inset on a white background.
        mViewBinding.includeList.recyclerView.setPadding(0, DeviceUtils.dpToPx(16f), 0, 0)
        mViewBinding.includeList.refreshLayout.setRefreshHeader(ClassicsHeader(mContext))
        // A refresh reloads the same order, and the spinner is stopped only when expressList
        // emits.
        mViewBinding.includeList.refreshLayout.setOnRefreshListener { viewModel.loadExpress(mOrderId) }
        viewModel.expressList.observe(this) {
            // The refresh indicator is stopped before branching, so it ends for empty and
            // non-empty results alike.
            mViewBinding.includeList.refreshLayout.finishRefresh()
            // No records: clear the list and show the empty view
            if (it == null || it.size == 0) {
                mAdapter!!.setNewInstance(ArrayList())
                val inflater = LayoutInflater.from(this)
                val parent = mViewBinding.includeList.refreshLayout.parent as ViewGroup
                // The refresh layout's parent is used only for layout params, and the view is not
                // attached; a new empty view is inflated on every empty result.
                val emptyView = inflater.inflate(R.layout.recycler_match_empty_view, parent, false)
                mAdapter!!.setEmptyView(emptyView)
            } else {
                mAdapter!!.setNewInstance(it)
            }
        }
        mViewBinding.includeTitle.backIcon.setOnClickListener { finish() }
    }

    override fun initData() {
        // This is the initial load, and the observer registered in initView handles its result.
        viewModel.loadExpress(mOrderId)
    }

    override fun showSuccess(obj: Any?) {}
    override fun showError(obj: Any?) {
        val strMsg = obj as String
        // Empty messages are skipped, so no blank toast appears.
        if (!TextUtils.isEmpty(strMsg)) {
            ToastUtil2.showLongToast(strMsg)
        }
    }
}
