/*
 * Shows recommended categories as square tiles that can be checked, keeping the checked set in
 * checkedArray keyed by layout position. A click on a tile records its position in
 * mCurrentPosition and reports it to the select listener. The toggle itself happens on the next
 * bind of that row, which flips its checkedArray entry and calls the click-view listener. Rows
 * other than mCurrentPosition only mirror checkedArray.
 */
package plat.szxingfang.com.module_customer.adapters

import android.text.TextUtils
import android.util.SparseBooleanArray
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import plat.szxingfang.com.common_base.interfaces.OnBaseItemClickListener
import plat.szxingfang.com.common_base.interfaces.OnBaseSelectItemClickListener
import plat.szxingfang.com.common_lib.R.drawable
import plat.szxingfang.com.common_lib.beans.RecommendBean
import plat.szxingfang.com.common_lib.util.DeviceUtils
import plat.szxingfang.com.common_lib.util.ImageLoader
import plat.szxingfang.com.common_lib.views.SquareFrameLayout
import plat.szxingfang.com.module_customer.R

class RecommendAdapter(data: ArrayList<RecommendBean>?) :
    BaseQuickAdapter<RecommendBean, BaseViewHolder>(R.layout.item_recommend, data) {

    private var onClickViewListener: OnBaseItemClickListener? = null
    private var onSelectItemClickListener: OnBaseSelectItemClickListener<RecommendBean>? = null
    /**
     * Readable by callers; a key is present only while that position is checked, and keys are
     * layout positions, not items.
     */
    val checkedArray = SparseBooleanArray()
    /**
     * -1 matches no row, so no bind toggles anything until a click or setCurrentPosition sets it.
     */
    private var mCurrentPosition = -1

    override fun convert(holder: BaseViewHolder, item: RecommendBean) {
        val flItem = holder.getView<SquareFrameLayout>(R.id.flItem)
        val ivCheck = holder.getView<ImageView>(R.id.ivCheck)
        val ivCover = holder.getView<ImageView>(R.id.ivCover)
        holder.setText(R.id.tvName, item.categoryName)
        // Covers are cropped square to a quarter of the screen width; an empty or null picUrl
        // shows ai_default instead.
        if (!TextUtils.isEmpty(item.picUrl)) {
            ImageLoader.loadCroppedRoundedImage(
                context,
                item.picUrl,
                drawable.error_default,
                DeviceUtils.dpToPx(4f),
                ivCover,
                DeviceUtils.getScreenWidth() / 4,
                DeviceUtils.getScreenWidth() / 4
            )
        } else {
            ivCover.setImageResource(R.drawable.ai_default)
        }
        val layoutPosition = holder.layoutPosition
        val findIndex = checkedArray.indexOfKey(layoutPosition)
        // Each bind of the row at mCurrentPosition flips it: a checked entry is removed and drawn
        // unchecked, an unchecked one is added and drawn with check2 and the blue outline, and
        // then onClickViewListener is notified.
        if (mCurrentPosition == layoutPosition) {
            if (findIndex >= 0) {
                checkedArray.delete(layoutPosition)
                ivCheck.setImageResource(drawable.check1)
                flItem.background = null
            } else {
                checkedArray.put(layoutPosition, true)
                ivCheck.setImageResource(drawable.check2)
                flItem.setBackgroundResource(drawable.shape_blue_line2)
            }
            onClickViewListener?.onClickItem()
        } else {
            // Any other row is only drawn from checkedArray, with no change to it.
            if (findIndex >= 0) {
                ivCheck.setImageResource(drawable.check2)
                flItem.setBackgroundResource(drawable.shape_blue_line2)
            } else {
                ivCheck.setImageResource(drawable.check1)
                flItem.background = null
            }
        }
        // Stores the clicked item's adapter position and passes it as both position arguments to
        // the select listener; nothing is redrawn here, so the toggle shows only once this row is
        // bound again.
        flItem.setOnClickListener {
            // 实现单选
            mCurrentPosition = getItemPosition(item)
            onSelectItemClickListener?.onClick(
                mCurrentPosition,
                mCurrentPosition,
                item
            )
        }
    }

    /**
     * Chooses which row the next bind will toggle.
     */
    fun setCurrentPosition(currentPosition: Int) {
        this.mCurrentPosition = currentPosition
    }

    fun setOnClickViewListener(onClickViewListenerInterface: OnBaseItemClickListener?) {
        onClickViewListener = onClickViewListenerInterface
    }

    fun setOnSelectItemClickListener(onSelectItemClickListener: OnBaseSelectItemClickListener<RecommendBean>?) {
        this.onSelectItemClickListener = onSelectItemClickListener
    }
}
