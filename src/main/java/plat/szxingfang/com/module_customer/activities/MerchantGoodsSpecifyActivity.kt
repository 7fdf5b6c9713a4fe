/*
 * Shows a product's specifications. initView takes a GoodDetailBean stored under "bean" in
 * WeakCache and lists its specs in a RecyclerView, with the skus handed to the same adapter. The
 * bean moves between screens through WeakCache under the same key, not through intent extras. When
 * no bean is found, the list is not built and the title bar's right-text tap only shows a toast.
 * Otherwise the tap, debounced at 800 ms, opens MerchantGoodsSpecifyDetailActivity.
 */
package plat.szxingfang.com.module_customer.activities

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import android.widget.Checkable
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.divider.MaterialDividerItemDecoration
import plat.szxingfang.com.common_base.activity.BaseVmActivity
import plat.szxingfang.com.common_lib.beans.GoodDetailBean
import plat.szxingfang.com.common_lib.beans.Spec
import plat.szxingfang.com.common_lib.ext.getLastClickTime
import plat.szxingfang.com.common_lib.ext.setLastClickTime
import plat.szxingfang.com.common_lib.util.ToastUtil2
import plat.szxingfang.com.module_customer.R
import plat.szxingfang.com.module_customer.adapters.GoodsSpecityAdapter
import plat.szxingfang.com.module_customer.databinding.ActivityGoodsSpecifyBinding
import plat.szxingfang.com.module_customer.viewmodels.GoodsSpecifyDetailViewModel
import app.feature.WeakCache

@Route(path = "/customer/merchantGoodsSpecifyActivity")
class MerchantGoodsSpecifyActivity : BaseVmActivity<GoodsSpecifyDetailViewModel>() {
    /**
     * Null until initView reads it, and null afterwards too if the cache held no bean.
     */
    var mGoodDetailBean: GoodDetailBean? = null
    private lateinit var mViewBinding: ActivityGoodsSpecifyBinding
    private lateinit var mGoodsSpecityAdapter: GoodsSpecityAdapter
    override fun getLayoutView(): View {
        mViewBinding = ActivityGoodsSpecifyBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        // The cast is a safe cast, so a missing or differently typed "bean" entry leaves
        // mGoodDetailBean null.
        mGoodDetailBean = WeakCache.getInstance().get("bean") as? GoodDetailBean
        mViewBinding.titleBar.rightTextView.apply {
            setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                //防止800毫秒内重复点击
                if ((currentTimeMillis.minus(getLastClickTime())> 800 ) || this is Checkable) {
                    setLastClickTime(currentTimeMillis)
                    // The field is checked at tap time, so a bean assigned after initView is still
                    // used here.
                    if (mGoodDetailBean == null) {
                        ToastUtil2.showLongToast("数据初始化未完成，请稍等")
                    } else {
                        val intent = Intent(this@MerchantGoodsSpecifyActivity, MerchantGoodsSpecifyDetailActivity::class.java)
                        // The bean is put back under "bean" just before the detail screen starts,
                        // since no intent extra carries it.
                        WeakCache.getInstance().put("bean", mGoodDetailBean)
                        startActivity(intent)
                    }
                }
            }
        }
        initRv()
    }
    private fun initRv() {
        // An early return leaves mGoodsSpecityAdapter unset and the list empty.
        mGoodDetailBean?:return
        // The !! holds because of the null check just above.
        val dataList: ArrayList<Spec> = mGoodDetailBean!!.specs //特性名称集合数据,如 规格 颜色等
        mGoodsSpecityAdapter = GoodsSpecityAdapter(dataList)
        // The skus are given after construction, before the adapter is attached to the list.
        mGoodsSpecityAdapter.setSkus(mGoodDetailBean!!.skus) //子规格数据集合,如 红色 白色等
        val decoration = MaterialDividerItemDecoration(this, LinearLayoutManager.VERTICAL)
        decoration.setDividerColor(resources.getColor(R.color.color_f0f2f4))
        // The thickness is in pixels, not dp.
        decoration.dividerThickness = 20
        // No divider is drawn below the last spec row.
        decoration.isLastItemDecorated = false
        mViewBinding.recyclerView.addItemDecoration(decoration)
        mViewBinding.recyclerView.adapter = mGoodsSpecityAdapter
    }

    override fun initData() {

    }

    override fun showError(obj: Any?) {
    }

    override fun showSuccess(obj: Any?) {
    }

    override fun getLayoutId(): Int {
        return 0
    }

}
