/*
 * Maps Wordy objects to and from rows of Wordy_table through a RoomDatabase, implementing the
 * WordyDao operations. Writes go through statement holders built once in the constructor: an
 * insertion adapter, an update adapter and two shared delete statements. Each write runs inside
 * its own transaction on the shared database. Reads either run once on the caller's thread and
 * return a plain list, or return LiveData whose query reruns whenever Wordy_table is invalidated
 * by a write. Every reader decodes a row the same way: a six-argument Wordy constructor, then
 * setters for the remaining four columns.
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

import com.valvivio.learnSpanish.model.Wordy;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The only state shared between calls is the database and the four statement holders set in the
 * constructor; every read acquires its own query object.
 */
@SuppressWarnings("unchecked")
public final class WordyDao_Impl implements WordyDao {
  /**
   * Every statement, transaction and invalidation-tracker call goes through this database, and all
   * four statement holders are bound to it.
   */
  private final RoomDatabase __db;

  /**
   * Writes one Wordy as one INSERT OR REPLACE row; its bind order must match the ten-column list
   * in the query text.
   */
  private final EntityInsertionAdapter __insertionAdapterOfWordy;

  /**
   * Runs one UPDATE per Wordy, matching the stored row by its wordyy value.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfWordy;

  /**
   * Reusable statement that empties the table; it is acquired and released around each deleteAll
   * call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Reusable statement with a single placeholder for the wordyy of the row to remove.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * No SQL runs here; each holder supplies its query text through createQuery when a statement is
   * first acquired from it.
   */
  public WordyDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWordy = new EntityInsertionAdapter<Wordy>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a Wordy that collides with an existing row on a unique key removes that
        // row and writes the new one instead of failing, so insert also serves as an overwrite.
        return "INSERT OR REPLACE INTO `Wordy_table`(`wordyy`,`theme`,`tr`,`eng`,`ger`,`spain`,`foreignl`,`favarite`,`dogrusayisi`,`yanlissayisi`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Wordy value) {
        if (value.getWordyy() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getWordyy());
        }
        stmt.bindLong(2, value.getTheme());
        if (value.getTr() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTr());
        }
        if (value.getEng() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEng());
        }
        if (value.getGer() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getGer());
        }
        if (value.getSpain() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSpain());
        }
        if (value.getForeignl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getForeignl());
        }
        final int _tmp;
        // favarite is stored as an integer, true as 1 and false as 0; the readers below turn any
        // non-zero value back into true.
        _tmp = value.isFavarite() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        stmt.bindLong(9, value.getDogrusayisi());
        stmt.bindLong(10, value.getYanlissayisi());
      }
    };
    this.__updateAdapterOfWordy = new EntityDeletionOrUpdateAdapter<Wordy>(__db) {
      @Override
      public String createQuery() {
        // The WHERE value comes from the same getter as the new wordyy, so an update never changes
        // a row's wordyy. A Wordy whose wordyy has no stored row matches nothing and changes
        // nothing.
        return "UPDATE OR ABORT `Wordy_table` SET `wordyy` = ?,`theme` = ?,`tr` = ?,`eng` = ?,`ger` = ?,`spain` = ?,`foreignl` = ?,`favarite` = ?,`dogrusayisi` = ?,`yanlissayisi` = ? WHERE `wordyy` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Wordy value) {
        if (value.getWordyy() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getWordyy());
        }
        stmt.bindLong(2, value.getTheme());
        if (value.getTr() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTr());
        }
        if (value.getEng() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEng());
        }
        if (value.getGer() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getGer());
        }
        if (value.getSpain() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSpain());
        }
        if (value.getForeignl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getForeignl());
        }
        final int _tmp;
        _tmp = value.isFavarite() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        stmt.bindLong(9, value.getDogrusayisi());
        stmt.bindLong(10, value.getYanlissayisi());
        // Binding wordyy again here is what ties the SET values to the existing row. A null wordyy
        // gives "wordyy = NULL", which in SQL matches no row.
        if (value.getWordyy() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getWordyy());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row is removed while the table itself remains.
        final String _query = "DELETE FROM Wordy_table";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A null argument makes this comparison false for every row, so nothing is deleted.
        final String _query = "DELETE FROM Wordy_table where wordyy=?";
        return _query;
      }
    };
  }

  @Override
  public void insert(Wordy wordy) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfWordy.insert(wordy);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateWordy(Wordy... wordy) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfWordy.handleMultiple(wordy);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released after endTransaction in the
    // finally block, so it returns to its holder even if the delete throws.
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
  public void delete(String wordyy) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    if (wordyy == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, wordyy);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction so the statement is not handed back while its
      // transaction is still open.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public LiveData<Wordy> getWordybyid(String wordyy) {
    final String _sql = "SELECT * FROM Wordy_table where wordyy=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (wordyy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, wordyy);
    }
    // Listing Wordy_table means any insert, update or delete on that table through this database
    // re-evaluates the query, even one that touched other rows. The false argument means the query
    // is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"Wordy_table"}, false, new Callable<Wordy>() {
      @Override
      public Wordy call() throws Exception {
        // Each rerun of call() queries with the same bound statement, so it must stay unreleased
        // until finalize.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Column positions are looked up by name on each run instead of assumed, so SELECT *
          // works whatever order the table declares its columns in; a missing column throws
          // IllegalArgumentException.
          final int _cursorIndexOfWordyy = CursorUtil.getColumnIndexOrThrow(_cursor, "wordyy");
          final int _cursorIndexOfTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "theme");
          final int _cursorIndexOfTr = CursorUtil.getColumnIndexOrThrow(_cursor, "tr");
          final int _cursorIndexOfEng = CursorUtil.getColumnIndexOrThrow(_cursor, "eng");
          final int _cursorIndexOfGer = CursorUtil.getColumnIndexOrThrow(_cursor, "ger");
          final int _cursorIndexOfSpain = CursorUtil.getColumnIndexOrThrow(_cursor, "spain");
          final int _cursorIndexOfForeignl = CursorUtil.getColumnIndexOrThrow(_cursor, "foreignl");
          final int _cursorIndexOfFavarite = CursorUtil.getColumnIndexOrThrow(_cursor, "favarite");
          final int _cursorIndexOfDogrusayisi = CursorUtil.getColumnIndexOrThrow(_cursor, "dogrusayisi");
          final int _cursorIndexOfYanlissayisi = CursorUtil.getColumnIndexOrThrow(_cursor, "yanlissayisi");
          final Wordy _result;
          // Only the first row is read. If no row has this wordyy, the LiveData emits null, so
          // observers must handle a null Wordy.
          if(_cursor.moveToFirst()) {
            final String _tmpWordyy;
            _tmpWordyy = _cursor.getString(_cursorIndexOfWordyy);
            final int _tmpTheme;
            _tmpTheme = _cursor.getInt(_cursorIndexOfTheme);
            final String _tmpTr;
            _tmpTr = _cursor.getString(_cursorIndexOfTr);
            final String _tmpEng;
            _tmpEng = _cursor.getString(_cursorIndexOfEng);
            final String _tmpGer;
            _tmpGer = _cursor.getString(_cursorIndexOfGer);
            final String _tmpSpain;
            _tmpSpain = _cursor.getString(_cursorIndexOfSpain);
            // The constructor takes the first six columns; foreignl, favarite, dogrusayisi and
            // yanlissayisi are applied afterwards through setters, in the same order in every
            // reader in this class.
            _result = new Wordy(_tmpWordyy,_tmpTheme,_tmpTr,_tmpEng,_tmpGer,_tmpSpain);
            final String _tmpForeignl;
            _tmpForeignl = _cursor.getString(_cursorIndexOfForeignl);
            _result.setForeignl(_tmpForeignl);
            final boolean _tmpFavarite;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfFavarite);
            // A stored 1 reads as true and 0 as false; any other non-zero value also reads as
            // true.
            _tmpFavarite = _tmp != 0;
            _result.setFavarite(_tmpFavarite);
            final int _tmpDogrusayisi;
            _tmpDogrusayisi = _cursor.getInt(_cursorIndexOfDogrusayisi);
            _result.setDogrusayisi(_tmpDogrusayisi);
            final int _tmpYanlissayisi;
            _tmpYanlissayisi = _cursor.getInt(_cursorIndexOfYanlissayisi);
            _result.setYanlissayisi(_tmpYanlissayisi);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed on every run, even when decoding throws, while the statement
          // stays open for the next run.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<Wordy>> getWodybyWordy(int theme) {
    final String _sql = "SELECT * FROM Wordy_table where theme=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // theme is bound as a long, so any int value is passed through unchanged.
    _statement.bindLong(_argIndex, theme);
    return __db.getInvalidationTracker().createLiveData(new String[] {"Wordy_table"}, false, new Callable<List<Wordy>>() {
      @Override
      public List<Wordy> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfWordyy = CursorUtil.getColumnIndexOrThrow(_cursor, "wordyy");
          final int _cursorIndexOfTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "theme");
          final int _cursorIndexOfTr = CursorUtil.getColumnIndexOrThrow(_cursor, "tr");
          final int _cursorIndexOfEng = CursorUtil.getColumnIndexOrThrow(_cursor, "eng");
          final int _cursorIndexOfGer = CursorUtil.getColumnIndexOrThrow(_cursor, "ger");
          final int _cursorIndexOfSpain = CursorUtil.getColumnIndexOrThrow(_cursor, "spain");
          final int _cursorIndexOfForeignl = CursorUtil.getColumnIndexOrThrow(_cursor, "foreignl");
          final int _cursorIndexOfFavarite = CursorUtil.getColumnIndexOrThrow(_cursor, "favarite");
          final int _cursorIndexOfDogrusayisi = CursorUtil.getColumnIndexOrThrow(_cursor, "dogrusayisi");
          final int _cursorIndexOfYanlissayisi = CursorUtil.getColumnIndexOrThrow(_cursor, "yanlissayisi");
          // The list is presized from the cursor count; for example 12 matching rows give capacity
          // 12 and 12 loop passes.
          final List<Wordy> _result = new ArrayList<Wordy>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row once and ends at
          // once on an empty result.
          while(_cursor.moveToNext()) {
            final Wordy _item;
            final String _tmpWordyy;
            _tmpWordyy = _cursor.getString(_cursorIndexOfWordyy);
            final int _tmpTheme;
            _tmpTheme = _cursor.getInt(_cursorIndexOfTheme);
            final String _tmpTr;
            _tmpTr = _cursor.getString(_cursorIndexOfTr);
            final String _tmpEng;
            _tmpEng = _cursor.getString(_cursorIndexOfEng);
            final String _tmpGer;
            _tmpGer = _cursor.getString(_cursorIndexOfGer);
            final String _tmpSpain;
            _tmpSpain = _cursor.getString(_cursorIndexOfSpain);
            // Each row builds a fresh Wordy, so the returned list shares no objects with earlier
            // emissions.
            _item = new Wordy(_tmpWordyy,_tmpTheme,_tmpTr,_tmpEng,_tmpGer,_tmpSpain);
            final String _tmpForeignl;
            _tmpForeignl = _cursor.getString(_cursorIndexOfForeignl);
            _item.setForeignl(_tmpForeignl);
            final boolean _tmpFavarite;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfFavarite);
            _tmpFavarite = _tmp != 0;
            _item.setFavarite(_tmpFavarite);
            final int _tmpDogrusayisi;
            _tmpDogrusayisi = _cursor.getInt(_cursorIndexOfDogrusayisi);
            _item.setDogrusayisi(_tmpDogrusayisi);
            final int _tmpYanlissayisi;
            _tmpYanlissayisi = _cursor.getInt(_cursorIndexOfYanlissayisi);
            _item.setYanlissayisi(_tmpYanlissayisi);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<Wordy> getWodybyTheme(int theme) {
    final String _sql = "SELECT * FROM Wordy_table where theme=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, theme);
    // The guard runs after binding but before the query, so a rejected call never opens a cursor.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfWordyy = CursorUtil.getColumnIndexOrThrow(_cursor, "wordyy");
      final int _cursorIndexOfTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "theme");
      final int _cursorIndexOfTr = CursorUtil.getColumnIndexOrThrow(_cursor, "tr");
      final int _cursorIndexOfEng = CursorUtil.getColumnIndexOrThrow(_cursor, "eng");
      final int _cursorIndexOfGer = CursorUtil.getColumnIndexOrThrow(_cursor, "ger");
      final int _cursorIndexOfSpain = CursorUtil.getColumnIndexOrThrow(_cursor, "spain");
      final int _cursorIndexOfForeignl = CursorUtil.getColumnIndexOrThrow(_cursor, "foreignl");
      final int _cursorIndexOfFavarite = CursorUtil.getColumnIndexOrThrow(_cursor, "favarite");
      final int _cursorIndexOfDogrusayisi = CursorUtil.getColumnIndexOrThrow(_cursor, "dogrusayisi");
      final int _cursorIndexOfYanlissayisi = CursorUtil.getColumnIndexOrThrow(_cursor, "yanlissayisi");
      // Presized from the row count as in the LiveData readers; an empty result returns an empty
      // list.
      final List<Wordy> _result = new ArrayList<Wordy>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Wordy _item;
        final String _tmpWordyy;
        _tmpWordyy = _cursor.getString(_cursorIndexOfWordyy);
        final int _tmpTheme;
        _tmpTheme = _cursor.getInt(_cursorIndexOfTheme);
        final String _tmpTr;
        _tmpTr = _cursor.getString(_cursorIndexOfTr);
        final String _tmpEng;
        _tmpEng = _cursor.getString(_cursorIndexOfEng);
        final String _tmpGer;
        _tmpGer = _cursor.getString(_cursorIndexOfGer);
        final String _tmpSpain;
        _tmpSpain = _cursor.getString(_cursorIndexOfSpain);
        _item = new Wordy(_tmpWordyy,_tmpTheme,_tmpTr,_tmpEng,_tmpGer,_tmpSpain);
        final String _tmpForeignl;
        _tmpForeignl = _cursor.getString(_cursorIndexOfForeignl);
        _item.setForeignl(_tmpForeignl);
        final boolean _tmpFavarite;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFavarite);
        // Any non-zero favarite value becomes true here, matching the 1 and 0 written by the
        // adapters.
        _tmpFavarite = _tmp != 0;
        _item.setFavarite(_tmpFavarite);
        final int _tmpDogrusayisi;
        _tmpDogrusayisi = _cursor.getInt(_cursorIndexOfDogrusayisi);
        _item.setDogrusayisi(_tmpDogrusayisi);
        final int _tmpYanlissayisi;
        _tmpYanlissayisi = _cursor.getInt(_cursorIndexOfYanlissayisi);
        _item.setYanlissayisi(_tmpYanlissayisi);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query object is released; both sit in finally so they run
      // on error too, and the released object must not be used afterwards.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Wordy> getWodybyThemeCount(int theme) {
    final String _sql = "SELECT * FROM Wordy_table WHERE theme=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As in the other theme readers, the int is widened to a long for binding.
    _statement.bindLong(_argIndex, theme);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfWordyy = CursorUtil.getColumnIndexOrThrow(_cursor, "wordyy");
      final int _cursorIndexOfTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "theme");
      final int _cursorIndexOfTr = CursorUtil.getColumnIndexOrThrow(_cursor, "tr");
      final int _cursorIndexOfEng = CursorUtil.getColumnIndexOrThrow(_cursor, "eng");
      final int _cursorIndexOfGer = CursorUtil.getColumnIndexOrThrow(_cursor, "ger");
      final int _cursorIndexOfSpain = CursorUtil.getColumnIndexOrThrow(_cursor, "spain");
      final int _cursorIndexOfForeignl = CursorUtil.getColumnIndexOrThrow(_cursor, "foreignl");
      final int _cursorIndexOfFavarite = CursorUtil.getColumnIndexOrThrow(_cursor, "favarite");
      final int _cursorIndexOfDogrusayisi = CursorUtil.getColumnIndexOrThrow(_cursor, "dogrusayisi");
      final int _cursorIndexOfYanlissayisi = CursorUtil.getColumnIndexOrThrow(_cursor, "yanlissayisi");
      final List<Wordy> _result = new ArrayList<Wordy>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Wordy _item;
        final String _tmpWordyy;
        _tmpWordyy = _cursor.getString(_cursorIndexOfWordyy);
        final int _tmpTheme;
        _tmpTheme = _cursor.getInt(_cursorIndexOfTheme);
        final String _tmpTr;
        _tmpTr = _cursor.getString(_cursorIndexOfTr);
        final String _tmpEng;
        _tmpEng = _cursor.getString(_cursorIndexOfEng);
        final String _tmpGer;
        _tmpGer = _cursor.getString(_cursorIndexOfGer);
        final String _tmpSpain;
        _tmpSpain = _cursor.getString(_cursorIndexOfSpain);
        // Rows are decoded exactly as in getWodybyTheme: constructor for six columns, setters for
        // the rest.
        _item = new Wordy(_tmpWordyy,_tmpTheme,_tmpTr,_tmpEng,_tmpGer,_tmpSpain);
        final String _tmpForeignl;
        _tmpForeignl = _cursor.getString(_cursorIndexOfForeignl);
        _item.setForeignl(_tmpForeignl);
        final boolean _tmpFavarite;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFavarite);
        _tmpFavarite = _tmp != 0;
        _item.setFavarite(_tmpFavarite);
        final int _tmpDogrusayisi;
        _tmpDogrusayisi = _cursor.getInt(_cursorIndexOfDogrusayisi);
        _item.setDogrusayisi(_tmpDogrusayisi);
        final int _tmpYanlissayisi;
        _tmpYanlissayisi = _cursor.getInt(_cursorIndexOfYanlissayisi);
        _item.setYanlissayisi(_tmpYanlissayisi);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and then the query object is released, whether the loop finishes or
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<Wordy>> getAllWordy() {
    final String _sql = "SELECT * from Wordy_table ORDER BY wordyy ASC";
    // The 0 is the number of bind arguments, since this query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"Wordy_table"}, false, new Callable<List<Wordy>>() {
      @Override
      public List<Wordy> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfWordyy = CursorUtil.getColumnIndexOrThrow(_cursor, "wordyy");
          final int _cursorIndexOfTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "theme");
          final int _cursorIndexOfTr = CursorUtil.getColumnIndexOrThrow(_cursor, "tr");
          final int _cursorIndexOfEng = CursorUtil.getColumnIndexOrThrow(_cursor, "eng");
          final int _cursorIndexOfGer = CursorUtil.getColumnIndexOrThrow(_cursor, "ger");
          final int _cursorIndexOfSpain = CursorUtil.getColumnIndexOrThrow(_cursor, "spain");
          final int _cursorIndexOfForeignl = CursorUtil.getColumnIndexOrThrow(_cursor, "foreignl");
          final int _cursorIndexOfFavarite = CursorUtil.getColumnIndexOrThrow(_cursor, "favarite");
          final int _cursorIndexOfDogrusayisi = CursorUtil.getColumnIndexOrThrow(_cursor, "dogrusayisi");
          final int _cursorIndexOfYanlissayisi = CursorUtil.getColumnIndexOrThrow(_cursor, "yanlissayisi");
          // Rows are appended in cursor order, so the list keeps the wordyy ordering from the SQL.
          final List<Wordy> _result = new ArrayList<Wordy>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Wordy _item;
            final String _tmpWordyy;
            _tmpWordyy = _cursor.getString(_cursorIndexOfWordyy);
            final int _tmpTheme;
            _tmpTheme = _cursor.getInt(_cursorIndexOfTheme);
            final String _tmpTr;
            _tmpTr = _cursor.getString(_cursorIndexOfTr);
            final String _tmpEng;
            _tmpEng = _cursor.getString(_cursorIndexOfEng);
            final String _tmpGer;
            _tmpGer = _cursor.getString(_cursorIndexOfGer);
            final String _tmpSpain;
            _tmpSpain = _cursor.getString(_cursorIndexOfSpain);
            // Same decoding as every other reader; a change to the column set must be made in all
            // of them.
            _item = new Wordy(_tmpWordyy,_tmpTheme,_tmpTr,_tmpEng,_tmpGer,_tmpSpain);
            final String _tmpForeignl;
            _tmpForeignl = _cursor.getString(_cursorIndexOfForeignl);
            _item.setForeignl(_tmpForeignl);
            final boolean _tmpFavarite;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfFavarite);
            _tmpFavarite = _tmp != 0;
            _item.setFavarite(_tmpFavarite);
            final int _tmpDogrusayisi;
            _tmpDogrusayisi = _cursor.getInt(_cursorIndexOfDogrusayisi);
            _item.setDogrusayisi(_tmpDogrusayisi);
            final int _tmpYanlissayisi;
            _tmpYanlissayisi = _cursor.getInt(_cursorIndexOfYanlissayisi);
            _item.setYanlissayisi(_tmpYanlissayisi);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<Wordy> getAllWordss() {
    final String _sql = "SELECT * from Wordy_table ORDER BY wordyy ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The whole result is read into memory before returning, so a large table gives a list of the
    // same size.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfWordyy = CursorUtil.getColumnIndexOrThrow(_cursor, "wordyy");
      final int _cursorIndexOfTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "theme");
      final int _cursorIndexOfTr = CursorUtil.getColumnIndexOrThrow(_cursor, "tr");
      final int _cursorIndexOfEng = CursorUtil.getColumnIndexOrThrow(_cursor, "eng");
      final int _cursorIndexOfGer = CursorUtil.getColumnIndexOrThrow(_cursor, "ger");
      final int _cursorIndexOfSpain = CursorUtil.getColumnIndexOrThrow(_cursor, "spain");
      final int _cursorIndexOfForeignl = CursorUtil.getColumnIndexOrThrow(_cursor, "foreignl");
      final int _cursorIndexOfFavarite = CursorUtil.getColumnIndexOrThrow(_cursor, "favarite");
      final int _cursorIndexOfDogrusayisi = CursorUtil.getColumnIndexOrThrow(_cursor, "dogrusayisi");
      final int _cursorIndexOfYanlissayisi = CursorUtil.getColumnIndexOrThrow(_cursor, "yanlissayisi");
      final List<Wordy> _result = new ArrayList<Wordy>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Wordy _item;
        final String _tmpWordyy;
        _tmpWordyy = _cursor.getString(_cursorIndexOfWordyy);
        final int _tmpTheme;
        _tmpTheme = _cursor.getInt(_cursorIndexOfTheme);
        final String _tmpTr;
        _tmpTr = _cursor.getString(_cursorIndexOfTr);
        final String _tmpEng;
        _tmpEng = _cursor.getString(_cursorIndexOfEng);
        final String _tmpGer;
        _tmpGer = _cursor.getString(_cursorIndexOfGer);
        final String _tmpSpain;
        _tmpSpain = _cursor.getString(_cursorIndexOfSpain);
        // Each row becomes its own Wordy; the list holds one object per stored row.
        _item = new Wordy(_tmpWordyy,_tmpTheme,_tmpTr,_tmpEng,_tmpGer,_tmpSpain);
        final String _tmpForeignl;
        _tmpForeignl = _cursor.getString(_cursorIndexOfForeignl);
        _item.setForeignl(_tmpForeignl);
        final boolean _tmpFavarite;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFavarite);
        _tmpFavarite = _tmp != 0;
        _item.setFavarite(_tmpFavarite);
        final int _tmpDogrusayisi;
        _tmpDogrusayisi = _cursor.getInt(_cursorIndexOfDogrusayisi);
        _item.setDogrusayisi(_tmpDogrusayisi);
        final int _tmpYanlissayisi;
        _tmpYanlissayisi = _cursor.getInt(_cursorIndexOfYanlissayisi);
        _item.setYanlissayisi(_tmpYanlissayisi);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query object goes back to Room's pool, on success and on
      // error alike.
      _cursor.close();
      _statement.release();
    }
  }
}
