/*
 * Exposes Wordy records from a WordyRepository built with the application context. The full list
 * LiveData is fetched once at construction and cached. Per-theme lists and single lookups by
 * string id are requested from the repository anew on each call.
 */
package com.valvivio.learnSpanish.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.valvivio.learnSpanish.model.Wordy;
import com.valvivio.learnSpanish.repository.WordyRepository;

import java.util.List;

public class WordyViewModel extends AndroidViewModel {

    private WordyRepository mRepository;
    private LiveData<List<Wordy>> mAllWordies;

    public WordyViewModel(@NonNull Application application) {
        super(application);
        mRepository = new WordyRepository(application);
        mAllWordies = mRepository.getAllWordies();
    }

    public LiveData<List<Wordy>> getAllWordies(){
        return mAllWordies;
    }
    /**
     * Unlike getAllWordies, this calls the repository every time, so repeated calls may return
     * separate LiveData objects to observe.
     */
    public LiveData<List<Wordy>> getAllWordiesbyTheme(int themeId) {
        return mRepository.getWordybyTeheme(themeId);
    }
    public LiveData<Wordy> getWordy(String themeId){return mRepository.getWordy(themeId);}

    public void insert(Wordy wordy){
        mRepository.insert(wordy);
    }

}
