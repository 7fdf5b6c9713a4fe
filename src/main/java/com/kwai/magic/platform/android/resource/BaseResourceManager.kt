/*
 * Manages downloading, deleting and upgrading one type of resource for subclasses, which supply
 * the download task and resource type. Files live under ResourcePaths, and a DAO record is kept
 * per materialId and type. Upgrades pass through a pending list. handleResourceUpgrade fills it,
 * performUpgradeResource drains the entries the upgrade strategy allows, and a successful download
 * also removes its entry. needUpgrade compares a pending entry's versionId with the stored record.
 * Deletion and upgrade move off the main thread, so files and records are changed on a worker
 * thread.
 */
package com.kwai.magic.platform.android.resource

import android.annotation.SuppressLint
import android.text.TextUtils
import androidx.annotation.Keep
import androidx.annotation.WorkerThread
import com.kwai.magic.platform.android.resource.ai.AIModelManager
import com.kwai.magic.platform.android.resource.internal.download.ResourceDownloadListener
import com.kwai.magic.platform.android.resource.internal.download.ResourceDownloadType
import com.kwai.magic.platform.android.resource.model.BaseEntity
import com.kwai.magic.platform.android.resource.model.ResourceUpgradeStrategy
import com.kwai.magic.platform.android.utils.FileUtils
import com.kwai.magic.platform.android.utils.ICancelableWithResult
import com.kwai.magic.platform.android.utils.NetworkUtils
import app.resource.db.ResourceDao.DaoProvider
import app.resource.download.DownloadListenerWrapper
import app.resource.download.MultiDownloadTask
import app.resource.download.ResourcePaths
import thread.AppExecutors
import thread.ThreadUtils
import java.util.concurrent.CopyOnWriteArrayList

@Keep
abstract class BaseResourceManager<T : BaseEntity> : FMResourceManager(), TypeResourceManager<T> {
    /**
     * Starts as WIFI_UPGRADE until setUpgradeStrategy changes it. It is read by
     * performUpgradeResource.
     */
    private var mUpgradeStrategy = ResourceUpgradeStrategy.WIFI_UPGRADE

    /*
     * 更新队列，暂存等待更新的数据
     */
    private val mPendingUpgradeList: MutableList<T> = CopyOnWriteArrayList()

    internal abstract fun createDownloadTask(data: T): MultiDownloadTask

    internal abstract fun getResourceDownloadType(): ResourceDownloadType

    override fun downloadResource(
        data: T,
        listener: ResourceDownloadListener?
    ): ICancelableWithResult<Boolean> {
        // An already present resource returns false with a no-op cancel, and no task is started.
        if (isResourceDownloaded(data)) {
            return ICancelableWithResult.create(
                false
            ) { }
        }
        val task = createDownloadTask(data)
        // On success, the item leaves the pending upgrade list and a DAO record is saved, so later
        // needUpgrade checks have a record to compare.
        task.addListener(object : DownloadListenerWrapper(listener) {
            override fun onDownloadSuccess(materialId: String?, resourceType: FMResourceType) {
                super.onDownloadSuccess(materialId, resourceType)
                removeFromUpgradeList(materialId)
                DaoProvider.getDao().saveResource(data, getResourceDownloadType())
            }
        })
        task.start()
        return ICancelableWithResult.create(
            true
        ) { task.cancel() }
    }

    /**
     * 删除已下载资源，在主线程调用时切到工作线程执行
     */
    open fun deleteExistResource(info: T) {
        // Removes both the resource directory and its DAO record for this materialId and type.
        val deleteOnWorkThread = {
            FileUtils.deleteDirectory(
                ResourcePaths.getResourcePath(info.materialId, getResourceDownloadType())
            )
            DaoProvider.getDao().deleteResource(
                getResourceDownloadType(),
                info.materialId
            )
        }
        // Called on the main thread, the deletion is only queued, so it may not be done when this
        // method returns.
        if (ThreadUtils.isMainThread) {
            AppExecutors.execute { deleteOnWorkThread() }
        } else {
            deleteOnWorkThread()
        }
    }

    /**
     * 删除已下载资源，在主线程调用时切到工作线程执行
     */
    open fun deleteExistResources(deleteIds: List<String>) {
        if (deleteIds.isEmpty()) {
            return
        }
        // Each id loses its file path and its DAO record. Ids with nothing on disk are still
        // passed to the DAO delete.
        val deleteOnWorkThread = {
            for (id in deleteIds) {
                FileUtils.deleteFileQuietly(ResourcePaths.getResourcePath(id, getResourceDownloadType()))
                DaoProvider.getDao().deleteResource(getResourceDownloadType(), id)
            }
        }
        if (ThreadUtils.isMainThread) {
            AppExecutors.execute { deleteOnWorkThread() }
        } else {
            deleteOnWorkThread()
        }
    }

    override fun getResourcePath(data: T): String {
        return ResourcePaths.getResourcePath(data.materialId, getResourceDownloadType())
    }

    /**
     * This throws if materialId is null. Both the material files and any listed AI models must be
     * ready. A null models list counts as ready.
     */
    override fun isResourceDownloaded(data: T): Boolean {
        val materialResDownloaded =
            ResourcePaths.isResourceReady(requireNotNull(data.materialId), getResourceDownloadType())
        val aiModels = data.models
        // 过滤结果未被使用
        aiModels?.filter { it.startsWith("magic_ycnn_model") }
        val aiModelResDownloaded =
            (aiModels == null
                    || (getResourceManager(FMResourceType.AI_MODEL) as AIModelManager).areModelsReady(
                aiModels
            ))
        return materialResDownloaded && aiModelResDownloaded
    }

    override fun isResourceDownloading(data: T): Boolean {
        return ResourcePaths.hasTask(data.materialId)
    }

    /**
     * Deletions run first. A non-null upgrade list replaces the whole pending queue, not merged
     * with it, and is processed at once. A null list leaves the queue as it is.
     */
    internal fun handleResourceUpgrade(
        deleteIds: List<String>?,
        upgradeMaterials: List<T>?
    ) {
        if (deleteIds != null) {
            deleteExistResources(deleteIds)
        }
        if (upgradeMaterials != null) {
            mPendingUpgradeList.clear()
            mPendingUpgradeList.addAll(upgradeMaterials)
            performUpgradeResource()
        }
    }

    @SuppressLint("MissingPermission")
    open fun performUpgradeResource() {
        if (mPendingUpgradeList.isEmpty()) {
            return
        }
        val upgradedList: MutableList<T> = ArrayList()
        // FORCE_UPGRADE upgrades every pending item whatever the network state.
        if (mUpgradeStrategy == ResourceUpgradeStrategy.FORCE_UPGRADE) {
            for (material in mPendingUpgradeList) {
                upgradedList.add(material)
                upgradeResource(material, null)
            }
        } else {
            for (material in mPendingUpgradeList) {
                // Otherwise, an item whose own upgradeStrategy is 1 upgrades at once. Any other
                // item upgrades only under WIFI_UPGRADE with Wi-Fi connected.
                if (material.upgradeStrategy == 1
                    || (mUpgradeStrategy == ResourceUpgradeStrategy.WIFI_UPGRADE
                            && NetworkUtils.isWifiConnected())
                ) {
                    upgradedList.add(material)
                    upgradeResource(material, null)
                }
            }
        }
        // Removal happens after the loop. Skipped items stay queued for the next call.
        for (data in upgradedList) {
            removeFromUpgradeList(data)
        }
    }

    @WorkerThread
    override fun needUpgrade(data: T): Boolean {
        // This returns false when the resource is not on disk, not pending, or has no DAO record.
        // Otherwise it compares the pending versionId with the stored record's path: for example,
        // "v2" against "v1" gives true.
        ThreadUtils.assertNotMainThread()
        if (!FileUtils.exists(
                ResourcePaths.getResourcePath(data.materialId, getResourceDownloadType())
            )
        ) {
            return false
        }
        val pendingItem = mPendingUpgradeList.firstOrNull { it.materialId == data.materialId }
            ?: return false
        val record = DaoProvider.getDao().findResource(
            data.materialId,
            getResourceDownloadType()
        ) ?: return false
        return pendingItem.versionId != record.path
    }

    override fun setUpgradeStrategy(upgradeStrategy: ResourceUpgradeStrategy) {
        mUpgradeStrategy = upgradeStrategy
    }

    override fun upgradeResource(
        data: T,
        downloadListener: ResourceDownloadListener?
    ): ICancelableWithResult<Boolean> {
        // On the main thread the deletion is queued, so the download is queued after it.
        if (ThreadUtils.isMainThread) {
            // The returned handle reports true at once. Its cancel reaches the download only after
            // the worker has assigned it, and does nothing before then.
            var download: ICancelableWithResult<Boolean>? = null
            AppExecutors.execute { download = upgradeResource(data, downloadListener) }
            return ICancelableWithResult.create(true) { download?.cancel() }
        }
        // On a worker thread the deletion runs synchronously, so isResourceDownloaded is then
        // false and downloadResource really starts a task.
        deleteExistResource(data)
        return downloadResource(data, downloadListener)
    }

    private fun removeFromUpgradeList(data: T?) {
        if (data == null) {
            return
        }
        removeFromUpgradeList(data.materialId)
    }

    private fun removeFromUpgradeList(materialId: String?) {
        if (materialId == null) {
            return
        }
        // Ids are matched null-safely with TextUtils.equals, and only the first matching entry is
        // removed.
        val item: T? = mPendingUpgradeList.firstOrNull { TextUtils.equals(materialId, it.materialId) }
        item?.let {
            mPendingUpgradeList.remove(it)
        }
    }
}
