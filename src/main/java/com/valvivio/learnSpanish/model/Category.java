package com.valvivio.learnSpanish.model;

/**
 * A theme card for the category list. The values follow the order of the Theme constructor:
 * text, colour, picture, number, word array, stars and progress.
 */
public class Category {

    private String text;

    // colour string such as "#f48fb1"
    private String renk;

    // drawable resource id of the picture
    private int resim;

    private int numara;

    // string-array resource id holding the words of the category
    private int dizi;

    private float yildiz;

    private int process;

    public Category(String text, String renk, int resim, int numara, int dizi, float yildiz, int process) {
        this.text = text;
        this.renk = renk;
        this.resim = resim;
        this.numara = numara;
        this.dizi = dizi;
        this.yildiz = yildiz;
        this.process = process;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
