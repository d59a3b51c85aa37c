/*
 * Repository over the ThemeDao of the shared SkorDatabase. Its public methods call the DAO
 * directly on the calling thread, so insert, update and getTheme are subject to Room's default
 * main-thread rule. The nested AsyncTask classes wrap single DAO calls on a background thread, and
 * two of them operate on a WordyDao.
 */
package com.valvivio.learnSpanish.repository;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.valvivio.learnSpanish.database.SkorDatabase;
import com.valvivio.learnSpanish.database.ThemeDao;
import com.valvivio.learnSpanish.database.WordyDao;
import com.valvivio.learnSpanish.model.Theme;
import com.valvivio.learnSpanish.model.Wordy;

import java.util.List;

public class ThemeRepository {
    public ThemeRepository(Application application) {
        SkorDatabase db = SkorDatabase.getDatabase(application);
        mThemeDao = db.themeDao();
        // getmAllThemes queries the DAO again instead of returning this field, so each call yields
        // a separate LiveData instance.
        mAllThemes = mThemeDao.getAllTheme();
    }

    private ThemeDao mThemeDao;
    private LiveData<List<Theme>> mAllThemes;

    public LiveData<List<Theme>> getmAllThemes() {
        return mThemeDao.getAllTheme();
    }

    public Theme getTheme(int _id){
        // A synchronous query that blocks its caller until the row is read.
        return mThemeDao.getThemebyId(_id);
    }

    public void insert(Theme _theme) {
        // Blocks the caller until the row is written, unlike SkorRepository.insert.
        mThemeDao.insert(_theme);
    }

    public void update(Theme _theme){
        mThemeDao.updateTheme(_theme);
    }
    private static class insertAsyncTask extends AsyncTask<Wordy, Void, Void> {

        private WordyDao mAsyncTaskDao;

        insertAsyncTask(WordyDao dao) {
            mAsyncTaskDao = dao;
        }

        @Override
        protected Void doInBackground(final Wordy... params) {
            mAsyncTaskDao.insert(params[0]);
            return null;
        }
    }

    private static class updateAsyncTask extends AsyncTask<Wordy, Void, Void> {

        private WordyDao mAsyncTaskDao;

        updateAsyncTask(WordyDao dao) {
            mAsyncTaskDao = dao;
        }

        @Override
        protected Void doInBackground(final Wordy... params) {
            mAsyncTaskDao.updateWordy(params);
            return null;
        }
    }
    /**
     * The theme read in the background becomes the task result, reachable through get() or
     * onPostExecute.
     */
    private static class getThemeAsyncTask extends AsyncTask<Integer, Void, Theme> {

        private ThemeDao mAsyncTaskDao;

        getThemeAsyncTask(ThemeDao dao) {
            mAsyncTaskDao = dao;
        }

        @Override
        protected Theme doInBackground(final Integer... params) {
            return mAsyncTaskDao.getThemebyId(params[0]);

        }
    }
}
