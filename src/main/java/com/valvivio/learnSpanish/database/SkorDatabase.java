/*
 * Builds the single process-wide Room database file db_learnspain, which holds the Skor, Wordy and
 * Theme tables, and exposes one DAO per table. getDatabase creates it lazily with double-checked
 * locking on the volatile INSTANCE; later calls return that same instance and ignore the context
 * they pass.
 */
package com.valvivio.learnSpanish.database;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.valvivio.learnSpanish.model.Skor;
import com.valvivio.learnSpanish.model.Theme;
import com.valvivio.learnSpanish.model.Wordy;

@Database(entities = {Skor.class, Wordy.class, Theme.class}, version = 1,exportSchema = false)
public abstract class SkorDatabase extends RoomDatabase {
    public abstract SkorDao skorDao();
    public abstract WordyDao wordyDao();
    public abstract ThemeDao themeDao();
    private static volatile SkorDatabase INSTANCE;

    // Uses the application context so the instance holds no Activity.
    // fallbackToDestructiveMigration drops and recreates the tables, losing their rows, when the
    // stored version differs and no migration is supplied.
    public static SkorDatabase getDatabase(final Context context) {
        if (INSTANCE == null) {
            synchronized (SkorDatabase.class) {
                if (INSTANCE == null) {
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(),
                            SkorDatabase.class, "db_learnspain")
                            .fallbackToDestructiveMigration()
                            .addCallback(sRoomDatabaseCallback)
                            .build();
                }
            }
        }
        return INSTANCE;
    }
    private static RoomDatabase.Callback sRoomDatabaseCallback =
            new RoomDatabase.Callback(){
                @Override
                public void onOpen(@NonNull SupportSQLiteDatabase db) {
                    super.onOpen(db);

                }

            };
}
