/*
 * Holds an optional list of filter groups, each carrying its own filter materials.
 */
package com.kwai.magic.platform.android.resource.filter

import androidx.annotation.Keep

@Keep
data class FilterCategoryInfoList(
    var cateInfoList: List<FilterGroupInfo>? = null
)
