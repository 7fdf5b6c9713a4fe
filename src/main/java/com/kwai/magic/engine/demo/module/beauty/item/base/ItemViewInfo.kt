/*
 * Holds one list item's display name, image reference and load state, plus an icon size and a used
 * flag.
 */
package com.kwai.magic.engine.demo.module.beauty.item.base

import androidx.annotation.Keep

import com.kwai.magic.platform.android.resource.model.BaseEntity

@Keep
data class ItemViewInfo(
        val name: String,
        val image: String,
        var loadState: LoadState = LoadState.Loaded
) : BaseEntity() {
    var iconSize: Int = 0
    var used: Boolean = false
}
