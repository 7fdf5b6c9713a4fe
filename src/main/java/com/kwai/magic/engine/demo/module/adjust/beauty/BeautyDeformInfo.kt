/*
 * Describes one beauty deform entry, with its value range and an Int type code that separates
 * beauty entries from other kinds.
 */
package com.kwai.magic.engine.demo.module.adjust.beauty

import androidx.annotation.Keep
import com.kwai.magic.platform.android.resource.model.BaseEntity
import com.kwai.magic.platform.android.resource.model.ValueRange

@Keep
data class BeautyDeformInfo(
    val name: String,
    val type: Int,
    val modeKey: String,
    val image: String,
    val valueRange: ValueRange,
    val suitable: Int
) : BaseEntity() {

    /**
     * Only type 0 counts as beauty; any other value, such as 1, returns false.
     */
    fun isBeautyType() = type == 0

}
