/*
 * Holds one page of stickers: a nullable sticker list plus a flag telling whether another page
 * exists.
 */
package com.kwai.magic.platform.android.resource.sticker

import com.kwai.magic.platform.android.resource.model.IModel
import com.google.gson.annotations.SerializedName as ApiName

/**
 * Gson fills stickerInfos from either the magicFaceMaterials key or the stickerInfos key.
 */
data class StickerFeeds(
    /**
     * 贴纸列表
     */
    @ApiName(value = "magicFaceMaterials", alternate = ["stickerInfos"])
    val stickerInfos: List<StickerInfo>?,
    /**
     * 是否有下一页
     */
    val hasNextPage: Boolean
) : IModel
