package com.kwai.magic.platform.android.resource.sticker

import com.kwai.magic.platform.android.resource.model.IModel

/**
 * 贴纸拉取接口返回数据格式
 * **/
data class StickerData(
    /**
     * 贴纸渠道列表
     * **/
    val groups: List<StickerChannel>? = null,
    /**
     * 要删除的贴纸id列表
     * **/
    val deletedIds: List<String>? = null,
    /**
     * 要更新的贴纸列表
     * **/
    val updateIds: List<StickerUpdateMaterial>? = null
) : IModel
