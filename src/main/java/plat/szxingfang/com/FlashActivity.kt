/*
 * Runs as the app's launch and deep-link entry screen. It reads the stored login flag, handles any
 * link that opened the app, and then takes one of three flows. Without privacy consent, it shows
 * the consent dialog and requests start and guide page lists from the view model. A logged-in user
 * sees a welcome text while an IM signature is fetched; checkIMLoginStatus and login then route to
 * the main screen. Other users see the start image and then the guide pages. setLoginStata is the
 * shared step that sends the user to the guide pages or to login, and the isLogin and isH5OpenApp
 * fields carry state between the steps.
 */
package plat.szxingfang.com

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.bumptech.glide.request.RequestOptions
import com.tencent.qcloud.tuicore.TUILogin
import com.tencent.qcloud.tuicore.interfaces.TUICallback
import com.tencent.qcloud.tuicore.util.ToastUtil

import config.AppConfig

import im.ImConfigProvider

import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import log.LogUtils

import plat.szxingfang.com.common_base.activity.BaseVmActivity
import plat.szxingfang.com.common_base.activity.BaseWebViewActivity
import plat.szxingfang.com.common_lib.beans.BannerBean
import plat.szxingfang.com.common_lib.beans.ImCommonBean
import plat.szxingfang.com.common_lib.beans.UserInfo
import plat.szxingfang.com.common_lib.service.TIMAppService
import plat.szxingfang.com.common_lib.util.ActivityStack
import plat.szxingfang.com.common_lib.util.AppSession
import plat.szxingfang.com.common_lib.util.ImageLoader
import plat.szxingfang.com.common_lib.util.LoginUtils
import plat.szxingfang.com.common_lib.util.SpUtils
import plat.szxingfang.com.common_lib.util.SpanUtil
import plat.szxingfang.com.common_lib.util.ToastUtil2
import plat.szxingfang.com.common_lib.views.CustomDialogFragment
import plat.szxingfang.com.databinding.ActivityFlashBinding
import plat.szxingfang.com.module_customer.activities.GuidePageActivity
import plat.szxingfang.com.module_customer.activities.MainActivity
import plat.szxingfang.com.module_customer.activities.MainUserActivity

import io.reactivex.Observable
import io.reactivex.Observer

import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/app/flashActivity")
class FlashActivity : BaseVmActivity<FlashModel>() {
    private lateinit var mFlashBinding: ActivityFlashBinding
    /**
     * Filled by the guide-list observer and read by setLoginStata; it stays null until that data
     * arrives, which setLoginStata treats the same as an empty list.
     */
    private var mGuidePageList: List<BannerBean>? = null
    /**
     * Starts as the stored login flag, but setLoginStata also sets it to true as a marker before
     * re-reading the stored value.
     */
    private var isLogin = false
    /**
     * Set to true only when getScheme routes a link for a logged-in user; initView then stops, so
     * no splash or login flow runs.
     */
    private var isH5OpenApp = false
    /**
     * Handle to the one-second welcome timer, kept so onDestroy can dispose of it.
     */
    private var mWelcomeDisposable: Disposable? = null

    /**
     * Called with the IM credentials the view model returns; only users with auto-login get a
     * background IM login, and everyone else is sent to the login screen.
     */
    private fun checkIMLoginStatus(bean: ImCommonBean) {
        val userInfo = UserInfo.getInstance()
        if (userInfo.isAutoLogin) {//后台自动登录
            AppConfig.sdkAppId = 1400821659
            login(bean)
        } else {//跳转登录
            LoginUtils.goToLogin(this)
        }
    }

    /**
     * Parses the opening link's query into a target route and id. A logged-in user is routed there
     * at once, while a logged-out user has it saved for later; a missing or empty query leaves all
     * state unchanged.
     */
    private fun getScheme() {
        // 尝试获取intent中携带的scheme内容
        val uri = intent.data
        if (uri != null) {
            Log.e("dev", "path = ${uri.path}, host = ${uri.host}, scheme = ${uri.scheme}, query = ${uri.query}")
            var pathActivity = ""
            var targetId = ""
            var userId = ""
            var type = 0
            uri.query?.let { query ->
                if (query.isNotEmpty()) {
                    val split = query.split("&")
                    // For example, the query "createModelTask&taskId=42&userId=9" gives type 2,
                    // targetId "42" and userId "9".
                    if (query.contains("createModelTask")) {
                        type = 2
                        for (params in split) {
                            // Both "taskId=" and "userId=" are seven characters long, so
                            // substring(7) strips the key from a parameter that starts with it,
                            // turning "taskId=42" into "42".
                            if (params.length > 7 && params.contains("taskId=", true)) {
                                targetId = params.substring(7)
                            } else if (params.length > 7 && params.contains("userId=", true)) {
                                userId = params.substring(7)
                            }
                        }
                        Log.e("dev", "userId = ${userId}, modelId = $targetId")
                    } else if (query.contains("productDetail")) {
                        type = 3
                        // "id=" is three characters, so "id=15" yields "15"; only the first
                        // matching parameter is used.
                        split.find { it.length > 3 && it.contains("id=", true) }?.let {
                            targetId = it.substring(3)
                        }
                    } else {
                        //带share参数时打开分享详情页
                        type = if (query.contains("share", true)) 1 else 0
                        // "modelId=" is eight characters, so "modelId=7" yields "7".
                        split.find { it.length > 8 && it.contains("modelId=", true) }?.let {
                            targetId = it.substring(8)
                        }
                    }
                    // Type 0 is the fallback for any query that names no known page. It covers
                    // both a plain modelId link and an empty match, where targetId stays "".
                    when (type) {
                        1 -> pathActivity = "/customer/wearDetailActivity"
                        2 -> pathActivity = "/customer/aiCreateModelActivity"
                        3 -> pathActivity = "/customer/goodsDetailActivity"
                        else -> {//0
                            pathActivity = "/engine/openPreviewActivity"
                        }
                    }
                    if (isLogin) {
                        isH5OpenApp = true
                        //确保首页已打开
                        val isPlatB = SpUtils.getInstance().getBoolean("is_plat_b")
                        if (isPlatB) {
                            if (!ActivityStack.getInstance().isActivityOpened(MainActivity::class.java))
                                startActivity(Intent(mContext, MainActivity::class.java))
                        } else {
                            if (!ActivityStack.getInstance()
                                    .isActivityOpened(MainUserActivity::class.java)
                            )
                                startActivity(Intent(mContext, MainUserActivity::class.java))
                        }
                        // With the "is_plat_b" flag set, only type 0 links are allowed through;
                        // every other type shows a toast and closes this screen.
                        if (isPlatB && type != 0) {
                            //商家身份不能打开此链接
                            ToastUtil2.showShortToast("商家身份无法打开此链接，请切换身份后再试。")
                            finish()
                            return
                        }
                        // Task and product pages read their id under "intent_id", while the
                        // preview and share pages read it under "wear_id".
                        val keyTitle = if (type == 2 || type == 3) "intent_id" else "wear_id"
                        Log.i("dev", "key = ${keyTitle}, pathActivity = $pathActivity, modelId = $targetId")
                        // userId is only filled for type 2 links, so the other types pass an empty
                        // "cache_user_id". This screen finishes only once the target page has been
                        // reached.
                        ARouter.getInstance().build(pathActivity).withString(keyTitle, targetId)
                            .withString("cache_user_id", userId).navigation(this, object : NavCallback() {
                                override fun onArrival(postcard: Postcard?) {
                                    this@FlashActivity.finish()
                                }
                            })
                    } else {
                        //未登录时保存待打开的页面
                        isH5OpenApp = false
                        // This stores the pending route as [path, id], in that order, for use
                        // after login. The userId is not kept in this branch.
                        AppSession.getInstance().setPermissions(arrayOf(pathActivity, targetId))
                    }
                }
            }
        }
    }

    //Flash页登录
    private fun login(bean: ImCommonBean) {
        // 调用tuicore登录
        TUILogin.login(
            mContext,
            bean.sdkappid,
            bean.userId,
            bean.userSig,
            ImConfigProvider.getLoginConfig(),
            object : TUICallback() {

                // After the IM login succeeds, the stored "is_plat_b" flag picks which of the two
                // main screens to open, and this screen finishes on arrival.
                override fun onSuccess() {
                    Log.i("dev", "IM login onSuccess")
                    TIMAppService.getInstance().onLoginSuccess()
                    var path =
                        if (SpUtils.getInstance().getBoolean("is_plat_b"))
                            "/customer/mainActivity"
                        else "/customer/mainUserActivity"
                    ARouter.getInstance().build(path).navigation(this@FlashActivity, object : NavCallback() {
                        override fun onArrival(postcard: Postcard?) {
                            this@FlashActivity.finish()
                        }
                    })
                }

                // The failure is handled on the UI thread, which shows a toast and then falls back
                // to the login screen.
                override fun onError(code: Int, desc: String) {
                    runOnUiThread {
                        Log.i("dev", "IM login fail errCode = $code, errInfo = $desc")
                        ToastUtil.toastLongMessage(getString(R.string.str_ilvause_reason_1))
                        LoginUtils.goToLogin(this@FlashActivity)
                    }
                }
            })
    }

    /**
     * Must be called after the getPageList requests in initView. Its observers display the start
     * image and decide when the guide/login step runs.
     */
    private fun setLiveDataObserve() {
        viewModel.mStartPageList.observe(
            this
        ) { beanList ->
            if (beanList != null && beanList.size > 0) {
                // Only the first start page is shown, with animation disabled; an empty or null
                // list leaves the current image in place.
                val pageBean = beanList[0]
                val options = RequestOptions().dontAnimate()
                ImageLoader.loadImageWithOptions(
                    this,
                    pageBean.imgUrl,
                    mFlashBinding.ivFlash,
                    options
                )
                Log.i("dev", "pageBean.imgUrl = ${pageBean.imgUrl}")
            }
        }
        viewModel.mGuidePageList.observe(
            this
        ) { beanList ->
            mGuidePageList = beanList
            // Without consent the flow waits; the dialog's confirm button calls setLoginStata
            // instead. With consent, the next step runs one second later so the start image stays
            // visible.
            if (SpUtils.getInstance().getBoolean("agree_privacy_rights")) {
                //数据回来后，如果用户已同意隐私协议，则继续流程
                mFlashBinding.ivFlash.postDelayed({ setLoginStata() }, 1000)
            }
        }
    }

    /**
     * Has two modes selected by isLogin. When false, it opens the guide pages if any exist and
     * finishes this screen. When true, it re-reads the stored login flag and sends a logged-out
     * user to login.
     */
    private fun setLoginStata() {
        if (!isLogin) {
            //查询是否存在引导页
            val guidePages = mGuidePageList
            // With no guide pages, setting isLogin and recursing sends control straight into the
            // else branch below.
            if (guidePages.isNullOrEmpty()) {
                isLogin = true
                setLoginStata()
            } else {
                val guidePage = guidePages[0]
                val options = RequestOptions().dontAnimate()
                //预加载第一张引导页图片
                ImageLoader.preloadImage(this, guidePage.imgUrl, options)
                // The whole guide list goes to GuidePageActivity under "page_list", and the first
                // image was preloaded above so that it shows without delay.
                val intent = Intent(this, GuidePageActivity::class.java)
                val bundle = Bundle()
                bundle.putParcelableArrayList(
                    "page_list",
                    guidePages as ArrayList<out Parcelable?>
                )
                intent.putExtras(bundle)
                startActivity(intent)
                finish()
            }
        } else {
            // This replaces the marker value with the real stored flag, so isLogin once again
            // means "logged in".
            isLogin = SpUtils.getInstance().getBoolean("isLogin", false)
            LogUtils.log("用户是否登录:$isLogin")
            if (!isLogin) LoginUtils.goToLogin(this)
        }
    }

    /**
     * Shown after the user declines the privacy dialog. Cancel closes the activity, while confirm
     * opens the privacy page and shows the consent dialog again, so the user can only exit or
     * agree.
     */
    private fun showDisagreeDialog(activity: Activity) {
        val dialogView =
            LayoutInflater.from(activity).inflate(R.layout.dialog_custom_privacy_rights, null)
        val tvTitle = dialogView.findViewById<TextView>(R.id.tv_title)
        val tvContent = dialogView.findViewById<TextView>(R.id.tv_content)
        val tvCancel = dialogView.findViewById<TextView>(R.id.tv_cancel)
        val tvConfirm = dialogView.findViewById<TextView>(R.id.tv_confirm)
        tvCancel.text = activity.getString(R.string.str_home_agree_privacy_tips)
        tvConfirm.text = activity.getString(R.string.str_view_privacy)
        val string = activity.getString(R.string.app_name)
        val format = String.format(activity.getString(R.string.disagree_hint), string)
        tvTitle.text = format
        tvContent.text = activity.getString(R.string.str_enter_agree)
        val customdialogfragment = CustomDialogFragment.Builder(0)
            .setCurView(dialogView)
            .isCancelable(false)
            .isFullScreen(false)
            .isOutside(false)
            .build()
        customdialogfragment.show(
            (activity as AppCompatActivity).supportFragmentManager,
            "showDisagreeDialog"
        )
        tvCancel.setOnClickListener {
            customdialogfragment.dismiss()
            activity.finish()
        }
        tvConfirm.setOnClickListener {
            customdialogfragment.dismiss()
            BaseWebViewActivity.start(this, "https://www.app.example/privacy/#/privacy")
            showPrivacyRightsDialog(activity)
        }
    }

    /**
     * Builds the consent dialog with an inline clickable privacy link. Declining leads to
     * showDisagreeDialog, and agreeing stores the consent and continues the flow.
     */
    private fun showPrivacyRightsDialog(activity: Activity) {
        val view =
            LayoutInflater.from(activity).inflate(R.layout.dialog_custom_privacy_rights, null)
        val title = view.findViewById<TextView>(R.id.tv_title)
        title.text = getString(R.string.app_tips)
        val content = view.findViewById<TextView>(R.id.tv_content)
        val appName = activity.getString(R.string.app_name)
        val string = activity.getString(R.string.agree_hint)
        val str = String.format(string, appName)
        //隐私政策链接在提示文字中的位置
        var tab = 29
        tab += if (!TextUtils.isEmpty(appName)) appName.length else 0
        val builder = SpannableStringBuilder(str)
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                BaseWebViewActivity.start(this@FlashActivity, "https://www.app.example/privacy/#/privacy")
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = resources.getColor(R.color.blue_service)
                ds.isUnderlineText = false
            }
        }, tab, tab + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Without LinkMovementMethod the ClickableSpan would not receive taps.
        content.movementMethod = LinkMovementMethod.getInstance()
        content.text = builder

        val customdialogfragment = CustomDialogFragment.Builder(0).setCurView(
            view
        )
            .isCancelable(false)
            .isFullScreen(false)
            .isOutside(false)
            .build()

        customdialogfragment.show(
            (activity as AppCompatActivity).supportFragmentManager,
            "showPrivacyRightsDialog"
        )
        val cancel = view.findViewById<View>(R.id.tv_cancel)
        val confirm = view.findViewById<View>(R.id.tv_confirm)
        cancel.setOnClickListener { v: View? ->
            customdialogfragment.dismiss()
            showDisagreeDialog(activity)
        }
        confirm.setOnClickListener {
            customdialogfragment.dismiss()
            SpUtils.getInstance()
                .putBoolean("agree_privacy_rights", true)
            // If the guide list has not arrived yet, mGuidePageList is still null here and the
            // flow continues as if there were no guide pages.
            setLoginStata()
        }
    }

    /**
     * 页面布局文件
     *
     * @return View
     */
    override fun getLayoutView(): View {
        // The binding is created here, and the later uses of the lateinit mFlashBinding depend on
        // this having run first.
        mFlashBinding = ActivityFlashBinding.inflate(layoutInflater)
        return mFlashBinding.root
    }

    /**
     * 获取layout文件
     *
     * @return 布局文件ID
     */
    override fun getLayoutId(): Int {
        return 0
    }

    /**
     * 处理业务逻辑，初始化view控件，或者设置view控件
     */
    override fun initView() {
        // This is read before getScheme, because getScheme routes immediately for logged-in users
        // and saves the route otherwise.
        isLogin = SpUtils.getInstance().getBoolean("isLogin", false)
        //处理H5唤起的链接
        getScheme()
        // getScheme has already run by this point, so a link is still handled even when an
        // existing task is only brought to the front.
        if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
            //已有任务被带到前台时直接关闭
            finish()
            return
        }
        if (isH5OpenApp) return//H5唤起
        if (!SpUtils.getInstance().getBoolean("agree_privacy_rights")) {
            // The page lists are requested while the dialog is open, so the images can be ready by
            // the time the user agrees.
            showPrivacyRightsDialog(this)
            //同意前先查询启动页和引导页，同意后继续流程
            viewModel.getPageList("START")
            viewModel.getPageList("GUIDE")
            setLiveDataObserve()
        } else if (isLogin) {
            //获取IM登录信息
            viewModel.getUserSig()
            val userName = SpUtils.getInstance().getString("shop_name")
            if (!TextUtils.isEmpty(userName)) {
                val format = String.format(getString(R.string.welcome_desc_format), userName)
                mFlashBinding.tvWelcome.text = SpanUtil.colorAndSizeText(format, 0, 4, 40, "#222222")
            } else mFlashBinding.tvWelcome.text = "欢迎来到"
            mFlashBinding.tvWelcome.visibility = View.VISIBLE
            mFlashBinding.ivFlash.setImageResource(R.drawable.icon_welcome)
            // After one second, setLoginStata runs with isLogin true, which only re-checks the
            // stored flag; moving on to the main screen is left to the IM login callback.
            Observable.timer(1000L, TimeUnit.MILLISECONDS)
                .subscribe(object : Observer<Long> {
                    override fun onSubscribe(d: Disposable) {
                        mWelcomeDisposable = d
                    }
                    override fun onNext(t: Long) {
                        setLoginStata()
                    }

                    override fun onError(e: Throwable) {}
                    override fun onComplete() {}
                })

            viewModel.mImLoginBeanLiveData.observe(this@FlashActivity
            ) { bean: ImCommonBean? ->//Flash页登录
                if (bean != null) checkIMLoginStatus(bean)
                else LoginUtils.goToLogin(this@FlashActivity)
            }
        } else {
            //查询启动页和引导页
            viewModel.getPageList("START")
            viewModel.getPageList("GUIDE")
            setLiveDataObserve() //开始播放启动页图片Splash
        }
    }

    /**
     * 初始化页面数据
     */
    override fun initData() {}

    override fun onDestroy() {
        // Disposing of the timer stops setLoginStata from running after this screen is gone.
        mWelcomeDisposable?.dispose()
        super.onDestroy()
    }

    /**
     * 业务逻辑处理成功
     *
     * @param obj 成功数据
     */
    override fun showSuccess(obj: Any?) {}

    /**
     * 业务逻辑处理失败
     *
     * @param obj 错误信息
     */
    override fun showError(obj: Any?) {
        val errorContent = obj as String
        // An empty message shows no toast.
        if (!TextUtils.isEmpty(errorContent)) ToastUtil2.showLongToast(errorContent)
    }
}
