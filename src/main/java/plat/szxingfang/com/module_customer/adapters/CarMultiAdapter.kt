/*
 * Shows a shopping cart list that mixes store title rows (item type 1) and product rows (item type
 * 0), with check state kept in mArrayCheck keyed by layout position. initArrayCheck resets that
 * map and setChangeAllItem sets every key to one value, while convert reads the map as each row is
 * bound; neither method refreshes rows, so callers notify the adapter afterwards. Product rows
 * with a nonzero status are shown as unavailable: the checkbox is disabled, prices are hidden and
 * tapping does not open the detail page.
 */
package plat.szxingfang.com.module_customer.adapters

import android.app.Activity
import android.text.TextUtils
import android.util.Log
import android.util.SparseArray
import android.util.SparseBooleanArray
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import plat.szxingfang.com.common_lib.beans.OrderSkuBean
import plat.szxingfang.com.common_lib.beans.SpecsBean
import plat.szxingfang.com.common_lib.ext.strikeThroughText
import plat.szxingfang.com.common_lib.util.DeviceUtils
import plat.szxingfang.com.common_lib.util.TextUtil
import plat.szxingfang.com.common_lib.util.ImageLoader
import plat.szxingfang.com.module_customer.R
import plat.szxingfang.com.module_customer.activities.GoodsDetailActivity
import plat.szxingfang.com.common_lib.R as LibR

class CarMultiAdapter(data: ArrayList<OrderSkuBean>?) :
    BaseMultiItemQuickAdapter<OrderSkuBean, BaseViewHolder>(data) {

    private var arrayRecord: SparseArray<OrderSkuBean>? = null

    //单品checked状态数组
     var mArrayCheck: SparseBooleanArray? = null
    
    /**
     * Each item's own type picks its layout through the base multi-item adapter, so items must
     * report type 0 or 1.
     */
    init {
        //1为店铺标题，0为商品
        addItemType(1, R.layout.item_car_title)
        addItemType(0, R.layout.item_car_content)
        arrayRecord = SparseArray()
        mArrayCheck = SparseBooleanArray()
    }

    /**
     * Old entries are cleared before seeding, so keys beyond the new size do not survive; a size
     * of 0 leaves the map empty, and unseeded positions read as false through get.
     */
    fun initArrayCheck(size: Int) {
        mArrayCheck?.clear()
        for (index in 0 until size) {
            mArrayCheck?.put(index, false)
        }

    }

    fun setChangeAllItem(check: Boolean) {
        // Only keys already in the map are changed, so this does nothing if initArrayCheck has not
        // run.
        for (index in 0 until mArrayCheck!!.size()) {
            mArrayCheck!!.put(mArrayCheck!!.keyAt(index), check)
        }
        Log.i("dev", "set = $mArrayCheck")
    }
    
    override fun convert(holder: BaseViewHolder, item: OrderSkuBean) {
        val position = holder.layoutPosition
        when (holder.itemViewType) {
            1 -> {
                //标题上边距
                holder.getView<ConstraintLayout>(R.id.clItem).let {
                    val layoutParams = it.layoutParams as RecyclerView.LayoutParams
                    // The first row sits flush with the top; every later store title gets a 10dp
                    // gap above it to separate stores.
                    layoutParams.topMargin = if (position == 0) 0 else DeviceUtils.dpToPx(10f)
                    it.layoutParams = layoutParams
                }
                //全选checkBox
                holder.getView<ImageView>(R.id.ivCheckAll).apply {
                    (mArrayCheck?.get(position) == true).let {
                        val checkP = if (it) LibR.drawable.check2 else LibR.drawable.check1
                        setImageResource(checkP)
                    }
                }
                holder.setText(R.id.tvStoreName, item.productName)
            }

            0 -> {
                //商品规格
                val specsList: List<SpecsBean>? = item.specs
                var stringBuilder = StringBuilder()
                // A null or empty specs list gives only the quantity text; otherwise each spec's
                // name and value come first, each followed by two spaces. For example, name
                // "Color", value "Red" and quantity 2 give "ColorRed  数量x2".
                if (specsList == null || specsList.isEmpty()) {
                    stringBuilder.append("数量x${item.quantity}")
                }else{
                    specsList.forEach {
                        stringBuilder.append(it.name).append(it.value).append("  ")
                    }
                    stringBuilder.append("数量x${item.quantity}")
                }
                val specsFormatText = stringBuilder.toString()
                
                //商品状态
                val status = item.status
                holder.getView<ImageView>(R.id.ivCheckItem).let {
                    //check
                    val isPosIsCheck = mArrayCheck?.get(position) == true
                    // Any status other than 0 overrides the stored check state, so an unavailable
                    // item always shows the check_un icon, even if its map entry is true.
                    if(status!=0){
                        it.isEnabled=false
                        it.setImageResource(LibR.drawable.check_un)
                    }else{
                        it.isEnabled=true
                        val checkP = if (isPosIsCheck) LibR.drawable.check2 else LibR.drawable.check1
                        it.setImageResource(checkP)
                    }
                }
                // The status text and the two prices never show together: status 0 shows the
                // prices, and any other status shows tvStatus instead.
                holder.setText(R.id.tvGoodsName, item.productName)
                    .setText(R.id.tvSpecs, specsFormatText)
                    .setText(R.id.tvRealPrice, TextUtil.formatPriceText(item.actualPrice))
                    .setText(R.id.tvOriginalPrice, TextUtil.formatPriceText(item.price))
                    .setVisible(R.id.tvStatus,status!=0)
                    .setVisible(R.id.tvRealPrice,status==0)
                    .setVisible(R.id.tvOriginalPrice,status==0)
                holder.getView<TextView>(R.id.tvOriginalPrice).apply {
                    strikeThroughText(this)
                }
                //商品图片
                holder.getView<ImageView>(R.id.ivCover).apply {
                    // Covers load as 80dp squares with 8dp rounded corners.
                    ImageLoader.loadCroppedRoundedImage(
                        this@CarMultiAdapter.context, item.picUrl, LibR.drawable.error_default,
                        DeviceUtils.dpToPx(8f), this, DeviceUtils.dpToPx(80f), DeviceUtils.dpToPx(80f)
                    )
                }
                //点击查看商品详情
                holder.getView<ConstraintLayout>(R.id.conItem).setOnClickListener {
                    item.apply {
                        // The detail page opens only for status 0 with a non-empty spuId; the
                        // adapter's context is cast to Activity, so the list must live in an
                        // Activity.
                        if(item.status==0){
                            if(!TextUtils.isEmpty(item.spuId)){
                                GoodsDetailActivity.start(context as Activity,spuId)
                            }
                        }
                    }
                    
                }
            }

        }

    }
}
