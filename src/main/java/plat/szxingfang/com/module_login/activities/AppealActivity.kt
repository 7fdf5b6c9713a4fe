/*
 * Screen where a user files an appeal. They enter an account phone, request a verification code,
 * write the appeal and submit it through AppealViewModel. Every tap goes through the single
 * onClick. Requesting a code starts a 60-second TimeCount, which disables the code button and
 * relabels it each second. codeResult only shows a toast, while submitResult shows a toast and
 * closes the screen. mViewbinding is lateinit, so getLayoutView has to run before initView or any
 * timer callback touches it.
 */
package plat.szxingfang.com.module_login.activities

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import plat.szxingfang.com.common_base.activity.BaseVmActivity
import plat.szxingfang.com.common_lib.util.ToastUtil2
import plat.szxingfang.com.module_login.R
import plat.szxingfang.com.module_login.databinding.ActivityAppealBinding
import plat.szxingfang.com.module_login.viewmodels.AppealViewModel

class AppealActivity : BaseVmActivity<AppealViewModel>(), View.OnClickListener {

    private lateinit var mViewbinding : ActivityAppealBinding
    /**
     * Holds the most recently started timer so that onDestroy can cancel it.
     */
    private var mTimeCount: TimeCount? = null

    override fun getLayoutId(): Int {
        // Returns 0 because the view is supplied by getLayoutView through the binding.
        return 0
    }

    override fun getLayoutView(): View {
        mViewbinding = ActivityAppealBinding.inflate(layoutInflater)
        return mViewbinding.root
    }

    override fun showSuccess(data: Any?) {

    }

    override fun showError(error: Any?) {
        // Requires error to be a non-null String, since the unchecked cast throws for null or any
        // other type.
        val msg = error as String
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil2.showLongToast(msg)
        }
    }

    override fun initData() {
        viewModel.codeResult.observe(this) {
            ToastUtil2.showLongToast(it)
        }

        viewModel.submitResult.observe(this) {
            ToastUtil2.showLongToast(it)
            finish()
        }
    }

    override fun initView() {
        mViewbinding.imgBack.setOnClickListener(this)
        mViewbinding.btnCommit.setOnClickListener(this)
        mViewbinding.tvGetCode.setOnClickListener(this)

        mViewbinding.editContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.let {
                    // Shows the current length over a fixed 100, so 37 typed characters display
                    // "37/100". This only updates the counter text.
                    mViewbinding.tvTextNumber.text = String.format("%s/100", s.length)
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
    }

    override fun onClick(v: View?) {
        v?.let {
            when (it.id) {
                R.id.img_back -> {
                    finish()
                }
                R.id.tv_get_code -> {
                    val phone = mViewbinding.editPhone.text.toString()
                    // Only emptiness is checked before the countdown starts and the code is
                    // requested.
                    if (TextUtils.isEmpty(phone)) {
                        ToastUtil2.showLongToast("账号不能为空")
                        return
                    }
                    // The countdown runs no matter how the send request turns out, so the button
                    // stays locked for the full interval.
                    countDown()
                    viewModel.sendCode(phone)
                }
                R.id.btn_commit -> {
                    val content = mViewbinding.editContent.text.toString()
                    val phone = mViewbinding.editPhone.text.toString()
                    val code = mViewbinding.editCode.text.toString()

                    // Fields are checked in the order content, phone, code. The first empty one
                    // shows its toast and stops the submit.
                    if (TextUtils.isEmpty(content)) {
                        ToastUtil2.showLongToast("申诉内容不能为空")
                        return
                    }
                    if (TextUtils.isEmpty(phone)) {
                        ToastUtil2.showLongToast("账号不能为空")
                        return
                    }
                    if (TextUtils.isEmpty(code)) {
                        ToastUtil2.showLongToast("验证码不能为空")
                        return
                    }
                    // Arguments go in the order phone, code, content, which differs from the order
                    // the fields are read and checked.
                    viewModel.submitAppeal(phone, code, content)
                }
            }
        }
    }

    /**
     * 验证码倒计时
     */
    inner class TimeCount(
        millisInFuture: Long,
        countDownInterval: Long
    ) : CountDownTimer(millisInFuture, countDownInterval) {

        @SuppressLint("StringFormatMatches")
        override fun onTick(millisUntilFinished: Long) {
            mViewbinding.tvGetCode.isEnabled = false
            // Integer division gives whole seconds left, so 59400 ms shows 59. The pattern comes
            // from a string resource.
            mViewbinding.tvGetCode.text = String.format(getString(R.string.txt_count_down_time_send_code), millisUntilFinished / 1000)
        }

        override fun onFinish() {
            // Re-enables the button with a retry label once the 60 seconds have elapsed.
            mViewbinding.tvGetCode.text = "重新获取"
            mViewbinding.tvGetCode.isEnabled = true
        }
    }

    private fun countDown() {
        // 60000 ms in total, with a tick every 1000 ms.
        mTimeCount = TimeCount(60 * 1000L, 1000L).apply {
            start()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops later ticks from writing to the views of a destroyed screen.
        mTimeCount?.cancel()
        mTimeCount = null
    }
}
