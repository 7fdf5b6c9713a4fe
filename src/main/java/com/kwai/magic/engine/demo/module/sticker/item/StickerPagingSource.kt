/*
 * Serves pages of stickers for one channel to the Paging library by turning a callback-based
 * repository request into a suspending call. The page key only counts pages. The request offset
 * comes from how many stickers the shared StickerDataHolder already has for the channel. Each
 * non-empty page is appended to that holder before it is returned, so the next load asks from a
 * larger offset.
 */
package com.kwai.magic.engine.demo.module.sticker.item

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.kwai.magic.platform.android.utils.AppContextHolder
import com.kwai.magic.engine.demo.module.sticker.StickerDataHolder
import com.kwai.magic.platform.android.resource.FMResourceManager
import com.kwai.magic.platform.android.resource.sticker.StickerFeeds
import com.kwai.magic.platform.android.resource.sticker.StickerInfo
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

class StickerPagingSource(
    private val channelId: String
) : PagingSource<Int, StickerInfo>() {

    /**
     * The refresh key is used for subsequent refresh calls to PagingSource.load after the initial load.
     */
    override fun getRefreshKey(state: PagingState<Int, StickerInfo>): Int? {
        // With no refresh key, a refresh starts again at page 0, but the offset still comes from
        // the holder's cached list.
        return null
    }

    /**
     * This method is where you fetch the new page of data from the source.
     */
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, StickerInfo> {
        return try {
            // A null key on the first load becomes page 0.
            val page = params.key ?: 0
            val stickerFeeds = suspendCancellableCoroutine<StickerFeeds> { continuation ->
                val stickerRepository =
                    FMResourceManager.getResourceProvider(AppContextHolder.getAppContext())
                        .stickerRepository
                // The offset is the cached item count, not page times loadSize. For example, with
                // 20 stickers cached and loadSize 20, the request asks for items 20 onward.
                val offset = StickerDataHolder.instance.getChannelDataList(channelId)?.size ?: 0
                val disposable =
                    stickerRepository.getStickerFeedList(channelId, offset, params.loadSize)
                        .subscribe({
                            if (it == null) {
                                // A null emission is reported as a failure rather than as an empty
                                // page.
                                continuation.resumeWithException(Throwable("empty data"))
                            } else {
                                continuation.resume(it)
                            }
                        }, {
                            continuation.resumeWithException(it)
                        })
                // If the coroutine is cancelled, disposing the subscription stops a late callback
                // from trying to resume it.
                continuation.invokeOnCancellation {
                    disposable.dispose()
                }
            }
            // A null or empty list becomes an Error result. Otherwise the list is cached first, so
            // the next load's offset already includes it.
            stickerFeeds.stickerInfos?.takeIf { it.size > 0 }?.apply {
                StickerDataHolder.instance.addChannelDataList(channelId, this)
            }?.let { stickerInfos ->
                val nextKey = if (stickerFeeds.hasNextPage) page + 1 else null
                // Only forward paging is supported: prevKey is always null, and nextKey is the
                // page plus one while the feed reports more pages.
                LoadResult.Page(data = stickerInfos, prevKey = null, nextKey = nextKey)
            } ?: LoadResult.Error(Throwable("do not have next page right now ~"))
        } catch (exception: IOException) {
            LoadResult.Error(exception)
        } catch (exception: Exception) {
            LoadResult.Error(exception)
        }
    }
}
