/*
 * Loads the words of one theme from the Realtime Database node "Word", stores each one as a Wordy
 * row, and downloads each word's image and Spanish voice file from Firebase Storage into the app's
 * files directory. downloadData is the entry point; for every matching child, insertWordy writes
 * the row and mediakaydet starts two storage downloads. Each download's completion listener calls
 * downsay, which compares the count of finished downloads (say) with twice the word count
 * (toplam). When the counts match, it hands index, theme and the collected list to the host
 * activity. The Context passed in must implement IMainActivity, because the constructor casts it.
 */
package com.valvivio.learnSpanish.repository;

import android.app.Application;
import android.content.Context;
import android.os.Environment;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.valvivio.learnSpanish.interfaces.IMainActivity;
import com.valvivio.learnSpanish.model.Word;
import com.valvivio.learnSpanish.model.Wordy;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FirebaseDownMenager {

    /**
     * say counts finished downloads and toplam holds the number of words read; theme and index are
     * only passed back through activityAc.
     */
    private int say,toplam,theme,index;

    private WordyRepository mRepository;
    private Context mContext;
    private Application mApplication;
    /**
     * Filled in snapshot order by insertWordy and handed whole to activityAc once all downloads
     * have finished.
     */
    private List<Wordy> mWordyList;
    private IMainActivity iMainActivity;



    public FirebaseDownMenager(Context context, Application application,int index) {

        this.mContext=context;
        // Throws ClassCastException at construction if the context does not implement
        // IMainActivity.
        iMainActivity=(IMainActivity) mContext;
        this.mApplication=application;

        say=0;
        toplam=0;
        this.index=index;
        mRepository=new WordyRepository(application);
        mWordyList=new ArrayList<>();
    }

    public void downloadData(int theme) {
        // Kept so that downsay, which runs later from storage callbacks, can pass the theme to
        // activityAc.
        this.theme=theme;
        Log.e("Download","----***-----");

        // A single read: later changes under the matching nodes do not insert, list and download
        // the words again.
        FirebaseDatabase.getInstance().getReference().child("Word").orderByChild("theme").equalTo(theme).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // Each child is one word whose theme field equals the requested theme.
                for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                    Word word = snapshot.getValue(Word.class);
                    insertWordy(word);

                    Log.e("toplam: ",dataSnapshot.getChildrenCount()+"");
                    // The child count is the same on every pass. It is already set before any
                    // download completes, because the storage completion listeners run on the main
                    // thread after this callback returns.
                    toplam=(int)dataSnapshot.getChildrenCount();
                    Log.e("spainvoice",snapshot.child("spainvoice").getValue().toString());
                    // Starts two downloads for this word, and each one will add 1 to say when it
                    // completes.
                    mediakaydet(word);
                    Log.e("Word-Read",":  - "+word.word+" - "+word.eng+" - "+word.ger+" - "+word.tr+" - "+word.spain+" - "+word.image);
                }

            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                // When the read fails, no download starts, so downsay never reaches activityAc;
                // the progress call with false is the only response.
                Log.e("Glide-onCancelled","-");
                iMainActivity.progresGoster(false);
            }
        });
    }

    /**
     * The insert runs on the io scheduler because WordyRepository.insert calls the DAO on the
     * calling thread, and Room rejects database access on the main thread by default. The list is
     * only touched on the main thread, where downsay reads it.
     */
    private void insertWordy(Word word) {
        Log.e("insertWordy-0","gelenWord"+word.word);

        // Only the six text fields are stored; the image and voice URLs of the Word are not copied
        // into the row.
        Wordy newWordy = new Wordy(word.word,word.theme, word.tr, word.eng, word.ger, word.spain);
        // Added before the background insert runs, so the list order follows the snapshot order
        // whatever order the inserts finish in.
        mWordyList.add(newWordy);
        Observable.fromCallable(() -> {
            mRepository.insert(newWordy);

            return newWordy;
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(wordy -> Log.e("mWordyDao: "," Succes: "+wordy.getWordyy()));




    }


    /**
     * Writes to AssetImages/Spain under external storage rather than the files directory. It does
     * not create that folder and does not call downsay.
     */
    private void seskaydet(String word,String audioUrl){
        Log.e("file:",word+" url: "+audioUrl);

        StorageReference reference = FirebaseStorage.getInstance().getReferenceFromUrl(audioUrl);

        String root = Environment.getExternalStorageDirectory().toString();
        Log.e("root",root);

        final File localFile = new File(root + "/AssetImages/Spain/"+word+".mp3");
        reference.getFile(localFile).addOnSuccessListener(new OnSuccessListener<FileDownloadTask.TaskSnapshot>() {
            @Override
            public void onSuccess(FileDownloadTask.TaskSnapshot taskSnapshot) {
                Log.e("Down-Suscess","SES");

            }
        })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        Log.e("Down-Fail","SES: "+e.getMessage());
                    }
                });
    }

    /**
     * Every download, successful or failed, reaches here once, through its completion listener.
     * Example: 10 words give a threshold of 20.
     */
    private void downsay(int sayi) {
        say+=sayi;
        Log.e("toplam::","-"+toplam + " - "+say);
        // each word has two downloads: an image and a voice file
        if (toplam*2 > say){
            // Runs for every completion short of the last; with 10 words that is for say from 1 to
            // 19.
            iMainActivity.progresGoster(true);
        }
        else if (toplam*2 == say) {
            // The last download's callback reaches the threshold and opens the game, once.
            Log.e("downsay","***activity ac-**:  "+mWordyList.size());
            iMainActivity.activityAc(index,theme,mWordyList);
        }
    }



    /**
     * Exactly two downloads are started per word, each with one completion listener calling
     * downsay(1), which is what makes toplam*2 the finishing threshold.
     */
    private void mediakaydet(Word word){
        Log.e("mediakaydet:","word:image "+word.word +" url: "+word.image);
        Log.e("mediakaydet:","word:spainvoice "+word.word +" url: "+word.spainvoice);
        Log.e("mediakaydet:","word.spain "+word.word +" url: "+word.spain);
        FirebaseStorage storage=FirebaseStorage.getInstance();
        StorageReference reference = storage.getReferenceFromUrl(word.image);
        String root=mContext.getFilesDir().toString()+"/AssetImages/";
        Log.e("root",root);
        File imageDir = new File(root);
        // mkdir creates only this last folder level, so the files directory itself must already
        // exist.
        if (!imageDir.exists()) imageDir.mkdir();

        // root already ends in a slash, so this path has a doubled separator, which File
        // collapses.
        String spain=root+"/Spain/";
        File voiceDir = new File(spain);
        if (!voiceDir.exists()) voiceDir.mkdir();


        Log.e("folder",imageDir.getAbsolutePath());
        Log.e("folder1",voiceDir.getAbsolutePath());




        reference.getFile(new File(imageDir, word.word+".jpg"))
                .addOnSuccessListener(taskSnapshot -> {
                    Log.e("Down-Suscess","IMAGE");
                })
                .addOnFailureListener(exception -> {
                    Log.e("Down-Fail","IMAGE:  "+exception.getMessage());
                })
                .addOnCompleteListener(task -> {

                    downsay(1);
                    Log.e("onComplete0","complete");
                });




        // Reassigning is harmless because the image task already holds the earlier reference.
        reference=storage.getReferenceFromUrl(word.spainvoice);
        File voiceFile = new File(voiceDir, word.word+".mp3");
        reference.getFile(voiceFile)
                .addOnSuccessListener(taskSnapshot -> {
                    Log.e("Down-Suscess","SES");
                })
                .addOnFailureListener(exception -> {
                    Log.e("Down-Fail","SES: "+exception.getMessage());

                })
                .addOnCompleteListener(task -> {
                    Log.e("onComplete1","complete");
                    downsay(1);
                });



    }

}
