/*
 * Room database implementation backed by the single table media_table. createOpenHelper wraps
 * SchemaDelegate (schema version 6) and the identity hashes in a RoomOpenHelper and passes it to
 * the configured SQLite open helper factory. The delegate then creates, drops and validates the
 * table on the helper's lifecycle events, and on open it stores the connection and starts
 * invalidation tracking. Callers share one lazily created MediaDao from mediaDao, and
 * clearAllTables empties the table off the main thread.
 */
package com.brabedor.clutterfly.core.datasource.db;

import android.content.Context;

import app.media2.MediaDao;
import dao.MediaDaoImpl;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import androidx.room.migration.Migration;
import androidx.room.migration.AutoMigrationSpec;

import androidx.room.InvalidationTracker;
import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class MediaDatabase_Impl extends MediaDatabase {
    /**
     * volatile so the unlocked first read in mediaDao sees an instance that was fully constructed
     * inside the synchronized block.
     */
    public volatile MediaDao mediaDao;

    /**
     * Schema callbacks that RoomOpenHelper invokes when the database file is created, opened,
     * migrated or checked; the version given to super is the schema version the helper targets.
     */
    class SchemaDelegate extends RoomOpenHelper.Delegate {
        public SchemaDelegate(int version) {
            super(version);
        }

        @Override
        public void createAllTables(SupportSQLiteDatabase _db) {
            // Column types and NOT NULL flags here must agree with onValidateSchema, or validation
            // fails on open; video_duration is the only nullable column.
            _db.execSQL("CREATE TABLE IF NOT EXISTS `media_table` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `title` TEXT NOT NULL, `size` INTEGER NOT NULL, `date_added` INTEGER NOT NULL, `date_modified` INTEGER NOT NULL, `media_type` INTEGER NOT NULL, `mime_type` TEXT NOT NULL, `uri` TEXT NOT NULL, `bucket_name` TEXT NOT NULL, `hash_value` TEXT NOT NULL, `p_hash_value` TEXT NOT NULL, `string_date_modified` TEXT NOT NULL, `modified_month_and_year_string` TEXT NOT NULL, `num_of_duplicates` INTEGER NOT NULL, `height` INTEGER NOT NULL, `width` INTEGER NOT NULL, `blur_value` REAL NOT NULL, `clear_value` REAL NOT NULL, `note_value` REAL NOT NULL, `video_duration` INTEGER, `image_text_length` INTEGER NOT NULL, PRIMARY KEY(`id`))");
            // room_master_table stores the schema identity hash; INSERT OR REPLACE on a fixed
            // primary key keeps exactly one row, and the same hash string is passed to
            // RoomOpenHelper in createOpenHelper.
            _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '27eeb040770066f702662c1aaf2e3de0')");
        }

        @Override
        public void dropAllTables(SupportSQLiteDatabase _db) {
            // Only media_table is dropped; room_master_table is left in place.
            _db.execSQL("DROP TABLE IF EXISTS `media_table`");
            if (MediaDatabase_Impl.this.mCallbacks != null) {
                // Callbacks have no work here; entries are only checked for null.
                int size = MediaDatabase_Impl.this.mCallbacks.size();
                for (int i = 0; i < size; i++) {
                    Objects.requireNonNull(MediaDatabase_Impl.this.mCallbacks.get(i));
                }
            }
        }

        @Override
        public void onCreate(SupportSQLiteDatabase _db) {
            // As in dropAllTables, each callback entry is only null-checked, so a null entry
            // throws NullPointerException here.
            if (MediaDatabase_Impl.this.mCallbacks != null) {
                int size = MediaDatabase_Impl.this.mCallbacks.size();
                for (int i = 0; i < size; i++) {
                    Objects.requireNonNull(MediaDatabase_Impl.this.mCallbacks.get(i));
                }
            }
        }

        @Override
        public void onOpen(SupportSQLiteDatabase _db) {
            // mDatabase is set before the invalidation tracker and the callbacks run, so anything
            // they reach through this instance sees the new connection.
            MediaDatabase_Impl.this.mDatabase = _db;
            MediaDatabase_Impl.this.internalInitInvalidationTracker(_db);
            if (MediaDatabase_Impl.this.mCallbacks != null) {
                int size = MediaDatabase_Impl.this.mCallbacks.size();
                for (int i = 0; i < size; i++) {
                    // Unlike onCreate and dropAllTables, this step actually calls each callback's
                    // onOpen, in list order.
                    MediaDatabase_Impl.this.mCallbacks.get(i).onOpen(_db);
                }
            }
        }

        @Override
        public void onPreMigrate(SupportSQLiteDatabase _db) {
            // Runs before any migration step.
            DBUtil.dropFtsSyncTriggers(_db);
        }

        @Override
        public void onPostMigrate(SupportSQLiteDatabase _db) {

        }

        @Override
        public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
            // The expected schema mirrors createAllTables: 22 columns, with id alone at primary
            // key position 1 and every other column at 0.
            HashMap<String, TableInfo.Column> hashMap = new HashMap<>(22);
            hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, (String) null, 1));
            hashMap.put("name", new TableInfo.Column("name", "TEXT", true, 0, (String) null, 1));
            hashMap.put("title", new TableInfo.Column("title", "TEXT", true, 0, (String) null, 1));
            hashMap.put("size", new TableInfo.Column("size", "INTEGER", true, 0, (String) null, 1));
            hashMap.put("date_added", new TableInfo.Column("date_added", "INTEGER", true, 0, (String) null, 1));
            hashMap.put("date_modified", new TableInfo.Column("date_modified", "INTEGER", true, 0, (String) null, 1));
            hashMap.put("media_type", new TableInfo.Column("media_type", "INTEGER", true, 0, (String) null, 1));
            hashMap.put("mime_type", new TableInfo.Column("mime_type", "TEXT", true, 0, (String) null, 1));
            hashMap.put("uri", new TableInfo.Column("uri", "TEXT", true, 0, (String) null, 1));
            hashMap.put("bucket_name", new TableInfo.Column("bucket_name", "TEXT", true, 0, (String) null, 1));
            hashMap.put("hash_value", new TableInfo.Column("hash_value", "TEXT", true, 0, (String) null, 1));
            hashMap.put("p_hash_value", new TableInfo.Column("p_hash_value", "TEXT", true, 0, (String) null, 1));
            hashMap.put("string_date_modified", new TableInfo.Column("string_date_modified", "TEXT", true, 0, (String) null, 1));
            hashMap.put("modified_month_and_year_string", new TableInfo.Column("modified_month_and_year_string", "TEXT", true, 0, (String) null, 1));
            hashMap.put("num_of_duplicates", new TableInfo.Column("num_of_duplicates", "INTEGER", true, 0, (String) null, 1));
            hashMap.put("height", new TableInfo.Column("height", "INTEGER", true, 0, (String) null, 1));
            hashMap.put("width", new TableInfo.Column("width", "INTEGER", true, 0, (String) null, 1));
            hashMap.put("blur_value", new TableInfo.Column("blur_value", "REAL", true, 0, (String) null, 1));
            hashMap.put("clear_value", new TableInfo.Column("clear_value", "REAL", true, 0, (String) null, 1));
            hashMap.put("note_value", new TableInfo.Column("note_value", "REAL", true, 0, (String) null, 1));
            hashMap.put("video_duration", new TableInfo.Column("video_duration", "INTEGER", false, 0, (String) null, 1));
            hashMap.put("image_text_length", new TableInfo.Column("image_text_length", "INTEGER", true, 0, (String) null, 1));
            // No foreign keys or indices are expected, so an index present on the real table makes
            // the comparison fail.
            HashSet<TableInfo.ForeignKey> hashSet = new HashSet<>(0);
            HashSet<TableInfo.Index> hashSet2 = new HashSet<>(0);
            TableInfo expected = new TableInfo("media_table", hashMap, hashSet, hashSet2);
            TableInfo found = TableInfo.read(_db, "media_table");
            // Any difference between the declared and the on-disk table produces a failed result
            // instead of a successful one.
            if (expected.equals(found)) {
                return new RoomOpenHelper.ValidationResult(true, (String) null);
            }
            // The failure message names the entity class and prints both table descriptions for
            // comparison.
            return new RoomOpenHelper.ValidationResult(false, "media_table(com.brabedor.clutterfly.core.domain.model.MediaEntityModel).\n Expected:\n" + expected + "\n Found:\n" + found);
        }
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // No shadow tables or views are registered; only writes to media_table notify observers.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "media_table");
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The first hash string equals the one createAllTables writes to room_master_table, and 6
        // is the same schema version the delegate is built with.
        RoomOpenHelper openCallback = new RoomOpenHelper(config, new SchemaDelegate(6), "27eeb040770066f702662c1aaf2e3de0", "c1cfc39e813eb7c0956fc25504a29609");
        Context context = config.context;
        String str = config.name;
        // A missing context is rejected before the factory is called.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // The file name comes from the configuration, and openCallback routes the helper's
        // lifecycle events to SchemaDelegate.
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(context).name(str).callback(openCallback).build());
    }

    /**
     * Empties media_table in one transaction, then checkpoints the WAL and vacuums outside it.
     */
    @Override
    public void clearAllTables() {
        // The main-thread check runs before the writable database is opened.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The DELETE runs inside a transaction, so either every row is removed or none is.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `media_table`");
            super.setTransactionSuccessful();
        } finally {
            // finally closes the transaction even if the DELETE throws; the checkpoint and vacuum
            // run in both cases.
            super.endTransaction();
            // The cursor is closed at once because only the checkpoint's side effect is wanted.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite cannot VACUUM inside a transaction, so when this call is nested in an outer
            // transaction that is still open after endTransaction, the vacuum is skipped.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        // This database declares no auto-migrations, so the list is empty.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // MediaDao needs no type converters, so it maps to an empty list.
        HashMap hashMap = new HashMap();
        hashMap.put(MediaDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public MediaDao mediaDao() {
        // Double-checked locking: the unlocked read covers the common case, and the second check
        // under the lock makes two racing threads share a single MediaDaoImpl.
        MediaDao mediaDao2;
        if (this.mediaDao != null) {
            return this.mediaDao;
        }
        synchronized (this) {
            if (this.mediaDao == null) {
                this.mediaDao = new MediaDaoImpl(this);
            }
            mediaDao2 = this.mediaDao;
        }
        return mediaDao2;
    }
}
