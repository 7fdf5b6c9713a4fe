/*
 * Shows a confirmation screen for a booked appointment by copying string extras from the launching
 * Intent into its views. It offers two click-debounced buttons: one opens AppointDetailActivity
 * with the appointment id, and the other closes this screen. The lateinit binding is assigned in
 * getLayoutView and read in initView, so initView must run after it.
 */
package plat.szxingfang.com.module_customer.activities

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.Checkable

import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide

import plat.szxingfang.com.common_base.activity.BaseVmActivity
import plat.szxingfang.com.common_lib.ext.lastClickTime
import plat.szxingfang.com.common_lib.util.ToastUtil2
import plat.szxingfang.com.module_customer.R
import plat.szxingfang.com.module_customer.databinding.ActivityAppointSuccessBinding
import plat.szxingfang.com.module_customer.viewmodels.AppointViewModel

@Route(path = "/customer/appointSuccessActivity")
class AppointSuccessActivity : BaseVmActivity<AppointViewModel>() {
    private lateinit var mViewBinding: ActivityAppointSuccessBinding
    override fun getLayoutId(): Int {
        return 0
    }

    override fun getLayoutView(): View {
        mViewBinding = ActivityAppointSuccessBinding.inflate(
            layoutInflater
        )
        return mViewBinding.root
    }

    override fun initView() {
        // The id is read once here and captured by the detail button's listener below. It is null
        // if the extra is absent.
        val id = intent.getStringExtra("id")
        mViewBinding.tvSuccessStoreName.text = intent.getStringExtra("storeName")
        Glide.with(mContext).load(intent.getStringExtra("image"))
            .placeholder(R.mipmap.logo).into(mViewBinding.imgSuccessStore)
        mViewBinding.tvSuccessProductName.text = intent.getStringExtra("jewelryName")
        // String concatenation turns a missing extra into the literal text null after the prefix.
        mViewBinding.tvSuccessStyle.text = "款码：" + intent.getStringExtra("platCode")
        mViewBinding.tvSuccessPrice.text = "¥" + intent.getStringExtra("price")
        mViewBinding.tvSuccessAppointTime.text = intent.getStringExtra("arriveDateTime")
        mViewBinding.tvSuccessAppoitPhone.text = intent.getStringExtra("phone")

        val btnSuccessDetail = mViewBinding.btnSuccessDetail
        btnSuccessDetail.setOnClickListener {
            val curTime = System.currentTimeMillis()
            // Ignore repeated clicks within 800 ms
            if (curTime - btnSuccessDetail.lastClickTime <= 800L && btnSuccessDetail !is Checkable) {
                return@setOnClickListener
            }
            // The time is stored only for accepted clicks. With clicks at 1000 and 1700 ms, the
            // second one is dropped and the window still counts from 1000.
            btnSuccessDetail.lastClickTime = curTime
            // This local intent shadows the Activity's own intent property for the rest of the
            // listener.
            val intent: Intent = Intent(this, AppointDetailActivity::class.java)
            intent.putExtra("intent_id", id)
            startActivity(intent)
        }

        val imgBack = mViewBinding.imgCuccessBack
        imgBack.setOnClickListener {
            val curTime = System.currentTimeMillis()
            // Ignore repeated clicks within 800 ms
            if (curTime - imgBack.lastClickTime <= 800L && imgBack !is Checkable) {
                return@setOnClickListener
            }
            imgBack.lastClickTime = curTime
            finish()
        }
    }

    override fun initData() {
    }

    override fun showSuccess(data: Any?) {
    }

    override fun showError(error: Any?) {
        // The error is expected to be a non-null String. An empty message shows no toast.
        if (!TextUtils.isEmpty(error as String)) {
            ToastUtil2.showLongToast(error)
        }
    }
}
