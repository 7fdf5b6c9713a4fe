/*
 * Declares the Room database that stores UsedResource rows and hands out one shared instance per
 * process. getInstance builds it lazily with double-checked locking, running queries on the Async
 * disk IO executor. When the database file is first created, a callback seeds initial data on a
 * background thread and then flags creation through LiveData.
 */
package com.kwai.magic.platform.android.resource.internal.data.db

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import dao.ResourceTable
import app.resource.db.UsedResource
import com.kwai.magic.engine.demo.common.utils.async.Async

@Database(entities = [UsedResource::class], version = 1, exportSchema = true)
abstract class ResourcesDatabase : RoomDatabase() {

    /**
     * Room generates the implementation of this DAO accessor.
     */
    abstract fun resourceDao(): ResourceTable

    /**
     * Set to true only after first-time creation and seeding finish; postValue lets the background
     * thread update it.
     */
    private val databaseCreated: MutableLiveData<Boolean> = MutableLiveData()

    private fun postDatabaseCreated() {
        databaseCreated.postValue(true)
    }

    companion object {

        /**
         * Volatile makes a fully built instance visible to threads that read it outside the lock.
         */
        @Volatile
        private var instance: ResourcesDatabase? = null

        /**
         * The second null check inside the lock stops two racing callers from each building a
         * database; the application context keeps an Activity from being retained.
         */
        fun getInstance(context: Context): ResourcesDatabase {
            if (instance == null) {
                synchronized(ResourcesDatabase::class.java) {
                    if (instance == null) {
                        instance = buildDatabase(context.applicationContext)
                    }
                }
            }
            return instance!!
        }

        private fun buildDatabase(appContext: Context): ResourcesDatabase {
            return Room.databaseBuilder(appContext, ResourcesDatabase::class.java, "kwai_fm_resource_db")
                .setQueryExecutor(Async.getDiskIO())
                .addCallback(object : Callback() {

                    override fun onCreate(db: SupportSQLiteDatabase) {
                        super.onCreate(db)
                        // The seeding work goes to the disk IO executor rather than running inside
                        // the creation callback itself.
                        Async.getDiskIO().execute {
                            // The singleton is fetched here instead of using the callback's raw
                            // db, so seeding goes through the Room API.
                            val database = getInstance(appContext)
                            populateInitData(appContext, database)
                            database.postDatabaseCreated()
                        }
                    }

                    // Only delegates to the superclass; no extra work happens on open.
                    override fun onOpen(db: SupportSQLiteDatabase) {
                        super.onOpen(db)
                    }
                })
                .build()
        }

        // No initial rows are seeded when the database is first created.
        private fun populateInitData(context: Context, db: ResourcesDatabase) {
        }
    }
}
