/*
 * Mutable record of one item: a word, an int theme, the strings tr, eng, ger and spain, an image
 * string and three voice strings. All fields are public, and only some of them have getters and
 * setters.
 */
package com.valvivio.learnSpanish.model;

public class Word {
    public String  word;
    public int theme;

    public String getGervoice() {
        return gervoice;
    }

    public void setGervoice(String gervoice) {
        this.gervoice = gervoice;
    }

    public String tr;
    public String spain;

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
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

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String eng;
    public String ger;
    public String image;

    public String getEglishvoice() {
        return eglishvoice;
    }

    public void setEglishvoice(String eglishvoice) {
        this.eglishvoice = eglishvoice;
    }

    public String eglishvoice;
    public String gervoice;
    public String spainvoice;

    /**
     * Leaves every field at its default, which is null for the strings and 0 for theme.
     */
    public Word() {

    }

    /**
     * Sets the seven given fields, while eglishvoice, gervoice and spainvoice stay null until set.
     * The fields spain and spainvoice have no accessors, so callers use those public fields
     * directly.
     */
    public Word(String word, int theme, String tr, String eng, String ger, String image, String spain) {
        this.word = word;
        this.theme = theme;
        this.tr = tr;
        this.eng = eng;
        this.ger = ger;
        this.spain = spain;
        this.image = image;
    }
}
