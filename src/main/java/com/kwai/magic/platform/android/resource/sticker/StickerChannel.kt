/*
 * Holds one sticker channel: an id plus a general, Chinese and English name.
 */
package com.kwai.magic.platform.android.resource.sticker

import androidx.annotation.Keep
import com.kwai.magic.platform.android.resource.model.IModel

@Keep
data class StickerChannel(
    val id: String,
    val name: String,
    val chineseName: String,
    val englishName: String
) : IModel
