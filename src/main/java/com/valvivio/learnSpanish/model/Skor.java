/*
 * Room entity stored in skor_table, keyed by skorid. Its rows hold an int theme, an int process, a
 * float mstar and an int puan.
 */
package com.valvivio.learnSpanish.model;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "skor_table")
public class Skor {

    @PrimaryKey
    @NonNull
    @ColumnInfo(name="skorid")
    private int skorid;

    private int theme;

    private int process;

    private float mstar;

    private int puan;

    public int getSkorid() {
        return skorid;
    }

    public void setSkorid(int skorid) {
        this.skorid = skorid;
    }

    public int getTheme() {
        return theme;
    }

    public void setTheme(int theme) {
        this.theme = theme;
    }

    public int getProcess() {
        return process;
    }

    public void setProcess(int process) {
        this.process = process;
    }

    public int getPuan() {
        return puan;
    }

    public void setPuan(int puan) {
        this.puan = puan;
    }

    public float getMstar() {
        return mstar;
    }

    public void setMstar(float mstar) {
        this.mstar = mstar;
    }

    /**
     * Room can build rows through this constructor because each parameter name matches a field.
     */
    public Skor(int skorid, int theme, int process, float mstar ,int puan) {
        this.skorid = skorid;
        this.theme = theme;
        this.process = process;
        this.mstar=mstar;
        this.puan = puan;
    }
}
