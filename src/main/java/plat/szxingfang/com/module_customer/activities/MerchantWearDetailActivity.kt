/*
 * Shows one jewelry try-on model in one of three modes, chosen by the "style" intent extra. "edit"
 * and any other value load a WearBean by id through WearDetailViewModel, while "add" reads a
 * serialized CreateWearBean from the intent bundle. The wear observer in initData and setAddView
 * fill the picture list, the web preview fragment and the code and style labels. initView sets
 * which views each mode shows and wires the buttons. On confirm, getUpdateModelBean merges the
 * bean, the typed model name and mSelectedCoverPic into an UpdateModelParamsBean for updateModel
 * or addModel.
 */
package plat.szxingfang.com.module_customer.activities

import android.annotation.SuppressLint
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.callback.NavCallback
import log.LogUtils
import com.alibaba.android.arouter.launcher.ARouter
import plat.szxingfang.com.common_base.activity.BaseVmActivity
import plat.szxingfang.com.common_lib.beans.CreateWearBean
import plat.szxingfang.com.common_lib.beans.WearBean
import plat.szxingfang.com.common_lib.ext.gone
import plat.szxingfang.com.common_lib.ext.onClick
import plat.szxingfang.com.common_lib.ext.visible
import plat.szxingfang.com.common_lib.util.DeviceUtils
import plat.szxingfang.com.common_lib.util.ToastUtil2
import plat.szxingfang.com.module_customer.R
import plat.szxingfang.com.module_customer.adapters.MerchantWearDetailAdapter
import plat.szxingfang.com.module_customer.beans.UpdateModelParamsBean
import plat.szxingfang.com.module_customer.databinding.ActivityMerchantWearDetailBinding
import plat.szxingfang.com.module_customer.fragments.WebViewFragment
import plat.szxingfang.com.module_customer.viewmodels.WearDetailViewModel

@Route(path = "/customer/merchantWearDetailActivity")
class MerchantWearDetailActivity : BaseVmActivity<WearDetailViewModel>() {
    /**
     * URL of the picture the user tapped as cover, empty until a tap; the two getUpdateModelBean
     * overloads read it to pick coverPicId.
     */
    private var mSelectedCoverPic = ""
    /**
     * Taken from the "id" extra in edit and detail modes only; it stays null in add mode.
     */
    var mId: String? = null
    /**
     * "edit" and "add" are checked explicitly; any other value, null included, gets the read-only
     * detail layout.
     */
    var mStyle: String? = null
    lateinit var mViewBinding: ActivityMerchantWearDetailBinding
    /**
     * Assigned by the wear observer, so confirm in edit mode does nothing until the model has
     * loaded.
     */
    var mWearBean: WearBean? = null
    var mCreateWearBean: CreateWearBean? = null
    var mUpdateModelParamsBean: UpdateModelParamsBean? = null

    /**
     * Scans the first model's pictures by pictureUrl and keeps the last match, defaulting to the
     * first picture's id or 0. Example: pictures (5,"a"),(7,"b") with url "b" gives 7; url "c"
     * gives 5.
     */
    private fun getCoverPicId(bean: CreateWearBean, coverPicUrl: String) :Int {
        var pictureId = bean.models?.get(0)?.pictures?.get(0)?.id?:0
        // The !! requires models and the first model's pictures to be non-null, otherwise this
        // throws NullPointerException.
        for (i in 0 until  bean.models?.get(0)?.pictures?.size!!) {
            if(coverPicUrl == bean.models?.get(0)?.pictures!![i].pictureUrl){
                pictureId = bean.models?.get(0)?.pictures?.get(i)?.id!!
            }
        }
        return pictureId
    }

    private fun getPicIds(bean: WearBean): MutableList<String> {
        val ids = mutableListOf<String>()
        for (i in 0 until bean.pictures.size) {
            ids.add(bean.pictures[i].id)
        }
        return ids
    }

    /**
     * Joins classify, material and stone with dashes, skipping nulls; classify "ring", material
     * "gold", stone null gives "ring-gold-".
     */
    private fun getStyleInfo(bean: CreateWearBean): String {
        val sb = java.lang.StringBuilder()
        if (null != bean.classify) {
            LogUtils.log(bean.classify)
        }
        if (null != bean.classify) {
            sb.append(bean.classify)
            sb.append("-")
        }
        if (null != bean.material) {
            sb.append(bean.material)
            sb.append("-")
        }
        if (null != bean.stone) {
            sb.append(bean.stone)
        }
        return sb.toString()
    }

    /**
     * Edit-mode request: copies price (null becomes "0"), try count and URLs from the WearBean and
     * takes the trimmed name from the edit field; a null bean yields a default-constructed
     * request.
     */
    private fun getUpdateModelBean(bean: WearBean?) : UpdateModelParamsBean {
        val data = UpdateModelParamsBean()
        bean?.let {
            data.originalModel = it.coverUrl
            data.modelName = mViewBinding.editModelName.text.toString().trim()
            data.count = it.tryCount
            data.price = it.price?:"0"
            data.displayUrl = it.displayUrl
            data.goodsCodeId = it.id
            data.tryOnModel = it.tryOnModel
            data.coverPicId = it.pictures[0].id.toInt()
            // The cover is the tapped thumbnail, or the bean's own coverThumbUrl when nothing was
            // tapped, matched against thumbUrl values.
            data.coverPicId = getCoverPicId(bean, mSelectedCoverPic.ifEmpty { it.coverThumbUrl ?: "" })
            data.pictureIds = getPicIds(it)
        }
        LogUtils.log(data.toString())
        return data
    }

    /**
     * Skips pictures whose id is null and stores the rest as strings, in list order.
     */
    private fun getPicIds(bean: CreateWearBean): MutableList<String> {
        val ids = mutableListOf<String>()
        for (i in 0 until bean.models?.get(0)?.pictures?.size!!) {
            if (null != bean.models?.get(0)?.pictures?.get(i)?.id) {
                ids.add(bean.models?.get(0)?.pictures?.get(i)?.id.toString())
            }
        }
        return ids
    }

    /**
     * Matches thumbUrl and keeps the last match, defaulting to the first picture; pictures must be
     * non-empty and the chosen id must parse as Int.
     */
    private fun getCoverPicId(bean: WearBean, coverPicUrl: String): Int {
        var result = bean.pictures[0].id
        for (i in 0 until bean.pictures.size) {
            if (coverPicUrl == bean.pictures[i].thumbUrl) {
                result = bean.pictures[i].id
            }
        }
        return result.toInt()
    }

    /**
     * jewelryType is appended only when stone is present. Example: classify null, material
     * "silver", jewelryType "pendant", stone "pearl" gives "silver-pendant-pearl".
     */
    private fun getStyleInfo(bean: WearBean): String {
        val sb = java.lang.StringBuilder()
        if (null != bean.classify) {
            sb.append(bean.classify)
            sb.append("-")
        }
        if (null != bean.material) {
            sb.append(bean.material)
            sb.append("-")
        }
        if (null != bean.stone) {
            if (null != bean.jewelryType) {
                sb.append(bean.jewelryType)
                sb.append("-")
            }
            sb.append(bean.stone)
        }
        return sb.toString()
    }

    /**
     * Add-mode request: count 0 and price "0" are fixed, the name is not trimmed, and tryOnModel
     * falls back to "0" when the first model has none.
     */
    private fun getUpdateModelBean(bean: CreateWearBean?): UpdateModelParamsBean {
        val data = UpdateModelParamsBean()
        bean?.let {
            data.originalModel = it.models?.get(0)?.originalModel.toString()
            data.modelName = mViewBinding.editModelName.text.toString()
            data.count = 0
            data.price = "0"
            data.displayUrl = it.models?.get(0)?.displayUrl.toString()
            data.goodsCodeId = it.id.toString()
            data.tryOnModel = if (null != it.models?.get(0)?.tryOnModel) it.models?.get(0)?.tryOnModel!! else "0"
            data.coverPicId = it.models?.get(0)?.pictures?.get(0)?.id ?: 0
            // Uses mSelectedCoverPic with no fallback, so without a tap the first picture's id (or
            // 0) is kept.
            data.coverPicId = getCoverPicId(it, mSelectedCoverPic)
            data.pictureIds = getPicIds(it)
        }
        LogUtils.log(data.toString())
        return data
    }

    private fun initFragment(url: String) {
        val ft = supportFragmentManager.beginTransaction()
        val fragment = WebViewFragment.newInstance(url)
        ft.replace(R.id.content_frame, fragment)
        // Unlike commit(), this does not throw when the activity state is already saved, for
        // example when an observer fires late. Each call replaces the WebViewFragment in
        // content_frame.
        ft.commitAllowingStateLoss()
    }

    /**
     * Only non-null thumbnails are listed; the highlight starts on coverThumbUrl, and taps change
     * it only in edit mode, so detail mode stays read-only.
     */
    private fun initRv(bean: WearBean) {
        val picUrls = mutableListOf<String>()
        for (i in 0 until bean.pictures.size) {
            if (null != bean.pictures[i].thumbUrl) {
                picUrls.add(bean.pictures[i].thumbUrl)
            }
        }
        val adapter = MerchantWearDetailAdapter(picUrls)
        adapter.setCoverPic(bean.coverThumbUrl)
        mViewBinding.rvPic.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            if (mStyle == "edit") {
                // Stores the tapped URL for getUpdateModelBean; notifyDataSetChanged redraws every
                // row so the old highlight clears.
                mSelectedCoverPic = adapter.getItem(position).toString()
                adapter.setCoverPic(mSelectedCoverPic)
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Add mode starts with no cover highlighted, and taps are always accepted.
     */
    private fun initRv(bean: CreateWearBean) {
        val picUrls = mutableListOf<String>()
        for (i in 0 until bean.models?.get(0)?.pictures?.size!!) {
            val pictureUrl = bean.models?.get(0)?.pictures!![i].pictureUrl
            if (null != pictureUrl) {
                picUrls.add(pictureUrl)
            }
        }
        val adapter = MerchantWearDetailAdapter(picUrls)
        mViewBinding.rvPic.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            mSelectedCoverPic = adapter.getItem(position).toString()
            adapter.setCoverPic(mSelectedCoverPic)
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Requires a "bundle" extra holding a serializable CreateWearBean under "bean"; a missing
     * bundle throws at !!, and a wrong type throws on the cast.
     */
    private fun setAddView() {
        mViewBinding.btnSelectNewModel.gone()
        val bundle = intent.getBundleExtra("bundle")
        mCreateWearBean = bundle!!.getSerializable("bean") as CreateWearBean
        mCreateWearBean?.let {
            LogUtils.log(mCreateWearBean.toString())
            if (null != it.models?.getOrNull(0)) {
                initRv(it)
                var url = it.models?.get(0)?.displayUrl
                // A non-empty viewPage takes precedence over displayUrl for the preview page.
                if (!TextUtils.isEmpty(it.models?.get(0)?.viewPage)) {
                    url = it.models?.get(0)?.viewPage
                }
                mViewBinding.contentFrame.visible()
                mViewBinding.imgTips.visible()
                mViewBinding.llEmptyModel.gone()
                url?.let {
                    initFragment(url)
                }
            } else {
                mViewBinding.contentFrame.gone()
                mViewBinding.imgTips.gone()
                mViewBinding.llEmptyModel.visible()
            }
            mViewBinding.tvJewelryCode.text = "款\t\t\t\t码 " + it.platCode
            mViewBinding.tvStyleInfo.text = getStyleInfo(it)
        }
    }

    /**
     * Only starts the load; the views are filled later by the wear observer in initData.
     */
    private fun setDetailView() {
        mId = intent.getStringExtra("id")
        viewModel.loadWear(mId)
    }

    private fun setEditView() {
        mViewBinding.btnSelectNewModel.visible()
        mId = intent.getStringExtra("id")
        mId?.let {
            LogUtils.log(it)
        }
        viewModel.loadWear(mId)
    }

    /**
     * The layout comes from getLayoutView's view binding rather than from a resource id.
     */
    override fun getLayoutId(): Int {
        return 0
    }

    override fun getLayoutView(): View {
        mViewBinding = ActivityMerchantWearDetailBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun initData() {
        // Runs for each posted wear; it!! throws on a null value, and each run rebuilds the list
        // adapter and replaces the preview fragment.
        viewModel.wear.observe(this){
            initRv(it!!)
            var url = it.displayUrl
            if (!TextUtils.isEmpty(it.viewPage)) {
                url = it.viewPage
            }
            // Only a null URL shows the empty-model panel; an empty displayUrl still loads the
            // fragment.
            url?.let {
                mViewBinding.contentFrame.visible()
                mViewBinding.imgTips.visible()
                mViewBinding.llEmptyModel.gone()
                initFragment(url)
            } ?: kotlin.run {
                mViewBinding.contentFrame.gone()
                mViewBinding.imgTips.gone()
                mViewBinding.llEmptyModel.visible()
            }
            mWearBean = it
            mViewBinding.tvJewelryCode.text = "款\t\t\t\t码  " + it.platCode
            mViewBinding.tvStyleInfo.text = getStyleInfo(it)
            // Detail mode shows the name read-only; the other modes place it in the edit field so
            // getUpdateModelBean can read the changed value.
            if(mStyle == "detail"){
                mViewBinding.tvModelName.text = it.modelName
            }else{
                mViewBinding.editModelName.setText(it.modelName)
            }
        }
        // Any message from the view model is toasted and followed by a jump to
        // MerchantTryOnActivity.
        viewModel.message.observe(this){
            ToastUtil2.showLongToast(it)
            startActivity(Intent(this,MerchantTryOnActivity::class.java))
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        // The mode is read here before any other setup, and the click listeners below also branch
        // on it.
        mStyle = intent.getStringExtra("style")
        if (mStyle == "edit") {
            setEditView()
            mViewBinding.tvModelName.gone()
            mViewBinding.editModelName.visible()
            mViewBinding.llBottom.visible()
            mViewBinding.llGotoWear.gone()
        } else if (mStyle == "add") {
            setAddView()
            mViewBinding.tvModelName.gone()
            mViewBinding.editModelName.visible()
            mViewBinding.llBottom.visible()
            mViewBinding.llGotoWear.gone()
        } else {
            mViewBinding.tvModelName.visible()
            mViewBinding.editModelName.gone()
            mViewBinding.llBottom.gone()
            mViewBinding.btnSelectNewModel.gone()
            mViewBinding.llGotoWear.visible()
            setDetailView()
        }

        // The preview height is 70% of the screen width, e.g. 1080 px wide gives 1080 * 7 / 10 =
        // 756 px.
        mViewBinding.contentFrame.layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            DeviceUtils.getScreenWidth() * 7 / 10
        )

        mViewBinding.btnCancel.onClick {
            startActivity(Intent(this, MerchantTryOnActivity::class.java))
        }

        mViewBinding.btnConfirm.onClick {
            if (mStyle == "edit") {
                // Edit mode refuses a blank name; the add branch sends whatever is typed.
                if (mViewBinding.editModelName.text.toString().trim().isEmpty()) {
                    ToastUtil2.showLongToast("请输入模型名称")
                } else {
                    mWearBean?.let {
                        mUpdateModelParamsBean = getUpdateModelBean(it)
                        // id.toInt() throws NumberFormatException unless the "id" extra is
                        // numeric.
                        mId?.let { id ->
                            viewModel.updateModel(id.toInt(),mUpdateModelParamsBean)
                        }
                    }
                }
            } else if (mStyle == "add") {
                mCreateWearBean?.let {
                    mUpdateModelParamsBean = getUpdateModelBean(it)
                    viewModel.addModel(mUpdateModelParamsBean)
                }
            }
        }

        // Finishing here means returning from the selection screen does not land on this detail
        // page.
        mViewBinding.btnSelectNewModel.onClick {
            startActivity(Intent(this, MerchantSelect3DModelActivity::class.java))
            finish()
        }

        // The link is visible only in detail mode, where mId comes from the intent and is passed
        // on as "wear_id".
        mViewBinding.tvGotoWear.onClick {
            ARouter.getInstance().build("/engine/openPreviewActivity")
                .withString("wear_id", mId)
                .navigation(mContext, object : NavCallback() {
                    override fun onArrival(postcard: Postcard) {
                    }
                })
        }
    }

    override fun showSuccess(obj: Any?) {

    }

    /**
     * The error object is shown as its toString text, so a null argument shows "null".
     */
    override fun showError(obj: Any?) {
        ToastUtil2.showLongToast(obj.toString())
    }
}
