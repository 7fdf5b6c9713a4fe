/*
 * Shows image URLs as squares, each a third of the screen width less 24px, and overlays a
 * rectangle and a cover label on one image. The marked image is matched by URL when a non-null
 * cover was set, and by position otherwise. Both setters only store a value, so nothing changes on
 * screen until the list is rebound.
 */
package plat.szxingfang.com.module_customer.adapters

import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import plat.szxingfang.com.common_lib.util.DeviceUtils
import plat.szxingfang.com.common_lib.util.ImageLoader
import plat.szxingfang.com.module_customer.R

class MerchantWearDetailAdapter(data:List<String>?):BaseQuickAdapter<String?, BaseViewHolder>(R.layout.item_wear_public_image,data as MutableList<String?>?) {
    private var mCoverPic:String? = null
    private var mMainPicIndex = 0
    fun setCoverPic(coverPic:String?){
        mCoverPic = coverPic
    }

    fun setMainPicIndex(mainPicIndex:Int){
        mMainPicIndex = mainPicIndex
    }

    override fun convert(holder: BaseViewHolder, data: String?) {
        val imgRectangle = holder.getView<ImageView>(R.id.imgRectangle)
        val imgCoverText = holder.getView<ImageView>(R.id.imgCoverText)
        val img = holder.getView<ImageView>(R.id.img)

        // A non-null cover URL takes precedence and the main index is ignored; the index is used
        // only when the cover URL is null.
        mCoverPic?.let {
            if(data == it) {
                imgRectangle.visibility = View.VISIBLE
                imgCoverText.visibility = View.VISIBLE
            }else {
                imgRectangle.visibility = View.GONE
                imgCoverText.visibility = View.GONE
            }
        }?:let {
            if(mMainPicIndex == holder.layoutPosition) {
                imgRectangle.visibility = View.VISIBLE
                imgCoverText.visibility = View.VISIBLE
            }else {
                imgRectangle.visibility = View.GONE
                imgCoverText.visibility = View.GONE
            }
        }

        // The 24 is raw pixels, not dp. On a 1080px screen each square is (1080 - 24) / 3 = 352px.
        val imgWidth = (DeviceUtils.getScreenWidth() - 24) /3
        val imgHeight = (DeviceUtils.getScreenWidth() - 24) /3

        val imgLayoutParams = ConstraintLayout.LayoutParams(imgWidth,imgHeight)
        // The rectangle is a third of the image and the label a quarter, both pinned to the
        // parent's top end, since 0 is the parent id in ConstraintLayout.
        val rectangleLayoutParams = ConstraintLayout.LayoutParams(imgWidth/3,imgHeight/3)
        val imgCoverTextParams = ConstraintLayout.LayoutParams(imgWidth/4,imgHeight/4)
        rectangleLayoutParams.endToEnd = 0
        rectangleLayoutParams.topToTop = 0
        imgCoverTextParams.endToEnd = 0
        imgCoverTextParams.topToTop = 0
        // These margins are 5 raw pixels.
        imgCoverTextParams.rightMargin = 5
        imgCoverTextParams.topMargin = 5
        img.layoutParams  = imgLayoutParams
        imgRectangle.layoutParams = rectangleLayoutParams
        imgCoverText.layoutParams = imgCoverTextParams


        // A null URL skips loading and leaves the view's current image as it is.
        data?.let {
            ImageLoader.loadImageResized(context,it,plat.szxingfang.com.common_lib.R.drawable.error_default,img,
                (DeviceUtils.getScreenWidth() - 24) /3,
                (DeviceUtils.getScreenWidth() - 24) /3
            )
        }
    }
}
