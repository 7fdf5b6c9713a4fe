/*
 * Shows one tab of a merchant's shelf goods in a paged list with pull-to-refresh and load-more,
 * filtered by the type given to newInstance (0 published, 1 offline, otherwise unpublished).
 * onLazyLoadData builds one query map, sends it to the view model and observes viewModel.data. The
 * refresh and load-more listeners reuse that map and change only its page. mIsRefresh, set by each
 * listener before its request, decides whether the next result replaces the list or is appended.
 * Item taps open the detail screen, and the adapter's shelf action asks the view model to publish
 * a good or take it offline.
 */
package plat.szxingfang.com.module_customer.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import plat.szxingfang.com.common_base.fragment.BaseVmFragment
import plat.szxingfang.com.common_lib.R
import plat.szxingfang.com.common_lib.beans.GoodsManagerBean
import plat.szxingfang.com.module_customer.activities.MerchantGoodsDetailActivity
import plat.szxingfang.com.module_customer.adapters.GoodsManagerAdapter
import plat.szxingfang.com.module_customer.databinding.FragmentGoodsManagerBinding
import plat.szxingfang.com.module_customer.viewmodels.frgs.GoodsManagerViewModel

/**
 * 商家货架管理
 */
class GoodsManagerFragment :
    BaseVmFragment<FragmentGoodsManagerBinding, GoodsManagerViewModel>() {
    /**
     * Assigned in initRv, which runs at the start of onLazyLoadData.
     */
    private lateinit var mAdapter: GoodsManagerAdapter
    /**
     * Read from the arguments in initView; stays 0 when no arguments are set.
     */
    private var mType = 0//0：上架 1：下架 2：未上架
    private val lists = ArrayList<GoodsManagerBean>()

    /**
     * Last page merged into the list: load-more asks for mCurrentPage + 1, and the counter only
     * advances once that page arrives, e.g. 1 → request page 2 → 2.
     */
    private var mCurrentPage = 1
    /**
     * True for the first load and after pull-to-refresh, false after load-more; the observer uses
     * it to replace or append.
     */
    private var mIsRefresh = true

    companion object {
        /**
         * The type is stored under "type", the key initView reads back.
         */
        fun newInstance(type: Int): GoodsManagerFragment {
            return GoodsManagerFragment().apply {
                arguments = Bundle().apply {
                    putInt("type", type)
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?, view: View) {
        arguments?.let {
            mType = it.getInt("type")
        }
    }

    override fun onLazyLoadData() {
        initRv()
        val map = HashMap<String, Any>()
        // The tab type becomes the status filter, e.g. 1 → "OFFLINE".
        map["status"] = getRackStatus(mType)
        map["merchantId"] = ""
        map["name"] = ""
        map["material"] = ""
        map["gemType"] = ""
        map["jewelryType"] = ""
        map["modelId"] = ""
        map["page"] = mCurrentPage
        // Ten goods per page.
        map["size"] = 10
        map["sort"] = ""
        viewModel.getGoodsList(map)

        // Each emission is handled by the mIsRefresh value current when it arrives, not when the
        // request was sent.
        viewModel.data.observe(this) {
            if (mIsRefresh) {
                // An empty refresh clears the list and shows the shared empty view.
                if (it.isEmpty()) {
                    mAdapter.setList(arrayListOf())
                    mAdapter.setEmptyView(
                        LayoutInflater.from(
                            activity
                        ).inflate(R.layout.recycler_empty_view, null)
                    )
                } else {
                    mAdapter.setList(it)
                }
                mViewBinding.refreshLayout.finishRefresh()
            } else {
                // Because the page only advances here, a failed load-more leaves it unchanged, and
                // the next attempt requests the same page again.
                mCurrentPage++
                mAdapter.addData(it)
                mViewBinding.refreshLayout.finishLoadMore()
            }
        }
        mViewBinding.refreshLayout.setOnRefreshListener {
            mIsRefresh = true
            mCurrentPage = 1
            // The same map object is reused, so every filter stays and only the page changes.
            map["page"] = mCurrentPage
            viewModel.getGoodsList(map)
        }
        mViewBinding.refreshLayout.setOnLoadMoreListener {
            mIsRefresh = false
            map["page"] = mCurrentPage + 1
            viewModel.getGoodsList(map)
        }
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentGoodsManagerBinding {
        return FragmentGoodsManagerBinding.inflate(layoutInflater, container, false)
    }

    /**
     * Any type other than 0 or 1 falls back to "UNPUBLISHED".
     */
    private fun getRackStatus(type: Int): String {
        return when (type) {
            0 -> {
                "PUBLISHED"//上架
            }

            1 -> {
                "OFFLINE"//下架
            }

            else -> {
                "UNPUBLISHED"//未上架
            }
        }
    }

    private fun initRv() {
        mAdapter = GoodsManagerAdapter(lists)
        mViewBinding.rv.addItemDecoration(DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL))
        mViewBinding.rv.adapter = mAdapter
        //item点击
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val intent = Intent(mContext, MerchantGoodsDetailActivity::class.java)
            // The id is read from lists at the tapped position and passed to the detail screen as
            // "id".
            intent.putExtra("id",lists[position].id)
            startActivity(intent)
        }
        //上下架点击
        mAdapter.setListener(object : GoodsManagerAdapter.ShelfActionListener {
            override fun onCancelClick(type: Int, bean: GoodsManagerBean) {
            }

            // A rackPosition of 0 publishes the good; any other value takes it offline. The list
            // is not reloaded here.
            override fun onConfirmClick(rackPosition: Int, it: GoodsManagerBean) {
            if (rackPosition == 0) {
                //上架
                viewModel.publishGoods(it.id)
            } else {
                //下架
                viewModel.offlineGoods(it.id)
            }
            }
        })
    }

    /**
     * Stops both the refresh and the load-more indicators, whichever is running; the page counter
     * and the list stay as they were.
     */
    override fun showError(obj: Any?) {
        mViewBinding.refreshLayout.finishRefresh()
        mViewBinding.refreshLayout.finishLoadMore()
    }

}
