/*
 * Implements MediaDao on Room: writes go through prepared adapters inside explicit transactions
 * run by CoroutinesRoom.execute, and every read is a Flow that re-runs its SELECT whenever
 * media_table changes. The constructor prepares the REPLACE insert, the delete-by-id and the
 * delete-all statements once against the shared RoomDatabase. All queries go through flow(), which
 * maps each cursor row into a MediaItem in the order of the entity constructor. Any write here
 * invalidates the table, so open flows from getAllMedia, observeAllMedia and getBlurImages
 * re-query and emit a fresh list.
 */
package dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.media2.MediaDao;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import media.model.MediaItem;

/**
 * media_table access for MediaDatabase_Impl: one insertion adapter (REPLACE), one deletion adapter
 * (by id) and one cursor mapping of the 22 columns.
 */
public final class MediaDaoImpl implements MediaDao {
    /**
     * Shared by every adapter and query; its invalidation tracker is what connects the writes
     * below to the flows that re-query.
     */
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<MediaItem> __insertionAdapterOfMediaItem;

    private final EntityDeletionOrUpdateAdapter<MediaItem> __deletionAdapterOfMediaItem;

    /**
     * One reusable statement for deleteAllMedia; each use must acquire it and release it again.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllMedia;

    public MediaDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // INSERT OR REPLACE: an item whose id already exists replaces the stored row, so
        // re-inserting an item with new hashes or scores overwrites the old values instead of
        // failing.
        this.__insertionAdapterOfMediaItem = new EntityInsertionAdapter<MediaItem>(__db) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `media_table` (`id`,`name`,`title`,`size`,`date_added`,`date_modified`,`media_type`,`mime_type`,`uri`,`bucket_name`,`hash_value`,`p_hash_value`,`string_date_modified`,`modified_month_and_year_string`,`num_of_duplicates`,`height`,`width`,`blur_value`,`clear_value`,`note_value`,`video_duration`,`image_text_length`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, MediaItem entity) {
                // Placeholders are 1-based and follow the column list exactly; adding a column
                // means changing this SQL, this bind and the cursor mapping in flow() together.
                stmt.bindLong(1, entity.id);
                stmt.bindString(2, entity.name);
                stmt.bindString(3, entity.title);
                stmt.bindLong(4, entity.size);
                stmt.bindLong(5, entity.dateAdded);
                stmt.bindLong(6, entity.dateModified);
                stmt.bindLong(7, entity.mediaType);
                stmt.bindString(8, entity.mimeType);
                stmt.bindString(9, entity.mediaUri);
                stmt.bindString(10, entity.bucketName);
                stmt.bindString(11, entity.hash);
                stmt.bindString(12, entity.pHash);
                stmt.bindString(13, entity.formattedDateFull);
                stmt.bindString(14, entity.formattedDateMonthAndYear);
                stmt.bindLong(15, entity.duplicateCount);
                stmt.bindLong(16, entity.height);
                stmt.bindLong(17, entity.width);
                // The Float scores are widened to double for SQLite and read back with getFloat in
                // flow().
                stmt.bindDouble(18, entity.blurValue);
                stmt.bindDouble(19, entity.clearValue);
                stmt.bindDouble(20, entity.noteValue);
                // duration is the only nullable field; passing it to bindLong unboxes the Long,
                // which throws on null, so NULL is bound explicitly.
                if (entity.duration == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindLong(21, entity.duration);
                }
                stmt.bindLong(22, entity.imageTextLength);
            }
        };
        // Only the primary key is bound, so an item deletes its row even if its other fields are
        // stale; an id not in the table deletes nothing.
        this.__deletionAdapterOfMediaItem = new EntityDeletionOrUpdateAdapter<MediaItem>(__db) {
            @Override
            protected String createQuery() {
                return "DELETE FROM `media_table` WHERE `id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, MediaItem entity) {
                stmt.bindLong(1, entity.id);
            }
        };
        // No WHERE clause, so every row of the table is removed.
        this.__preparedStmtOfDeleteAllMedia = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM media_table";
            }
        };
    }

    /**
     * true runs the block as a transaction on Room's transaction dispatcher; the explicit begin
     * and end make the batch all-or-nothing, because a throwing row skips setTransactionSuccessful
     * and endTransaction then rolls back every row. An empty list commits an empty transaction.
     */
    @Override
    public Object insertAll(final List<MediaItem> mediaItems, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfMediaItem.insert(mediaItems);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Behaves exactly like insertAll; it only forwards the list and the continuation.
     */
    @Override
    public Object insertMediaItems(final List<MediaItem> mediaItems, final Continuation<? super Unit> $completion) {
        return insertAll(mediaItems, $completion);
    }

    /**
     * Deletes by id in one transaction with the same rollback rule as insertAll; the count of
     * removed rows from handleMultiple is discarded.
     */
    @Override
    public Object deleteAll(final List<MediaItem> mediaItems, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __deletionAdapterOfMediaItem.handleMultiple(mediaItems);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteAllMedia(final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Acquired before the transaction and released in the outer finally, so the
                // statement goes back to the shared pool even when the delete or the commit
                // throws.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllMedia.acquire();
                try {
                    __db.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    __preparedStmtOfDeleteAllMedia.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Flow<List<MediaItem>> getAllMedia() {
        // Newest first by date_modified; DateGrouper, ImageFilter and DuplicateFinder all consume
        // this flow.
        return query("SELECT * FROM media_table ORDER BY date_modified DESC", 0);
    }

    @Override
    public Flow<List<MediaItem>> observeAllMedia() {
        // The same rows as getAllMedia but with no ORDER BY, so SQLite returns them in whatever
        // order its plan yields.
        return query("SELECT * FROM media_table", 0);
    }

    @Override
    public Flow<List<MediaItem>> getBlurImages() {
        // Mirrors MediaItem.isBlur in SQL: media_type bound to 1 (MediaStore's MEDIA_TYPE_IMAGE),
        // and blur_value strictly above 0.5 and above both other scores. A row with blur 0.7,
        // clear 0.2, note 0.1 is returned; one with blur 0.5, or blur tied with note, is not.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM media_table WHERE media_type = ? AND blur_value > ? AND blur_value > clear_value AND blur_value > note_value ORDER BY date_modified DESC", 2);
        _statement.bindLong(1, 1);
        // 0.5 is exact in both float and double, so a stored 0.5f compares equal here and is
        // excluded by the strict comparison.
        _statement.bindDouble(2, 0.5);
        return flow(_statement);
    }

    /**
     * argCount is the number of ? placeholders; both callers pass 0 because their SQL has none.
     */
    private Flow<List<MediaItem>> query(final String sql, final int argCount) {
        return flow(RoomSQLiteQuery.acquire(sql, argCount));
    }

    private Flow<List<MediaItem>> flow(final RoomSQLiteQuery _statement) {
        // false runs the read outside a transaction; the table array tells Room which
        // invalidations re-trigger the Callable, which runs once at collection and again after
        // every write to media_table.
        return CoroutinesRoom.createFlow(__db, false, new String[] {"media_table"}, new Callable<List<MediaItem>>() {
            @Override
            public List<MediaItem> call() throws Exception {
                // false means no copied cursor: rows are read directly, and the finally below
                // closes the cursor even when a column lookup throws.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Indices are resolved by name once per run, not per row;
                    // getColumnIndexOrThrow throws IllegalArgumentException if SELECT * ever lacks
                    // a column the entity needs.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
                    final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "date_added");
                    final int _cursorIndexOfDateModified = CursorUtil.getColumnIndexOrThrow(_cursor, "date_modified");
                    final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "media_type");
                    final int _cursorIndexOfMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "mime_type");
                    final int _cursorIndexOfMediaUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
                    final int _cursorIndexOfBucketName = CursorUtil.getColumnIndexOrThrow(_cursor, "bucket_name");
                    final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash_value");
                    final int _cursorIndexOfPHash = CursorUtil.getColumnIndexOrThrow(_cursor, "p_hash_value");
                    final int _cursorIndexOfFormattedDateFull = CursorUtil.getColumnIndexOrThrow(_cursor, "string_date_modified");
                    final int _cursorIndexOfFormattedDateMonthAndYear = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_month_and_year_string");
                    final int _cursorIndexOfDuplicateCount = CursorUtil.getColumnIndexOrThrow(_cursor, "num_of_duplicates");
                    final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
                    final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
                    final int _cursorIndexOfBlurValue = CursorUtil.getColumnIndexOrThrow(_cursor, "blur_value");
                    final int _cursorIndexOfClearValue = CursorUtil.getColumnIndexOrThrow(_cursor, "clear_value");
                    final int _cursorIndexOfNoteValue = CursorUtil.getColumnIndexOrThrow(_cursor, "note_value");
                    final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "video_duration");
                    final int _cursorIndexOfImageTextLength = CursorUtil.getColumnIndexOrThrow(_cursor, "image_text_length");
                    // Presized to the row count; an empty table yields an empty list, never null.
                    final List<MediaItem> _result = new ArrayList<MediaItem>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Long _tmpDuration;
                        // getLong on a NULL cell returns 0, which would turn an unknown duration
                        // into zero, so NULL is checked first.
                        if (_cursor.isNull(_cursorIndexOfDuration)) {
                            _tmpDuration = null;
                        } else {
                            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
                        }
                        // Arguments follow the MediaItem constructor order, which matches the
                        // column list in the insert.
                        _result.add(new MediaItem(
                                _cursor.getLong(_cursorIndexOfId),
                                _cursor.getString(_cursorIndexOfName),
                                _cursor.getString(_cursorIndexOfTitle),
                                _cursor.getLong(_cursorIndexOfSize),
                                _cursor.getLong(_cursorIndexOfDateAdded),
                                _cursor.getLong(_cursorIndexOfDateModified),
                                _cursor.getInt(_cursorIndexOfMediaType),
                                _cursor.getString(_cursorIndexOfMimeType),
                                _cursor.getString(_cursorIndexOfMediaUri),
                                _cursor.getString(_cursorIndexOfBucketName),
                                _cursor.getString(_cursorIndexOfHash),
                                _cursor.getString(_cursorIndexOfPHash),
                                _cursor.getString(_cursorIndexOfFormattedDateFull),
                                _cursor.getString(_cursorIndexOfFormattedDateMonthAndYear),
                                _cursor.getInt(_cursorIndexOfDuplicateCount),
                                _cursor.getLong(_cursorIndexOfHeight),
                                _cursor.getLong(_cursorIndexOfWidth),
                                _cursor.getFloat(_cursorIndexOfBlurValue),
                                _cursor.getFloat(_cursorIndexOfClearValue),
                                _cursor.getFloat(_cursorIndexOfNoteValue),
                                _tmpDuration,
                                _cursor.getInt(_cursorIndexOfImageTextLength)));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The Callable re-runs on every invalidation, so the pooled statement cannot be
            // released after one query; it goes back only when this Callable is garbage-collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }
}
