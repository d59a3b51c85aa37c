/*
 * Writes a Bitmap as a JPEG named after a word into an AssetImages folder at the root of external
 * storage, creating that folder when it is absent. A single shared instance is handed out by
 * getInstance. The stored context is not read by any method shown.
 */
package com.valvivio.learnSpanish.repository;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ImageSaver {

    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static ImageSaver mInstance;
    private static final String imageDirectory = "/AssetImages/";

    private Context context;

    public void setContext(Context context) {
        this.context = context;
    }

    public static ImageSaver getInstance(){
        if (mInstance==null){
            mInstance= new ImageSaver();
        }
        return mInstance;
    }

    /**
     * quality goes to compress as the JPEG quality, which Bitmap accepts in the range 0 to 100.
     * The file is written to AssetImages/<word>.jpg on external storage.
     */
    public void saveImage(Bitmap finalBitmap, String word,int quality ) {

        String root = Environment.getExternalStorageDirectory().toString();
        // myDir is only used in the final log line; the file itself is placed in the folder built
        // by getOrCreateImageDirectory, which resolves to the same path.
        File myDir = new File(root + imageDirectory);

        String fname = word + ".jpg";
        File file=new File(getOrCreateImageDirectory(), fname);


        if (!file.exists()) file.delete();

        // Any I/O or compression exception is printed and swallowed, so the caller gets no signal
        // that the save failed.
        try {
            FileOutputStream out = new FileOutputStream(file);
            finalBitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            Log.e("saving",fname);
            out.flush();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("saveImage: ",myDir+"/"+fname);
    }

    private File getOrCreateImageDirectory() {
        File directory = new File(getDefaultStorageLocation());
        // mkdir creates only the last level, relying on the external storage root already
        // existing.
        if (!directory.exists())
            directory.mkdir();
        return directory;
    }

    private static String getDefaultStorageLocation() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + imageDirectory;
    }

    private static String getFormattedDate() {
        DateFormat df = new SimpleDateFormat("dd_MM_YY_HH_mm_ss", Locale.ROOT);
        return df.format(new Date());
    }
}
