/*
 * Caches a user profile, a list of notification settings and date-range pages of visits in three
 * tables, and reads back the profile and the visit pages. Each save method wraps one insertion
 * adapter in a blocking transaction on the calling thread. observeVisit and observeVisitsBetween
 * bind their arguments at call time but run the query only when the returned Maybe is subscribed,
 * and complete empty when no row matches. One Converters instance turns dates, the gender enum and
 * the visit list into strings on write and back again on read, so both directions must agree on
 * the format. clearVisits empties the notification_settings table.
 */
package com.cyvator.logic.cache;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyvator.api.entities.Gender;
import com.cyvator.api.entities.NotificationMethod;
import com.cyvator.core.cache.UserProfileEntity;
import com.cyvator.core.cache.VisitDto;
import com.cyvator.core.cache.VisitsPages;
import com.cyvator.logic.auth2.NotificationSettingEntity;

import io.reactivex.Maybe;

import java.util.List;
import java.util.concurrent.Callable;

import org.joda.time.LocalDate;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ProfileCacheDao implements VisitDao {
    // Database whose transaction methods bracket every write below and whose queries back both
    // Maybe reads.
    private final RoomDatabase __db;

    // There is one adapter per table, each built in the constructor and reused for every save, all
    // with INSERT OR REPLACE semantics.
    private final EntityInsertionAdapter<UserProfileEntity> __insertionAdapterOfUserProfileEntity;

    private final EntityInsertionAdapter<NotificationSettingEntity> __insertionAdapterOfNotificationSettingEntity;

    private final EntityInsertionAdapter<VisitsPages> __insertionAdapterOfVisitsPages;

    // Converts LocalDate values, the gender enum and the visits JSON, and is shared by binding and
    // reading so the two sides stay symmetric.
    private final Converters __converters = new Converters();

    // Shared DELETE statement; each acquire must be paired with a release so the statement can be
    // handed out again.
    private final SharedSQLiteStatement __preparedStmtOfClearNotifications;

    public ProfileCacheDao(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfUserProfileEntity = new EntityInsertionAdapter<UserProfileEntity>(__db) {
            @Override
            public String createQuery() {
                // There are 29 placeholders, one per listed column in order. Bind index n must
                // hold column n, so adding a column means updating both the list and every later
                // index.
                return "INSERT OR REPLACE INTO `user_profiles` (`email`,`firstName`,`lastName`,`address`,`address2`,`city`,`state`,`zip`,`phoneMain`,`phoneHome`,`phoneWork`,`countryCode`,`timezone`,`weight`,`height`,`birthDate`,`gender`,`emergencyName`,`emergencyPhone`,`needShoes`,`shoeSize`,`screenName`,`hideMetrics`,`isBookedOffWaitlistNotificationEnabled`,`lastUpdate`,`healthCheckWaiverAcceptDate`,`healthCheckWaiverError`,`barcode`,`barcodeUrl`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UserProfileEntity value) {
                // Each nullable string is bound as NULL rather than passed to bindString, which
                // rejects null.
                if (value.getEmail() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getEmail());
                }
                if (value.getFirstName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getFirstName());
                }
                if (value.getLastName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getLastName());
                }
                if (value.getAddress() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getAddress());
                }
                if (value.getAddress2() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getAddress2());
                }
                if (value.getCity() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getCity());
                }
                if (value.getState() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getState());
                }
                if (value.getZip() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getZip());
                }
                if (value.getPhoneMain() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getPhoneMain());
                }
                if (value.getPhoneHome() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getPhoneHome());
                }
                if (value.getPhoneWork() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getPhoneWork());
                }
                if (value.getCountryCode() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getCountryCode());
                }
                if (value.getTimezone() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getTimezone());
                }
                // weight and height are nullable Integers; checking for null first avoids an
                // unboxing NullPointerException in bindLong.
                if (value.getWeight() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindLong(14, value.getWeight());
                }
                if (value.getHeight() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindLong(15, value.getHeight());
                }
                String _tmp;
                // birthDate is stored as the converter's string, and a null conversion result
                // leaves NULL.
                _tmp = __converters.fromLocalDate(value.getBirthDate());
                if (_tmp == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, _tmp);
                }
                String _tmp_1;
                // gender is stored as the string from serializeApiEnum; observeVisit reads it back
                // with deserializeApiEnum.
                _tmp_1 = __converters.serializeApiEnum(value.getGender());
                if (_tmp_1 == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, _tmp_1);
                }
                if (value.getEmergencyName() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getEmergencyName());
                }
                if (value.getEmergencyPhone() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getEmergencyPhone());
                }
                final Integer _tmp_2;
                // needShoes has three states: null stays NULL, true becomes 1 and false becomes 0,
                // so an unknown answer is not saved as false.
                if (value.getNeedShoes() == null) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = value.getNeedShoes() ? 1 : 0;
                }
                if (_tmp_2 == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindLong(20, _tmp_2);
                }
                if (value.getShoeSize() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getShoeSize());
                }
                if (value.getScreenName() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getScreenName());
                }
                final int _tmp_3;
                // hideMetrics and the waitlist flag are primitive booleans, so they are always
                // written as 1 or 0 and never as NULL.
                _tmp_3 = value.getHideMetrics() ? 1 : 0;
                stmt.bindLong(23, _tmp_3);
                final int _tmp_4;
                _tmp_4 = value.isBookedOffWaitlistNotificationEnabled() ? 1 : 0;
                stmt.bindLong(24, _tmp_4);
                // lastUpdate is a primitive long and is bound directly without a null check.
                stmt.bindLong(25, value.getLastUpdate());
                // The waiver accept date is kept as a plain string, not passed through the
                // LocalDate converter like birthDate.
                if (value.getHealthCheckWaiverAcceptDate() == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, value.getHealthCheckWaiverAcceptDate());
                }
                final Integer _tmp_5;
                // Uses the same three-state mapping as needShoes: NULL, 1 or 0.
                if (value.getHealthCheckWaiverError() == null) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = value.getHealthCheckWaiverError() ? 1 : 0;
                }
                if (_tmp_5 == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindLong(27, _tmp_5);
                }
                if (value.getBarcode() == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28, value.getBarcode());
                }
                if (value.getBarcodeUrl() == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindString(29, value.getBarcodeUrl());
                }
            }
        };
        this.__insertionAdapterOfNotificationSettingEntity = new EntityInsertionAdapter<NotificationSettingEntity>(__db) {
            @Override
            public String createQuery() {
                // The nested NotificationMethod is flattened into the sms, email and push columns
                // of the same row.
                return "INSERT OR REPLACE INTO `notification_settings` (`id`,`name`,`description`,`sms`,`email`,`push`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt,
                          NotificationSettingEntity value) {
                // id is bound first; with INSERT OR REPLACE, a setting that conflicts on a unique
                // key replaces the stored row.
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
                if (value.getDescription() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getDescription());
                }
                NotificationMethod via = value.getVia();
                // When via is present, each channel is stored as 1 or 0. When via is null, all
                // three columns are set to NULL, so no channel is recorded as off.
                if (via != null) {
                    final int _tmp;
                    _tmp = via.getSms() ? 1 : 0;
                    stmt.bindLong(4, _tmp);
                    final int _tmp_1;
                    _tmp_1 = via.getEmail() ? 1 : 0;
                    stmt.bindLong(5, _tmp_1);
                    final int _tmp_2;
                    _tmp_2 = via.getPush() ? 1 : 0;
                    stmt.bindLong(6, _tmp_2);
                } else {
                    stmt.bindNull(4);
                    stmt.bindNull(5);
                    stmt.bindNull(6);
                }
            }
        };
        this.__insertionAdapterOfVisitsPages = new EntityInsertionAdapter<VisitsPages>(__db) {
            @Override
            public String createQuery() {
                // A page holds its start and end dates plus the whole visit list in a single text
                // column.
                return "INSERT OR REPLACE INTO `visits_pages` (`startDate`,`endDate`,`visits`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, VisitsPages value) {
                String _tmp;
                // Both dates go through fromLocalDate, so they produce the same strings that
                // observeVisitsBetween binds for its lookup.
                _tmp = __converters.fromLocalDate(value.getStartDate());
                if (_tmp == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, _tmp);
                }
                String _tmp_1;
                _tmp_1 = __converters.fromLocalDate(value.getEndDate());
                if (_tmp_1 == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, _tmp_1);
                }
                String _tmp_2;
                // The visit list is serialized to one JSON string by the converter, and fromJson
                // turns it back into a list on read.
                _tmp_2 = __converters.toJson(value.getVisits());
                if (_tmp_2 == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, _tmp_2);
                }
            }
        };
        this.__preparedStmtOfClearNotifications = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM notification_settings";
            }
        };
    }

    @Override
    public void saveVisit(UserProfileEntity entity) {
        // This is a blocking write on the calling thread, and Room rejects it inside a suspending
        // transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // A profile that conflicts on a unique key replaces the stored one; the transaction
            // rolls back if insert throws.
            __insertionAdapterOfUserProfileEntity.insert(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void saveVisits(List<NotificationSettingEntity> entities) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The whole list is written in one transaction, so if any insert throws, none of the
            // settings are kept; an empty list commits nothing.
            __insertionAdapterOfNotificationSettingEntity.insert(entities);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void saveVisitSummary(VisitsPages visitsPages) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Stores one page; a row that conflicts on a unique key is replaced.
            __insertionAdapterOfVisitsPages.insert(visitsPages);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void clearVisits() {
        __db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and released in finally after it ends,
        // so it goes back for reuse even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearNotifications.acquire();
        __db.beginTransaction();
        try {
            // Removes every notification_settings row; the affected-row count is ignored.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfClearNotifications.release(_stmt);
        }
    }

    @Override
    public Maybe<UserProfileEntity> observeVisit(String email) {
        final String _sql = "SELECT * FROM user_profiles WHERE email = ?";
        // The argument count of 1 matches the single placeholder; email is bound here at call
        // time, not at subscription.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null email binds NULL. Since email = NULL is never true in SQL, the Maybe then
        // completes empty.
        if (email == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, email);
        }
        // Maybe.fromCallable treats a null return as completion without a value, which is how a
        // missing profile reaches the subscriber.
        return Maybe.fromCallable(new Callable<UserProfileEntity>() {
            @Override
            public UserProfileEntity call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // All 29 column indexes are resolved by name before any row is read.
                    final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
                    final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
                    final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
                    final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
                    final int _cursorIndexOfAddress2 = CursorUtil.getColumnIndexOrThrow(_cursor, "address2");
                    final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
                    final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
                    final int _cursorIndexOfZip = CursorUtil.getColumnIndexOrThrow(_cursor, "zip");
                    final int _cursorIndexOfPhoneMain = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneMain");
                    final int _cursorIndexOfPhoneHome = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneHome");
                    final int _cursorIndexOfPhoneWork = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneWork");
                    final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
                    final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
                    final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
                    final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
                    final int _cursorIndexOfBirthDate = CursorUtil.getColumnIndexOrThrow(_cursor, "birthDate");
                    final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
                    final int _cursorIndexOfEmergencyName = CursorUtil.getColumnIndexOrThrow(_cursor, "emergencyName");
                    final int _cursorIndexOfEmergencyPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "emergencyPhone");
                    final int _cursorIndexOfNeedShoes = CursorUtil.getColumnIndexOrThrow(_cursor, "needShoes");
                    final int _cursorIndexOfShoeSize = CursorUtil.getColumnIndexOrThrow(_cursor, "shoeSize");
                    final int _cursorIndexOfScreenName = CursorUtil.getColumnIndexOrThrow(_cursor, "screenName");
                    final int _cursorIndexOfHideMetrics = CursorUtil.getColumnIndexOrThrow(_cursor, "hideMetrics");
                    final int _cursorIndexOfIsBookedOffWaitlistNotificationEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isBookedOffWaitlistNotificationEnabled");
                    final int _cursorIndexOfLastUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdate");
                    final int _cursorIndexOfHealthCheckWaiverAcceptDate = CursorUtil.getColumnIndexOrThrow(_cursor, "healthCheckWaiverAcceptDate");
                    final int _cursorIndexOfHealthCheckWaiverError = CursorUtil.getColumnIndexOrThrow(_cursor, "healthCheckWaiverError");
                    final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
                    final int _cursorIndexOfBarcodeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "barcodeUrl");
                    final UserProfileEntity _result;
                    // Only the first row is used; moveToFirst returns false on an empty result,
                    // which leaves _result null.
                    if (_cursor.moveToFirst()) {
                        final String _tmpEmail;
                        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                        final String _tmpFirstName;
                        _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
                        final String _tmpLastName;
                        _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
                        final String _tmpAddress;
                        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                        final String _tmpAddress2;
                        _tmpAddress2 = _cursor.getString(_cursorIndexOfAddress2);
                        final String _tmpCity;
                        _tmpCity = _cursor.getString(_cursorIndexOfCity);
                        final String _tmpState;
                        _tmpState = _cursor.getString(_cursorIndexOfState);
                        final String _tmpZip;
                        _tmpZip = _cursor.getString(_cursorIndexOfZip);
                        final String _tmpPhoneMain;
                        _tmpPhoneMain = _cursor.getString(_cursorIndexOfPhoneMain);
                        final String _tmpPhoneHome;
                        _tmpPhoneHome = _cursor.getString(_cursorIndexOfPhoneHome);
                        final String _tmpPhoneWork;
                        _tmpPhoneWork = _cursor.getString(_cursorIndexOfPhoneWork);
                        final String _tmpCountryCode;
                        _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
                        final String _tmpTimezone;
                        _tmpTimezone = _cursor.getString(_cursorIndexOfTimezone);
                        final Integer _tmpWeight;
                        // isNull comes before getInt because getInt returns 0 for NULL, which
                        // would turn an unknown weight into zero.
                        if (_cursor.isNull(_cursorIndexOfWeight)) {
                            _tmpWeight = null;
                        } else {
                            _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
                        }
                        final Integer _tmpHeight;
                        if (_cursor.isNull(_cursorIndexOfHeight)) {
                            _tmpHeight = null;
                        } else {
                            _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
                        }
                        final LocalDate _tmpBirthDate;
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfBirthDate);
                        // A NULL birthDate column reaches toLocalDate as null, and that converter
                        // decides the resulting field.
                        _tmpBirthDate = __converters.toLocalDate(_tmp);
                        final Gender _tmpGender;
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfGender);
                        _tmpGender = __converters.deserializeApiEnum(_tmp_1);
                        final String _tmpEmergencyName;
                        _tmpEmergencyName = _cursor.getString(_cursorIndexOfEmergencyName);
                        final String _tmpEmergencyPhone;
                        _tmpEmergencyPhone = _cursor.getString(_cursorIndexOfEmergencyPhone);
                        final Boolean _tmpNeedShoes;
                        final Integer _tmp_2;
                        // Reverses the three-state encoding: NULL gives null, 0 gives false and
                        // any other number gives true.
                        if (_cursor.isNull(_cursorIndexOfNeedShoes)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getInt(_cursorIndexOfNeedShoes);
                        }
                        if (_tmp_2 == null) {
                            _tmpNeedShoes = null;
                        } else {
                            _tmpNeedShoes = _tmp_2 != 0;
                        }
                        final String _tmpShoeSize;
                        _tmpShoeSize = _cursor.getString(_cursorIndexOfShoeSize);
                        final String _tmpScreenName;
                        _tmpScreenName = _cursor.getString(_cursorIndexOfScreenName);
                        final boolean _tmpHideMetrics;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfHideMetrics);
                        // Primitive flags read any nonzero value as true, and a NULL column reads
                        // as 0 and therefore false.
                        _tmpHideMetrics = _tmp_3 != 0;
                        final boolean _tmpIsBookedOffWaitlistNotificationEnabled;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfIsBookedOffWaitlistNotificationEnabled);
                        _tmpIsBookedOffWaitlistNotificationEnabled = _tmp_4 != 0;
                        final long _tmpLastUpdate;
                        // lastUpdate is read with getLong, so values beyond the int range survive
                        // the round trip.
                        _tmpLastUpdate = _cursor.getLong(_cursorIndexOfLastUpdate);
                        final String _tmpHealthCheckWaiverAcceptDate;
                        _tmpHealthCheckWaiverAcceptDate = _cursor.getString(_cursorIndexOfHealthCheckWaiverAcceptDate);
                        final Boolean _tmpHealthCheckWaiverError;
                        final Integer _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfHealthCheckWaiverError)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getInt(_cursorIndexOfHealthCheckWaiverError);
                        }
                        if (_tmp_5 == null) {
                            _tmpHealthCheckWaiverError = null;
                        } else {
                            _tmpHealthCheckWaiverError = _tmp_5 != 0;
                        }
                        final String _tmpBarcode;
                        _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
                        final String _tmpBarcodeUrl;
                        _tmpBarcodeUrl = _cursor.getString(_cursorIndexOfBarcodeUrl);
                        // Arguments follow UserProfileEntity's constructor order. Most are
                        // Strings, so a swap would compile and silently mix fields.
                        _result = new UserProfileEntity(_tmpEmail, _tmpFirstName, _tmpLastName, _tmpAddress, _tmpAddress2, _tmpCity, _tmpState, _tmpZip, _tmpPhoneMain, _tmpPhoneHome, _tmpPhoneWork, _tmpCountryCode, _tmpTimezone, _tmpWeight, _tmpHeight, _tmpBirthDate, _tmpGender, _tmpEmergencyName, _tmpEmergencyPhone, _tmpNeedShoes, _tmpShoeSize, _tmpScreenName, _tmpHideMetrics, _tmpIsBookedOffWaitlistNotificationEnabled, _tmpLastUpdate, _tmpHealthCheckWaiverAcceptDate, _tmpHealthCheckWaiverError, _tmpBarcode, _tmpBarcodeUrl);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The pooled query is released only when this Callable is collected, because every
            // subscription reuses the same bound statement.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Maybe<VisitsPages> observeVisitsBetween(LocalDate startDate, LocalDate endDate) {
        // Both date strings must match exactly, so the lookup works only if the dates convert the
        // same way as in saveVisitSummary; LIMIT 1 returns at most one page.
        final String _sql = "SELECT * FROM VISITS_PAGES WHERE startDate = ? AND endDate = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        String _tmp;
        // If the converter yields null, the argument is bound as NULL, which equals no column
        // value, so the Maybe completes empty.
        _tmp = __converters.fromLocalDate(startDate);
        if (_tmp == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, _tmp);
        }
        // The second placeholder takes the end date.
        _argIndex = 2;
        String _tmp_1;
        _tmp_1 = __converters.fromLocalDate(endDate);
        if (_tmp_1 == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, _tmp_1);
        }
        return Maybe.fromCallable(new Callable<VisitsPages>() {
            @Override
            public VisitsPages call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
                    final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
                    final int _cursorIndexOfVisits = CursorUtil.getColumnIndexOrThrow(_cursor, "visits");
                    final VisitsPages _result;
                    // When no page matches, _result stays null, which the Maybe reports as
                    // completion without a value.
                    if (_cursor.moveToFirst()) {
                        final LocalDate _tmpStartDate;
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfStartDate);
                        _tmpStartDate = __converters.toLocalDate(_tmp);
                        final LocalDate _tmpEndDate;
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfEndDate);
                        _tmpEndDate = __converters.toLocalDate(_tmp_1);
                        final List<VisitDto> _tmpVisits;
                        final String _tmp_2;
                        _tmp_2 = _cursor.getString(_cursorIndexOfVisits);
                        // The visits text column is parsed back from JSON into a list of VisitDto.
                        _tmpVisits = __converters.fromJson(_tmp_2);
                        _result = new VisitsPages(_tmpStartDate, _tmpEndDate, _tmpVisits);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Releases the shared statement only after no subscription can run the Callable again.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }
}
