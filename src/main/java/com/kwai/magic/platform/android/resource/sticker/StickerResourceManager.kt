/*
 * Specializes BaseResourceManager for StickerInfo; concrete subclasses supply all behavior.
 */
package com.kwai.magic.platform.android.resource.sticker

import androidx.annotation.Keep
import com.kwai.magic.platform.android.resource.BaseResourceManager

@Keep
abstract class StickerResourceManager : BaseResourceManager<StickerInfo>()
