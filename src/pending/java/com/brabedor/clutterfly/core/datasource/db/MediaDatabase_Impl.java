package com.brabedor.clutterfly.core.datasource.db;

import android.content.Context;

import app.media2.MediaDao;
import dao.MediaDaoImpl;

import dbutil.DbUtils;
import dbutil.TableSchema;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import migration.Migration;
import migration.MigrationSpec;

import room.ChangeTracker;
import room.DatabaseConfig;
import room.SchemaOpenCallback;

import sqlite.SqlDatabase;
import sqlite.SqlOpenHelper;

/**
 * Database bound to media_table at schema version 6; the DAO is built lazily once per instance.
 */
public final class MediaDatabase_Impl extends MediaDatabase {
    public volatile MediaDao mediaDao;

    class SchemaDelegate extends SchemaOpenCallback.Delegate {
        public SchemaDelegate(int version) {
            super(version);
        }

        /**
         * The identity hash written here must match the one passed in createOpenHelper, or opening
         * will not accept the stored schema.
         */
        @Override
        public void createAllTables(SqlDatabase _db) {
            _db.execute("CREATE TABLE IF NOT EXISTS `media_table` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `title` TEXT NOT NULL, `size` INTEGER NOT NULL, `date_added` INTEGER NOT NULL, `date_modified` INTEGER NOT NULL, `media_type` INTEGER NOT NULL, `mime_type` TEXT NOT NULL, `uri` TEXT NOT NULL, `bucket_name` TEXT NOT NULL, `hash_value` TEXT NOT NULL, `p_hash_value` TEXT NOT NULL, `string_date_modified` TEXT NOT NULL, `modified_month_and_year_string` TEXT NOT NULL, `num_of_duplicates` INTEGER NOT NULL, `height` INTEGER NOT NULL, `width` INTEGER NOT NULL, `blur_value` REAL NOT NULL, `clear_value` REAL NOT NULL, `note_value` REAL NOT NULL, `video_duration` INTEGER, `image_text_length` INTEGER NOT NULL, PRIMARY KEY(`id`))");
            _db.execute("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // Row 42 holds the single identity record; INSERT OR REPLACE keeps re-runs from adding
            // duplicates.
            _db.execute("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '27eeb040770066f702662c1aaf2e3de0')");
        }

        /**
         * Only media_table is dropped; the master table row stays for the identity check.
         */
        @Override
        public void dropAllTables(SqlDatabase _db) {
            _db.execute("DROP TABLE IF EXISTS `media_table`");
            if (MediaDatabase_Impl.this.callbacks != null) {
                // Callbacks have no work here; entries are only checked for null.
                int size = MediaDatabase_Impl.this.callbacks.size();
                for (int i = 0; i < size; i++) {
                    Objects.requireNonNull(MediaDatabase_Impl.this.callbacks.get(i));
                }
            }
        }

        @Override
        public void onCreate(SqlDatabase _db) {
            if (MediaDatabase_Impl.this.callbacks != null) {
                int size = MediaDatabase_Impl.this.callbacks.size();
                for (int i = 0; i < size; i++) {
                    Objects.requireNonNull(MediaDatabase_Impl.this.callbacks.get(i));
                }
            }
        }

        /**
         * The database field is assigned before initOpenedDatabase and the callbacks, so both see
         * the opened handle.
         */
        @Override
        public void onOpen(SqlDatabase _db) {
            MediaDatabase_Impl.this.database = _db;
            MediaDatabase_Impl.this.initOpenedDatabase(_db);
            if (MediaDatabase_Impl.this.callbacks != null) {
                int size = MediaDatabase_Impl.this.callbacks.size();
                for (int i = 0; i < size; i++) {
                    // Callbacks run in list order; a null entry throws here.
                    MediaDatabase_Impl.this.callbacks.get(i).onOpen(_db);
                }
            }
        }

        @Override
        public void onPreMigrate(SqlDatabase _db) {
            DbUtils.beforeMigrate(_db);
        }

        @Override
        public void onPostMigrate(SqlDatabase _db) {

        }

        /**
         * Every column of the create statement must be listed with the same type, nullability and
         * primary key position, or validation fails.
         */
        @Override
        public SchemaOpenCallback.ValidationResult onValidateSchema(SqlDatabase _db) {
            HashMap<String, TableSchema.Column> hashMap = new HashMap<>(22);
            // A primary key position of 1 marks id as the sole key column; other columns use 0.
            hashMap.put("id", new TableSchema.Column("id", "INTEGER", true, 1, (String) null, 1));
            hashMap.put("name", new TableSchema.Column("name", "TEXT", true, 0, (String) null, 1));
            hashMap.put("title", new TableSchema.Column("title", "TEXT", true, 0, (String) null, 1));
            hashMap.put("size", new TableSchema.Column("size", "INTEGER", true, 0, (String) null, 1));
            hashMap.put("date_added", new TableSchema.Column("date_added", "INTEGER", true, 0, (String) null, 1));
            hashMap.put("date_modified", new TableSchema.Column("date_modified", "INTEGER", true, 0, (String) null, 1));
            hashMap.put("media_type", new TableSchema.Column("media_type", "INTEGER", true, 0, (String) null, 1));
            hashMap.put("mime_type", new TableSchema.Column("mime_type", "TEXT", true, 0, (String) null, 1));
            hashMap.put("uri", new TableSchema.Column("uri", "TEXT", true, 0, (String) null, 1));
            hashMap.put("bucket_name", new TableSchema.Column("bucket_name", "TEXT", true, 0, (String) null, 1));
            hashMap.put("hash_value", new TableSchema.Column("hash_value", "TEXT", true, 0, (String) null, 1));
            hashMap.put("p_hash_value", new TableSchema.Column("p_hash_value", "TEXT", true, 0, (String) null, 1));
            hashMap.put("string_date_modified", new TableSchema.Column("string_date_modified", "TEXT", true, 0, (String) null, 1));
            hashMap.put("modified_month_and_year_string", new TableSchema.Column("modified_month_and_year_string", "TEXT", true, 0, (String) null, 1));
            hashMap.put("num_of_duplicates", new TableSchema.Column("num_of_duplicates", "INTEGER", true, 0, (String) null, 1));
            hashMap.put("height", new TableSchema.Column("height", "INTEGER", true, 0, (String) null, 1));
            hashMap.put("width", new TableSchema.Column("width", "INTEGER", true, 0, (String) null, 1));
            hashMap.put("blur_value", new TableSchema.Column("blur_value", "REAL", true, 0, (String) null, 1));
            hashMap.put("clear_value", new TableSchema.Column("clear_value", "REAL", true, 0, (String) null, 1));
            hashMap.put("note_value", new TableSchema.Column("note_value", "REAL", true, 0, (String) null, 1));
            // video_duration is the only nullable column, matching the missing NOT NULL in the
            // create statement.
            hashMap.put("video_duration", new TableSchema.Column("video_duration", "INTEGER", false, 0, (String) null, 1));
            hashMap.put("image_text_length", new TableSchema.Column("image_text_length", "INTEGER", true, 0, (String) null, 1));
            HashSet<TableSchema.ForeignKey> hashSet = new HashSet<>(0);
            HashSet<TableSchema.Index> hashSet2 = new HashSet<>(0);
            // No foreign keys or indices are expected, so any added in the table cause a mismatch.
            TableSchema expected = new TableSchema("media_table", hashMap, hashSet, hashSet2);
            TableSchema found = TableSchema.read(_db, "media_table");
            if (expected.equals(found)) {
                return new SchemaOpenCallback.ValidationResult(true, (String) null);
            }
            // The message prints both schemas so a mismatch can be seen column by column.
            return new SchemaOpenCallback.ValidationResult(false, "media_table(com.brabedor.clutterfly.core.domain.model.MediaEntityModel).\n Expected:\n" + expected + "\n Found:\n" + found);
        }
    }

    @Override
    public ChangeTracker createInvalidationTracker() {
        // Empty maps mean no shadow tables or views; only media_table is watched for changes.
        return new ChangeTracker(this, new HashMap(0), new HashMap(0), "media_table");
    }

    @Override
    public SqlOpenHelper createOpenHelper(DatabaseConfig config) {
        // Version 6 and both hashes must change together with any schema edit, or the open check
        // rejects the file.
        SchemaOpenCallback openCallback = new SchemaOpenCallback(config, new SchemaDelegate(6), "27eeb040770066f702662c1aaf2e3de0", "c1cfc39e813eb7c0956fc25504a29609");
        Context context = config.context;
        String str = config.name;
        // Checked after the callback is built but before the factory runs; a null name is passed
        // through as given.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        return config.openHelperFactory.create(new SqlOpenHelper.Configuration(context, str, openCallback, false));
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends MigrationSpec>, MigrationSpec> map) {
        // No automatic migrations; version changes rely on whatever migrations the configuration
        // supplies.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public Set<Class<? extends MigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        hashMap.put(MediaDao.class, Collections.emptyList());
        return hashMap;
    }

    /**
     * Double-checked locking over the volatile field keeps one DAO per database, even when first
     * calls race.
     */
    @Override
    public MediaDao getMediaDao() {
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
