/*
 * Saves and reads the playback position of a video in the video_state table, using the id as the
 * lookup. saveVod returns a Completable whose write runs only on subscription and inside a
 * transaction. observeVod returns a Maybe that queries on subscription and completes empty when no
 * row has that id.
 */
package com.cyvator.logic.cache;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyvator.core.cache.VideoStateEntity;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VideoStateDao implements VodDao {
    private final RoomDatabase __db;

    // Built once; INSERT OR REPLACE means saving an id that conflicts on a unique key overwrites
    // its stored position.
    private final EntityInsertionAdapter<VideoStateEntity> __insertionAdapterOfVideoStateEntity;

    public VideoStateDao(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfVideoStateEntity = new EntityInsertionAdapter<VideoStateEntity>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `video_state` (`id`,`playbackPosition`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt,
                          VideoStateEntity value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                // playbackPosition is a primitive long, so it is bound without a null check.
                stmt.bindLong(2, value.getPlaybackPosition());
            }
        };
    }

    @Override
    public Completable saveVod(VideoStateEntity videoState) {
        // Nothing is written until the Completable is subscribed, and each subscription performs
        // the write again.
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfVideoStateEntity.insert(videoState);
                    __db.setTransactionSuccessful();
                    // The null return only signals success; the Completable ignores the value, and
                    // the commit happens in finally.
                    return null;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    @Override
    public Maybe<VideoStateEntity> observeVod(String id) {
        final String _sql = "SELECT * FROM video_state WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The id is bound at call time. A null id binds NULL, which matches no row, so the Maybe
        // completes empty.
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        return Maybe.fromCallable(new Callable<VideoStateEntity>() {
            @Override
            public VideoStateEntity call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfPlaybackPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "playbackPosition");
                    final VideoStateEntity _result;
                    // Only the first row is read; an empty result leaves _result null, which
                    // Maybe.fromCallable turns into completion without a value.
                    if (_cursor.moveToFirst()) {
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        final long _tmpPlaybackPosition;
                        _tmpPlaybackPosition = _cursor.getLong(_cursorIndexOfPlaybackPosition);
                        _result = new VideoStateEntity(_tmpId, _tmpPlaybackPosition);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The pooled statement is returned only once the Callable is collected, since every
            // subscription reuses it.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }
}
