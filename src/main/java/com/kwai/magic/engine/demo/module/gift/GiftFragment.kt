/*
 * Loads the gift stickers in two chained requests, the channel list and then the feed of the
 * channel whose name matches the literal, and shows them in a horizontal list. mGifts and mItems
 * are parallel lists built together in showGifts, so one adapter index picks both a sticker and
 * its row state. applyGift either passes a downloaded sticker's path straight to the callback or
 * starts a download whose listener updates that row on the UI thread. The request is held in
 * mRequest and disposed with the view.
 */
package com.kwai.magic.engine.demo.module.gift

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.kwai.magic.engine.demo.common.utils.async.UIThreadUtils
import com.kwai.magic.engine.demo.databinding.FragmentGiftBinding
import com.kwai.magic.engine.demo.module.beauty.item.base.ItemViewInfo
import com.kwai.magic.engine.demo.module.beauty.item.base.LoadState
import com.kwai.magic.engine.demo.module.gift.adapter.GiftListAdapter
import com.kwai.magic.engine.demo.module.gift.adapter.OnGiftApplyCallback
import com.kwai.magic.platform.android.download.DownloadError
import com.kwai.magic.platform.android.resource.FMResourceManager
import com.kwai.magic.platform.android.resource.FMResourceType
import com.kwai.magic.platform.android.resource.internal.download.ResourceDownloadListener
import com.kwai.magic.platform.android.resource.sticker.StickerFeeds
import com.kwai.magic.platform.android.resource.sticker.StickerInfo
import com.kwai.magic.platform.android.resource.sticker.StickerResourceManager
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

/**
 * The gift panel: the effects of the resource server's "礼物" sticker group; a tap downloads the
 * gift if needed and hands its folder to the activity.
 */
class GiftFragment : Fragment() {

    private lateinit var mViewBinding: FragmentGiftBinding
    private var mApplyGiftCallback: OnGiftApplyCallback? = null
    private var mAdapter: GiftListAdapter? = null
    private var mGifts: List<StickerInfo> = emptyList()
    private var mItems: List<ItemViewInfo> = emptyList()
    private var mRequest: Disposable? = null

    fun setApplyGiftCallback(callback: OnGiftApplyCallback) {
        mApplyGiftCallback = callback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mViewBinding = FragmentGiftBinding.inflate(inflater, container, false)
        return mViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter index is passed on unchanged, so it must follow mGifts' order, which
        // showGifts keeps by mapping the list element by element.
        val adapter = GiftListAdapter(object : GiftListAdapter.ItemClickCallback {
            override fun onItemClick(viewInfo: ItemViewInfo, index: Int) {
                applyGift(index)
            }
        })
        mAdapter = adapter
        mViewBinding.stickerList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        mViewBinding.stickerList.adapter = adapter
        // The loading state stays shown until the feed arrives or the request fails.
        mViewBinding.loadingStateView.showLoading()
        val repository = FMResourceManager.getResourceProvider(requireContext()).stickerRepository
        mRequest = repository.getStickerChannelList()
            .flatMap { list ->
                val gifts = list.channelList?.firstOrNull { it.name == "礼物" }
                // Without that channel an empty feed is emitted, so the list is simply empty and
                // the error handler does not run.
                if (gifts == null) Observable.just(StickerFeeds(emptyList(), false))
                else repository.getStickerFeedList(gifts.id, 0, 100)
            }
            .subscribe({ feeds -> showGifts(feeds.stickerInfos ?: emptyList()) },
                { mViewBinding.loadingStateView.hideState() })
    }

    private fun showGifts(gifts: List<StickerInfo>) {
        mViewBinding.loadingStateView.hideState()
        val manager = FMResourceManager.getResourceManager(FMResourceType.STICKER) as StickerResourceManager
        mGifts = gifts
        // Null names and icons become empty strings, and each row starts as Loaded or Unload from
        // whether its sticker is already downloaded.
        mItems = gifts.map {
            ItemViewInfo(it.name ?: "", it.icon ?: "", if (manager.isResourceDownloaded(it)) LoadState.Loaded else LoadState.Unload)
        }
        mAdapter?.setDataList(mItems)
    }

    private fun applyGift(index: Int) {
        val gift = mGifts[index]
        val item = mItems[index]
        val manager = FMResourceManager.getResourceManager(FMResourceType.STICKER) as StickerResourceManager
        if (manager.isResourceDownloaded(gift)) {
            mApplyGiftCallback?.onApply(manager.getResourcePath(gift))
            return
        }
        // The row shows Loading until one of the download callbacks below sets its final state.
        item.loadState = LoadState.Loading
        mAdapter?.notifyItemChanged(index)
        manager.downloadResource(gift, object : ResourceDownloadListener {
            override fun onDownloadStart(materialId: String?, resourceType: FMResourceType) {
            }

            override fun onDownloadSuccess(materialId: String?, resourceType: FMResourceType) {
                // Download callbacks may arrive off the main thread, so row state and adapter
                // updates are posted to the UI thread.
                UIThreadUtils.runOnUIThread {
                    item.loadState = LoadState.Loaded
                    mAdapter?.notifyItemChanged(index)
                    // the gift picked last is the one shown
                    if (item.selected) {
                        mApplyGiftCallback?.onApply(manager.getResourcePath(gift))
                    }
                }
            }

            override fun onDownloadFailed(materialId: String?, resourceType: FMResourceType, downloadError: DownloadError?) {
                UIThreadUtils.runOnUIThread {
                    // A failed or canceled download returns the row to Unload, so the next tap
                    // starts a new download.
                    item.loadState = LoadState.Unload
                    mAdapter?.notifyItemChanged(index)
                }
            }

            override fun onDownloadCanceled(materialId: String?, resourceType: FMResourceType) {
                UIThreadUtils.runOnUIThread {
                    item.loadState = LoadState.Unload
                    mAdapter?.notifyItemChanged(index)
                }
            }

            override fun onDownloadProgress(materialId: String?, resourceType: FMResourceType, progress: Float) {
            }
        })
    }

    override fun onDestroyView() {
        // Disposing drops a pending feed request, so showGifts never runs against the binding of a
        // destroyed view.
        mRequest?.dispose()
        super.onDestroyView()
    }
}
