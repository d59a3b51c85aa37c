/*
 * Declares the Room operations on theme_table, keyed by nuu: a replacing insert, a batch update,
 * deletes of one row or of all rows, an observable list ordered by nuu, and a blocking lookup of
 * one Theme by its id.
 */
package com.valvivio.learnSpanish.database;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.valvivio.learnSpanish.model.Theme;

import java.util.List;

@Dao
public interface ThemeDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Theme theme);
    @Update
    void updateTheme(Theme... theme);
    @Query("DELETE FROM theme_table")
    void deleteAll();
    @Query("DELETE FROM theme_table where nuu=:themeid")
    void delete(int themeid);
    @Query("SELECT * from theme_table ORDER BY nuu ASC")
    LiveData<List<Theme>> getAllTheme();
    @Query("SELECT * FROM theme_table where nuu=:themeid")
    Theme getThemebyId(int themeid);

}
