/*
 * Holds two observable values, a fragment name string and a Words object, that screens sharing
 * this view model can set and observe. Each setter replaces the current value and notifies
 * observers.
 */
package com.valvivio.learnSpanish.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.valvivio.learnSpanish.model.Words;

public class FragmentViewModel extends ViewModel {

    private MutableLiveData<String> fragname = new MutableLiveData<>();
    private MutableLiveData<Words> wordsMutableLiveData = new MutableLiveData<>();

    public MutableLiveData<String> getFragname() {
        return fragname;
    }

    public void setFragname(String frag) {
        // setValue must be called on the main thread.
        fragname.setValue(frag);
    }

    public void setWords(Words words) {
        wordsMutableLiveData.setValue(words);
    }

    public MutableLiveData<Words> getWords() {
        return wordsMutableLiveData;
    }

}
