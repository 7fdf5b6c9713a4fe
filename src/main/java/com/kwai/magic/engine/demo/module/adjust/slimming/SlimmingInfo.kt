/*
 * Describes one slimming entry; unlike the beauty entry, its type is a String, so it has no
 * numeric type check.
 */
package com.kwai.magic.engine.demo.module.adjust.slimming

import androidx.annotation.Keep
import com.kwai.magic.platform.android.resource.model.BaseEntity
import com.kwai.magic.platform.android.resource.model.ValueRange

@Keep
data class SlimmingInfo (
    val name: String,
    val type: String,
    val modeKey: String,
    /** 取值范围 */
    val valueRange: ValueRange,
    val suitable: Int,
    val image: String
) : BaseEntity()
