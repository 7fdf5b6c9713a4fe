/*
 * Builds the sticker download for one StickerInfo as a MultiDownloadTask keyed by materialId under
 * DOWNLOAD_TYPE_STICKER. It adds the sticker archive task first, and that task also receives
 * resourceMd5. Then it appends AIModelManager model tasks for each listed model that is known but
 * not ready yet.
 */
package magic.resource.sticker

import app.resource.download.DownloadTaskFactory
import app.resource.download.MultiDownloadTask
import app.resource.download.ResourcePaths
import com.kwai.magic.platform.android.resource.FMResourceManager
import com.kwai.magic.platform.android.resource.FMResourceType
import com.kwai.magic.platform.android.resource.ai.AIModelManager
import com.kwai.magic.platform.android.resource.internal.download.ResourceDownloadType
import com.kwai.magic.platform.android.resource.sticker.StickerInfo
import com.kwai.magic.platform.android.resource.sticker.StickerResourceManager

internal class StickerDownloadManager : StickerResourceManager() {
    override fun getResourceDownloadType(): ResourceDownloadType =
        ResourceDownloadType.DOWNLOAD_TYPE_STICKER

    override fun createDownloadTask(data: StickerInfo): MultiDownloadTask {
        val resId = data.materialId
        val dataFile =
            ResourcePaths.getResourcePath(resId, ResourceDownloadType.DOWNLOAD_TYPE_STICKER, ".zip")
        // The archive and the unpack folder differ only by the suffix, as in <sticker
        // dir>/<hash>.zip and <sticker dir>/<hash>.
        val unzipDir =
            ResourcePaths.getResourcePath(data.materialId, ResourceDownloadType.DOWNLOAD_TYPE_STICKER)
        val multiDownloadTask = MultiDownloadTask.newBuilder(resId, ResourceDownloadType.DOWNLOAD_TYPE_STICKER)
        // The !! throws NullPointerException when resourceUrl is null, before the task is built.
        multiDownloadTask.addTask(DownloadTaskFactory.createSimpleTask(data.resourceUrl!!, dataFile, unzipDir, data.resourceMd5))
        val models = data.models
        //  下载专用模型
        models?.filter {
            /** 特殊约定 模型前缀为magic_ycnn_model */
            it.startsWith("magic_ycnn_model")
        }
        models?.forEach {
            // The cast throws ClassCastException if the AI_MODEL manager is not an
            // AIModelManager. The lookup repeats once per model.
            val aiModelManager = FMResourceManager.getResourceManager(FMResourceType.AI_MODEL) as AIModelManager
            // Model names that getModelInfo does not know are skipped, and the loop continues with
            // the next one.
            val modelInfo = aiModelManager.getModelInfo(it) ?: return@forEach
            if (!aiModelManager.isModelReady(modelInfo)) {
                multiDownloadTask.addTasksFrom(aiModelManager.createModelTask(modelInfo))
            }
        }
        return multiDownloadTask.build()
    }
}
