/*
 * Declares a beauty resource manager with an empty body, so all behaviour comes from
 * FMResourceManager.
 */
package com.kwai.magic.platform.android.resource.beauty

import androidx.annotation.Keep

import com.kwai.magic.platform.android.resource.FMResourceManager

@Keep
class BeautyResourceManager : FMResourceManager()
