package app.resource.db

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The unique index allows only one row for each materialId and resourceType pair.
 */
@Entity(
    tableName = "used_resource",
    indices = [
        Index(value = ["materialId", "resourceType"], unique = true)
    ]
)
class UsedResource {
    @PrimaryKey(autoGenerate = true)
    var rowId: Int = 0

    var materialId: String? = null
    var resourceType: String? = null

    var tag: String = ""
    var status: Int = -1
    var path: String? = ""
}
