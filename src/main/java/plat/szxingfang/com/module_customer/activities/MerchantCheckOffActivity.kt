/*
 * Scans a QR code with the camera and, if the text has the expected keys, pauses scanning and asks
 * the merchant to confirm before sending the order id and pickup verify code to
 * CheckOffViewModel.checkOff. The exact text "order completed" or text lacking either key shows a
 * toast and finishes the activity. A value on checkOffResult opens MerchantOrderManagerActivity
 * and finishes, while showError shows a toast and finishes. onStart starts the camera and captures
 * the base hint into tipText. The darkness callback and dialog cancel rebuild the hint from
 * tipText.
 */
package plat.szxingfang.com.module_customer.activities

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import cn.bingoogolapple.qrcode.core.QRCodeView
import com.alibaba.android.arouter.facade.annotation.Route
import statusbar.StatusBarUtil
import log.LogUtils
import plat.szxingfang.com.common_base.activity.BaseVmActivity
import plat.szxingfang.com.common_lib.beans.CheckOffCodeBean
import plat.szxingfang.com.common_lib.util.DeviceUtils
import plat.szxingfang.com.common_lib.util.GsonUtils
import plat.szxingfang.com.common_lib.util.ToastUtil2
import plat.szxingfang.com.common_lib.views.CustomDialogFragment
import plat.szxingfang.com.module_customer.databinding.ActivityMerchantCheckOffBinding
import plat.szxingfang.com.module_customer.viewmodels.CheckOffViewModel

@Route(path = "/customer/aboutActivity")
class MerchantCheckOffActivity : BaseVmActivity<CheckOffViewModel>(), QRCodeView.Delegate {

    /**
     * Assigned in getLayoutView, and every other member reads it, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mViewBinding: ActivityMerchantCheckOffBinding
    /**
     * Scan box hint, normally without the darkness suffix, so the suffix can be added and removed
     * against it.
     */
    private var tipText: String = ""

    /**
     * Called only after spotting has stopped, so no second scan result arrives while the dialog is
     * open.
     */
    private fun showConfirmDialog(result: String) {
        val dialogFragment = CustomDialogFragment.Builder(1)
            .isCancelable(true)
            .setTitle("提示")
            .setContent("请再次确认是否对该核销码进行核销")
            .setBlankWidth(DeviceUtils.dpToPx(60f))
            .isOutside(true)
            .build()
        dialogFragment.show(
            (mContext as AppCompatActivity).supportFragmentManager,
            "showLogoffDialog"
        )
        dialogFragment.setClickListenerInterface(object :
            CustomDialogFragment.ClickListenerInterface {
            override fun doCancel() {
                // Cancel puts back the plain hint and resumes recognition, so the next code goes
                // through onScanQRCodeSuccess again.
                mViewBinding.zxingview.scanBoxView.tipText = tipText
                mViewBinding.zxingview.startSpotAndShowRect()
            }

            override fun doConfirm() {
                // The earlier key check is only a substring match, so parsing can still yield
                // null, which finishes the activity without calling checkOff.
                val codeBean = GsonUtils.fromJson(result, CheckOffCodeBean::class.java)
                if (codeBean == null) finish()
                else {
                    LogUtils.log(codeBean.orderId)
                    LogUtils.log(codeBean.pickupVerifyCode)
                    viewModel.checkOff(codeBean.orderId.toInt(), codeBean.pickupVerifyCode)
                    dialogFragment.dismiss()
                }
            }
        })
    }

    override fun getLayoutId(): Int {
        return 0
    }

    override fun getLayoutView(): View {
        mViewBinding = ActivityMerchantCheckOffBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        StatusBarUtil.setLightStatusBar(true)
        mViewBinding.zxingview.setDelegate(this)
    }

    // Shows a flashlight hint while the camera reports a dark environment
    override fun onCameraAmbientBrightnessChanged(isDark: Boolean) {
        if (isDark) {
            // The check stops the suffix appearing twice when onStart captured the hint while the
            // suffix was shown.
            if (!tipText.contains("\n环境过暗，请打开闪光灯")) {
                mViewBinding.zxingview.scanBoxView.tipText = tipText + "\n环境过暗，请打开闪光灯"
            } else {
                mViewBinding.zxingview.scanBoxView.tipText = tipText
            }
        } else {
            if (mViewBinding.zxingview.scanBoxView.tipText.contains("\n环境过暗，请打开闪光灯")) {
                // substringBefore returns the whole string when the suffix is absent, so "Scan"
                // stays "Scan" and "Scan" plus the suffix becomes "Scan".
                tipText = tipText.substringBefore("\n环境过暗，请打开闪光灯")
                mViewBinding.zxingview.scanBoxView.tipText = tipText
            }
        }
    }

    override fun onDestroy() {
        // The scanner view is released before the base class tears down the activity.
        mViewBinding.zxingview.onDestroy()
        super.onDestroy()
    }

    override fun onScanQRCodeOpenCameraError() {
        LogUtils.log("打开相机出错")
    }

    override fun onScanQRCodeSuccess(result: String?) {
        if (result == null) return
        LogUtils.log("result:$result")

        // This literal marker is tested before the key check, so it never reaches the dialog.
        if (result == "order completed") {
            ToastUtil2.showLongToast("此订单已核销！")
            finish()
            return
        }
        if (result.contains("orderId") && result.contains("pickupVerifyCode")) {
            // Recognition stops first so the same code cannot open a second dialog.
            mViewBinding.zxingview.stopSpotAndHiddenRect()
            showConfirmDialog(result)
        } else {
            ToastUtil2.showLongToast("服务码错误，请扫描正确的二维码")
            finish()
        }
    }

    override fun onStart() {
        super.onStart()
        mViewBinding.zxingview.startCamera()
        // tipText is captured after startCamera, on every onStart, so a restart picks up the
        // current hint.
        tipText = mViewBinding.zxingview.scanBoxView.tipText
        mViewBinding.zxingview.startSpotAndShowRect()
    }

    override fun onStop() {
        // The camera is released on every stop and restarted in onStart.
        mViewBinding.zxingview.stopCamera()
        super.onStop()
    }

    override fun initData() {
        // Any emitted value is treated as success, whatever its content.
        viewModel.checkOffResult.observe(this) {
            ToastUtil2.showLongToast("核销完成")
            val intent = Intent(mContext, MerchantOrderManagerActivity::class.java)
            intent.putExtra("labal_num",6)
            startActivity(intent)
            finish()
        }
    }

    override fun showError(obj: Any?) {
        // A null obj shows the text "null".
        ToastUtil2.showLongToast(obj.toString())
        finish()
    }

    override fun showSuccess(obj: Any?) {

    }
}
