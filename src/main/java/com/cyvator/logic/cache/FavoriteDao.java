/*
 * Stores and reads favorites rows, each holding an id, a name and a type string, in a Room
 * database. The save and delete methods run synchronously on the calling thread, each inside its
 * own transaction. The reads return a Maybe for one entry or Singles of lists, and these query
 * only when subscribed. Single and list inserts share one insertion adapter, and deletes by id use
 * one shared compiled statement that is acquired, bound, run and released on each call.
 */
package com.cyvator.logic.cache;

import android.database.Cursor;

import com.cyvator.core.cache.FavoriteEntity;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class FavoriteDao implements EntryDao {
    /**
     * Database used by every statement, query and transaction in this class.
     */
    private final androidx.room.RoomDatabase __db;

    private final androidx.room.EntityInsertionAdapter<FavoriteEntity> __insertionAdapterOfFavoriteEntity;

    private final androidx.room.SharedSQLiteStatement __preparedStmtOfDeleteFavorite;

    private final androidx.room.SharedSQLiteStatement __preparedStmtOfClearFavorites;

    public FavoriteDao(androidx.room.RoomDatabase __db) {
        this.__db = __db;
        // INSERT OR REPLACE overwrites a row that clashes with an existing key, so saving an entry
        // again replaces its stored values instead of failing.
        this.__insertionAdapterOfFavoriteEntity = new androidx.room.EntityInsertionAdapter<FavoriteEntity>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `favorites` (`id`,`name`,`type`) VALUES (?,?,?)";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, FavoriteEntity value) {
                // Placeholders 1 to 3 match id, name and type; each null string is bound as SQL
                // NULL.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                if (value.getType() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getType());
                }
            }
        };
        // Shared delete by id; deleteEntry binds the id and releases the statement after each use.
        this.__preparedStmtOfDeleteFavorite = new androidx.room.SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM favorites WHERE id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfClearFavorites = new androidx.room.SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM favorites";
                return _query;
            }
        };
    }

    /**
     * Inserts or replaces all given entries in one transaction, so a failure partway rolls back
     * every row from this call. Runs at once on the calling thread.
     */
    @Override
    public void saveEntries(final List<FavoriteEntity> trainers) {
        // Room check that fails when the calling thread is inside a suspending transaction; it
        // runs before any transaction is begun here.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfFavoriteEntity.insert(trainers);
            // Marks the work to commit; if insert throws, this is skipped and endTransaction rolls
            // back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Writes a single entry in its own transaction on the calling thread.
     */
    @Override
    public void saveEntry(final FavoriteEntity trainer) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfFavoriteEntity.insert(trainer);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Deletes the favorite with this id. A null id binds NULL, which matches no row, so nothing is
     * deleted. The statement is released in finally after the transaction ends, also when the
     * delete throws.
     */
    @Override
    public void deleteEntry(final String id) {
        __db.assertNotSuspendingTransaction();
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFavorite.acquire();
        if (id == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, id);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteFavorite.release(_stmt);
        }
    }

    /**
     * Returns the entry with this id. The id is bound when this method is called and reused by
     * every subscription. No row, or a null id, makes the Callable return null and the Maybe
     * complete empty.
     */
    @Override
    public io.reactivex.Maybe<FavoriteEntity> observeEntry(final String id) {
        final String _sql = "SELECT * FROM favorites WHERE id = ?";
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
        if (id == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, id);
        }
        return io.reactivex.Maybe.fromCallable(new Callable<FavoriteEntity>() {
            // The pooled query is released only when the Callable is collected, since the Maybe
            // can run its query more than once.
            @Override
            protected void finalize() {
                _statement.release();
            }

            @Override
            public FavoriteEntity call() throws Exception {
                final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final FavoriteEntity _result;
                    if (_cursor.moveToFirst()) {
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        final String _tmpType;
                        _tmpType = _cursor.getString(_cursorIndexOfType);
                        _result = new FavoriteEntity(_tmpId,_tmpName,_tmpType);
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
     * Emits the id of every favorite, read from column 0 because the query selects only id. An
     * empty table emits an empty list.
     */
    @Override
    public Single<List<String>> getAllNames() {
        final String _sql = "SELECT id FROM favorites";
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
        // RxRoom.createSingle runs the Callable on subscription and emits the returned list as the
        // Single's value.
        return androidx.room.RxRoom.createSingle(new Callable<List<String>>() {
            @Override
            protected void finalize() {
                _statement.release();
            }

            @Override
            public List<String> call() throws Exception {
                final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
                try {
                    final List<String> _result = new ArrayList<String>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final String _item;
                        _item = _cursor.getString(0);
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
     * Ids of favorites whose type equals the given string. A null type binds NULL, and since type
     * = NULL never matches, the Single emits an empty list.
     */
    @Override
    public Single<List<String>> getNamesFor(final String type) {
        final String _sql = "SELECT id FROM favorites WHERE type = ?";
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
        if (type == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, type);
        }
        return androidx.room.RxRoom.createSingle(new Callable<List<String>>() {
            @Override
            protected void finalize() {
                _statement.release();
            }

            @Override
            public List<String> call() throws Exception {
                final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
                try {
                    final List<String> _result = new ArrayList<String>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final String _item;
                        _item = _cursor.getString(0);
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
     * Full entries of the given type, mapped by column name into FavoriteEntity objects in cursor
     * order; a null type gives an empty list, as in getNamesFor.
     */
    @Override
    public Single<List<FavoriteEntity>> getEntriesFor(final String type) {
        final String _sql = "SELECT * FROM favorites WHERE type = ?";
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
        if (type == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, type);
        }
        return androidx.room.RxRoom.createSingle(new Callable<List<FavoriteEntity>>() {
            @Override
            protected void finalize() {
                _statement.release();
            }

            @Override
            public List<FavoriteEntity> call() throws Exception {
                final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
                try {
                    // Name lookups throw if a column is absent rather than mapping the wrong data.
                    final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final List<FavoriteEntity> _result = new ArrayList<FavoriteEntity>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final FavoriteEntity _item;
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        final String _tmpType;
                        _tmpType = _cursor.getString(_cursorIndexOfType);
                        _item = new FavoriteEntity(_tmpId,_tmpName,_tmpType);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }
}
