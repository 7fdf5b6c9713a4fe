/*
 * Applies stickers and runs a ten-second countdown that, when it ends, shows a dialog at the top
 * of the screen offering to open a group chat. Applying a sticker restarts the countdown. It is
 * paused while the shared loading flag is true or the fragment is stopped, and restarted on
 * resume. Tapping the dialog button asks ImChatModel to create a group. The imLiveData observer
 * then opens that group's conversation. When the "is_plat_b" preference is true no timer is
 * created, and every timeCount?. call does nothing.
 */
package com.kwai.magic.engine.demo.module.sticker

import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import com.kwai.magic.engine.demo.module.SharedViewModel
import com.kwai.magic.platform.android.resource.sticker.StickerInfo
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo
import h5.CommonUtils
import java.lang.ref.WeakReference
import plat.szxingfang.com.common_lib.R
import plat.szxingfang.com.common_lib.beans.ImCommonBean
import plat.szxingfang.com.common_lib.util.DeviceUtils
import plat.szxingfang.com.common_lib.util.ImChatNavigator
import plat.szxingfang.com.common_lib.util.SpUtils
import plat.szxingfang.com.common_lib.views.CustomDialogFragment

class LocalStickerFragment : StickerFragment() {


    private var timeCount: TimeCount? = null
    var modelId: String? = null
        private set
    var coverUrl: String? = null
        private set
    /**
     * Set true in onViewCreated and false once the countdown finishes, so each view creation shows
     * the dialog at most once.
     */
    private var isNeedTimeCount = false
    private var imChatModel: ImChatModel? = null
    private var isOpenDialog = false
    private var isStopTime = false
    override fun applyStickerEffect(stickerInfo: StickerInfo) {
        val resUrl = stickerInfo.resourceUrl
        if (resUrl != null) {
            applyEffect(resUrl)
        }
        // Cancelling before starting restarts the full ten seconds, so choosing another sticker
        // postpones the dialog.
        if (isNeedTimeCount) {
            timeCount?.cancel()
            timeCount?.start()
        }

        stickerInfo.versionId?.let {
            // versionId is split on commas and only the first part is kept; "a,b" gives "a", and a
            // string with no comma is kept whole.
            coverUrl = it.split(",")[0]
        }

        modelId = stickerInfo.resourceId
        // The result from the sticker's zip decides whether the shared preview is shown.
        val isFullView = CommonUtils.isBackCameraWearType(stickerInfo.zip)
        sharedViewModel?.setPreviewShown(isFullView)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (timeCount != null) {
            timeCount?.cancel()
            timeCount = null
        }
    }

    override fun onResume() {
        super.onResume()
        // The countdown restarts on resume only after an onStop, only while the countdown is still
        // wanted, and only when no loading dialog is open.
        if (isStopTime && isNeedTimeCount) {
            if (!isOpenDialog) {
                timeCount?.cancel()
                timeCount?.start()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        if (isNeedTimeCount) {
            isStopTime = true
            timeCount?.cancel()
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isNeedTimeCount = true
        if (!SpUtils.getInstance().getBoolean("is_plat_b")) {
            timeCount = TimeCount(this, 10000L, 1000L) //构造CountDownTimer对象
        }
        // Both models are scoped to the activity, so their state is shared with other fragments of
        // the same activity.
        sharedViewModel = ViewModelProviders.of(requireActivity()).get(SharedViewModel::class.java)
        imChatModel = ViewModelProviders.of(requireActivity()).get(ImChatModel::class.java)
        // Each loading-flag change is stored in isOpenDialog for onResume. true pauses the
        // countdown, and false restarts it from ten seconds.
        sharedViewModel?.getLoadingLiveData()?.observe(viewLifecycleOwner) { aBoolean: Boolean ->
            isOpenDialog = aBoolean
            if (aBoolean) {
                if (isNeedTimeCount) {
                    timeCount?.cancel()
                }
            } else {
                if (isNeedTimeCount) {
                    timeCount?.cancel()
                    timeCount?.start()
                }
            }
        }
        // A null bean is ignored. Otherwise a group conversation is built from the bean's groupId
        // and groupName and opened.
        imChatModel!!.imLiveData.observe(viewLifecycleOwner
        ) { imCommonBean: ImCommonBean? ->
            if (imCommonBean == null) return@observe
            val conversationInfo = ConversationInfo()
            conversationInfo.isGroup = true
            conversationInfo.id = imCommonBean.groupId
            conversationInfo.title = imCommonBean.groupName
            ImChatNavigator.openChat(requireActivity(), conversationInfo)
        }
    }


    /**
     * With 10000 ms and 1000 ms intervals, onTick fires about once a second before onFinish.
     */
    inner class TimeCount(fragment: LocalStickerFragment, millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {
        /**
         * The fragment is held weakly, so a pending timer does not keep it in memory. If it has
         * been collected, onFinish does nothing.
         */
        private val weakReference: WeakReference<LocalStickerFragment> = WeakReference(fragment)

        override fun onFinish() {
            val fragment: LocalStickerFragment? = weakReference.get()
            if (fragment != null) {
                // The dialog is skipped while the activity is finishing. The flag then stays set,
                // so a later restart can still show it.
                if (fragment.getActivity() != null && fragment.getActivity()!!.isFinishing) {
                    return
                }
                fragment.isNeedTimeCount = false
                showWxServiceDialog()
            }
        }

        override fun onTick(millisUntilFinished: Long) {
            Log.i("xzj", "millisUntilFinished = $millisUntilFinished")
        }
    }


    fun showWxServiceDialog() {
        val view: View =
            LayoutInflater.from(getActivity()).inflate(R.layout.custom_wx_service, null)
        // The dialog sits at the top with a 50 dp offset and no dimming, and can be cancelled or
        // closed from outside.
        val fragment: CustomDialogFragment = CustomDialogFragment.Builder(0)
            .setCurView(view)
            .isCancelable(true)
            .isNotDim(true)
            .setDialogGravity(Gravity.TOP)
            .setY(DeviceUtils.dpToPx(50f))
            .isOutside(true)
            .build()
        fragment.show((getActivity() as AppCompatActivity).supportFragmentManager, "showWxServiceDialog")
        // The button only requests group creation and dismisses the dialog. The chat opens later,
        // when imLiveData receives the result.
        view.findViewById<View>(R.id.btn_open_wx).setOnClickListener { v ->
            imChatModel?.createIMGroup()
            fragment.dismiss()
        }
        view.findViewById<View>(R.id.iv_close).setOnClickListener { v -> fragment.dismiss() }
    }

    companion object {
        const val LOCAL_STICKER_TEST_KEY = "-1000"
        const val LOCAL_STICKER_MD5 = "local_test"
    }
}
