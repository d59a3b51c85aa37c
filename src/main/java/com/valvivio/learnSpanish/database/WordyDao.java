/*
 * Declares the queries for Wordy_table that Room implements: insert with replace, bulk and single
 * delete, and reads that return either LiveData or plain lists. The LiveData methods are for
 * observed use, and the List methods are for direct calls.
 */
package com.valvivio.learnSpanish.database;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.valvivio.learnSpanish.model.Wordy;

import java.util.List;

@Dao
public interface WordyDao {

    /**
     * With REPLACE, inserting a Wordy whose primary key already exists overwrites the old row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insert(Wordy wordi);

    @Query("DELETE FROM Wordy_table")
    public void deleteAll();

    @Query("SELECT * from Wordy_table ORDER BY wordyy ASC")
    LiveData<List<Wordy>> getAllWordy();

    @Query("SELECT * from Wordy_table ORDER BY wordyy ASC")
    List<Wordy> getAllWordss();

    @Query("SELECT * FROM Wordy_table where theme=:wordyid")
    LiveData<List<Wordy>> getWodybyWordy(int wordyid);

    @Query("SELECT * FROM Wordy_table where theme=:themeid")
    List<Wordy> getWodybyTheme(int themeid);

    /**
     * Returns the matching rows themselves, not a number, so any count comes from the size of the
     * list.
     */
    @Query("SELECT * FROM Wordy_table WHERE theme=:themeid")
    List<Wordy> getWodybyThemeCount(int themeid);

    @Query("SELECT * FROM Wordy_table where wordyy=:wordyid")
    LiveData<Wordy> getWordybyid(String wordyid);

    @Query("DELETE FROM Wordy_table where wordyy=:wordyid")
    public void delete(String wordyid);

    /**
     * Update matches each Wordy to its row by primary key.
     */
    @Update
    public void updateWordy(Wordy... wordi);
}
