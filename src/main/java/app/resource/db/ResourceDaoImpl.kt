/*
 * Forwards each resource DAO call to the database's own DAO, converting the download type to its
 * numeric code.
 */
package app.resource.db

import com.kwai.magic.platform.android.resource.internal.data.db.ResourcesDatabase
import com.kwai.magic.platform.android.resource.internal.download.ResourceDownloadType
import com.kwai.magic.platform.android.resource.model.BaseEntity
import io.reactivex.Flowable as ResultStream

class ResourceDaoImpl private constructor(private val database: ResourcesDatabase) :
    ResourceDao {

    override fun findResource(materialId: String, resourceType: ResourceDownloadType): UsedResource? {
        return database.resourceDao().findUsedResource(materialId, resourceType.number)
    }

    override fun saveResource(baseEntity: BaseEntity, resourceType: ResourceDownloadType) {
        // Stores the download type number as the status, and again as text as the resource type.
        // The material id doubles as the tag, and path holds the version id.
        database.resourceDao().insertUsedResource(UsedResource().apply {
            tag = baseEntity.materialId
            status = resourceType.number
            path = baseEntity.versionId
            materialId = baseEntity.materialId
            this.resourceType = resourceType.number.toString()
        })
    }

    override fun deleteResource(resourceType: ResourceDownloadType, id: String) {
        // Single deletes go through the batch call with a one-element list.
        deleteResources(resourceType, mutableListOf(id))
    }

    override fun listResources(resourceType: ResourceDownloadType): ResultStream<List<UsedResource>> {
        return database.resourceDao().listUsedResources(resourceType.number)
    }

    fun deleteResources(resourceType: ResourceDownloadType, ids: List<String>) {
        database.resourceDao().deleteUsedResources(resourceType.number, ids)
    }

    companion object {
        @Volatile
        private var instance: ResourceDao? = null

        /**
         * Double-checked locking: the first caller's database wins, and later calls get that same
         * instance whatever database they pass. The volatile field makes the stored instance
         * visible across threads.
         */
        fun get(database: ResourcesDatabase): ResourceDao {
            return instance ?: synchronized(this) {
                instance ?: ResourceDaoImpl(database).also {
                    instance = it
                }
            }
        }
    }
}
