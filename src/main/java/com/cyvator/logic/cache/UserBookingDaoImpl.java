/*
 * Stores, updates and reads class bookings in the SQLite table user_booking through Room, mapping
 * each UserBooking and its optional embedded BookingLocation to fourteen columns and back. Writes
 * bind values into prepared statements held in fields and run inside a database transaction that
 * commits only when the statement finishes without throwing. Reads return RxJava Singles whose
 * queries have their parameters bound when the method is called but execute only when the Single
 * is subscribed. One Converters instance turns DateTime values into epoch milliseconds and
 * DateTimeZone values into strings in both directions, so the write and read paths must stay in
 * step with it.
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

import com.cyvator.core.cache.BookingLocation;
import com.cyvator.core.cache.UserBooking;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

/**
 * Implements BookingDao on top of one RoomDatabase. All insert, delete and update statements are
 * built once in the constructor and reused by every call, so the column order in their SQL is
 * shared by the binders below and by the cursor readers.
 */
public final class UserBookingDaoImpl implements BookingDao {
    /**
     * Every DAO method runs its work against this database, and each write wraps its statement in
     * a transaction on it.
     */
    private final RoomDatabase database;

    /**
     * Writes one booking with INSERT OR IGNORE, so a row that breaks a table constraint, such as a
     * duplicate key, is dropped without error and the stored row stays as it was.
     */
    private final EntityInsertionAdapter < UserBooking > insertAdapter;

    /**
     * Binds exactly like insertAdapter but writes with INSERT OR REPLACE, so a conflicting stored
     * row is deleted and the new values take its place.
     */
    private final EntityInsertionAdapter < UserBooking > replaceAdapter;

    /**
     * Reusable single-parameter delete keyed on bookingId; callers must acquire it before binding
     * and release it when done.
     */
    private final SharedSQLiteStatement deleteByBookingIdStatement;

    /**
     * Reusable update taking three parameters in the order shown flag, bookingId,
     * notificationType.
     */
    private final SharedSQLiteStatement updateNotificationShownStatement;

    /**
     * Shared by every binder and cursor reader, so a date or time zone is always written and read
     * back through the same conversion.
     */
    private final Converters dateConverter = new Converters();

    /**
     * Parameterless statement that clears the whole user_booking table.
     */
    private final SharedSQLiteStatement deleteAllStatement;

    /**
     * Only SQL text and binding routines are set up here; each statement is prepared against the
     * database when a DAO method first acquires it.
     */
    public UserBookingDaoImpl(RoomDatabase database) {
        this.database = database;
        insertAdapter = new EntityInsertionAdapter< UserBooking >(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, UserBooking entity) {
                if (entity.getBookingId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getBookingId());
                }
                if (entity.getClassName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getClassName());
                }
                // The start time goes through the converter; if the converter yields null, column
                // 3 is stored as NULL rather than a number.
                final Long _tmp = dateConverter.toEpochMillis(entity.getStartsAt());
                if (_tmp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, _tmp);
                }
                final Long _tmp_1 = dateConverter.toEpochMillis(entity.getEndsAt());
                if (_tmp_1 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, _tmp_1);
                }
                if (entity.getInstructor() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getInstructor());
                }
                // notificationType is a primitive int, so it is always bound and can never be
                // NULL.
                statement.bindLong(6, entity.getNotificationType());
                // The boolean is stored as 1 or 0; the readers turn any nonzero value back into
                // true.
                final int _tmp_2 = entity.isNotificationShown() ? 1 : 0;
                statement.bindLong(7, _tmp_2);
                final BookingLocation _tmpLocation = entity.getLocation();
                // Every location column is nullable in the table, because a booking without a
                // location leaves all seven of them empty.
                if (_tmpLocation != null) {
                    if (_tmpLocation.getId() == null) {
                        statement.bindNull(8);
                    } else {
                        statement.bindString(8, _tmpLocation.getId());
                    }
                    if (_tmpLocation.getBrandId() == null) {
                        statement.bindNull(9);
                    } else {
                        statement.bindString(9, _tmpLocation.getBrandId());
                    }
                    if (_tmpLocation.getName() == null) {
                        statement.bindNull(10);
                    } else {
                        statement.bindString(10, _tmpLocation.getName());
                    }
                    if (_tmpLocation.getAddress() == null) {
                        statement.bindNull(11);
                    } else {
                        statement.bindString(11, _tmpLocation.getAddress());
                    }
                    // Latitude and longitude are primitive doubles, so when a location exists they
                    // are always written, even when they are 0.0.
                    statement.bindDouble(12, _tmpLocation.getLatitude());
                    statement.bindDouble(13, _tmpLocation.getLongitude());
                    // The time zone is written as the string the converter produces, and a null
                    // result stores NULL in column 14.
                    final String _tmp_3 = dateConverter.fromDateTimeZone(_tmpLocation.getTimezone());
                    if (_tmp_3 == null) {
                        statement.bindNull(14);
                    } else {
                        statement.bindString(14, _tmp_3);
                    }
                } else {
                    // No embedded location: all of its columns are stored as NULL
                    statement.bindNull(8);
                    statement.bindNull(9);
                    statement.bindNull(10);
                    statement.bindNull(11);
                    statement.bindNull(12);
                    statement.bindNull(13);
                    statement.bindNull(14);
                }
            }

            @Override
            public String createQuery() {
                // With OR IGNORE a conflicting insert does nothing and raises no error, which is
                // how saveBooking keeps an already stored booking unchanged.
                return "INSERT OR IGNORE INTO `user_booking` (`bookingId`,`className`,`startsAt`,`endsAt`,`instructor`,`notificationType`,`isNotificationShown`,`id`,`brandId`,`name`,`address`,`latitude`,`longitude`,`timezone`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // Same fourteen bindings as insertAdapter; a column change must be made here, in
        // insertAdapter and in all three readers.
        replaceAdapter = new EntityInsertionAdapter < UserBooking >(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, UserBooking entity) {
                if (entity.getBookingId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getBookingId());
                }
                if (entity.getClassName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getClassName());
                }
                final Long _tmp = dateConverter.toEpochMillis(entity.getStartsAt());
                if (_tmp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, _tmp);
                }
                final Long _tmp_1 = dateConverter.toEpochMillis(entity.getEndsAt());
                if (_tmp_1 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, _tmp_1);
                }
                if (entity.getInstructor() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getInstructor());
                }
                statement.bindLong(6, entity.getNotificationType());
                // Same 1 or 0 encoding as the insert binder, so both write paths store the flag
                // the same way.
                final int _tmp_2 = entity.isNotificationShown() ? 1 : 0;
                statement.bindLong(7, _tmp_2);
                final BookingLocation _tmpLocation = entity.getLocation();
                // As in insertAdapter, a missing location stores NULL in columns 8 through 14,
                // which the readers detect to rebuild a null location.
                if (_tmpLocation != null) {
                    if (_tmpLocation.getId() == null) {
                        statement.bindNull(8);
                    } else {
                        statement.bindString(8, _tmpLocation.getId());
                    }
                    if (_tmpLocation.getBrandId() == null) {
                        statement.bindNull(9);
                    } else {
                        statement.bindString(9, _tmpLocation.getBrandId());
                    }
                    if (_tmpLocation.getName() == null) {
                        statement.bindNull(10);
                    } else {
                        statement.bindString(10, _tmpLocation.getName());
                    }
                    if (_tmpLocation.getAddress() == null) {
                        statement.bindNull(11);
                    } else {
                        statement.bindString(11, _tmpLocation.getAddress());
                    }
                    statement.bindDouble(12, _tmpLocation.getLatitude());
                    statement.bindDouble(13, _tmpLocation.getLongitude());
                    // A null converter result stores NULL in the timezone column.
                    final String _tmp_3 = dateConverter.fromDateTimeZone(_tmpLocation.getTimezone());
                    if (_tmp_3 == null) {
                        statement.bindNull(14);
                    } else {
                        statement.bindString(14, _tmp_3);
                    }
                } else {
                    // No embedded location: all of its columns are stored as NULL
                    statement.bindNull(8);
                    statement.bindNull(9);
                    statement.bindNull(10);
                    statement.bindNull(11);
                    statement.bindNull(12);
                    statement.bindNull(13);
                    statement.bindNull(14);
                }
            }

            @Override
            public String createQuery() {
                // With OR REPLACE the conflicting row is removed first and the new row inserted,
                // so saveBookings overwrites stored values, including the notification shown flag.
                return "INSERT OR REPLACE INTO `user_booking` (`bookingId`,`className`,`startsAt`,`endsAt`,`instructor`,`notificationType`,`isNotificationShown`,`id`,`brandId`,`name`,`address`,`latitude`,`longitude`,`timezone`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        deleteByBookingIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // A NULL bookingId makes the comparison never true in SQL, so binding NULL deletes
                // nothing.
                final String _query = "DELETE FROM user_booking WHERE bookingId = ?";
                return _query;
            }
        };
        updateNotificationShownStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Only rows whose bookingId and notificationType both match are changed, so one
                // booking can hold a separate shown flag per notification type.
                final String _query = "UPDATE user_booking set isNotificationShown = ? WHERE bookingId = ? and notificationType =?";
                return _query;
            }
        };
        deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Deletes all rows with no condition.
                final String _query = "DELETE FROM user_booking";
                return _query;
            }
        };
    }

    @Override
    public void saveBooking(final UserBooking booking) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // A booking that conflicts with a stored row is silently skipped, so calling this
            // twice with the same booking leaves the first stored version.
            insertAdapter.insert(booking);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void saveBookings(final List < UserBooking > bookings) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Each element is bound and executed in turn, replacing any stored row it conflicts
            // with.
            replaceAdapter.insert(bookings);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteBooking(final String bookingId) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement stmt = deleteByBookingIdStatement.acquire();
        // A null id binds NULL, which matches no row, so the call then changes nothing.
        if (bookingId == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, bookingId);
        }
        database.beginTransaction();
        try {
            // The number of deleted rows is discarded, so deleting an id that is not stored
            // completes normally.
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteByBookingIdStatement.release(stmt);
        }
    }

    @Override
    public void updateBookingStatus(final String bookingId , final boolean notificationShown , final int notificationType) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement stmt = updateNotificationShownStatement.acquire();
        // Encoded as 1 or 0 to match how the insert binders store the flag.
        final int _tmp = notificationShown ? 1 : 0;
        stmt.bindLong(1, _tmp);
        if (bookingId == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, bookingId);
        }
        // Bound as the third parameter because the SQL compares notificationType last.
        stmt.bindLong(3, notificationType);

        database.beginTransaction();
        try {
            // The affected row count is ignored, so a missing booking or a type that was never
            // stored is a silent no-op.
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            updateNotificationShownStatement.release(stmt);
        }
    }

    @Override
    public Single < List < UserBooking >> getAllBookings() {
        final String _sql = "SELECT * FROM user_booking";
        // Takes a pooled query object with zero parameters, since this SELECT has no placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return RxRoom.createSingle(new Callable < List < UserBooking >>() {
            @Override
            protected void finalize() {
                _statement.release();
            }

            @Override
            public List < UserBooking > call() throws Exception {
                // Runs the query with no cursor copy and no cancellation signal.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Columns are found by name and the lookup throws if one is missing, so SELECT
                    // * may return columns in any order.
                    final int _cursorIndexOfBookingId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingId");
                    final int _cursorIndexOfClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "className");
                    final int _cursorIndexOfStartsAt = CursorUtil.getColumnIndexOrThrow(_cursor, "startsAt");
                    final int _cursorIndexOfEndsAt = CursorUtil.getColumnIndexOrThrow(_cursor, "endsAt");
                    final int _cursorIndexOfInstructor = CursorUtil.getColumnIndexOrThrow(_cursor, "instructor");
                    final int _cursorIndexOfNotificationType = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationType");
                    final int _cursorIndexOfIsNotificationShown = CursorUtil.getColumnIndexOrThrow(_cursor, "isNotificationShown");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfBrandId = CursorUtil.getColumnIndexOrThrow(_cursor, "brandId");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
                    final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
                    final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
                    final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
                    // Presized to the row count so adding rows does not grow the list.
                    final List < UserBooking > _result = new ArrayList < UserBooking >(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final UserBooking _item;
                        final String _tmpBookingId;
                        _tmpBookingId = _cursor.getString(_cursorIndexOfBookingId);
                        final String _tmpClassName;
                        _tmpClassName = _cursor.getString(_cursorIndexOfClassName);
                        final DateTime _tmpStartsAt;
                        final Long _tmp;
                        // A NULL start time is checked first because getLong has no null form; the
                        // null Long is then passed to the converter.
                        if (_cursor.isNull(_cursorIndexOfStartsAt)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(_cursorIndexOfStartsAt);
                        }
                        _tmpStartsAt = dateConverter.fromEpochMillis(_tmp);
                        final DateTime _tmpEndsAt;
                        final Long _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfEndsAt)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getLong(_cursorIndexOfEndsAt);
                        }
                        _tmpEndsAt = dateConverter.fromEpochMillis(_tmp_1);
                        final String _tmpInstructor;
                        // getString returns null for a NULL instructor, so a missing instructor
                        // comes back as null.
                        _tmpInstructor = _cursor.getString(_cursorIndexOfInstructor);
                        final int _tmpNotificationType;
                        _tmpNotificationType = _cursor.getInt(_cursorIndexOfNotificationType);
                        final boolean _tmpIsNotificationShown;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsNotificationShown);
                        // Any nonzero stored value reads as true, so 1 gives true and 0 gives
                        // false.
                        _tmpIsNotificationShown = _tmp_2 != 0;
                        final BookingLocation _tmpLocation;
                        // The embedded location is only absent when every one of its columns is NULL
                        if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfBrandId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfTimezone))) {
                            final String _tmpId;
                            // When only some location columns are NULL the location is still
                            // built, and those string fields come back null.
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                            final String _tmpBrandId;
                            _tmpBrandId = _cursor.getString(_cursorIndexOfBrandId);
                            final String _tmpName;
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                            final String _tmpAddress;
                            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                            final double _tmpLatitude;
                            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                            final double _tmpLongitude;
                            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                            final DateTimeZone _tmpTimezone;
                            final String _tmp_3;
                            _tmp_3 = _cursor.getString(_cursorIndexOfTimezone);
                            // The stored string goes back through the converter that produced it
                            // on write.
                            _tmpTimezone = dateConverter.toDateTimeZone(_tmp_3);
                            _tmpLocation = new BookingLocation(_tmpId, _tmpBrandId, _tmpName, _tmpAddress, _tmpLatitude, _tmpLongitude, _tmpTimezone);
                        } else {
                            _tmpLocation = null;
                        }
                        // The constructor takes location before the notification fields, unlike
                        // the column order, so arguments must not be matched by column position.
                        _item = new UserBooking(_tmpBookingId, _tmpClassName, _tmpStartsAt, _tmpEndsAt, _tmpInstructor, _tmpLocation, _tmpNotificationType, _tmpIsNotificationShown);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed even if mapping a row throws; the pooled query itself
                    // is released only by finalize.
                    _cursor.close();
                }
            }
        });
    }

    @Override
    public Single < List < UserBooking >> getFutureBookings(final DateTime currentDate) {
        // Example: if currentDate converts to 1000 ms, rows with startsAt 1000 or 2000 are
        // returned in that order and one at 999 is not; rows with NULL startsAt never match.
        final String _sql = "SELECT * FROM user_booking WHERE startsAt >=? ORDER BY startsAt";
        // Pooled query sized for the one placeholder bound below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // If the converter yields null the placeholder gets NULL, and since startsAt >= NULL is
        // never true the Single emits an empty list.
        final Long _tmp = dateConverter.toEpochMillis(currentDate);
        if (_tmp == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindLong(1, _tmp);
        }
        return RxRoom.createSingle(new Callable < List < UserBooking >>() {
            @Override
            protected void finalize() {
                // Same release-on-collection rule as in getAllBookings, so the bound cutoff stays
                // in place for every subscription.
                _statement.release();
            }

            @Override
            public List < UserBooking > call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                // Column indexes are looked up once per run, before iterating rows.
                try {
                    final int _cursorIndexOfBookingId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingId");
                    final int _cursorIndexOfClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "className");
                    final int _cursorIndexOfStartsAt = CursorUtil.getColumnIndexOrThrow(_cursor, "startsAt");
                    final int _cursorIndexOfEndsAt = CursorUtil.getColumnIndexOrThrow(_cursor, "endsAt");
                    final int _cursorIndexOfInstructor = CursorUtil.getColumnIndexOrThrow(_cursor, "instructor");
                    final int _cursorIndexOfNotificationType = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationType");
                    final int _cursorIndexOfIsNotificationShown = CursorUtil.getColumnIndexOrThrow(_cursor, "isNotificationShown");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfBrandId = CursorUtil.getColumnIndexOrThrow(_cursor, "brandId");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
                    final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
                    final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
                    final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
                    final List < UserBooking > _result = new ArrayList < UserBooking >(_cursor.getCount());
                    // Rows come back in startsAt order, and the list keeps that order.
                    while (_cursor.moveToNext()) {
                        final UserBooking _item;
                        final String _tmpBookingId;
                        _tmpBookingId = _cursor.getString(_cursorIndexOfBookingId);
                        final String _tmpClassName;
                        _tmpClassName = _cursor.getString(_cursorIndexOfClassName);
                        final DateTime _tmpStartsAt;
                        final Long _tmp;
                        // NULL is checked before getLong so a missing start time becomes a null
                        // Long instead of a number.
                        if (_cursor.isNull(_cursorIndexOfStartsAt)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(_cursorIndexOfStartsAt);
                        }
                        _tmpStartsAt = dateConverter.fromEpochMillis(_tmp);
                        final Long _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfEndsAt)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getLong(_cursorIndexOfEndsAt);
                        }
                        final DateTime _tmpEndsAt;
                        _tmpEndsAt = dateConverter.fromEpochMillis(_tmp_1);
                        final String _tmpInstructor;
                        _tmpInstructor = _cursor.getString(_cursorIndexOfInstructor);
                        final int _tmpNotificationType;
                        _tmpNotificationType = _cursor.getInt(_cursorIndexOfNotificationType);
                        final boolean _tmpIsNotificationShown;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsNotificationShown);
                        // Nonzero means shown, the reverse of the 1 or 0 written on insert.
                        _tmpIsNotificationShown = _tmp_2 != 0;
                        final BookingLocation _tmpLocation;
                        // The embedded location is only absent when every one of its columns is NULL
                        if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfBrandId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfTimezone))) {
                            final String _tmpId;
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                            final String _tmpBrandId;
                            _tmpBrandId = _cursor.getString(_cursorIndexOfBrandId);
                            final String _tmpName;
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                            final String _tmpAddress;
                            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                            final double _tmpLatitude;
                            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                            final double _tmpLongitude;
                            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                            final DateTimeZone _tmpTimezone;
                            final String _tmp_3;
                            _tmp_3 = _cursor.getString(_cursorIndexOfTimezone);
                            _tmpTimezone = dateConverter.toDateTimeZone(_tmp_3);
                            // Same optional location rule as in getAllBookings, with the time zone
                            // read back through the shared converter.
                            _tmpLocation = new BookingLocation(_tmpId, _tmpBrandId, _tmpName, _tmpAddress, _tmpLatitude, _tmpLongitude, _tmpTimezone);
                        } else {
                            _tmpLocation = null;
                        }
                        // Same argument order as the other readers: location comes before the
                        // notification type and flag.
                        _item = new UserBooking(_tmpBookingId, _tmpClassName, _tmpStartsAt, _tmpEndsAt, _tmpInstructor, _tmpLocation, _tmpNotificationType, _tmpIsNotificationShown);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closed in finally, so a failure while building a row does not leave the
                    // cursor open.
                    _cursor.close();
                }
            }
        });
    }

    @Override
    public Single < List < UserBooking >> getNotificationFilteredFutureBookings(boolean status , final DateTime currentDate) {
        // Placeholder 1 is the time cutoff and placeholder 2 the flag, matching the bind calls
        // below.
        final String _sql = "SELECT * FROM user_booking WHERE startsAt >=? and isNotificationShown=? ORDER BY startsAt";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        final Long _tmp = dateConverter.toEpochMillis(currentDate);
        // A null conversion binds NULL, so no rows can satisfy the start time test.
        if (_tmp == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindLong(1, _tmp);
        }
        // Example: status false binds 0, so only future bookings whose notification was not yet
        // shown are returned.
        final int _tmp_1 = status ? 1 : 0;
        _statement.bindLong(2, _tmp_1);
        return RxRoom.createSingle(new Callable < List < UserBooking >>() {
            @Override
            protected void finalize() {
                // Releases the pooled two-parameter query only when the callable is collected, so
                // both bound values stay in place for each subscription.
                _statement.release();
            }

            @Override
            public List < UserBooking > call() throws Exception {
                // Same read as the other queries; the cutoff and flag were bound when the method
                // was called.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfBookingId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingId");
                    final int _cursorIndexOfClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "className");
                    final int _cursorIndexOfStartsAt = CursorUtil.getColumnIndexOrThrow(_cursor, "startsAt");
                    final int _cursorIndexOfEndsAt = CursorUtil.getColumnIndexOrThrow(_cursor, "endsAt");
                    final int _cursorIndexOfInstructor = CursorUtil.getColumnIndexOrThrow(_cursor, "instructor");
                    final int _cursorIndexOfNotificationType = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationType");
                    final int _cursorIndexOfIsNotificationShown = CursorUtil.getColumnIndexOrThrow(_cursor, "isNotificationShown");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfBrandId = CursorUtil.getColumnIndexOrThrow(_cursor, "brandId");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
                    final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
                    final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
                    final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
                    final List < UserBooking > _result = new ArrayList < UserBooking >(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final UserBooking _item;
                        final String _tmpBookingId;
                        _tmpBookingId = _cursor.getString(_cursorIndexOfBookingId);
                        final String _tmpClassName;
                        _tmpClassName = _cursor.getString(_cursorIndexOfClassName);
                        final DateTime _tmpStartsAt;
                        final Long _tmp_2;
                        // NULL start times are read as a null Long before conversion; in practice
                        // the WHERE clause already excludes them.
                        if (_cursor.isNull(_cursorIndexOfStartsAt)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getLong(_cursorIndexOfStartsAt);
                        }
                        _tmpStartsAt = dateConverter.fromEpochMillis(_tmp_2);
                        final Long _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfEndsAt)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getLong(_cursorIndexOfEndsAt);
                        }
                        final DateTime _tmpEndsAt;
                        _tmpEndsAt = dateConverter.fromEpochMillis(_tmp_3);
                        final String _tmpInstructor;
                        _tmpInstructor = _cursor.getString(_cursorIndexOfInstructor);
                        final int _tmpNotificationType;
                        _tmpNotificationType = _cursor.getInt(_cursorIndexOfNotificationType);
                        final boolean _tmpIsNotificationShown;
                        final int _tmp_4;
                        // The flag is read back even though the query filtered on it, so every
                        // item carries the same value as status.
                        _tmp_4 = _cursor.getInt(_cursorIndexOfIsNotificationShown);
                        _tmpIsNotificationShown = _tmp_4 != 0;
                        final BookingLocation _tmpLocation;
                        // The embedded location is only absent when every one of its columns is NULL
                        if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfBrandId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfTimezone))) {
                            final String _tmpId;
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                            final String _tmpBrandId;
                            _tmpBrandId = _cursor.getString(_cursorIndexOfBrandId);
                            final String _tmpName;
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                            final String _tmpAddress;
                            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                            final double _tmpLatitude;
                            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                            final double _tmpLongitude;
                            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                            final DateTimeZone _tmpTimezone;
                            final String _tmp_5;
                            _tmp_5 = _cursor.getString(_cursorIndexOfTimezone);
                            // Turns the stored string back into a DateTimeZone with the same
                            // converter used on write.
                            _tmpTimezone = dateConverter.toDateTimeZone(_tmp_5);
                            _tmpLocation = new BookingLocation(_tmpId, _tmpBrandId, _tmpName, _tmpAddress, _tmpLatitude, _tmpLongitude, _tmpTimezone);
                        } else {
                            _tmpLocation = null;
                        }
                        // Location is passed before the notification type and flag, matching the
                        // other two readers.
                        _item = new UserBooking(_tmpBookingId, _tmpClassName, _tmpStartsAt, _tmpEndsAt, _tmpInstructor, _tmpLocation, _tmpNotificationType, _tmpIsNotificationShown);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closes the cursor whether mapping succeeded or threw; the list built so far
                    // is discarded on failure.
                    _cursor.close();
                }
            }
        });
    }
}
