/*
 * Renders one sticker cell and forwards taps on it. bind stores the sticker, loads its icon and
 * reconciles downloadStatus with the sticker resource manager. It then chooses which of the
 * spinner, download icon and upgrade label to show and sizes the cell by the selected flag. The
 * stored sticker is what the click listener reports and what the background upgrade check compares
 * against, so a recycled holder ignores results meant for a sticker it no longer shows.
 */
package com.kwai.magic.engine.demo.module.sticker.item

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.kwai.magic.engine.demo.R
import com.kwai.magic.platform.android.resource.FMResourceManager
import com.kwai.magic.platform.android.resource.FMResourceType
import com.kwai.magic.platform.android.resource.model.DownloadStatus
import com.kwai.magic.platform.android.resource.sticker.StickerInfo
import com.kwai.magic.platform.android.resource.sticker.StickerResourceManager
import utils.DimensionUtils
import utils.DpUtils
import com.kwai.magic.engine.demo.common.utils.async.UIThreadUtils as MainThreadRunner
import com.kwai.magic.engine.demo.common.utils.async.Async as BackgroundExecutor
import com.kwai.magic.engine.demo.common.view.ViewUtils
import plat.szxingfang.com.common_lib.util.ImageLoader

class StickerItemViewHolder(view: View, listener: OnItemClickListener) : RecyclerView.ViewHolder(view) {
  /**
   * Set only by bind; it stays null until the first bind, and taps before that are ignored.
   */
  private var stickerInfo: StickerInfo? = null

  private val rootView: RelativeLayout = view.findViewById(R.id.item_root)
  private val stickerIcon: ImageView = view.findViewById(R.id.sticker_icon)
  private val downloadImageView: ImageView = view.findViewById(R.id.iv_item_sticker_download)
  private val loadingView: ProgressBar = view.findViewById(R.id.iv_sticker_loading_view)
  private val upgradeView: TextView = view.findViewById(R.id.upgrade_text_view)
  private val nameTextView: TextView = view.findViewById(R.id.name_text_view)
  
  companion object {

    fun create(parent: ViewGroup, listener: OnItemClickListener): StickerItemViewHolder {
      val view = LayoutInflater.from(parent.context).inflate(R.layout.item_fragment_sticker, parent, false)
      return StickerItemViewHolder(view, listener)
    }
  }

  init {
    view.setOnClickListener {
      stickerInfo?.let { listener.onClick(this, it) }
    }
  }

  fun bind(stickerInfo: StickerInfo?) {
    // Paging placeholders arrive as null items; the cell then keeps whatever it showed before, and
    // its stored sticker is unchanged.
    if (stickerInfo == null) {
      return
    }
    this.stickerInfo = stickerInfo
    val stickerIconUrl = stickerInfo.icon
    // Icons starting with "http" are loaded resized to the item image size with a placeholder;
    // anything else goes through the default loader.
    if (stickerIconUrl != null && stickerIconUrl.startsWith("http")) {
      ImageLoader.loadImageResized(rootView.context, stickerInfo.icon, R.drawable.bg_sticker_five_placeholder_shape,
          stickerIcon, DimensionUtils.getDimensionPixelSize(R.dimen.sticker_item_image_size),
          DimensionUtils.getDimensionPixelSize(R.dimen.sticker_item_image_size))
    } else {
      ImageLoader.loadImageDefault(rootView.context, stickerInfo.icon, stickerIcon)
    }
    Log.e("StickerDebug", "stickerInfo.icon = ${stickerInfo.icon}")
    ViewUtils.show(downloadImageView)
    nameTextView.text = stickerInfo.name
    val resourceManager = FMResourceManager.getResourceManager(FMResourceType.STICKER) as StickerResourceManager
    val isDownloaded = resourceManager.isResourceDownloaded(stickerInfo)
    val isDownloading = resourceManager.isResourceDownloading(stickerInfo)
    // local test materials count as already downloaded
    if (isDownloaded || stickerInfo.resourceMd5 == "local_test") {
      stickerInfo.downloadStatus = DownloadStatus.DOWNLOAD_DONE.number
    } else {
      // A download in progress overrides the status only when the file is not already present; in
      // any other case the status set elsewhere, such as by the adapter's listener, stands.
      if (isDownloading) {
        stickerInfo.downloadStatus = DownloadStatus.DOWNLOAD_ING.number
      }
    }
    // Hidden on every bind so a recycled cell does not show a stale upgrade label;
    // checkUpgradeable may reveal it later.
    ViewUtils.hide(upgradeView)
    if (stickerInfo.isDownloading()) {
      ViewUtils.show(loadingView)
      ViewUtils.hide(downloadImageView)
    } else if (stickerInfo.isDownloadDone()) {
      ViewUtils.hideAll(loadingView, downloadImageView)
      checkUpgradeable(stickerInfo)
    } else {
      ViewUtils.hide(loadingView)
      ViewUtils.show(downloadImageView)
    }
    rootView.isSelected = stickerInfo.selected
    (rootView.layoutParams as LinearLayout.LayoutParams).let {
      it.width = if (stickerInfo.selected) DpUtils.dpToPx(76f) else DpUtils.dpToPx(60f)
      it.height  = if (stickerInfo.selected) DpUtils.dpToPx(76f) else DpUtils.dpToPx(60f)
      it.topMargin = DpUtils.dpToPx(if (stickerInfo.selected) 16f else 25f )
      rootView.layoutParams = it
    }
  }

  private fun checkUpgradeable(stickerInfo: StickerInfo) {
    // needUpgrade runs off the main thread. The result is posted back and applied only if this
    // holder still shows the same instance, since it may have been rebound in the meantime.
    BackgroundExecutor.execute {
      val resourceManager = FMResourceManager.getResourceManager(FMResourceType.STICKER) as StickerResourceManager
      val needUpgrade = resourceManager.needUpgrade(stickerInfo)
      MainThreadRunner.runOnUIThread {
        if (this@StickerItemViewHolder.stickerInfo === stickerInfo) {
          ViewUtils.setVisibility(upgradeView, needUpgrade)
        }
      }
    }
  }
  
  interface OnItemClickListener {
    fun onClick(viewHolder: StickerItemViewHolder, stickerInfo: StickerInfo)
  }
}
