/*
 * Runs a camera preview screen with an effect panel at the bottom. onCreate starts the flow: it
 * asks for camera and storage permissions, then initSll starts licensing and the resource SDK. The
 * resource SDK's init callback calls startActivityWith, and once the needed AI models are ready
 * and permission is already held, the preview fragment is attached and the panel opened. Panels
 * are shown and hidden by tag, with mCurrentFragmentTag recording which one is open. LiveData from
 * SharedViewModel and ImChatModel feed the init and recording state and drive navigation to chat
 * and goods screens.
 */
package com.kwai.magic.engine.demo.module

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.hardware.Camera
import android.hardware.usb.UsbManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.kwai.magic.engine.demo.EffectManager
import com.kwai.magic.engine.demo.R
import com.kwai.magic.engine.demo.databinding.ActivityPreviewBinding
import com.kwai.magic.engine.demo.module.beauty.IntegratedBeautyFragment
import com.kwai.magic.engine.demo.module.sticker.ImChatModel
import com.kwai.magic.engine.demo.module.sticker.LocalStickerFragment
import com.kwai.magic.engine.demo.module.sticker.StickerFragment
import com.kwai.magic.platform.android.resource.FMResourceManager
import com.kwai.magic.platform.android.resource.InitStatusListener
import com.kwai.magic.platform.android.resource.NecessaryModelStatusListener
import com.kwai.magic.platform.android.resource.ResourceSDKInitConfig
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo
import auth.SessionHolder
import com.nortevia.licensing.model.LicensingInitListener
import com.nortevia.slo.InitParams
import com.nortevia.slo.network.BaseApiParams
import java.lang.ref.WeakReference
import java.util.HashMap
import org.wysaid.view.ShareProductDialog
import plat.szxingfang.com.common_lib.util.ActivityStack
import plat.szxingfang.com.common_lib.util.DeviceUtils
import plat.szxingfang.com.common_lib.util.FileMediaUtils
import plat.szxingfang.com.common_lib.util.ImChatNavigator
import plat.szxingfang.com.common_lib.util.LoginUtils
import plat.szxingfang.com.common_lib.util.SpUtils
import plat.szxingfang.com.common_lib.util.ToastUtil2

/**
 * Registered under this route path so the router can open the screen by path.
 */
@Route(path = "/engine/previewActivity")
class PreviewActivity : AppCompatActivity() {

    /**
     * The action names pick which bottom panel showEffectPanel builds. The fragment tags are the
     * keys used with findFragmentByTag to find, reuse or hide those fragments.
     */
    companion object {
        const val ACTION_ANIMOJI_TAG = "animoji_effect"
        const val ACTION_LOCAL_TEST = "local_test"
        const val ACTION_GIFT_TAG = "gift"
        const val ACTION_GAME_TAG = "game_effect"
        const val ACTION_BEAUTIFY_TAG = "beautify"
        const val ACTION_REGULAR_TAG = "regular_effect"
        const val ACTION_WEAR = "wear_effect"
        const val ACTION_BEAUTIFY_BASIC_TAG = "basic_beautify"

        const val PREVIEW_FRAGMENT_TAG = "PreviewFragment"
        const val STICKER_FRAGMENT_TAG = "sticker_fragment"
        const val INTEGRATED_BEAUTY_FRAGMENT_TAG = "integrated_beauty_fragment"
        /**
         * Bundle key under which showEffectPanel passes the action name to the panel fragment.
         */
        const val ACTION_KEU = "action_key"
        const val TAG:String = "xzj"
    }

    /**
     * Set first thing in onCreate; any use before that throws, because the property is lateinit.
     */
    private lateinit var mViewBinding: ActivityPreviewBinding

    /**
     * Created only on FPD devices. Unregistering is skipped while it is still null.
     */
    private var mBroadcastReceiver: BroadcastReceiver? = null

    /**
     * Private and never reassigned in this class, so showEffectPanel always takes the
     * ACTION_LOCAL_TEST branch and opens LocalStickerFragment.
     */
    private var mActionName = ACTION_LOCAL_TEST

    /**
     * Tag of the panel that is open, or null when none is. While it is non-null, showEffectPanel
     * returns early; hideFragment sets it back to null.
     */
    private var mCurrentFragmentTag: String? = null

    /**
     * Guards startActivityWith so a second model preparation can't start while one is running. It
     * is reset on both success and failure, so a later call can try again.
     */
    private var mIsPrepareAiModel = false

    //true 表示获取完相机和存储权限
    private var mHasPermission = false

    /**
     * Cached by getModelId and sent as the "modelId" extra when several goods are found.
     */
    private var mModelId: String? = null

    /**
     * Assigned in initBar. bindEvent dereferences it with !!, so initBar must run first.
     */
    private var imChatModel: ImChatModel? = null

    /**
     * Fed by savedLiveData. Tapping the content frame hides the panel only once this is true.
     */
    private var isInitSuccess = false

    /**
     * Fed by sharingLiveData. While it is true, the share, server and goods buttons only show a
     * toast.
     */
    private var isRecording = false

    private var isShowPanel = true

    /**
     * Order matters here: initBar creates imChatModel before bindEvent observes it, and
     * checkPermission sets mHasPermission before the async model callback reads it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding = ActivityPreviewBinding.inflate(LayoutInflater.from(this))
        setContentView(mViewBinding.root)
        // Closes any PreviewActivity already open before this one is pushed onto the stack.
        if (ActivityStack.getInstance().isActivityOpened(PreviewActivity::class.java)) {
            ActivityStack.getInstance().finishActivityByClass(PreviewActivity::class.java)
        }
        ActivityStack.getInstance().pushActivity(this)
        LoginUtils.checkLoginAndRedirect(this)
        initBar()
        bindEvent()
        checkPermission()
        // Starts the init chain (licensing, then resource SDK, then AI models) that ends by
        // attaching the preview.
        initSll()
        // The same FPD check guards unregistering in onDestroy, so the two checks must stay in
        // step.
        if (DeviceUtils.isFpdDevice()) {
            registerBroadcastReceiver()
        }
    }

    /**
     * Passes the "wear_type" extra, which may be null, on to PreviewFragment. Called from
     * onRequestPermissionsResult and from the model-ready callback.
     */
    private fun attachPreviewFragment() {
        var wearType = intent.getStringExtra("wear_type")
        var args = Bundle()
        args.putString("wear_type", wearType)
        // commitAllowingStateLoss does not throw when the commit lands after onSaveInstanceState,
        // which the async callbacks here can cause.
        supportFragmentManager.beginTransaction()
            .add(R.id.content_frame, PreviewFragment::class.java, args, PREVIEW_FRAGMENT_TAG)
            .commitAllowingStateLoss()
    }

    private fun bindEvent() {
        // Tapping the preview area closes the open panel, but only after SharedViewModel has
        // reported init success.
        mViewBinding.contentFrame.setOnClickListener {
            if (isInitSuccess) {
                hideFragment()
            }
        }
        mViewBinding.ivClose.setOnClickListener {
            finish()
        }
        mViewBinding.ivSharePicture.setOnClickListener {
            if (isRecording) {
                ToastUtil2.showLongToast("正在录制视频...")
                return@setOnClickListener
            }
            getFileName()
        }
        mViewBinding.menuShowTable.setOnClickListener {
            showEffectPanel()
        }
        mViewBinding.ivServer.setOnClickListener {
            if (isRecording) {
                ToastUtil2.showLongToast("正在录制视频...")
                return@setOnClickListener
            }

            imChatModel?.createIMGroup()
        }

        // Scoped to this activity, so fragments that get SharedViewModel from the activity share
        // these LiveData values.
        val saveModel = ViewModelProviders.of(this).get(SharedViewModel::class.java)
        saveModel.savedLiveData.observe(this,
            {
                isInitSuccess = it
            })
        saveModel.sharingLiveData.observe(this,
            {
                isRecording = it
                // Moves the goods button: 160dp bottom margin while recording, 180dp otherwise.
                val params = mViewBinding.ivGoods.layoutParams as ConstraintLayout.LayoutParams
                params.bottomMargin = DeviceUtils.dpToPx(if (isRecording) 160f else 180f)
                mViewBinding.ivGoods.layoutParams = params
            })


        // A non-null bean, posted after createIMGroup, opens that group's chat using its groupId
        // and groupName. A null bean does nothing.
        imChatModel!!.imLiveData.observe(this, { bean ->
            if (bean != null) {
                val info = ConversationInfo()
                info.isGroup = true
                info.id = bean.groupId
                info.title = bean.groupName
                ImChatNavigator.openChat(this, info)
            }
        })
        mViewBinding.ivGoods.setOnClickListener {
            if (isRecording) {
                ToastUtil2.showLongToast("正在录制视频...")
                return@setOnClickListener
            }
            imChatModel?.getGoodsList(getModelId())
        }
        // The route depends on the list size. A null or empty list opens the goods search with
        // intent_id 3. One item opens its detail page by id. For example, three items open the
        // search with intent_id 3 plus mModelId, which getModelId filled in on the goods button
        // tap.
        imChatModel!!.mGoodsList.observe(this, { goodsList ->
            if (goodsList == null || goodsList.isEmpty()) {
                ARouter.getInstance().build("/customer/goodsSearchActivity")
                    .withInt("intent_id", 3)
                    .navigation(this@PreviewActivity, object :
                        NavCallback() {
                        override fun onArrival(postcard: Postcard?) {

                        }
                    })
            } else {
                if (goodsList.size == 1) {
                    var goodsBean = goodsList[0]
                    var goodsId = goodsBean?.id
                    ARouter.getInstance().build("/customer/goodsDetailActivity")
                        .withString("intent_id", goodsId)
                        .navigation(this@PreviewActivity, object :
                            NavCallback() {
                            override fun onArrival(postcard: Postcard?) {
                            }
                        })
                } else {
                    ARouter.getInstance().build("/customer/goodsSearchActivity")
                        .withInt("intent_id", 3)
                        .withString("modelId", mModelId)
                        .navigation(this@PreviewActivity, object :
                            NavCallback() {
                            override fun onArrival(postcard: Postcard?) {
                            }
                        })
                }
            }
        })
    }

    /**
     * Below Android M, permissions are granted at install, so the flag is set at once. Otherwise
     * all three permissions must already be granted. If any is missing, the request goes out with
     * code 100 and mHasPermission stays false; the answer arrives in onRequestPermissionsResult.
     */
    private fun checkPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val writePermission = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            val cameraPermission = checkSelfPermission(Manifest.permission.CAMERA)
            val readPermission = checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
            if (writePermission == PackageManager.PERMISSION_GRANTED &&
                cameraPermission == PackageManager.PERMISSION_GRANTED &&
                readPermission == PackageManager.PERMISSION_GRANTED
            ) {
                mHasPermission = true
            } else {
                requestPermissions(
                    arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ), 100
                )
            }
        } else {
            mHasPermission = true
        }
    }

    /**
     * Acts only when the fragment under the sticker tag is a LocalStickerFragment: it shares the
     * cover URL in a dialog, or shows a toast when the URL is null. For any other panel it does
     * nothing.
     */
    private fun getFileName() {
        val currentFragment = supportFragmentManager.findFragmentByTag(STICKER_FRAGMENT_TAG)
        if (currentFragment is LocalStickerFragment) {
            var coverUrl = currentFragment.coverUrl
            if (coverUrl != null) {
                var shareProductDialog = ShareProductDialog()
                shareProductDialog.setUrl(coverUrl)
                shareProductDialog.show(supportFragmentManager, "shareProductDialog")
            } else {
                ToastUtil2.showLongToast("产品图片信息获取失败！")
            }

        }
    }

    /**
     * Reads the model id from the LocalStickerFragment and caches it in mModelId. It returns null
     * for any other panel and then leaves the cached value as it was.
     */
    private fun getModelId(): String? {

        val currentFragment = supportFragmentManager.findFragmentByTag(STICKER_FRAGMENT_TAG)
        if (currentFragment is LocalStickerFragment) {
            mModelId = currentFragment.modelId
            return mModelId
        }
        return null
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 100 is the request code used in checkPermission.
        if (requestCode == 100) {
            // An empty result array means the request was interrupted. The request counts as
            // granted only when allZero accepts the results.
            if (grantResults.isNotEmpty() && FileMediaUtils.allZero(grantResults)) {
                // Attaches the preview right here. The model-ready callback attaches it only when
                // mHasPermission was already true at that moment.
                attachPreviewFragment()
                showEffectPanel()
            } else {
                Toast.makeText(this, "请先授予相机和存储权限！", Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Hides the open panel with the bottom animation, switches the camera view's touch
     * interception back on, and clears the tag so showEffectPanel can open a panel again.
     */
    private fun hideFragment() {
        supportFragmentManager.findFragmentByTag(mCurrentFragmentTag)?.let {
            supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.bottom_enter_anim, R.anim.bottom_exit_anim)
                .hide(it)
                .commitAllowingStateLoss()
        }
        setCameraViewInterceptTouchEvent(true)
        mCurrentFragmentTag = null
    }

    private fun initBar() {
        // On a device with no camera, shows a toast and closes the screen.
        if (Camera.getNumberOfCameras() == 0) {
            ToastUtil2.showShortToast("请查看设备是否安装了摄像头！")
            finish()
        }
        // When the "is_plat_b" preference is true, the server and goods buttons are hidden.
        val isPlat = SpUtils.getInstance().getBoolean("is_plat_b")
        mViewBinding.ivServer.visibility = if (isPlat) View.GONE else View.VISIBLE
        mViewBinding.ivGoods.visibility = if (isPlat) View.GONE else View.VISIBLE
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .navigationBarDarkIcon(true)
            .init()
        // Must stay before bindEvent, which dereferences imChatModel with !!.
        imChatModel = ViewModelProviders.of(this)[ImChatModel::class.java]
    }

    /**
     * The callbacks hold only a weak reference, so a pending init does not keep a closed activity
     * alive. They are skipped once the activity is gone or finishing.
     */
    private fun initResourceSDK() {
        val weakActivity: WeakReference<PreviewActivity> = WeakReference(this)
        FMResourceManager.init(
            ResourceSDKInitConfig(
                "YOUR_RESOURCE_APP_KEY", "YOUR_RESOURCE_ACCESS_TOKEN",
                "1.4.0", "3.90.0",
                "0.14.0"
            ), object : InitStatusListener {
                override fun onInitState(isSuccess: Boolean, msg: String?) {
                    val activity = weakActivity.get()
                    if (activity != null && !activity.isFinishing) {
                        Log.i(TAG, "FMResourceManager init: isSuccess:" + isSuccess + " msg:" + msg)


                        // Runs whether init succeeded or not; isSuccess is only logged.
                        activity.startActivityWith()
                    }
                }

                override fun onModelStateChanged(modelMap: MutableMap<String, String>) {
                    val activity = weakActivity.get()
                    if (activity != null && !activity.isFinishing) {
                        Log.e(TAG, "onModelPrepareReady init:" + modelMap.size)
                        // Each model-state change replaces the path map held by EffectManager.
                        EffectManager.effectManager
                            .setModelPathMap(modelMap as HashMap<String, String>)
                    }
                }
            }
        )
    }

    /**
     * Does nothing if no receiver was ever created.
     */
    private fun unregisterBroadcastReceiver() {
        mBroadcastReceiver?.apply {
            unregisterReceiver(this)
        }
    }

    /**
     * The receiver is created once and reused. Attaching a USB device only logs; detaching one
     * shows a toast and closes the screen.
     */
    private fun registerBroadcastReceiver() {
        if (mBroadcastReceiver == null) {
            mBroadcastReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    when (intent.action) {
                        UsbManager.ACTION_USB_DEVICE_ATTACHED -> {
                            Log.i(TAG, "Usb摄像头已插入")
                        }
                        UsbManager.ACTION_USB_DEVICE_DETACHED -> {
                            Log.i(TAG, "Usb摄像头已拔出")
                            ToastUtil2.showLongToast("摄像头已拔出")
                            finish()
                        }
                    }
                }
            }
        }
        val filter = IntentFilter()
        filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED)
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED)
        registerReceiver(mBroadcastReceiver, filter)
    }

    /**
     * Does nothing while no PreviewFragment is attached. showFragment passes false and
     * hideFragment passes true.
     */
    private fun setCameraViewInterceptTouchEvent(isIntercept: Boolean) {
        val currentFragment = supportFragmentManager.findFragmentByTag(PREVIEW_FRAGMENT_TAG)
        (currentFragment as? PreviewFragment)?.apply {
            seCameraViewInterceptorTouchEvent(isIntercept)
        }
    }

    /**
     * Passed to EffectManager.initSll together with the licensing parameters.
     */
    val publicKey: String =
        "-----BEGIN RSA PUBLIC KEY-----\n" +
                "MIIBCgKCAQEA6l1y9YEIxzJ7ZaVyQQZbi0FyNTDom0Bhe68Vb5ep8/jqsL4pHvDc\n" +
                "tc5b5jiqmW8mNXNP6dQ4wHmDeq/YtDk27bGTJ/vKTtqrGf6iZrpTwcDoq4+1fsgv\n" +
                "KsO2c3Mw7mo7t/4Z4R2gW8qng1ZSU27WlWJakcDUcV3NJW1znIdkLzxbadX2apWl\n" +
                "FBjfon6TLK/VTmbwYxavKPBfmqAmMeh9e1jfP/swk7O5BT3KhfYaltflMaUODZ2D\n" +
                "YO88uVslHCX4WhGlCLrbDgVhCNMQ6ANEKOr1U6iEujC98h+2oKgw41Pj0f6rcii6\n" +
                "ksCBQBpc5ngug/dOgVT8e2sB6xDpPzppmQIDAQAB\n" +
                "-----END RSA PUBLIC KEY-----"

    private val TEST_URI: String = "https://nortevia-api.staging.kuaishou.com"
    private val TEST_AK: String = "YOUR_TEST_ACCESS_KEY"
    private val ONLINE_URL: String = "https://vod.streamlakeapi.com"
    private val ONLINE_AK: String = "YOUR_ACCESS_KEY"

    /**
     * The host comes from the "app.licence.base" system property, falling back to ONLINE_URL. A
     * licensing failure only shows a toast. initResourceSDK is called right after initSll returns
     * and does not wait for the licensing callback.
     */
    private fun initSll() {
        EffectManager.effectManager.initSll(this, publicKey, object : InitParams {
            override fun getAccessKey(): String {
                return ONLINE_AK
            }

            override fun getSecretKey(): String {
                return "YOUR_SECRET_KEY"
            }

            override fun getApiParams(): BaseApiParams {
                return BaseApiParams()
            }

            override fun getHost(): String {
                return System.getProperty("app.licence.base", ONLINE_URL)
            }

            override fun getVersion(): String {
                return "2022-02-10"
            }

        },
            object : LicensingInitListener {
                override fun onSuccess() {
                    Log.i("SLLicensing", "init success")
                }

                override fun onFailure(throwable: Throwable) {
                    Toast.makeText(this@PreviewActivity, "init failed" + throwable.message, Toast.LENGTH_LONG).show()
                }
            })

        initResourceSDK()
    }

    /**
     * Does nothing while a panel is open. Both beautify actions open IntegratedBeautyFragment.
     * Regular, animoji, game and wear use StickerFragment but share STICKER_FRAGMENT_TAG with
     * LocalStickerFragment. ACTION_GIFT_TAG and unknown names open nothing.
     */
    private fun showEffectPanel() {
        if (mCurrentFragmentTag != null) {
            return
        }
        var args = Bundle()
        args.putString(ACTION_KEU, mActionName)
        when (mActionName) {
            ACTION_BEAUTIFY_BASIC_TAG ->
                showFragment(INTEGRATED_BEAUTY_FRAGMENT_TAG, IntegratedBeautyFragment::class.java, args)
            ACTION_LOCAL_TEST ->
                showFragment(STICKER_FRAGMENT_TAG, LocalStickerFragment::class.java, args)
            ACTION_REGULAR_TAG, ACTION_ANIMOJI_TAG, ACTION_GAME_TAG, ACTION_WEAR ->
                showFragment(STICKER_FRAGMENT_TAG, StickerFragment::class.java, args)
            ACTION_BEAUTIFY_TAG ->
                showFragment(INTEGRATED_BEAUTY_FRAGMENT_TAG, IntegratedBeautyFragment::class.java, args)
        }
    }

    /**
     * If a fragment already exists under the tag, it is shown again, even if it is of a different
     * class than the one asked for. Otherwise a new one is added to the bottom container with
     * args. Either way the tag is recorded and the camera view's touch interception is switched
     * off.
     */
    private fun showFragment(fragmentTag: String, classes: Class<out Fragment>, args: Bundle? = null) {
        var currentFragment = supportFragmentManager.findFragmentByTag(fragmentTag)
        if (currentFragment != null) {
            supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.bottom_enter_anim, R.anim.bottom_exit_anim)
                .show(currentFragment)
                .commitAllowingStateLoss()
        } else {
            supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.bottom_enter_anim, R.anim.bottom_exit_anim)
                .add(R.id.bottom_fragment_container, classes, args, fragmentTag)
                .commitAllowingStateLoss()
        }
        mCurrentFragmentTag = fragmentTag
        setCameraViewInterceptTouchEvent(false)
    }


    /**
     * The second call onward is ignored until the running preparation reports success or failure.
     */
    fun startActivityWith() {
        if (mIsPrepareAiModel) {
            return
        }
        mIsPrepareAiModel = true
        FMResourceManager.prepareNecessaryAIModel(object : NecessaryModelStatusListener {
            override fun onNecessaryModelPrepareSuccess(modelMap: Map<String, String>) {
                // The callback may arrive after the screen started closing, so it stops here in
                // that case.
                if (isFinishing) {
                    return
                }
                Log.e(TAG, "onNecessaryModelPrepareSuccess init:" + modelMap.size)
                EffectManager.effectManager
                    .setModelPathMap(modelMap as HashMap<String, String>)
                // The preview and panel are attached here only if permission was already granted.
                // Otherwise onRequestPermissionsResult attaches them.
                mIsPrepareAiModel = false
                if (mHasPermission) {
                    attachPreviewFragment()
                    showEffectPanel()
                }
            }

            override fun onNecessaryModelPrepareProgress(progress: Float) {
            }

            // Only clears the guard and logs; a later call to startActivityWith can retry.
            override fun onNecessaryModelPrepareFailed(errorMsg: String?) {
                mIsPrepareAiModel = false
                Log.e(TAG, "progress errorMsg:$errorMsg")
            }
        })
    }

    /**
     * Clears the SessionHolder listener, unregisters the USB receiver under the same FPD check
     * used in onCreate, and removes this activity from ActivityStack.
     */
    override fun onDestroy() {
        SessionHolder.getInstance().setListener(null)
        super.onDestroy()
        if (DeviceUtils.isFpdDevice()) {
            unregisterBroadcastReceiver()
        }
        ActivityStack.getInstance().removeActivity(this)
    }
}
