/*
 * Exposes Skor records from a SkorRepository built with the application context. The full score
 * list LiveData is fetched once in the constructor and cached. getSkor looks up one score by theme
 * id, and insert and update are passed straight to the repository.
 */
package com.valvivio.learnSpanish.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.valvivio.learnSpanish.model.Skor;
import com.valvivio.learnSpanish.repository.SkorRepository;

import java.util.List;

public class SkorViewModel extends AndroidViewModel {

    private SkorRepository mRepository;
    private LiveData<List<Skor>> mAllWords;

    public SkorViewModel(@NonNull Application application) {
        super(application);
        mRepository = new SkorRepository(application);
        mAllWords = mRepository.getAllSkors();
    }

    public LiveData<List<Skor>> getAllWords(){
        return mAllWords;
    }
    public Skor getSkor(int themeId){return mRepository.getSkor(themeId);}

    public void insert(Skor skor){
        mRepository.insert(skor);
    }

    public void update(Skor skor){
        mRepository.update(skor);
    }

}
