/*
 * Immutable update record for one material: Gson reads materialId from either key, and only
 * updateStrategy 1 counts as a forced upgrade.
 */
package com.kwai.magic.platform.android.resource.model

import com.google.gson.annotations.SerializedName as FieldAlias

data class UpdateMaterial(
        @FieldAlias(value = "materialId", alternate = ["id"])
        val materialId: String,
        val updateStrategy: Int) : IModel {

    // 1 为强制升级
    fun isForceUpgrade(): Boolean {
        return updateStrategy == 1
    }
}
