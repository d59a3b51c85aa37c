/*
 * Shared holder of ten zero-initialised counters, plus star6 and themeResID, reached through
 * getInstance.
 */
package com.valvivio.learnSpanish.model;

public class ThemePuan {
    public int themeResID;
    public int puan1=0;
    public int puan2=0;
    public int puan3=0;
    public int puan4=0;
    public int puan5=0;
    public int star1=0;
    public int star2=0;
    public int star3=0;
    public int star4=0;
    public int star5=0;
    public int star6;
    /**
     * This field is public and static, so any code can replace or clear the instance; getInstance
     * creates a new one whenever it finds null.
     */
    public static ThemePuan mInstance;
    public static ThemePuan getInstance(){
        if(mInstance == null) {
            mInstance = new ThemePuan( );
        }
        return mInstance;
    }
}
