/*
 * Loads the sticker channel list once the effect engine reports it is ready. It filters the
 * channels by the "action_key" argument and shows them in a pager whose pages pass the chosen
 * sticker back through ApplyStickerEffectCallback. A chosen sticker is turned into a resource path
 * and applied through EffectManager, and the load result goes to the activity-scoped
 * SharedViewModel on the main thread. onViewCreated must set mStickerType before any fetch, and
 * isFirst decides whether the fetch waits for the engine's init callback or runs at once.
 */
package com.kwai.magic.engine.demo.module.sticker

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.kwai.magic.engine.demo.EffectManager
import com.kwai.magic.engine.demo.R
import com.kwai.magic.engine.demo.databinding.FragmentStickerBinding
import com.kwai.magic.engine.demo.module.SharedViewModel
import com.kwai.magic.platform.android.resource.FMResourceManager
import com.kwai.magic.platform.android.resource.FMResourceType
import com.kwai.magic.platform.android.resource.sticker.StickerChannel
import com.kwai.magic.platform.android.resource.sticker.StickerInfo
import com.kwai.magic.platform.android.resource.sticker.StickerResourceManager
import com.kwai.magic.platform.android.utils.AppContextHolder
import java.lang.ref.WeakReference

open class StickerFragment : Fragment() {

    /**
     * Assigned in onCreateView; lateinit, so touching it earlier throws.
     */
    lateinit var mViewBinding: FragmentStickerBinding
    var sharedViewModel: SharedViewModel? = null
    /**
     * The same list object is cleared and refilled on each successful fetch and then handed to
     * initAdapter.
     */
    var mChannelList: MutableList<StickerChannel> = ArrayList()
    /**
     * Overwritten in onViewCreated from the "action_key" argument and only read by the filter in
     * requestChannelData.
     */
    private var mStickerType: String = "regular_effect"
    private var mStickerPagerAdapter: StickerPagerAdapter? = null
    private var mCurrentSelectedChannel: StickerChannel? = null
    /**
     * Stays true until the engine's init callback first fires; after that, a recreated view
     * fetches directly.
     */
    var isFirst: Boolean = true

    /**
     * The returned subscription is not kept, which is why the CheckResult lint warning is
     * suppressed.
     */
    @SuppressLint("CheckResult")
    fun requestChannelData() {
        FMResourceManager.getResourceProvider(AppContextHolder.getAppContext()).stickerRepository.getStickerChannelList()
            .subscribe({
                // The response can arrive after the view is gone, so the list and the binding are
                // left untouched.
                if (view == null) return@subscribe
                mChannelList.clear()
                // A null channelList throws here. Example filter: for "regular_effect" a channel
                // named "Animoji" is skipped, for "game_effect" only "AI小游戏" is kept, and any type
                // not tested below keeps every channel.
                for (value in it.channelList!!) {
                    // 根据对应的名字过滤，不采用 ID
                    if (mStickerType == "regular_effect" &&
                        arrayOf("AI小游戏", "Animoji", "礼物", "穿戴").contains(value.name)
                    ) {
                        continue
                    }
                    if (mStickerType == "game_effect" &&
                        value.name != "AI小游戏"
                    ) {
                        continue
                    }
                    if (mStickerType == "animoji_effect" &&
                        value.name != "Animoji"
                    ) {
                        continue
                    }
                    if (mStickerType == "wear_effect" &&
                        value.name != "穿戴"
                    ) {
                        continue
                    }

                    // For local_test the fetched channels are ignored. One fixed test channel is
                    // added on the first pass and the loop stops (after the loop when the fetched
                    // list is empty).
                    if (mStickerType == "local_test") {
                        val stickerChannel = StickerChannel("-1000", "测试", "测试", "test")
                        mChannelList.add(stickerChannel)
                        break
                    }

                    mChannelList.add(value)
                }
                // The local test channel does not depend on what the server lists.
                if (mStickerType == "local_test" && mChannelList.isEmpty()) {
                    mChannelList.add(StickerChannel("-1000", "测试", "测试", "test"))
                }
                // The loading state is hidden even when no channel survives the filter;
                // initAdapter then returns without setting a pager adapter.
                mViewBinding.loadingStateView.hideState()
                initAdapter(mChannelList)
            }, {
                it.printStackTrace()
                // On failure there is no retry; only the loading state is cleared, if the view
                // still exists.
                if (view != null) {
                    mViewBinding.loadingStateView.hideState()
                }
            })
    }

    fun applyEffect(path: String) {
        // The weak reference lets the fragment be collected even if EffectManager keeps the
        // listener longer.
        val weakFragment = WeakReference(this)
        EffectManager.effectManager
            .applyEffect(path, object : EffectManager.EffectApplyListener {

                override fun onApplyEffect(description: String, loadSucceed: Boolean) {
                    Log.e("xzj", "applyEffect description = $description")
                    // Posting to the main looper moves the view model update onto the main thread,
                    // whatever thread reports the result.
                    Handler(Looper.getMainLooper()).post {
                        weakFragment.get()?.also {
                            val activity = it.activity
                            // Skipped only while the host activity is finishing; a fragment with
                            // no activity still updates its view model.
                            if (activity == null || !activity.isFinishing) {
                                it.sharedViewModel?.setSaved(loadSucceed)
                            }
                        }
                    }
                }
            })
    }

    /**
     * Open so subclasses can change how a sticker is applied; the cast throws if the STICKER
     * manager is not a StickerResourceManager.
     */
    open fun applyStickerEffect(stickerInfo: StickerInfo) {
        val path =
            (FMResourceManager.getResourceManager(FMResourceType.STICKER) as StickerResourceManager).getResourcePath(
                stickerInfo
            )
        applyEffect(path)
    }

    /**
     * A new adapter is built on each call, so each successful fetch replaces every page; a null or
     * empty list keeps the old adapter.
     */
    fun initAdapter(channelList: List<StickerChannel>?) {
        if (channelList.isNullOrEmpty()) return
        mStickerPagerAdapter =
            StickerPagerAdapter(childFragmentManager, object : ApplyStickerEffectCallback {
                override fun onApplyStickerEffect(stickerInfo: StickerInfo) {
                    applyStickerEffect(stickerInfo)
                }
            })
        mViewBinding.stickerPager.adapter = mStickerPagerAdapter
        mStickerPagerAdapter?.updateDataList(channelList)
        mViewBinding.stickerPager.currentItem = 0
        mCurrentSelectedChannel = channelList[0]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mViewBinding = FragmentStickerBinding.inflate(inflater, container, false)
        return mViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws if the arguments are missing or lack "action_key"; this must run before any
        // requestChannelData call.
        mStickerType = arguments?.getString("action_key")!!
        // Keeps up to ten pages on each side of the current one alive, so swiping does not
        // recreate them.
        mViewBinding.stickerPager.offscreenPageLimit = 10
        mViewBinding.stickerPager.initPager()
        mViewBinding.loadingStateView.setLoadingColor(R.color.color_ACFFFF)
        mViewBinding.loadingStateView.showLoading()

        // Scoped to the activity, so other fragments of the same activity share this instance.
        sharedViewModel = ViewModelProviders.of(requireActivity()).get(SharedViewModel::class.java)
        val weakActivity = WeakReference(this)
        EffectManager.effectManager
            .setEffectInitSuccessCallback(object : EffectManager.EffectInitSuccessCallback {
                override fun onSuccess() {
                    weakActivity.get()?.also {
                        val activity = it.activity
                        if (activity == null || !activity.isFinishing) {
                            // Only the first init success starts a fetch; later successes just
                            // leave isFirst false.
                            if (it.isFirst) {
                                it.requestChannelData()
                            }
                            it.isFirst = false
                        }
                    }
                }
            })
        // The engine already reported success earlier, so the fetch runs now instead of waiting.
        if (!isFirst) {
            requestChannelData()
        }

        bindEvent()
    }

    private fun bindEvent() {
    }

    /**
     * The pager adapter holds one instance of this and passes it to every page fragment it
     * creates.
     */
    interface ApplyStickerEffectCallback {
        fun onApplyStickerEffect(stickerInfo: StickerInfo)
    }

    private fun clearStickerEffect() {
        EffectManager.effectManager.resetEffect()
    }
}
