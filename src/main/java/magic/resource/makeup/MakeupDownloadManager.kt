/*
 * Builds the makeup download for one material as a single MultiDownloadTask keyed by materialId
 * under DOWNLOAD_TYPE_MAKEUP. The material's own archive task is added first. Then, for each model
 * name the material lists, the task adds the AIModelManager model tasks for models that it knows
 * but that are not ready yet.
 */
package magic.resource.makeup

import app.resource.download.MultiDownloadTask
import com.kwai.magic.platform.android.resource.FMResourceManager
import com.kwai.magic.platform.android.resource.FMResourceType
import com.kwai.magic.platform.android.resource.ai.AIModelManager
import com.kwai.magic.platform.android.resource.internal.download.ResourceDownloadType
import com.kwai.magic.platform.android.resource.makeup.MakeupMaterial
import com.kwai.magic.platform.android.resource.makeup.MakeupResourceManager

internal class MakeupDownloadManager : MakeupResourceManager() {
    override fun getResourceDownloadType(): ResourceDownloadType =
        ResourceDownloadType.DOWNLOAD_TYPE_MAKEUP

    override fun createDownloadTask(data: MakeupMaterial): MultiDownloadTask {
        val multiDownloadTask = MultiDownloadTask.newBuilder(data.materialId, ResourceDownloadType.DOWNLOAD_TYPE_MAKEUP)
        multiDownloadTask.addTask(data.toDownloadTask())
        val models = data.models
        //  下载专用模型
        models?.filter {
            /** 特殊约定 模型前缀为magic_ycnn_model */
            it.startsWith("magic_ycnn_model")
        }
        models?.forEach {
            val aiModelManager = FMResourceManager.getResourceManager(FMResourceType.AI_MODEL) as AIModelManager
            // A name that getModelInfo does not know is skipped through return@forEach, which goes
            // on to the next model instead of leaving createDownloadTask.
            val modelInfo = aiModelManager.getModelInfo(it) ?: return@forEach
            if (!aiModelManager.isModelReady(modelInfo)) {
                multiDownloadTask.addTasksFrom(aiModelManager.createModelTask(modelInfo))
            }
        }
        return multiDownloadTask.build()
    }
}
