/*
 * Marker repository for slimming resources; it adds no members to ResourceRepository.
 */
package com.kwai.magic.platform.android.resource.repository

import androidx.annotation.Keep

import com.kwai.magic.platform.android.resource.ResourceRepository

@Keep
interface SlimmingRepository : ResourceRepository
