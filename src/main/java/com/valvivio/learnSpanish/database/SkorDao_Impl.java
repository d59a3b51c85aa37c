/*
 * Runs the SkorDao operations against the RoomDatabase passed in, which owns the connection and
 * the transactions. The constructor builds reusable statement holders once: an insertion adapter
 * and an update adapter that bind a Skor's five fields by position, plus two shared DELETE
 * statements. Each write wraps its statement in a transaction begun and ended on __db. Single-row
 * reads build a Skor from the first cursor row or return null. getAllSkor hands a query callable
 * to the invalidation tracker, so its LiveData re-runs whenever skor_table changes.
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

import com.valvivio.learnSpanish.model.Skor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class SkorDao_Impl implements SkorDao {
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE statement; the bind order in bind() must match the column list in
   * createQuery.
   */
  private final EntityInsertionAdapter __insertionAdapterOfSkor;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfSkor;

  /**
   * Shared statements are acquired on each call and must be released in finally, so later calls
   * can reuse the compiled statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public SkorDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSkor = new EntityInsertionAdapter<Skor>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `skor_table`(`skorid`,`theme`,`process`,`mstar`,`puan`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Skor value) {
        // Indexes are 1-based and follow the column order in createQuery; mstar is the only REAL
        // column, so it is bound as a double.
        stmt.bindLong(1, value.getSkorid());
        stmt.bindLong(2, value.getTheme());
        stmt.bindLong(3, value.getProcess());
        stmt.bindDouble(4, value.getMstar());
        stmt.bindLong(5, value.getPuan());
      }
    };
    this.__updateAdapterOfSkor = new EntityDeletionOrUpdateAdapter<Skor>(__db) {
      @Override
      public String createQuery() {
        // The WHERE placeholder is a sixth parameter, so the key is bound twice: once as the new
        // skorid value and once to find the row. OR ABORT makes a constraint violation fail the
        // statement.
        return "UPDATE OR ABORT `skor_table` SET `skorid` = ?,`theme` = ?,`process` = ?,`mstar` = ?,`puan` = ? WHERE `skorid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Skor value) {
        stmt.bindLong(1, value.getSkorid());
        stmt.bindLong(2, value.getTheme());
        stmt.bindLong(3, value.getProcess());
        stmt.bindDouble(4, value.getMstar());
        stmt.bindLong(5, value.getPuan());
        // Binds the same skorid used in SET, so a Skor whose skorid matches no row updates nothing
        // and raises no error.
        stmt.bindLong(6, value.getSkorid());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM skor_table";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM skor_table where skorid=?";
        return _query;
      }
    };
  }

  @Override
  public void insert(Skor skor) {
    // Fails fast if the calling thread is inside a suspending transaction, which these blocking
    // calls cannot join.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSkor.insert(skor);
      // endTransaction commits only when success has been marked; if insert throws, the finally
      // block rolls the change back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateSkor(Skor... skors) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All the Skor objects passed are updated in one transaction, so an exception on any of them
      // rolls back the whole batch; an empty array commits nothing.
      __updateAdapterOfSkor.handleMultiple(skors);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released after it ends, so the
    // finally block both closes the transaction and returns the statement.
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
  public void delete(int skorid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    // The single placeholder is bound before the transaction begins; deleting a skorid that has no
    // row changes nothing and is not an error.
    _stmt.bindLong(_argIndex, skorid);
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
  public Skor getSkor(int skorid) {
    final String _sql = "SELECT * FROM skor_table where skorid=?";
    // Borrows a query object sized for one bind argument; it is released in finally after the
    // cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, skorid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Columns are looked up by name, so the column order of SELECT * does not matter; a missing
      // column throws.
      final int _cursorIndexOfSkorid = CursorUtil.getColumnIndexOrThrow(_cursor, "skorid");
      final int _cursorIndexOfTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "theme");
      final int _cursorIndexOfProcess = CursorUtil.getColumnIndexOrThrow(_cursor, "process");
      final int _cursorIndexOfMstar = CursorUtil.getColumnIndexOrThrow(_cursor, "mstar");
      final int _cursorIndexOfPuan = CursorUtil.getColumnIndexOrThrow(_cursor, "puan");
      final Skor _result;
      // Only the first row is read, and skorid is the primary key, so at most one row matches; no
      // row yields null, which callers must handle.
      if(_cursor.moveToFirst()) {
        final int _tmpSkorid;
        _tmpSkorid = _cursor.getInt(_cursorIndexOfSkorid);
        final int _tmpTheme;
        _tmpTheme = _cursor.getInt(_cursorIndexOfTheme);
        final int _tmpProcess;
        _tmpProcess = _cursor.getInt(_cursorIndexOfProcess);
        final float _tmpMstar;
        _tmpMstar = _cursor.getFloat(_cursorIndexOfMstar);
        final int _tmpPuan;
        _tmpPuan = _cursor.getInt(_cursorIndexOfPuan);
        _result = new Skor(_tmpSkorid,_tmpTheme,_tmpProcess,_tmpMstar,_tmpPuan);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Skor getSkorbyTheme(int themeid) {
    final String _sql = "SELECT * FROM skor_table where theme=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, themeid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfSkorid = CursorUtil.getColumnIndexOrThrow(_cursor, "skorid");
      final int _cursorIndexOfTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "theme");
      final int _cursorIndexOfProcess = CursorUtil.getColumnIndexOrThrow(_cursor, "process");
      final int _cursorIndexOfMstar = CursorUtil.getColumnIndexOrThrow(_cursor, "mstar");
      final int _cursorIndexOfPuan = CursorUtil.getColumnIndexOrThrow(_cursor, "puan");
      final Skor _result;
      // theme is not a key, so several rows may match; only the first row the cursor returns is
      // mapped, the rest are ignored, and no match returns null.
      if(_cursor.moveToFirst()) {
        final int _tmpSkorid;
        _tmpSkorid = _cursor.getInt(_cursorIndexOfSkorid);
        final int _tmpTheme;
        _tmpTheme = _cursor.getInt(_cursorIndexOfTheme);
        final int _tmpProcess;
        _tmpProcess = _cursor.getInt(_cursorIndexOfProcess);
        final float _tmpMstar;
        _tmpMstar = _cursor.getFloat(_cursorIndexOfMstar);
        final int _tmpPuan;
        _tmpPuan = _cursor.getInt(_cursorIndexOfPuan);
        _result = new Skor(_tmpSkorid,_tmpTheme,_tmpProcess,_tmpMstar,_tmpPuan);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<Skor>> getAllSkor() {
    final String _sql = "SELECT * from skor_table ORDER BY skorid ASC";
    // Takes no bind arguments; this statement object outlives the method call because the callable
    // below reuses it on every re-query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData watches skor_table; false means the query runs outside a transaction. Each time
    // the table is invalidated while the LiveData is observed, call() runs again and posts a fresh
    // list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"skor_table"}, false, new Callable<List<Skor>>() {
      @Override
      public List<Skor> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfSkorid = CursorUtil.getColumnIndexOrThrow(_cursor, "skorid");
          final int _cursorIndexOfTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "theme");
          final int _cursorIndexOfProcess = CursorUtil.getColumnIndexOrThrow(_cursor, "process");
          final int _cursorIndexOfMstar = CursorUtil.getColumnIndexOrThrow(_cursor, "mstar");
          final int _cursorIndexOfPuan = CursorUtil.getColumnIndexOrThrow(_cursor, "puan");
          // Presizes the list to the cursor's row count; an empty table yields an empty list, not
          // null.
          final List<Skor> _result = new ArrayList<Skor>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Skor _item;
            final int _tmpSkorid;
            _tmpSkorid = _cursor.getInt(_cursorIndexOfSkorid);
            final int _tmpTheme;
            _tmpTheme = _cursor.getInt(_cursorIndexOfTheme);
            final int _tmpProcess;
            _tmpProcess = _cursor.getInt(_cursorIndexOfProcess);
            final float _tmpMstar;
            _tmpMstar = _cursor.getFloat(_cursorIndexOfMstar);
            final int _tmpPuan;
            _tmpPuan = _cursor.getInt(_cursorIndexOfPuan);
            _item = new Skor(_tmpSkorid,_tmpTheme,_tmpProcess,_tmpMstar,_tmpPuan);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is released only when this callable is garbage collected, because every
        // re-query needs it.
        _statement.release();
      }
    });
  }
}
