/*
 * Binds a mixed list of GoodsBean rows to six layouts, each chosen by the type number registered
 * in init. convert switches on the holder's view type. Type 1 loads a full picture through a Glide
 * bitmap target kept in the view's tag. Type 5 fills a review row with an avatar and an image
 * grid, type 2 shows centered text, type 3 a review header and type 4 an empty placeholder. Type
 * 0, and any unregistered type, gets a product card sized by dimensions computed once at
 * construction. LoadMoreModule adds paging support.
 */
package plat.szxingfang.com.module_customer.adapters

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

import plat.szxingfang.com.common_lib.beans.GoodsBean
import plat.szxingfang.com.common_lib.util.DeviceUtils
import plat.szxingfang.com.common_lib.util.ImageLoader
import plat.szxingfang.com.common_lib.util.TextUtil
import plat.szxingfang.com.module_customer.R
import plat.szxingfang.com.module_customer.activities.ImagePagerActivity
import plat.szxingfang.com.module_customer.views.MultiImageView

class GoodsDetailAdapter(data: ArrayList<GoodsBean>?) :
    BaseMultiItemQuickAdapter<GoodsBean, BaseViewHolder>(data), LoadMoreModule {

    private val imageWidth: Int
    private val imageHeight: Int

    init {
        // view types: 2 text, 1 picture, 0 goods, 5 evaluation, 3 evaluation title, 4 empty
        addItemType(2, R.layout.item_text_view)
        addItemType(1, R.layout.item_goods_picture)
        addItemType(0, R.layout.item_goods_list)
        addItemType(5, R.layout.item_goods_evaluate)
        addItemType(3, R.layout.item_evaluate_title)
        addItemType(4, plat.szxingfang.com.common_lib.R.layout.recycler_empty_view2)
        // The width is half of what remains after 60dp is taken from the screen width. For
        // example, on a 1080px screen at density 3, 60dp is 180px, so the width is (1080 - 180) /
        // 2 = 450.
        imageWidth = (DeviceUtils.getScreenWidth() - DeviceUtils.dpToPx(60f)) / 2
        // The height is three quarters of the width, truncated, so 450 gives 337.
        imageHeight = (imageWidth * 0.75).toInt()
    }

    override fun convert(holder: BaseViewHolder, item: GoodsBean) {
        when (holder.itemViewType) {
            1 -> {
                val mV = holder.getView<ImageView>(R.id.ivCover)
                (mV.getTag(R.id.ivCover) as? SimpleTarget<*>)?.let { Glide.with(context).clear(it) }
                // Blanking the view while loading keeps the previous item's picture from showing.
                mV.setImageDrawable(null)
                val target = Glide.with(context).asBitmap().load(item.picUrl).into(object :
                    SimpleTarget<Bitmap>() {
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        mV.setImageResource(plat.szxingfang.com.common_lib.R.drawable.error_default)
                    }

                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        mV.setImageBitmap(resource)
                    }

                })
                // The target is stored under ivCover's id so the next bind can find and clear it
                // at the step above.
                mV.setTag(R.id.ivCover, target)
            }
            5 -> {
                holder.setText(R.id.tvUserName, item.name)
                holder.setText(R.id.tvEvaluateContent, item.des)
                holder.setText(R.id.tvEvaluateTime, item.createAt)
                ImageLoader.loadCroppedRoundedImage(context,item.picUrl,plat.szxingfang.com.common_lib.R.drawable.error_default,DeviceUtils.dpToPx(4f),holder.getView<ImageView>(R.id.userAvator),
                    DeviceUtils.dpToPx(32f),DeviceUtils.dpToPx(32f))
                val multiImageView = holder.getView<MultiImageView>(R.id.images)
                // Reviews without images hide the grid entirely.
                if (item.desUrls.isNullOrEmpty()) {
                    multiImageView.visibility = View.GONE
                } else {
                    // Two or four images go two per row and every other count goes three per row.
                    // So 4 images form a 2x2 grid, while 5 images fill a row of 3 and then a row
                    // of 2.
                    var count = 3
                    if (item.desUrls.size == 2 || item.desUrls.size == 4) {
                        count = 2
                    }
                    multiImageView.visibility = View.VISIBLE
                    multiImageView.setMAX_PER_ROW_COUNT(count)
                    multiImageView.setMaxWidth(true)
                    multiImageView.isCenterCrop = true
                    multiImageView.setList(item.desUrls)
                    // A tap opens the pager at the tapped image. This casts context to Activity,
                    // so the adapter must be hosted in an Activity.
                    multiImageView.setOnItemClickListener(
                        MultiImageView.OnItemClickListener { view, position ->
                            ImagePagerActivity.start(context as Activity?, item.desUrls, position)
                        })
                }
            }
            // The empty placeholder layout needs no data.
            4 -> {

            }
            2 -> {
                val mTextView = holder.getView<TextView>(R.id.tvText)
                mTextView.gravity = Gravity.CENTER
                mTextView.text = item.name

                val layoutParams = mTextView.layoutParams
                // The cast only succeeds when tvText is the item's root view; any other parent
                // throws ClassCastException.
                val spLayoutParams = layoutParams as RecyclerView.LayoutParams
                spLayoutParams.topMargin = DeviceUtils.dpToPx(10f)
                mTextView.layoutParams = spLayoutParams
            }
            3 -> {
                holder.setText(R.id.tvEvaluateTitle,"商品相关评价")
                    .setVisible(R.id.tvViewMore,item.stock>0)
            }
            else -> {
                val ivCover = holder.getView<ImageView>(R.id.ivCover)
                val layoutParams = ivCover.layoutParams
                // A fixed height from init keeps the cover matching the size requested from the
                // loader below.
                layoutParams.height = imageHeight
                ivCover.layoutParams = layoutParams
                ImageLoader.loadCroppedRoundedImage(
                    context, item.picUrl,
                    plat.szxingfang.com.common_lib.R.drawable.error_default,
                    DeviceUtils.dpToPx(10f), ivCover, imageWidth, imageHeight
                )

                holder.setText(R.id.tvName, item.name ?: "")
                    .setText(R.id.tvPrice, TextUtil.formatPriceText(item.price))
                    .setVisible(R.id.ivAr, !TextUtils.isEmpty(item.modelId))
            }
        }
    }
}
