/*
 * Runs a timed quiz over every word of the current theme. resetQuiz shuffles the words into a
 * queue and starts the shared Clock. sonrakiSoru then shows each word with a grid of answer
 * buttons, one of them holding the correct Spanish text. The click listener counts attempts, moves
 * on after a correct answer and ends the game through setGameState when all words are answered or
 * the clock reaches zero. setGameState turns elapsed seconds and click count into stars and
 * points, saves them off the main thread and shows the result popup, after which a second
 * ten-second clock decides between closing and recreating the screen.
 */
package com.valvivio.learnSpanish.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.gridlayout.widget.GridLayout;
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.valvivio.learnSpanish.R;
import com.valvivio.learnSpanish.model.GameState;
import com.valvivio.learnSpanish.model.Theme;
import com.valvivio.learnSpanish.model.ThemeCourse;
import com.valvivio.learnSpanish.model.Wordy;
import com.valvivio.learnSpanish.util.Animasyonlar;
import com.valvivio.learnSpanish.util.Clock;
import com.valvivio.learnSpanish.viewmodel.KonuViewModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * Activity whose game state lives entirely in fields shared by the clock callbacks, the posted
 * handler steps and the button listener, all of which run on the main thread.
 */
public class Quiz extends AppCompatActivity {

    /**
     * Number of words in the theme; every one of them is asked exactly once, and reaching it with
     * correct answers ends the game.
     */
    private int toplamSoruSayisi;

    private TextView soru_tv;

    /*** Collections ***/
    private List<Wordy> genelListe;
    /**
     * Queue of words still to ask, consumed from the front by sonrakiSoru, while genelListe stays
     * whole as the pool of wrong options.
     */
    private List<Wordy> soruListesi;
    private GridLayout butonContainer;
    private ProgressBar progressBar;
    private PopupWonView popupWonView;
    private ConstraintLayout popupContainer;
    private Random random;

    /*** MediaPlayer ***/
    private MediaPlayer mp;
    private MediaPlayer mp1;

    /*** Handler  ***/
    private Handler handler1;
    private Handler handler;
    private Handler mHandler;

    /*** String ***/
    private String dogruCevap;
    private String cevapx;
    private String sorux;
    private String sorumedia;
    private String fileName;

    /*** int ***/
    private int toplamCevapSayisi;
    private int dogruCevapSayisi;
    /**
     * Attempt number for the current question, starting at 1, raised by each wrong click and
     * passed to tebrikEt to choose the praise message.
     */
    private int kacinciDenemedeBildi;
    private int req;
    /**
     * Time budget in seconds, ten per question, used both to start the clock and as the scale for
     * the star thresholds.
     */
    private int toplamzaman;
    /**
     * Set only in onCreate, to 10, so every 10..20 range check in this class takes the picture
     * branch: text hidden, images and voice shown.
     */
    private int quiz;

    public int score;
    public int star;
    private CompositeDisposable disposable = new CompositeDisposable();

    /*** Reklam Nesnesi ***/
    private InterstitialAd mInterstitialAd;
    private AdView adView;

    /*** TextView ***/
    private TextView mTime;
    private TextView ilerleme_tv;

    /*** boolean ***/
    private boolean gamedurum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.title_quiz);
        setContentView(R.layout.fragment_quiz);

        popupContainer = findViewById(R.id.popupContainer);
        mTime = findViewById(R.id.time_bar_text1);
        progressBar = findViewById(R.id.pb_ilerleme);

        /*** Reklam kodları ***/
        MobileAds.initialize(this, getResources().getString(R.string.app_ads_ID));
        // req is only ever moved from 0 to 1 by reklamiYukle.
        req = 0;

        score = 0;
        quiz = 10;

        mp = new MediaPlayer();
        mp1 = new MediaPlayer();

        genelListe = new ArrayList<>();
        // Copies the theme's word list so that shuffling and reordering here leave the shared
        // ThemeCourse list untouched.
        genelListe.addAll(ThemeCourse.getInstance().wordylist);
        soruListesi = new ArrayList<>();
        random = new Random();

        handler = new Handler();

        kacinciDenemedeBildi = 1;
        butonContainer = findViewById(R.id.button_container);
        soru_tv = findViewById(R.id.soru_tv);

        Display display = getWindowManager().getDefaultDisplay();
        final Point size = new Point();
        display.getSize(size);

        for (int i = 0; i < butonContainer.getChildCount(); i++) {
            Button btn = (Button) butonContainer.getChildAt(i);
            GridLayout.LayoutParams params = (GridLayout.LayoutParams) btn.getLayoutParams();
            // Sizes each answer button as a fixed fraction of the screen; for a 1080 x 1920
            // display this gives 1080 / 2.171 = 497 px wide and 1920 / 2.9 = 662 px tall.
            params.width = (int) (size.x / 2.171);
            params.height = (int) (size.y / 2.9);
            btn.setOnClickListener(butonDinleyicisi);
            btn.setLayoutParams(params);
        }

        // The total is taken from the same list that genelListe copied, so the question count
        // equals the size of the pool.
        toplamSoruSayisi =ThemeCourse.getInstance().wordylist.size();
        progressBar.setMax(toplamSoruSayisi);
        // dogruCevapSayisi has not been assigned yet and holds Java's default 0, so the bar starts
        // empty.
        progressBar.setProgress(dogruCevapSayisi);

        fileName = ThemeCourse.getInstance().fileName;

        /*** Intestisiyel Reklam yükleme****/
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.quiz_gecis));

        // Reloads the interstitial after each close, so a later reklamiGoster can find one ready.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                reklamiYukle();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }
        });

        /** Banner Reklam Yükleme ***/
        adView = findViewById(R.id.adView_quiz);
        AdRequest adRequest  = new AdRequest.Builder()
                .addTestDevice("8866675154D49B7122B5C32AFBB23ACF")
                .build();
        adView.loadAd(adRequest);


        // Must come after the buttons, lists, random and handler are set up, since it starts the
        // clock and fills the first question at once.
        resetQuiz();
        quizSetting(0);

    }

        /*** Sayaç Kodları  ***/
        private void startClock(int seconds, boolean durum) {
        // durum selects the mode for every later tick: true means the game timer, false means the
        // popup's countdown that closes or restarts the screen.
        gamedurum=durum;
        // Converts seconds to milliseconds and ticks once a second; because Clock is a single
        // shared instance, starting it again replaces what it was timing.
        Clock.getInstance().startTimer(seconds * 1000, 1000L,
                new Clock.OnTimerCount() {
                    @Override
                    public void onTick(long milliSeconds) {
                        // Truncates the remaining milliseconds to whole seconds, so 9999 ms is
                        // shown as 9.
                        int time = (int) (milliSeconds / 1000);
                        setTime(time);
                    }

                    @Override
                    public void onFinish() {
                        setTime(0);
                    }
                });
    }

    private void setTime(int time) {
        Log.i(" SETTime-0 "," time: "+time+"+  gamedurum"+gamedurum);
        // In game mode, the clock reaching zero ends the game exactly as answering the last word
        // does.
        if (time == 0 && gamedurum) {
            setGameState();
        } else
            if (time > 0 && gamedurum) {
            // Splits seconds for display, for example 125 becomes minute 2 and second 5 and is
            // shown as " 02:05".
            int minute = time / 60;
            int second = time - minute * 60;
            String strMinute = String.format("%02d", minute);
            String strSecond = String.format("%02d", second);
            mTime.setText(" " + strMinute + ":" + strSecond);
        } else {
                Log.i(" SETTime-1 ","time: "+time+" durum:"+popupWonView.durum+"  gamedurum: "+ gamedurum);
                // Popup mode: once the ten-second countdown ends or the popup reports durum 1, the
                // stored stars and score are handed back through ThemeCourse and the screen
                // closes; durum 2 rebuilds the activity instead, which starts a fresh quiz.
                if (time == 0 || popupWonView.durum == 1){
                        Clock.getInstance().cancel();
                        ThemeCourse.getInstance().star = star;
                        ThemeCourse.getInstance().puan = score;
                        reklamiGoster();
                        finish();
                }else
                    if (popupWonView.durum == 2){
                    Clock.getInstance().cancel();
                    reklamiGoster();
                    recreate();
                }
        }
    }

    /*** Oynunun Bittiği Yer ***/
    public void setGameState() {
        // The value the clock reports is divided by 1000 and used as the whole seconds spent;
        // cancelling right after keeps the game timer from firing setGameState a second time.
        int pass = (int) (Clock.getInstance().getPassedTime() / 1000);
        Clock.getInstance().cancel();

        GameState gameState = new GameState();
        gameState.remainedSeconds = toplamzaman - pass;
        gameState.passedSeconds = pass;
        // Stars follow the share of the budget used; with 10 questions (100 s), 50 s or less earns
        // 3, up to 80 s earns 2, under 100 s earns 1, and running out earns 0.
        if (pass <= toplamzaman / 2) {
            gameState.achievedStars = 3;
        } else if (pass <= toplamzaman - toplamzaman / 5) {
            gameState.achievedStars = 2;
        } else if (pass < toplamzaman) {
            gameState.achievedStars = 1;
        } else {
            gameState.achievedStars = 0;
        }

        // Base points are four per remaining second, so 60 seconds left gives 240.
        int puan = gameState.remainedSeconds * 2 * 2;

        // toplamzaman / 10 equals the number of questions, so the penalty applies only when there
        // was at least one wrong click. For example, 12 clicks on 10 questions with 240 points: 36
        // < 240, so the result is 228; with 70 points, 36 is not less than 70, so points and stars
        // drop to 0.
        if (toplamCevapSayisi > toplamzaman / 10) {
            if (toplamCevapSayisi * 3 < puan) {
                puan -= toplamCevapSayisi;
            } else {
                puan = 0;
                gameState.achievedStars = 0;
            }
        }

        // ThemeCourse is written before puanHesapla because the background save reads stars and
        // points from it, not from these fields.
        ThemeCourse.getInstance().star = gameState.achievedStars;
        ThemeCourse.getInstance().puan = puan;
        score = puan;
        star = gameState.achievedStars;
        puanHesapla();
        gameState.achievedScore = puan;
        showPopupWon(gameState);
    }

    /**
     * Reklam Handle Metotları
     ***/
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Clock.getInstance().cancel();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posted steps and the shared clock would go on calling this closed screen.
        handler.removeCallbacksAndMessages(null);
        Clock.getInstance().cancel();
    }

    private void reklamiYukle() {
        // Called once after a second by each quizSetting call and again after every ad close.
        if (req == 0) {
            req = 1;
        }
        // Requests a new ad only when none is waiting, so repeated calls do not replace a loaded
        // ad.
        if (!mInterstitialAd.isLoaded()) {
            //การทดสอบ
            AdRequest adRequest = new AdRequest.Builder().addTestDevice("8866675154D49B7122B5C32AFBB23ACF").build();
            mInterstitialAd.loadAd(adRequest);
        }
    }

    private void reklamiGoster() {
        // When no ad is ready, nothing is shown this time; the call only starts a load for a later
        // one.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            reklamiYukle();
        }
    }

    /******* Puan ******************/
    private void puanHesapla() {
        // Scoped to this activity, so the same view model instance is returned for repeated calls
        // here.
        KonuViewModel mKonuViewModel = ViewModelProviders
                .of(this)
                .get(KonuViewModel.class);

        // Reads and updates the theme record on the io scheduler and logs the result on the main
        // thread; the Disposable is kept in the CompositeDisposable.
        Disposable puanKaydi =
                Observable.fromCallable(() -> {
            Theme skor = mKonuViewModel.getTheme(ThemeCourse.getInstance().theme);

            Log.e("Theme-Skor-0: ",   skor.getProcess() +" / "+
                    skor.getPuan() +" / "+ skor.getYildiz() +" /  / "+
                    skor.getMstar2()+" / "+skor.getPuan2());

            // A stored best score of 0 is treated as the theme's first result: the best stars and
            // points are recorded, the play count rises, and stars are added to the running total
            // in thirds, so 3 stars add 1.0.
            if(skor.getPuan2()==0){
                Log.e("ThemeCource0: ",   ThemeCourse.getInstance().star +" - "+ThemeCourse.getInstance().puan);
                skor.setMstar2(ThemeCourse.getInstance().star);
                skor.setPuan2(ThemeCourse.getInstance().puan);
                skor.setProcess(skor.getProcess() + 1);
                skor.setYildiz(skor.getYildiz() + ThemeCourse.getInstance().star / 3f);
                skor.setPuan(skor.getPuan() + ThemeCourse.getInstance().puan);
            }else{
                Log.e("ThemeCource1: ",   ThemeCourse.getInstance().star +" - "+ThemeCourse.getInstance().puan);
                // A better score replaces the old best inside the running total: with total 500,
                // old best 200 and new 260, the total becomes 500 - 200 + 260 = 560.
                if (skor.getPuan2() < ThemeCourse.getInstance().puan){
                    skor.setPuan(skor.getPuan() - skor.getPuan2());
                    skor.setPuan2(ThemeCourse.getInstance().puan);
                    skor.setPuan(skor.getPuan() + ThemeCourse.getInstance().puan);
                }
                // Stars are replaced the same way in thirds: total 2.0, old best 1 and new 3 give
                // 2.0 - 0.333 + 1.0 = 2.667.
                if (skor.getMstar2() < ThemeCourse.getInstance().star){
                    skor.setYildiz(skor.getYildiz() - skor.getMstar2() / 3f);
                    skor.setMstar2(ThemeCourse.getInstance().star);
                    skor.setYildiz(skor.getYildiz() + ThemeCourse.getInstance().star / 3f);
                }
            }

            // The same record object is written back whether or not anything changed.
            mKonuViewModel.updateTheme(skor);
            Log.e("Theme-Skor-1: ",   skor.getProcess()+" / "+skor.getPuan()+" / "+ skor.getYildiz() +" /  / "
                    +skor.getMstar2()+" / "+skor.getPuan2() );
            return skor;
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        t->{
                            Log.e("mKonuViewModel-1", "Skor- "+t.getProcess()+" / "+ t.getYildiz()+" /  / "+
                                    t.getMstar1()+" / "+t.getPuan1());
                        },
                        error->    Log.e("Rx-InserTheme", " Fail: "+error.getMessage()) );

        disposable.add(puanKaydi);

    }

    public void showPopupWon(GameState gameState) {
        // Clears any earlier popup, so only one result view is ever in the container.
        popupContainer.removeAllViews();

        // The popup is built from the application context rather than the activity.
        popupWonView = new PopupWonView(getApplicationContext());
        popupWonView.setGameState(gameState,quiz);
        int width = getApplicationContext().getResources()
                .getDimensionPixelSize(R.dimen.popup_won_width);
        int height = getApplicationContext().getResources()
                .getDimensionPixelSize(R.dimen.popup_won_height);
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(width, height);
        popupContainer.addView(popupWonView, params);

        // A generated id is needed before ConstraintSet can refer to the new view; connecting all
        // four edges to the parent centres it.
        popupWonView.setId(View.generateViewId());
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.constrainHeight(popupWonView.getId(), height);
        constraintSet.constrainWidth(popupWonView.getId(), width);
        constraintSet.connect(popupWonView.getId(), ConstraintSet.LEFT,
                ConstraintSet.PARENT_ID, ConstraintSet.LEFT);
        constraintSet.connect(popupWonView.getId(), ConstraintSet.RIGHT,
                ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
        constraintSet.connect(popupWonView.getId(), ConstraintSet.TOP,
                ConstraintSet.PARENT_ID, ConstraintSet.TOP);
        constraintSet.connect(popupWonView.getId(), ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
        constraintSet.applyTo(popupContainer);

        // Grows the popup from nothing to full size over 500 ms, slowing down towards the end; the
        // hardware layer is there for the scaling animation.
        ObjectAnimator scaleDownX = ObjectAnimator.ofFloat(popupWonView, "scaleX", 0f, 1f);
        ObjectAnimator scaleDownY = ObjectAnimator.ofFloat(popupWonView, "scaleY", 0f, 1f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleDownX, scaleDownY);
        animatorSet.setDuration(500);
        animatorSet.setInterpolator(new DecelerateInterpolator(2f));
        popupWonView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        animatorSet.start();
        // The two-second delay lets the animation finish before the popup countdown begins; from
        // then on, setTime reads popupWonView.durum on every tick.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startClock(10, false);
            }
        }, 2000);
    }

    /**
     * kacinci is the attempt count; values 1 to 4 each pick their own message with the same
     * correct sound, and any other value leaves the text empty.
     */
    private void tebrikEt(int kacinci) {
        String mesaj = "";
        switch (kacinci) {
            case 1:
                mesaj = getString(R.string.first_tebrik);
                playSoundEffect("correct", 3);
                break;

            case 2:
                mesaj = getString(R.string.second_tebrik);
                playSoundEffect("correct", 3);
                break;

            case 3:
                mesaj = getString(R.string.third_tebrik);
                playSoundEffect("correct", 3);
                break;

            case 4:
                mesaj = getString(R.string.last_tebrik);
                playSoundEffect("correct", 3);
                break;
        }
        // Overrides the hidden question text with a visible green 24-size message; sonrakiSoru
        // restores the colour and size for the next word.
        soru_tv.setText(mesaj);
        soru_tv.setTextColor(Color.GREEN);
        soru_tv.setTextSize(24);
        Animasyonlar.tebrikAnimasyonu(soru_tv);
    }

    /**
     * Stops further clicks between a correct answer and the delayed next question or game end.
     */
    private void butunButonlariEtkisizlestir() {
        for (int i = 0; i < butonContainer.getChildCount(); i++) {
            Button btn = (Button) butonContainer.getChildAt(i);
            btn.setEnabled(false);
        }
    }

    private void quizSetting(int durum) {
        // Only durum 0 touches the question text size; every call, whatever durum is, schedules
        // one ad load a second later.
        if (durum == 0) {
            if (quiz <= 20 && quiz >= 10) {
                soru_tv.setTextSize(0);
            } else {
                soru_tv.setTextSize(24);
            }
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                reklamiYukle();
            }
        }, 1000);
    }

    private void resetQuiz() {
        // Click and correct counts start from zero, so the penalty in setGameState sees only this
        // game's clicks.
        toplamCevapSayisi = 0;
        dogruCevapSayisi = 0;

        soruListesi.clear();

        int soruSayisi = genelListe.size();

        // Draws random indices until toplamSoruSayisi distinct words are collected. A repeated
        // pick undoes the step with i--, so the result is a shuffled copy of the whole list. Equal
        // Wordy entries count as one under contains(), so the list must hold no duplicates for the
        // loop to end.
        for (int i = 1; i <= toplamSoruSayisi; i++) {
            int rastgeleIndeks = random.nextInt(soruSayisi);
            Wordy eklenecekSoru = genelListe.get(rastgeleIndeks);
            if (!soruListesi.contains(eklenecekSoru)) {
                soruListesi.add(eklenecekSoru);
            } else {
                i--;
            }
        }
        // Example: a theme of 8 words gives an 80-second clock.
        toplamzaman = soruListesi.size() * 10;
        startClock(toplamzaman, true);
        sonrakiSoru();
    }

    /**
     * Shared by every answer button; the answer is judged by the button's text, not by its
     * position.
     */
    private View.OnClickListener butonDinleyicisi = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // Every click, right or wrong, counts toward the penalty in setGameState.
            toplamCevapSayisi++;

            Button tiklanan = (Button) v;

            // A wrong option whose Spanish text equals the answer's is also accepted, since only
            // text is compared.
            if (tiklanan.getText().toString().equals(cevapx)) {
                tebrikEt(kacinciDenemedeBildi);
                // Resetting here means the next question starts at the first attempt again.
                kacinciDenemedeBildi = 1;
                butunButonlariEtkisizlestir();
                dogruCevapSayisi++;
                progressBar.setProgress(dogruCevapSayisi);

                // The last correct answer ends the game after 1.5 seconds; otherwise the next word
                // follows after 2.5 seconds, leaving time for the praise animation.
                if (dogruCevapSayisi == toplamSoruSayisi) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setGameState();
                        }
                    }, 1500);
                } else {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            sonrakiSoru();
                        }
                    }, 2500);
                }
            } else {
                //yanlış cevap verdi.
                kacinciDenemedeBildi++;
                // A wrong button is hidden and disabled, so it cannot be picked twice and the
                // attempt count can only rise once per button.
                tiklanan.setVisibility(View.INVISIBLE);
                tiklanan.setEnabled(false);
                playSoundEffect("wrong", 1);
            }
        }
    };

    /**
     * Splits a line of the form question-answer;media, for example "a-b;c" gives "a", "b" and "c";
     * the line needs a '-' before a ';', or substring throws.
     */
    private void setSoruCevapMediax(String line) {
        int iki = line.indexOf(";");
        int bir = line.indexOf("-");
        sorux=line.substring(0,bir);//"_SORU";
        cevapx=line.substring(bir+1,iki);//"_CEVAP";
        sorumedia=line.substring(iki+1,line.length());//"_SORU_Media";
        Log.i("setSoruCevapMediax",""+line+" *** " +sorux+" + "+cevapx+" - "+sorumedia);
    }

    /**
     * Returns everything after the first ';', or the whole string if there is none, since indexOf
     * then gives -1 + 1 = 0.
     */
    private String getSoruMediax(String soru) {
        int sayi = soru.indexOf(";")+1;
        Log.i("getSoruMediax-0"," getSoruMediax: "+soru+"--:"+soru.substring(sayi,soru.length()));
        return soru.substring(sayi,soru.length());
    }

    /**
     * Takes the prompt in the device language for Turkish, English or German, falling back to
     * English; the answer is always the Spanish form.
     */
    private void setSoruCevapMedia(Wordy word) {
        Log.e("wordyx", word.getEng()+ "-" +
                word.getTr()+word.getEng() + "-" +
                word.getForeignl());

        if (Locale.getDefault().getLanguage().equals("tr")) {
            sorux = word.getTr();
        } else if (Locale.getDefault().getLanguage().equals("en")) {
            sorux = word.getEng();
        } else if (Locale.getDefault().getLanguage().equals("de")) {
            sorux = word.getGer();
        } else {sorux = word.getEng();}

        cevapx=word.getSpain();//"_CEVAP";
        // This key names both the answer's image file and its voice file.
        sorumedia=word.getWordyy();//"_SORU_Media";
    }

    private void sonrakiSoru() {

        // Undoes the green colour that tebrikEt set on the previous praise message.
        soru_tv.setTextColor(Color.parseColor("#444444"));
        quizSetting(0);

        // Consumes the queue front, so every word is asked once; calling this with an empty queue
        // throws.
        Wordy word = soruListesi.remove(0);
        setSoruCevapMedia(word);
        Log.e("dogruCevapSayisi", ": "+dogruCevapSayisi+" / "+ toplamSoruSayisi );
        soru_tv.setText(sorux);
        dogruCevap = cevapx;

        // Shuffling and then moving the answer word to the end leaves the first positions, which
        // feed the buttons, holding other words whenever the pool is larger than the button count.
        Collections.shuffle(genelListe);
        int index = genelListe.indexOf(word);
        genelListe.add(genelListe.remove(index));

        // The answer's slot is drawn from 0 to 3, so the grid needs at least four buttons, and the
        // pool needs at least as many words as there are buttons.
        int dogruCevapIndeks = random.nextInt(4);
        for (int i = 0; i < butonContainer.getChildCount(); i++) {
            Button btn = (Button) butonContainer.getChildAt(i);
            Wordy secenek = genelListe.get(i);
            Log.i("button", " secenek: "+i+" --:"+secenek);
            btn.setText(secenek.getSpain());
            // Each pass only schedules another delayed ad load; with durum 1 the text size is left
            // alone.
            quizSetting(1);
            if (quiz <= 20 && quiz >= 10) {
                // The answer's button asks for the answer's picture alone, below.
                if (i != dogruCevapIndeks) arkaplanImajeAyarla(secenek.getEng(),i);
                Log.i("button-1", " secenek: "+i+" --:"+secenek);
                btn.setTextSize(0);
            } else {
                btn.setTextSize(20);
                btn.setTextColor(Color.parseColor("#ff0080"));
            }
            btn.setEnabled(true);
            btn.setVisibility(View.VISIBLE);
        }

        // Overwrites the option text placed in the loop, so exactly one button matches cevapx.
        Button dogruButon=(Button) butonContainer.getChildAt(dogruCevapIndeks);
        dogruButon.setText(dogruCevap);

        if (quiz <= 20 && quiz >= 10) {
            // The only image request for this button, so no distractor's picture lands on it.
            arkaplanImajeAyarla(sorumedia,dogruCevapIndeks);
            playQuestion();
            soru_tv.setTextSize(0);
        }else{ soru_tv.setTextSize(24); }

        soruAnimasyonu();

    }

    /*** MediaPlayer ***/
    private void playSoundEffect(String soundName, int sonuc) {
        // The sonuc argument does not affect playback; only soundName selects the raw resource.
        Uri uri = Uri.parse("android.resource://" + getPackageName() + "/raw/" + soundName);
        // MediaPlayer.create returns null when the resource cannot be opened, and the catch also
        // covers the start() call on it. The previous player is released before it is replaced.
        try {
            if (mp1 != null) mp1.release();
            mp1 = MediaPlayer.create(getApplicationContext(), uri);
            mp1.start();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /*** MediaPlayer ***/
    public void playShowStar(String soundName) {
        // Each call makes its own player, separate from mp and mp1, and frees it when playback
        // completes.
        MediaPlayer mp = MediaPlayer.create(getApplicationContext(), Uri.parse("android.resource://" + getPackageName() + "/raw/" + soundName));
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.reset();
                mp.release();      // media player manger releases the audio resource objects immediately
            }
        });
        mp.start();
    }

    private void playQuestion() {
        // Voice files are read from app storage under AssetImages/Spain, named by the media key
        // with an .mp3 extension.
        String mediaPath =getFilesDir().toString()+ "/AssetImages/Spain/" + sorumedia + ".mp3";
        Uri soundUri = Uri.fromFile(new File(mediaPath));
        // ses
        // A question whose voice cannot be opened leaves mp null, so the next question's voice
        // still plays; the previous player is released before it is replaced.
        try {
            if (mp != null) mp.release();
            mp = MediaPlayer.create(getApplicationContext(), soundUri);
            mp.start();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Bitmap ile our Asenkron  ***/
    private void arkaplanImajeAyarla( String name, int indis) {
        Log.e( "arkaplanImajeAyarla:",  name+ " - "+indis);
        // Images come from app storage under AssetImages, named by the given key with a .jpg
        // extension; wrong options pass their English word and the answer passes its media key.
        String imagePath = getFilesDir().toString() + "/AssetImages/"+name + ".jpg";
        Log.e( "completePath:",  imagePath+ " - "+indis);
        File imgFile = new File(imagePath);
        // When the file is absent, nothing is requested and the button keeps whatever background
        // it already had.
        if(imgFile.exists()) {
            Bitmap bitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
            Drawable drawable = new BitmapDrawable(getResources(), bitmap);
            Glide
                    .with(getApplicationContext())
                    .load(drawable)
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            // The index is captured for the callback, so the picture goes to the
                            // button that was chosen when the request was made.
                            Button btn=(Button) butonContainer.getChildAt(indis);
                            btn.setBackground(resource);
                        }
                    });
        }
    }

    private void soruAnimasyonu() {
        List<View> butonListesi = new ArrayList<View>();
        for (int i = 0; i < butonContainer.getChildCount(); i++) {
            Button btn = (Button) butonContainer.getChildAt(i);
            butonListesi.add(btn);
        }
        // nextInt(29) picks an index from 0 to 28 for the question text animation; all buttons
        // share one animation call.
        int animasyonIndeksi = random.nextInt(29);
        Animasyonlar.yaziAnimasyonu(soru_tv,animasyonIndeksi);
        Animasyonlar.butonlarAnimasyonu(butonListesi);
    }

    /**
     * Returns the text before the first '-'; a string without '-' makes substring throw.
     */
    private String getSoru(String soru) {

        int bir = soru.indexOf("-");
        return soru.substring(0, bir);

    }

    /**
     * Returns the text between the first '-' and the first ';', for example "a-b;c" gives "b".
     */
    private String getCevap(String soru) {
        int iki = soru.indexOf(";");
        int bir = soru.indexOf("-");
        Log.i("getCevap-1"," soru: "+soru+" *** "+soru.substring(bir+1,iki));
        return soru.substring(bir+1,iki);
    }

    public void speakerClick(View v) {
        // Replays the current word's voice only when the tapped view is the quiz speaker.
        if (v.getId() == R.id.speakerquiz) {
            playQuestion();
        }
    }
}
