/*
 * Draws one dot per banner. The dot at the selected position is widened to 24dp with the selected
 * background, and every other dot is 6dp with the normal background.
 */
package plat.szxingfang.com.module_customer.adapters

import android.annotation.SuppressLint
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import plat.szxingfang.com.common_lib.beans.BannerBean
import plat.szxingfang.com.common_lib.util.DeviceUtils
import plat.szxingfang.com.module_customer.R

class IndicatorAdapter(data: List<BannerBean>?) :
    BaseQuickAdapter<BannerBean?, BaseViewHolder>(R.layout.item_indicator, data as MutableList<BannerBean?>?) {

    private var currentPosition = 0

    @SuppressLint("NotifyDataSetChanged")
    fun setCurrentPosition(currentPosition: Int) {
        this.currentPosition = currentPosition
        // A full refresh is used because both the previously selected dot and the newly selected
        // dot must be rebound.
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: BannerBean?) {
        val mV = holder.getView<View>(R.id.point)
        // Selection is matched against the holder's layout position, not against the item, so it
        // follows on-screen order.
        val position = holder.layoutPosition
        if (currentPosition == position) {
            val layoutParams = mV.layoutParams
            layoutParams.width = DeviceUtils.dpToPx(24f)
            mV.layoutParams = layoutParams
            mV.setBackgroundResource(plat.szxingfang.com.common_lib.R.drawable.shape_selected)
        } else {
            val layoutParams = mV.layoutParams
            layoutParams.width = DeviceUtils.dpToPx(6f)
            mV.layoutParams = layoutParams
            mV.setBackgroundResource(plat.szxingfang.com.common_lib.R.drawable.shape_normal)
        }
    }
}
