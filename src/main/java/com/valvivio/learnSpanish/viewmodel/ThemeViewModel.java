/*
 * Holds one Theme for data binding. The getter is marked bindable, and the setter stores the new
 * value and tells listeners that this property changed.
 */
package com.valvivio.learnSpanish.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.valvivio.learnSpanish.model.Theme;

public class ThemeViewModel extends BaseObservable {

    private Theme theme;

    @Bindable
    public Theme getTheme() {
        return theme;
    }

    public void setTheme(Theme theme) {
        this.theme = theme;
        // generated data binding id of the theme property
        notifyPropertyChanged(3);
    }
}
