/*
 * Repository over the WordyDao of the shared SkorDatabase. Lookups return either LiveData, which
 * Room fills off the main thread and refreshes on change, or plain lists computed on the caller's
 * thread. insert also runs on the caller's thread, which is why FirebaseDownMenager calls it from
 * the io scheduler. update is handed to an AsyncTask, and getWordiesAsync runs a theme query on an
 * AsyncTask but waits for its result.
 */
package com.valvivio.learnSpanish.repository;

import android.app.Application;
import android.os.AsyncTask;
import android.util.Log;

import androidx.lifecycle.LiveData;

import com.valvivio.learnSpanish.database.SkorDatabase;
import com.valvivio.learnSpanish.database.WordyDao;
import com.valvivio.learnSpanish.model.Wordy;

import java.util.ArrayList;
import java.util.List;

public class WordyRepository {
    private WordyDao mWordyDao;
    /**
     * Assigned once but not returned; getAllWordies asks the DAO for a new LiveData on every call.
     */
    private LiveData<List<Wordy>> mAllWordy;
    public final List<Wordy> wordies;


    public WordyRepository(Application application) {
        SkorDatabase db = SkorDatabase.getDatabase(application);
        mWordyDao = db.wordyDao();
        wordies=new ArrayList<>();
        mAllWordy = mWordyDao.getAllWordy();
    }

    public LiveData<List<Wordy>> getAllWordies() {
        return mWordyDao.getAllWordy();
    }

    public LiveData<Wordy> getWordy(String _id){
        return mWordyDao.getWordybyid(_id);
    }
    public LiveData<List<Wordy>> getWordybyTeheme(int _id){
        return mWordyDao.getWodybyWordy(_id);
    }
    /**
     * getWodybyTheme below calls the same DAO method with the same argument, so both return the
     * same list.
     */
    public List<Wordy> getWordybyTehemeList(int _id){
        return mWordyDao.getWodybyTheme(_id);
    }

    public List<Wordy> getAllWordss() {
        return mWordyDao.getAllWordss();
    }

    public List<Wordy> getWodybyTheme(int _id) {
        return mWordyDao.getWodybyTheme(_id);
    }





    /**
     * Synchronous: the caller must be off the main thread unless the database allows main-thread
     * queries.
     */
    public void insert(Wordy _wordy) {
        mWordyDao.insert(_wordy);
    }


    public void update(Wordy _wordy){
        // Returns before the row is updated; the write happens on the AsyncTask executor.
        new updateAsyncTask(mWordyDao).execute(_wordy);
    }

    /**
     * The query runs on the AsyncTask thread, but get() still blocks the calling thread until it
     * finishes. Any interruption or execution failure is logged and turned into an empty list, so
     * an empty result can mean either no words or a failure.
     */
    public List<Wordy> getWordiesAsync(int _theme){
        try {
            return new getWordyListAsync(mWordyDao).execute(_theme).get();
        } catch (Exception e) {
            Log.e("Async: "," "+e.getMessage());
        }
        return new ArrayList<>();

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
    private static class getWordyAsyncTask extends AsyncTask<String, Void, LiveData<Wordy>> {

        private WordyDao mAsyncTaskDao;

        getWordyAsyncTask(WordyDao dao) {
            mAsyncTaskDao = dao;
        }

        @Override
        protected LiveData<Wordy> doInBackground(final String... params) {
            return mAsyncTaskDao.getWordybyid(params[0]);

        }
    }

    private static class getWordyListAsync extends AsyncTask<Integer, Void, List<Wordy>> {

        private WordyDao mAsyncTaskDao;

        getWordyListAsync(WordyDao dao) {
            mAsyncTaskDao = dao;
        }

        @Override
        protected List<Wordy> doInBackground(final Integer... params) {
            // The result of this query becomes the value that getWordiesAsync receives from get().
            return mAsyncTaskDao.getWodybyTheme(params[0]);

        }
    }
}
