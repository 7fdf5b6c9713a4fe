/*
 * Immutable data pair of non-null cdn and url strings, kept by @Keep.
 */
package com.kwai.magic.platform.android.resource.model

import androidx.annotation.Keep

@Keep
data class CDNUrl(
        val cdn: String,
        val url: String) : IModel
