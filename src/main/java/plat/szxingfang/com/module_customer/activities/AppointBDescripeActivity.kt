/*
 * Shows an appointment introduction screen. initView asks the view model for price settings and
 * marquee text. The observers set up in initData write each result into the bound views as it
 * arrives. The buttons open AppointPortBActivity, open WeChat customer service, or play an
 * introduction video in JzvdMediaActivity. The marquee switcher starts scrolling each time data
 * arrives and is stopped in onDestroy.
 */
package plat.szxingfang.com.module_customer.activities

import android.annotation.SuppressLint
import android.content.Intent
import android.text.TextUtils
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

import plat.szxingfang.com.common_base.activity.BaseVmActivity
import plat.szxingfang.com.common_lib.ext.onClick
import plat.szxingfang.com.common_lib.util.ToastUtil2
import plat.szxingfang.com.common_lib.util.WeChatHelper
import plat.szxingfang.com.module_customer.R
import plat.szxingfang.com.module_customer.databinding.ActivityBAppointDescripeBinding
import plat.szxingfang.com.module_customer.viewmodels.frgs.AppointBDescripeViewModel

@Route(path = "/customer/appointBDescripeActivity")
class AppointBDescripeActivity : BaseVmActivity<AppointBDescripeViewModel>() {
    /**
     * Set only in getLayoutView. Any use before that throws UninitializedPropertyAccessException,
     * because the property is lateinit.
     */
    private lateinit var mViewBinding: ActivityBAppointDescripeBinding

    override fun getLayoutId(): Int = 0

    override fun getLayoutView(): View {
        mViewBinding = ActivityBAppointDescripeBinding.inflate(
            layoutInflater
        )
        return mViewBinding.root
    }

    override fun initData() {
        viewModel.priceConfig.observe(this) {
            // Both branches show the same text when the two deposits are equal, so the label shows
            // activityDeposit either way. For example, an original of "500" and an activity price
            // of "300" shows "300".
            if (it.originalDeposit == it.activityDeposit) {
                mViewBinding.tvPledge.text = it.originalDeposit
            } else {
                mViewBinding.tvPledge.text = it.activityDeposit
            }

            // The same rule applies to the service price: when the two prices differ, the activity
            // price is shown.
            if (it.originalServicePrice == it.activityServicePrice) {
                mViewBinding.tvServicePrice.text = it.originalServicePrice
            } else {
                mViewBinding.tvServicePrice.text = it.activityServicePrice
            }

            mViewBinding.tvScreenPrice.text = it.smartScreen
            mViewBinding.tvMirrorPrice.text = it.cosmeticMirror

            // The tip is formatted only when both threshold and durationDays are non-empty. They
            // fill destined_text2 in that order.
            if (!TextUtils.isEmpty(it.threshold) && !TextUtils.isEmpty(it.durationDays)) {
                val tip = String.format(
                    mContext.getString(R.string.destined_text2),
                    it.threshold,
                    it.durationDays
                )
            }
        }

        // Each emission replaces the whole list and calls startScroll again.
        viewModel.marquees.observe(this) { scrollTexts ->
            mViewBinding.textSwitcher.setDataList(scrollTexts)
            mViewBinding.textSwitcher.startScroll()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        // These calls only start the requests. The results come back through the priceConfig and
        // marquees observers registered in initData.
        viewModel.getPriceConfig()
        viewModel.loadMarquees()

        mViewBinding.btnAppointInstant.onClick {
            startActivity(Intent(this@AppointBDescripeActivity, AppointPortBActivity::class.java))
        }

        mViewBinding.btnContactCustomer.onClick {
            WeChatHelper(this@AppointBDescripeActivity).openCustomerService(true)
        }

        //获取RequestOptions
        val options = RequestOptions.bitmapTransform(RoundedCorners(90))
        Glide.with(mContext)
            .asBitmap()
            .load(R.mipmap.img_video_introduction)
            .apply(options)
            .into(mViewBinding.videoIntroduction)

        mViewBinding.videoIntroduction.onClick {
            JzvdMediaActivity.start(
                this@AppointBDescripeActivity,
                "https://media.example/pics/digital_device.mp4"
            )
        }
    }

    override fun showSuccess(data: Any?) {
        // 成功时的回调
    }

    override fun showError(error: Any?) {
        // Only a non-empty message is toasted. An empty string shows nothing.
        if (!TextUtils.isEmpty(error as String)) {
            ToastUtil2.showLongToast(error)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the marquee that startScroll began when marquee data arrived.
        mViewBinding.textSwitcher.stopScroll()
    }
}
