/*
 * Builds the download task for a filter, a multi-part task keyed by the filter's material id. It
 * first adds the filter's own resource, then each listed AI model that the AI model manager
 * reports as not yet ready. Models the manager has no info for are skipped, and a null model list
 * adds nothing.
 */
package app.filter

import com.kwai.magic.platform.android.resource.FMResourceManager
import com.kwai.magic.platform.android.resource.FMResourceType
import com.kwai.magic.platform.android.resource.ai.AIModelManager
import com.kwai.magic.platform.android.resource.filter.FilterInfo
import com.kwai.magic.platform.android.resource.filter.FilterResourceManager
import com.kwai.magic.platform.android.resource.internal.download.ResourceDownloadType
import app.resource.download.MultiDownloadTask

internal class FilterDownloadManager : FilterResourceManager() {
    override fun getResourceDownloadType(): ResourceDownloadType {
        return ResourceDownloadType.DOWNLOAD_TYPE_FILTER
    }

    override fun createDownloadTask(data: FilterInfo): MultiDownloadTask {
        val taskBuilder =
            MultiDownloadTask.newBuilder(data.materialId, ResourceDownloadType.DOWNLOAD_TYPE_FILTER)

        taskBuilder.addTask(data.toDownloadTask())

        // 筛选YCNN类型的模型（结果未使用）
        data.models?.filter {
            it.startsWith("magic_ycnn_model")
        }

        // 下载模型
        data.models?.forEach {
            (FMResourceManager.getResourceManager(FMResourceType.AI_MODEL) as AIModelManager).let { mgr ->
                mgr.getModelInfo(it)?.let { modelInfo ->
                    if (!mgr.isModelReady(modelInfo)) {
                        // Ready models add no task, so a filter whose models are all present
                        // downloads only its own resource.
                        taskBuilder.addTasksFrom(mgr.createModelTask(modelInfo))
                    }
                }
            }
        }

        return taskBuilder.build()
    }
}
