/*
 * Binds a list of ItemViewInfo to gift rows and moves the selection when a row is clicked. A click
 * on an unselected item clears the previously selected one, refreshes both rows, then reports the
 * new item and its index to the callback. A click on the item that is already selected does
 * nothing.
 */
package com.kwai.magic.engine.demo.module.gift.adapter

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.kwai.magic.engine.demo.module.beauty.item.base.ItemViewInfo

class GiftListAdapter(val callback: ItemClickCallback) : RecyclerView.Adapter<GiltListViewHolder>() {

    private var mDataList: List<ItemViewInfo> = arrayListOf()

    fun setDataList(dataList: List<ItemViewInfo>) {
        // The list is kept by reference, not copied, and click handling sets selected flags on
        // these same objects.
        mDataList = dataList
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: GiltListViewHolder, position: Int) {
        holder.bind(mDataList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiltListViewHolder {
        return GiltListViewHolder.create(parent, object : GiltListViewHolder.OnItemClickListener {
            override fun onClick(view: View, viewInfo: ItemViewInfo) {
                if (!viewInfo.selected) {
                    val oldUIBean = mDataList.firstOrNull { it.selected }
                    // indexOf uses data-class equality on name, image and loadState, so it returns
                    // the first equal item. With no previous selection, oldUIBean is null and the
                    // index is -1.
                    val oldIndex = mDataList.indexOf(oldUIBean)
                    oldUIBean?.selected = false
                    if (oldIndex != -1) {
                        notifyItemChanged(oldIndex)
                    }
                    viewInfo.selected = true
                    var newIndex = mDataList.indexOf(viewInfo)
                    notifyItemChanged(newIndex)
                    // The callback runs after both rows are marked for redraw, and it gets the
                    // index found by equality.
                    callback.onItemClick(viewInfo, newIndex)
                }
            }
        })
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }

    interface ItemClickCallback {
        fun onItemClick(viewInfo: ItemViewInfo, index: Int)
    }
}
