/*
 * Keeps sticker lists per channel id in insertion order, plus the currently applied sticker, in
 * one lazily created shared instance.
 */
package com.kwai.magic.engine.demo.module.sticker

import com.kwai.magic.platform.android.resource.sticker.StickerInfo
import java.util.LinkedHashMap

class StickerDataHolder {
    private var mChannelDataList: MutableMap<String,List<StickerInfo>> = LinkedHashMap()
    var currentAppliedStickerInfo: StickerInfo? = null

    /**
     * The first call for a channel stores the given list itself. Later calls append to that stored
     * list, which must therefore be mutable.
     */
    fun addChannelDataList(channelId: String, stickerInfoList: List<StickerInfo>) {
        if (mChannelDataList[channelId] == null) {
            mChannelDataList[channelId]=stickerInfoList
        } else {
            (mChannelDataList[channelId] as MutableList<StickerInfo>).addAll(stickerInfoList)
        }
    }

    // 清楚分类数据
    fun clearChannelDataList(channelId: String) {
        mChannelDataList.remove(channelId)
    }

    /**
     * Returns null for a channel never added or already cleared.
     */
    fun getChannelDataList(channelId: String):List<StickerInfo>?{
        return mChannelDataList[channelId]
    }

    companion object {
        /**
         * The instance is created on first access. Kotlin's default lazy mode synchronizes that
         * creation.
         */
        val instance : StickerDataHolder by lazy { StickerDataHolder() }
    }
}
