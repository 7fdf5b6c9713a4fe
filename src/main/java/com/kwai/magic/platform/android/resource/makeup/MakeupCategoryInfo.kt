/*
 * Holds one makeup category, which may list no materials.
 */
package com.kwai.magic.platform.android.resource.makeup

import androidx.annotation.Keep

@Keep
data class MakeupCategoryInfo(
    var id: String,
    var name: String,
    var makeUpMaterials: List<MakeupMaterial>?,
    var modeKey: String
)
