/*
 * Declares an abstract resource manager whose BaseResourceManager type argument is FilterInfo.
 */
package com.kwai.magic.platform.android.resource.filter

import androidx.annotation.Keep

import com.kwai.magic.platform.android.resource.BaseResourceManager

@Keep
abstract class FilterResourceManager : BaseResourceManager<FilterInfo>()
