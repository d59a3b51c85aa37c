/*
 * Stores, changes, deletes and reads Theme rows in theme_table, where each Theme maps to twenty
 * columns keyed by nuu. The constructor builds the insert and update adapters and the two delete
 * statements once, and every write method reuses them. Each write runs in its own transaction that
 * commits only if no exception is thrown before setTransactionSuccessful. The reads bind their
 * arguments, look up column indexes by name, and rebuild each Theme partly through its constructor
 * and partly through setters. getAllTheme returns LiveData that runs its query again whenever the
 * invalidation tracker reports a change to theme_table.
 */
package com.valvivio.learnSpanish.database;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valvivio.learnSpanish.model.Theme;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ThemeDao_Impl implements ThemeDao {
  // The database that every adapter, statement, query and transaction in this class runs against.
  private final RoomDatabase __db;

  // Because the statement is INSERT OR REPLACE, inserting a Theme whose nuu already exists
  // replaces the old row instead of failing.
  private final EntityInsertionAdapter<Theme> __insertionAdapterOfTheme;

  // Updates the row whose nuu equals the Theme's getNumara value, one statement run per Theme.
  private final EntityDeletionOrUpdateAdapter<Theme> __updateAdapterOfTheme;

  // Shared statements are compiled once and lent out through acquire and release, so repeated
  // calls reuse them.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public ThemeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTheme = new EntityInsertionAdapter<Theme>(__db) {
      @Override
      public String createQuery() {
        // The column order here sets bind positions 1 to 20 in bind below, so a column added or
        // moved must change in both places together.
        return "INSERT OR REPLACE INTO `theme_table`(`nuu`,`resim`,`process`,`puan`,`yildiz`,`dizi`,`metin`,`baslik`,`renk`,`resimurl`,`puan1`,`puan2`,`puan3`,`puan4`,`puan5`,`mstar1`,`mstar2`,`mstar3`,`mstar4`,`mstar5`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Theme value) {
        stmt.bindLong(1, value.getNumara());
        stmt.bindLong(2, value.getResim());
        stmt.bindLong(3, value.getProcess());
        stmt.bindLong(4, value.getPuan());
        stmt.bindDouble(5, value.getYildiz());
        stmt.bindLong(6, value.getDizi());
        // The four string fields are checked for null and bound with bindNull, so a null value is
        // stored as SQL NULL. The numeric getters are bound directly with no null check.
        if (value.getMetin() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMetin());
        }
        if (value.getBaslik() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBaslik());
        }
        if (value.getRenk() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getRenk());
        }
        if (value.getResimurl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getResimurl());
        }
        stmt.bindLong(11, value.getPuan1());
        stmt.bindLong(12, value.getPuan2());
        stmt.bindLong(13, value.getPuan3());
        stmt.bindLong(14, value.getPuan4());
        stmt.bindLong(15, value.getPuan5());
        stmt.bindDouble(16, value.getMstar1());
        stmt.bindDouble(17, value.getMstar2());
        stmt.bindDouble(18, value.getMstar3());
        stmt.bindDouble(19, value.getMstar4());
        stmt.bindDouble(20, value.getMstar5());
      }
    };
    this.__updateAdapterOfTheme = new EntityDeletionOrUpdateAdapter<Theme>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation abort the statement and throw. The WHERE clause
        // takes parameter 21.
        return "UPDATE OR ABORT `theme_table` SET `nuu` = ?,`resim` = ?,`process` = ?,`puan` = ?,`yildiz` = ?,`dizi` = ?,`metin` = ?,`baslik` = ?,`renk` = ?,`resimurl` = ?,`puan1` = ?,`puan2` = ?,`puan3` = ?,`puan4` = ?,`puan5` = ?,`mstar1` = ?,`mstar2` = ?,`mstar3` = ?,`mstar4` = ?,`mstar5` = ? WHERE `nuu` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Theme value) {
        stmt.bindLong(1, value.getNumara());
        stmt.bindLong(2, value.getResim());
        stmt.bindLong(3, value.getProcess());
        stmt.bindLong(4, value.getPuan());
        stmt.bindDouble(5, value.getYildiz());
        stmt.bindLong(6, value.getDizi());
        if (value.getMetin() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMetin());
        }
        if (value.getBaslik() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBaslik());
        }
        if (value.getRenk() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getRenk());
        }
        if (value.getResimurl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getResimurl());
        }
        stmt.bindLong(11, value.getPuan1());
        stmt.bindLong(12, value.getPuan2());
        stmt.bindLong(13, value.getPuan3());
        stmt.bindLong(14, value.getPuan4());
        stmt.bindLong(15, value.getPuan5());
        stmt.bindDouble(16, value.getMstar1());
        stmt.bindDouble(17, value.getMstar2());
        stmt.bindDouble(18, value.getMstar3());
        stmt.bindDouble(19, value.getMstar4());
        stmt.bindDouble(20, value.getMstar5());
        // Parameter 21 is the key of the WHERE clause, again taken from getNumara. A Theme
        // numbered 3 therefore sets nuu to 3 on the row where nuu is 3. A Theme with no matching
        // row changes nothing and raises no error.
        stmt.bindLong(21, value.getNumara());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM theme_table";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The single parameter is bound by delete before the statement runs.
        final String _query = "DELETE FROM theme_table where nuu=?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Theme theme) {
    // Room's guard against running this blocking call inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If insert throws, setTransactionSuccessful is skipped, and endTransaction in the finally
      // block rolls the transaction back.
      __insertionAdapterOfTheme.insert(theme);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateTheme(final Theme... themes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every Theme in the array is updated inside this one transaction, so either all of the
      // updates commit or none do. An empty array commits with no change.
      __updateAdapterOfTheme.handleMultiple(themes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released in the finally block
    // after the transaction ends, so the next call can reuse it even when this one throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void delete(final int nuu) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    // An id with no matching row deletes zero rows and raises no error.
    _stmt.bindLong(_argIndex, nuu);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public Theme getThemebyId(final int nuu) {
    final String _sql = "SELECT * FROM theme_table where nuu=?";
    // Takes a pooled query with one argument slot. The finally block releases it after the cursor
    // is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, nuu);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Each index is found by column name, so column order in the table does not matter. A
      // missing column throws here, before any row is read.
      final int _cursorIndexOfNuu = CursorUtil.getColumnIndexOrThrow(_cursor, "nuu");
      final int _cursorIndexOfResim = CursorUtil.getColumnIndexOrThrow(_cursor, "resim");
      final int _cursorIndexOfProcess = CursorUtil.getColumnIndexOrThrow(_cursor, "process");
      final int _cursorIndexOfPuan = CursorUtil.getColumnIndexOrThrow(_cursor, "puan");
      final int _cursorIndexOfYildiz = CursorUtil.getColumnIndexOrThrow(_cursor, "yildiz");
      final int _cursorIndexOfDizi = CursorUtil.getColumnIndexOrThrow(_cursor, "dizi");
      final int _cursorIndexOfMetin = CursorUtil.getColumnIndexOrThrow(_cursor, "metin");
      final int _cursorIndexOfBaslik = CursorUtil.getColumnIndexOrThrow(_cursor, "baslik");
      final int _cursorIndexOfRenk = CursorUtil.getColumnIndexOrThrow(_cursor, "renk");
      final int _cursorIndexOfResimurl = CursorUtil.getColumnIndexOrThrow(_cursor, "resimurl");
      final int _cursorIndexOfPuan1 = CursorUtil.getColumnIndexOrThrow(_cursor, "puan1");
      final int _cursorIndexOfPuan2 = CursorUtil.getColumnIndexOrThrow(_cursor, "puan2");
      final int _cursorIndexOfPuan3 = CursorUtil.getColumnIndexOrThrow(_cursor, "puan3");
      final int _cursorIndexOfPuan4 = CursorUtil.getColumnIndexOrThrow(_cursor, "puan4");
      final int _cursorIndexOfPuan5 = CursorUtil.getColumnIndexOrThrow(_cursor, "puan5");
      final int _cursorIndexOfMstar1 = CursorUtil.getColumnIndexOrThrow(_cursor, "mstar1");
      final int _cursorIndexOfMstar2 = CursorUtil.getColumnIndexOrThrow(_cursor, "mstar2");
      final int _cursorIndexOfMstar3 = CursorUtil.getColumnIndexOrThrow(_cursor, "mstar3");
      final int _cursorIndexOfMstar4 = CursorUtil.getColumnIndexOrThrow(_cursor, "mstar4");
      final int _cursorIndexOfMstar5 = CursorUtil.getColumnIndexOrThrow(_cursor, "mstar5");
      final Theme _result;
      // Only the first row is read, and the method returns null when no row has this nuu.
      if(_cursor.moveToFirst()) {
        final int _tmpNuu;
        _tmpNuu = _cursor.getInt(_cursorIndexOfNuu);
        final int _tmpResim;
        _tmpResim = _cursor.getInt(_cursorIndexOfResim);
        final int _tmpProcess;
        _tmpProcess = _cursor.getInt(_cursorIndexOfProcess);
        final float _tmpYildiz;
        // yildiz is written with bindDouble but read back as a float, so precision beyond float is
        // lost on a round trip.
        _tmpYildiz = _cursor.getFloat(_cursorIndexOfYildiz);
        final int _tmpDizi;
        _tmpDizi = _cursor.getInt(_cursorIndexOfDizi);
        final String _tmpMetin;
        // getString returns null for SQL NULL, which matches how null strings are written.
        _tmpMetin = _cursor.getString(_cursorIndexOfMetin);
        final String _tmpBaslik;
        _tmpBaslik = _cursor.getString(_cursorIndexOfBaslik);
        final String _tmpRenk;
        _tmpRenk = _cursor.getString(_cursorIndexOfRenk);
        final int _tmpPuan1;
        _tmpPuan1 = _cursor.getInt(_cursorIndexOfPuan1);
        final int _tmpPuan2;
        _tmpPuan2 = _cursor.getInt(_cursorIndexOfPuan2);
        final int _tmpPuan3;
        _tmpPuan3 = _cursor.getInt(_cursorIndexOfPuan3);
        final int _tmpPuan4;
        _tmpPuan4 = _cursor.getInt(_cursorIndexOfPuan4);
        final int _tmpPuan5;
        _tmpPuan5 = _cursor.getInt(_cursorIndexOfPuan5);
        final float _tmpMstar1;
        _tmpMstar1 = _cursor.getFloat(_cursorIndexOfMstar1);
        final float _tmpMstar2;
        _tmpMstar2 = _cursor.getFloat(_cursorIndexOfMstar2);
        final float _tmpMstar3;
        _tmpMstar3 = _cursor.getFloat(_cursorIndexOfMstar3);
        final float _tmpMstar4;
        _tmpMstar4 = _cursor.getFloat(_cursorIndexOfMstar4);
        final float _tmpMstar5;
        _tmpMstar5 = _cursor.getFloat(_cursorIndexOfMstar5);
        // The constructor takes eighteen values. puan and resimurl are not among them, so they are
        // set afterwards through setters. Changing the constructor signature means changing this
        // call and the one in getAllTheme.
        _result = new Theme(_tmpMetin,_tmpBaslik,_tmpRenk,_tmpResim,_tmpNuu,_tmpDizi,_tmpYildiz,_tmpProcess,_tmpPuan1,_tmpPuan2,_tmpPuan3,_tmpPuan4,_tmpPuan5,_tmpMstar1,_tmpMstar2,_tmpMstar3,_tmpMstar4,_tmpMstar5);
        final int _tmpPuan;
        _tmpPuan = _cursor.getInt(_cursorIndexOfPuan);
        _result.setPuan(_tmpPuan);
        final String _tmpResimurl;
        _tmpResimurl = _cursor.getString(_cursorIndexOfResimurl);
        _result.setResimurl(_tmpResimurl);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor before releasing the statement returns both resources to their pools on
      // every path, including exceptions.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<Theme>> getAllTheme() {
    final String _sql = "SELECT * from theme_table ORDER BY nuu ASC";
    // Takes a pooled query with zero arguments. It stays acquired for the life of the LiveData
    // instead of being released after one read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Callable runs again each time the tracker reports that theme_table has changed while the
    // LiveData is observed. Each run reuses the same statement.
    return __db.getInvalidationTracker().createLiveData(new String[]{"theme_table"}, false, new Callable<List<Theme>>() {
      @Override
      public List<Theme> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfNuu = CursorUtil.getColumnIndexOrThrow(_cursor, "nuu");
          final int _cursorIndexOfResim = CursorUtil.getColumnIndexOrThrow(_cursor, "resim");
          final int _cursorIndexOfProcess = CursorUtil.getColumnIndexOrThrow(_cursor, "process");
          final int _cursorIndexOfPuan = CursorUtil.getColumnIndexOrThrow(_cursor, "puan");
          final int _cursorIndexOfYildiz = CursorUtil.getColumnIndexOrThrow(_cursor, "yildiz");
          final int _cursorIndexOfDizi = CursorUtil.getColumnIndexOrThrow(_cursor, "dizi");
          final int _cursorIndexOfMetin = CursorUtil.getColumnIndexOrThrow(_cursor, "metin");
          final int _cursorIndexOfBaslik = CursorUtil.getColumnIndexOrThrow(_cursor, "baslik");
          final int _cursorIndexOfRenk = CursorUtil.getColumnIndexOrThrow(_cursor, "renk");
          final int _cursorIndexOfResimurl = CursorUtil.getColumnIndexOrThrow(_cursor, "resimurl");
          final int _cursorIndexOfPuan1 = CursorUtil.getColumnIndexOrThrow(_cursor, "puan1");
          final int _cursorIndexOfPuan2 = CursorUtil.getColumnIndexOrThrow(_cursor, "puan2");
          final int _cursorIndexOfPuan3 = CursorUtil.getColumnIndexOrThrow(_cursor, "puan3");
          final int _cursorIndexOfPuan4 = CursorUtil.getColumnIndexOrThrow(_cursor, "puan4");
          final int _cursorIndexOfPuan5 = CursorUtil.getColumnIndexOrThrow(_cursor, "puan5");
          final int _cursorIndexOfMstar1 = CursorUtil.getColumnIndexOrThrow(_cursor, "mstar1");
          final int _cursorIndexOfMstar2 = CursorUtil.getColumnIndexOrThrow(_cursor, "mstar2");
          final int _cursorIndexOfMstar3 = CursorUtil.getColumnIndexOrThrow(_cursor, "mstar3");
          final int _cursorIndexOfMstar4 = CursorUtil.getColumnIndexOrThrow(_cursor, "mstar4");
          final int _cursorIndexOfMstar5 = CursorUtil.getColumnIndexOrThrow(_cursor, "mstar5");
          // The list is presized to the row count, so an empty table produces an empty list, not
          // null. Rows arrive in ascending nuu order, as the query's ORDER BY sets.
          final List<Theme> _result = new ArrayList<Theme>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Theme _item;
            final int _tmpNuu;
            _tmpNuu = _cursor.getInt(_cursorIndexOfNuu);
            final int _tmpResim;
            _tmpResim = _cursor.getInt(_cursorIndexOfResim);
            final int _tmpProcess;
            _tmpProcess = _cursor.getInt(_cursorIndexOfProcess);
            final float _tmpYildiz;
            _tmpYildiz = _cursor.getFloat(_cursorIndexOfYildiz);
            final int _tmpDizi;
            _tmpDizi = _cursor.getInt(_cursorIndexOfDizi);
            final String _tmpMetin;
            _tmpMetin = _cursor.getString(_cursorIndexOfMetin);
            final String _tmpBaslik;
            _tmpBaslik = _cursor.getString(_cursorIndexOfBaslik);
            final String _tmpRenk;
            _tmpRenk = _cursor.getString(_cursorIndexOfRenk);
            final int _tmpPuan1;
            _tmpPuan1 = _cursor.getInt(_cursorIndexOfPuan1);
            final int _tmpPuan2;
            _tmpPuan2 = _cursor.getInt(_cursorIndexOfPuan2);
            final int _tmpPuan3;
            _tmpPuan3 = _cursor.getInt(_cursorIndexOfPuan3);
            final int _tmpPuan4;
            _tmpPuan4 = _cursor.getInt(_cursorIndexOfPuan4);
            final int _tmpPuan5;
            _tmpPuan5 = _cursor.getInt(_cursorIndexOfPuan5);
            final float _tmpMstar1;
            _tmpMstar1 = _cursor.getFloat(_cursorIndexOfMstar1);
            final float _tmpMstar2;
            _tmpMstar2 = _cursor.getFloat(_cursorIndexOfMstar2);
            final float _tmpMstar3;
            _tmpMstar3 = _cursor.getFloat(_cursorIndexOfMstar3);
            final float _tmpMstar4;
            _tmpMstar4 = _cursor.getFloat(_cursorIndexOfMstar4);
            final float _tmpMstar5;
            _tmpMstar5 = _cursor.getFloat(_cursorIndexOfMstar5);
            // This is the same construction as in getThemebyId: eighteen constructor values, then
            // puan and resimurl set through setters.
            _item = new Theme(_tmpMetin,_tmpBaslik,_tmpRenk,_tmpResim,_tmpNuu,_tmpDizi,_tmpYildiz,_tmpProcess,_tmpPuan1,_tmpPuan2,_tmpPuan3,_tmpPuan4,_tmpPuan5,_tmpMstar1,_tmpMstar2,_tmpMstar3,_tmpMstar4,_tmpMstar5);
            final int _tmpPuan;
            _tmpPuan = _cursor.getInt(_cursorIndexOfPuan);
            _item.setPuan(_tmpPuan);
            final String _tmpResimurl;
            _tmpResimurl = _cursor.getString(_cursorIndexOfResimurl);
            _item.setResimurl(_tmpResimurl);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement can only be released once the Callable itself is collected, because every
      // later invalidation runs the Callable again with the same statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
