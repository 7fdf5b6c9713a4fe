/*
 * Runs a pre-order form for four product quantities, company and contact details, an SMS code and
 * an optional business-license photo, and then starts a WeChat payment. Each quantity field's
 * watcher stores its count in a field and asks the view model for a price; the priceData and
 * calculatePriceData observers fill the labels and set totalMoney. The pay button runs goToPay,
 * then the pay-way dialog, then check, which uploads the chosen images. The upload observer counts
 * results down in mImageSize and calls payRequest once it reaches zero; createOrder's result
 * arrives through wechatPay and is passed to WeChatHelper. A WxPayEvent received over EventBus
 * closes the screen, and initView must run before any of this because it creates mImageList and
 * registers for that event.
 */
package plat.szxingfang.com.module_customer.activities

import android.annotation.SuppressLint
import android.content.Context
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ScrollView
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import event.BaseView
import event.EventBusHelper
import event.WxPayEvent
import java.io.File
import java.util.ArrayList
import java.util.HashMap
import log.LogUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import plat.szxingfang.com.common_lib.util.picture.PictureSelectionUtils
import plat.szxingfang.com.common_base.activity.BaseVmActivity
import plat.szxingfang.com.common_base.activity.BaseWebViewActivity
import plat.szxingfang.com.common_lib.R
import plat.szxingfang.com.common_lib.ext.onClick
import plat.szxingfang.com.common_lib.util.ToastUtil2
import plat.szxingfang.com.common_lib.util.WeChatHelper
import plat.szxingfang.com.common_lib.views.CustomDialogFragment
import plat.szxingfang.com.common_lib.views.SelectPayWayDialog
import plat.szxingfang.com.module_customer.R as CustomerR
import plat.szxingfang.com.module_customer.adapters.NineImageAdapter
import plat.szxingfang.com.module_customer.databinding.ActivityPortbAppointBinding
import plat.szxingfang.com.module_customer.viewmodels.AppointPortBViewModel

/**
 * The screen is opened by this ARouter path rather than by its class name.
 */
@Route(path = "/customer/appointPortBActivity")
class AppointPortBActivity : BaseVmActivity<AppointPortBViewModel>(), BaseView {
    /**
     * Assigned in getLayoutView; every view access in the class goes through it, so it must not be
     * read before that call.
     */
    lateinit var mViewBinding: ActivityPortbAppointBinding

    // 数码转换终端
    private var terminalQuantity = 0

    // 竖式智能交互屏
    private var screenQuantity = 0

    // 福比特化妆镜
    private var mirrorQuantity = 0

    // 系统服务账号
    private var serviceAccountQuantity = 0

    /**
     * Holds needPayMoney from the latest price result; goToPay will not open the payment dialog
     * while this is 0 or less, so payment stays blocked until a positive price has come back.
     */
    var totalMoney = 0f

    /**
     * Backs the image grid; picker results replace the whole list, and check uploads each entry's
     * realPath.
     */
    var selectList: ArrayList<LocalMedia>? = null
    lateinit var mAdapter: NineImageAdapter

    /**
     * Number of uploads still waiting for a result: check sets it and returns early while it is
     * above 0, and each upload result lowers it by one.
     */
    private var mImageSize = 0
    /**
     * Collects the URLs of uploads that succeeded; payRequest sends only the first one. It stays
     * null until initView creates it.
     */
    private var mImageList: ArrayList<String>? = null

    /**
     * Kept so onDestroy can cancel the countdown.
     */
    private var mTimeCount: TimeCount? = null

    override fun getLayoutId(): Int =0

    /**
     * Inflates the binding and stores it before returning the root view, so mViewBinding is set
     * before initData and initView use it.
     */
    override fun getLayoutView(): View {
       mViewBinding = ActivityPortbAppointBinding.inflate(layoutInflater)
        return mViewBinding.root
    }



    @SuppressLint("SetTextI18n")
    override fun initData() {
        // The price config's threshold is put into both the warning text and the discount
        // confirmation text.
        viewModel.priceData.observe(this) {
            mViewBinding.tvWarningTips.text=String.format(resources.getString(CustomerR.string.warning_tips),it.threshold)
            mViewBinding.tvConfirmDiscount.text=String.format(resources.getString(CustomerR.string._800),it.threshold)
        }

        // Result messages from the verification-code request are shown as toasts.
        viewModel.codeData.observe(this@AppointPortBActivity) {
            ToastUtil2.showLongToast(it)
        }
        // Each price result updates totalMoney and every price label. Both discount labels and the
        // detail link show the same discountedMoney, and the total line shows needPayMoney.
        viewModel.calculatePriceData.observe(this) {
            totalMoney = it.needPayMoney
            LogUtils.log(totalMoney.toString())
            mViewBinding.tvTotalPrice1.text=String.format(resources.getString(CustomerR.string.appoint_b_total_price),it.terminalMoney)
            mViewBinding.tvTotalPrice2.text=String.format(resources.getString(CustomerR.string.appoint_b_total_price),it.smartScreen)
            mViewBinding.tvTotalPrice3.text=String.format(resources.getString(CustomerR.string.appoint_b_total_price),it.cosmeticMirror)
            mViewBinding.tvServicePrice.text=String.format(resources.getString(CustomerR.string.appoint_b_total_price),it.serviceMoney)
            mViewBinding.tvDiscountPrice.text=String.format(resources.getString(CustomerR.string.appoint_b_discount_price),it.discountedMoney)
            mViewBinding.tvTotalDiscount.text=String.format(resources.getString(CustomerR.string.appoint_b_discount_price),it.discountedMoney)
            mViewBinding.tvCheckDetail.text=String.format("优惠减¥%s元 查看明细",it.discountedMoney)
            mViewBinding.tvToatalMoney.text="合计： ¥${it.needPayMoney}"
        }

        // The order result carries the payment request data for WeChat; the payment outcome
        // returns later as a WxPayEvent.
        viewModel.wechatPay.observe(this) {
            LogUtils.log(it.toString())
            WeChatHelper(this).sendPayRequest(it)
        }

        // Every upload result lowers the pending count, whether it succeeded or failed, but only
        // successful URLs are kept. For example, with two images where one fails, the count goes 2
        // → 1 → 0, mImageList holds one URL, and payRequest runs once.
        viewModel.uploadSuccessLiveData.observe(this){
            mImageSize--
            if (it.isSuccess) {
                mImageList?.add(it.msg)
            }
            // The check uses <= 0 so the order is sent when the last outstanding result arrives.
            if (mImageSize <= 0) {
                // 图片已上传完毕，进入下一步支付
                payRequest("wx_pay")
            }
        }
    }

    //取消倒计时定时器
    override fun onDestroy() {
        // Cancelling the timer stops onTick from writing to views after the screen is gone; the
        // unregister call pairs with the register call at the end of initView.
        super.onDestroy()
        if (mTimeCount != null) {
            mTimeCount?.cancel()
            mTimeCount = null
        }
        EventBusHelper.unregister(this)
    }

    /**
     * Sets up click handlers and quantity watchers, and asks for the price config, whose result
     * fills the threshold texts.
     */
    @SuppressLint("SetTextI18n")
    override fun initView() {
        viewModel.getPriceConfig()
        initSelectImages()
        // Created after initSelectImages; payRequest also handles the case where this list is
        // still null.
        mImageList = ArrayList()
        //查看明细
        mViewBinding.tvCheckDetail.onClick {
            mViewBinding.clDetail.visibility = View.VISIBLE
            //滚动到底部
            mViewBinding.scrollView.post(object : Runnable {
                override fun run() {
                    mViewBinding.scrollView.fullScroll(ScrollView.FOCUS_DOWN)
                }
            })
        }
        //查看协议
        mViewBinding.tvPurchaseInstruction.onClick {
            BaseWebViewActivity.start(this, "https://portal.example/privacy/#/contract")
        }
        //收起明细
        mViewBinding.imgClear.onClick {
            mViewBinding.clDetail.visibility = View.GONE
            //滚动到顶部
            mViewBinding.scrollView.post(object : Runnable {
                override fun run() {
                    mViewBinding.scrollView.fullScroll(ScrollView.FOCUS_UP)
                }
            })
        }

        mViewBinding.tvConfirmProductName1.text = "${resources.getString(CustomerR.string.terminal)}(第四代)"
        // 获取验证码
        mViewBinding.getCode.onClick {
            val phoneStr: String = mViewBinding.editPhone.getText().toString().trim()
            // Accepts any non-empty number of at least 11 characters. The countdown starts before
            // the request is sent and does not wait for the request's result.
            if (!TextUtils.isEmpty(phoneStr) && phoneStr.length >= 11) {
                //倒计时
                countDown()
                viewModel.getPreOrderCode(phoneStr)
            } else
                ToastUtil2.showLongToast("手机号格式不正确")
        }
        // 去支付
        mViewBinding.btnPayNow.onClick {
            goToPay()
        }
        //数码转换终端
        mViewBinding.appointNumber1Input.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // TextUtils.isDigitsOnly treats an empty string as digits, so clearing the field
                // sets the quantity to 0. Text with any non-digit shows a toast and leaves the
                // previous quantity unchanged.
                if (!TextUtils.isDigitsOnly(s)) {
                    ToastUtil2.showLongToast("输入参数不合法")
                    return
                }
                terminalQuantity = if (TextUtils.isEmpty(s)) {
                    0
                } else {
                    s.toString().toInt()
                }
                // setText("50") fires this watcher again, and that nested pass computes a price
                // with 50. For example, typing 75 leads to two calculatePrice calls, both with
                // terminalQuantity 50.
                if (terminalQuantity > 50) {
                    mViewBinding.appointNumber1Input.setText("50")
                    terminalQuantity = 50
                }
                // Arguments go in the order mirror, screen, terminal, account, which matches
                // calculatePrice's parameter order.
                calculatePrice(
                    mirrorQuantity,
                    screenQuantity,
                    terminalQuantity,
                    serviceAccountQuantity
                )
                // Shows the sum of all four quantities, read from the fields after this watcher's
                // update.
                mViewBinding.totalNum.text =
                    "已预购${screenQuantity + terminalQuantity + mirrorQuantity + serviceAccountQuantity}件"
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        //竖式智能交互屏
        mViewBinding.editAppointNumber2.addTextChangedListener(object : TextWatcher {
            // Parses the same way as the terminal watcher, but this quantity has no upper limit.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (!TextUtils.isDigitsOnly(s)) {
                    ToastUtil2.showLongToast("输入参数不合法")
                    return
                }
                screenQuantity = if (TextUtils.isEmpty(s)) {
                    0
                } else {
                    s.toString().toInt()
                }
                calculatePrice(
                    mirrorQuantity,
                    screenQuantity,
                    terminalQuantity,
                    serviceAccountQuantity
                )
                mViewBinding.totalNum.text =
                    "已预购${screenQuantity + terminalQuantity + mirrorQuantity + serviceAccountQuantity}件"
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        //福比特化妆镜
        mViewBinding.editAppointNumber3.addTextChangedListener(object : TextWatcher {
            // Parses the same way as the terminal watcher, with no upper limit.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (!TextUtils.isDigitsOnly(s)) {
                    ToastUtil2.showLongToast("输入参数不合法")
                    return
                }
                mirrorQuantity = if (TextUtils.isEmpty(s)) {
                    0
                } else {
                    s.toString().toInt()
                }
                calculatePrice(
                    mirrorQuantity,
                    screenQuantity,
                    terminalQuantity,
                    serviceAccountQuantity
                )
                mViewBinding.totalNum.text =
                    "已预购${screenQuantity + terminalQuantity + mirrorQuantity + serviceAccountQuantity}件"
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        //系统服务账号
        mViewBinding.editAppointNumber4.addTextChangedListener(object : TextWatcher {
            // Parses the same way as the terminal watcher, with no upper limit; goToPay later
            // requires this quantity to be at least 1.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (!TextUtils.isDigitsOnly(s)) {
                    ToastUtil2.showLongToast("输入参数不合法")
                    return
                }
                serviceAccountQuantity = if (TextUtils.isEmpty(s)) {
                    0
                } else {
                    s.toString().toInt()
                }
                calculatePrice(
                    mirrorQuantity,
                    screenQuantity,
                    terminalQuantity,
                    serviceAccountQuantity
                )
                mViewBinding.totalNum.text =
                    "已预购${screenQuantity + terminalQuantity + mirrorQuantity + serviceAccountQuantity}件"
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        // Registration happens here, so WxPayEvent can only close the screen after initView has
        // run.
        EventBusHelper.register(this)
    }

    /**
     * The parameters shadow the fields of the same names; the values are passed to the view model
     * unchanged.
     */
    private fun calculatePrice(
        mirrorQuantity: Int,
        screenQuantity: Int,
        terminalQuantity: Int,
        accountQuantity: Int
    ) {
        viewModel.calculatePrice(mirrorQuantity, screenQuantity, terminalQuantity, accountQuantity)
    }

    /***
     * 选择支付方式dialog
     */
    private fun showPayWayDialog() {
        // The dialog is shown before its listener is set. Only onOpenCameraClick continues to
        // check, and onOpenAlbumClick does nothing.
        SelectPayWayDialog().apply {
            show(supportFragmentManager, "openPayWay")
            setOnItemClickListener(object : SelectPayWayDialog.IOnItemClickListener {
                override fun onOpenAlbumClick() {
                }

                override fun onOpenCameraClick() {
                    check()
                }
            })
        }

    }

    /**
     * 检查参数，1.先上传营业执照2.再进行微信支付
     */
    private fun check() {
        // Returns while earlier uploads are still pending, so a repeat tap cannot start a second
        // batch of uploads or a second order. With no list or an empty list, the order is sent
        // straight away with an empty license URL.
        if (mImageSize > 0) {
            return
        }
        if (selectList != null) {
            if (selectList!!.size > 0) {
                //先上传营业执照等图片
                mImageSize = 0
                mImageList?.clear()
                for (i in selectList!!) {
                    if (i != null && i.realPath != null) {
                        // The count goes up once per upload that is started, and only for entries
                        // that have a realPath, so it matches the number of results the observer
                        // will receive.
                        mImageSize++
                        viewModel.uploadFile(File(i.realPath))
                    }
                }
            } else {
                payRequest("wx_pay")
            }
        } else {
            payRequest("wx_pay")
        }
    }

    /**
     * Builds the order map from the trimmed text fields and the stored quantities. The callers
     * here always pass "wx_pay", and payScene is fixed to "app".
     */
    private fun payRequest(payType: String) {
        val params = HashMap<String, Any>()
        params["companyName"] = mViewBinding.editEnterPriseName.getText().toString().trim()
        params["contactName"] = mViewBinding.editPeopleName.getText().toString().trim()
        params["payType"] = payType
        params["payScene"] = "app"
        params["phone"] = mViewBinding.editPhone.getText().toString().trim()
        params["phoneCode"] = mViewBinding.editVerifiCode.getText().toString().trim()
        // Uses the first uploaded URL as businessLicenseUrl, or an empty string when the list is
        // null or empty.
        if (mImageList != null) {
            if (mImageList!!.size > 0) {
                //营业执照图片，只取第一张
                val businessLicense: String = mImageList!![0]
                params["businessLicenseUrl"] = businessLicense
            } else {
                params["businessLicenseUrl"] = ""
            }
        } else {
            params["businessLicenseUrl"] = ""
        }
        params["terminalQuantity"] = terminalQuantity
        params["screenQuantity"] = screenQuantity
        params["mirrorQuantity"] = mirrorQuantity
        params["accountQuantity"] = serviceAccountQuantity
        viewModel.createOrder(params)
    }

    /**
     * Checks the quantity fields in a fixed order and shows a toast for the first problem only. It
     * returns nothing, so a caller cannot tell whether a check passed.
     */
    private fun showCommonTips() {
        if (mViewBinding.appointNumber1Input.getText().toString().trim().isEmpty()) {
            ToastUtil2.showLongToast("请输入数码转换终端购买数量")
            return
        }
        if (mViewBinding.appointNumber1Input.getText().toString().toInt() > 50) {
            ToastUtil2.showLongToast("数码转换终端最多只能购买50个，请重新输入")
            return
        }
        if (mViewBinding.editAppointNumber4.getText().toString().trim().isEmpty()) {
            ToastUtil2.showLongToast("请输入系统服务账号购买数量")
            return
        }
        if (serviceAccountQuantity < 1) {
            ToastUtil2.showLongToast("系统服务账号购买数量至少是1个")
            return
        }
        if (mViewBinding.editAppointNumber2.getText().toString().trim().isEmpty()) {
            ToastUtil2.showLongToast("请输入竖式智能交互屏购买数量")
            return
        }
        if (mViewBinding.editAppointNumber3.getText().toString().trim().isEmpty()) {
            ToastUtil2.showLongToast("请输入福比特化妆镜购买数量")
            return
        }
    }

    /**
     * Runs the checks in order and stops at the first one that fails, showing a toast for it:
     * company name, contact, phone, code, terminal limit, service account count, then the
     * agreement box.
     */
    private fun goToPay() {
        if (mViewBinding.editEnterPriseName.getText().isNullOrEmpty()) {
            ToastUtil2.showLongToast("请输入企业名称")
            return
        }
        if (mViewBinding.editPeopleName.getText().isNullOrEmpty()) {
            ToastUtil2.showLongToast("请输入联系人姓名")
            return
        }
        if (mViewBinding.editPhone.getText().isNullOrEmpty()) {
            ToastUtil2.showLongToast("请输入手机号")
            return
        }
        if (mViewBinding.editVerifiCode.getText().isNullOrEmpty()) {
            ToastUtil2.showLongToast("请输入验证码")
            return
        }
        if (mViewBinding.appointNumber1Input.getText().toString().trim().isNotEmpty() &&
            mViewBinding.appointNumber1Input.getText().toString().trim().length > 0
        ) {
            // This limit is checked only when the field has text, so an empty terminal field
            // passes and counts as 0.
            if (mViewBinding.appointNumber1Input.getText().toString().toInt() > 50) {
                ToastUtil2.showLongToast("数码转换终端最多只能购买50个，请重新输入")
                return
            }
        }
        if (mViewBinding.editAppointNumber4.getText().toString().trim().isEmpty()) {
            ToastUtil2.showLongToast("请输入系统服务账号购买数量")
            return
        }
        if (serviceAccountQuantity < 1) {
            ToastUtil2.showLongToast("系统服务账号购买数量至少是1个")
            return
        }
        if (!mViewBinding.agreementCheckBox.isChecked()) {
            ToastUtil2.showLongToast("请先确认阅读和同意" + resources.getString(CustomerR.string.purchase_note))
            return
        }
        // Returns without any message while the computed amount is 0 or less, for example before
        // the first price result has arrived.
        if (totalMoney <= 0) {
            return
        } else {
            showPayWayDialog()
        }
    }

    /*
     * 初始化选择图片
     */
    private fun initSelectImages() {
        // The grid uses three columns and has nested scrolling turned off so it scrolls along with
        // the surrounding ScrollView. The adapter is built on the same list object as selectList.
        selectList = ArrayList()
        mViewBinding.rvImages.isNestedScrollingEnabled = false
        mViewBinding.rvImages.layoutManager = GridLayoutManager(this, 3)
        mAdapter = NineImageAdapter(selectList)
        // Allows one image, which matches payRequest sending only the first uploaded URL.
        mAdapter.setMaxCount(1)
        mViewBinding.rvImages.adapter = mAdapter
        mAdapter.setOnItemClickListener(object : NineImageAdapter.OnItemClickListener {
            override fun onItemClick(isAddBtn: Boolean, position: Int, view: View) {
                if (isAddBtn) {
                    showPictureSelectionDialog()
                } else {
                    //查看图片
                    PictureSelectionUtils.openPreviewActivity(
                        mContext,
                        position,
                        selectList,
                        object : OnExternalPreviewEventListener {
                            override fun onPreviewDelete(position: Int) {
                                // Removes the deleted item from the adapter and animates just that
                                // row.
                                mAdapter.remove(position)
                                mAdapter.notifyItemRemoved(position)
                            }

                            override fun onLongPressDownload(
                                context: Context,
                                media: LocalMedia,
                            ): Boolean {
                                return false
                            }
                        })
                }
            }
        })
    }

    /**
     * Runs on the main thread because finish() touches the activity. The event's contents are not
     * read, so any WxPayEvent closes the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWXPayCallbackDataEvent(event: WxPayEvent?) {
        //关闭页面
        finish()
    }

    /**
     * A null msg is shown as the text "null", because Kotlin's toString on a nullable value gives
     * that string.
     */
    override fun showError(msg: Any?) {
        ToastUtil2.showLongToast(msg.toString())
    }

    override fun showSuccess(data: Any?) {
    }


    //显示打开照相和相册的提示
    @SuppressLint("InflateParams")
    private fun showPictureSelectionDialog() {

        // Inflated with no parent because the dialog fragment below hosts the view.
        val view = LayoutInflater.from(this).inflate(R.layout.pop_picture_selection, null);
        val customDialogFragment: CustomDialogFragment = CustomDialogFragment
            .Builder(0)
            .setCurView(view) // 自定义视图
            .isCancelable(true) // 是否可点击外部取消
            .isFullScreen(true) // 背景是否充满屏幕
            .setDialogGravity(Gravity.BOTTOM) // 位置
            .isOutside(true) // 点击外部是否移除Dialog
            .build()

        customDialogFragment.show(
            supportFragmentManager,
            "showPictureSelectionDialog"
        )
        val mCameraText = view.findViewById<View>(R.id.tvView1)
        // Replaces selectList and the adapter's list with the camera result. The dialog is
        // dismissed right after the camera is launched and does not wait for the result.
        mCameraText.setOnClickListener { //拍照
            PictureSelectionUtils.openCamera(mContext, selectList, object : OnResultCallbackListener<LocalMedia> {
                @SuppressLint("NotifyDataSetChanged")
                override fun onResult(r: ArrayList<LocalMedia>) {
                    Log.i("dev", "r.size = ${r.size}")
                    selectList = r;
                    mAdapter.setMediaList(selectList);
                    mAdapter.notifyDataSetChanged();
                }

                override fun onCancel() {
                }
            })
            customDialogFragment.dismiss()
        }
        val mAlbumText = view.findViewById<View>(R.id.tvView2)
        mAlbumText.setOnClickListener {
            // Handled the same way as the camera result: the returned list replaces selectList and
            // the adapter's list, and the dialog is dismissed right after the album opens.
            PictureSelectionUtils.openAlbum(mContext, 1, selectList, object : OnResultCallbackListener<LocalMedia> {
                @SuppressLint("NotifyDataSetChanged")
                override fun onResult(r: ArrayList<LocalMedia>) {
                    //图片选择成功回调
                    for (i in r) {
                        Log.i("dev", "图片-----》 ${i?.compressPath}")
                    }
                    selectList = r;
                    mAdapter.setMediaList(selectList);
                    mAdapter.notifyDataSetChanged();
                }

                override fun onCancel() {
                }
            })
            customDialogFragment.dismiss()
        }

        // Only closes the dialog; the current selection is kept.
        val mDismissText = view.findViewById<View>(R.id.tvView3)
        mDismissText.setOnClickListener {
            customDialogFragment.dismiss()
        }
    }


    //定义一个倒计时（这里设置倒计时时间为60秒，每只一次的间隔为1秒）
    inner class TimeCount(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {
        //计时过程中
        @SuppressLint("StringFormatMatches")
        override fun onTick(millisUntilFinished: Long) {
            //防止计时过程中重复点击
            mViewBinding.getCode.isEnabled = false
            // Shows the remaining whole seconds using integer division; for example, 59,400 ms
            // left shows 59. getCode stays disabled while the timer runs.
            mViewBinding.getCode.text = String.format(
                getString(CustomerR.string.txt_count_down_time_send_code),
                millisUntilFinished / 1000
            )
        }

        //计时完毕时触发
        override fun onFinish() {
            // Sets the retry text and re-enables the button once the minute has passed.
            mViewBinding.getCode.setText("重新获取")
            mViewBinding.getCode.isEnabled = true
        }
    }

    /**
     * Starts a 60,000 ms countdown that ticks every 1,000 ms. CountDownTimer fires its first tick
     * right after start, which disables getCode, so repeated taps cannot start another timer while
     * this one is running.
     */
    fun countDown() {
        val timeCount = TimeCount((60 * 1000).toLong(), 1000)
        mTimeCount = timeCount
        timeCount.start()
    }
}
