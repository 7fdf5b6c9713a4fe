/*
 * Describes one makeup material: icon, name, default intensity, allowed value range and mode key.
 */
package com.kwai.magic.platform.android.resource.makeup

import androidx.annotation.Keep

import com.kwai.magic.platform.android.resource.model.BaseEntity
import com.kwai.magic.platform.android.resource.model.ValueRange

/**
 * Inherits its remaining fields from BaseEntity.
 */
@Keep
data class MakeupMaterial(
    var icon: String,
    var name: String,
    var defaultIntensity: Int,
    var valueRange: ValueRange,
    var modeKey: String
) : BaseEntity()
