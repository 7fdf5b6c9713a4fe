/*
 * Describes one filter group by name and id, with its filter entries; every field may be null.
 */
package com.kwai.magic.platform.android.resource.filter

import androidx.annotation.Keep

@Keep
data class FilterGroupInfo(
    var name: String? = null,
    var id: String? = null,
    var filterMaterials: List<FilterInfo>? = null
    )
