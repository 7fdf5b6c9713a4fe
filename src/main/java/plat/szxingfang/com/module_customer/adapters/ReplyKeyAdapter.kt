/*
 * Lists reply phrases as a single-choice list in which one check icon is marked. mCurrentPosition
 * holds the chosen row and starts at 0, so the first phrase is checked before any click. A click
 * on a check icon moves the choice and redraws the newly chosen row.
 */
package plat.szxingfang.com.module_customer.adapters

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import plat.szxingfang.com.common_base.interfaces.OnBaseSelectItemClickListener
import plat.szxingfang.com.common_lib.R.drawable
import plat.szxingfang.com.module_customer.R

class ReplyKeyAdapter(data: ArrayList<String>?) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_reply_key, data) {

    /**
     * 单选列表
     */
    private var mCurrentPosition = 0
    private var onBaseSelectItemClickListener: OnBaseSelectItemClickListener<String>? = null

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tvMessage, item)
        val ivCheck = holder.getView<ImageView>(R.id.ivCheck)
        val pos = holder.layoutPosition
        // Only the row whose layout position equals mCurrentPosition shows check2.
        if (mCurrentPosition == pos) {
            ivCheck.setImageResource(drawable.check2)
        } else {
            ivCheck.setImageResource(drawable.check1)
        }
        ivCheck.setOnClickListener {
            // The listener gets the previous choice first and the clicked position second, before
            // mCurrentPosition moves.
            if (onBaseSelectItemClickListener != null) {
                onBaseSelectItemClickListener!!.onClick(
                    mCurrentPosition,
                    getItemPosition(item),
                    item
                )
            }
            mCurrentPosition = getItemPosition(item)
            notifyItemChanged(mCurrentPosition)
        }

    }

    fun setOnBaseSelectItemClickListener(onBaseSelectItemClickListener: OnBaseSelectItemClickListener<String>?) {
        this.onBaseSelectItemClickListener = onBaseSelectItemClickListener
    }

}
