/*
 * Carries a makeup data update: deleted ids, updated materials and category groups, all optional.
 */
package com.kwai.magic.platform.android.resource.makeup

import androidx.annotation.Keep

import com.kwai.magic.platform.android.resource.model.UpdateMaterial

@Keep
data class MakeupData(
    val deletedIds: List<String>? = null,
    val updateIds: List<UpdateMaterial>? = null,
    val groups: List<MakeupCategoryInfo>? = null
)
