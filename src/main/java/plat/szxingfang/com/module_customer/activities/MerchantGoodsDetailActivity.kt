/*
 * Shows a merchant's goods detail screen. initData reads the "id" extra, asks the view model to
 * load that item and observes its goodDetail data. Each emitted bean is kept in mGoodDetailBean,
 * toggles the spec and description sections, and is passed to setData. setData fills the text
 * fields, builds the category, shop and price strings, sets up the description and picture lists,
 * and hosts a WebViewFragment when a model URL exists. The click handlers in initView put the kept
 * bean into WeakCache under "bean" before starting follow-up screens, so those screens rely on a
 * load having finished.
 */
package plat.szxingfang.com.module_customer.activities

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.facade.annotation.Route
import app.feature.WeakCache
import plat.szxingfang.com.common_base.activity.BaseVmActivity
import plat.szxingfang.com.common_lib.beans.GoodDetailBean
import plat.szxingfang.com.common_lib.ext.gone
import plat.szxingfang.com.common_lib.ext.onClick
import plat.szxingfang.com.common_lib.ext.visible
import plat.szxingfang.com.common_lib.util.DeviceUtils
import plat.szxingfang.com.common_lib.util.ToastUtil2
import plat.szxingfang.com.module_customer.R
import plat.szxingfang.com.module_customer.adapters.ImageDecripeAdapter
import plat.szxingfang.com.module_customer.adapters.MerchantWearDetailAdapter
import plat.szxingfang.com.module_customer.databinding.ActivityMerchantGoodsDetailBinding
import plat.szxingfang.com.module_customer.fragments.WebViewFragment
import plat.szxingfang.com.module_customer.viewmodels.GoodManagerDetailViewModel

/*商家商品详情*/
@Route(path = "/customer/merchantGoodsDetailActivity")
class MerchantGoodsDetailActivity : BaseVmActivity<GoodManagerDetailViewModel>() {

    private lateinit var mViewBinding: ActivityMerchantGoodsDetailBinding
    private lateinit var mImgDescripAdapter:ImageDecripeAdapter
    /**
     * Stays null until the first goodDetail emission; the spec click handlers check it before
     * opening their screens.
     */
    internal var mGoodDetailBean: GoodDetailBean?=null

    override fun getLayoutId(): Int {
        return 0
    }
    /**
     * Assigns mViewBinding, which initView, initData and setData all read, so it must run before
     * any of them.
     */
    override fun getLayoutView(): View {
        mViewBinding = ActivityMerchantGoodsDetailBinding.inflate(layoutInflater)
        return mViewBinding.root
    }


    override fun initData() {
        val id=this.intent.getStringExtra("id")
        viewModel.loadGoodDetail(id)
        // Runs on every emission, so setData runs again each time and replaces the adapters and
        // the hosted fragment.
        viewModel.goodDetail.observe(this, {data->
            mGoodDetailBean=data
            // The spec entry is shown only when the item has at least one SKU.
            if(data.skus.isEmpty()){
                mViewBinding.commoditySpecifyLayout.gone()
            }else{
                mViewBinding.commoditySpecifyLayout.visible()
            }
            // The description text section is visible only when the status equals exactly
            // "ON_SHELVES".
            if(data.status=="ON_SHELVES"){
                mViewBinding.textDescriptionLayout.visible()
            }else{
                mViewBinding.textDescriptionLayout.gone()
            }
            setData(data)
        })
    }

    /**
     * Joins the non-empty category names with "/". For example, names A, null and B build "A/B/",
     * and trimming the last character gives "A/B". If every name is empty, the result is "".
     */
    private fun getCategory(bean:GoodDetailBean):String{
        var str=""
        bean.categoryList.forEach {
            if(!it.name.isNullOrEmpty()){
                str+=(it.name+"/")
            }
        }
        return if (str.isEmpty()) "" else str.substring(0, str.length - 1)
    }

    /**
     * Joins the distinct, non-empty shop names of the SKUs with "、". For example, SKUs in shops X,
     * Y and X give "X、Y". No SKUs gives "".
     */
    private fun getStore(bean:GoodDetailBean):String{
        var getStore=""
        val sb=StringBuilder()
        if(bean.skus.isNotEmpty()){
            for(i in bean.skus.indices){
                // A shop name is appended only if the text built so far does not already list
                // it, so repeated shops across SKUs appear once.
                val shopName=bean.skus[i].shop?.name
                if(!shopName.isNullOrEmpty() && !sb.split("、").contains(shopName)) {
                    sb.append(bean.skus[i].shop?.name)
                    sb.append("、")
                }
            }
            getStore=sb.toString()
            // Removes the separator appended after the last name.
            getStore=if (getStore.isNotEmpty()) getStore.substring(0, getStore.length - 1) else ""
        }
        return getStore
    }

    private fun initDescripeImage(list: List<String>) {
        mImgDescripAdapter= ImageDecripeAdapter(list)
        mViewBinding.descriptList.adapter=mImgDescripAdapter
    }

    private fun initFragment(url:String){
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        var fra=WebViewFragment.newInstance(url)
        // replace swaps out any fragment already in content_frame, so repeated setData calls leave
        // one WebViewFragment. commitAllowingStateLoss lets the commit run even after state has
        // been saved.
        fragmentTransaction.replace(R.id.content_frame,fra)
        fragmentTransaction.commitAllowingStateLoss()
    }

    private fun setData(bean:GoodDetailBean){
        mViewBinding.titleText.text=bean.name
        mViewBinding.goodsNameText.text=bean.name
        // A null or empty category list shows the placeholder text instead of calling getCategory.
        mViewBinding.goodsTypeText.text=if(bean.categoryList.isNullOrEmpty())"无" else  getCategory(bean)
        mViewBinding.brandText.text=bean.brand?.name
        mViewBinding.pricingMethodText.text=if(bean.calPriceType=="BY_PIECE") "按件计价" else "按重计价"
        mViewBinding.realPriceText.text=if(bean.isActualPriceRounding==true) "取整" else  "不取整"
        val accessoryCost=bean.laborChargesConfig?.amount?.toString()
        // Both a null amount and the literal text "null", compared ignoring case, show the
        // placeholder.
        mViewBinding.accessoryCostText.text=if(accessoryCost.isNullOrEmpty() || accessoryCost.equals("null",true)) "无" else  accessoryCost
        mViewBinding.goodsIdsText.text=if(bean.bindSN.isNullOrEmpty()) "无" else  bean.bindSN
        mViewBinding.storeText.text=getStore(bean)
        mViewBinding.jewelryStyleText.text=bean.jewelryType?.name
        mViewBinding.gemstoneTypeText.text=bean.gemType?.name
        mViewBinding.materialText.text=bean.material?.name
        val price=bean.price
        if(price!=null) {
            // Drops a zero fraction: "12.00" or "12.0" shows "12元", "12.50" stays "12.50元", and a
            // null price shows "0元".
            if (price.endsWith(".00") || price.endsWith(".0")){
                val indexOf = price.indexOf(".");
                val substring = price.substring(0,indexOf);
                mViewBinding.referencePriceText.text = "${substring}元"
            }else{
                mViewBinding.referencePriceText.text = "${price}元"
            }
        }
        else {
            mViewBinding.referencePriceText.text ="0元"
        }

        if(bean.desUrl.isNotEmpty()){
            mViewBinding.descriptEmptyText.gone()
            mViewBinding.descriptList.visible()
            initDescripeImage(bean.desUrl)
        }else{
            mViewBinding.descriptEmptyText.visible()
            mViewBinding.descriptList.gone()
        }

        // Sets the model area height to 70% of the screen width. The multiply happens before the
        // integer divide, so a 1080 px width gives 756 px.
        var l:ConstraintLayout.LayoutParams=ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,  DeviceUtils.getScreenWidth() * 7 / 10)
        mViewBinding.contentFrame.layoutParams=l

        mViewBinding.descripText.text= if(bean.des.isNullOrEmpty()) "\t\t\t\t"+"无"  else  "\t\t\t\t"+bean.des
        var modelUrl=bean.modelUrl
        // A non-empty modelUrlNew takes precedence over modelUrl.
        if(!bean.modelUrlNew.isNullOrEmpty()){
            modelUrl=bean.modelUrlNew
        }
        // With no usable URL, the frame and tips are hidden and the empty-model layout is shown
        // instead.
        if(!modelUrl.isNullOrEmpty()){
            mViewBinding.contentFrame.visible()
            mViewBinding.imgTips.visible()
            mViewBinding.emptyModelLayout.gone()
            initFragment(modelUrl)
        }else{
            mViewBinding.contentFrame.gone()
            mViewBinding.imgTips.gone()
            mViewBinding.emptyModelLayout.visible()
        }
        val urls= mutableListOf<String>()
        // The adapter is created only when pictures exist. With none, the main image list keeps
        // whatever adapter it had before.
        if(bean.picUrls.isNotEmpty()){
            bean.picUrls.forEach {
                urls.add(it)
            }
            val mAdapter= MerchantWearDetailAdapter(urls)
            // Passes mainPicIndex so the adapter knows which picture is the main one.
            mAdapter.setMainPicIndex(bean.mainPicIndex)
            mViewBinding.mainImgList.adapter=mAdapter
        }
    }

    override fun showSuccess(data: Any?) {
    }

    override fun showError(error: Any?) {
        // Shows the error's toString as a long toast.
        ToastUtil2.showLongToast(error.toString())
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        // The bean is handed to the target screen through WeakCache under the key "bean" rather
        // than through Intent extras. The handler refuses with a toast while no bean has arrived.
        mViewBinding.commoditySpecifyLayout.onClick {
            if(mGoodDetailBean==null){
                ToastUtil2.showLongToast("数据初始化未完成，请稍等")
                return@onClick
            }
            var intent= Intent(this,MerchantGoodsSpecifyActivity::class.java)
            WeakCache.getInstance().put("bean", mGoodDetailBean)
            startActivity(intent)
        }

        mViewBinding.commoditySpecifyDetailLayout.onClick {
            if(mGoodDetailBean==null){
                ToastUtil2.showLongToast("数据初始化未完成，请稍等")
                return@onClick
            }
            var intent= Intent(this,MerchantGoodsSpecifyDetailActivity::class.java)
            WeakCache.getInstance().put("bean", mGoodDetailBean)
            startActivity(intent)
        }

        // Shares the current bean under the same "bean" key for the store-switching screen.
        mViewBinding.storeText.onClick {
            var intent= Intent(this,SwitchStoreActivity::class.java)
            WeakCache.getInstance().put("bean", mGoodDetailBean)
            startActivity(intent)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
