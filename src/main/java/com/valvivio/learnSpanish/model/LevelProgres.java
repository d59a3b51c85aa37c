/*
 * Simple mutable value object that pairs a non-null string name with a float and an int, read and
 * changed through getters and setters.
 */
package com.valvivio.learnSpanish.model;

import androidx.annotation.NonNull;

public class LevelProgres {
    private @NonNull String levelname;
    private float levelprogres;
    private int puan;

    public LevelProgres(@NonNull String levelname, float levelprogres, int puan) {
        this.levelname = levelname;
        this.levelprogres = levelprogres;
        this.puan = puan;
    }

    public @NonNull String getLevelname() {
        return levelname;
    }

    public void setLevelname(@NonNull String levelname) {
        this.levelname = levelname;
    }

    public float getLevelprogres() {
        return levelprogres;
    }

    public void setLevelprogres(float levelprogres) {
        this.levelprogres = levelprogres;
    }

    public int getPuan() {
        return puan;
    }

    public void setPuan(int puan) {
        this.puan = puan;
    }
}
