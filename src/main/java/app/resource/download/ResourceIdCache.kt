/*
 * Holds integer progress per resource id and type in a process-wide map, keyed by the type's
 * nickName, an underscore and the id; a key that was never set reads as 0.
 */
package app.resource.download

import com.kwai.magic.platform.android.resource.internal.download.ResourceDownloadType

object ResourceIdCache {
    private val progressMap = mutableMapOf<String, Int>()

    fun buildKey(id: String, type: ResourceDownloadType): String {
        return "${type.nickName}_$id"
    }

    fun putProgress(id: String, downloadType: ResourceDownloadType, progress: Int) {
        val key = buildKey(id, downloadType)
        // A later put for the same id and type replaces the earlier value.
        progressMap[key] = progress
    }

    fun getProgress(id: String, downloadType: ResourceDownloadType): Int {
        val key = buildKey(id, downloadType)
        return progressMap[key] ?: 0
    }
}
