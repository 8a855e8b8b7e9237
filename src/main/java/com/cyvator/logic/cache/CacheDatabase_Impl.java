package com.cyvator.logic.cache;

import androidx.room.util.TableInfo;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class CacheDatabase_Impl extends CacheDatabase {
	/**
	 * The DAO fields are volatile so that a thread taking the unlocked fast path in the getters
	 * sees a fully built object.
	 */
	private volatile BookingDao bookingDao;

	private volatile GoalDao goalDao;

	private volatile EntryDao favoriteDao;

	private volatile PreferenceDao profileDao;

	private volatile VisitDao notificationSettingDao;

	@Override
	protected androidx.sqlite.db.SupportSQLiteOpenHelper b(androidx.room.DatabaseConfiguration configuration) {
		// The anonymous callback below holds the DDL, the drop steps and the table checks. All
		// three must describe the same seven tables.
		final l openCallback = new l(configuration, new l.a_2(29) {
			@Override
			public void b(androidx.sqlite.db.SupportSQLiteDatabase _db) {
				// The primary key is composite, so one bookingId can hold one row per
				// notificationType. For example, booking "b1" with types 1 and 2 gives two rows,
				// and a second insert of ("b1", 1) hits the first row's key.
				_db.c("CREATE TABLE IF NOT EXISTS `user_booking` (`bookingId` TEXT NOT NULL, `className` TEXT, `startsAt` INTEGER NOT NULL, `endsAt` INTEGER NOT NULL, `instructor` TEXT, `notificationType` INTEGER NOT NULL, `isNotificationShown` INTEGER NOT NULL, `id` TEXT NOT NULL, `brandId` TEXT NOT NULL, `name` TEXT NOT NULL, `address` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `timezone` TEXT NOT NULL, PRIMARY KEY(`bookingId`, `notificationType`))");
				_db.c("CREATE TABLE IF NOT EXISTS `user_goal` (`goalId` TEXT NOT NULL, `target` INTEGER NOT NULL, `progress` INTEGER NOT NULL, `unit` TEXT NOT NULL, `period` TEXT NOT NULL, `userConfigurable` INTEGER NOT NULL, `targetMin` INTEGER, `targetMax` INTEGER, `startDate` TEXT, PRIMARY KEY(`goalId`))");
				_db.c("CREATE TABLE IF NOT EXISTS `favorites` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`id`))");
				_db.c("CREATE TABLE IF NOT EXISTS `user_profiles` (`email` TEXT NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `address` TEXT, `address2` TEXT, `city` TEXT, `state` TEXT, `zip` TEXT, `phoneMain` TEXT, `phoneHome` TEXT, `phoneWork` TEXT, `countryCode` TEXT, `timezone` TEXT, `weight` INTEGER, `height` INTEGER, `birthDate` TEXT, `gender` TEXT, `emergencyName` TEXT, `emergencyPhone` TEXT, `needShoes` INTEGER, `shoeSize` TEXT, `screenName` TEXT, `hideMetrics` INTEGER NOT NULL, `isBookedOffWaitlistNotificationEnabled` INTEGER NOT NULL, `lastUpdate` INTEGER NOT NULL, `healthCheckWaiverAcceptDate` TEXT, `healthCheckWaiverError` INTEGER, `barcode` TEXT, `barcodeUrl` TEXT, PRIMARY KEY(`email`))");
				_db.c("CREATE TABLE IF NOT EXISTS `notification_settings` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT, `sms` INTEGER NOT NULL, `email` INTEGER NOT NULL, `push` INTEGER NOT NULL, PRIMARY KEY(`id`))");
				_db.c("CREATE TABLE IF NOT EXISTS `studio_filters` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `address` TEXT NOT NULL, `isFavorite` INTEGER NOT NULL, PRIMARY KEY(`id`))");
				// Rows are keyed by the (startDate, endDate) pair. The same startDate with a
				// different endDate is a separate row, not an overwrite.
				_db.c("CREATE TABLE IF NOT EXISTS `visits_pages` (`startDate` TEXT NOT NULL, `endDate` TEXT NOT NULL, `visits` TEXT NOT NULL, PRIMARY KEY(`startDate`, `endDate`))");
				_db.c("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
				// The fixed id 42 with INSERT OR REPLACE keeps exactly one row in
				// room_master_table. The string stored here must equal the first string passed
				// after this callback. A schema edit that changes one must change both, or the two
				// disagree.
				_db.c("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6ef675cfeab8505eefd1b6e803c231b2')");
			}

			@Override
			public void a(androidx.sqlite.db.SupportSQLiteDatabase _db) {
				// Drops exactly the seven tables created above. The entries of c then run only
				// when c is not null.
				_db.c("DROP TABLE IF EXISTS `user_booking`");
				_db.c("DROP TABLE IF EXISTS `user_goal`");
				_db.c("DROP TABLE IF EXISTS `favorites`");
				_db.c("DROP TABLE IF EXISTS `user_profiles`");
				_db.c("DROP TABLE IF EXISTS `notification_settings`");
				_db.c("DROP TABLE IF EXISTS `studio_filters`");
				_db.c("DROP TABLE IF EXISTS `visits_pages`");
				// The null check guards every loop over c. With no entries, the callbacks simply
				// do nothing.
				if (CacheDatabase_Impl.this.c != null) {
					int _size = CacheDatabase_Impl.this.c.size();
					for (int _i = 0; _i < _size; _i++) {
						CacheDatabase_Impl.this.c.get(_i).c(_db);
					}
				}
			}

			@Override
			protected void d(androidx.sqlite.db.SupportSQLiteDatabase _db) {
				if (CacheDatabase_Impl.this.c != null) {
					int _size = CacheDatabase_Impl.this.c.size();
					for (int _i = 0; _i < _size; _i++) {
						CacheDatabase_Impl.this.c.get(_i).a(_db);
					}
				}
			}

			@Override
			public void c(androidx.sqlite.db.SupportSQLiteDatabase _db) {
				// The field is assigned before a(_db) and the callbacks run, so all of them see it
				// already set.
				CacheDatabase_Impl.this.a = _db;
				CacheDatabase_Impl.this.a(_db);
				if (CacheDatabase_Impl.this.c != null) {
					int _size = CacheDatabase_Impl.this.c.size();
					for (int _i = 0; _i < _size; _i++) {
						CacheDatabase_Impl.this.c.get(_i).b(_db);
					}
				}
			}

			@Override
			public void g(androidx.sqlite.db.SupportSQLiteDatabase _db) {
				androidx.room.util.DBUtil.a(_db);
			}

			@Override
			protected l.b_2 f(androidx.sqlite.db.SupportSQLiteDatabase _db) {
				// Each initial capacity equals that table's column count: 14 here, 9, 3, 29, 6, 6
				// and 3 below.
				final HashMap<String, f_2.a_2> _columnsUserBooking = new HashMap<String, f_2.a_2>(14);
				// Each entry mirrors the CREATE statement above: type, the NOT NULL flag as
				// true/false, and the key position from PRIMARY KEY order. Here that is bookingId
				// 1, notificationType 2, and 0 for other columns. A column changed in one place
				// but not the other makes the comparison below fail.
				_columnsUserBooking.put("bookingId", new f_2.a_2("bookingId", "TEXT", true, 1, null, 1));
				_columnsUserBooking.put("className", new f_2.a_2("className", "TEXT", false, 0, null, 1));
				_columnsUserBooking.put("startsAt", new f_2.a_2("startsAt", "INTEGER", true, 0, null, 1));
				_columnsUserBooking.put("endsAt", new f_2.a_2("endsAt", "INTEGER", true, 0, null, 1));
				_columnsUserBooking.put("instructor", new f_2.a_2("instructor", "TEXT", false, 0, null, 1));
				_columnsUserBooking.put("notificationType", new f_2.a_2("notificationType", "INTEGER", true, 2, null, 1));
				_columnsUserBooking.put("isNotificationShown", new f_2.a_2("isNotificationShown", "INTEGER", true, 0, null, 1));
				_columnsUserBooking.put("id", new f_2.a_2("id", "TEXT", true, 0, null, 1));
				_columnsUserBooking.put("brandId", new f_2.a_2("brandId", "TEXT", true, 0, null, 1));
				_columnsUserBooking.put("name", new f_2.a_2("name", "TEXT", true, 0, null, 1));
				_columnsUserBooking.put("address", new f_2.a_2("address", "TEXT", true, 0, null, 1));
				_columnsUserBooking.put("latitude", new f_2.a_2("latitude", "REAL", true, 0, null, 1));
				_columnsUserBooking.put("longitude", new f_2.a_2("longitude", "REAL", true, 0, null, 1));
				_columnsUserBooking.put("timezone", new f_2.a_2("timezone", "TEXT", true, 0, null, 1));
				// Every table declares empty foreign-key and index sets. An index or foreign key
				// added to the CREATE statements must also be added to these sets to keep the
				// comparison equal.
				final HashSet<f_2.b_2> _foreignKeysUserBooking = new HashSet<f_2.b_2>(0);
				final HashSet<f_2.d_2> _indicesUserBooking = new HashSet<f_2.d_2>(0);
				final f_2 _infoUserBooking = new f_2("user_booking", _columnsUserBooking, _foreignKeysUserBooking, _indicesUserBooking);
				final f_2 _existingUserBooking = f_2.a(_db, "user_booking");
				// Returns on the first table that differs, so later tables are not compared in
				// that pass. The message names the table, its entity class, and both descriptions.
				if (! _infoUserBooking.equals(_existingUserBooking)) {
					return new l.b_2(false, "user_booking(com.cyvator.core.cache.UserBooking).\n"
							+ " Expected:\n" + _infoUserBooking + "\n"
							+ " Found:\n" + _existingUserBooking);
				}
				final HashMap<String, f_2.a_2> _columnsUserGoal = new HashMap<String, f_2.a_2>(9);
				_columnsUserGoal.put("goalId", new f_2.a_2("goalId", "TEXT", true, 1, null, 1));
				_columnsUserGoal.put("target", new f_2.a_2("target", "INTEGER", true, 0, null, 1));
				_columnsUserGoal.put("progress", new f_2.a_2("progress", "INTEGER", true, 0, null, 1));
				_columnsUserGoal.put("unit", new f_2.a_2("unit", "TEXT", true, 0, null, 1));
				_columnsUserGoal.put("period", new f_2.a_2("period", "TEXT", true, 0, null, 1));
				_columnsUserGoal.put("userConfigurable", new f_2.a_2("userConfigurable", "INTEGER", true, 0, null, 1));
				_columnsUserGoal.put("targetMin", new f_2.a_2("targetMin", "INTEGER", false, 0, null, 1));
				_columnsUserGoal.put("targetMax", new f_2.a_2("targetMax", "INTEGER", false, 0, null, 1));
				_columnsUserGoal.put("startDate", new f_2.a_2("startDate", "TEXT", false, 0, null, 1));
				final HashSet<f_2.b_2> _foreignKeysUserGoal = new HashSet<f_2.b_2>(0);
				final HashSet<f_2.d_2> _indicesUserGoal = new HashSet<f_2.d_2>(0);
				final f_2 _infoUserGoal = new f_2("user_goal", _columnsUserGoal, _foreignKeysUserGoal, _indicesUserGoal);
				final f_2 _existingUserGoal = f_2.a(_db, "user_goal");
				if (! _infoUserGoal.equals(_existingUserGoal)) {
					return new l.b_2(false, "user_goal(com.cyvator.core.cache.UserGoal).\n"
							+ " Expected:\n" + _infoUserGoal + "\n"
							+ " Found:\n" + _existingUserGoal);
				}
				final HashMap<String, f_2.a_2> _columnsFavorites = new HashMap<String, f_2.a_2>(3);
				_columnsFavorites.put("id", new f_2.a_2("id", "TEXT", true, 1, null, 1));
				_columnsFavorites.put("name", new f_2.a_2("name", "TEXT", true, 0, null, 1));
				_columnsFavorites.put("type", new f_2.a_2("type", "TEXT", true, 0, null, 1));
				final HashSet<f_2.b_2> _foreignKeysFavorites = new HashSet<f_2.b_2>(0);
				final HashSet<f_2.d_2> _indicesFavorites = new HashSet<f_2.d_2>(0);
				final f_2 _infoFavorites = new f_2("favorites", _columnsFavorites, _foreignKeysFavorites, _indicesFavorites);
				final f_2 _existingFavorites = f_2.a(_db, "favorites");
				if (! _infoFavorites.equals(_existingFavorites)) {
					return new l.b_2(false, "favorites(com.cyvator.core.cache.FavoriteEntity).\n"
							+ " Expected:\n" + _infoFavorites + "\n"
							+ " Found:\n" + _existingFavorites);
				}
				final HashMap<String, f_2.a_2> _columnsUserProfiles = new HashMap<String, f_2.a_2>(29);
				_columnsUserProfiles.put("email", new f_2.a_2("email", "TEXT", true, 1, null, 1));
				_columnsUserProfiles.put("firstName", new f_2.a_2("firstName", "TEXT", true, 0, null, 1));
				_columnsUserProfiles.put("lastName", new f_2.a_2("lastName", "TEXT", true, 0, null, 1));
				_columnsUserProfiles.put("address", new f_2.a_2("address", "TEXT", false, 0, null, 1));
				_columnsUserProfiles.put("address2", new f_2.a_2("address2", "TEXT", false, 0, null, 1));
				_columnsUserProfiles.put("city", new f_2.a_2("city", "TEXT", false, 0, null, 1));
				_columnsUserProfiles.put("state", new f_2.a_2("state", "TEXT", false, 0, null, 1));
				_columnsUserProfiles.put("zip", new f_2.a_2("zip", "TEXT", false, 0, null, 1));
				_columnsUserProfiles.put("phoneMain", new f_2.a_2("phoneMain", "TEXT", false, 0, null, 1));
				_columnsUserProfiles.put("phoneHome", new f_2.a_2("phoneHome", "TEXT", false, 0, null, 1));
				_columnsUserProfiles.put("phoneWork", new f_2.a_2("phoneWork", "TEXT", false, 0, null, 1));
				_columnsUserProfiles.put("countryCode", new f_2.a_2("countryCode", "TEXT", false, 0, null, 1));
				_columnsUserProfiles.put("timezone", new f_2.a_2("timezone", "TEXT", false, 0, null, 1));
				_columnsUserProfiles.put("weight", new f_2.a_2("weight", "INTEGER", false, 0, null, 1));
				_columnsUserProfiles.put("height", new f_2.a_2("height", "INTEGER", false, 0, null, 1));
				_columnsUserProfiles.put("birthDate", new f_2.a_2("birthDate", "TEXT", false, 0, null, 1));
				_columnsUserProfiles.put("gender", new f_2.a_2("gender", "TEXT", false, 0, null, 1));
				_columnsUserProfiles.put("emergencyName", new f_2.a_2("emergencyName", "TEXT", false, 0, null, 1));
				_columnsUserProfiles.put("emergencyPhone", new f_2.a_2("emergencyPhone", "TEXT", false, 0, null, 1));
				_columnsUserProfiles.put("needShoes", new f_2.a_2("needShoes", "INTEGER", false, 0, null, 1));
				_columnsUserProfiles.put("shoeSize", new f_2.a_2("shoeSize", "TEXT", false, 0, null, 1));
				_columnsUserProfiles.put("screenName", new f_2.a_2("screenName", "TEXT", false, 0, null, 1));
				_columnsUserProfiles.put("hideMetrics", new f_2.a_2("hideMetrics", "INTEGER", true, 0, null, 1));
				_columnsUserProfiles.put("isBookedOffWaitlistNotificationEnabled", new f_2.a_2("isBookedOffWaitlistNotificationEnabled", "INTEGER", true, 0, null, 1));
				_columnsUserProfiles.put("lastUpdate", new f_2.a_2("lastUpdate", "INTEGER", true, 0, null, 1));
				_columnsUserProfiles.put("healthCheckWaiverAcceptDate", new f_2.a_2("healthCheckWaiverAcceptDate", "TEXT", false, 0, null, 1));
				_columnsUserProfiles.put("healthCheckWaiverError", new f_2.a_2("healthCheckWaiverError", "INTEGER", false, 0, null, 1));
				_columnsUserProfiles.put("barcode", new f_2.a_2("barcode", "TEXT", false, 0, null, 1));
				_columnsUserProfiles.put("barcodeUrl", new f_2.a_2("barcodeUrl", "TEXT", false, 0, null, 1));
				final HashSet<f_2.b_2> _foreignKeysUserProfiles = new HashSet<f_2.b_2>(0);
				final HashSet<f_2.d_2> _indicesUserProfiles = new HashSet<f_2.d_2>(0);
				final f_2 _infoUserProfiles = new f_2("user_profiles", _columnsUserProfiles, _foreignKeysUserProfiles, _indicesUserProfiles);
				final f_2 _existingUserProfiles = f_2.a(_db, "user_profiles");
				if (! _infoUserProfiles.equals(_existingUserProfiles)) {
					return new l.b_2(false, "user_profiles(com.cyvator.core.cache.UserProfileEntity).\n"
							+ " Expected:\n" + _infoUserProfiles + "\n"
							+ " Found:\n" + _existingUserProfiles);
				}
				final HashMap<String, f_2.a_2> _columnsNotificationSettings = new HashMap<String, f_2.a_2>(6);
				_columnsNotificationSettings.put("id", new f_2.a_2("id", "TEXT", true, 1, null, 1));
				_columnsNotificationSettings.put("name", new f_2.a_2("name", "TEXT", true, 0, null, 1));
				_columnsNotificationSettings.put("description", new f_2.a_2("description", "TEXT", false, 0, null, 1));
				_columnsNotificationSettings.put("sms", new f_2.a_2("sms", "INTEGER", true, 0, null, 1));
				_columnsNotificationSettings.put("email", new f_2.a_2("email", "INTEGER", true, 0, null, 1));
				_columnsNotificationSettings.put("push", new f_2.a_2("push", "INTEGER", true, 0, null, 1));
				final HashSet<f_2.b_2> _foreignKeysNotificationSettings = new HashSet<f_2.b_2>(0);
				final HashSet<f_2.d_2> _indicesNotificationSettings = new HashSet<f_2.d_2>(0);
				final f_2 _infoNotificationSettings = new f_2("notification_settings", _columnsNotificationSettings, _foreignKeysNotificationSettings, _indicesNotificationSettings);
				final f_2 _existingNotificationSettings = f_2.a(_db, "notification_settings");
				if (! _infoNotificationSettings.equals(_existingNotificationSettings)) {
					return new l.b_2(false, "notification_settings(com.cyvator.logic.service.NotificationSettingEntity).\n"
							+ " Expected:\n" + _infoNotificationSettings + "\n"
							+ " Found:\n" + _existingNotificationSettings);
				}
				final HashMap<String, f_2.a_2> _columnsStudioFilters = new HashMap<String, f_2.a_2>(6);
				_columnsStudioFilters.put("id", new f_2.a_2("id", "TEXT", true, 1, null, 1));
				_columnsStudioFilters.put("name", new f_2.a_2("name", "TEXT", true, 0, null, 1));
				_columnsStudioFilters.put("lat", new f_2.a_2("lat", "REAL", true, 0, null, 1));
				_columnsStudioFilters.put("lng", new f_2.a_2("lng", "REAL", true, 0, null, 1));
				_columnsStudioFilters.put("address", new f_2.a_2("address", "TEXT", true, 0, null, 1));
				_columnsStudioFilters.put("isFavorite", new f_2.a_2("isFavorite", "INTEGER", true, 0, null, 1));
				final HashSet<f_2.b_2> _foreignKeysStudioFilters = new HashSet<f_2.b_2>(0);
				final HashSet<f_2.d_2> _indicesStudioFilters = new HashSet<f_2.d_2>(0);
				final f_2 _infoStudioFilters = new f_2("studio_filters", _columnsStudioFilters, _foreignKeysStudioFilters, _indicesStudioFilters);
				final f_2 _existingStudioFilters = f_2.a(_db, "studio_filters");
				if (! _infoStudioFilters.equals(_existingStudioFilters)) {
					return new l.b_2(false, "studio_filters(com.cyvator.core.cache.StudioFilterEntity).\n"
							+ " Expected:\n" + _infoStudioFilters + "\n"
							+ " Found:\n" + _existingStudioFilters);
				}
				final HashMap<String, f_2.a_2> _columnsVisitsPages = new HashMap<String, f_2.a_2>(3);
				_columnsVisitsPages.put("startDate", new f_2.a_2("startDate", "TEXT", true, 1, null, 1));
				_columnsVisitsPages.put("endDate", new f_2.a_2("endDate", "TEXT", true, 2, null, 1));
				_columnsVisitsPages.put("visits", new f_2.a_2("visits", "TEXT", true, 0, null, 1));
				final HashSet<f_2.b_2> _foreignKeysVisitsPages = new HashSet<f_2.b_2>(0);
				final HashSet<f_2.d_2> _indicesVisitsPages = new HashSet<f_2.d_2>(0);
				final f_2 _infoVisitsPages = new f_2("visits_pages", _columnsVisitsPages, _foreignKeysVisitsPages, _indicesVisitsPages);
				final f_2 _existingVisitsPages = f_2.a(_db, "visits_pages");
				if (! _infoVisitsPages.equals(_existingVisitsPages)) {
					return new l.b_2(false, "visits_pages(com.cyvator.core.cache.VisitsPageEntity).\n"
							+ " Expected:\n" + _infoVisitsPages + "\n"
							+ " Found:\n" + _existingVisitsPages);
				}
				// Reached only when all seven tables matched.
				return new l.b_2(true, null);
			}

			@Override
			public void h(androidx.sqlite.db.SupportSQLiteDatabase _db) {
			}
		}, "6ef675cfeab8505eefd1b6e803c231b2", "50ad360b8e51756d7c9cd892793c6459");
		// The open callback is attached to the helper configuration, so the table checks run
		// whenever the helper opens the file.
		final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.a(configuration.b).a(configuration.c).a(openCallback).a();
		final androidx.sqlite.db.SupportSQLiteOpenHelper _helper = configuration.a.a(_sqliteConfig);
		return _helper;
	}

	@Override
	protected g c() {
		// No shadow tables and no views. The name list must stay in step with the seven created
		// tables, or a table is left out of what this object tracks.
		final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
		final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
		return new g(this, _shadowTablesMap, _viewTables, "user_booking", "user_goal", "favorites", "user_profiles", "notification_settings", "studio_filters", "visits_pages");
	}

	@Override
	public void d() {
		// Clears every table's rows but keeps the schema. The tables declare no foreign keys, so
		// the DELETE order does not matter.
		super.f();
		final androidx.sqlite.db.SupportSQLiteDatabase _db = super.b().b();
		try {
			// The seven DELETEs run between h() and k(). If one throws, k() is skipped, and i()
			// still runs in the finally block.
			super.h();
			_db.c("DELETE FROM `user_booking`");
			_db.c("DELETE FROM `user_goal`");
			_db.c("DELETE FROM `favorites`");
			_db.c("DELETE FROM `user_profiles`");
			_db.c("DELETE FROM `notification_settings`");
			_db.c("DELETE FROM `studio_filters`");
			_db.c("DELETE FROM `visits_pages`");
			super.k();
		} finally {
			super.i();
			// A FULL WAL checkpoint runs after the deletes. Its result cursor is closed at once so
			// it is not leaked.
			_db.b("PRAGMA wal_checkpoint(FULL)").close();
			// VACUUM rebuilds the file to return the space freed by the deletes. It runs only when
			// _db.d() is false.
			if (!_db.d()) {
				_db.c("VACUUM");
			}
		}
	}

	@Override
	public BookingDao getBookingDao() {
		// Double-checked lazy creation. The first read skips the lock once a DAO exists. The
		// second check inside synchronized(this) makes two racing threads share one instance, and
		// each getter returns the same object for the life of this database.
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
	public GoalDao getGoalDao() {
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
	public EntryDao getEntryDao() {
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
	public PreferenceDao getPreferenceDao() {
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
	public VisitDao getVisitDao() {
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
