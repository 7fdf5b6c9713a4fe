/*
 * Groups an SDK version with the MaterialItemParam list into one Parameter.
 */
package com.kwai.magic.platform.android.resource.net.api.parameter

data class MaterialParam(
    val sdkVersion: String,
    val materials: List<MaterialItemParam>
) : Parameter() {
}
