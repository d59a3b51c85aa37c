/*
 * Exposes Theme records from a ThemeRepository created with the application context. The theme
 * list LiveData is fetched once in the constructor and cached, so every caller observes the same
 * source. Insert, update and single lookups go straight to the repository.
 */
package com.valvivio.learnSpanish.viewmodel;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.valvivio.learnSpanish.model.Theme;
import com.valvivio.learnSpanish.repository.ThemeRepository;

import java.util.List;

public class KonuViewModel extends AndroidViewModel {

    private ThemeRepository mRepository;
    private LiveData<List<Theme>>mAllThemes;

    public KonuViewModel(@NonNull Application application) {
        super(application);
        mRepository = new ThemeRepository(application);
        mAllThemes = mRepository.getmAllThemes();
    }

    public LiveData <List<Theme>> getmAllThemes(){
        return mAllThemes;
    }

    public void addAllThemes(List<Theme> themes){
        // Throws a NullPointerException if themes is null. Each theme is inserted with its own
        // repository call, in list order.
        Log.e("addAllThemes"," - "+themes.size());
        for (int i = 0; i<themes.size(); i++){
            mRepository.insert(themes.get(i));
        }
    }

    public void addTheme(Theme theme){
        mRepository.insert(theme);
    }

    public void updateTheme(Theme theme){

        mRepository.update(theme);

    }

    public Theme getTheme (int i ){
        return mRepository.getTheme(i);
    }

}
