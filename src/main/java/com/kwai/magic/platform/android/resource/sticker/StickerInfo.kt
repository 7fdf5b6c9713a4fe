/*
 * Basic sticker model with a mutable, nullable name and icon; it is open, so subclasses can extend
 * it.
 */
package com.kwai.magic.platform.android.resource.sticker

import com.kwai.magic.platform.android.resource.model.BaseEntity

open class StickerInfo(
    /**
     * 贴纸名字
     */
    var name: String?,
    /**
     * 贴纸icon
     */
    var icon: String?
) : BaseEntity()
