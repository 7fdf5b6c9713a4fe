package com.kwai.magic.platform.android.resource.repository

import androidx.annotation.Keep

import com.kwai.magic.platform.android.resource.ResourceRepository
import com.kwai.magic.platform.android.resource.sticker.StickerChannelList
import com.kwai.magic.platform.android.resource.sticker.StickerFeeds
import com.kwai.magic.platform.android.utils.ICancelable

import io.reactivex.Observable

/**
 * 贴纸资源仓库.
 * 负责贴纸资源列表的拉取
 */
@Keep
interface StickerRepository : ResourceRepository {
    /**
     * 获取贴纸列表
     */
    fun getStickerChannelList(callback: ResourceRepository.ResourceLoadCallback<StickerChannelList>): ICancelable
    /**
     * Observable form of the channel list request, for callers composing streams.
     */
    fun getStickerChannelList(): Observable<StickerChannelList>

    /**
     * 获取贴纸素材列表
     */
    fun getStickerFeedList(
        groupId: String,
        offset: Int,
        size: Int,
        callback: ResourceRepository.ResourceLoadCallback<StickerFeeds>
    ): ICancelable
    /**
     * Pages one group's feeds by offset and size; Observable form of the callback overload.
     */
    fun getStickerFeedList(groupId: String, offset: Int, size: Int): Observable<StickerFeeds>

}
