/*
 * Declares the storage operations for records of used resources, keyed by material id and download
 * type. Thread annotations mark which calls must run off the main thread, while listing returns a
 * Flowable stream instead. The companion hands out the shared implementation bound to the app's
 * resources database.
 */
package app.resource.db

import androidx.annotation.AnyThread
import androidx.annotation.WorkerThread
import com.kwai.magic.platform.android.resource.internal.data.db.ResourcesDatabase
import com.kwai.magic.platform.android.resource.internal.download.ResourceDownloadType
import com.kwai.magic.platform.android.resource.model.BaseEntity
import com.kwai.magic.platform.android.utils.AppContextHolder
import io.reactivex.Flowable as ResultStream

interface ResourceDao {
    @WorkerThread
    fun findResource(materialId: String, resourceType: ResourceDownloadType): UsedResource?

    @WorkerThread
    fun saveResource(baseEntity: BaseEntity, resourceType: ResourceDownloadType)
    @WorkerThread
    fun deleteResource(resourceType: ResourceDownloadType, id: String)

    @AnyThread
    fun listResources(resourceType: ResourceDownloadType): ResultStream<List<UsedResource>>

    companion object DaoProvider {
        fun getDao(): ResourceDao {
            return ResourceDaoImpl.get(ResourcesDatabase.getInstance(AppContextHolder.getAppContext()))
        }
    }
}
