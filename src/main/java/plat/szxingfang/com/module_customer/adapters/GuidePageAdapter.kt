/*
 * Shows each BannerBean's image full-item through ImageLoader, using Glide's dontAnimate so images
 * appear without a transition.
 */
package plat.szxingfang.com.module_customer.adapters

import android.widget.ImageView

import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import plat.szxingfang.com.common_lib.beans.BannerBean
import plat.szxingfang.com.common_lib.util.ImageLoader
import plat.szxingfang.com.module_customer.R

class GuidePageAdapter(data: List<BannerBean>?) :
    BaseQuickAdapter<BannerBean?, BaseViewHolder>(R.layout.item_guide_page, data as MutableList<BannerBean?>?) {

    override fun convert(holder: BaseViewHolder, item: BannerBean?) {
        val mV = holder.getView<ImageView>(R.id.iv_cover)
        val options: RequestOptions = RequestOptions()
            .dontAnimate()

        // A null item passes a null URL to the loader.
        ImageLoader.loadImageWithOptions(context,item?.imgUrl,mV,options)
    }
}
