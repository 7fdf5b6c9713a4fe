/*
 * Renders product spec options as a multi-type list of heading, selectable value and divider rows.
 * Value rows take their look from two sets: arrayIsNotChecked marks disabled positions, and
 * arrayRecord holds the chosen items. Neither set gains entries inside this class. A click on a
 * value only stores its position in mCurrentPosition and reports it to the select listener, so the
 * list must be bound again for any change to show.
 */
package plat.szxingfang.com.module_customer.adapters

import android.util.SparseArray
import android.util.SparseBooleanArray
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import plat.szxingfang.com.common_base.interfaces.OnBaseSelectItemClickListener
import plat.szxingfang.com.common_lib.R.color
import plat.szxingfang.com.common_lib.R.drawable
import plat.szxingfang.com.common_lib.beans.SpecsItemBean
import plat.szxingfang.com.module_customer.R

class SpecsAdapter(data: ArrayList<SpecsItemBean>?) :
    BaseMultiItemQuickAdapter<SpecsItemBean, BaseViewHolder>(data) {

    /**
     * 单选列表
     */
    private var mCurrentPosition = 0
    private var onBaseSelectItemClickListener: OnBaseSelectItemClickListener<SpecsItemBean>? = null
    /**
     * Chosen spec values, looked up with SparseArray.indexOfValue, which compares by reference, so
     * the same bean object must be stored for a row to show as chosen.
     */
    val arrayRecord: SparseArray<SpecsItemBean>? = SparseArray<SpecsItemBean>()
    /**
     * Positions whose value is true are drawn gray and disabled, so their chips ignore clicks; a
     * missing key reads as false.
     */
    var arrayIsNotChecked: SparseBooleanArray? = SparseBooleanArray()


    /**
     * Type 0 is a heading showing name, type 1 a value chip showing value, and type 2 a divider
     * layout that convert leaves as is.
     */
    init {
        addItemType(0, R.layout.item_text_view)
        addItemType(1, R.layout.item_specs)
        addItemType(2, R.layout.item_specs_line)
    }

    /**
     * 清空checked数组记录
     */
    fun clearArrayRecord() {
        // Moves the choice to no row, empties arrayRecord, and then also clears the disabled
        // positions through clearCheckedArray.
        mCurrentPosition = -1
        if (arrayRecord != null && arrayRecord.size() > 0) {
            arrayRecord.clear()
        }
        clearCheckedArray()
    }

    /**
     * Clears only the disabled positions and the current position, and leaves the chosen values in
     * arrayRecord.
     */
    fun clearCheckedArray() {
        mCurrentPosition = -1
        if (arrayIsNotChecked != null) {
            arrayIsNotChecked!!.clear()
        }
    }

    override fun convert(holder: BaseViewHolder, item: SpecsItemBean) {
        when (holder.itemViewType) {
            0 -> {
                holder.setText(R.id.tvText, item.name)
            }
            1 -> {
                val tvName = holder.getView<TextView>(R.id.tvName)
                tvName.text = item.value
                // 获取view的position
                val pos = holder.layoutPosition

                // The disabled check runs first, so a position that is both disabled and recorded
                // as chosen is drawn gray.
                if (arrayIsNotChecked!!.get(pos)) {
                    tvName.isEnabled = false
                    tvName.setTextColor(ContextCompat.getColor(context, color.gray_999))
                    tvName.setBackgroundResource(drawable.shape_gray_radius)
                } else {
                    tvName.isEnabled = true
                    // 查询记录数组
                    val hasRecord = arrayRecord!!.indexOfValue(item)
                    val isChecked = hasRecord != -1
                    if (mCurrentPosition == pos) {
                        // 当前被选中的position
                        if (isChecked) {
                            tvName.setTextColor(ContextCompat.getColor(context, R.color.white))
                            tvName.setBackgroundResource(drawable.shape_blue_radius)
                        } else {
                            tvName.setTextColor(ContextCompat.getColor(context, color.black_222))
                            tvName.setBackgroundResource(drawable.shape_gray_radius)
                        }
                    } else {
                        if (isChecked) {
                            tvName.setTextColor(ContextCompat.getColor(context, R.color.white))
                            tvName.setBackgroundResource(drawable.shape_blue_radius)
                        } else {
                            tvName.setTextColor(ContextCompat.getColor(context, color.black_222))
                            tvName.setBackgroundResource(drawable.shape_gray_radius)
                        }
                    }
                }

                // item的点击监听事件
                tvName.setOnClickListener {
                    // 实现单选
                    mCurrentPosition = getItemPosition(item)
                    // The clicked item's adapter position is passed as both position arguments;
                    // nothing is redrawn here.
                    onBaseSelectItemClickListener?.onClick(mCurrentPosition, mCurrentPosition, item)
                }
            }
        }
    }

    fun setOnBaseSelectItemClickListener(listener: OnBaseSelectItemClickListener<SpecsItemBean>?) {
        onBaseSelectItemClickListener = listener
    }
}
