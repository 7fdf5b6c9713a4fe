/*
 * Wraps a nullable list of makeup categories.
 */
package com.kwai.magic.platform.android.resource.makeup

import androidx.annotation.Keep

@Keep
data class MakeupCategoryInfoList(
    val cateInfoList: List<MakeupCategoryInfo>?
)
