/*
 * Lets the user write an evaluation for one ordered item, attach up to three pictures and submit
 * it through EvaluateViewModel. initView reads the order id, store name and item from the intent
 * and wires the submit button. initData fills the item card and observes the upload and evaluation
 * results. On submit, each picked picture is uploaded first: mImageSize counts uploads still
 * pending, and mImageList collects the returned strings. When that count reaches zero, sendData
 * submits the text together with the collected list. The picker callbacks replace selectList,
 * which the grid adapter displays.
 */
package plat.szxingfang.com.module_customer.activities

import android.annotation.SuppressLint
import android.content.Context
import android.os.Parcelable
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import java.io.File
import plat.szxingfang.com.common_lib.util.picture.PictureSelectionUtils
import plat.szxingfang.com.common_base.activity.BaseVmActivity
import plat.szxingfang.com.common_lib.R
import plat.szxingfang.com.common_lib.beans.MetalBean
import plat.szxingfang.com.common_lib.beans.OrderSkuBean
import plat.szxingfang.com.common_lib.ext.onClick
import plat.szxingfang.com.common_lib.util.DeviceUtils
import plat.szxingfang.com.common_lib.util.ImageLoader
import plat.szxingfang.com.common_lib.util.ToastUtil2
import plat.szxingfang.com.common_lib.views.CustomDialogFragment
import plat.szxingfang.com.module_customer.adapters.NineImageAdapter
import plat.szxingfang.com.module_customer.databinding.ActivityEvaluateBinding
import plat.szxingfang.com.module_customer.viewmodels.EvaluateViewModel

class EvaluateActivity : BaseVmActivity<EvaluateViewModel>() {
    lateinit var mViewBinding: ActivityEvaluateBinding
    /**
     * Taken from the "id" extra (default 0) and passed as the first argument of submitEvaluation.
     */
    private var id = 0
    /**
     * Appending "" turns a missing "store" extra into the text "null" rather than a null String.
     */
    private var storeName: String = ""
    private lateinit var item: OrderSkuBean
    private var mReasonList: ArrayList<MetalBean>? = null
    private var skusId = 0
    /**
     * Returns 0 because the content view is built by getLayoutView from view binding.
     */
    override fun getLayoutId(): Int {
        return 0
    }

    override fun getLayoutView(): View {
        // Sets mViewBinding, which initView and initData both read.
        mViewBinding = ActivityEvaluateBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun initView() {
        id = intent.getIntExtra("id", 0)
        storeName = intent.getStringExtra("store") + ""
        // The "item" extra is required: the !! throws if it is absent, and the cast throws if it
        // is not an OrderSkuBean.
        item = intent.getParcelableExtra<Parcelable>("item")!! as OrderSkuBean
        val showId = mViewBinding.tvSubmit
        showId.onClick {
            if (mImageSize > 0) {
                // Uploads from an earlier tap are still pending; their results will submit.
            } else if (TextUtils.isEmpty(mViewBinding.editContents.text.toString())) {
                ToastUtil2.showLongToast("请选择退款原因")
            } else {
                // With pictures picked, the counter and list are reset, then one upload is queued
                // per picture. compressPath is preferred and realPath is the fallback. For
                // example, three pictures with one compressed give mImageSize 3 and three uploads.
                if (selectList != null && selectList!!.size > 0) {
                    mImageSize = 0
                    mImageList?.clear()
                    for (localMedia in selectList!!) {
                        val uploadPath = if (TextUtils.isEmpty(localMedia?.compressPath)) {
                            localMedia?.realPath
                        } else {
                            localMedia?.compressPath
                        }
                        // A picture with neither path is skipped and is not counted.
                        if (uploadPath != null) {
                            mImageSize++
                            viewModel.uploadFile(File(uploadPath))
                        }
                    }
                } else {
                    // With no pictures, the evaluation is submitted at once with an empty
                    // mImageList.
                    sendData()
                }
            }
        }
        // Created here so the upload observer and sendData always have a list to add to or send.
        mImageList = ArrayList()
        initSelectImages()
    }

    /**
     * Sends the typed text and whatever uploaded strings mImageList holds, which may be none.
     */
    fun sendData() {
        val reason = mViewBinding.editContents.text.toString() //退款原因
        viewModel.submitEvaluation(id, item.skuId, reason, mImageList)
    }

    override fun initData() {
        /*获取门店名*/
        mViewBinding.tvStoreName.text = storeName
        /*获取商品名称*/
        mViewBinding.tvProductName.text = item.productName
        /*获取规格*/
        val sb = StringBuilder()
        // Each spec is written as name then value, followed by two spaces, and the quantity goes
        // last. For example, one spec of 颜色 and 红 with quantity 2 shows "颜色红  数量x2".
        val list = item.specs
        if (list != null && list.size > 0) {
            for (specsBean in list) {
                sb.append(specsBean.name)
                    .append(specsBean.value)
                    .append("  ")
            }
        }
        sb.append("数量x").append(item.quantity)
        mViewBinding.tvSpecs.text = sb.toString()
        /*获取现价*/
        mViewBinding.tvDiscountPrice.text = item.actualPrice
        /*获取原价*/
        mViewBinding.tvOriginalPrice.text = item.price
        /*获取图片地址*/
        ImageLoader.loadCroppedRoundedImage(
            mContext,
            item.getPicUrl(),
            R.drawable.error_default,
            DeviceUtils.dpToPx(8f),
            mViewBinding.ivCover, DeviceUtils.dpToPx(80f), DeviceUtils.dpToPx(80f)
        )

        // Every upload result lowers the pending count, whether it succeeded or failed. Only
        // successful results add their msg to mImageList. With three uploads and one failure, the
        // third result brings the count to 0 and submits two strings.
        viewModel.uploadResult.observe(this) { uploadBean ->
            mImageSize--
            if (uploadBean.isSuccess) {
                mImageList?.add(uploadBean.msg)
            }
            if (mImageSize <= 0) {
                sendData()
            }
        }
        // On an evaluation result, the returned text is toasted, result code 2 is set and the
        // activity closes.
        viewModel.evaluateResult.observe(
            this
        ) { str ->
            ToastUtil2.showLongToast(str)
            setResult(2)
            finish()
        }
    }

    override fun showSuccess(message: Any?) {}

    override fun showError(errorMsg: Any?) {}
    lateinit var mAdapter: NineImageAdapter
    /**
     * The list the grid shows. The picker callbacks replace it as a whole with their result list.
     */
    var selectList: ArrayList<LocalMedia?>? = null
    var mImageList: ArrayList<String>? = null
    /**
     * Uploads started by the last submit whose results have not yet arrived.
     */
    var mImageSize = 0
    /**
     * Builds a three-column grid limited to three pictures, with nested scrolling off.
     */
    private fun initSelectImages() {
        selectList = ArrayList()
        mViewBinding.rvImages.setNestedScrollingEnabled(false)
        mViewBinding.rvImages.setLayoutManager(GridLayoutManager(this, 3))
        mAdapter = NineImageAdapter(
            selectList
        )
        mAdapter.setMaxCount(3) //最多3个
        mViewBinding.rvImages.setAdapter(mAdapter)
        // The add tile opens the source dialog. Any other tile opens a preview of selectList
        // starting at that position.
        mAdapter.setOnItemClickListener { isAddIcon, position, _ ->
            if (isAddIcon) {
                showPictureSelectionDialog()
            } else {
                PictureSelectionUtils.openPreviewActivity(
                    mContext,
                    position,
                    selectList,
                    object : OnExternalPreviewEventListener {
                        // A delete in the preview removes that position from the adapter and
                        // animates its removal.
                        override fun onPreviewDelete(position: Int) {
                            mAdapter.remove(position)
                            mAdapter.notifyItemRemoved(position)
                        }

                        override fun onLongPressDownload(
                            context: Context,
                            media: LocalMedia
                        ): Boolean {
                            return false
                        }
                    })
            }
        }
    }

    /**
     * Shows a bottom, full-screen dialog whose three options are camera, album and cancel.
     */
    private fun showPictureSelectionDialog() {
        val customView = LayoutInflater.from(this)
            .inflate(R.layout.pop_picture_selection, null)
        val dialogFragment = CustomDialogFragment.Builder(0)
            //Dialog中的子view
            .setCurView(customView)
            //点击空白处是否取消dialog
            .isCancelable(true)
            .isFullScreen(true)
            .setDialogGravity(Gravity.BOTTOM)
            .isOutside(true)
            .build()
        dialogFragment.show(supportFragmentManager, "showPictureSelectionDialog")
        // The camera option starts capture with the current selection and dismisses the dialog
        // straight away, without waiting for the result.
        customView.findViewById<View>(R.id.tvView1).setOnClickListener {
            PictureSelectionUtils.openCamera(
                mContext,
                selectList,
                object : OnResultCallbackListener<LocalMedia?> {
                    override fun onCancel() {}
                    @SuppressLint("NotifyDataSetChanged")
                    override fun onResult(result: ArrayList<LocalMedia?>) {
                        Log.i("EvaluateActivity", "r.size = " + result.size)
                        // The result replaces the whole selection, so the full grid is redrawn
                        // rather than a single item.
                        selectList = result
                        mAdapter.setMediaList(result)
                        mAdapter.notifyDataSetChanged()
                    }
                })
            dialogFragment.dismiss()
        }
        customView.findViewById<View>(R.id.tvView2).setOnClickListener {
            // The album option allows at most 3 pictures and passes in the current selection.
            PictureSelectionUtils.openAlbum(
                mContext,
                3,
                selectList,
                object : OnResultCallbackListener<LocalMedia?> {
                    override fun onCancel() {}
                    @SuppressLint("NotifyDataSetChanged")
                    override fun onResult(result: ArrayList<LocalMedia?>) {
                        for (media in result) {
                            Log.i(
                                "EvaluateActivity",
                                "图片-----》 " + media?.compressPath
                            )
                        }
                        selectList = result
                        mAdapter.setMediaList(result)
                        mAdapter.notifyDataSetChanged()
                    }
                })
            dialogFragment.dismiss()
        }
        // The third option only closes the dialog.
        customView.findViewById<View>(R.id.tvView3).setOnClickListener { dialogFragment.dismiss() }
    }
}
