/*
 * Token data model implementing IModel; every field except expireTime may be null, and @Keep
 * preserves it through code shrinking.
 */
package com.kwai.magic.platform.android.resource.token

import androidx.annotation.Keep
import com.kwai.magic.platform.android.resource.model.IModel

@Keep
data class TokenInfo(
    val sourceCode: String?,
    val accessToken: String?,
    val expireTime: Long,
    val sourceType: String?,
    val refreshToken: String?
) : IModel
