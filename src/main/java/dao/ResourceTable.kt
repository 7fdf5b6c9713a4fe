package dao

import androidx.room.Dao
import app.resource.db.UsedResource
import io.reactivex.Flowable

/**
 * The used_resource table of the resource SDK's database. There is no annotation processing in
 * this build: ResourcesDatabase_Impl implements it by hand, each query with bound parameters.
 */
@Dao
interface ResourceTable {
    fun findUsedResource(materialId: String, resourceType: Int): UsedResource?

    fun insertUsedResource(resource: UsedResource)

    fun deleteUsedResources(resourceType: Int, materialIds: List<String>)

    fun listUsedResources(resourceType: Int): Flowable<List<UsedResource>>
}
