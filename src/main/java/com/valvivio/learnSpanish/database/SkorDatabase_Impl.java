/*
 * Supplies the concrete SkorDatabase. It tells Room how to create, drop and verify the three
 * tables, which tables the invalidation tracker watches, how to empty them all, and how to build
 * one DAO object per type on first request. createOpenHelper wraps a RoomOpenHelper delegate in
 * the configured SQLite helper factory. The delegate's createAllTables runs when the database is
 * first created, dropAllTables runs on a destructive migration, validateMigration runs after
 * migrations, and onOpen wires the opened database into Room. Every DAO receives this instance, so
 * all of them share one connection and one set of transactions.
 */
package com.valvivio.learnSpanish.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class SkorDatabase_Impl extends SkorDatabase {
  /**
   * Each DAO is created once; volatile lets the unsynchronized null check in the getters see a
   * fully built object.
   */
  private volatile SkorDao _skorDao;

  private volatile WordyDao _wordyDao;

  private volatile ThemeDao _themeDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate version 1 must equal the @Database version; RoomOpenHelper compares the two hash
    // strings passed below with the one stored in room_master_table to decide whether the stored
    // schema matches.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column types and NOT NULL flags here must agree with validateMigration below, or a
        // migrated database fails the check. skorid is the primary key, which is why the DAO's
        // REPLACE insert overwrites by skorid.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `skor_table` (`skorid` INTEGER NOT NULL, `theme` INTEGER NOT NULL, `process` INTEGER NOT NULL, `mstar` REAL NOT NULL, `puan` INTEGER NOT NULL, PRIMARY KEY(`skorid`))");
        // Only wordyy and the integer columns are NOT NULL; the text columns tr through foreignl
        // may hold null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Wordy_table` (`wordyy` TEXT NOT NULL, `theme` INTEGER NOT NULL, `tr` TEXT, `eng` TEXT, `ger` TEXT, `spain` TEXT, `foreignl` TEXT, `favarite` INTEGER NOT NULL, `dogrusayisi` INTEGER NOT NULL, `yanlissayisi` INTEGER NOT NULL, PRIMARY KEY(`wordyy`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `theme_table` (`nuu` INTEGER NOT NULL, `resim` INTEGER NOT NULL, `process` INTEGER NOT NULL, `puan` INTEGER NOT NULL, `yildiz` REAL NOT NULL, `dizi` INTEGER NOT NULL, `metin` TEXT, `baslik` TEXT, `renk` TEXT, `resimurl` TEXT, `puan1` INTEGER NOT NULL, `puan2` INTEGER NOT NULL, `puan3` INTEGER NOT NULL, `puan4` INTEGER NOT NULL, `puan5` INTEGER NOT NULL, `mstar1` REAL NOT NULL, `mstar2` REAL NOT NULL, `mstar3` REAL NOT NULL, `mstar4` REAL NOT NULL, `mstar5` REAL NOT NULL, PRIMARY KEY(`nuu`))");
        // Creates the bookkeeping table and stores the same first hash passed to RoomOpenHelper
        // below, so a later open finds a matching schema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"edc72955ec491e6d6bdd11adc6dd4d87\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the three entity tables; room_master_table stays, and createAllTables later
        // rewrites its row with INSERT OR REPLACE.
        _db.execSQL("DROP TABLE IF EXISTS `skor_table`");
        _db.execSQL("DROP TABLE IF EXISTS `Wordy_table`");
        _db.execSQL("DROP TABLE IF EXISTS `theme_table`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks holds the callbacks added on the builder, such as the one SkorDatabase
        // registers; the null check covers the case where it is null.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase must be set and the tracker initialised before the user callbacks run, so any
        // query they make finds a live database whose changes are tracked.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes any full-text-search sync triggers so that migration steps can alter tables
        // without them firing.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Builds the expected shape of skor_table. The fourth Column argument is the position in
        // the primary key: 1 for skorid and 0 for the other columns.
        final HashMap<String, TableInfo.Column> _columnsSkorTable = new HashMap<String, TableInfo.Column>(5);
        _columnsSkorTable.put("skorid", new TableInfo.Column("skorid", "INTEGER", true, 1));
        _columnsSkorTable.put("theme", new TableInfo.Column("theme", "INTEGER", true, 0));
        _columnsSkorTable.put("process", new TableInfo.Column("process", "INTEGER", true, 0));
        _columnsSkorTable.put("mstar", new TableInfo.Column("mstar", "REAL", true, 0));
        _columnsSkorTable.put("puan", new TableInfo.Column("puan", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSkorTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSkorTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSkorTable = new TableInfo("skor_table", _columnsSkorTable, _foreignKeysSkorTable, _indicesSkorTable);
        final TableInfo _existingSkorTable = TableInfo.read(_db, "skor_table");
        // The open stops with both shapes in the message if the actual table differs in columns,
        // types, nullability, primary key, foreign keys or indices.
        if (! _infoSkorTable.equals(_existingSkorTable)) {
          throw new IllegalStateException("Migration didn't properly handle skor_table(com.valvivio.learnSpanish.model.Skor).\n"
                  + " Expected:\n" + _infoSkorTable + "\n"
                  + " Found:\n" + _existingSkorTable);
        }
        // Same check for Wordy_table; its false notNull flags for the text columns must match the
        // nullable TEXT columns created above.
        final HashMap<String, TableInfo.Column> _columnsWordyTable = new HashMap<String, TableInfo.Column>(10);
        _columnsWordyTable.put("wordyy", new TableInfo.Column("wordyy", "TEXT", true, 1));
        _columnsWordyTable.put("theme", new TableInfo.Column("theme", "INTEGER", true, 0));
        _columnsWordyTable.put("tr", new TableInfo.Column("tr", "TEXT", false, 0));
        _columnsWordyTable.put("eng", new TableInfo.Column("eng", "TEXT", false, 0));
        _columnsWordyTable.put("ger", new TableInfo.Column("ger", "TEXT", false, 0));
        _columnsWordyTable.put("spain", new TableInfo.Column("spain", "TEXT", false, 0));
        _columnsWordyTable.put("foreignl", new TableInfo.Column("foreignl", "TEXT", false, 0));
        _columnsWordyTable.put("favarite", new TableInfo.Column("favarite", "INTEGER", true, 0));
        _columnsWordyTable.put("dogrusayisi", new TableInfo.Column("dogrusayisi", "INTEGER", true, 0));
        _columnsWordyTable.put("yanlissayisi", new TableInfo.Column("yanlissayisi", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWordyTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWordyTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWordyTable = new TableInfo("Wordy_table", _columnsWordyTable, _foreignKeysWordyTable, _indicesWordyTable);
        final TableInfo _existingWordyTable = TableInfo.read(_db, "Wordy_table");
        if (! _infoWordyTable.equals(_existingWordyTable)) {
          throw new IllegalStateException("Migration didn't properly handle Wordy_table(com.valvivio.learnSpanish.model.Wordy).\n"
                  + " Expected:\n" + _infoWordyTable + "\n"
                  + " Found:\n" + _existingWordyTable);
        }
        // theme_table has 20 columns; a field added to Theme needs a matching entry here and in
        // createAllTables.
        final HashMap<String, TableInfo.Column> _columnsThemeTable = new HashMap<String, TableInfo.Column>(20);
        _columnsThemeTable.put("nuu", new TableInfo.Column("nuu", "INTEGER", true, 1));
        _columnsThemeTable.put("resim", new TableInfo.Column("resim", "INTEGER", true, 0));
        _columnsThemeTable.put("process", new TableInfo.Column("process", "INTEGER", true, 0));
        _columnsThemeTable.put("puan", new TableInfo.Column("puan", "INTEGER", true, 0));
        _columnsThemeTable.put("yildiz", new TableInfo.Column("yildiz", "REAL", true, 0));
        _columnsThemeTable.put("dizi", new TableInfo.Column("dizi", "INTEGER", true, 0));
        _columnsThemeTable.put("metin", new TableInfo.Column("metin", "TEXT", false, 0));
        _columnsThemeTable.put("baslik", new TableInfo.Column("baslik", "TEXT", false, 0));
        _columnsThemeTable.put("renk", new TableInfo.Column("renk", "TEXT", false, 0));
        _columnsThemeTable.put("resimurl", new TableInfo.Column("resimurl", "TEXT", false, 0));
        _columnsThemeTable.put("puan1", new TableInfo.Column("puan1", "INTEGER", true, 0));
        _columnsThemeTable.put("puan2", new TableInfo.Column("puan2", "INTEGER", true, 0));
        _columnsThemeTable.put("puan3", new TableInfo.Column("puan3", "INTEGER", true, 0));
        _columnsThemeTable.put("puan4", new TableInfo.Column("puan4", "INTEGER", true, 0));
        _columnsThemeTable.put("puan5", new TableInfo.Column("puan5", "INTEGER", true, 0));
        _columnsThemeTable.put("mstar1", new TableInfo.Column("mstar1", "REAL", true, 0));
        _columnsThemeTable.put("mstar2", new TableInfo.Column("mstar2", "REAL", true, 0));
        _columnsThemeTable.put("mstar3", new TableInfo.Column("mstar3", "REAL", true, 0));
        _columnsThemeTable.put("mstar4", new TableInfo.Column("mstar4", "REAL", true, 0));
        _columnsThemeTable.put("mstar5", new TableInfo.Column("mstar5", "REAL", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysThemeTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesThemeTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoThemeTable = new TableInfo("theme_table", _columnsThemeTable, _foreignKeysThemeTable, _indicesThemeTable);
        final TableInfo _existingThemeTable = TableInfo.read(_db, "theme_table");
        if (! _infoThemeTable.equals(_existingThemeTable)) {
          throw new IllegalStateException("Migration didn't properly handle theme_table(com.valvivio.learnSpanish.model.Theme).\n"
                  + " Expected:\n" + _infoThemeTable + "\n"
                  + " Found:\n" + _existingThemeTable);
        }
      }
    }, "edc72955ec491e6d6bdd11adc6dd4d87", "a23b9e928ca9816c5b0d4c29dc0ad04a");
    // Passes the database name and the RoomOpenHelper callback to whichever helper factory the
    // configuration carries.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables and no views, so only the three listed table names are tracked;
    // the LiveData in SkorDao_Impl subscribes to skor_table from this list.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "skor_table","Wordy_table","theme_table");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, since this method deletes every row and may run VACUUM.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three DELETEs commit together or not at all.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `skor_table`");
      _db.execSQL("DELETE FROM `Wordy_table`");
      _db.execSQL("DELETE FROM `theme_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes the log back into the main file.
      // VACUUM, which shrinks the file, is skipped while an outer transaction is still open
      // because SQLite refuses it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public SkorDao skorDao() {
    // Fast path without locking once the DAO exists; the second check inside synchronized stops
    // two threads from each building one.
    if (_skorDao != null) {
      return _skorDao;
    } else {
      synchronized(this) {
        if(_skorDao == null) {
          _skorDao = new SkorDao_Impl(this);
        }
        return _skorDao;
      }
    }
  }

  @Override
  public WordyDao wordyDao() {
    // Same double-checked creation as skorDao, for the Wordy table's DAO.
    if (_wordyDao != null) {
      return _wordyDao;
    } else {
      synchronized(this) {
        if(_wordyDao == null) {
          _wordyDao = new WordyDao_Impl(this);
        }
        return _wordyDao;
      }
    }
  }

  @Override
  public ThemeDao themeDao() {
    // Same double-checked creation as skorDao, for the theme table's DAO.
    if (_themeDao != null) {
      return _themeDao;
    } else {
      synchronized(this) {
        if(_themeDao == null) {
          _themeDao = new ThemeDao_Impl(this);
        }
        return _themeDao;
      }
    }
  }
}
