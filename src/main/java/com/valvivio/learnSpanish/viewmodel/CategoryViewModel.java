/*
 * Keeps an in-memory list of Category items and publishes it through a LiveData holder for
 * observers. Each method that adds entries appends to the same list and pushes that list instance
 * back into the holder, so observers are notified. Renaming changes the first entry in place
 * without publishing.
 */
package com.valvivio.learnSpanish.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.valvivio.learnSpanish.R;
import com.valvivio.learnSpanish.model.Category;

import java.util.ArrayList;
import java.util.List;

public class CategoryViewModel extends ViewModel {

    private MutableLiveData<List<Category>> themeMutLiveData ;
    private List<Category> mAllThemes = new ArrayList<>();

    public CategoryViewModel() {
        themeMutLiveData = new MutableLiveData<>();
    }

    public MutableLiveData<List<Category>> getAllTheme(){
        return themeMutLiveData;
    }

    public void changeThemeName(String s){
        // Throws if the list is still empty. Observers are not notified here, so the new name
        // appears only after the next publish.
        mAllThemes.get(0).setText(s);
    }

    public void changeTheme (){
        mAllThemes.add(new Category("BB", "#f48fb1",R.drawable.alphabet_,2,
                R.array.Alphabet2, 0.5f,10));
        mAllThemes.add(new Category("CC", "#ce93d8",R.drawable.numbers_1_10,3,
                R.array.Numbers1, 0.5f,10));
        // setValue must be called on the main thread, and it notifies active observers even though
        // the same list instance is set again.
        themeMutLiveData.setValue(mAllThemes);
    }

    public void addAllTheme(List<Category> categoryList){
        mAllThemes.addAll(categoryList);
        themeMutLiveData.setValue(mAllThemes);
    }

    public void addTheme(Category theme){
        mAllThemes.add(theme);
        themeMutLiveData.setValue(mAllThemes);
    }

}
