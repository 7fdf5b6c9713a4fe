/*
 * Shows the stickers of one channel as a paged list and handles taps on them. A tap, or a call to
 * initSelectedView, goes to notifyData. notifyData either marks the sticker downloaded at once or
 * starts a download whose listener updates downloadStatus on the UI thread. Once the file is
 * ready, one of the two select methods moves the selected flag in the StickerDataHolder channel
 * list, refreshes the old and new rows and passes the sticker to the callback. Row positions come
 * from that shared channel list, so it must hold the stickers in the same order as the paged data.
 */
package com.kwai.magic.engine.demo.module.sticker.item

import android.annotation.SuppressLint
import android.util.Log
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.kwai.magic.engine.demo.module.sticker.StickerDataHolder
import com.kwai.magic.engine.demo.module.sticker.StickerFragment
import com.kwai.magic.platform.android.download.DownloadError
import com.kwai.magic.platform.android.resource.FMResourceManager
import com.kwai.magic.platform.android.resource.FMResourceType
import com.kwai.magic.platform.android.resource.internal.download.ResourceDownloadListener
import com.kwai.magic.platform.android.resource.model.DownloadStatus
import com.kwai.magic.platform.android.resource.sticker.StickerInfo
import com.kwai.magic.platform.android.resource.sticker.StickerResourceManager
import com.kwai.magic.engine.demo.common.utils.async.UIThreadUtils as MainThreadRunner

/**
 * channelId picks the list in StickerDataHolder that every position lookup and selection change in
 * this adapter uses.
 */
class StickerItemAdapter(private val channelId: String,
                         val callback: StickerFragment.ApplyStickerEffectCallback):
                              PagingDataAdapter<StickerInfo, StickerItemViewHolder>(POST_COMPARATOR) {
  companion object {
    const val TAG = "StickerItemAdapter"

    /**
     * Items are matched by materialId, but contents count as equal only for the same instance. A
     * new StickerInfo object with the same id is always rebound, while in-place changes to an
     * instance depend on the explicit notifyItemChanged calls below.
     */
    val POST_COMPARATOR = object : DiffUtil.ItemCallback<StickerInfo>() {
      override fun areItemsTheSame(oldItem: StickerInfo, newItem: StickerInfo): Boolean {
        return oldItem.materialId == newItem.materialId
      }

      @SuppressLint("DiffUtilEquals")
      override fun areContentsTheSame(oldItem: StickerInfo, newItem: StickerInfo): Boolean {
        return oldItem === newItem
      }
    }


  }
  

  /**
   * isFirst picks which select method runs once the sticker is available: true leads to the
   * first-selection path, false to the tap path. The status is written into the StickerInfo
   * itself, which bind later reads to choose the icons.
   */
  private fun notifyData(stickerInfo: StickerInfo, isFirst: Boolean) {
    val resourceManager = FMResourceManager.getResourceManager(FMResourceType.STICKER) as StickerResourceManager
    val isDownloaded = resourceManager.isResourceDownloaded(stickerInfo)
    // local test materials count as already downloaded
    if (isDownloaded || stickerInfo.resourceMd5 == "local_test") {
      stickerInfo.downloadStatus = DownloadStatus.DOWNLOAD_DONE.number
      if (isFirst) {
        notifyFirstSelectedStateAndApplyEffect(stickerInfo)
      } else {
        notifySelectedStateAndApplyEffect(stickerInfo)
      }
    } else {
      // Each callback switches to the UI thread before touching downloadStatus or the adapter,
      // since notifyItemChanged must run there. Start shows the spinner, while failure and cancel
      // reset the status to NOT_DOWNLOAD so the download icon returns.
      resourceManager.downloadResource(stickerInfo,
          object: ResourceDownloadListener {
            override fun onDownloadStart(materialId: String?, resourceType: FMResourceType) {
              Log.i(TAG, " onDownloadStart")
              MainThreadRunner.runOnUIThread {
                stickerInfo.downloadStatus = DownloadStatus.DOWNLOAD_ING.number
                notifyUIState(stickerInfo)
              }
            }

            override fun onDownloadSuccess(materialId: String?, resourceType: FMResourceType) {
              Log.i(TAG, " onDownloadSuccess")
              MainThreadRunner.runOnUIThread {
                stickerInfo.downloadStatus = DownloadStatus.DOWNLOAD_DONE.number
                if (isFirst) {
                  notifyFirstSelectedStateAndApplyEffect(stickerInfo)
                } else {
                  notifySelectedStateAndApplyEffect(stickerInfo)
                }
              }
            }

            override fun onDownloadFailed(materialId: String?,
                                          resourceType: FMResourceType, e: DownloadError?) {
              Log.i(TAG, " onDownloadFailed")
              MainThreadRunner.runOnUIThread {
                stickerInfo.downloadStatus = DownloadStatus.NOT_DOWNLOAD.number
                notifyUIState(stickerInfo)
              }
            }

            override fun onDownloadCanceled(materialId: String?, resourceType: FMResourceType) {
              Log.i(TAG, " onDownloadCanceled")
              MainThreadRunner.runOnUIThread {
                stickerInfo.downloadStatus = DownloadStatus.NOT_DOWNLOAD.number
                notifyUIState(stickerInfo)
              }
            }

            // Progress is only logged; the row shows an indeterminate loader, not a percentage.
            override fun onDownloadProgress(materialId: String?, resourceType: FMResourceType, progress: Float) {
              Log.i(TAG, " onDownloadProgress: $progress")
            }

          })
    }
  
  }

 

  /**
   * Returns early when the sticker is already selected, so tapping the current sticker does not
   * apply it again. Otherwise the first selected entry found is cleared and its row refreshed. The
   * new sticker is then marked, stored as currentAppliedStickerInfo and sent to the callback.
   */
  private fun notifySelectedStateAndApplyEffect(stickerInfo: StickerInfo) {
    val channelList = StickerDataHolder.instance.getChannelDataList(channelId)
    if (channelList == null || stickerInfo.selected) {
      return
    }
    // update old sticker ui
    val lastSelectedStickerInfo = channelList?.find { it.selected }
    var index = -1
    if (lastSelectedStickerInfo != null) {
      index = channelList.indexOf(lastSelectedStickerInfo)
    }
    lastSelectedStickerInfo?.selected = false
    if (index != -1) {
      notifyItemChanged(index)
    }
    // update new sticker ui
    stickerInfo.selected = true
    val newIndex = channelList.indexOf(stickerInfo)
    notifyItemChanged(newIndex)
    StickerDataHolder.instance.currentAppliedStickerInfo = stickerInfo
    callback.onApplyStickerEffect(stickerInfo)
  }

  /**
   * Same steps as the tap path but with the opposite guard: it runs only when the sticker already
   * has selected set to true, so it applies a sticker that was marked in the data beforehand. The
   * find may return this sticker itself; in that case its flag is cleared and set again and its
   * row is refreshed twice.
   */
  private fun notifyFirstSelectedStateAndApplyEffect(stickerInfo: StickerInfo) {
    val channelList = StickerDataHolder.instance.getChannelDataList(channelId)
    if (channelList == null || !stickerInfo.selected) {
      return
    }
    // update old sticker ui
    val lastSelectedStickerInfo = channelList?.find { it.selected }
    var index = -1
    if (lastSelectedStickerInfo != null) {
      index = channelList.indexOf(lastSelectedStickerInfo)
    }
    lastSelectedStickerInfo?.selected = false
    if (index != -1) {
      notifyItemChanged(index)
    }
    // update new sticker ui
    stickerInfo.selected = true
    val newIndex = channelList.indexOf(stickerInfo)
    notifyItemChanged(newIndex)
    StickerDataHolder.instance.currentAppliedStickerInfo = stickerInfo
    callback.onApplyStickerEffect(stickerInfo)
    Log.i("StickerDebug", "selected = true, index = $newIndex, stickerInfo = ${stickerInfo.name}")

  }

  /**
   * Refreshes only this sticker's row so bind redraws it from downloadStatus; nothing happens when
   * the channel list is absent.
   */
  private fun notifyUIState(stickerInfo: StickerInfo) {
    val channelList = StickerDataHolder.instance.getChannelDataList(channelId)
    channelList?.let {
      val index = channelList.indexOf(stickerInfo)
      notifyItemChanged(index)
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StickerItemViewHolder {
    return StickerItemViewHolder.create(parent, object : StickerItemViewHolder.OnItemClickListener {
      override fun onClick(viewHolder: StickerItemViewHolder, stickerInfo: StickerInfo) {
        notifyData(stickerInfo, false)
      }

    })
  }

  override fun onBindViewHolder(holder: StickerItemViewHolder, position: Int) {
    val item = getItem(position)
    holder.bind(item)
  }
  
  /**
   * Payloads are ignored, so every partial update does a full bind.
   */
  override fun onBindViewHolder(holder: StickerItemViewHolder, position: Int, payloads: MutableList<Any>) {
    onBindViewHolder(holder, position)
  }
  
  /**
   * Entry point for selecting a sticker from outside the adapter; it goes through the same
   * download check as a tap.
   */
  fun initSelectedView(stickerInfo: StickerInfo, isFirst: Boolean) {
    notifyData(stickerInfo, isFirst)
  }
}
