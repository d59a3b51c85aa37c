/*
 * Tracks one LevelProgres object, created with "Spain", zero progress and zero points, and
 * publishes it through LiveData. Both update methods change that single instance and republish it.
 * The LiveData holds no value until one of them is first called.
 */
package com.valvivio.learnSpanish.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.valvivio.learnSpanish.model.LevelProgres;

public class LevelProgresViewModel extends ViewModel {

    private MutableLiveData<LevelProgres> liveLevelProgres = new MutableLiveData<>();
    private LevelProgres levelProgres;

    public LevelProgresViewModel() {
        levelProgres = new LevelProgres("Spain",0.0f,0);
    }

    public  MutableLiveData<LevelProgres> getlevelProgres(){
        return liveLevelProgres;
    }

    public void setlevelProgres(float prog, int point){
        levelProgres.setLevelprogres(prog);
        levelProgres.setPuan( point );
        liveLevelProgres.setValue(levelProgres);
    }
    public void addlevelProgres (float prog, int point){

        // Adds the deltas to the current values, so progress 0.5 and 10 points plus 0.25 and 5
        // become 0.75 and 15.
        levelProgres.setLevelprogres(levelProgres.getLevelprogres() + prog);
        levelProgres.setPuan(levelProgres.getPuan() + point);
        liveLevelProgres.setValue(levelProgres);

    }

}
