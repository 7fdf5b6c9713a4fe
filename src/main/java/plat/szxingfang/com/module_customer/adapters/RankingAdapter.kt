/*
 * Binds goods into fixed-width ranking cards for a horizontal list, each with a rank badge, a
 * rounded cover, a name and a formatted price. Card and cover sizes are computed once from the
 * screen width when the adapter is built, and every bind applies them to the row root and to the
 * image request.
 */
package plat.szxingfang.com.module_customer.adapters

import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import plat.szxingfang.com.common_lib.R.drawable
import plat.szxingfang.com.common_lib.beans.GoodsBean
import plat.szxingfang.com.common_lib.util.DeviceUtils
import plat.szxingfang.com.common_lib.util.ImageLoader
import plat.szxingfang.com.common_lib.util.TextUtil
import plat.szxingfang.com.module_customer.R

class RankingAdapter(data: ArrayList<GoodsBean>?) :
    BaseQuickAdapter<GoodsBean, BaseViewHolder>(R.layout.item_ranking, data) {

    /**
     * Screen width less 56dp, shared among 2.5 cards; on a 1080px screen at density 3 that is
     * (1080 - 168) / 2.5 = 364.8, truncated to 364px.
     */
    private val itemWidth =
        ((DeviceUtils.getScreenWidth() - DeviceUtils.dpToPx(56f)) / 2.5f).toInt()
    /**
     * The cover is the card less 16dp of inset, so 364 - 48 = 316px in the example above.
     */
    private val imageWidth = itemWidth - DeviceUtils.dpToPx(16f)

    override fun convert(holder: BaseViewHolder, item: GoodsBean) {
        val pos = holder.layoutPosition
        val root = holder.getView<ConstraintLayout>(R.id.ll_item)
        var params = root.layoutParams
        params.width = itemWidth
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        root.layoutParams = params

        val iconRanking = holder.getView<ImageView>(R.id.iconRanking)
        // Positions 0 to 4 get the top1 to top5 badges, and every later position reuses the top5
        // badge.
        when (pos) {
            0 -> iconRanking.setImageResource(drawable.icon_top1)
            1 -> iconRanking.setImageResource(drawable.icon_top2)
            2 -> iconRanking.setImageResource(drawable.icon_top3)
            3 -> iconRanking.setImageResource(drawable.icon_top4)
            4 -> iconRanking.setImageResource(drawable.icon_top5)
            else -> iconRanking.setImageResource(drawable.icon_top5)
        }
        val cover = item.picUrl
        // Requests a crop with 4dp corners sized imageWidth by 0.877 of it, for example 316 by
        // 277px, with error_default as the fallback image.
        ImageLoader.loadCroppedRoundedImage(
            context,
            cover,
            drawable.error_default,
            DeviceUtils.dpToPx(4f),
            holder.getView(R.id.ivCover),
            imageWidth,
            (imageWidth * 0.877).toInt()
        )
        // A null name becomes an empty string, and the price goes through
        // TextUtil.formatPriceText.
        holder.setText(R.id.tvName, if (item.name == null) "" else item.name)
            .setText(R.id.tvPrice, TextUtil.formatPriceText(item.price))

    }
}
