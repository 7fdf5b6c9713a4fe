/*
 * Keep-annotated ResourceRepository subtype that declares no members of its own.
 */
package com.kwai.magic.platform.android.resource.repository

import androidx.annotation.Keep

import com.kwai.magic.platform.android.resource.ResourceRepository

@Keep
interface BeautyRepository : ResourceRepository {

}
