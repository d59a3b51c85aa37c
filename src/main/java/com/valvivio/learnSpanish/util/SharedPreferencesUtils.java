/*
 * Saves and reads string values in a named private SharedPreferences file through the Context
 * given to the constructor. A read returns "0" when the key is absent.
 */
package com.valvivio.learnSpanish.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtils {
    private Context context;

    public SharedPreferencesUtils(Context context) {
        this.context = context;
    }


    // datas holds alternating key and value entries
    public void saveDataToPreferencesFile(String preferencesFile, String ...datas)
    {
        SharedPreferences preferences = context.getSharedPreferences(preferencesFile, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();

        // datas needs an even length. With an odd count, the last datas[i+1] throws
        // ArrayIndexOutOfBoundsException before commit, so nothing from that call is saved. If a
        // key appears twice, the later value wins.
        for(int i=0; i< datas.length; i=i+2)
        {
            editor.putString(datas[i], datas[i+1]);
        }
        editor.commit();
    }

    public String readDataFromPreferencesFile(String preferencesFile, String id)
    {
        SharedPreferences preferences = context.getSharedPreferences(preferencesFile, Context.MODE_PRIVATE);
        return preferences.getString(id, "0");
    }
}
