/*
 * Adds a second list for sub-items to the base screen. Clicking a first-level item loads its
 * children into the second adapter through requestSubItemData, shows the two-level panel and hides
 * the first list; the back button reverses this. Both adapters report clicks to the same
 * onItemClick, so onEffectClicked tells them apart by checking whether the clicked item is in the
 * first adapter's list.
 */
package com.kwai.magic.engine.demo.module.beauty.item.base

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.kwai.magic.engine.demo.R
import com.kwai.magic.engine.demo.databinding.FragmentIntegratedBeautyItemBinding

import com.kwai.magic.platform.android.utils.AppContextHolder
import utils.DimensionUtils
import com.kwai.magic.engine.demo.common.utils.ScreenUtils

import com.kwai.magic.engine.demo.common.view.ViewUtils

abstract class IntegratedBeautyItemTwoLevelFragment : IntegratedBeautyItemFragment() {


    var mAdapter2: IntegratedBeautyItemAdapter? = null

    override fun configRecycleView(viewBinding: FragmentIntegratedBeautyItemBinding) {
        super.configRecycleView(viewBinding)
        viewBinding.beautifyRecyclerView2.setHasFixedSize(true)
        val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        viewBinding.beautifyRecyclerView2.layoutManager = layoutManager
        viewBinding.beautifyRecyclerView2.itemAnimator = null

        // Going back only switches visibility; the second list keeps its data and its selection.
        viewBinding.ivTwoLevelBack.setOnClickListener {
            ViewUtils.gone(mViewBinding.listTwoLevel)
            ViewUtils.show(mViewBinding.beautifyRecyclerView)
        }
    }

    override fun onEffectClicked(viewInfo: ItemViewInfo, index: Int) {
        // An index of 0 or more means the item is in the first-level list; -1 means the click came
        // from the second adapter.
        val catIndex = mAdapter?.dataList?.indexOf(viewInfo)!!
        if (catIndex >= 0) {
            //点击一级item
            mAdapter2?.let {
                requestSubItemData(index, it)
            }
            ViewUtils.show(mViewBinding.listTwoLevel)
            // The adapter ignores clicks on an item that is already selected, so clearing the flag
            // lets the same category be opened again. The row is not redrawn here.
            viewInfo.selected = false //重置为未选中
            ViewUtils.gone(mViewBinding.beautifyRecyclerView)
        } else {
            //点击二级item
            onSubItemClick(viewInfo, index)
        }
    }

    override fun setupFragmentItemAdapter(viewBinding: FragmentIntegratedBeautyItemBinding) {
        super.setupFragmentItemAdapter(viewBinding)
        mAdapter2 = IntegratedBeautyItemAdapter(this@IntegratedBeautyItemTwoLevelFragment)
        viewBinding.beautifyRecyclerView2.adapter = mAdapter2

        val fw = DimensionUtils.getDimen(R.dimen.adjust_item_width)
        val cs = ScreenUtils.getScreenWidth(AppContextHolder.getAppContext())
        // Uses the same spacing rule as the first list: six gaps around five and a half item
        // widths.
        val padding = ((cs - fw * 5.5f).toInt()).coerceAtLeast(0) / 6
        //decoration
        viewBinding.beautifyRecyclerView2.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val len = mAdapter2!!.dataList.size
                outRect.left = padding
                val curPos = parent.getChildAdapterPosition(view)
                outRect.right = 0
                if (curPos == len - 1) {
                    outRect.right = padding
                }
            }


        })
    }

    /**
     * Receives the clicked category's position and is expected to fill the given second-level
     * adapter.
     */
    abstract fun requestSubItemData(index: Int, adapter: IntegratedBeautyItemAdapter)

    abstract fun onSubItemClick(viewInfo: ItemViewInfo, index: Int)
}
