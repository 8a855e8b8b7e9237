/*
 * Defines the Room database implementation behind VodDatabase. It creates, checks and empties four
 * tables (video_state, videos, bookmarked_videos and bookmarks_metadata), and it lazily builds one
 * shared instance of each of its two DAOs. Room calls createOpenHelper, which wraps a
 * RoomOpenHelper delegate. That delegate builds the schema on first creation, compares the live
 * schema with the expected TableInfo, and on open stores the database handle and starts
 * invalidation tracking. The same four table names appear in createAllTables, dropAllTables,
 * onValidateSchema, createInvalidationTracker and clearAllTables, so a table change must be made
 * in all of them together.
 */
package com.cyvator.logic.cache;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class VodDatabase_Impl extends VodDatabase {
  /**
   * Set lazily by vodDao. It is volatile so that a DAO published under the lock is seen fully
   * built by threads that take the lock-free fast path.
   */
  private volatile VodDao videoStateDao;

  /**
   * Holds the object that classDao returns, built on first use with the same volatile
   * double-checked pattern.
   */
  private volatile com.cyvator.logic.cache.ClassDao bookmarkDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 6 is passed to the delegate. The first string after the delegate is the same
    // identity hash that createAllTables stores, and RoomOpenHelper checks the stored value
    // against it when opening.
    final RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(6) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS makes creation safe to repeat. Column types and nullability here must
        // agree with the TableInfo built in onValidateSchema, or validation reports a mismatch.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `video_state` (`id` TEXT NOT NULL, `playbackPosition` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // In videos only thumbnail, description and date may be NULL; every other column,
        // including the primary key id, is NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `videos` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `thumbnail` TEXT, `instructor` TEXT NOT NULL, `duration` INTEGER NOT NULL, `description` TEXT, `date` INTEGER, `intensity` TEXT NOT NULL, `focus` TEXT NOT NULL, `equipment` TEXT NOT NULL, `lastUpdated` INTEGER NOT NULL, `isAudio` INTEGER NOT NULL, `isLive` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `bookmarked_videos` (`id` TEXT NOT NULL, `videoId` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `bookmarks_metadata` (`id` TEXT NOT NULL, `lastUpdated` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The row with the fixed id 42 holds the schema identity hash, and INSERT OR REPLACE keeps
        // exactly one such row even if this runs again.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6293725b723363e10bef396b92ae9ec4')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the four app tables are dropped and room_master_table stays. Callbacks learn of the
        // destructive migration only after all drops are done.
        _db.execSQL("DROP TABLE IF EXISTS `video_state`");
        _db.execSQL("DROP TABLE IF EXISTS `videos`");
        _db.execSQL("DROP TABLE IF EXISTS `bookmarked_videos`");
        _db.execSQL("DROP TABLE IF EXISTS `bookmarks_metadata`");
        if (VodDatabase_Impl.this.mCallbacks != null) {
          int _size = VodDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            VodDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Runs after the tables exist, so registered callbacks can seed data into them.
        if (VodDatabase_Impl.this.mCallbacks != null) {
          int _size = VodDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            VodDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the invalidation tracker is initialised with the same handle and
        // before the onOpen callbacks, so callbacks see a fully set-up database.
        VodDatabase_Impl.this.mDatabase = _db;
        VodDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (VodDatabase_Impl.this.mCallbacks != null) {
          int _size = VodDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            VodDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes any FTS sync triggers before the migration steps run.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each table's expected columns are built here and compared with TableInfo.read of the
        // live table. The Column arguments are name, type, notNull, primary key position (1 for
        // id, 0 otherwise), default value and creation source.
        final HashMap<String, TableInfo.Column> _columnsVideoState = new HashMap<String, TableInfo.Column>(2);
        _columnsVideoState.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsVideoState.put("playbackPosition", new TableInfo.Column("playbackPosition", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVideoState = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVideoState = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVideoState = new TableInfo("video_state", _columnsVideoState, _foreignKeysVideoState, _indicesVideoState);
        final TableInfo _existingVideoState = TableInfo.read(_db, "video_state");
        // Returns on the first mismatch, so the message names only that table and later tables are
        // never read; if video_state differs, videos is not checked.
        if (! _infoVideoState.equals(_existingVideoState)) {
          return new RoomOpenHelper.ValidationResult(false, "video_state(com.cyvator.core.cache.VideoStateEntity).\n"
                  + " Expected:\n" + _infoVideoState + "\n"
                  + " Found:\n" + _existingVideoState);
        }
        // The initial capacity of 13 matches the thirteen columns put below.
        final HashMap<String, TableInfo.Column> _columnsVideos = new HashMap<String, TableInfo.Column>(13);
        _columnsVideos.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsVideos.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsVideos.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", false, 0, null, 1));
        _columnsVideos.put("instructor", new TableInfo.Column("instructor", "TEXT", true, 0, null, 1));
        _columnsVideos.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
        _columnsVideos.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsVideos.put("date", new TableInfo.Column("date", "INTEGER", false, 0, null, 1));
        _columnsVideos.put("intensity", new TableInfo.Column("intensity", "TEXT", true, 0, null, 1));
        _columnsVideos.put("focus", new TableInfo.Column("focus", "TEXT", true, 0, null, 1));
        _columnsVideos.put("equipment", new TableInfo.Column("equipment", "TEXT", true, 0, null, 1));
        _columnsVideos.put("lastUpdated", new TableInfo.Column("lastUpdated", "INTEGER", true, 0, null, 1));
        _columnsVideos.put("isAudio", new TableInfo.Column("isAudio", "INTEGER", true, 0, null, 1));
        _columnsVideos.put("isLive", new TableInfo.Column("isLive", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVideos = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVideos = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVideos = new TableInfo("videos", _columnsVideos, _foreignKeysVideos, _indicesVideos);
        final TableInfo _existingVideos = TableInfo.read(_db, "videos");
        if (! _infoVideos.equals(_existingVideos)) {
          return new RoomOpenHelper.ValidationResult(false, "videos(com.cyvator.core.cache.VideoEntity).\n"
                  + " Expected:\n" + _infoVideos + "\n"
                  + " Found:\n" + _existingVideos);
        }
        final HashMap<String, TableInfo.Column> _columnsBookmarkedVideos = new HashMap<String, TableInfo.Column>(2);
        _columnsBookmarkedVideos.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsBookmarkedVideos.put("videoId", new TableInfo.Column("videoId", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBookmarkedVideos = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBookmarkedVideos = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBookmarkedVideos = new TableInfo("bookmarked_videos", _columnsBookmarkedVideos, _foreignKeysBookmarkedVideos, _indicesBookmarkedVideos);
        final TableInfo _existingBookmarkedVideos = TableInfo.read(_db, "bookmarked_videos");
        if (! _infoBookmarkedVideos.equals(_existingBookmarkedVideos)) {
          return new RoomOpenHelper.ValidationResult(false, "bookmarked_videos(com.cyvator.core.cache.BookmarkedVideo).\n"
                  + " Expected:\n" + _infoBookmarkedVideos + "\n"
                  + " Found:\n" + _existingBookmarkedVideos);
        }
        final HashMap<String, TableInfo.Column> _columnsBookmarksMetadata = new HashMap<String, TableInfo.Column>(2);
        _columnsBookmarksMetadata.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsBookmarksMetadata.put("lastUpdated", new TableInfo.Column("lastUpdated", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBookmarksMetadata = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBookmarksMetadata = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBookmarksMetadata = new TableInfo("bookmarks_metadata", _columnsBookmarksMetadata, _foreignKeysBookmarksMetadata, _indicesBookmarksMetadata);
        final TableInfo _existingBookmarksMetadata = TableInfo.read(_db, "bookmarks_metadata");
        if (! _infoBookmarksMetadata.equals(_existingBookmarksMetadata)) {
          return new RoomOpenHelper.ValidationResult(false, "bookmarks_metadata(com.cyvator.core.cache.BookmarksMetadata).\n"
                  + " Expected:\n" + _infoBookmarksMetadata + "\n"
                  + " Found:\n" + _existingBookmarksMetadata);
        }
        // Reached only when all four tables match their expected shape.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "6293725b723363e10bef396b92ae9ec4", "248ca0d8b6cb211fc4c97f7e56434992");
    // The configuration's context and name select the database, and openHelper is registered as
    // the callback so SQLite lifecycle events reach the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(openHelper)
        .build();
    // The factory taken from the Room configuration builds the actual helper that Room uses for
    // every connection.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfigBuilder);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views are declared, so both maps are empty and only the four base tables
    // are observed for changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "video_state","videos","bookmarked_videos","bookmarks_metadata");
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread, because the deletes, checkpoint and VACUUM all block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All four deletes commit together or not at all, so a failure in one leaves every table as
      // it was.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `video_state`");
      _db.execSQL("DELETE FROM `videos`");
      _db.execSQL("DELETE FROM `bookmarked_videos`");
      _db.execSQL("DELETE FROM `bookmarks_metadata`");
      super.setTransactionSuccessful();
    } finally {
      // The finally block ends the transaction and still checkpoints when a delete throws. A FULL
      // checkpoint moves the logged deletions into the main database file before VACUUM rebuilds
      // it.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite does not allow VACUUM inside a transaction, so it is skipped while an outer
      // transaction is still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public VodDao vodDao() {
    // Double-checked lazy init: the fast path takes no lock, and the second check under the lock
    // ensures at most one VideoStateDao is ever created.
    if (videoStateDao != null) {
      return videoStateDao;
    } else {
      synchronized(this) {
        if(videoStateDao == null) {
          videoStateDao = new VideoStateDao(this);
        }
        return videoStateDao;
      }
    }
  }

  @Override
  public com.cyvator.logic.cache.ClassDao classDao() {
    // Uses the same double-checked pattern as vodDao; the object created and returned is a
    // BookmarkDao typed as ClassDao.
    if (bookmarkDao != null) {
      return bookmarkDao;
    } else {
      synchronized(this) {
        if(bookmarkDao == null) {
          bookmarkDao = new com.cyvator.logic.cache.BookmarkDao(this);
        }
        return bookmarkDao;
      }
    }
  }
}
