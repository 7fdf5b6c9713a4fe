/*
 * Lets a customer apply for a refund on one order. The order id comes from the intent, and the
 * order and the list of refund reasons are loaded through RefundApplyViewModel. The screen shows
 * the order with a refund type, a reason picker, an explanation field and up to three photos. On
 * commit the inputs are checked and each picked photo is uploaded; the refund is submitted only
 * after every upload has answered, with mImageSize counting pending uploads and mImageList
 * collecting their results. A message from the view model closes the order detail screen, posts
 * AppointStateChangeEvent and finishes this screen.
 */
package plat.szxingfang.com.module_customer.activities

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import event.AppointStateChangeEvent
import event.EventBusHelper
import java.io.File
import log.LogUtils
import plat.szxingfang.com.common_lib.util.picture.PictureSelectionUtils
import plat.szxingfang.com.common_base.activity.BaseVmActivity
import plat.szxingfang.com.common_lib.R as LibR
import plat.szxingfang.com.common_lib.beans.MetalBean
import plat.szxingfang.com.common_lib.beans.OrderBean
import plat.szxingfang.com.common_lib.beans.OrderData
import plat.szxingfang.com.common_lib.beans.UploadBean
import plat.szxingfang.com.common_lib.ext.gone
import plat.szxingfang.com.common_lib.ext.visible
import plat.szxingfang.com.common_lib.util.ActivityStack
import plat.szxingfang.com.common_lib.util.DeviceUtils
import plat.szxingfang.com.common_lib.util.TextUtil
import plat.szxingfang.com.common_lib.util.ToastUtil2
import plat.szxingfang.com.common_lib.views.CustomDialogFragment
import plat.szxingfang.com.common_lib.views.RecycleViewDivider
import plat.szxingfang.com.module_customer.R
import plat.szxingfang.com.module_customer.adapters.NineImageAdapter
import plat.szxingfang.com.module_customer.adapters.OrderItemAdapter
import plat.szxingfang.com.module_customer.adapters.ReasonAdapter
import plat.szxingfang.com.module_customer.adapters.RefundTypeAdapter
import plat.szxingfang.com.module_customer.databinding.ActivityRefundApplyBinding
import plat.szxingfang.com.module_customer.viewmodels.RefundApplyViewModel
import popup.BasePopup

class RefundApplyActivity : BaseVmActivity<RefundApplyViewModel>() {

    /**
     * Order matters: showLabelPop treats index 0 as refund only and any other index as
     * return-and-refund.
     */
    private val mTypeList = arrayListOf<String>() // 退款类型列表
    private var mReasonList: ArrayList<MetalBean>? = null // 退款原因列表
    private lateinit var mViewBinding: ActivityRefundApplyBinding
    /**
     * Results of successful uploads; cleared at the start of each upload round and passed as the
     * image list to submitRefund.
     */
    private var mImageList: ArrayList<String>? = null
    /**
     * Number of uploads still awaiting a response; while above zero a further commit tap is
     * ignored, and reaching zero triggers sendData.
     */
    private var mImageSize = 0
    /**
     * Media picked through the camera or the album; each picker result replaces it, and the new
     * list is handed to NineImageAdapter.
     */
    var selectList: ArrayList<LocalMedia>? = null
    private lateinit var mAdapter: NineImageAdapter
    /**
     * Read from the "intent_id" extra, then overwritten with the id of the loaded order; commit
     * does nothing while it is null or empty.
     */
    private var mRefundId: String? = null
    /**
     * Sent to submitRefund as the return flag; set by the type popup or forced to true for a
     * completed order.
     */
    private var mIsReturn = false // 是否退货退款，默认否

    override fun getLayoutView(): View {
        mViewBinding = ActivityRefundApplyBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun initData() {
        viewModel.loadOrder(mRefundId) // 获得要退款的订单
        viewModel.loadMetals() // 加载退款原因

        // Each emitted order rebuilds the header, the refund type rules and the item list.
        viewModel.order.observe(this) { data: OrderBean ->
            initViews(data)
        }

        mViewBinding.tvCommit.setOnClickListener {
            // Without an id the tap is silently ignored.
            if (!TextUtils.isEmpty(mRefundId)) {
                if (mViewBinding.tvRefundType.visibility == View.VISIBLE) { // 显示了退款类型时，就必须选择类型
                    if (TextUtils.isEmpty(mViewBinding.tvRefundType.text.toString())) {
                        ToastUtil2.showLongToast("请选择退款类型")
                        return@setOnClickListener
                    }
                }
                if (TextUtils.isEmpty(mViewBinding.tvReasonInput.text.toString())) {
                    ToastUtil2.showLongToast("请选择退款原因")
                    return@setOnClickListener
                }
                // 上传图片
                if (selectList?.isNullOrEmpty() == false) {
                    // Uploads from an earlier tap are still pending, so this tap must not start a
                    // second round.
                    if (mImageSize > 0) {
                        return@setOnClickListener
                    }
                    mImageSize = 0
                    // Drops the results of an earlier round, so a retry does not submit the same
                    // images twice.
                    mImageList?.clear()
                    for (media in selectList!!) {
                        val path = media?.compressPath
                        // Media without a compressed path are skipped and not counted; for
                        // example, three photos with one lacking a path start two uploads and set
                        // mImageSize to 2.
                        path?.let { compressPath ->
                            mImageSize++
                            val file = File(compressPath)
                            // 上传文件
                            viewModel.uploadFile(file)
                        }
                    }
                    // No media had a compressed path, so no upload response will arrive to trigger
                    // the submit; submit directly.
                    if (mImageSize == 0) {
                        sendData()
                    }
                } else {
                    sendData()
                }
            }
        }

        // 上传的结果只是判断是否成功，完成一个成功减去一个
        viewModel.upload.observe(this) { response: UploadBean ->
            mImageSize--
            if (response.isSuccess) {
                // The msg of a successful upload is what gets submitted as the image reference.
                mImageList?.add(response.msg)
            }
            // Every response, failed or not, counts down. With three uploads, the third response
            // takes the counter from 1 to 0 and submits, carrying only the successful results.
            if (mImageSize <= 0) {
                sendData()
            }
        }

        viewModel.metals.observe(this) {
            // Cached for the reason popup; the nullable cast keeps a null list as null.
            mReasonList = it as ArrayList<MetalBean>?
        }
    }

    override fun initView() {
        // If the extra is absent, the id stays null until the order loads.
        mRefundId = intent.getStringExtra("intent_id")
        // 退款类型
        mTypeList.add("仅退款")
        mTypeList.add("退货退款")

        mImageList = arrayListOf()
        // 初始化图片选择
        initSelectImages()

        // 退款原因
        mViewBinding.tvReasonInput.setOnClickListener {
            // If the reasons have not arrived yet, a tap requests them again instead of opening an
            // empty popup; the user must tap again once they load.
            if (!mReasonList.isNullOrEmpty()) {
                showLabelPop(1)
            } else {
                viewModel.loadMetals() // 加载退款原因
            }
        }

        // 退款类型
        mViewBinding.tvRefundType.setOnClickListener {
            showLabelPop(0)
        }

        mViewBinding.etProof.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val length = s.length
                // Shows the current character count through the text_num_format string resource.
                mViewBinding.tvTextNum.text = String.format(getString(R.string.text_num_format), length)
            }

            override fun afterTextChanged(s: Editable) {

            }
        })

        // 申请成功
        viewModel.message.observe(this) {
            // A message here is taken as a successful submission: toast it, close any
            // OrderDetailActivity on the stack, notify subscribers through EventBus, then leave.
            ToastUtil2.showLongToast(it)
            ActivityStack.getInstance().finishActivityByClass(OrderDetailActivity::class.java) // 关闭订单详情界面
            EventBusHelper.post(AppointStateChangeEvent())
            finish()
        }
    }

    override fun getLayoutId(): Int {
        // The layout comes from view binding in getLayoutView, so no resource id is given here.
        return 0
    }

    override fun showError(errorMsg: Any?) {
        val msg = errorMsg as String
        // Only non-empty messages are shown.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil2.showLongToast(msg)
        }
    }

    // 初始化图片选择
    private fun initSelectImages() {
        selectList = arrayListOf()

        mViewBinding.rvImages.isNestedScrollingEnabled = false
        mViewBinding.rvImages.layoutManager = GridLayoutManager(this, 3)
        mAdapter = NineImageAdapter(selectList)
        // The limit of three matches the count of 3 passed to openAlbum in
        // showPictureSelectionDialog.
        mAdapter.setMaxCount(3)
        mViewBinding.rvImages.adapter = mAdapter

        // The add tile opens the camera and album dialog; any other tile opens a preview, where a
        // delete removes that item from the adapter.
        mAdapter.setOnItemClickListener { isShowAddItem, position, v ->
            if (isShowAddItem) {
                showPictureSelectionDialog()
            } else {
                PictureSelectionUtils.openPreviewActivity(mContext, position, selectList, object : OnExternalPreviewEventListener {
                    override fun onPreviewDelete(position: Int) {
                        mAdapter.remove(position)
                        mAdapter.notifyItemRemoved(position)
                    }

                    override fun onLongPressDownload(context: Context, media: LocalMedia): Boolean { return false }
                })
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initViews(data: OrderBean) {

        // Replaces the intent id with the loaded order's id, which is the id that gets submitted.
        mRefundId = data.id
        mViewBinding.titleBar.setMiddleText("申请退款")
        val orderSkus = data.items
        // The store shown is the shop of the first order item.
        val store = orderSkus?.get(0)?.shop

        // The type field is shown only for a completed order. For other statuses the commit check
        // on the type is skipped, and mIsReturn stays false because the popup cannot be reached.
        if (data.status == OrderData.COMPLETED.name) {
            visible(mViewBinding.tvRefundType)
            visible(mViewBinding.tvRefundTypeTips)
        } else {
            gone(mViewBinding.tvRefundType)
            gone(mViewBinding.tvRefundTypeTips)
        }
        // A completed order is fixed to return-and-refund, and a self-pickup order is fixed to
        // refund only. Any other order leaves the type to the popup.
        if ("COMPLETED".equals(data.status, ignoreCase = true)) {
            mViewBinding.tvRefundType.text = "退货退款"
            mIsReturn = true
            mViewBinding.tvRefundType.isClickable = false
        } else if (data.deliveryInfo.deliveryType == "SELF_PICKUP") {
            mViewBinding.tvRefundType.text = "仅退款"
            mViewBinding.tvRefundType.isClickable = false
        } else {
            mViewBinding.tvRefundType.isClickable = true
        }
        mViewBinding.tvStoreName.text = store?.name
        mViewBinding.tvWriteMoney.text = TextUtil.formatPriceText(data.actualTotalPrice)
        mViewBinding.rvOrders.layoutManager = LinearLayoutManager(this)
        val itemAdapter = OrderItemAdapter(data.items,  false)
        mViewBinding.rvOrders.adapter = itemAdapter
    }


    private fun sendData() {
        // The reason and the explanation are read from the views at submit time, so edits made
        // while uploads run are included.
        val typeStr = mViewBinding.tvReasonInput.text.toString()    // 退款原因
        val explain = mViewBinding.etProof.text.toString()              // 退款说明
        LogUtils.log("------------------->$mIsReturn")
        viewModel.submitRefund(mRefundId, mImageList, explain, typeStr, mIsReturn)
    }

    override fun showSuccess(data: Any?) {
    }

    /**
     * Opens a popup list half the screen wide under the type field (flag 0) or the reason field
     * (any other flag); picking an item writes it into that field and dismisses the popup.
     */
    private fun showLabelPop(flag: Int) {
        val contentView = LayoutInflater.from(this).inflate(LibR.layout.recycler_view, null)
        val pop = BasePopup.Builder(this)
            .setContentView(contentView)
            .setSize(DeviceUtils.getScreenWidth() / 2, ViewGroup.LayoutParams.WRAP_CONTENT)
            .setOutsideTouchable(false)
            .setFocusable(true)
            .setTouchable(true)
            .setOnDismissListener { // 弹窗消失监听
            }
            .build()
        val rvLabel = contentView.findViewById<RecyclerView>(R.id.rv_list)
        rvLabel.setBackgroundResource(LibR.drawable.select_name_shape)
        rvLabel.setPadding(DeviceUtils.dpToPx(10f), 0, DeviceUtils.dpToPx(10f), 0)
        rvLabel.layoutManager = LinearLayoutManager(this)
        rvLabel.addItemDecoration(RecycleViewDivider(this, 0))
        var mAdapter: BaseQuickAdapter<*, *>? = null
        if (flag == 0) {
            mAdapter = RefundTypeAdapter(mTypeList)
            rvLabel.adapter = mAdapter
            mAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view1: View, i: Int ->
                mViewBinding.tvRefundType.text = "${adapter.getItem(i)}"
                // Index 0 is refund only, so picking index 1 sets mIsReturn to true.
                mIsReturn = i != 0
                LogUtils.log(mViewBinding.tvRefundType.text.toString())
                pop.dismiss()
            }
        } else {
            // Reasons come from the list cached by the metals observer.
            mAdapter = ReasonAdapter(mReasonList)
            rvLabel.adapter = mAdapter
            mAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view1: View, i: Int ->
                val item = adapter.getItem(i) as MetalBean
                Log.i("devlog", "item = $item")
                mViewBinding.tvReasonInput.text = item.name
                LogUtils.log(mViewBinding.tvReasonInput.text.toString())
                pop.dismiss()
            }
        }
        contentView.measure(0, 0)
        val i = DeviceUtils.getScreenWidth() / 2
        // Shifts the popup left so that its right edge lines up with the reason field's right
        // edge. On a 1080 px screen the popup is 540 wide, so a 300 px field gives ox = -240. The
        // reason field's width is used for both anchors.
        val ox = -(i - mViewBinding.tvReasonInput.width)
        Log.i("devlog", "ox = $ox, width = $i, a = " + mViewBinding.tvReasonInput.width)
        if (flag == 0) {
            pop.showAsDropDown(mViewBinding.tvRefundType, ox, 0)
        } else {
            pop.showAsDropDown(mViewBinding.tvReasonInput, ox, 0)
        }
    }

    // 显示图片选择对话框
    private fun showPictureSelectionDialog() {
        // Bottom dialog with camera, album and cancel rows; each row dismisses the dialog after
        // starting its action.
        val view = LayoutInflater.from(this).inflate(LibR.layout.pop_picture_selection, null)
        val dialog = CustomDialogFragment.Builder(0)
            .setCurView(view)
            .isCancelable(true)
            .isFullScreen(true)
            .setDialogGravity(Gravity.BOTTOM)
            .isOutside(true)
            .build()
        dialog.show(supportFragmentManager, "showPictureSelectionDialog")

        val tvView1 = view.findViewById<View>(LibR.id.tvView1)
        tvView1.setOnClickListener {
            // 相机
            PictureSelectionUtils.openCamera(mContext, selectList, object : OnResultCallbackListener<LocalMedia> {
                @SuppressLint("NotifyDataSetChanged")
                override fun onResult(result: ArrayList<LocalMedia>) {
                    Log.i("devlog", "r.size = ${result.size}")
                    // The camera result replaces the whole selection, and the adapter gets the
                    // same list, so commit uploads what is displayed.
                    selectList = result
                    mAdapter.setMediaList(result)
                    mAdapter.notifyDataSetChanged()
                }

                override fun onCancel() {}
            })
            dialog.dismiss()
        }

        val tvView2 = view.findViewById<View>(LibR.id.tvView2)
        tvView2.setOnClickListener {
            // 相册
            PictureSelectionUtils.openAlbum(mContext, 3, selectList, object : OnResultCallbackListener<LocalMedia> {
                @SuppressLint("NotifyDataSetChanged")
                override fun onResult(result: ArrayList<LocalMedia>) {
                    for (media in result) {
                        val s = media?.compressPath
                        Log.i("devlog", "图片-----》 $s")
                    }
                    // Album picking is capped at 3 and, like the camera, replaces the selection
                    // and the adapter's list.
                    selectList = result
                    mAdapter.setMediaList(result)
                    mAdapter.notifyDataSetChanged()
                }

                override fun onCancel() {}
            })
            dialog.dismiss()
        }

        val tvView3 = view.findViewById<View>(LibR.id.tvView3)
        tvView3.setOnClickListener {
            dialog.dismiss()
        }
    }


}
