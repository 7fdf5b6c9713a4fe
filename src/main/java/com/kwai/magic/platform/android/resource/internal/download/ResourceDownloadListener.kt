/*
 * Defines callbacks for one resource download's lifecycle, keyed by a material id and
 * FMResourceType.
 */
package com.kwai.magic.platform.android.resource.internal.download

import androidx.annotation.Keep

import com.kwai.magic.platform.android.download.DownloadError
import com.kwai.magic.platform.android.resource.FMResourceType

@Keep
interface ResourceDownloadListener {
    fun onDownloadStart(materialId: String?, resourceType: FMResourceType)
    fun onDownloadProgress(materialId: String?, resourceType: FMResourceType, progress: Float)
    fun onDownloadSuccess(materialId: String?, resourceType: FMResourceType)
    /**
     * The error may be null, so handlers must cope without one.
     */
    fun onDownloadFailed(materialId: String?, resourceType: FMResourceType, e: DownloadError?)
    fun onDownloadCanceled(materialId: String?, resourceType: FMResourceType)
}
