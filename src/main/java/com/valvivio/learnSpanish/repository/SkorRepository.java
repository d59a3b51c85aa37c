/*
 * Repository over the SkorDao of the shared SkorDatabase. It holds one LiveData of all scores
 * taken at construction and offers lookups and update that run on the caller's thread. Inserts go
 * through AsyncTask background threads. Because Room rejects main-thread queries by default,
 * getSkor, getSkorbyTheme and update are meant for background callers.
 */
package com.valvivio.learnSpanish.repository;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.valvivio.learnSpanish.database.SkorDao;
import com.valvivio.learnSpanish.database.SkorDatabase;
import com.valvivio.learnSpanish.model.Skor;

import java.util.ArrayList;
import java.util.List;

public class SkorRepository {
    private SkorDao mSkorDao;
    /**
     * Fetched once; Room re-runs the query when the table changes, so this same LiveData stays
     * current for every observer.
     */
    private LiveData<List<Skor>> mAllSkors;
    public final List<Skor> skor;

    public SkorRepository(Application application) {
        SkorDatabase db = SkorDatabase.getDatabase(application);
        mSkorDao = db.skorDao();
        skor=new ArrayList<>();
        mAllSkors = mSkorDao.getAllSkor();
    }

    public LiveData<List<Skor>> getAllSkors() {
        return mAllSkors;
    }

    /**
     * Runs the query on the calling thread and returns its result directly.
     */
    public Skor getSkor(int _id){
        return mSkorDao.getSkor(_id);
    }
    public Skor getSkorbyTheme(int _theme){
        return mSkorDao.getSkorbyTheme(_theme);
    }

    public void insert(Skor _skor) {
        // Returns at once; the row is written later on the AsyncTask executor.
        new insertAsyncTask(mSkorDao).execute(_skor);
    }
    public void insertPop() {
        // Fire-and-forget, like insert, so callers cannot tell when seeding is done.
        new insertPopAsyncTask(mSkorDao).execute();
    }

    public void update(Skor _skor){
        mSkorDao.updateSkor(_skor);
    }

    private static class insertPopAsyncTask extends AsyncTask<Void, Void, Void> {

        private SkorDao mAsyncTaskDao;

        insertPopAsyncTask(SkorDao dao) {
            mAsyncTaskDao = dao;
        }

        @Override
        protected Void doInBackground(final Void... params) {

            // The loop runs for i from 1 to 24, so 24 rows are inserted, each built with i as its
            // first two arguments and zero for the rest.
            for (int i = 1; i < 25; i++) {
                mAsyncTaskDao.insert(new Skor(i,i,0,0.0F,0));
            }
            return null;
        }
    }

    private static class insertAsyncTask extends AsyncTask<Skor, Void, Void> {

        private SkorDao mAsyncTaskDao;

        insertAsyncTask(SkorDao dao) {
            mAsyncTaskDao = dao;
        }

        @Override
        protected Void doInBackground(final Skor... params) {
            mAsyncTaskDao.insert(params[0]);
            return null;
        }
    }

    private static class updateAsyncTask extends AsyncTask<Skor, Void, Void> {

        private SkorDao mAsyncTaskDao;

        updateAsyncTask(SkorDao dao) {
            mAsyncTaskDao = dao;
        }

        @Override
        protected Void doInBackground(final Skor... params) {
            // The whole varargs array goes to updateSkor, so several scores can be updated in one
            // call.
            mAsyncTaskDao.updateSkor(params);
            return null;
        }
    }

    private static class getSkorAsyncTask extends AsyncTask<Integer, Void, Void> {

        private SkorDao mAsyncTaskDao;

        getSkorAsyncTask(SkorDao dao) {
            mAsyncTaskDao = dao;
        }

        @Override
        protected Void doInBackground(final Integer... params) {
            mAsyncTaskDao.getSkor(params[0]);
            return null;
        }
    }
}
