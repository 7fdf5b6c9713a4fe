/*
 * Implements ResourcesDatabase over the single used_resource table. createOpenHelper gives Room an
 * open helper whose delegate creates or drops the table and its unique index; its onOpen stores
 * the database and starts invalidation tracking before the user callbacks run. resourceDao lazily
 * builds one Table per database. Table sends every read through its shared query helper and wraps
 * each write in beginTransaction and endTransaction.
 */
package com.kwai.magic.platform.android.resource.internal.data.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import app.resource.db.UsedResource;
import dao.ResourceTable;
import io.reactivex.Flowable;

/**
 * What Room's annotation processor would generate for ResourcesDatabase (this build runs none):
 * the schema of used_resource and the ResourceTable queries, all with bound parameters.
 * Room.databaseBuilder finds this class by its name.
 */
public final class ResourcesDatabase_Impl extends ResourcesDatabase {

    private static final String TABLE = "used_resource";

    private volatile ResourceTable resourceTable;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        RoomOpenHelper.Delegate delegate = new RoomOpenHelper.Delegate(1) {
            @Override
            protected void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `used_resource` (`rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                        + "`materialId` TEXT, `resourceType` TEXT, `tag` TEXT NOT NULL, `status` INTEGER NOT NULL, `path` TEXT)");
                // This unique index on (materialId, resourceType) is what lets CONFLICT_REPLACE in
                // insertUsedResource overwrite an earlier row for the same pair.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_used_resource_materialId_resourceType` "
                        + "ON `used_resource` (`materialId`, `resourceType`)");
            }

            @Override
            protected void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `used_resource`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase db) {
                if (mCallbacks != null) {
                    for (Callback callback : mCallbacks) {
                        callback.onCreate(db);
                    }
                }
            }

            @Override
            protected void onOpen(SupportSQLiteDatabase db) {
                // mDatabase and the invalidation tracker are set up before the callbacks run, so
                // onOpen callbacks already see an initialised database.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (Callback callback : mCallbacks) {
                        callback.onOpen(db);
                    }
                }
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        };
        SupportSQLiteOpenHelper.Configuration helperConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(new RoomOpenHelper(configuration, delegate, "used_resource_v1", "used_resource_v1"))
                .build();
        return configuration.sqliteOpenHelperFactory.create(helperConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Only used_resource is tracked, the one table the schema creates.
        return new InvalidationTracker(this, TABLE);
    }

    @Override
    public void clearAllTables() {
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `used_resource`");
    }

    @Override
    public ResourceTable resourceDao() {
        // Double-checked creation: the volatile field lets the unlocked first read see a fully
        // built Table, and the lock ensures one Table per database instance.
        if (resourceTable == null) {
            synchronized (this) {
                if (resourceTable == null) {
                    resourceTable = new Table();
                }
            }
        }
        return resourceTable;
    }

    private final class Table implements ResourceTable {

        @Override
        public UsedResource findUsedResource(String materialId, int resourceType) {
            // resourceType is bound as text, the form the TEXT column holds. LIMIT 1 together with
            // the unique pair gives at most one row, and null when there is none.
            List<UsedResource> rows = query("SELECT * FROM `used_resource` WHERE `materialId` = ? AND `resourceType` = ? LIMIT 1",
                    new Object[]{materialId, String.valueOf(resourceType)});
            return rows.isEmpty() ? null : rows.get(0);
        }

        @Override
        public void insertUsedResource(UsedResource resource) {
            ContentValues values = new ContentValues();
            values.put("materialId", resource.getMaterialId());
            values.put("resourceType", resource.getResourceType());
            values.put("tag", resource.getTag());
            values.put("status", resource.getStatus());
            values.put("path", resource.getPath());
            // endTransaction in finally rolls the work back unless setTransactionSuccessful was
            // reached, for example when insert throws.
            beginTransaction();
            try {
                // When a row with the same materialId and resourceType already exists, SQLite
                // deletes it and inserts this one with a new rowId.
                getOpenHelper().getWritableDatabase().insert(TABLE, SQLiteDatabase.CONFLICT_REPLACE, values);
                setTransactionSuccessful();
            } finally {
                endTransaction();
            }
        }

        @Override
        public void deleteUsedResources(int resourceType, List<String> materialIds) {
            // An empty id list returns before any transaction or SQL runs.
            if (materialIds.isEmpty()) {
                return;
            }
            StringBuilder marks = new StringBuilder();
            Object[] args = new Object[materialIds.size() + 1];
            args[0] = String.valueOf(resourceType);
            // Builds one placeholder per id after the type argument. For example, type 2 with ids
            // [a, b] gives marks "?,?" and args ["2", a, b].
            for (int i = 0; i < materialIds.size(); i++) {
                marks.append(i == 0 ? "?" : ",?");
                args[i + 1] = materialIds.get(i);
            }
            beginTransaction();
            try {
                getOpenHelper().getWritableDatabase().delete(TABLE, "`resourceType` = ? AND `materialId` IN (" + marks + ")", args);
                setTransactionSuccessful();
            } finally {
                endTransaction();
            }
        }

        @Override
        public Flowable<List<UsedResource>> listUsedResources(int resourceType) {
            // fromCallable runs the query once for each subscription, on the subscribing thread,
            // emits one list and completes; later table changes are not pushed.
            return Flowable.fromCallable(() -> query("SELECT * FROM `used_resource` WHERE `resourceType` = ?",
                    new Object[]{String.valueOf(resourceType)}));
        }

        private List<UsedResource> query(String sql, Object[] args) {
            List<UsedResource> rows = new ArrayList<>();
            // try-with-resources closes the cursor even when mapping a row throws.
            try (Cursor cursor = ResourcesDatabase_Impl.this.query(new SimpleSQLiteQuery(sql, args))) {
                while (cursor.moveToNext()) {
                    UsedResource row = new UsedResource();
                    // Column indices are looked up by name, so column order does not matter;
                    // getColumnIndexOrThrow throws IllegalArgumentException for a missing column.
                    row.setRowId(cursor.getInt(cursor.getColumnIndexOrThrow("rowId")));
                    row.setMaterialId(cursor.getString(cursor.getColumnIndexOrThrow("materialId")));
                    row.setResourceType(cursor.getString(cursor.getColumnIndexOrThrow("resourceType")));
                    row.setTag(cursor.getString(cursor.getColumnIndexOrThrow("tag")));
                    row.setStatus(cursor.getInt(cursor.getColumnIndexOrThrow("status")));
                    row.setPath(cursor.getString(cursor.getColumnIndexOrThrow("path")));
                    rows.add(row);
                }
            }
            // No matching rows gives an empty list, never null.
            return rows;
        }
    }
}
