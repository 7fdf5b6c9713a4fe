/*
 * Wraps the sticker channel list, which may be null when absent.
 */
package com.kwai.magic.platform.android.resource.sticker

import com.kwai.magic.platform.android.resource.model.IModel

data class StickerChannelList(
    val channelList: List<StickerChannel>?
) : IModel
