/*
 * Shows one appointment, found by the id in the "intent_id" extra. The screen is filled each time
 * the view model's appointDetail emits. A state of "ORDER", in any letter case, shows 预约完成 and
 * reveals the cancel area. Confirming that area's dialog calls confirmAppoint with the id saved
 * from the latest detail. When appointDone then emits, the screen posts AppointStateChangeEvent
 * through EventBusHelper and closes.
 */
package plat.szxingfang.com.module_customer.activities

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.alibaba.android.arouter.facade.annotation.Route

import event.AppointStateChangeEvent
import event.EventBusHelper

import plat.szxingfang.com.common_base.activity.BaseVmActivity
import plat.szxingfang.com.common_lib.R
import plat.szxingfang.com.common_lib.util.DeviceUtils
import plat.szxingfang.com.common_lib.util.ImageLoader
import plat.szxingfang.com.common_lib.util.TextUtil
import plat.szxingfang.com.common_lib.util.ToastUtil2
import plat.szxingfang.com.common_lib.views.CustomDialogFragment
import plat.szxingfang.com.module_customer.databinding.ActivityAppointDetailBinding
import plat.szxingfang.com.module_customer.viewmodels.AppointDetailViewModel

@Route(path = "/customer/appointDetailActivity")
class AppointDetailActivity : BaseVmActivity<AppointDetailViewModel>() {
    private lateinit var mViewBinding: ActivityAppointDetailBinding
    /**
     * Null until the first detail arrives. If the dialog is confirmed before that, confirmAppoint
     * receives null.
     */
    private var mAppointId: String? = null

    override fun getLayoutId(): Int = 0

    override fun getLayoutView(): View {
        mViewBinding = ActivityAppointDetailBinding.inflate(
            layoutInflater
        )
        return mViewBinding.root
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        // Null when the extra is missing. It is passed to fetchAppointDetail unchecked.
        var appointId = intent.getStringExtra("intent_id")
        viewModel.fetchAppointDetail(appointId)
        // Registering the observer after the fetch is fine, because LiveData gives its latest
        // value to a new observer once the activity is active.
        viewModel.appointDetail.observe(this) {
            mAppointId = it.id
            // Stays null when state is null. The == true checks below then treat the appointment
            // as not done. For example, "order" counts as done.
            var isDone = it.state?.contentEquals("ORDER", true)
            mViewBinding.tvTitle.text = TextUtil.getReservationStatusText(it.state)
            mViewBinding.tvState.text =
                if (isDone == true) "预约完成" else TextUtil.getReservationStatusText(it.state)
            mViewBinding.flCancel.visibility = if (isDone == true) View.VISIBLE else View.GONE
            mViewBinding.tvStoreName.text = it.storeName
            // Loads the cover as a 100x80 dp crop with 12 dp rounded corners. It falls back to
            // common_lib's error_default drawable.
            ImageLoader.loadCroppedRoundedImage(
                this, it.image, R.drawable.error_default, DeviceUtils.dpToPx(12f),
                mViewBinding.ivCover, DeviceUtils.dpToPx(100f), DeviceUtils.dpToPx(80f)
            )
            mViewBinding.tvProductName.text = it.jewelryName
            // Kotlin string concatenation turns a null field into the text "null". For example, a
            // missing platCode shows 款码：null.
            mViewBinding.tvProductCode.text = "款码：" + it.platCode
            mViewBinding.tvProductPrice.text = "￥" + it.price
            mViewBinding.tvAppointTime.text = it.arriveDateTime
            mViewBinding.tvAppointPhone.text = it.phone
            mViewBinding.tvAppointAddress.text = it.address
        }
        // The event is posted before finish, so screens listening on EventBus can update for the
        // changed appointment.
        viewModel.appointDone.observe(this) {
            EventBusHelper.post(event = AppointStateChangeEvent())
            finish()
        }
    }

    override fun initView() {
        //返回按钮
        mViewBinding.imgBack.setOnClickListener {
            finish()
        }

        //取消预约
        mViewBinding.tvCancel.setOnClickListener {
            showCancelAppointDialog()
        }
    }

    /**
     * 取消预约
     */
    private fun showCancelAppointDialog() {
        // The dialog closes on back press and on a tap outside. It only triggers a request when
        // the user confirms.
        val dialogFragment = CustomDialogFragment.Builder(1)
            .isCancelable(true)
            .setTitle("温馨提示")
            .setContent("确定要取消预约吗？")
            .setBlankWidth(DeviceUtils.dpToPx(60f))
            .isOutside(true)
            .build()

        dialogFragment.show(
            (mContext as AppCompatActivity).supportFragmentManager,
            "showCancelAppointDialog"
        )

        // The listener is attached after show. Declining does nothing extra here.
        dialogFragment.setClickListenerInterface(object :
            CustomDialogFragment.ClickListenerInterface {
            override fun doCancel() {
            }

            override fun doConfirm() {
                // The request's outcome comes back through the appointDone observer, which posts
                // the event and closes the screen.
                viewModel.confirmAppoint(mAppointId)
            }
        })
    }

    override fun showSuccess(data: Any?) {
        // 成功时的回调
    }

    override fun showError(error: Any?) {
        // Only a non-empty message is toasted, the same as on the introduction screen.
        if (!TextUtils.isEmpty(error as String)) {
            ToastUtil2.showLongToast(error)
        }
    }
}
