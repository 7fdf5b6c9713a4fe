/*
 * Builds on-disk locations for downloaded resources and tracks which ones are present. Each path
 * is the app data directory's kwai_fm/ folder, then a folder per download type, then the
 * Md5Util.md5 value of the resource id. isResourceReady combines ResourceIdCache progress with a
 * file-existence check. The tasks map holds MultiDownloadTask entries keyed by taskId.
 */
package app.resource.download

import android.content.Context
import androidx.core.content.ContextCompat
import com.kwai.magic.platform.android.resource.internal.download.ResourceDownloadType
import com.kwai.magic.platform.android.utils.AppContextHolder
import com.kwai.magic.platform.android.utils.FileUtils
import java.io.File
import java.util.LinkedHashMap
import digest.Md5Util

object ResourcePaths {
    private val appContext: Context
        get() {
            return AppContextHolder.getAppContext()
        }
    private val dataRoot: String
        get() = ContextCompat.getDataDir(appContext)!!.absolutePath + File.separator + "kwai_fm/"

    fun getTypeDirectory(resourceDownloadType: ResourceDownloadType): String {
        val typeDirectory: String
        // Any type not listed here throws IllegalArgumentException, so getResourcePath and
        // isResourceReady throw for it as well.
        typeDirectory = when (resourceDownloadType) {
            ResourceDownloadType.DOWNLOAD_TYPE_AI_MODEL -> "fm_ai_resource/"
            ResourceDownloadType.DOWNLOAD_TYPE_BEAUTY -> "fm_beauty_resource/"
            ResourceDownloadType.DOWNLOAD_TYPE_SLIMMING -> "fm_slimming_resource/"
            ResourceDownloadType.DOWNLOAD_TYPE_FILTER -> "fm_filter_resources/"
            ResourceDownloadType.DOWNLOAD_TYPE_MAKEUP -> "fm_makeup_resource/"
            ResourceDownloadType.DOWNLOAD_TYPE_STICKER -> "fm_sticker_resources/"
            else -> throw IllegalArgumentException("不支持的 resourceDownloadType")
        }
        val typePath = dataRoot + typeDirectory
        // This runs on every call, so the folder is created before any caller writes into it.
        FileUtils.createNoMediaDir(typePath)
        return typePath
    }

    /**
     * 获取资源的下载放置路径
     */
    fun getResourcePath(id: String, downloadType: ResourceDownloadType, suffix: String? = null): String {
        var path = getTypeDirectory(downloadType) + Md5Util.md5(id)
        // For a filter with id "abc", the path becomes <type dir>/<md5 of abc>/abc.png, so filter
        // paths point at a file inside the hashed folder.
        if (downloadType == ResourceDownloadType.DOWNLOAD_TYPE_FILTER) {
            path = "$path/$id.png"
        }
        if (suffix.isNullOrEmpty()) {
            return path
        }
        // The suffix "zip" and the suffix ".zip" both append ".zip", so the dot is never doubled.
        return path + if (suffix.startsWith(".")) suffix else ".$suffix"
    }

    val tasks: MutableMap<String?, MultiDownloadTask?> = LinkedHashMap()

    @Synchronized
    fun removeTask(task: MultiDownloadTask) {
        // removeTask is synchronized on the ResourcePaths object.
        if (tasks.containsKey(task.taskId)) tasks.remove(task.taskId)
    }

    fun hasTask(id: String): Boolean {
        return tasks[id] != null
    }

    // 查看资源是否已经下载成功（0 未下载，3 已下载）
    fun isResourceReady(id: String, downloadType: ResourceDownloadType): Boolean {
        var p = ResourceIdCache.getProgress(id, downloadType)
        if (p == 0) {
            val exists = FileUtils.exists(getResourcePath(id, downloadType))
            // A cached 0 is checked against the disk, and the result is saved as 3 if the file is
            // there and 0 if not.
            p = if (exists) 3 else 0
            ResourceIdCache.putProgress(id, downloadType, p)
        } else if (p == 3 && !FileUtils.exists(getResourcePath(id, downloadType))) {
            p = 0
            ResourceIdCache.putProgress(id, downloadType, p)
        }
        return p == 3
    }
}
