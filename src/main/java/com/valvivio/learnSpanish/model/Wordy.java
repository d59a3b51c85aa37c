/*
 * Room entity for Wordy_table, keyed by its string wordyy. It carries an int theme, the strings
 * tr, eng, ger, spain and foreignl, a favarite flag and two int counters. The constructor fills
 * the key and five fields, and Room sets the rest through setters when reading rows. New objects
 * start with foreignl null, favarite false and both counters at 0.
 */
package com.valvivio.learnSpanish.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "Wordy_table")
public class Wordy {
    /**
     * The key is final and has no setter, so Room must pass it through the constructor, and
     * changing a word's key means making a new object.
     */
    @PrimaryKey
    @NonNull
    private final String wordyy;

    private int theme;

    private String tr;

    private String eng;

    private String ger;

    private String foreignl;

    private boolean favarite;

    private int dogrusayisi;

    private int yanlissayisi;

    public String getSpain() {
        return spain;
    }

    public void setSpain(String spain) {
        this.spain = spain;
    }

    private String spain;

    /**
     * Room picks this constructor by matching its parameter names to fields, including spain.
     */
    public Wordy(@NonNull String wordyy,int theme, String tr,String eng,String ger, String spain) {
        this.wordyy=wordyy;
        this.theme = theme;
        this.tr = tr;
        this.eng = eng;
        this.ger = ger;
        this.spain = spain;
    }

    @NonNull
    public String getWordyy() {
        return wordyy;
    }
    public int getTheme() {
        return theme;
    }

    public void setTheme(int theme) {
        this.theme = theme;
    }

    public String getTr() {
        return tr;
    }

    public void setTr(String tr) {
        this.tr = tr;
    }

    public String getEng() {
        return eng;
    }

    public void setEng(String eng) {
        this.eng = eng;
    }

    public String getGer() {
        return ger;
    }

    public void setGer(String ger) {
        this.ger = ger;
    }

    public String getForeignl() {
        return foreignl;
    }

    public void setForeignl(String foreignl) {
        this.foreignl = foreignl;
    }

    public boolean isFavarite() {
        return favarite;
    }

    public void setFavarite(boolean favarite) {
        this.favarite = favarite;
    }

    public int getDogrusayisi() {
        return dogrusayisi;
    }

    public void setDogrusayisi(int dogrusayisi) {
        this.dogrusayisi = dogrusayisi;
    }

    public int getYanlissayisi() {
        return yanlissayisi;
    }

    public void setYanlissayisi(int yanlissayisi) {
        this.yanlissayisi = yanlissayisi;
    }
}
