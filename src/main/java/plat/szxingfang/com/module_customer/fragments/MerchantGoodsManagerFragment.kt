/*
 * Shows a paged, pull-to-refresh list of a merchant's goods filtered by one shelf status, and lets
 * the user publish goods, take them off shelves, or approve or reject those actions. The status
 * comes from the "type" argument and is put, with the page number, into a request map that the
 * view model receives; the view model's data LiveData then drives the adapter. mIsRefresh decides
 * whether an emission replaces the list or is appended to it, and a failed load-more rolls
 * mCurrentPage back. initView must run before onLazyLoadData, because onLazyLoadData sends the map
 * that initView creates.
 */
package plat.szxingfang.com.module_customer.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DividerItemDecoration

import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.divider.MaterialDividerItemDecoration

import plat.szxingfang.com.common_base.fragment.BaseVmFragment
import plat.szxingfang.com.common_lib.R
import plat.szxingfang.com.common_lib.beans.GoodsManagerBean
import plat.szxingfang.com.module_customer.activities.MerchantGoodsDetailActivity
import plat.szxingfang.com.module_customer.adapters.GoodsManagerAdapter
import plat.szxingfang.com.module_customer.databinding.FragmentGoodsManagerBinding
import plat.szxingfang.com.module_customer.viewmodels.frgs.GoodsManagerViewModel

class MerchantGoodsManagerFragment :
    BaseVmFragment<FragmentGoodsManagerBinding, GoodsManagerViewModel>() {
    /**
     * One map is reused for every request; initRequestMap overwrites all of its keys each time
     * instead of building a new map.
     */
    private lateinit var map: HashMap<String, Any>
    private val lists = ArrayList<GoodsManagerBean>()
    private var mCurrentPage = 1
    private var mIsRefresh = true
    private var mLoadingMore = false
    private lateinit var mAdapter: GoodsManagerAdapter
    /**
     * Selects the status filter: 0 to 3 each map to one status, and any other value falls through
     * to the last branch.
     */
    private var mType = 0
    override fun initView(savedInstanceState: Bundle?, view: View?) {
        arguments?.apply {
            mType = getInt("type")
        }
        map = HashMap<String, Any>()
        initRequestMap(mCurrentPage)
    }

    private fun initRequestMap(page: Int) {
        // For example, type 2 gives "UNPUBLISHED", while type 4 or -1 both give
        // "WAITING_AUDIT_TO_PULL_OFF_SHELVES".
        val status = if (mType == 0)
            "ON_SHELVES"
        else if (mType == 1)
            "OFF_SHELVES"
        else if (mType == 2)
            "UNPUBLISHED"
        else if (mType == 3)
            "WAITING_AUDIT_TO_PUT_ON_SHELVES"
        else
            "WAITING_AUDIT_TO_PULL_OFF_SHELVES"
        map["status"] = status
        map["merchantId"] = ""
        map["name"] = ""
        map["material"] = ""
        map["gemType"] = ""
        map["jewelryType"] = ""
        map["modelId"] = ""
        // Page is the only value that differs between calls; each page holds 10 items.
        map["page"] = page
        map["size"] = 10
        map["sort"] = ""
    }

    private fun initRv() {
        mAdapter = GoodsManagerAdapter(lists)
        val decoration = MaterialDividerItemDecoration(mContext, DividerItemDecoration.VERTICAL)
        decoration.dividerThickness = 1
        decoration.dividerColor =
            resources.getColor(plat.szxingfang.com.module_customer.R.color.color_f0f2f4)
        mViewBinding.rv.addItemDecoration(decoration)
        mViewBinding.rv.adapter = mAdapter
        mAdapter.setOnItemClickListener { _: BaseQuickAdapter<*, *>, _: View, position: Int ->
            startActivity(Intent(mContext, MerchantGoodsDetailActivity::class.java).apply {
                // The position indexes the adapter's current data, so the detail screen gets the
                // id of the row that was tapped, as a string extra.
                putExtra("id", mAdapter.data[position].id.toString())
            })
        }
        mAdapter.setListener(object : GoodsManagerAdapter.ShelfActionListener {
            // Cancel rejects an audit: code 1 rejects a publish audit, code 2 rejects an off-shelf
            // audit, and any other code does nothing. These codes differ from the ones
            // onConfirmClick uses.
            override fun onCancelClick(type: Int, bean: GoodsManagerBean?) {
                when (type) {
                    1 -> {
                        //发布审核
                        bean?.let { viewModel.auditPublishGoods(it.id, false) }
                    }

                    2 -> {
                        //下架审核
                        bean?.let { viewModel.auditOffLineGoods(it.id, false) }
                    }

                    else -> {}
                }
            }

            // Confirm codes: 0 publishes, 1 takes the goods off shelves, 2 approves a publish
            // audit, and any other code approves an off-shelf audit.
            override fun onConfirmClick(type: Int, bean: GoodsManagerBean?) {
                when (type) {
                    0 -> {
                        //发布
                        bean?.let {
                            viewModel.publishGoods(it.id)
                        }
                    }

                    1 -> {
                        //下架
                        bean?.let {
                            viewModel.offlineGoods(it.id)
                        }
                    }

                    2 -> {
                        //发布审核
                        bean?.let { viewModel.auditPublishGoods(it.id, true) }
                    }

                    else -> {
                        //下架审核
                        bean?.let { viewModel.auditOffLineGoods(it.id, true) }
                    }
                }
            }

        })
    }

    override fun onLazyLoadData() {
        // The adapter is created before the first request is sent, so the observer below always
        // has an adapter to fill.
        initRv()
        viewModel.getGoodsList(map)
        viewModel.data.observe(this) { list ->
            if (mIsRefresh) {
                if (list.isEmpty()) {
                    //这里显示一个空白页面
                    mAdapter.setNewInstance(ArrayList())
                    val emptyLayout = LayoutInflater.from(activity).inflate(
                        R.layout.recycler_empty_view,
                        null
                    )
                    mAdapter.setEmptyView(emptyLayout)
                } else {
                    mAdapter.setList(list)
                }
                mViewBinding.refreshLayout.finishRefresh()
            } else {
                // Clearing the flag on success stops a later error from rolling the page back a
                // second time.
                mLoadingMore = false
                mAdapter.addData(list)
                mViewBinding.refreshLayout.finishLoadMore()
            }
        }
        mViewBinding.refreshLayout.setOnRefreshListener {
            mIsRefresh = true
            mCurrentPage = 1
            initRequestMap(mCurrentPage)
            viewModel.getGoodsList(map)
        }
        mViewBinding.refreshLayout.setOnLoadMoreListener {
            mIsRefresh = false
            mLoadingMore = true
            // The page is advanced before the request is sent. If page 3 fails, showError moves it
            // back to 2, so the next load-more asks for page 3 again.
            mCurrentPage++
            initRequestMap(mCurrentPage)
            viewModel.getGoodsList(map)
        }
        // Each action reloads from page 1 with mIsRefresh set, so the result replaces the list.
        viewModel.offLine.observe(this) {
            reloadFirstPage()
        }
        viewModel.publish.observe(this) {
            reloadFirstPage()
        }
        viewModel.auditOffLine.observe(this) {
            reloadFirstPage()
        }
        viewModel.auditPublish.observe(this) {
            reloadFirstPage()
        }
    }

    /**
     * Does the same work as the refresh listener, so the first page replaces the current rows.
     */
    private fun reloadFirstPage() {
        mIsRefresh = true
        mCurrentPage = 1
        initRequestMap(mCurrentPage)
        viewModel.getGoodsList(map)
    }

    override fun showError(it: Any?) {
        // Only a failed load-more rolls the page back; a failed refresh leaves the page at 1.
        if (mLoadingMore) {
            mLoadingMore = false
            mCurrentPage--
        }
        // Both indicators are stopped, because the error does not say which kind of request
        // failed.
        mViewBinding.refreshLayout.finishRefresh()
        mViewBinding.refreshLayout.finishLoadMore()
    }

    companion object {
        /**
         * The type is stored in the arguments, where initView reads it to pick the status filter.
         */
        fun newInstance(type: Int): MerchantGoodsManagerFragment? {
            val fragment = MerchantGoodsManagerFragment()
            val bundle = Bundle().apply {
                putInt("type", type)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater?,
        container: ViewGroup?
    ): FragmentGoodsManagerBinding {
        return FragmentGoodsManagerBinding.inflate(layoutInflater, container, false)
    }
}
