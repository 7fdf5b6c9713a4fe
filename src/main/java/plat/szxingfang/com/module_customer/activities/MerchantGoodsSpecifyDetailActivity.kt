/*
 * Shows a product's SKUs in a list and lets the user filter that list by store or by one spec
 * value, using a drop-down popup under each column header. initView reads a GoodDetailBean from
 * WeakCache under "bean". initCondition then builds one header per column (store first, then one
 * per spec), and initRv turns each SKU into a SpecityDetailBean with a " | " joined description.
 * Tapping a header opens showPop, which lists "全部" plus that column's distinct values. Picking a
 * value rewrites the header and calls getConditionList, which rebuilds the adapter list by
 * matching the value against the parts of each description.
 */
package plat.szxingfang.com.module_customer.activities

import android.annotation.SuppressLint
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.Checkable
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.divider.MaterialDividerItemDecoration
import log.LogUtils
import app.feature.WeakCache
import plat.szxingfang.com.common_base.activity.BaseVmActivity
import plat.szxingfang.com.common_lib.R.color
import plat.szxingfang.com.common_lib.R.dimen
import plat.szxingfang.com.common_lib.beans.GoodDetailBean
import plat.szxingfang.com.common_lib.ext.getLastClickTime
import plat.szxingfang.com.common_lib.ext.setLastClickTime
import plat.szxingfang.com.common_lib.util.DeviceUtils
import plat.szxingfang.com.common_lib.util.ToastUtil2
import plat.szxingfang.com.module_customer.R
import plat.szxingfang.com.module_customer.adapters.GoodsSpecityDetailAdapter
import plat.szxingfang.com.module_customer.adapters.SpecifyConditionPopAdapter
import plat.szxingfang.com.module_customer.beans.SpecityDetailBean
import plat.szxingfang.com.module_customer.databinding.ActivityGoodsSpecifyDetailBinding
import plat.szxingfang.com.module_customer.viewmodels.GoodsSpecifyDetailViewModel

@Route(path = "/customer/merchantGoodsSpecifyDetailActivity")
class MerchantGoodsSpecifyDetailActivity: BaseVmActivity<GoodsSpecifyDetailViewModel>() {
    private lateinit var mViewBinding: ActivityGoodsSpecifyDetailBinding
    val lists = ArrayList<SpecityDetailBean>()
    var allSpecDetails = ArrayList<SpecityDetailBean>()
    private lateinit var mAdapter: GoodsSpecityDetailAdapter

    /**
     * The position is the header column index, so position 1 reads specs[0]. The method collects
     * that spec's distinct values across every SKU, in order of first appearance; for example,
     * SKUs coloured red, blue, red give [red, blue]. The !! calls throw if skus or any SKU's specs
     * list is null.
     */
    private fun getCondition(position: Int): ArrayList<String> {
        val conditions = ArrayList<String>()
        val spectName = mGoodsDetailBean?.specs?.get(position - 1)?.name
        val skus = mGoodsDetailBean?.skus
        for (i in 0 until skus!!.size) {
            val specs = skus[i].specs
            for (j in 0 until specs!!.size) {
                val name = specs[j]?.name
                val value = specs[j]?.value
                // 判断Sku中Spec的name与spectName是否相同，以及value是否已存在于conditions中
                if (name == spectName && !conditions.contains(value)) {
                    value?.let { conditions.add(it) }
                }
            }
        }
        return conditions
    }

    /**
     * 根据条件获取相对应的商品列表
     */
    private fun getConditionList(condition: String) {
        // "全部" is the first entry showPop offers, and choosing it restores the unfiltered list.
        if (condition == "全部") {
            mAdapter.setList(allSpecDetails)
        } else {
            val list = ArrayList<SpecityDetailBean>()
            for (i in allSpecDetails.indices) {
                val description = allSpecDetails[i].description
                // Whole-part match over the " | " separated description, so a value only matches a
                // part equal to it.
                if (description.split(" | ").none { it.trim() == condition }) continue
                list.add(allSpecDetails[i])
            }
            mAdapter.setList(list)
        }
    }

    /**
     * 获取描述信息
     */
    private fun getDecription(bean: GoodDetailBean, index: Int): String {
        // The description is the shop name followed by each spec value, each followed by " | ". A
        // null shop name or value is appended as the text "null".
        val builder = StringBuilder()
        val shopName = bean.skus[index].shop?.name
        builder.append(shopName).append(" | ")
        val specs = bean.skus[index].specs
        for (i in specs!!.indices) {
            val specify = specs[i]?.value
            builder.append(specify).append(" | ")
        }
        var text = ""
        // Cutting two characters drops " |" but leaves a trailing space, so "S | Red | L | "
        // becomes "S | Red | L ". getConditionList trims each part, so the space does not stop a
        // match.
        if (builder.isNotEmpty() && builder.length > 2) {
            text = builder.substring(0, builder.length - 2)
        }
        LogUtils.log(text)
        return text
    }

    /**
     * 获取门店名称
     */
    private fun getStore(bean: GoodDetailBean): ArrayList<String> {
        // Collects distinct, non-empty shop names in the order they first appear among the SKUs.
        val list = ArrayList<String>()
        if (bean.skus.isNotEmpty()) {
            val size = bean.skus.size
            for (i in 0 until size) {
                val shopName = bean.skus[i].shop?.name
                if (!shopName.isNullOrEmpty() && !list.contains(shopName)) {
                    list.add(shopName)
                }
            }
        }
        return list
    }

    @SuppressLint("ResourceType")
    private fun initCondition(mGoodsDetailBean: GoodDetailBean?) {
        mGoodsDetailBean?: return
        // There is one column for stores plus one per spec, and they share the screen width
        // equally; with 2 specs, each of the 3 headers is a third of the screen wide.
        val length = mGoodsDetailBean.specs.size + 1
        for (i in 0 until length) {
            val textView = TextView(this)
            listTextView.add(textView)
            textView.text = if (i==0) "所属门店" else mGoodsDetailBean.specs[i - 1].name
            textView.setTextColor(resources.getColor(color.gray_a6))
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(dimen.text_size_5sp))
            textView.height = DeviceUtils.dpToPx(30f)
            textView.width = DeviceUtils.getScreenWidth()/length
            textView.gravity = Gravity.CENTER
            textView.background = resources.getDrawable(R.drawable.shape_stroke_gray_no_corner_a6)
            val drawable = resources.getDrawable(R.mipmap.icon_down)
            textView.setCompoundDrawablesWithIntrinsicBounds(null,null,drawable,null)
            textView.setOnClickListener{
                val currentTime = System.currentTimeMillis()
                // A tap opens the popup only when more than 800 ms have passed since the last
                // accepted tap on this header.
                if(currentTime - textView.getLastClickTime() > 800 || textView is Checkable) {
                    textView.setLastClickTime(currentTime)
                    // The loop index i is captured per header, so showPop gets that header's
                    // column and the total column count.
                    showPop(i,length,textView)
                }
            }
            mViewBinding.llCondition.addView(textView)
        }
    }

    private fun initRv(mGoodsDetailBean: GoodDetailBean) {
        for (i in 0 until mGoodsDetailBean.skus.size) {
            val specityDetailBean = SpecityDetailBean()
            specityDetailBean.description = getDecription(mGoodsDetailBean, i)
            specityDetailBean.actualPrice = mGoodsDetailBean.skus[i].actualPrice.toString()
            specityDetailBean.originalPrice = mGoodsDetailBean.skus[i].price.toString()
            // 实际可卖
            specityDetailBean.realStock = mGoodsDetailBean.skus[i].stock.toString()
            // 锁定
            specityDetailBean.lockStock = mGoodsDetailBean.skus[i].lockedStock.toString()
            // 总库存
            specityDetailBean.totalStock = mGoodsDetailBean.skus[i].stock.toString()
            // The same bean objects go into both lists, so filtered lists share instances with the
            // full list.
            lists.add(specityDetailBean)
            // allSpecDetails is the full list that filters read from; lists backs the adapter at
            // start.
            allSpecDetails.add(specityDetailBean)
        }
        // mAdapter is created only here. getConditionList needs it, but it can only be reached
        // through a header popup, and headers exist only when a bean is present.
        mAdapter = GoodsSpecityDetailAdapter(lists)
        mViewBinding.rvGolden.adapter = mAdapter
    }

    override fun getLayoutId(): Int {
        return 0
    }

    override fun getLayoutView(): View {
        mViewBinding = ActivityGoodsSpecifyDetailBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        // The cast is a safe cast, so a missing or differently typed "bean" entry leaves
        // mGoodsDetailBean null and the screen empty.
        mGoodsDetailBean = WeakCache.getInstance().get("bean") as? GoodDetailBean
        // With no bean, neither the headers nor the adapter are set up, so the screen stays empty
        // and no filter can run.
        mGoodsDetailBean?.let { initCondition(it) }
        mGoodsDetailBean?.let { initRv(it) }
    }

    override fun initData() {

    }

    override fun showSuccess(obj: Any?) {

    }

    override fun showError(obj: Any?) {

    }

    private var mGoodsDetailBean: GoodDetailBean? = null

    /**
     * Holds the header views in column order; nothing in this class reads them back.
     */
    private var listTextView = ArrayList<TextView>()

    /**
     * The mPosition parameter is the column index (0 means stores), and size is the column count,
     * which is used to size and offset the popup.
     */
    fun showPop(mPosition: Int,size: Int,textview:TextView) {
        val adapter: SpecifyConditionPopAdapter
        val list = ArrayList<String>()
        list.add("全部")
        if (mPosition == 0) {
            list.addAll(mGoodsDetailBean?.let { getStore(it) } ?: listOf())
        } else {
            list.addAll(getCondition(mPosition))
        }
        if (list.isNotEmpty()) {
            LogUtils.log("-->" + list.size)
            adapter = SpecifyConditionPopAdapter(list)
            val view =
                layoutInflater.inflate(R.layout.layout_popwin, null, false)
            val rv = view.findViewById<RecyclerView>(R.id.rv)
            val decoration = MaterialDividerItemDecoration(this, MaterialDividerItemDecoration.VERTICAL)
            decoration.setDividerColor(getResources().getColor(R.color.color_f0f2f4))
            decoration.setDividerThickness(4)
            decoration.setLastItemDecorated(false)
            rv.addItemDecoration(decoration)
            rv.adapter = adapter
            // The width is the screen width minus 40 px, split across the columns; -2 is
            // WRAP_CONTENT for the height. On a 1080 px screen with 3 columns, the width is
            // (1080-40)/3 = 346 px.
            val window = PopupWindow(view, (DeviceUtils.getScreenWidth() - 40) / size, -2)
            // Dims the activity window while the popup is open; the dismiss listener set below
            // restores full opacity.
            setBackGroudAlpha(0.9f)
            adapter.setOnItemClickListener { _, _, position ->
                val textContent = list[position]
                LogUtils.log("条件：$textContent")
                window.dismiss()
                // Each filter starts again from the full allSpecDetails list, so picking in one
                // column drops the filter from another, even though that column's header still
                // shows its old choice.
                textview.text = list[position]
                getConditionList(textContent)
            }
            window.setOnDismissListener {
                setBackGroudAlpha(1f)
            }
            window.isOutsideTouchable = true
            // The x offset uses integer division: with 3 columns, 40/6 shifts the popup 6 px right
            // under its header.
            window.showAsDropDown(textview, 40/(size*2), 0)
        } else {
            ToastUtil2.showLongToast("暂无数据")
        }
    }

    private fun setBackGroudAlpha(alpha: Float) {
        // Here window is the activity's window, not the local PopupWindow. The attributes are
        // assigned back because changing the copy alone has no effect on the window.
        val lp = window.attributes
        lp.alpha = alpha
        this.window.attributes = lp
    }

    override fun onDestroy() {
        super.onDestroy()
        // Empties both lists of shared beans when the screen is destroyed.
        allSpecDetails.clear()
        lists.clear()
    }
}
