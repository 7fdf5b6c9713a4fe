/*
 * Turns a makeup material into one download task. The task saves the archive at the material's
 * hashed path with a .zip suffix and unpacks it into the same path without the suffix.
 * requireNotNull throws IllegalArgumentException if materialId or resourceUrl is null.
 */
package magic.resource.makeup

import app.resource.download.DownloadTaskFactory
import app.resource.download.ResourcePaths
import com.kwai.magic.platform.android.download.DownloadTask
import com.kwai.magic.platform.android.resource.internal.download.ResourceDownloadType
import com.kwai.magic.platform.android.resource.makeup.MakeupMaterial

internal fun MakeupMaterial.toDownloadTask(): DownloadTask {
    val resId = requireNotNull(materialId)
    val dataFile = ResourcePaths.getResourcePath(resId, ResourceDownloadType.DOWNLOAD_TYPE_MAKEUP, ".zip")
    val unzipDir = ResourcePaths.getResourcePath(requireNotNull(materialId), ResourceDownloadType.DOWNLOAD_TYPE_MAKEUP)
    return DownloadTaskFactory.createSimpleTask(requireNotNull(resourceUrl), dataFile, unzipDir)
}
