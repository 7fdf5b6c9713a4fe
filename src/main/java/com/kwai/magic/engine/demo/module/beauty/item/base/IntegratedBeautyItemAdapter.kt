/*
 * Shows a row of items and keeps at most one of them marked selected, with the flag stored on the
 * item objects themselves. A click on an unselected item clears the old selection, redraws the old
 * and new rows, and reports the new item and its index to the callback. A click on the item that
 * is already selected does nothing.
 */
package com.kwai.magic.engine.demo.module.beauty.item.base

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

class IntegratedBeautyItemAdapter(val callback: ItemClickCallback) :
    RecyclerView.Adapter<IntegratedBeautyItemViewHolder>() {


    /**
     * Assigning a new list redraws every row, but changing fields on the existing items redraws
     * nothing until someone calls a notify method.
     */
    var dataList: List<ItemViewInfo> = mutableListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onBindViewHolder(holder: IntegratedBeautyItemViewHolder, position: Int) {
        holder.bind(dataList[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): IntegratedBeautyItemViewHolder {
        return IntegratedBeautyItemViewHolder.create(
            parent,
            object : IntegratedBeautyItemViewHolder.OnItemClickListener {
                override fun onClick(view: View, viewInfo: ItemViewInfo) {
                    if (viewInfo.selected) {
                        return
                    }
                    // Deselect the previously selected item
                    val findSelected = dataList.firstOrNull { it.selected }
                    val lastIndex = dataList.indexOf(findSelected)
                    findSelected?.selected = false
                    // lastIndex is -1 when no item was selected yet, for example on the first
                    // click, so there is no old row to redraw.
                    if (lastIndex != -1) {
                        notifyItemChanged(lastIndex)
                    }
                    // Select the clicked item
                    viewInfo.selected = true
                    val curIndex = dataList.indexOf(viewInfo)
                    notifyItemChanged(curIndex)
                    callback.onItemClick(viewInfo, curIndex)
                }

            })
    }

    override fun getItemCount(): Int = dataList.size

    interface ItemClickCallback {
        fun onItemClick(viewInfo: ItemViewInfo, index: Int)
    }
}
