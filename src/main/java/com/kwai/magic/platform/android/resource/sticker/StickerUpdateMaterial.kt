/*
 * Pairs one sticker with an integer update strategy, the element type of an update list.
 */
package com.kwai.magic.platform.android.resource.sticker

import com.kwai.magic.platform.android.resource.model.IModel
import com.google.gson.annotations.SerializedName as ApiName

/**
 * Gson reads stickerInfo from the magicFaceMaterial key or, alternately, from stickerInfos.
 */
data class StickerUpdateMaterial(
    /**
     * 贴纸
     */
    @ApiName(value = "magicFaceMaterial", alternate = ["stickerInfos"])
    val stickerInfo: StickerInfo,
    /**
     * 更新策略
     */
    val updateStrategy: Int
) : IModel
