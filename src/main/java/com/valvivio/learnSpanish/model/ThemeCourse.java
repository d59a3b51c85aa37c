/*
 * Lazily created shared holder of public mutable fields; every caller of getInstance reads and
 * writes the same object.
 */
package com.valvivio.learnSpanish.model;

import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;
import java.util.List;

public class ThemeCourse {
    public String fileName = "";
    /**
     * The list starts empty and fileName starts as an empty string, so neither is null unless a
     * caller assigns null.
     */
    public List<Wordy> wordylist = new ArrayList<>( );
    private  static ThemeCourse mInstance;
    public int theme;
    public  String[] dizi;
    public int puan=0;
    public int listening_reading;
    public AdRequest adRequest;
    public int star;
    public int state;
    public static ThemeCourse getInstance(){
        if(mInstance == null) {
            mInstance = new ThemeCourse( );
        }
        return mInstance;
    }
}
