/*
 * Specializes BaseResourceManager for MakeupMaterial without adding any members.
 */
package com.kwai.magic.platform.android.resource.makeup

import androidx.annotation.Keep

import com.kwai.magic.platform.android.resource.BaseResourceManager

@Keep
abstract class MakeupResourceManager : BaseResourceManager<MakeupMaterial>() {
}
