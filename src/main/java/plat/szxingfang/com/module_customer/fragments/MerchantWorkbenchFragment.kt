/*
 * Shows a merchant workbench as three three-column grids of text labels, where tapping a label
 * opens the activity whose label it equals. Loading starts in initView, which asks the view model
 * for the menu once and again on each pull-to-refresh, and initData then observes
 * viewModel.result. Each result shows or hides the first two sections by whether their root entry
 * is in the menu. It fills their grids with only those labels from array1 and array2 that the menu
 * tree contains, while the third grid always gets array3. showError only stops the refresh spinner
 * and toasts the message.
 */
package plat.szxingfang.com.module_customer.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import log.LogUtils
import plat.szxingfang.com.common_base.fragment.BaseVmFragment
import plat.szxingfang.com.common_lib.beans.MyMenuBean
import plat.szxingfang.com.common_lib.beans.MyMenuBeanItem
import plat.szxingfang.com.module_customer.R
import plat.szxingfang.com.module_customer.activities.MerchantCloudGalleryActivity
import plat.szxingfang.com.module_customer.activities.MerchantGoodsManagerActivity
import plat.szxingfang.com.module_customer.activities.MerchantOrderManagerActivity
import plat.szxingfang.com.module_customer.activities.MerchantRefundManagerActivity
import plat.szxingfang.com.module_customer.activities.MerchantTryOnActivity
import plat.szxingfang.com.module_customer.activities.PracticalCourseActivity
import plat.szxingfang.com.module_customer.activities.WiseCreateActivity
import plat.szxingfang.com.module_customer.adapters.WorkBenchAdapter
import plat.szxingfang.com.module_customer.databinding.FragmentMerchantWorkbenchBinding
import plat.szxingfang.com.module_customer.viewmodels.frgs.FrgMerchantWorkbenchViewModel

class MerchantWorkbenchFragment : BaseVmFragment<FragmentMerchantWorkbenchBinding, FrgMerchantWorkbenchViewModel>() {

    companion object {
        fun newInstance(): MerchantWorkbenchFragment {
            return MerchantWorkbenchFragment()
        }
    }

    /**
     * These labels serve both as grid text and as the keys the click handler compares against, so
     * menu names must match them exactly.
     */
    private var array1 = arrayOf("商品管理", "退款管理", "订单管理")
    private var array2 = arrayOf("智巧创作", "云上图库", "智能试戴")
    private var array3 = arrayListOf("实用教程")

    override fun onLazyLoadData() {}

    override fun getViewBinding(inflater: LayoutInflater?, container: ViewGroup?): FragmentMerchantWorkbenchBinding {
        return FragmentMerchantWorkbenchBinding.inflate(layoutInflater, container, false)
    }

    override fun initView(savedInstanceState: Bundle?, view: View?) {
        mViewBinding.swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.colorPrimary))
        // The first request is sent before initData attaches the result observer below.
        viewModel.getMyMenu()
        mViewBinding.swipeRefreshLayout.setOnRefreshListener { viewModel.getMyMenu() }
        initData()
    }

    /**
     * Each call builds a fresh adapter and grid layout, replacing whatever the RecyclerView held,
     * so a later menu result fully redraws that grid.
     */
    private fun addView(rv: RecyclerView, list: ArrayList<String>) {
        val adapter = WorkBenchAdapter(list)
        rv.layoutManager = GridLayoutManager(requireActivity(), 3)
        rv.adapter = adapter
        // The tapped label is read from list, the same list the adapter shows, and tested against
        // the arrays in order; the first equal entry decides the activity, and a label matching
        // none opens nothing.
        adapter.setOnItemClickListener { adapter1, view, position ->
            when {
                list[position] == array1[0] -> {
                    startActivity(Intent(mContext, MerchantGoodsManagerActivity::class.java))
                }
                list[position] == array1[1] -> {
                    startActivity(Intent(mContext, MerchantRefundManagerActivity::class.java))
                }
                list[position] == array1[2] -> {
                    startActivity(Intent(mContext, MerchantOrderManagerActivity::class.java))
                }
                list[position] == array2[0] -> {
                    startActivity(Intent(mContext, WiseCreateActivity::class.java))
                }
                list[position] == array2[1] -> {
                    startActivity(Intent(mContext, MerchantCloudGalleryActivity::class.java))
                }
                list[position] == array2[2] -> {
                    startActivity(Intent(mContext, MerchantTryOnActivity::class.java))
                }
                list[position] == array3[0] -> {
                    startActivity(Intent(mContext, PracticalCourseActivity::class.java))
                }
            }
        }
    }

    override fun showError(errorMsg: Any?) {
        // The spinner is stopped before the toast so a failed refresh also ends its animation; a
        // null message shows no toast.
        if (mViewBinding.swipeRefreshLayout.isRefreshing) {
            mViewBinding.swipeRefreshLayout.isRefreshing = false
        }
        if (errorMsg != null) {
            Toast.makeText(mContext, errorMsg.toString(), Toast.LENGTH_SHORT).show()
        }
    }

    // Collects the menu entries under "云上商城" whose names appear in subArr
    private fun getCloudSellItems(item: MyMenuBeanItem, parent1: String, subArr: Array<String>): ArrayList<String> {
        // Returns an empty list when item.name differs from parent1. Output follows the menu's
        // order, not subArr's: children [订单管理, 商品管理] with array1 give [订单管理, 商品管理]. Every "云上商城"
        // child is scanned, so a label present under two of them is added twice.
        val arrItem = ArrayList<String>()
        if (item.name == parent1) {
            val cld = item.children
            for (z in cld.indices) {
                if (cld[z].name == "云上商城") {
                    for (x in cld[z].children.indices) {
                        for (y in subArr.indices) {
                            if (cld[z].children[x].name == subArr[y]) {
                                arrItem.add(cld[z].children[x].name)
                            }
                        }
                    }
                }
            }
        }
        LogUtils.log("result1------------>" + arrItem.size)
        return arrItem
    }

    /**
     * Same as getCloudSellItems, but it matches the direct children of parent1 with no "云上商城"
     * level in between.
     */
    private fun getSpreadItems(item: MyMenuBeanItem, parent1: String, subArr: Array<String>): ArrayList<String> {
        // Nothing is added unless item.name equals parent1; matches keep the menu's order, and cld
        // is item.children, so both names read the same list.
        val arrItem = ArrayList<String>()
        if (item.name == parent1) {
            val cld = item.children
            for (x in cld.indices) {
                for (y in subArr.indices) {
                    if (item.children[x].name == subArr[y]) {
                        arrItem.add(item.children[x].name)
                    }
                }
            }
        }
        LogUtils.log("result2------------>" + arrItem.size)
        return arrItem
    }

    /**
     * Scans only top-level entries and stops at the first equal name; an empty menu gives false.
     */
    private fun hasRootMenu(bean: MyMenuBean, root: String): Boolean {
        var hasRoot = false
        for (i in bean.indices) {
            if (bean[i].name == root) {
                hasRoot = true
                break
            }
        }
        return hasRoot
    }

    private fun initData() {
        // The third grid is set once here and never rebuilt by menu results.
        addView(mViewBinding.rvThree, array3)
        viewModel.result.observe(viewLifecycleOwner) {
            if (mViewBinding.swipeRefreshLayout.isRefreshing) {
                mViewBinding.swipeRefreshLayout.isRefreshing = false
            }
            // A hidden section keeps its previous grid adapter, since the loop below only rebuilds
            // grids whose root is present.
            mViewBinding.clIntelligentCloudSell.visibility = if (hasRootMenu(it, "智能云销")) {
                View.VISIBLE
            } else {
                View.GONE
            }
            mViewBinding.clIntelligentSpread.visibility = if (hasRootMenu(it, "智巧传播")) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // If a root name occurs more than once, each occurrence rebuilds the grid and the last
            // one wins. Passing the checked name as parent1 means the helpers' own name check
            // always passes.
            for (z in it.indices) {
                if (it[z].name == "智能云销") {
                    val item1 = getCloudSellItems(it[z], "智能云销", array1)
                    addView(mViewBinding.rvOne, item1)
                }
                if (it[z].name == "智巧传播") {
                    val item2 = getSpreadItems(it[z], "智巧传播", array2)
                    addView(mViewBinding.rvTwo, item2)
                }
            }
        }
    }
}
