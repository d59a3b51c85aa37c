/*
 * Holds entries made of an int id and two strings, kelime and anlami. Through a lazily created
 * shared instance, it also exposes two lists, left and right, of further Model objects.
 */
package com.valvivio.learnSpanish.model;

import java.util.ArrayList;
import java.util.List;

public class Model {
    public List<Model> left;
    public List<Model> right;
    private static Model mInstance;
    private String tag;

    /**
     * Creates the shared instance on the first call using the no-arg constructor, so its lists
     * start empty.
     */
    public static Model getInstance() {
        if (mInstance == null) {
            mInstance = new Model();
        }
        return mInstance;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String value) {
        this.tag = value;
    }

    public Model() {
        left = new ArrayList<>();
        right = new ArrayList<>();
    }

    /**
     * The left and right lists stay null for objects built here; only the no-arg constructor
     * creates them.
     */
    public Model(String kelime, String anlami, int id) {
        this.kelime = kelime;
        this.anlami = anlami;
        this.id = id;
    }

    public void setKelime(String kelime) {
        this.kelime = kelime;
    }

    public void setAnlami(String anlami) {
        this.anlami = anlami;
    }

    public void setId(int id) {
        this.id = id;
    }

    private int id;
    private String kelime;
    private String anlami;

    public String getKelime() {
        return kelime;
    }

    public String getAnlami() {
        return anlami;
    }

    public int getId() {
        return id;
    }
}
