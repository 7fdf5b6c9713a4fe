/*
 * Bundles deleted ids, updated materials and filter groups; each list defaults to null, so absent
 * parts stay null.
 */
package com.kwai.magic.platform.android.resource.filter

import androidx.annotation.Keep

import com.kwai.magic.platform.android.resource.model.UpdateMaterial

@Keep
data class FilterData(
    val deletedIds: List<String>? = null,
    val updateIds: List<UpdateMaterial>? = null,
    val groups: List<FilterGroupInfo>? = null
)
