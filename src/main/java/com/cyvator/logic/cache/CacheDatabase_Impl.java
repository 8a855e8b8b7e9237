/*
 * Builds and checks the SQLite schema behind CacheDatabase through Room, and hands out its DAOs.
 * createOpenHelper wraps a RoomOpenHelper delegate that creates, drops and validates seven entity
 * tables plus room_master_table, then passes it to the configured helper factory. onOpen stores
 * the opened database in mDatabase and starts the invalidation tracker, whose table list comes
 * from createInvalidationTracker. clearAllTables empties every table in one transaction, then
 * checkpoints and vacuums. Each DAO getter builds its implementation lazily, once, around this
 * database instance, using double-checked locking on its volatile field.
 */
package com.cyvator.logic.cache;

import androidx.room.DatabaseConfiguration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class CacheDatabase_Impl extends CacheDatabase {
	/**
	 * Each DAO field below is volatile so the unlocked null check in its getter sees a fully built
	 * instance. Each stays null until its getter first runs.
	 */
	private volatile BookingDao bookingDao;

	private volatile GoalDao goalDao;

	private volatile EntryDao favoriteDao;

	private volatile PreferenceDao profileDao;

	private volatile VisitDao notificationSettingDao;

	@Override
	protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
		// 29 is the version handed to Room's delegate. The first string after the delegate equals
		// the hash that createAllTables writes to room_master_table, and RoomOpenHelper compares
		// the stored hash with it when the file opens.
		final RoomOpenHelper openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(29) {
			@Override
			public void createAllTables(SupportSQLiteDatabase _db) {
				// CREATE TABLE IF NOT EXISTS lets this run against a file where some tables
				// already exist. The composite key allows one row per bookingId and
				// notificationType pair: bookingId b1 with notificationType 0 and 1 gives two
				// rows, while a second b1/0 row conflicts.
				_db.execSQL("CREATE TABLE IF NOT EXISTS `user_booking` (`bookingId` TEXT NOT NULL, `className` TEXT, `startsAt` INTEGER NOT NULL, `endsAt` INTEGER NOT NULL, `instructor` TEXT, `notificationType` INTEGER NOT NULL, `isNotificationShown` INTEGER NOT NULL, `id` TEXT NOT NULL, `brandId` TEXT NOT NULL, `name` TEXT NOT NULL, `address` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `timezone` TEXT NOT NULL, PRIMARY KEY(`bookingId`, `notificationType`))");
				_db.execSQL("CREATE TABLE IF NOT EXISTS `user_goal` (`goalId` TEXT NOT NULL, `target` INTEGER NOT NULL, `progress` INTEGER NOT NULL, `unit` TEXT NOT NULL, `period` TEXT NOT NULL, `userConfigurable` INTEGER NOT NULL, `targetMin` INTEGER, `targetMax` INTEGER, `startDate` TEXT, PRIMARY KEY(`goalId`))");
				_db.execSQL("CREATE TABLE IF NOT EXISTS `favorites` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`id`))");
				// email is the only key column, so each email maps to at most one cached profile
				// row.
				_db.execSQL("CREATE TABLE IF NOT EXISTS `user_profiles` (`email` TEXT NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `address` TEXT, `address2` TEXT, `city` TEXT, `state` TEXT, `zip` TEXT, `phoneMain` TEXT, `phoneHome` TEXT, `phoneWork` TEXT, `countryCode` TEXT, `timezone` TEXT, `weight` INTEGER, `height` INTEGER, `birthDate` TEXT, `gender` TEXT, `emergencyName` TEXT, `emergencyPhone` TEXT, `needShoes` INTEGER, `shoeSize` TEXT, `screenName` TEXT, `hideMetrics` INTEGER NOT NULL, `isBookedOffWaitlistNotificationEnabled` INTEGER NOT NULL, `lastUpdate` INTEGER NOT NULL, `healthCheckWaiverAcceptDate` TEXT, `healthCheckWaiverError` INTEGER, `barcode` TEXT, `barcodeUrl` TEXT, PRIMARY KEY(`email`))");
				_db.execSQL("CREATE TABLE IF NOT EXISTS `notification_settings` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT, `sms` INTEGER NOT NULL, `email` INTEGER NOT NULL, `push` INTEGER NOT NULL, PRIMARY KEY(`id`))");
				_db.execSQL("CREATE TABLE IF NOT EXISTS `studio_filters` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `address` TEXT NOT NULL, `isFavorite` INTEGER NOT NULL, PRIMARY KEY(`id`))");
				// Pages are keyed by both dates, so two pages with the same startDate but
				// different endDate are stored as separate rows.
				_db.execSQL("CREATE TABLE IF NOT EXISTS `visits_pages` (`startDate` TEXT NOT NULL, `endDate` TEXT NOT NULL, `visits` TEXT NOT NULL, PRIMARY KEY(`startDate`, `endDate`))");
				_db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
				// The fixed id combined with INSERT OR REPLACE keeps a single row, overwriting any
				// earlier hash instead of adding another.
				_db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6ef675cfeab8505eefd1b6e803c231b2')");
			}

			@Override
			public void dropAllTables(SupportSQLiteDatabase _db) {
				// Only the seven entity tables are dropped here; room_master_table is left in
				// place.
				_db.execSQL("DROP TABLE IF EXISTS `user_booking`");
				_db.execSQL("DROP TABLE IF EXISTS `user_goal`");
				_db.execSQL("DROP TABLE IF EXISTS `favorites`");
				_db.execSQL("DROP TABLE IF EXISTS `user_profiles`");
				_db.execSQL("DROP TABLE IF EXISTS `notification_settings`");
				_db.execSQL("DROP TABLE IF EXISTS `studio_filters`");
				_db.execSQL("DROP TABLE IF EXISTS `visits_pages`");
				// A null mCallbacks means no callbacks were registered, so the loop is skipped;
				// otherwise each callback is told, in list order, that a destructive migration
				// ran.
				if (CacheDatabase_Impl.this.mCallbacks != null) {
					int _size = CacheDatabase_Impl.this.mCallbacks.size();
					for (int _i = 0; _i < _size; _i++) {
						CacheDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
					}
				}
			}

			@Override
			protected void onCreate(SupportSQLiteDatabase _db) {
				// Passes the newly created database to each registered callback's onCreate;
				// nothing runs when mCallbacks is null.
				if (CacheDatabase_Impl.this.mCallbacks != null) {
					int _size = CacheDatabase_Impl.this.mCallbacks.size();
					for (int _i = 0; _i < _size; _i++) {
						CacheDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
					}
				}
			}

			@Override
			public void onOpen(SupportSQLiteDatabase _db) {
				// mDatabase and the invalidation tracker are set before the user callbacks run, so
				// a callback's onOpen can already query and observe tables.
				CacheDatabase_Impl.this.mDatabase = _db;
				CacheDatabase_Impl.this.internalInitInvalidationTracker(_db);
				if (CacheDatabase_Impl.this.mCallbacks != null) {
					int _size = CacheDatabase_Impl.this.mCallbacks.size();
					for (int _i = 0; _i < _size; _i++) {
						CacheDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
					}
				}
			}

			@Override
			public void onPreMigrate(SupportSQLiteDatabase _db) {
				// Removes any Room FTS sync triggers before migration steps run.
				DBUtil.dropFtsSyncTriggers(_db);
			}

			@Override
			protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
				// Validation builds the expected TableInfo for each table, reads the actual one
				// from the file, and returns at the first mismatch, so later tables go unchecked
				// once one fails. The first four Column arguments are name, type, not-null flag
				// and primary key position, which is 0 for a non-key column and 1 or 2 for its
				// place inside PRIMARY KEY. The map capacity of 14 equals the column count.
				final HashMap<String, TableInfo.Column> _columnsUserBooking = new HashMap<String, TableInfo.Column>(14);
				_columnsUserBooking.put("bookingId", new TableInfo.Column("bookingId", "TEXT", true, 1, null, 1));
				_columnsUserBooking.put("className", new TableInfo.Column("className", "TEXT", false, 0, null, 1));
				_columnsUserBooking.put("startsAt", new TableInfo.Column("startsAt", "INTEGER", true, 0, null, 1));
				_columnsUserBooking.put("endsAt", new TableInfo.Column("endsAt", "INTEGER", true, 0, null, 1));
				_columnsUserBooking.put("instructor", new TableInfo.Column("instructor", "TEXT", false, 0, null, 1));
				// Position 2 mirrors notificationType being the second key column after bookingId
				// in the CREATE statement; changing either side alone makes validation fail.
				_columnsUserBooking.put("notificationType", new TableInfo.Column("notificationType", "INTEGER", true, 2, null, 1));
				_columnsUserBooking.put("isNotificationShown", new TableInfo.Column("isNotificationShown", "INTEGER", true, 0, null, 1));
				// The columns from id through timezone are all not-null here, while className and
				// instructor accept null, matching the CREATE statement.
				_columnsUserBooking.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, 1));
				_columnsUserBooking.put("brandId", new TableInfo.Column("brandId", "TEXT", true, 0, null, 1));
				_columnsUserBooking.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
				_columnsUserBooking.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, 1));
				_columnsUserBooking.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, 1));
				_columnsUserBooking.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, 1));
				_columnsUserBooking.put("timezone", new TableInfo.Column("timezone", "TEXT", true, 0, null, 1));
				// TableInfo equality also compares foreign keys, so these empty sets require the
				// file's table to have none.
				final HashSet<TableInfo.ForeignKey> _foreignKeysUserBooking = new HashSet<TableInfo.ForeignKey>(0);
				final HashSet<TableInfo.Index> _indicesUserBooking = new HashSet<TableInfo.Index>(0);
				final TableInfo _infoUserBooking = new TableInfo("user_booking", _columnsUserBooking, _foreignKeysUserBooking, _indicesUserBooking);
				final TableInfo _existingUserBooking = TableInfo.read(_db, "user_booking");
				// The message names the table and its entity class, then prints the expected and
				// found schemas, so the mismatch can be read from the error Room reports.
				if (! _infoUserBooking.equals(_existingUserBooking)) {
					return new RoomOpenHelper.ValidationResult(false, "user_booking(com.cyvator.core.cache.UserBooking).\n"
							+ " Expected:\n" + _infoUserBooking + "\n"
							+ " Found:\n" + _existingUserBooking);
				}
				final HashMap<String, TableInfo.Column> _columnsUserGoal = new HashMap<String, TableInfo.Column>(9);
				_columnsUserGoal.put("goalId", new TableInfo.Column("goalId", "TEXT", true, 1, null, 1));
				_columnsUserGoal.put("target", new TableInfo.Column("target", "INTEGER", true, 0, null, 1));
				_columnsUserGoal.put("progress", new TableInfo.Column("progress", "INTEGER", true, 0, null, 1));
				_columnsUserGoal.put("unit", new TableInfo.Column("unit", "TEXT", true, 0, null, 1));
				_columnsUserGoal.put("period", new TableInfo.Column("period", "TEXT", true, 0, null, 1));
				_columnsUserGoal.put("userConfigurable", new TableInfo.Column("userConfigurable", "INTEGER", true, 0, null, 1));
				_columnsUserGoal.put("targetMin", new TableInfo.Column("targetMin", "INTEGER", false, 0, null, 1));
				_columnsUserGoal.put("targetMax", new TableInfo.Column("targetMax", "INTEGER", false, 0, null, 1));
				_columnsUserGoal.put("startDate", new TableInfo.Column("startDate", "TEXT", false, 0, null, 1));
				final HashSet<TableInfo.ForeignKey> _foreignKeysUserGoal = new HashSet<TableInfo.ForeignKey>(0);
				final HashSet<TableInfo.Index> _indicesUserGoal = new HashSet<TableInfo.Index>(0);
				final TableInfo _infoUserGoal = new TableInfo("user_goal", _columnsUserGoal, _foreignKeysUserGoal, _indicesUserGoal);
				final TableInfo _existingUserGoal = TableInfo.read(_db, "user_goal");
				if (! _infoUserGoal.equals(_existingUserGoal)) {
					return new RoomOpenHelper.ValidationResult(false, "user_goal(com.cyvator.core.cache.UserGoal).\n"
							+ " Expected:\n" + _infoUserGoal + "\n"
							+ " Found:\n" + _existingUserGoal);
				}
				final HashMap<String, TableInfo.Column> _columnsFavorites = new HashMap<String, TableInfo.Column>(3);
				_columnsFavorites.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
				_columnsFavorites.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
				_columnsFavorites.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
				final HashSet<TableInfo.ForeignKey> _foreignKeysFavorites = new HashSet<TableInfo.ForeignKey>(0);
				final HashSet<TableInfo.Index> _indicesFavorites = new HashSet<TableInfo.Index>(0);
				final TableInfo _infoFavorites = new TableInfo("favorites", _columnsFavorites, _foreignKeysFavorites, _indicesFavorites);
				final TableInfo _existingFavorites = TableInfo.read(_db, "favorites");
				if (! _infoFavorites.equals(_existingFavorites)) {
					return new RoomOpenHelper.ValidationResult(false, "favorites(com.cyvator.core.cache.FavoriteEntity).\n"
							+ " Expected:\n" + _infoFavorites + "\n"
							+ " Found:\n" + _existingFavorites);
				}
				// Of the 29 columns, email alone is the key. Only email, firstName, lastName,
				// hideMetrics, isBookedOffWaitlistNotificationEnabled and lastUpdate are not-null,
				// matching the CREATE statement.
				final HashMap<String, TableInfo.Column> _columnsUserProfiles = new HashMap<String, TableInfo.Column>(29);
				_columnsUserProfiles.put("email", new TableInfo.Column("email", "TEXT", true, 1, null, 1));
				_columnsUserProfiles.put("firstName", new TableInfo.Column("firstName", "TEXT", true, 0, null, 1));
				_columnsUserProfiles.put("lastName", new TableInfo.Column("lastName", "TEXT", true, 0, null, 1));
				_columnsUserProfiles.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, 1));
				_columnsUserProfiles.put("address2", new TableInfo.Column("address2", "TEXT", false, 0, null, 1));
				_columnsUserProfiles.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, 1));
				_columnsUserProfiles.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, 1));
				_columnsUserProfiles.put("zip", new TableInfo.Column("zip", "TEXT", false, 0, null, 1));
				_columnsUserProfiles.put("phoneMain", new TableInfo.Column("phoneMain", "TEXT", false, 0, null, 1));
				_columnsUserProfiles.put("phoneHome", new TableInfo.Column("phoneHome", "TEXT", false, 0, null, 1));
				_columnsUserProfiles.put("phoneWork", new TableInfo.Column("phoneWork", "TEXT", false, 0, null, 1));
				_columnsUserProfiles.put("countryCode", new TableInfo.Column("countryCode", "TEXT", false, 0, null, 1));
				_columnsUserProfiles.put("timezone", new TableInfo.Column("timezone", "TEXT", false, 0, null, 1));
				_columnsUserProfiles.put("weight", new TableInfo.Column("weight", "INTEGER", false, 0, null, 1));
				_columnsUserProfiles.put("height", new TableInfo.Column("height", "INTEGER", false, 0, null, 1));
				_columnsUserProfiles.put("birthDate", new TableInfo.Column("birthDate", "TEXT", false, 0, null, 1));
				_columnsUserProfiles.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, 1));
				_columnsUserProfiles.put("emergencyName", new TableInfo.Column("emergencyName", "TEXT", false, 0, null, 1));
				_columnsUserProfiles.put("emergencyPhone", new TableInfo.Column("emergencyPhone", "TEXT", false, 0, null, 1));
				_columnsUserProfiles.put("needShoes", new TableInfo.Column("needShoes", "INTEGER", false, 0, null, 1));
				_columnsUserProfiles.put("shoeSize", new TableInfo.Column("shoeSize", "TEXT", false, 0, null, 1));
				_columnsUserProfiles.put("screenName", new TableInfo.Column("screenName", "TEXT", false, 0, null, 1));
				_columnsUserProfiles.put("hideMetrics", new TableInfo.Column("hideMetrics", "INTEGER", true, 0, null, 1));
				_columnsUserProfiles.put("isBookedOffWaitlistNotificationEnabled", new TableInfo.Column("isBookedOffWaitlistNotificationEnabled", "INTEGER", true, 0, null, 1));
				_columnsUserProfiles.put("lastUpdate", new TableInfo.Column("lastUpdate", "INTEGER", true, 0, null, 1));
				_columnsUserProfiles.put("healthCheckWaiverAcceptDate", new TableInfo.Column("healthCheckWaiverAcceptDate", "TEXT", false, 0, null, 1));
				_columnsUserProfiles.put("healthCheckWaiverError", new TableInfo.Column("healthCheckWaiverError", "INTEGER", false, 0, null, 1));
				_columnsUserProfiles.put("barcode", new TableInfo.Column("barcode", "TEXT", false, 0, null, 1));
				_columnsUserProfiles.put("barcodeUrl", new TableInfo.Column("barcodeUrl", "TEXT", false, 0, null, 1));
				final HashSet<TableInfo.ForeignKey> _foreignKeysUserProfiles = new HashSet<TableInfo.ForeignKey>(0);
				final HashSet<TableInfo.Index> _indicesUserProfiles = new HashSet<TableInfo.Index>(0);
				final TableInfo _infoUserProfiles = new TableInfo("user_profiles", _columnsUserProfiles, _foreignKeysUserProfiles, _indicesUserProfiles);
				final TableInfo _existingUserProfiles = TableInfo.read(_db, "user_profiles");
				if (! _infoUserProfiles.equals(_existingUserProfiles)) {
					return new RoomOpenHelper.ValidationResult(false, "user_profiles(com.cyvator.core.cache.UserProfileEntity).\n"
							+ " Expected:\n" + _infoUserProfiles + "\n"
							+ " Found:\n" + _existingUserProfiles);
				}
				final HashMap<String, TableInfo.Column> _columnsNotificationSettings = new HashMap<String, TableInfo.Column>(6);
				_columnsNotificationSettings.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
				_columnsNotificationSettings.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
				_columnsNotificationSettings.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
				_columnsNotificationSettings.put("sms", new TableInfo.Column("sms", "INTEGER", true, 0, null, 1));
				_columnsNotificationSettings.put("email", new TableInfo.Column("email", "INTEGER", true, 0, null, 1));
				_columnsNotificationSettings.put("push", new TableInfo.Column("push", "INTEGER", true, 0, null, 1));
				final HashSet<TableInfo.ForeignKey> _foreignKeysNotificationSettings = new HashSet<TableInfo.ForeignKey>(0);
				final HashSet<TableInfo.Index> _indicesNotificationSettings = new HashSet<TableInfo.Index>(0);
				final TableInfo _infoNotificationSettings = new TableInfo("notification_settings", _columnsNotificationSettings, _foreignKeysNotificationSettings, _indicesNotificationSettings);
				final TableInfo _existingNotificationSettings = TableInfo.read(_db, "notification_settings");
				if (! _infoNotificationSettings.equals(_existingNotificationSettings)) {
					return new RoomOpenHelper.ValidationResult(false, "notification_settings(com.cyvator.logic.service.NotificationSettingEntity).\n"
							+ " Expected:\n" + _infoNotificationSettings + "\n"
							+ " Found:\n" + _existingNotificationSettings);
				}
				final HashMap<String, TableInfo.Column> _columnsStudioFilters = new HashMap<String, TableInfo.Column>(6);
				_columnsStudioFilters.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
				_columnsStudioFilters.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
				_columnsStudioFilters.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, 1));
				_columnsStudioFilters.put("lng", new TableInfo.Column("lng", "REAL", true, 0, null, 1));
				_columnsStudioFilters.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, 1));
				_columnsStudioFilters.put("isFavorite", new TableInfo.Column("isFavorite", "INTEGER", true, 0, null, 1));
				final HashSet<TableInfo.ForeignKey> _foreignKeysStudioFilters = new HashSet<TableInfo.ForeignKey>(0);
				final HashSet<TableInfo.Index> _indicesStudioFilters = new HashSet<TableInfo.Index>(0);
				final TableInfo _infoStudioFilters = new TableInfo("studio_filters", _columnsStudioFilters, _foreignKeysStudioFilters, _indicesStudioFilters);
				final TableInfo _existingStudioFilters = TableInfo.read(_db, "studio_filters");
				if (! _infoStudioFilters.equals(_existingStudioFilters)) {
					return new RoomOpenHelper.ValidationResult(false, "studio_filters(com.cyvator.core.cache.StudioFilterEntity).\n"
							+ " Expected:\n" + _infoStudioFilters + "\n"
							+ " Found:\n" + _existingStudioFilters);
				}
				// The two key columns carry positions 1 and 2, following the order of PRIMARY
				// KEY(startDate, endDate).
				final HashMap<String, TableInfo.Column> _columnsVisitsPages = new HashMap<String, TableInfo.Column>(3);
				_columnsVisitsPages.put("startDate", new TableInfo.Column("startDate", "TEXT", true, 1, null, 1));
				_columnsVisitsPages.put("endDate", new TableInfo.Column("endDate", "TEXT", true, 2, null, 1));
				_columnsVisitsPages.put("visits", new TableInfo.Column("visits", "TEXT", true, 0, null, 1));
				final HashSet<TableInfo.ForeignKey> _foreignKeysVisitsPages = new HashSet<TableInfo.ForeignKey>(0);
				final HashSet<TableInfo.Index> _indicesVisitsPages = new HashSet<TableInfo.Index>(0);
				final TableInfo _infoVisitsPages = new TableInfo("visits_pages", _columnsVisitsPages, _foreignKeysVisitsPages, _indicesVisitsPages);
				final TableInfo _existingVisitsPages = TableInfo.read(_db, "visits_pages");
				if (! _infoVisitsPages.equals(_existingVisitsPages)) {
					return new RoomOpenHelper.ValidationResult(false, "visits_pages(com.cyvator.core.cache.VisitsPageEntity).\n"
							+ " Expected:\n" + _infoVisitsPages + "\n"
							+ " Found:\n" + _existingVisitsPages);
				}
				// Reached only when all seven tables match.
				return new RoomOpenHelper.ValidationResult(true, null);
			}

			@Override
			public void onPostMigrate(SupportSQLiteDatabase _db) {
			}
		}, "6ef675cfeab8505eefd1b6e803c231b2", "50ad360b8e51756d7c9cd892793c6459");
		// The file name comes from the Room configuration, and openCallback drives creation,
		// migration and opening for the helper built from it.
		final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(openCallback).build();
		// The factory in the configuration picks the concrete SQLite helper, and Room uses the
		// returned helper for every later readable or writable database.
		final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
		return _helper;
	}

	@Override
	protected InvalidationTracker createInvalidationTracker() {
		// No shadow tables or views are registered, so the tracker watches exactly the seven
		// listed tables; a table left off this list would not notify observers of its changes.
		final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
		final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
		return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "user_booking", "user_goal", "favorites", "user_profiles", "notification_settings", "studio_filters", "visits_pages");
	}

	@Override
	public void clearAllTables() {
		// Room rejects a main-thread call here unless main-thread queries are allowed, since the
		// deletes and the VACUUM block.
		super.assertNotMainThread();
		// getWritableDatabase opens the file if needed, which can run the create or migration
		// callbacks above before any delete.
		final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
		try {
			// All deletes share one transaction, so a failure in any DELETE skips
			// setTransactionSuccessful and endTransaction rolls back every table.
			super.beginTransaction();
			_db.execSQL("DELETE FROM `user_booking`");
			_db.execSQL("DELETE FROM `user_goal`");
			_db.execSQL("DELETE FROM `favorites`");
			_db.execSQL("DELETE FROM `user_profiles`");
			_db.execSQL("DELETE FROM `notification_settings`");
			_db.execSQL("DELETE FROM `studio_filters`");
			_db.execSQL("DELETE FROM `visits_pages`");
			super.setTransactionSuccessful();
		} finally {
			super.endTransaction();
			// The checkpoint and VACUUM sit in finally, so they run even after a rollback; the
			// FULL checkpoint first writes the WAL back into the main file.
			_db.query("PRAGMA wal_checkpoint(FULL)").close();
			// SQLite cannot VACUUM inside a transaction. If clearAllTables was called within an
			// outer transaction, endTransaction leaves that transaction open and the vacuum is
			// skipped.
			if (!_db.inTransaction()) {
				_db.execSQL("VACUUM");
			}
		}
	}

	@Override
	public BookingDao bookingDao() {
		// Double-checked locking: the unlocked read serves later calls without a lock, and the
		// second check under synchronized(this) keeps two threads from each building a DAO.
		if (bookingDao != null) {
			return bookingDao;
		} else {
			synchronized(this) {
				if(bookingDao == null) {
					bookingDao = new UserBookingDaoImpl(this);
				}
				return bookingDao;
			}
		}
	}

	@Override
	public GoalDao goalDao() {
		if (goalDao != null) {
			return goalDao;
		} else {
			synchronized(this) {
				if(goalDao == null) {
					goalDao = new GoalCacheDao(this);
				}
				return goalDao;
			}
		}
	}

	@Override
	public EntryDao entryDao() {
		if (favoriteDao != null) {
			return favoriteDao;
		} else {
			synchronized(this) {
				if(favoriteDao == null) {
					favoriteDao = new FavoriteDao(this);
				}
				return favoriteDao;
			}
		}
	}

	@Override
	public PreferenceDao preferenceDao() {
		if (profileDao != null) {
			return profileDao;
		} else {
			synchronized(this) {
				if(profileDao == null) {
					profileDao = new StudioFilterDao(this);
				}
				return profileDao;
			}
		}
	}

	@Override
	public VisitDao visitDao() {
		if (notificationSettingDao != null) {
			return notificationSettingDao;
		} else {
			synchronized(this) {
				if(notificationSettingDao == null) {
					notificationSettingDao = new ProfileCacheDao(this);
				}
				return notificationSettingDao;
			}
		}
	}
}
