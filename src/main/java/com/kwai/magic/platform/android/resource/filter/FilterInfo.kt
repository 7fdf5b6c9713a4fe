/*
 * Describes one filter entry on top of BaseEntity: icon, names, picture resource URL and numeric
 * settings.
 */
package com.kwai.magic.platform.android.resource.filter

import com.kwai.magic.platform.android.resource.model.BaseEntity
import com.kwai.magic.platform.android.resource.model.ValueRange

/**
 * Only defaultIntensity and valueRange are non-null, and no parameter has a default, so every
 * argument must be passed.
 */
data class FilterInfo(
    var icon: String?,
    var name: String?,
    var cateName: String?,
    var defaultIntensity: Int,
    var valueRange: ValueRange,
    var picResourceUrl: String?,
    var dimension: Int?,
    var imageType: Int?
) : BaseEntity()
