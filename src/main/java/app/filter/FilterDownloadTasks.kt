/*
 * Turns a filter's info into one download task that fetches its picture resource URL into the
 * filter resource path for its material id. A null id or URL throws IllegalArgumentException.
 */
package app.filter

import com.kwai.magic.platform.android.download.DownloadTask
import com.kwai.magic.platform.android.resource.filter.FilterInfo
import com.kwai.magic.platform.android.resource.internal.download.ResourceDownloadType
import app.resource.download.ResourcePaths
import app.resource.download.DownloadTaskFactory.createSimpleTask

internal fun FilterInfo.toDownloadTask(): DownloadTask {
    val path = ResourcePaths.getResourcePath(
        requireNotNull(materialId),
        ResourceDownloadType.DOWNLOAD_TYPE_FILTER
    )
    return createSimpleTask(requireNotNull(picResourceUrl), path)
}
