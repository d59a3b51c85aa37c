/*
 * Declares the Room operations on skor_table: a replacing insert, a batch update, deletes of one
 * row by skorid or of every row, single-row lookups by skorid or by theme, and an observable list
 * of all rows ordered by skorid.
 */
package com.valvivio.learnSpanish.database;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.valvivio.learnSpanish.model.Skor;

import java.util.List;

@Dao
public interface SkorDao {

    /**
     * REPLACE means inserting a Skor whose skorid already exists overwrites that row instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Skor skor);
    @Update
    void updateSkor(Skor... skors);
    @Query("DELETE FROM skor_table")
    void deleteAll();
    @Query("DELETE FROM skor_table where skorid=:skorid")
    void delete(int skorid);
    @Query("SELECT * FROM skor_table where skorid=:skorid")
    Skor getSkor(int skorid);
    @Query("SELECT * FROM skor_table where theme=:themeid")
    Skor getSkorbyTheme(int themeid);
    @Query("SELECT * from skor_table ORDER BY skorid ASC")
    LiveData<List<Skor>> getAllSkor();

}
