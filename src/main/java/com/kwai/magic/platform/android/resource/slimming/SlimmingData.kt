/*
 * Wraps the list of body-slimming parameter entries as one payload.
 */
package com.kwai.magic.platform.android.resource.slimming

import androidx.annotation.Keep

@Keep
/**
 * 美体参数列表
 */
data class SlimmingData(
    /**
     * 美体参数列表
     */
    val data: List<SlimmingInfo>
)
