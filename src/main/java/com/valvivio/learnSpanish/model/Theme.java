/*
 * Room entity for theme_table; each row is keyed by numara, stored in column nuu. It carries the
 * strings baslik, metin, renk and resimurl, several ints and floats, and five numbered puan/mstar
 * pairs. The long constructor fills every field except puan and resimurl. Room sets those two
 * through their setters when reading rows, and on objects built in code they stay 0 and null until
 * set. Instances are plain mutable records, and nothing here checks ranges or links the numbered
 * pairs to the overall process, yildiz and puan fields.
 */
package com.valvivio.learnSpanish.model;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "theme_table")
public class Theme {
    /**
     * The primary key is supplied by the caller rather than generated; the Java field numara maps
     * to the column named nuu, so queries must use nuu.
     */
    @PrimaryKey
    @NonNull
    @ColumnInfo(name="nuu")
    private int numara;

    private String baslik;

    /**
     * Stored as a plain int column; no resource lookup happens in this class.
     */
    private int resim;

    private int process;

    private float yildiz;

    private  int dizi;

    private  String metin;

    private String renk;

    private String resimurl;

    /**
     * puan has no constructor parameter, so Room fills it through setPuan; the numbered fields
     * puan1 to puan5 are separate columns.
     */
    private int puan;

    private int puan1;

    private int puan2;

    private int puan3;

    private int puan4;

    private int puan5 ;

    /**
     * Five float columns that run parallel to puan1 to puan5; the two sets are independent and
     * nothing keeps them in step.
     */
    private float  mstar1;

    private float  mstar2;

    private float  mstar3;

    private float  mstar4;

    private float  mstar5;

    public String getBaslik() {
        return baslik;
    }

    public void setBaslik(String baslik) {
        this.baslik = baslik;
    }

    public int getPuan1() {
        return puan1;
    }

    public void setPuan1(int puan1) {
        this.puan1 = puan1;
    }

    public int getPuan2() {
        return puan2;
    }

    public void setPuan2(int puan2) {
        this.puan2 = puan2;
    }

    public int getPuan3() {
        return puan3;
    }

    public void setPuan3(int puan3) {
        this.puan3 = puan3;
    }

    public int getPuan4() {
        return puan4;
    }

    public void setPuan4(int puan4) {
        this.puan4 = puan4;
    }

    public int getPuan5() {
        return puan5;
    }

    public void setPuan5(int puan5) {
        this.puan5 = puan5;
    }

    public float getMstar1() {
        return mstar1;
    }

    public void setMstar1(float mstar1) {
        this.mstar1 = mstar1;
    }

    public float getMstar2() {
        return mstar2;
    }

    public void setMstar2(float mstar2) {
        this.mstar2 = mstar2;
    }

    public float getMstar3() {
        return mstar3;
    }

    public void setMstar3(float mstar3) {
        this.mstar3 = mstar3;
    }

    public float getMstar4() {
        return mstar4;
    }

    public void setMstar4(float mstar4) {
        this.mstar4 = mstar4;
    }

    public float getMstar5() {
        return mstar5;
    }

    public void setMstar5(float mstar5) {
        this.mstar5 = mstar5;
    }

    /**
     * Room matches these parameter names to fields, so renaming a parameter without renaming its
     * field would stop Room from using this constructor. For example, Theme(m, b, r, 7, 3, 0, 0f,
     * 0, ...) yields resim 7 and numara 3, since resim is the fourth argument and numara the
     * fifth.
     */
    public Theme(String metin,String baslik, String renk, int resim, int numara, int dizi, float yildiz, int process, int puan1, int puan2, int puan3,
                 int puan4, int puan5,float mstar1, float mstar2, float mstar3, float mstar4,float mstar5 ) {
        this.numara = numara;

        this.baslik = baslik;

        this.resim = resim;

        this.process = process;

        this.yildiz=yildiz;

        this.dizi=dizi;

        this.metin=metin;

        this.renk = renk;

        this.puan1 = puan1;

        this.puan2 = puan2;

        this.puan3 = puan3;

        this.puan4 = puan4;

        this.puan5 = puan5;

        this.mstar1 = mstar1;

        this.mstar2 = mstar2;

        this.mstar3 = mstar3;

        this.mstar4 = mstar4;

        this.mstar5 = mstar5;
    }

    public int getNumara() {
        return numara;
    }

    public void setNumara(int numara) {
        this.numara = numara;
    }

    public int getResim() {
        return resim;
    }

    public void setResim(int resim) {
        this.resim = resim;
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

    public float getYildiz() {
        return yildiz;
    }

    public void setYildiz(float yildiz) {
        this.yildiz = yildiz;
    }

    public int getDizi() {
        return dizi;
    }

    public void setDizi(int dizi) {
        this.dizi = dizi;
    }

    public String getMetin() {
        return metin;
    }

    public void setMetin(String metin) {
        this.metin = metin;
    }

    public String getRenk() {
        return renk;
    }

    public void setRenk(String renk) {
        this.renk = renk;
    }

    public String getResimurl() {
        return resimurl;
    }

    public void setResimurl(String resimurl) {
        this.resimurl = resimurl;
    }
}
