/*
 * Runs a word-matching board. Words are dealt in batches from the shared Model instance into two
 * separately shuffled lists and shown as six buttons per column, with the word on the left and its
 * meaning on the right. The click listeners hold the current pick from each side and lock input
 * while a feedback effect runs. A matching tag scores +10 and slides both buttons out; a mismatch
 * flashes red and costs 5. After each slide-out, kaybol counts the removed pair, refills the lists
 * through setModelList when both are empty, and adds a new pair at the top until every word is
 * matched and done becomes true. onAttach must run before onActivityCreated, which looks up all
 * views in the host activity and builds the first board.
 */
package com.valvivio.learnSpanish.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.valvivio.learnSpanish.R;
import com.valvivio.learnSpanish.model.Model;
import com.valvivio.learnSpanish.model.ThemeCourse;
import com.valvivio.learnSpanish.util.Animasyonlar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BoardFragment extends Fragment {


    /**
     * Button size in pixels, computed in onActivityCreated from the screen metrics. It is also the
     * base for every slide distance: 1.5 widths puts a button fully off its side.
     */
    private int widthButton;
    private int heightButton;
    private int buttontextSize;
    private LinearLayout containerLeft;
    private LinearLayout containerRight;
    private RelativeLayout containerBoard;
    private PopupWonView popupWonView;
    private Context context;

    private List<Model> modelListLeft;
    private List<Model> modelListRight;
    /**
     * Count of words moved from Model into the local lists so far. setModelList adds only while
     * this is below the size of Model's left list.
     */
    private int listsize;
    /**
     * Batch counter starting at 1. setModelList takes a six-word batch only while kez*6 is below
     * the total word count, and increments kez after every call.
     */
    private int kez;
    private int timeRemaining;
    private TextView tv_time;
    private TextView tv_score;
    /**
     * Number of pairs the game must remove, taken from the size of Model's left list. kaybol
     * compares it with silinenButonSayisi to end the game.
     */
    private int eklenenbutonsayisi=0;
    /**
     * Pairs slid out so far. It also feeds the progress bar and is reset to 0 once done is set.
     */
    private int silinenButonSayisi=0;
    private ProgressBar progressBar;
    /**
     * Base duration of the entrance slide; each later button adds 70 ms to it.
     */
    private static final int DURATION = 400;
    private static final int DURATION_KAYBOL=300;
    private static final int DURATION_ADD_BUTTON =700 ;
    private Handler handler;
    /**
     * Current pick on each side, where null means nothing is picked. A pair is judged only once
     * both are non-null.
     */
    private AppCompatButton selectButtonLeft=null;
    private AppCompatButton selectButtonRight=null;
    /**
     * False while a red or blue effect runs, so taps made during the effect are ignored.
     */
    private boolean buttonClickEnable=true;
    public boolean done;
    public int score;
    /**
     * Position of the last touch on any board button, written by touchlistener.
     */
    private int x,y;
    private ConstraintLayout constraintLayout;
    private AdView adView;
    /**
     * Builds the board after the host activity exists. The context saved in onAttach must be an
     * AppCompatActivity whose layout holds every looked-up view. The method deals the first batch,
     * creates six buttons per column, and starts the entrance slide and the banner ad.
     */
    @SuppressLint("RestrictedApi")
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Keeps this fragment instance across configuration changes.
        setRetainInstance(true);
        done=false;
        modelListLeft= new ArrayList<>();
        modelListRight= new ArrayList<>();
         containerLeft= ((AppCompatActivity)context).findViewById(R.id.containerLeft);
         containerRight= ((AppCompatActivity)context).findViewById(R.id.containerRight);
         containerBoard=((AppCompatActivity)context).findViewById(R.id.containerBoard);
        constraintLayout=((AppCompatActivity)context).findViewById(R.id.matchLayout);
        tv_time=((AppCompatActivity)context).findViewById(R.id.tv_time);
        tv_score=((AppCompatActivity)context).findViewById(R.id.tv_score);
        progressBar=((AppCompatActivity)context).findViewById(R.id.pb_ilerleme1);
        // The progress bar gets one step per removed pair, up to the size of ThemeCourse's
        // wordylist.
        progressBar.setMax(ThemeCourse.getInstance().wordylist.size());
        progressBar.setProgress(0);

        handler=new Handler();

        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // The usable height excludes the start_game_button_lights dimension.
        int heightPx =metrics.heightPixels - getActivity().getApplicationContext().getResources().getDimensionPixelSize(R.dimen.start_game_button_lights);



        // Example: on a 1080x2340 screen with that dimension at 200 px, the width is 1080/2.5 =
        // 432 and the height is 2140/6.1 = 350.8, truncated to 350. Six rows then fit with a
        // little room to spare.
        widthButton=(int)(metrics.widthPixels/2.5);
        heightButton=(int)(heightPx/6.1);

        buttontextSize=20;
        listsize=0;
        kez=1;
        // Read before setModelList drains Model's right list, so it holds the full number of words
        // to match.
        eklenenbutonsayisi=Model.getInstance().left.size();
        score=0;
       setModelList();
        Collections.shuffle(modelListLeft);
        Collections.shuffle(modelListRight);

        // Each pass takes the head of modelListLeft and then removes it, so the loop needs at
        // least six entries. Left buttons show getKelime and right buttons show getAnlami of the
        // same Model objects, and both sides carry the tag that decides a match.
        for (int i=0;i<6;i++){
            AppCompatButton btn = new AppCompatButton(context);
            btn.setWidth(widthButton);
            btn.setHeight(heightButton);
            btn.setTextColor(getResources().getColor(R.color.colorButtonText));
            btn.setSupportBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorButton)));
            btn.setAllCaps(false);
            btn.setTextSize(buttontextSize);
            btn.setId(modelListLeft.get(0).getId());
            btn.setTag(modelListLeft.get(0).getTag());
            btn.setText(modelListLeft.get(0).getKelime());
            btn.setOnTouchListener(touchlistener);
            btn.setOnClickListener(clicklistenerLeft);
            containerLeft.addView(btn);

            modelListLeft.remove(0);

        }

        // Fills the right column from the separately shuffled list, so a word and its meaning
        // usually land on different rows.
        for(int i=0;i<6;i++){
            AppCompatButton btn0 = new AppCompatButton(context);
            btn0.setWidth(widthButton);
            btn0.setHeight(heightButton);
            btn0.setTextColor(getResources().getColor(R.color.colorButtonText));
            btn0.setSupportBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorButton)));
            btn0.setAllCaps(false);
            btn0.setTextSize(buttontextSize);
            btn0.setId(modelListRight.get(0).getId());
            btn0.setTag(modelListRight.get(0).getTag());
            btn0.setText(modelListRight.get(0).getAnlami());
            btn0.setOnTouchListener(touchlistener);
            btn0.setOnClickListener(clicklistenerRight);
            containerRight.addView(btn0);

            modelListRight.remove(0);
        }
        girisAnimasyonu();
        MobileAds.initialize(context, getResources().getString(R.string.app_ads_ID));
        adView=((AppCompatActivity)context).findViewById(R.id.adView_wordmatch);
        // Loads a banner into the ad view found in the activity's layout.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();
        adView.loadAd(adRequest);
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The board views are looked up through the activity in onActivityCreated, not inside this
        // returned view.
        return inflater.inflate(R.layout.match_fragment,container,false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Saved for onActivityCreated and for button creation, both of which use it as the
        // activity context.
        this.context=context;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The red and blue effects' delayed steps need the attached fragment.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Only writes the given text into tv_time; nothing in this class counts time.
     */
    public void setTime(String s){
        tv_time.setText(s);
    }
    /**
     * Maps 1 to correct, 2 to wrong and 3 to correct_answer; any other value leaves the resource
     * id at 0. Each call creates its own MediaPlayer, which is reset and released when playback
     * completes. Any exception from creating or starting the player is printed and swallowed, so a
     * sound failure does not stop the caller.
     */
    public void playSounds(int i){
        int soundResource=0;
        if(i==1){
            soundResource=R.raw.correct;
        }else if(i==2){
            soundResource=R.raw.wrong;
        }else if(i==3){
            soundResource=R.raw.correct_answer;
        }
        try {
            MediaPlayer mediaPlayer= MediaPlayer.create(getContext(),soundResource);
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.reset();
                    mp.release();
                }
            });

            mediaPlayer.start();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public int getScore(){
        return score;
    }

    /**
     * Records the touch position and returns false, so the touch is not consumed and the button's
     * click listener still runs.
     */
    private View.OnTouchListener touchlistener =(new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            x = (int) event.getX();
            y = (int) event.getY();
            return false;
        }
    });

    // Moves the next batch of up to six words into the left and right lists
    public void setModelList() {
        // Example with 14 words: call 1 (6<14) takes six, call 2 (12<14) takes six more, and call
        // 3 (18<14 fails) falls to the else branch and takes the last two. With six or fewer
        // words, the first call takes them all.
        if ((kez * 6) <  Model.getInstance().left.size()) {
            if (listsize < Model.getInstance().left.size()) {
                int count =  0;
                // A copy of right, the words not dealt yet, whose first six are removed below.
                for (Model word : new ArrayList<>(Model.getInstance().right)) {
                    // Only the first six iterations act. Each one removes the head of right, which
                    // is the same word the copy just yielded, so added and removed words stay in
                    // step.
                    if (count < 6) {
                        modelListLeft.add(word);
                        modelListRight.add(word);
                        listsize++;
                        count++;
                        Model.getInstance().right.remove(0);
                    }
                }
            }
        } else {
            if (listsize < Model.getInstance().left.size()) {
                for (Model word : Model.getInstance().right) {
                    modelListLeft.add(word);
                    modelListRight.add(word);
                    listsize++;
                }
                // Cleared after the loop because removing from right inside a for-each over it
                // would throw ConcurrentModificationException.
                Model.getInstance().right.clear();
            }
        }
        // Shuffled independently so the word column and the meaning column do not line up row by
        // row.
        Collections.shuffle(modelListRight);
        Collections.shuffle(modelListLeft);
        Log.e(" setModelList-6 ", " setModelList: " + " Modelsize " + Model.getInstance().right.size() + " listsize " + listsize + "modellist L/R " + modelListLeft.size() + " / " + modelListRight.size());
        kez++;

    }

    /**
     * Uses child 5-a, so this relies on each column holding exactly six buttons. The bottom button
     * (index 5) gets 400 ms and the top one 750 ms, so lower rows arrive first. Left buttons come
     * in from the left and right buttons from the right, each 1.5 widths away.
     */
    private void girisAnimasyonu() {

        for(int a=0;a<containerLeft.getChildCount();a++){
            AppCompatButton btn=(AppCompatButton) containerLeft.getChildAt(5-a);
            ObjectAnimator animation = ObjectAnimator.ofFloat(btn, "translationX",-widthButton*1.5f, 0f);
            animation.setInterpolator(new AccelerateDecelerateInterpolator());
                    animation.setDuration(DURATION+a*70);
                    animation.start();
        }
        for(int a=0;a<containerRight.getChildCount();a++){
            AppCompatButton btn=(AppCompatButton) containerRight.getChildAt(5-a);
            ObjectAnimator animation = ObjectAnimator.ofFloat(btn, "translationX",widthButton*1.5f, 0f);
            animation.setInterpolator(new AccelerateDecelerateInterpolator());
                    animation.setDuration(DURATION+a*70);
                    animation.start();

        }

    }
    /**
     * Mismatch feedback. It tints both picked buttons red, then 500 ms later restores the normal
     * tint, clears both picks and re-enables clicks. Both picks must be non-null when this is
     * called.
     */
    @SuppressLint("RestrictedApi")
    private void revealEffectRed() {
        selectButtonLeft.setSupportBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorButtonRed)));
        selectButtonRight.setSupportBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorButtonRed)));
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                selectButtonLeft.setSupportBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorButton)));
                selectButtonRight.setSupportBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorButton)));

                selectButtonLeft=null;
                selectButtonRight=null;
                buttonClickEnable = true;
            }
        }, 500);
    }
    /**
     * Match feedback. It animates the text of both buttons, tints them blue, and starts kaybol
     * 1000 ms later. Clicks stay disabled until kaybol's 300 ms slide ends, about 1.3 s after the
     * match.
     */
    @SuppressLint("RestrictedApi")
    private void revealEffectBlue() {
        Animasyonlar.yaziAnimasyonu(selectButtonLeft, 4);
        Animasyonlar.yaziAnimasyonu(selectButtonRight, 4);
        selectButtonLeft.setSupportBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorButtonBlue)));
        selectButtonRight.setSupportBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorButtonBlue)));
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                kaybol();

            }
        }, 1000);
    }

    /**
     * Slides the matched pair off to their own sides over 300 ms. When the slide ends, it removes
     * the pair and decides whether to deal a new pair or finish the game.
     */
    private void kaybol() {
        ObjectAnimator transX1 = ObjectAnimator.ofFloat(selectButtonLeft, "TranslationX", 0f, -widthButton*1.5f);
        ObjectAnimator transX2 = ObjectAnimator.ofFloat(selectButtonRight, "TranslationX", 0f, widthButton*1.5f);

        AnimatorSet animatorSet=new AnimatorSet();
        animatorSet.playTogether(transX1,transX2);
        animatorSet.setDuration(DURATION_KAYBOL);
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.addListener(new AnimatorListenerAdapter() {
          @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
          @Override
          public void onAnimationEnd(Animator animation) {
             super.onAnimationEnd(animation);
              // A slide-out that ends after the screen is gone adds no buttons.
              if (!isAdded()) return;
              // GONE takes the buttons out of layout so the remaining ones close the gap, though
              // the views stay inside their containers.
              selectButtonLeft.setVisibility(View.GONE);
              selectButtonRight.setVisibility(View.GONE);

                selectButtonLeft = null;
                selectButtonRight = null;
                buttonClickEnable = true;
               silinenButonSayisi++;
                progressBar.setProgress(silinenButonSayisi);
                  // All words are dealt and both local lists are used up, so no new pair is added.
                  // Example with 14 words: after the 14th match silinenButonSayisi is 14, done
                  // becomes true and the counter restarts at 0.
                  if ((Model.getInstance().right.size() == 0) &&(modelListLeft.size()==0)&&(modelListRight.size()==0)) {
                  if (silinenButonSayisi==eklenenbutonsayisi){
                      done=true;
                      silinenButonSayisi=0;
                  }

                      } else {
                    done=false;

                      // Refills only when both local lists are empty but Model still has words, so
                      // addButton has a head item to take. The lists grow and shrink together, so
                      // their sizes stay equal.
                      if (Model.getInstance().right.size() > 0 && modelListLeft.size() == 0 && modelListRight.size() == 0) {
                          setModelList();
                      }
                      addButton();
                  }

          }
      });
        animatorSet.start();
    }

    /**
     * Adds one pair at index 0 (the top) of each column, taken from the heads of the two lists.
     * The lists are shuffled separately, so the new word and the new meaning usually belong to
     * different entries. Both buttons slide in over 700 ms.
     */
    @SuppressLint("RestrictedApi")
    private void addButton() {
        AppCompatButton btn = new AppCompatButton(context);
        btn.setWidth(widthButton);
        btn.setHeight(heightButton);
        btn.setTextColor(getResources().getColor(R.color.colorButtonText));
        btn.setSupportBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorButton)));
        btn.setAllCaps(false);
        btn.setTextSize(buttontextSize);
        btn.setId(modelListLeft.get(0).getId());
        btn.setTag(modelListLeft.get(0).getTag());
        btn.setText(modelListLeft.get(0).getKelime());
        btn.setOnTouchListener(touchlistener);
        btn.setOnClickListener(clicklistenerLeft);
        containerLeft.addView(btn,0);
        modelListLeft.remove(0);
        ObjectAnimator animation = ObjectAnimator.ofFloat(btn, "TranslationX",-widthButton*1.5f, 0f);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.setDuration(DURATION_ADD_BUTTON);
        animation.start();



        AppCompatButton btn0 = new AppCompatButton(context);
        btn0.setWidth(widthButton);
        btn0.setHeight(heightButton);
        btn0.setTextColor(getResources().getColor(R.color.colorButtonText));
        btn0.setSupportBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorButton)));
        btn0.setAllCaps(false);
        btn0.setTextSize(buttontextSize);
        btn0.setId(modelListRight.get(0).getId());
        btn0.setTag(modelListRight.get(0).getTag());
        btn0.setText(modelListRight.get(0).getAnlami());
        btn0.setOnTouchListener(touchlistener);
        btn0.setOnClickListener(clicklistenerRight);
        containerRight.addView(btn0,0);
        modelListRight.remove(0);
        ObjectAnimator animation0 = ObjectAnimator.ofFloat(btn0, "TranslationX",widthButton*1.5f, 0f);
        animation0.setInterpolator(new AccelerateDecelerateInterpolator());
        animation0.setDuration(DURATION_ADD_BUTTON);
        animation0.start();



    }

    /**
     * A left tap completes the pair if a right button is already picked. Otherwise it only moves
     * the left pick, restoring the old pick's normal tint. A match adds 10 and a mismatch
     * subtracts 5, so the score can drop below zero.
     */
    private View.OnClickListener clicklistenerLeft=new View.OnClickListener() {
        @SuppressLint("RestrictedApi")
        @Override
        public void onClick(View v) {
            if (!buttonClickEnable){
                return;
            }
            if(selectButtonRight!=null){
                selectButtonLeft=(AppCompatButton) v;
                buttonClickEnable=false;
                // Compares tag references with ==, not equals, so a match needs both buttons to
                // hold the same tag object.
                if(selectButtonLeft.getTag()==selectButtonRight.getTag()){
                    revealEffectBlue();
                    score+=10;

                    tv_score.setText(score+"");
                    playSounds(1);
                }else {
                    revealEffectRed();
                    score-=5;
                    tv_score.setText(score+"");
                    playSounds(2);
                }

            }else {
                if(selectButtonLeft!=null) {
                    selectButtonLeft.setSupportBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorButton)));
                }

                selectButtonLeft=(AppCompatButton)v;
                selectButtonLeft.setSupportBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorButtonSelect)));
            }
        }
    };

    /**
     * Mirrors the left listener. When only the right pick changes, it also re-applies the button
     * size before highlighting the button.
     */
    private View.OnClickListener clicklistenerRight = new View.OnClickListener() {
        @SuppressLint("RestrictedApi")
        @Override
        public void onClick(View v) {
            if (!buttonClickEnable){
                return;
            }
            if(selectButtonLeft!=null){
                selectButtonRight=(AppCompatButton) v;
                buttonClickEnable=false;
                if(selectButtonLeft.getTag()==selectButtonRight.getTag()){
                    revealEffectBlue();
                    score+=10;
                    tv_score.setText(score+"");
                    playSounds(1);
                }else {
                    revealEffectRed();
                    score-=5;
                    tv_score.setText(score+"");
                    playSounds(2);
                }

            }else {
                if(selectButtonRight!=null) {
                    selectButtonRight.setSupportBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorButton)));
                }

                selectButtonRight=(AppCompatButton)v;
                selectButtonRight.setWidth(widthButton);
                selectButtonRight.setHeight(heightButton);
                selectButtonRight.setSupportBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorButtonSelect)));
            }
        }
    };

}
