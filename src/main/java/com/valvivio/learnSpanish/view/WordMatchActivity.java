/*
 * Runs one timed word-matching round. It builds a paired model for each word of the current theme
 * into the shared left and right lists, shows a BoardFragment, and drives the shared Clock, with
 * setTime formatting each tick onto the board. When time runs out or the board reports done, stars
 * are derived from elapsed seconds and a result popup appears, followed by a second 15-second
 * clock that polls the popup's choice. That choice either saves the result to the theme in Room
 * off the main thread and closes the screen, or recreates the screen for a new round, with an
 * interstitial ad loaded early and shown at the end.
 */
package com.valvivio.learnSpanish.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.valvivio.learnSpanish.R;
import com.valvivio.learnSpanish.model.GameState;
import com.valvivio.learnSpanish.model.Model;
import com.valvivio.learnSpanish.model.Theme;
import com.valvivio.learnSpanish.model.ThemeCourse;
import com.valvivio.learnSpanish.model.Wordy;
import com.valvivio.learnSpanish.util.Clock;
import com.valvivio.learnSpanish.viewmodel.KonuViewModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Locale;

public class WordMatchActivity extends AppCompatActivity {
    private FrameLayout frameLayout;
    private BoardFragment fragment;
    private List<Wordy> dizi;
    /**
     * Collects the Room save subscription started when the result is kept.
     */
    private CompositeDisposable disposable = new CompositeDisposable();
    private Handler handler;
    private InterstitialAd mInterstitialAd;

    private RelativeLayout container_son;
    private PopupWonView popupWonView;

    public List<Model> modelListLeft;
    public List<Model> modelListRight;

    /**
     * Set to 1 in onCreate and handed to the result popup together with the game state.
     */
    public int wordmatch;
    // true while the game is running, false while the result popup is shown
    private boolean gamedurum;
    /**
     * Stars from score(), copied into ThemeCourse when the result is saved.
     */
    private int star;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Kelime Eşleştirme ile eZberlerim");
        setContentView(R.layout.activity_word_match);

        wordmatch = 1;

        frameLayout = findViewById(R.id.container);
        container_son = findViewById(R.id.container_son);

        handler = new Handler();
        gamedurum = false;
        star = 0;

        MobileAds.initialize(this, getResources().getString(R.string.app_ads_ID));

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.memory_gecis));

        int x = 0;
        // Both lists live in a singleton that outlives the activity, so clearing them keeps
        // recreate() from appending a second copy of every word.
        Model.getInstance().left.clear();
        Model.getInstance().right.clear();
        // Each word becomes one Model added to both lists, so the same object sits on both sides;
        // its id is its index in the word list, so the third word gets id 2.
        for ( Wordy w: ThemeCourse.getInstance().wordylist){
            Model model = new Model();
            model.setKelime(w.getSpain());

            // The meaning follows the device language (Turkish, English or German), and any other
            // language falls back to English.
            if (Locale.getDefault().getLanguage().equals("tr")){
                model.setAnlami(w.getTr());
            }else if (Locale.getDefault().getLanguage().equals("en")){
                model.setAnlami(w.getEng());
            }else if (Locale.getDefault().getLanguage().equals("de")){
                model.setAnlami(w.getGer());
            }else{
                model.setAnlami(w.getEng());
            }
            model.setTag(w.getWordyy());
            model.setId(x);
            Model.getInstance().left.add(model);
            Model.getInstance().right.add(model);
            Log.e("Model-size"," - " + Model.getInstance().left.size());
            Log.e("Model-size"," - " + Model.getInstance().right.size());
            x++;
        }

        // Hide the action bar in landscape
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        // A display wider than it is tall is treated as landscape.
        if (size.x > size.y) {
            getSupportActionBar().hide();
        }

        FragmentManager fm = getSupportFragmentManager();
        // A fragment kept under the tag "etiket" from an earlier instance is reused instead of
        // adding a second board.
        fragment = (BoardFragment) fm.findFragmentByTag("etiket");

        if (fragment == null) {
            // Add the fragment
            fragment = new BoardFragment();
            fm.beginTransaction().add(R.id.container, fragment, "etiket").commit();
        }

        // Start cycle
        int totaltime = (Model.getInstance().left.size()*10);
        startClock(totaltime, true);
        // The ad request waits one second after start, so the ad can be ready by the end of the
        // round.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                reklamiYukle();
            }
        },1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The shared clock and the posted steps would go on calling this closed screen, and save.
        handler.removeCallbacksAndMessages(null);
        Clock.getInstance().cancel();
    }

    private void reklamiYukle(){
        // Requests only when nothing is loaded, so repeated calls don't stack requests.
        if (!mInterstitialAd.isLoaded()){
            mInterstitialAd.loadAd(new AdRequest.Builder().addTestDevice("8866675154D49B7122B5C32AFBB23ACF").build());
        }
    }

    private void reklamiGoster(){
        // When no ad is ready, this only starts a load; that ad is not shown by this call.
        if (mInterstitialAd.isLoaded()){
            mInterstitialAd.show();
        }else{
            reklamiYukle();
        }
    }

    /**
     * The phase flag is set before the timer starts, so the first tick is already handled by the
     * right branch; the clock gets the total in milliseconds and ticks each 1000 ms, and tick
     * values are truncated to whole seconds.
     */
    private void startClock(int seconds, boolean durum) {
        this.gamedurum = durum;
        Clock.getInstance().startTimer(seconds * 1000, 1000, new Clock.OnTimerCount() {
            @Override
            public void onTick(long millis) {
                setTime((int) (millis / 1000));
            }

            @Override
            public void onFinish() {
                setTime(0);
            }
        });
    }

    private void setTime(int time) {
        if (gamedurum){
            String timer;
            int m = time / 60;
            // Formats as m:ss: 75 gives m=1, s=15, "1:15"; 7 gives "0:07".
            int s = time - (m * 60);
            timer = m + ":" + ((s < 10) ? "0" : "") + s;
            fragment.setTime(timer);
            // An early finish is only noticed on the next tick, so it is caught within about a
            // second of the board setting done.
            if ( time == 0 || fragment.done){
                Clock.getInstance().cancel();

                score();
            }
        }else {
            // In the popup phase, durum 1 saves and closes and durum 2 restarts; when the 15
            // seconds lapse with no choice, time 0 takes this first branch and the result is
            // saved.
            if ( time == 0 || popupWonView.durum == 1 ){
                Log.i(" Puan0 ", ": " + fragment.score +" - " + star);
                Clock.getInstance().cancel();

                // The io callable below reads these singleton fields rather than the activity's
                // own.
                ThemeCourse.getInstance().puan = fragment.score;
                ThemeCourse.getInstance().star = star;

                //Room Veri Tabanına Kaydedelim
                // Runs on the io scheduler; finish() below does not wait for this save to
                // complete.
                Observable<Theme> saveTheme = Observable.fromCallable(() -> {
                    // Room Database
                    KonuViewModel mKonuViewModel = ViewModelProviders.of(this).get(KonuViewModel.class);
                    Theme thema = mKonuViewModel.getTheme(ThemeCourse.getInstance().theme);
                    Log.e("ThemeCource0: ", thema.getProcess() +" / "+ thema.getPuan() +" / "+ thema.getYildiz()
                            +" / "+" / "+ thema.getMstar3() +" / "+ thema.getPuan3());
                    // No best score and no stars for this game mark the first result saved for the
                    // theme, so it counts toward progress once and adds its stars and score to the
                    // theme totals. A first game of 0 points still leaves its stars.
                    if ( thema.getPuan3() == 0 && thema.getMstar3() == 0 ){
                        Log.e("ThemeCource1: ", ThemeCourse.getInstance().star +" - "+ ThemeCourse.getInstance().puan);
                        thema.setMstar3(ThemeCourse.getInstance().star);
                        thema.setPuan3(ThemeCourse.getInstance().puan);

                        thema.setProcess(thema.getProcess() + 1);
                        // Stars are counted in thirds of a unit, so three stars add 1.0 to the
                        // theme total.
                        thema.setYildiz(thema.getYildiz() + (ThemeCourse.getInstance().star / 3f));
                        thema.setPuan(thema.getPuan() + ThemeCourse.getInstance().puan);
                    } else{
                        Log.e("ThemeCource2: ", ThemeCourse.getInstance().star +" - "+ ThemeCourse.getInstance().puan);
                        // A better score replaces the old best inside the theme total: total 100
                        // with best 40 and a new 60 gives 100 - 40 + 60 = 120, with best now 60.
                        if ( thema.getPuan3() < ThemeCourse.getInstance().puan ){
                            thema.setPuan(thema.getPuan() - thema.getPuan3());
                            thema.setPuan3(ThemeCourse.getInstance().puan);
                            thema.setPuan(thema.getPuan() + ThemeCourse.getInstance().puan);
                        }
                        // Same swap for stars: going from 1 to 3 stars changes the total by -1/3 +
                        // 1 = +2/3.
                        if ( thema.getMstar3() < ThemeCourse.getInstance().star ){
                            thema.setYildiz(thema.getYildiz() - (thema.getMstar3() / 3f));
                            thema.setMstar3(ThemeCourse.getInstance().star);
                            thema.setYildiz(thema.getYildiz() + (ThemeCourse.getInstance().star /3f));
                        }
                    }
                    mKonuViewModel.updateTheme(thema);
                    Log.e("ThemeCource3: ", thema.getProcess() +" / "+ thema.getPuan() +" / "+ thema.getYildiz()
                            +" / "+" / "+ thema.getMstar3() +" / "+ thema.getPuan3());
                    return thema;
                });
                // Work runs on the io scheduler and the result is logged on the main thread; a
                // failure is only logged, and the theme is left as it was.
                Disposable saving = saveTheme
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(thema ->Log.e("mKonuViewModel-1","Skor- "+thema.getProcess()+" / "+thema.getYildiz()+" / "
                                +" / "+ thema.getMstar3() +" / "+ thema.getPuan3()),
                                throwable -> Log.e("Rx-InserTheme"," Fail: " + throwable.getMessage()));

                disposable.add(saving);
                reklamiGoster();

                // Closes at once while the save keeps running on its io thread.
                finish();
            }else if ( time == 0 || popupWonView.durum == 2 ){
                Clock.getInstance().cancel();
                if (mInterstitialAd.isLoaded()){
                    mInterstitialAd.show();
                }
                reklamiGoster();

                // Runs onCreate again, which clears and rebuilds the word lists and starts a fresh
                // round clock.
                recreate();
            }
        }
    }

    /**
     * Star thresholds come from the round length: with 80 seconds, up to 40 passed gives 3, up to
     * 64 gives 2, under 80 gives 1, and otherwise 0.
     */
    private void score() {
        // The clock reports elapsed milliseconds, truncated here to whole seconds.
        int passedSeconds = (int) (Clock.getInstance().getPassedTime() / 1000);
        Log.i(" totaltime ", Model.getInstance().left.size()+" - "+ Model.getInstance().right.size());
        int totaltime = (Model.getInstance().left.size()*10) ;

        GameState gameState = new GameState();
        // Recomputed from the same ten-seconds-per-word rule used when the round started, so it
        // matches the clock's total.
        gameState.remainedSeconds = totaltime - passedSeconds;
        gameState.passedSeconds = passedSeconds;

        Log.e(" remainedSeconds ", "totaltime: "+totaltime+" remainedSeconds: "+gameState.remainedSeconds
                +" passedSeconds: "+gameState.passedSeconds);

        if (passedSeconds <= totaltime / 2) {
            gameState.achievedStars = 3;
        } else if (passedSeconds <= totaltime - (totaltime / 5)) {
            gameState.achievedStars = 2;
        } else if (passedSeconds < totaltime) {
            gameState.achievedStars = 1;
        } else {
            gameState.achievedStars = 0;
        }

        Log.e(" achievedStars ", ": " +gameState.achievedStars);
        // Points come from the board, independent of the time-based stars.
        gameState.achievedScore = fragment.getScore();

        star = gameState.achievedStars;

        showPopupWon(gameState);

    }

    public void showPopupWon(GameState state) {
        // Any earlier popup is removed so only one result view is shown.
        container_son.removeAllViews();
        // setTime reads this view's durum each tick of the popup clock, so it must exist before
        // that clock starts.
        popupWonView = new PopupWonView(getApplicationContext());
        popupWonView.setGameState(state, wordmatch);

        int popupWonWidth = getApplicationContext().getResources().getDimensionPixelSize(R.dimen.popup_won_width);
        int popupWonHeight = getApplicationContext().getResources().getDimensionPixelSize(R.dimen.popup_won_height);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(popupWonWidth, popupWonHeight);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        container_son.addView(popupWonView, layoutParams);

        // Grows the popup from zero to full size on both axes.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(popupWonView, "scaleX", 0f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(popupWonView, "scaleY", 0f, 1f);


        AnimatorSet scaleSet = new AnimatorSet();
        scaleSet.playTogether(scaleX, scaleY);
        scaleSet.setDuration(500);
        // Plays for 500 ms, slowing toward the end.
        scaleSet.setInterpolator(new DecelerateInterpolator(2));

        // A hardware layer keeps the scaling smooth while the popup animates.
        popupWonView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        scaleSet.start();

        // After two seconds a 15-second clock starts with gamedurum false, so each tick checks the
        // popup's choice instead of the board.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startClock(15, false);
            }
        },2000);

    }
}
