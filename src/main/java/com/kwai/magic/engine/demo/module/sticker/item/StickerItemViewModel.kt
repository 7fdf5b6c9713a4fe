/*
 * Builds the paged sticker stream for a channel, using LocalStickerPagingSource for channel
 * "-1000" and StickerPagingSource for every other channel.
 */
package com.kwai.magic.engine.demo.module.sticker.item

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.kwai.magic.platform.android.resource.sticker.StickerInfo
import kotlinx.coroutines.flow.Flow

class StickerItemViewModel: ViewModel() {

  /**
   * Each call creates a new Pager and flow; cachedIn shares that flow's loaded pages among its
   * collectors until the ViewModel is cleared.
   */
  fun getStickerData(channelId: String): Flow<PagingData<StickerInfo>> = Pager(
      // Configure how data is loaded by passing additional properties to
      // PagingConfig, such as prefetchDistance.
      PagingConfig(pageSize = 100, prefetchDistance = 10, enablePlaceholders = true, initialLoadSize = 100, maxSize = 200)
  ) {
    if (channelId == "-1000") {
      LocalStickerPagingSource(channelId)
    } else {
      StickerPagingSource(channelId)
    }
  }.flow.cachedIn(viewModelScope)
}
