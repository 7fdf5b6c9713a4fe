/*
 * Defines a contract for types that expose an integer code through number.
 */
package com.kwai.magic.platform.android.resource.internal

import androidx.annotation.Keep

/**
 * 数值枚举接口
 */
@Keep
interface IntEnum {
    val number: Int
}
