/*
 * Stores goals in the user_goal table and reads them back, with each UserGoal field mapped to a
 * column by position. Writes go through an insertion adapter inside a blocking transaction on the
 * calling thread. getAllGoals returns a Single that runs its query only when it is subscribed.
 * Both directions share one Converters instance for the period and start date, so the strings
 * written by serializeCacheType and fromLocalDate must be ones that deserializeCacheType and
 * toLocalDate accept on the way back. The column order in the INSERT string must stay in step with
 * bind indexes 1 to 9.
 */
package com.cyvator.logic.cache;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyvator.core.cache.CacheDuration;
import com.cyvator.core.cache.UserGoal;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.joda.time.LocalDate;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GoalCacheDao implements GoalDao {
    // Database used for every transaction and query here; it is supplied by the caller and never
    // replaced.
    private final RoomDatabase __db;

    // Built once in the constructor and reused for every saveGoal call, so the INSERT statement is
    // prepared once rather than per save.
    private final EntityInsertionAdapter<UserGoal> __insertionAdapterOfUserGoal;

    // Shared by bind and the read loop, so values converted on write are converted back by the
    // same instance.
    private final Converters __converters = new Converters();

    private final SharedSQLiteStatement __preparedStmtOfDeleteGoal;

    private final SharedSQLiteStatement __preparedStmtOfClearGoals;

    public GoalCacheDao(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfUserGoal = new EntityInsertionAdapter<UserGoal>(__db) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE overwrites a row that conflicts on a unique key instead of
                // failing; placeholder 1 is goalId and 9 is startDate, matching the bind indexes
                // below.
                return "INSERT OR REPLACE INTO `user_goal` (`goalId`,`target`,`progress`,`unit`,`period`,`userConfigurable`,`targetMin`,`targetMax`,`startDate`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UserGoal value) {
                // SQLite bind indexes start at 1, and a null string must go through bindNull
                // because bindString rejects null.
                if (value.getGoalId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getGoalId());
                }
                // target and progress are primitive ints, so they need no null check and are
                // widened to long for binding.
                stmt.bindLong(2, value.getTarget());
                stmt.bindLong(3, value.getProgress());
                if (value.getUnit() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getUnit());
                }
                String _tmp;
                // The period enum is stored as the converter's string; a null result leaves the
                // column NULL.
                _tmp = __converters.serializeCacheType(value.getPeriod());
                if (_tmp == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, _tmp);
                }
                final int _tmp_1;
                // Booleans are stored as integers: true becomes 1 and false becomes 0.
                _tmp_1 = value.getUserConfigurable() ? 1 : 0;
                stmt.bindLong(6, _tmp_1);
                // The optional bounds are nullable Integers; checking for null first writes NULL
                // instead of unboxing null, which would throw.
                if (value.getTargetMin() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, value.getTargetMin());
                }
                if (value.getTargetMax() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, value.getTargetMax());
                }
                String _tmp_2;
                // Dates are stored in the converter's string form, so SQL equality on startDate
                // depends on that format.
                _tmp_2 = __converters.fromLocalDate(value.getStartDate());
                if (_tmp_2 == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, _tmp_2);
                }
            }
        };
        this.__preparedStmtOfDeleteGoal = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM user_goal WHERE goalId = ?";
                return _query;
            }
        };
        this.__preparedStmtOfClearGoals = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM user_goal";
                return _query;
            }
        };
    }

    @Override
    public void saveGoal(UserGoal entity) {
        // Room refuses this blocking write if a suspending transaction is already open.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        // setTransactionSuccessful is reached only when insert does not throw. endTransaction in
        // finally then commits that work, or rolls it back if insert failed.
        try {
            __insertionAdapterOfUserGoal.insert(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public Single<List<UserGoal>> getAllGoals() {
        // There is no placeholder, so the query is acquired with an argument count of 0.
        final String _sql = "SELECT * FROM user_goal";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The Callable runs on each subscription, so every subscriber sees the table as it is at
        // that moment, not as it was when getAllGoals was called.
        return RxRoom.createSingle(new Callable<List<UserGoal>>() {
            @Override
            public List<UserGoal> call() throws Exception {
                // The cursor is closed in finally, even if reading a row throws.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Indexes are looked up by column name once, so the loop does not depend on
                    // the column order of SELECT *; a missing column throws here.
                    final int _cursorIndexOfGoalId = CursorUtil.getColumnIndexOrThrow(_cursor, "goalId");
                    final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
                    final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
                    final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
                    final int _cursorIndexOfPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "period");
                    final int _cursorIndexOfUserConfigurable = CursorUtil.getColumnIndexOrThrow(_cursor, "userConfigurable");
                    final int _cursorIndexOfTargetMin = CursorUtil.getColumnIndexOrThrow(_cursor, "targetMin");
                    final int _cursorIndexOfTargetMax = CursorUtil.getColumnIndexOrThrow(_cursor, "targetMax");
                    final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
                    // The list is presized to the row count. An empty table yields an empty list,
                    // never null, so the Single succeeds rather than failing.
                    final List<UserGoal> _result = new ArrayList<UserGoal>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final UserGoal _item;
                        final String _tmpGoalId;
                        _tmpGoalId = _cursor.getString(_cursorIndexOfGoalId);
                        final int _tmpTarget;
                        _tmpTarget = _cursor.getInt(_cursorIndexOfTarget);
                        final int _tmpProgress;
                        _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
                        final String _tmpUnit;
                        _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
                        final com.cyvator.core.cache.CacheDuration _tmpPeriod;
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfPeriod);
                        _tmpPeriod = __converters.deserializeCacheType(_tmp);
                        final boolean _tmpUserConfigurable;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfUserConfigurable);
                        // Any nonzero stored value reads back as true, reversing the 1/0 written
                        // in bind.
                        _tmpUserConfigurable = _tmp_1 != 0;
                        final Integer _tmpTargetMin;
                        // isNull is checked first because getInt returns 0 for a NULL column,
                        // which would turn a missing bound into 0.
                        if (_cursor.isNull(_cursorIndexOfTargetMin)) {
                            _tmpTargetMin = null;
                        } else {
                            _tmpTargetMin = _cursor.getInt(_cursorIndexOfTargetMin);
                        }
                        final Integer _tmpTargetMax;
                        if (_cursor.isNull(_cursorIndexOfTargetMax)) {
                            _tmpTargetMax = null;
                        } else {
                            _tmpTargetMax = _cursor.getInt(_cursorIndexOfTargetMax);
                        }
                        final LocalDate _tmpStartDate;
                        final String _tmp_2;
                        _tmp_2 = _cursor.getString(_cursorIndexOfStartDate);
                        _tmpStartDate = __converters.toLocalDate(_tmp_2);
                        // Arguments must follow UserGoal's constructor order; target and progress
                        // are both ints, so swapping them would compile and silently mix the
                        // values.
                        _item = new UserGoal(_tmpGoalId, _tmpTarget, _tmpProgress, _tmpUnit, _tmpPeriod, _tmpUserConfigurable, _tmpTargetMin, _tmpTargetMax, _tmpStartDate);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The pooled query is returned to RoomSQLiteQuery's pool only when this Callable is
            // collected, because every subscription reuses the same statement.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }
}
