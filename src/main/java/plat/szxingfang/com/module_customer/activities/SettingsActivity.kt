/*
 * Settings screen for the customer app. It shows or hides options from the stored business-plate
 * and tourist flags, and asks for storage permissions to measure or clear the cache. It confirms
 * logout and account cancellation through dialogs, and it runs role switching. For the business
 * plate the switch chain is tvChangeRole click, then showSuccess(true), then a dialog choice, then
 * currentUser, then userSig, then loginIM. Otherwise the dialog calls requestSwitch, and
 * switchSuccess handles navigation. Cache-clean results arrive as EventBus MessageEvents on the
 * main thread; the subscription starts in initData and ends in onDestroy.
 */
package plat.szxingfang.com.module_customer.activities

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.tencent.qcloud.tuicore.TUILogin
import com.tencent.qcloud.tuicore.interfaces.TUICallback
import event.BaseView
import event.EventBusHelper
import event.MessageEvent
import java.io.File
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.feature.CacheCleanHelper
import config.AppConfig
import im.ImConfigProvider
import com.kwai.magic.platform.android.utils.AppContextHolder
import plat.szxingfang.com.common_base.activity.BaseVmActivity
import plat.szxingfang.com.common_lib.beans.ImCommonBean
import plat.szxingfang.com.common_lib.beans.SpItem
import plat.szxingfang.com.common_lib.beans.UserBean
import plat.szxingfang.com.common_lib.beans.UserInfo
import plat.szxingfang.com.common_lib.service.TIMAppService
import plat.szxingfang.com.common_lib.util.ActivityStack
import plat.szxingfang.com.common_lib.util.DeviceUtils
import plat.szxingfang.com.common_lib.util.FileMediaUtils
import plat.szxingfang.com.common_lib.util.LoginUtils
import plat.szxingfang.com.common_lib.util.SpUtils
import plat.szxingfang.com.common_lib.util.ToastUtil2
import plat.szxingfang.com.common_lib.views.CustomDialogFragment
import plat.szxingfang.com.module_customer.R
import plat.szxingfang.com.module_customer.databinding.ActivitySettingsBinding
import plat.szxingfang.com.module_customer.viewmodels.SettingsViewModel
import plat.szxingfang.com.module_customer.views.ChangeRoleDialog

class SettingsActivity : BaseVmActivity<SettingsViewModel>(), View.OnClickListener, BaseView {

    private lateinit var mViewBinding: ActivitySettingsBinding
    /**
     * Loaded from "is_plat_b" in initData; every branch between the business-plate path and the
     * user path reads it.
     */
    private var isPlateB = false
    /**
     * Filled in initView from the "phone" extra or, when that is empty, from the stored "phone";
     * the change-store route passes it on.
     */
    private var phone: String = ""
    /**
     * Both launchers stay null until registerResult runs, so any launch before that throws on the
     * !! access.
     */
    private var mReadPermissionsLauncher: ActivityResultLauncher<Array<String>>? = null
    private var mWritePermissionsLauncher: ActivityResultLauncher<Array<String>>? = null
    /**
     * Set by the currentUser observer just before the sig request; loginIM's success handler
     * copies its fields into storage, writing nulls if it is still null.
     */
    private var mUserBean: UserBean? = null
    private var shopId = ""

    /**
     * The screen comes from getLayoutView through view binding instead of a layout id.
     */
    override fun getLayoutId(): Int {
        return 0
    }

    override fun getLayoutView(): View {
        // Every later use of mViewBinding relies on this assignment; a lateinit read before it
        // throws.
        mViewBinding = ActivitySettingsBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun initData() {
        isPlateB = SpUtils.getInstance().getBoolean("is_plat_b")
        val isTouristLogin = SpUtils.getInstance().getBoolean("isTouristLogin")
        // For example, a non-tourist on plate B sees both change-role and change-store. A
        // non-tourist off plate B sees only change-role. A tourist, or restricted mode, hides
        // both.
        val hideUi: Boolean = isTouristLogin || DeviceUtils.isRestrictedMode()
        mViewBinding.tvChangeRole.visibility = if (hideUi) View.GONE else View.VISIBLE
        if (hideUi) {
            mViewBinding.tvChangeStore.visibility = View.GONE
        } else {
            mViewBinding.tvChangeStore.visibility = if (isPlateB) View.VISIBLE else View.GONE
        }
        // The AI-count and recommend rows only appear off the business plate.
        mViewBinding.flAINumbers.visibility = if (isPlateB) View.GONE else View.VISIBLE
        mViewBinding.flRecommend.visibility = if (isPlateB) View.GONE else View.VISIBLE
        mViewBinding.includeTitle.backIcon.setOnClickListener(this)
        mViewBinding.tvAboutAs.setOnClickListener(this)
        mViewBinding.tvCancelAccount.setOnClickListener(this)
        mViewBinding.clClearCache.setOnClickListener(this)
        mViewBinding.tvLogout.setOnClickListener(this)
        mViewBinding.tvChangeRole.setOnClickListener(this)
        mViewBinding.tvChangeStore.setOnClickListener(this)
        // Registration must come before the launch on the next line; the read request then lets
        // the callback fill in the cache size.
        registerResult()
        mReadPermissionsLauncher!!.launch(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE))
        // Needed so onCleanupDataEvent receives events; onDestroy unregisters it.
        EventBusHelper.register(this)
        // On plate B, this opens MainUserActivity, closes MainActivity and clears the stored flag.
        // Otherwise it closes MainUserActivity and routes to the role login with is_change_b. Both
        // branches then reach the finish call below.
        viewModel.switchSuccess.observe(this) {
            if (isPlateB) {
                startActivity(Intent(this, MainUserActivity::class.java))
                ActivityStack.getInstance().finishActivityByClass(MainActivity::class.java)
                SpUtils.getInstance().putBoolean("is_plat_b", false)
            } else {
                ActivityStack.getInstance().finishActivityByClass(MainUserActivity::class.java)
                ARouter.getInstance().build("/login/loginRoleActivity")
                    .withBoolean("is_change_b", true)
                    .navigation(this, object : NavCallback() {
                        override fun onArrival(postcard: Postcard) {
                            finish()
                        }
                    })
            }
            finish()
        }
        viewModel.userInfo.observe(this) { bean: UserBean? ->
            if (bean == null) {
                return@observe
            }
            // VIP users get the unlimited label; everyone else gets their remaining AI image
            // count, e.g. 3 shows as "3个".
            if (bean.isVip) {
                mViewBinding.tvAINumbers.text = "不限"
            } else {
                mViewBinding.tvAINumbers.text = "${bean.aiImageCount}个"
            }
        }
        // The bean is kept first because loginIM later persists it; the sig request then continues
        // the chain in the userSig observer.
        viewModel.currentUser.observe(this) { bean: UserBean? ->
            mUserBean = bean
            viewModel.getUserSig()
        }
        viewModel.userSig.observe(this) { bean: ImCommonBean? ->
            if (bean == null) {
                ToastUtil2.showShortToast("账号切换失败，请重新登录")
                return@observe
            }
            loginIM(bean)
        }
        // Only a toast is shown; the shown code stores no preference.
        mViewBinding.recCb.setOnCheckedChangeListener { _, isChecked ->
            ToastUtil2.showShortToast(if (isChecked) "为您推荐已打开" else "为您推荐已关闭")
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        mViewBinding.includeTitle.titleText.text = "设置"
        phone = intent.getStringExtra("phone") ?: ""
        if (TextUtils.isEmpty(phone)) {
            phone = SpUtils.getInstance().getString("phone")
        }
        // Its result reaches the userInfo observer registered in initData.
        viewModel.loadUserInfo()
    }

    @SuppressLint("SetTextI18n")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCleanupDataEvent(messageEvent: MessageEvent?) {
        if (messageEvent != null) {
            // Events can arrive while the screen is closing; UI updates are skipped then.
            if (mContext == null || (mContext as Activity).isFinishing) {
                return
            }
            if (messageEvent.success) {
                //当前线程处理UI
                mViewBinding.tvClearSize.text = "0KB"
                ToastUtil2.showShortToast("缓存清理完成")
                FileMediaUtils.setCacheFlag(mContext, false)//缓存清理结束，修改标识位
            } else {
                ToastUtil2.showShortToast("缓存清理失败，请重新再试！")
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> {
                finish()
            }

            R.id.tvChangeStore -> {
                // The empty onArrival leaves this screen open under the role login.
                ARouter.getInstance().build("/login/loginRoleActivity")
                    .withString("phone", phone)
                    .navigation(this, object : NavCallback() {
                        override fun onArrival(postcard: Postcard) {
                        }
                    })
            }

            R.id.clClearCache -> {
                // Clearing happens in the write-permission callback, not here.
                mWritePermissionsLauncher!!.launch(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE))
            }

            R.id.tvLogout -> {
                showLogoutDialog()
            }

            R.id.tvAboutAs -> {
                startActivity(Intent(mContext, AboutActivity::class.java))
            }

            R.id.tvCancelAccount -> {
                showLogoffDialog()
            }

            R.id.tvChangeRole -> {
                // The plate picks which view-model request starts the switch.
                if (isPlateB) {
                    viewModel.switchAccount()
                } else {
                    viewModel.switchIdentity()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister(this)
    }

    override fun showError(errMsg: Any?) {
        val err = errMsg as String
        // Empty messages produce no toast.
        if (!TextUtils.isEmpty(err)) {
            ToastUtil2.showShortToast(err)
        }
    }

    override fun showSuccess(msg: Any?) {
        // Only true opens the role dialog. A dialog choice on plate B starts the IM re-login chain
        // by loading the current user; off plate B it calls requestSwitch. Either way the dialog
        // is then dismissed.
        if (msg as Boolean) {
            val roleDialog = ChangeRoleDialog()
            roleDialog.setBusinessPlate(isPlateB)
            roleDialog.show(supportFragmentManager, "roleDialog")
            roleDialog.setOnBaseItemClickListener {
                if (isPlateB) {
                    viewModel.loadCurrentUser()
                } else {
                    viewModel.requestSwitch()
                }
                roleDialog.dismiss()
            }
        }
    }

    private fun showLogoutDialog() {
        val dialog = CustomDialogFragment.Builder(1)
            .isCancelable(true)
            .setTitle("温馨提示")
            .setContent("确定要退出登录吗？")
            .setBlankWidth(DeviceUtils.dpToPx(60f))
            .isOutside(true)
            .build()
        dialog.show((mContext as AppCompatActivity).supportFragmentManager, "showLogoutDialog")
        dialog.setClickListenerInterface(object : CustomDialogFragment.ClickListenerInterface {
            override fun doConfirm() {
                // The main screen for the current plate is closed before logout runs.
                if (isPlateB) {
                    ActivityStack.getInstance().finishActivityByClass(MainActivity::class.java)
                } else {
                    ActivityStack.getInstance().finishActivityByClass(MainUserActivity::class.java)
                }
                LoginUtils.logout(this@SettingsActivity)
            }

            override fun doCancel() {

            }
        })
    }

    private fun showLogoffDialog() {
        val dialog = CustomDialogFragment.Builder(1)
            .isCancelable(true)
            .setTitle("温馨提示")
            .setContent("确定要注销账号吗？")
            .setBlankWidth(DeviceUtils.dpToPx(60f))
            .isOutside(true)
            .build()
        dialog.show((mContext as AppCompatActivity).supportFragmentManager, "showLogoffDialog")
        dialog.setClickListenerInterface(object : CustomDialogFragment.ClickListenerInterface {
            override fun doConfirm() {
                val userId: String? = SpUtils.getInstance().getString("user_id")
                // Without a stored user id, confirming does nothing; otherwise the logoff-reason
                // screen opens with that id.
                if (TextUtils.isEmpty(userId)) {
                    return
                }
                LogoffReasonActivity.start(mContext, userId)
            }

            override fun doCancel() {
            }
        })
    }

    private fun registerResult() {
        mReadPermissionsLauncher =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result: Map<String?, Boolean?> ->
                if (result[Manifest.permission.READ_EXTERNAL_STORAGE]!!) { //同意
                    // When granted, the computed size is written into tvClearSize; a denial only
                    // toasts.
                    CacheCleanHelper.showCacheSize(mViewBinding.tvClearSize)
                } else {
                    ToastUtil2.showShortToast("需要开启读取权限计算缓存大小")
                }
            }
        mWritePermissionsLauncher =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result: Map<String?, Boolean?> ->
                if (result[Manifest.permission.WRITE_EXTERNAL_STORAGE]!!) { //同意
                    val picDir = FileMediaUtils.getPictureDir(mContext)
                    val takePhotoDir = File(FileMediaUtils.getTakePhotoPath(mContext))
                    // Clearing runs only when the picture directory exists; the photo path goes
                    // along with it.
                    if (picDir.exists()) {
                        CacheCleanHelper.clearCache(
                            mContext,
                            picDir.absolutePath,
                            takePhotoDir.absolutePath,
                            mViewBinding.tvClearSize
                        )
                    }
                } else {
                    ToastUtil2.showShortToast("需要开启读写权限清除缓存")
                }
            }
    }

    fun loginIM(imCommonBean: ImCommonBean) {
        // The login status is reset and the new id and sig are stored in UserInfo before the IM
        // login starts.
        TIMAppService.getInstance().setLoginStatus(TIMAppService.LOGIN_STATUS_NONE)
        UserInfo.getInstance().userId = imCommonBean.userId
        Log.i("im_login", "userSig received")
        UserInfo.getInstance().userSig = imCommonBean.userSig
        // The application context is passed, not this activity, so the callback does not depend on
        // the activity's lifetime for the login itself.
        TUILogin.login(AppContextHolder.getContext(), AppConfig.SDK_APP_ID, imCommonBean.userId,
            imCommonBean.userSig, ImConfigProvider.getLoginConfig(),
            object : TUICallback() {
                // On failure, only a toast is shown and the settings screen stays open.
                override fun onError(code: Int, desc: String) {
                    Log.i("im_login", "imLogin errorCode = $code, errorInfo = $desc")
                    ToastUtil2.showShortToast("账号切换失败，请重新登录")
                }

                // On success, the auto and debug login flags are set, MainUserActivity replaces
                // MainActivity, and the profile is saved in one putItems call with is_plat_b false
                // and isLogin true. Then this screen finishes.
                override fun onSuccess() {
                    Log.i("im_login", "im onSuccess +++++++++++++ userId = " + imCommonBean.userId)
                    UserInfo.getInstance().isAutoLogin = true
                    UserInfo.getInstance().isDebugLogin = true
                    TIMAppService.getInstance().onLogin()
                    val intent = Intent(this@SettingsActivity, MainUserActivity::class.java)
                    startActivity(intent)
                    ActivityStack.getInstance().finishActivityByClass(MainActivity::class.java)
                    val spItems: MutableList<SpItem> = ArrayList()
                    spItems.add(SpItem("nickname", mUserBean?.nickName))
                    spItems.add(SpItem("header_url", mUserBean?.headImgUrl))
                    spItems.add(SpItem("unionId", mUserBean?.unionId))
                    spItems.add(SpItem("user_id", mUserBean?.id))
                    spItems.add(SpItem("shop_id", mUserBean?.latelyShopId))
                    spItems.add(SpItem("shop_name", mUserBean?.latelyShopName))
                    spItems.add(SpItem("phone", mUserBean?.mobile))
                    spItems.add(SpItem("is_plat_b", false))
                    spItems.add(SpItem("isLogin", true))
                    SpUtils.getInstance().putItems(spItems)
                    finish()
                }
            })
    }
}
