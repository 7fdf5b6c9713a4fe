/*
 * Mutable pair of ints, min and max; nothing enforces min <= max.
 */
package com.kwai.magic.platform.android.resource.model

import androidx.annotation.Keep

@Keep
data class ValueRange(var min: Int, var max: Int)
