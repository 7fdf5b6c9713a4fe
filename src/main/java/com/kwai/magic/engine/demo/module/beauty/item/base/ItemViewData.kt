/*
 * Holds a list of item descriptors in one field named data.
 */
package com.kwai.magic.engine.demo.module.beauty.item.base

import androidx.annotation.Keep

@Keep
data class ItemViewData(
	val data: List<ItemViewInfo>
)
