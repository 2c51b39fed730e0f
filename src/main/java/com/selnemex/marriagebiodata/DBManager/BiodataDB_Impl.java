/*
 * Builds and checks the Biodatas schema for Room. createAllTables makes the table from
 * TEXT_COLUMNS plus the id key and stores IDENTITY_HASH. onValidateSchema rebuilds the expected
 * shape from the same list and compares it with the table on disk. The open helper made in
 * createOpenHelper runs these hooks when the database opens. The invalidation tracker watches
 * Biodatas, and getBiodataApiSet lazily creates one shared DAO object.
 */
package com.selnemex.marriagebiodata.DBManager;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.selnemex.marriagebiodata.Auth.config.BiodataApiSet;
import com.selnemex.marriagebiodata.Auth.config.BiodataApiSet_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Written by hand in the form of Room's generated code: Room's annotation processor is not run,
 * since it would write BiodataApiSet_Impl again. Room.databaseBuilder finds this class by name.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BiodataDB_Impl extends BiodataDB {
    // Written to room_master_table when the tables are created and compared by RoomOpenHelper on
    // each open. A database file holding a different hash fails to open. The same value is passed
    // as both the identity hash and the legacy hash.
    private static final String IDENTITY_HASH = "6f0b2a4c9d1e4e7a8b3c5d2e1f0a9b8c";

    /** The text columns of Biodatas, in the order of BiodataApiSet_Impl's INSERT. */
    private static final String[] TEXT_COLUMNS = ("title name caste subcaste dob birthtime birthplace height weight blood_group complexion "
            + "image createddate gender language personaldetails horoscopedetails educationdetails "
            + "familydetails othersdetails education flag path filename age contact email hobbies mangal "
            + "kuldevak educationDetail occupation income gFatherName gMotherName fatherName fatherOcc "
            + "motherName motherOcc siblings brothers sisters paternal maternal parentsContact "
            + "expectation address").split(" ");

    // Marked volatile so that a thread seeing a non-null value in the unlocked check of
    // getBiodataApiSet also sees the fully built object.
    private volatile BiodataApiSet _biodataApiSet;

    @NonNull
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        // Delegate(1) carries schema version 1, the same version as BiodataDB's @Database
        // annotation.
        final SupportSQLiteOpenHelper.Callback openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(@NonNull SupportSQLiteDatabase db) {
                // Joining the 47 names with "` TEXT, `" and wrapping the result yields the column
                // list. For example, title and name become `title` TEXT, `name` TEXT after the id
                // column. IF NOT EXISTS leaves an existing table, with its rows, as it is.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Biodatas` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `"
                        + TextUtils.join("` TEXT, `", TEXT_COLUMNS) + "` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // OR REPLACE overwrites the stored hash instead of failing when the row already
                // exists.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
            }

            @Override
            public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
                // Runs when Room recreates the database without a migration path. The registered
                // callbacks' onDestructiveMigration hooks then run after the table is gone.
                db.execSQL("DROP TABLE IF EXISTS `Biodatas`");
                // mCallbacks is read into a local so the null check and the loop see the same
                // list.
                final List<? extends RoomDatabase.Callback> callbacks = mCallbacks;
                if (callbacks != null) {
                    for (RoomDatabase.Callback callback : callbacks) {
                        callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase db) {
                final List<? extends RoomDatabase.Callback> callbacks = mCallbacks;
                if (callbacks != null) {
                    for (RoomDatabase.Callback callback : callbacks) {
                        callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(@NonNull SupportSQLiteDatabase db) {
                // mDatabase and the invalidation tracker are set before the callbacks run, so a
                // callback that queries or observes already has a working database.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                final List<? extends RoomDatabase.Callback> callbacks = mCallbacks;
                if (callbacks != null) {
                    for (RoomDatabase.Callback callback : callbacks) {
                        callback.onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(@NonNull SupportSQLiteDatabase db) {
                // Biodatas has no full-text index, so there are no sync triggers here for this to
                // remove.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(@NonNull SupportSQLiteDatabase db) {
            }

            @NonNull
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
                // The capacity is the 47 text columns plus id. TableInfo compares columns by name,
                // so neither the map's order nor the table's column order matters.
                final HashMap<String, TableInfo.Column> columns = new HashMap<>(TEXT_COLUMNS.length + 1);
                // id is NOT NULL and is the only part of the primary key. Each text column is
                // nullable and outside the key, matching the CREATE statement.
                columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                for (String column : TEXT_COLUMNS) {
                    columns.put(column, new TableInfo.Column(column, "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                }
                // No foreign keys and no indices are expected, so an index added to the table
                // would make the check fail.
                final TableInfo expected = new TableInfo("Biodatas", columns, new HashSet<>(0), new HashSet<>(0));
                final TableInfo existing = TableInfo.read(db, "Biodatas");
                // On a mismatch the result is invalid and carries both shapes in its message. Room
                // then stops with that message instead of using the table.
                if (!expected.equals(existing)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            "Biodatas(com.selnemex.marriagebiodata.Auth.APIModel.AddBiodata).\n Expected:\n" + expected + "\n Found:\n" + existing);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        // config.name is the file name given to Room's builder; a null name gives an in-memory
        // database.
        final SupportSQLiteOpenHelper.Configuration sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(openCallback)
                .build();
        return config.sqliteOpenHelperFactory.create(sqliteConfig);
    }

    @NonNull
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // There are no full-text shadow tables and no views, so Biodatas is the only table
        // watched.
        final HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        final HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "Biodatas");
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread unless the builder allowed main-thread queries, because
        // deleting rows and vacuuming block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // Deletes every row but keeps the table. The AUTOINCREMENT counter is not reset, so
            // new rows continue after the largest id ever used.
            db.execSQL("DELETE FROM `Biodatas`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint moves write-ahead log pages into the main file, and its cursor is
            // closed at once because only the side effect is wanted. VACUUM is skipped while an
            // outer transaction is open, because SQLite refuses to vacuum inside one.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @NonNull
    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> map = new HashMap<>();
        // Lists the converter classes the DAO needs, so Room can check that each one was supplied
        // to the builder.
        map.put(BiodataApiSet.class, BiodataApiSet_Impl.getRequiredConverters());
        return map;
    }

    @NonNull
    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // Version 1 has no automatic migrations, so this set and the list below are both empty.
        return new HashSet<>();
    }

    @NonNull
    @Override
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return new ArrayList<>();
    }

    @Override
    public BiodataApiSet getBiodataApiSet() {
        // This is the fast path without locking once the DAO exists. The second check inside the
        // lock stops two threads from each making one, so every caller shares one
        // BiodataApiSet_Impl.
        if (_biodataApiSet != null) {
            return _biodataApiSet;
        }
        synchronized (this) {
            if (_biodataApiSet == null) {
                _biodataApiSet = new BiodataApiSet_Impl(this);
            }
            return _biodataApiSet;
        }
    }
}
