/*
 * Stores studio filter rows (id, name, coordinates, address and a favorite flag) in a Room
 * database and reads them back. Writes run synchronously on the calling thread inside a
 * transaction. savePreference inserts or replaces one row, and savePreferenceKeys builds a DELETE
 * with one placeholder per id. getAllPreferences returns a Single that reads the whole table each
 * time it is subscribed.
 */
package com.cyvator.logic.cache;

import android.database.Cursor;

import com.cyvator.core.cache.StudioFilterEntity;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class StudioFilterDao implements PreferenceDao {
    private final androidx.room.RoomDatabase __db;

    private final androidx.room.EntityInsertionAdapter<StudioFilterEntity> __insertionAdapterOfStudioFilterEntity;

    private final androidx.room.SharedSQLiteStatement __preparedStmtOfClear;

    public StudioFilterDao(androidx.room.RoomDatabase __db) {
        this.__db = __db;
        // Binds six columns in list order: id, name and address become SQL NULL when null, lat and
        // lng go in as doubles, and isFavorite goes in as 1 or 0.
        this.__insertionAdapterOfStudioFilterEntity = new androidx.room.EntityInsertionAdapter<StudioFilterEntity>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `studio_filters` (`id`,`name`,`lat`,`lng`,`address`,`isFavorite`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, StudioFilterEntity value) {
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
                stmt.bindDouble(3, value.getLat());
                stmt.bindDouble(4, value.getLng());
                if (value.getAddress() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getAddress());
                }
                final int _tmp;
                _tmp = value.isFavorite() ? 1 : 0;
                stmt.bindLong(6, _tmp);
            }
        };
        this.__preparedStmtOfClear = new androidx.room.SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM studio_filters";
                return _query;
            }
        };
    }

    /**
     * Inserts or replaces one row on the calling thread; if the insert throws, the transaction is
     * left unmarked and rolls back.
     */
    @Override
    public void savePreference(final StudioFilterEntity preference) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfStudioFilterEntity.insert(preference);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Reads every row into a list when subscribed; an empty table emits an empty list.
     */
    @Override
    public Single<List<StudioFilterEntity>> getAllPreferences() {
        final String _sql = "SELECT * FROM studio_filters";
        // Acquired once per call and released from finalize, because the Single may be subscribed
        // again and reuse the statement.
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
        return androidx.room.RxRoom.createSingle(new Callable<List<StudioFilterEntity>>() {
            @Override
            protected void finalize() {
                _statement.release();
            }

            @Override
            public List<StudioFilterEntity> call() throws Exception {
                final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfLat = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
                    final int _cursorIndexOfLng = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
                    final int _cursorIndexOfAddress = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "address");
                    final int _cursorIndexOfIsFavorite = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
                    final List<StudioFilterEntity> _result = new ArrayList<StudioFilterEntity>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final StudioFilterEntity _item;
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        final double _tmpLat;
                        _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
                        final double _tmpLng;
                        _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
                        final String _tmpAddress;
                        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                        final boolean _tmpIsFavorite;
                        final int _tmp;
                        // Any non-zero isFavorite reads as true, matching the 1 written on insert.
                        _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
                        _tmpIsFavorite = _tmp != 0;
                        _item = new StudioFilterEntity(_tmpId,_tmpName,_tmpLat,_tmpLng,_tmpAddress,_tmpIsFavorite);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    // Deletes the studio filters whose ids are in the given list.
    @Override
    public void savePreferenceKeys(final List<String> ids) {
        // ids must not be null, since its size is read to build the statement.
        __db.assertNotSuspendingTransaction();
        final StringBuilder _stringBuilder = androidx.room.util.StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM studio_filters WHERE id in(");
        final int _inputSize = ids.size();
        // Appends one comma-separated ? per id. For ids ["a", "b"] the SQL becomes DELETE FROM
        // studio_filters WHERE id in(?,?), with "a" bound at 1 and "b" at 2.
        androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Compiled fresh for each call because the SQL text depends on how many ids there are, so
        // it cannot be a shared statement.
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : ids) {
            // A null element is bound as NULL, which matches no row; the other ids still delete
            // theirs.
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex = (_argIndex) + 1;
        }
        // The delete runs in a transaction only after all arguments are bound; if it throws,
        // endTransaction rolls back.
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
