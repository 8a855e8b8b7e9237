/*
 * Persists and reads bookmark data in a Room database: a single metadata row, the rows of
 * bookmarked video ids, and full video records in the videos table. Each write method returns a
 * Completable whose Callable runs only when subscribed. It wraps one insertion adapter or shared
 * statement in a transaction that is marked successful only after the work finishes, so a thrown
 * error rolls it back. Each read method binds its query up front and returns a Maybe that queries
 * on subscription, maps cursor columns by name into entity objects, and completes empty when no
 * row comes back. The adapters and shared delete statements are built once in the constructor and
 * reused on every call.
 */
package com.cyvator.logic.cache;

import android.database.Cursor;

import com.cyvator.core.cache.BookmarkedVideo;
import com.cyvator.core.cache.BookmarksMetadata;
import com.cyvator.core.cache.VideoEntity;

import org.joda.time.DateTime;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class BookmarkDao implements ClassDao {
    /**
     * Database that every adapter, shared statement and query in this class runs against; it also
     * owns the transactions begun in the write methods.
     */
    private final androidx.room.RoomDatabase __db;

    private final androidx.room.EntityInsertionAdapter<VideoEntity> __insertionAdapterOfVideoEntity;

    /**
     * Converts video dates to and from the Long stored in the date column; one instance serves
     * both the insert binding and the read in observeReview.
     */
    private final Converters __converters = new Converters();

    private final androidx.room.EntityInsertionAdapter<BookmarksMetadata> __insertionAdapterOfBookmarksMetadata;

    private final androidx.room.EntityInsertionAdapter<BookmarkedVideo> __insertionAdapterOfBookmarkedVideo;

    /**
     * Shared compiled delete of one bookmarked_videos row by id; each use must pair acquire with
     * release so the statement can be handed out again.
     */
    private final androidx.room.SharedSQLiteStatement __preparedStmtOfDeleteBookmark;

    private final androidx.room.SharedSQLiteStatement __preparedStmtOfClearBookmarks;

    public BookmarkDao(androidx.room.RoomDatabase __db) {
        this.__db = __db;
        // INSERT OR REPLACE makes a row that clashes with an existing key overwrite it instead of
        // failing, so saving the same metadata twice leaves one row.
        this.__insertionAdapterOfBookmarksMetadata = new androidx.room.EntityInsertionAdapter<BookmarksMetadata>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `bookmarks_metadata` (`id`,`lastUpdated`) VALUES (?,?)";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, BookmarksMetadata value) {
                // Placeholders are 1-based and follow the column list order: 1 is id, 2 is
                // lastUpdated. A null id is bound as SQL NULL rather than passed to bindString.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                // lastUpdated is a primitive long, so it needs no null check.
                stmt.bindLong(2, value.getLastUpdated());
            }
        };
        this.__insertionAdapterOfBookmarkedVideo = new androidx.room.EntityInsertionAdapter<BookmarkedVideo>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `bookmarked_videos` (`id`,`videoId`) VALUES (?,?)";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, BookmarkedVideo value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                // Both id and videoId may be null, and each is then bound as SQL NULL.
                if (value.getVideoId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getVideoId());
                }
            }
        };
        // Binds all thirteen videos columns in the order of the column list; nullable strings
        // become SQL NULL, while duration and lastUpdated are bound as longs with no null check.
        this.__insertionAdapterOfVideoEntity = new androidx.room.EntityInsertionAdapter<VideoEntity>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `videos` (`id`,`title`,`thumbnail`,`instructor`,`duration`,`description`,`date`,`intensity`,`focus`,`equipment`,`lastUpdated`,`isAudio`,`isLive`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, VideoEntity value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getTitle() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getTitle());
                }
                if (value.getThumbnail() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getThumbnail());
                }
                if (value.getInstructor() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getInstructor());
                }
                stmt.bindLong(5, value.getDuration());
                if (value.getDescription() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getDescription());
                }
                final Long _tmp;
                // The date goes through the shared converter; a null result is stored as NULL in
                // column 7, any other value as its long.
                _tmp = BookmarkDao.this.__converters.toEpochMillis(value.getDate());
                if (_tmp == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, _tmp);
                }
                if (value.getIntensity() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getIntensity());
                }
                if (value.getFocus() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getFocus());
                }
                if (value.getEquipment() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getEquipment());
                }
                stmt.bindLong(11, value.getLastUpdated());
                final int _tmp_1;
                // SQLite has no boolean type, so isAudio and isLive are stored as 1 for true and 0
                // for false; observeReview reads any non-zero value back as true.
                _tmp_1 = value.isAudio() ? 1 : 0;
                stmt.bindLong(12, _tmp_1);
                final int _tmp_2;
                _tmp_2 = value.isLive() ? 1 : 0;
                stmt.bindLong(13, _tmp_2);
            }
        };
        // Bound per call in deleteClassById, where its single placeholder takes the id.
        this.__preparedStmtOfDeleteBookmark = new androidx.room.SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE from bookmarked_videos WHERE id = ?";
                return _query;
            }
        };
        // Removes every bookmarked_videos row; the videos and bookmarks_metadata tables are left
        // untouched.
        this.__preparedStmtOfClearBookmarks = new androidx.room.SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM bookmarked_videos";
                return _query;
            }
        };
    }

    /**
     * Writes one BookmarksMetadata row. Nothing runs until the Completable is subscribed, and each
     * subscription inserts again. If the insert throws, the transaction ends without the success
     * mark, so it rolls back and the Completable signals the error.
     */
    @Override
    public io.reactivex.Completable saveTrainer(final BookmarksMetadata obj) {
        return io.reactivex.Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfBookmarksMetadata.insert(obj);
                    // Must come after the insert and before endTransaction; without it the finally
                    // block would roll the insert back.
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    /**
     * Inserts or replaces a single bookmarked_videos row inside its own transaction when
     * subscribed.
     */
    @Override
    public io.reactivex.Completable saveSchedule(final BookmarkedVideo obj) {
        return io.reactivex.Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfBookmarkedVideo.insert(obj);
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    /**
     * Inserts the whole list in one transaction, so if any element fails, none of the rows from
     * this call are kept; an empty list commits nothing.
     */
    @Override
    public io.reactivex.Completable saveSchedules(final List<BookmarkedVideo> objs) {
        return io.reactivex.Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfBookmarkedVideo.insert(objs);
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    /**
     * Stores one full video record in the videos table when subscribed, replacing a clashing row.
     */
    @Override
    public io.reactivex.Completable saveReview(final VideoEntity obj) {
        return io.reactivex.Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfVideoEntity.insert(obj);
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    /**
     * Deletes the bookmarked_videos row whose id matches and leaves the videos table alone. A null
     * id binds NULL, and since id = NULL is never true in SQL, nothing is deleted.
     */
    @Override
    public io.reactivex.Completable deleteClassById(final String id) {
        return io.reactivex.Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // The shared statement is acquired and bound before the transaction starts. The
                // finally block releases it after endTransaction, so it is returned even when the
                // delete throws.
                final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBookmark.acquire();
                if (id == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, id);
                }
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteBookmark.release(_stmt);
                }
            }
        });
    }

    /**
     * Empties bookmarked_videos when subscribed, with the same acquire, transaction and release
     * order as deleteClassById.
     */
    @Override
    public io.reactivex.Completable clearAll() {
        return io.reactivex.Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfClearBookmarks.acquire();
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfClearBookmarks.release(_stmt);
                }
            }
        });
    }

    /**
     * Reads the first bookmarks_metadata row, if any. LIMIT 1 keeps at most one row; with an empty
     * table moveToFirst fails, the Callable returns null, and the Maybe completes without a value.
     */
    @Override
    public io.reactivex.Maybe<BookmarksMetadata> observeTrainers() {
        final String _sql = "SELECT * FROM bookmarks_metadata LIMIT 1";
        // The query object is acquired when this method is called, not per subscription. It is
        // released only from finalize, when the Callable is collected, because the Maybe may be
        // subscribed and run more than once.
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
        return io.reactivex.Maybe.fromCallable(new Callable<BookmarksMetadata>() {
            @Override
            protected void finalize() {
                _statement.release();
            }

            @Override
            public BookmarksMetadata call() throws Exception {
                // Queries on the subscriber's thread without copying the cursor and with no
                // cancellation signal; the cursor is closed in finally whether mapping succeeds or
                // throws.
                final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
                try {
                    // Columns are looked up by name, so a missing column throws here instead of
                    // yielding wrong data.
                    final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfLastUpdated = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
                    final BookmarksMetadata _result;
                    if (_cursor.moveToFirst()) {
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        final long _tmpLastUpdated;
                        _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
                        _result = new BookmarksMetadata(_tmpId, _tmpLastUpdated);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    /**
     * Reads every bookmarked_videos row, in cursor order, into a list. An empty table gives an
     * empty list, which is not null, so the Maybe emits it rather than completing empty.
     */
    @Override
    public io.reactivex.Maybe<List<BookmarkedVideo>> observeSchedules() {
        final String _sql = "SELECT * FROM bookmarked_videos";
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
        return io.reactivex.Maybe.fromCallable(new Callable<List<BookmarkedVideo>>() {
            @Override
            protected void finalize() {
                _statement.release();
            }

            @Override
            public List<BookmarkedVideo> call() throws Exception {
                final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfVideoId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
                    // Sized from the row count so the list need not grow while it fills.
                    final List<BookmarkedVideo> _result = new ArrayList<BookmarkedVideo>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final BookmarkedVideo _item;
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        final String _tmpVideoId;
                        _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
                        _item = new BookmarkedVideo(_tmpId,_tmpVideoId);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    /**
     * Looks up one video by id. The id is bound now, when observeReview is called, so every later
     * subscription reuses that id. A null id binds NULL, matches no row, and the Maybe completes
     * empty.
     */
    @Override
    public io.reactivex.Maybe<VideoEntity> observeReview(final String id) {
        final String _sql = "SELECT * FROM videos WHERE id = ?";
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
        if (id == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, id);
        }
        return io.reactivex.Maybe.fromCallable(new Callable<VideoEntity>() {
            @Override
            protected void finalize() {
                _statement.release();
            }

            @Override
            public VideoEntity call() throws Exception {
                final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfThumbnail = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
                    final int _cursorIndexOfInstructor = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "instructor");
                    final int _cursorIndexOfDuration = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
                    final int _cursorIndexOfDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    final int _cursorIndexOfDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    final int _cursorIndexOfIntensity = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "intensity");
                    final int _cursorIndexOfFocus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "focus");
                    final int _cursorIndexOfEquipment = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "equipment");
                    final int _cursorIndexOfLastUpdated = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
                    final int _cursorIndexOfIsAudio = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isAudio");
                    final int _cursorIndexOfIsLive = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isLive");
                    final VideoEntity _result;
                    if (_cursor.moveToFirst()) {
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        final String _tmpTitle;
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        final String _tmpThumbnail;
                        _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
                        final String _tmpInstructor;
                        _tmpInstructor = _cursor.getString(_cursorIndexOfInstructor);
                        final int _tmpDuration;
                        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
                        final String _tmpDescription;
                        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        final Long _tmp;
                        // The date is checked for NULL first, so a missing date reaches the
                        // converter as a null Long instead of being read as a number.
                        if (_cursor.isNull(_cursorIndexOfDate)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(_cursorIndexOfDate);
                        }
                        final DateTime _tmpDate;
                        _tmpDate = __converters.fromEpochMillis(_tmp);
                        final String _tmpIntensity;
                        _tmpIntensity = _cursor.getString(_cursorIndexOfIntensity);
                        final String _tmpFocus;
                        _tmpFocus = _cursor.getString(_cursorIndexOfFocus);
                        final String _tmpEquipment;
                        _tmpEquipment = _cursor.getString(_cursorIndexOfEquipment);
                        final long _tmpLastUpdated;
                        _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
                        final boolean _tmpIsAudio;
                        final int _tmp_1;
                        // Any non-zero stored value reads as true, matching the 1 or 0 written by
                        // the videos insertion adapter.
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsAudio);
                        _tmpIsAudio = _tmp_1 != 0;
                        final boolean _tmpIsLive;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsLive);
                        _tmpIsLive = _tmp_2 != 0;
                        _result = new VideoEntity(_tmpId,_tmpTitle,_tmpThumbnail,_tmpInstructor,_tmpDuration,_tmpDescription,_tmpDate,_tmpIntensity,_tmpFocus,_tmpEquipment,_tmpLastUpdated,_tmpIsAudio,_tmpIsLive);
                    } else {
                        // No matching row maps to null, which makes the Maybe complete without
                        // emitting.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }
}
