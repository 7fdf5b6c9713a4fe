/*
 * Binds AI picture items into a grid where at most one selectable item is marked. currentPosition
 * holds the marked adapter position; a tap on a selectable item reports the old and new positions
 * to the listener, then moves currentPosition and redraws the new row. Items with an empty id
 * cannot be picked and show no checkbox, and neither does any item while isCanNotCheck is true.
 */
package plat.szxingfang.com.module_customer.adapters

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import plat.szxingfang.com.common_base.interfaces.OnBaseSelectItemClickListener
import plat.szxingfang.com.common_lib.beans.AiBean
import plat.szxingfang.com.common_lib.util.DeviceUtils
import plat.szxingfang.com.common_lib.util.ImageLoader
import plat.szxingfang.com.common_lib.views.SquareFrameLayout
import plat.szxingfang.com.module_customer.R
import plat.szxingfang.com.common_lib.R as LibR

class AiCreatePictureAdapter(data: List<AiBean.PicInfo>?)
    : BaseQuickAdapter<AiBean.PicInfo, BaseViewHolder>(
    R.layout.item_ai_picture, data as MutableList<AiBean.PicInfo>?
) {

    private var currentPosition = 0
    private var isCanNotCheck=false
    private var onSelectItemClickListener: OnBaseSelectItemClickListener<AiBean.PicInfo>? = null

    override fun convert(holder: BaseViewHolder, item: AiBean.PicInfo) {
        val layout = holder.getView<SquareFrameLayout>(R.id.flItem)
        val checkbox =holder.getView<ImageView>(R.id.checkbox)
        val ivCover = holder.getView<ImageView>(R.id.ivCover)
        // An item can be picked only with a non-empty id while checking is allowed. Binding any
        // other item hides its checkbox and never shows it as selected.
        if(!TextUtils.isEmpty(item.id) && !isCanNotCheck){
               // The cover is cropped to a square a quarter of the screen width on each side, with
               // 4dp rounded corners; for example, a 1080 px wide screen gives 270 by 270 px.
               ImageLoader.loadCroppedRoundedImage(context,item.image,LibR.drawable.error_default,DeviceUtils.dpToPx(4f),ivCover,DeviceUtils.getScreenWidth()/4,DeviceUtils.getScreenWidth()/4)
            checkbox.visibility=View.VISIBLE
        }else{
            if(!TextUtils.isEmpty(item.image)){
                ImageLoader.loadCroppedRoundedImage(context,item.image,LibR.drawable.error_default,DeviceUtils.dpToPx(4f),ivCover,DeviceUtils.getScreenWidth()/4,DeviceUtils.getScreenWidth()/4)
            }else{
                // Without an image, the local ai_default drawable is shown instead of a network
                // load.
                ivCover.setImageResource(R.drawable.ai_default)
            }
            checkbox.visibility=View.GONE
        }
        holder.layoutPosition.let {
            // Both conditions are needed: an item at currentPosition whose checkbox is hidden is
            // still drawn unmarked and without a border.
            if (currentPosition == it && checkbox.visibility == View.VISIBLE) {
                checkbox.setImageResource(LibR.drawable.check2)
                layout.setBackgroundResource(LibR.drawable.shape_blue_line2)
            } else {
                checkbox.setImageResource(LibR.drawable.check1)
                layout.background = null
            }
        }
        layout.setOnClickListener {
            if(!TextUtils.isEmpty(item.id) && !isCanNotCheck){
                // The listener gets the previous position before currentPosition is overwritten on
                // the next line; moving that assignment above the call would pass the new position
                // twice.
                onSelectItemClickListener?.onClick(
                    currentPosition,
                    getItemPosition(item),
                    item
                )
                currentPosition=getItemPosition(item)
                notifyItemChanged(currentPosition)
            }
        }
        
    }

    /**
     * Only stores the position; rows show it when they are next bound, so callers refresh the list
     * themselves.
     */
    fun setCurrentPosition(currentPosition: Int) {
        this.currentPosition = currentPosition
    }

    fun setIsCanNotCheck(isCanNotCheck: Boolean) {
        this.isCanNotCheck = isCanNotCheck
    }

    fun setOnSelectItemClickListener(onSelectItemClickListener: OnBaseSelectItemClickListener<AiBean.PicInfo>?) {
        this.onSelectItemClickListener = onSelectItemClickListener
    }
}
