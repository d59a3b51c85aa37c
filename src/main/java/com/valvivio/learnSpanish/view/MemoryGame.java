/*
 * Runs a timed word-matching game on a grid of image cards. The grid is sized from the screen, six
 * words from ThemeCourse's word list are dealt to twelve shuffled positions as view tags, and a
 * 120-second countdown is started on the shared Clock. The click listener tracks up to two face-up
 * cards in flipID1 and flipID2. It loads each card's image from app files and compares tags. After
 * six matches it turns the elapsed time into stars and a score, saves them to the theme through
 * KonuViewModel on an IO thread, and shows PopupWonView. The same Clock then runs the popup's
 * 10-second countdown with gamedurum false, and setTime reads popupWonView.durum on each tick to
 * finish or recreate the screen.
 */
package com.valvivio.learnSpanish.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MemoryGame extends AppCompatActivity {

    private static MemoryGame mMGInstance;
    /**
     * Grid whose children are the card ImageViews; a child's index is its board position in
     * arrangeBoard and tagYukle.
     */
    private GridLayout imageview_container;
    private AdView adView;


    /**
     * Pixel size left for the grid after margins and padding, computed once in onCreate and
     * divided into card cells by arangeGame.
     */
    private int boardHeight, boardWidth;
    private TextView mTime;
    private ImageView mTimeImage;

    private boolean mFlippedDown = true;
    /**
     * Runs the delayed steps: card reset after a guess, the popup after a win, and the popup
     * countdown start.
     */
    private Handler mHandler;
    /**
     * flip1 and flip2 hold the tags (words) of the first and second face-up cards; they are
     * compared with equals to detect a match.
     */
    private String fileName, flip1, flip2;
    /**
     * flipID1 and flipID2 are view ids of the face-up cards, with -1 meaning no card; pair counts
     * matches up to 6; mSize is the card side in pixels; quiz is passed to the popup and stays 0
     * here.
     */
    private int flip, flipID1, flipID2, pair, mSize, quiz;
    /**
     * Result of the last game, set when it ends and copied into ThemeCourse when the popup closes
     * the screen.
     */
    public int score, star;
    /**
     * pairs maps each position to its partner position both ways; tileUrls maps each position to
     * its word, which becomes the card tag.
     */
    public Map<Integer, Integer> pairs;
    public Map<Integer, String> tileUrls;

    /**
     * Words copied from ThemeCourse; arrangeBoard reads indexes 0 to 5, so at least six words are
     * needed or get throws IndexOutOfBoundsException.
     */
    private List<String> genelListe;
    private MediaPlayer mp;
    private ConstraintLayout popupContainer;
    private PopupWonView popupWonView;
    private ProgressBar progressBar;
    private RelativeLayout skor_layout;
    private InterstitialAd mInterstitialAd;
    /**
     * True while the 120-second game clock runs, false during the popup countdown; setTime uses it
     * to choose between game and popup handling.
     */
    private boolean gamedurum;


    /**
     * Cancels the singleton Clock when leaving, so its ticks stop calling setTime on this screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Clock.getInstance().cancel();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A posted step, such as the popup's clock start, would restart the shared clock on this
        // closed screen.
        mHandler.removeCallbacksAndMessages(null);
        Clock.getInstance().cancel();
        // Releases the player created in onCreate or replaced in playSoundEffect; the per-sound
        // players release themselves on completion.
        mp.release();
    }

    /**
     * Sets up layout, sizes and ads, then calls arangeGame. That call deals the board and starts
     * the game clock, so it must come after genelListe is filled.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.memory_title);
        setContentView(R.layout.fragment_memory_game);

        popupContainer = findViewById(R.id.popupwincontainer);


        imageview_container = findViewById(R.id.imageview_container);

        progressBar = findViewById(R.id.pb_ilerleme1);
        // The maximum of 6 equals the number of pairs, so the bar fills one step per match.
        progressBar.setMax(6);
        progressBar.setProgress(0);

        ConstraintLayout.LayoutParams gridviewSizeInfo = (ConstraintLayout.LayoutParams) imageview_container.getLayoutParams();
        int marginTopHeight = getResources().getDimensionPixelSize(R.dimen.margine_top);
        int boardPadding = getResources().getDimensionPixelSize(R.dimen.board_padding);

        // Height is the screen height minus the top margin and padding on both sides. For example,
        // 1920 - 200 - 2*16 = 1688 px. Width also subtracts a further 25 dp.
        boardHeight = getResources().getDisplayMetrics().heightPixels - marginTopHeight - 2 * boardPadding;
        boardWidth = getResources().getDisplayMetrics().widthPixels - 2 * boardPadding - (int) (25 * getResources().getDisplayMetrics().density);
        gridviewSizeInfo.height = boardHeight;
        gridviewSizeInfo.width = boardWidth;
        imageview_container.setLayoutParams(gridviewSizeInfo);

        mTime = findViewById(R.id.time_bar_text);
        mTimeImage = findViewById(R.id.time_bar_image);

        score = 0;
        quiz = 0;

        genelListe = new ArrayList<>();
        mp = new MediaPlayer();

        mHandler = new Handler();
        flip = 0;
        pair = 0;
        // -1 marks an empty slot; the click listener only accepts a first card when flipID1 is -1.
        flipID1 = -1;
        flipID2 = -1;

        fileName = ThemeCourse.getInstance().fileName;

        for (Wordy wo : ThemeCourse.getInstance().wordylist
        ) {
            genelListe.add(wo.getWordyy());
        }

        MobileAds.initialize(this, getResources().getString(R.string.app_ads_ID));

        adView = findViewById(R.id.adView_memorygame);
        // The banner reuses the AdRequest held by ThemeCourse; the interstitial below builds its
        // own request in reklamiYukle.
        adView.loadAd(ThemeCourse.getInstance().adRequest);


        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.memory_gecis));
        // After an interstitial is closed, a new one is requested so reklamiGoster finds a loaded
        // ad next time.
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
        // Preloads the interstitial so it is ready by the time the popup closes the screen.
        reklamiYukle();

        arangeGame();

    }


    /**
     * Reattaches the click listener to every card and deals a new board. arrangeBoard ends in
     * buildBoard, so this also restarts the 120-second clock; card sizes from arangeGame are kept.
     */
    public void resetMemoryGame() {
        for (int i = 0; i < imageview_container.getChildCount(); i++) {
            ImageView img = (ImageView) imageview_container.getChildAt(i);
            img.setOnClickListener(imageViewDinleyicisi);
        }
        arrangeBoard();
    }

    /**
     * Sizes every card as a square that fits four rows and three columns, attaches the click
     * listener, and deals the board.
     */
    public void arangeGame() {
        int margin = getResources().getDimensionPixelSize(R.dimen.card_margin);
        float density = getResources().getDisplayMetrics().density;
        // Shrinks the card margin by 2 dp, with a floor of 1 dp. For example, at density 2 a 10 px
        // margin becomes max(2, 10 - 4) = 6 px.
        margin = Math.max((int) (1 * density), (int) (margin - 2 * density));
        int startMaxSize = 4;
        int horizontalStartMaxSize = 3;

        // Adds two margins per cell across four cells, so with a 6 px margin this is 48 px. The
        // same amount is subtracted from the width for the three columns.
        int canBeFlippedSpace = 0;
        for (int i = 0; i < startMaxSize; i++) {
            canBeFlippedSpace = canBeFlippedSpace + margin * 2;
        }

        // With boardHeight 1688, boardWidth 1000 and 48 px of margins, (1688-48)/4 = 410 and
        // (1000-48)/3 = 317, so cards are 317 px.
        mSize = Math.min((boardHeight - canBeFlippedSpace) / startMaxSize, (boardWidth - canBeFlippedSpace) / horizontalStartMaxSize);

        for (int i = 0; i < imageview_container.getChildCount(); i++) {
            ImageView img = (ImageView) imageview_container.getChildAt(i);
            GridLayout.LayoutParams layoutParams = (GridLayout.LayoutParams) img.getLayoutParams();


            layoutParams.height = layoutParams.width = mSize;
            img.setLayoutParams(layoutParams);
            img.setOnClickListener(imageViewDinleyicisi);
        }
        arrangeBoard();
    }

    /**
     * Handles card taps as a two-slot state machine: the first tap fills flipID1, the second fills
     * flipID2 and decides match or miss, and a delayed runnable clears both slots.
     */
    private View.OnClickListener imageViewDinleyicisi = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final ImageView firstCard = (ImageView) v;
            String cardTag = firstCard.getTag().toString();
            // The word's sound plays on every tap, including taps that the checks below ignore.
            playTile(cardTag);

            if (flipID1 == -1) {
                flipID1 = firstCard.getId();
                flip1 = firstCard.getTag().toString();
                arkaplanAyarla(cardTag, flipID1);

                Animasyonlar.yaziAnimasyonu(firstCard, 38);
            } else if (flipID1 > 0 && flipID2 == -1 && flipID1 != v.getId()) {
                flipID2 = firstCard.getId();
                flip2 = firstCard.getTag().toString();
                arkaplanAyarla(cardTag, flipID2);

                Animasyonlar.yaziAnimasyonu(v, 39);
                if (flip1.equals(flip2)) {
                    pair++;
                    progressBar.setProgress(pair);

                    Animasyonlar.yaziAnimasyonu(findViewById(flipID1), 40);
                    Animasyonlar.yaziAnimasyonu(findViewById(flipID2), 41);

                    final ImageView firstCard1 = findViewById(flipID1);
                    final ImageView secondCard1 = findViewById(flipID2);
                    // Matched cards are disabled so they stop receiving clicks and stay face up
                    // for the rest of the game.
                    firstCard1.setEnabled(false);
                    secondCard1.setEnabled(false);

                    // The slots are cleared after 100 ms, together with the correct-answer sound.
                    mHandler.postDelayed(new Runnable() {
                        public void run() {
                            playCorrectWrong("correct_answer");

                            flipID1 = -1;
                            flipID2 = -1;
                            flip1 = "";
                            flip2 = "";

                        }
                    }, 100);
                } else {

                    // No match: turn both cards face down again after a short delay
                    mHandler.postDelayed(new Runnable() {
                        public void run() {
                            // The ids are read when the runnable runs; they cannot change before
                            // then because no card is accepted while flipID2 is set.
                            final ImageView firstCard2 = findViewById(flipID1);
                            final ImageView secondCard2 = findViewById(flipID2);
                            Glide.with(getApplicationContext())
                                    .load(R.drawable.tile_back_star)
                                    .into(new SimpleTarget<Drawable>() {
                                        @Override
                                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                            firstCard2.setBackground(resource);
                                        }
                                    });
                            Glide.with(getApplicationContext())
                                    .load(R.drawable.tile_back_star)
                                    .into(new SimpleTarget<Drawable>() {
                                        @Override
                                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                            secondCard2.setBackground(resource);
                                        }
                                    });

                            // Clearing the slots last lets the next tap start a new guess only
                            // after both cards have been turned face down.
                            flipID1 = -1;
                            flipID2 = -1;
                            flip1 = "";
                            flip2 = "";
                        }
                    }, 880);
                }
            }
            // Checked after every tap; the sixth match ends the game.
            if (pair == 6) {
                // The counter is reset at once so later taps cannot trigger the end of the game
                // twice.
                pair = 0;
                progressBar.setProgress(6);
                int passedSeconds = (int) (Clock.getInstance().getPassedTime() / 1000);
                // Pausing the clock stops further game-mode ticks from reaching setTime while the
                // popup is built.
                Clock.getInstance().pause();
                final GameState gameState = new GameState();
                gameState.remainedSeconds = 120 - passedSeconds;
                gameState.passedSeconds = passedSeconds;

                // Stars come from the time used, and the score is four points per remaining
                // second. For example, 75 seconds used gives 2 stars and (120 - 75) * 4 = 180
                // points.
                if (passedSeconds <= 60) {
                    gameState.achievedStars = 3;
                } else if (passedSeconds <= 96) {
                    gameState.achievedStars = 2;
                } else if (passedSeconds < 120) {
                    gameState.achievedStars = 1;
                } else {
                    gameState.achievedStars = 0;
                }

                gameState.achievedScore = gameState.remainedSeconds * 2 * 2;
                ThemeCourse.getInstance().star = gameState.achievedStars;
                ThemeCourse.getInstance().puan = gameState.achievedScore;
                score = gameState.achievedScore;
                star = gameState.achievedStars;
                // ThemeCourse holds the new star and score now, which the background save reads.
                puanHesapla();
                // The popup appears 500 ms later, after the last card's animation has started.
                mHandler.postDelayed(new Runnable() {
                    public void run() {
                        showPopupWon(gameState);

                    }
                }, 500);

            }
        }

    };

    /**
     * Updates the memory-game record of the current theme on an IO thread, reading the new star
     * and score from ThemeCourse. The result reaches the main thread only for logging, and errors
     * are logged.
     */
    private void puanHesapla() {
        KonuViewModel mKonuViewModel = ViewModelProviders.of(this).get(KonuViewModel.class);

        CompositeDisposable compositeDisposable = new CompositeDisposable();
        Disposable disposable = Observable.fromCallable(() -> {

            Theme theme = mKonuViewModel.getTheme(ThemeCourse.getInstance().theme);

            Log.e("ThemeCource0: ", theme.getProcess() + " / " + theme.getPuan() + " / " + theme.getYildiz() + " / " + " / " + theme.getMstar4() + " / " + theme.getPuan4());

            // A puan4 of 0 is taken as no earlier result. The star and score are stored, process
            // rises by one, and the theme totals grow: 3 stars add 1.0 to yildiz and 180 points
            // add 180 to puan.
            if (theme.getPuan4() == 0) {
                Log.e("ThemeCource1: ", ThemeCourse.getInstance().star + " - " + ThemeCourse.getInstance().puan);
                theme.setMstar4(ThemeCourse.getInstance().star);
                theme.setPuan4(ThemeCourse.getInstance().puan);
                theme.setProcess(theme.getProcess() + 1);
                theme.setYildiz(theme.getYildiz() + ThemeCourse.getInstance().star / 3f);
                theme.setPuan(theme.getPuan() + ThemeCourse.getInstance().puan);
            } else {
                Log.e("ThemeCource2: ", ThemeCourse.getInstance().star + " - " + ThemeCourse.getInstance().puan);
                // A better score replaces the old one in the total. For example, with an old score
                // of 100, a new one of 180 and a total of 500, the total becomes 500 - 100 + 180 =
                // 580.
                if (theme.getPuan4() < ThemeCourse.getInstance().puan) {
                    theme.setPuan(theme.getPuan() - theme.getPuan4());
                    theme.setPuan4(ThemeCourse.getInstance().puan);
                    theme.setPuan(theme.getPuan() + ThemeCourse.getInstance().puan);
                }

                // Stars work the same way in thirds. Raising 2 stars to 3 removes 0.667 and adds
                // 1.0 to yildiz, so one game contributes at most 1.0.
                if (theme.getMstar4() < ThemeCourse.getInstance().star) {
                    theme.setYildiz(theme.getYildiz() - theme.getMstar4() / 3f);
                    theme.setMstar4(ThemeCourse.getInstance().star);
                    theme.setYildiz(theme.getYildiz() + ThemeCourse.getInstance().star / 3f);
                }
            }

            // The update runs on the io scheduler, off the main thread, together with the read
            // above.
            mKonuViewModel.updateTheme(theme);

            Log.e("ThemeCource3: ", theme.getProcess() + " / " + theme.getPuan() + " / " + theme.getYildiz() + " / " + " / " + theme.getMstar4() + " / " + theme.getPuan4());

            return theme;

        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(allCat -> Log.e("mKonuViewModel-1", "Skor- " + allCat.getProcess() + " / " + allCat.getYildiz() + " / " + " / " + allCat.getMstar4() + " / " + allCat.getPuan4())
                        , throwable -> Log.e("Rx-InserTheme", " Fail: " + throwable.getMessage()));
        compositeDisposable.add(disposable);
    }

    /**
     * Starts the 120-second game countdown in game mode.
     */
    private void buildBoard() {
        startClock(120, true);
    }

    /**
     * The millis parameter holds whole seconds left, because startClock divides by 1000 before
     * calling; onFinish passes 0.
     */
    private void setTime(int millis) {
        Log.i(" SETTime-0 ", " time: " + millis + "+  gamedurum" + gamedurum);
        if (millis == 0 && gamedurum) { // Por tiempo

            Log.i(" SETTime-5 ", " time: " + millis + "+  gamedurum" + gamedurum);
            // On time finished
            int passedSeconds = (int) (Clock.getInstance().getPassedTime() / 1000);
            Clock.getInstance().cancel();
            GameState gameState = new GameState();
            gameState.remainedSeconds = 120 - passedSeconds;
            gameState.passedSeconds = passedSeconds;
            if (passedSeconds <= 60) {
                gameState.achievedStars = 3;
            } else if (passedSeconds <= 96) {
                gameState.achievedStars = 2;
            } else if (passedSeconds < 120) {
                gameState.achievedStars = 1;
            } else {
                gameState.achievedStars = 0;
            }
            gameState.achievedScore = gameState.remainedSeconds * 2 * 2;
            score = gameState.achievedScore;
            star = gameState.achievedStars;

            showPopupWon(gameState);

        } else {
            if (gamedurum) {
                // Formats seconds as mm:ss, so 95 shows as 01:35.
                int minutes = millis / 60;
                int seconds = millis - (minutes * 60);
                mTime.setText(" " + String.format("%02d", minutes) + ":" +
                        String.format("%02d", seconds));
            } else {
                // Popup mode, from the 10-second countdown started by showPopupWon; each tick
                // polls the popup's durum.
                Log.i(" SETTime-1 ", "time: " + millis + " durum:" + popupWonView.durum + "  gamedurum: " + gamedurum);
                // Either durum 1 or the countdown reaching zero closes the screen, after the
                // result is copied into ThemeCourse and the ad is shown.
                if (millis == 0 || popupWonView.durum == 1) {
                    Clock.getInstance().cancel();
                    ThemeCourse.getInstance().star = star;
                    ThemeCourse.getInstance().puan = score;
                    reklamiGoster();
                    finish();


                } else if (millis == 0 || popupWonView.durum == 2) {
                    Clock.getInstance().cancel();

                    reklamiGoster();
                    recreate();
                }
            }
        }
    }

    /**
     * Requests an ad only when none is loaded, so a ready ad is not replaced.
     */
    private void reklamiYukle() {
        if (!mInterstitialAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice("8866675154D49B7122B5C32AFBB23ACF").build();
            mInterstitialAd.loadAd(adRequest);
        }
    }

    private void reklamiGoster() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            reklamiYukle();
            mInterstitialAd.show();
        }
    }

    /**
     * Sets the mode before starting, so the first tick is already handled in the right branch.
     * Ticks come every 1000 ms, and 120 seconds becomes 120000 ms.
     */
    private void startClock(int sec, boolean durum) {
        gamedurum = durum;
        Clock.getInstance().startTimer(sec * 1000, 1000, new Clock.OnTimerCount() {
            @Override
            public void onTick(long millisUntilFinished) {
                setTime((int) (millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                setTime(0);
            }
        });
    }

    /**
     * Replaces any earlier popup with a new one for this result, then grows it from scale 0 to
     * full size over 500 ms.
     */
    public void showPopupWon(GameState gameState) {
        popupContainer.removeAllViews();
        popupWonView = new PopupWonView(getApplicationContext());
        popupWonView.setGameState(gameState, quiz);
        int width = getApplicationContext().getResources().getDimensionPixelSize(R.dimen.popup_won_width);
        int height = getApplicationContext().getResources().getDimensionPixelSize(R.dimen.popup_won_height);
        ConstraintLayout.LayoutParams popupWonLayoutParams = new ConstraintLayout.LayoutParams(width, height);
        popupContainer.addView(popupWonView, popupWonLayoutParams);

        // The view needs an id before the ConstraintSet calls below, because constraints are keyed
        // by view id.
        popupWonView.setId(View.generateViewId());

        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.constrainHeight(popupWonView.getId(), height);
        constraintSet.constrainWidth(popupWonView.getId(), width);
        // Center the popup in its container
        constraintSet.connect(popupWonView.getId(), ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 0);
        constraintSet.connect(popupWonView.getId(), ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, 0);
        constraintSet.connect(popupWonView.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
        constraintSet.connect(popupWonView.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0);

        constraintSet.applyTo(popupContainer);

        ObjectAnimator animationX = ObjectAnimator.ofFloat(popupWonView, "scaleX", 0.0f, 1);
        ObjectAnimator animationY = ObjectAnimator.ofFloat(popupWonView, "scaleY", 0.0f, 1);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animationX, animationY);
        animatorSet.setDuration(500);
        animatorSet.setInterpolator(new DecelerateInterpolator(2.0f));
        // A hardware layer is used for the scale animation of the popup.
        popupWonView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        animatorSet.start();

        // Start the popup's 10-second countdown
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startClock(10, false);
            }
        }, 2000);
    }

    /**
     * Public entry that deals a new board and restarts the clock through resetMemoryGame.
     */
    public void playagainClick() {
        resetMemoryGame();
    }

    /**
     * Shows an alert with two choices: the positive button only closes the dialog, and the
     * negative button finishes the activity.
     */
    private void dialog() {

        AlertDialog.Builder alertDialog;

        alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle("Testi Bitirdiniz");
        alertDialog.setMessage("Bravo");
        alertDialog.setPositiveButton("Testi tekrar başlat", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                dialogInterface.dismiss();
            }
        });
        alertDialog.setNegativeButton("Şimdilik yeter", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                MemoryGame.this.finish();
                dialogInterface.cancel();

            }
        });

        alertDialog.show();

    }

    /**
     * Replaces the field player with a new one for a raw resource. MediaPlayer.create returns null
     * when the source cannot be opened, so the exception from start is caught and printed.
     */
    private void playSoundEffect(String fileName, final int time) {

        Uri uri = Uri.parse("android.resource://" + getPackageName() + "/raw/" + fileName);

        try {

            mp.reset();

            mp = MediaPlayer.create(getApplicationContext(), uri);
            mp.start();
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * Each call creates its own player that releases itself on completion, so sounds can overlap
     * without touching the mp field.
     */
    private void playCorrectWrong(String fileName) {
        Uri uri = Uri.parse("android.resource://" + getPackageName() + "/raw/" + fileName);

        try {
            final MediaPlayer mp1 = MediaPlayer.create(getApplicationContext(), uri);


            mp1.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.reset();
                    mp.release();
                }
            });
            mp1.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Plays the word's audio from the app files directory; the tag correct is looked up under raw
     * instead of AssetImages/Spain. If the file is missing, create returns null and the exception
     * is caught.
     */
    private void playTile(String fileName) {

        String soundPath = getFilesDir().toString() + "/AssetImages/Spain/" + fileName + ".mp3";
        if ("correct".equals(fileName)) {
            soundPath = getFilesDir().toString() + "/raw/" + fileName + ".mp3";
        }

        Uri uri = Uri.fromFile(new File(soundPath));

        try {
            final MediaPlayer mp1 = MediaPlayer.create(getApplicationContext(), uri);
            mp1.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.reset();
                    mp.release();
                }
            });
            mp1.start();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Deals six words to twelve positions. Shuffling the positions and then pairing neighbours
     * gives random pair placement; shuffling the words gives a random choice of six.
     */
    private void arrangeBoard() {

        List<Integer> numbersList = new ArrayList<>();


        for (int i = 0; i < 12; i++) {
            numbersList.add(i);
        }

        Collections.shuffle(numbersList);
        // genelListe is shuffled in place, so its order changes on every board.
        Collections.shuffle(genelListe);


        int kelimeIndeksi = 0;



        pairs = new HashMap<>();
        tileUrls = new HashMap<>();


        // Consecutive shuffled positions form a pair sharing the same word
        for (int i = 0; i < numbersList.size(); i++) {

            // The guard keeps i + 1 in range; with twelve positions every index reaches a partner.
            if (i + 1 < numbersList.size()) {
                pairs.put(numbersList.get(i), numbersList.get(i + 1));
                pairs.put(numbersList.get(i + 1), numbersList.get(i));

                // For example, if the shuffled list starts 7, 2, then positions 7 and 2 both get
                // genelListe[0] and are each other's entry in pairs.
                tileUrls.put(numbersList.get(i), genelListe.get(kelimeIndeksi));
                tileUrls.put(numbersList.get(i + 1), genelListe.get(kelimeIndeksi));
                kelimeIndeksi++;
                // Together with the loop's own increment this advances by two, so each position is
                // used once.
                i++;

            }
        }

        // The tags must be set before the clock starts, since a tap reads the tag at once.
        tagYukle();
    }

    /**
     * Shows the card face by loading AssetImages/<tag>.jpg with Glide. The background is set
     * asynchronously, so it may appear after the tap sound has started.
     */
    private void arkaplanAyarla(String tagi, final int id) {

        String imagePath = getFilesDir().toString() + "/AssetImages/" + tagi + ".jpg";
        Uri uri = Uri.fromFile(new File(imagePath));

        Glide.with(this)
                .load(uri)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        // The view is looked up by id when the image is ready, not when the load
                        // starts.
                        findViewById(id).setBackgroundDrawable(resource);
                    }
                });
    }


    /**
     * Child i gets the word of position i, which assumes the grid children are numbered like the
     * twelve positions; a child at index 12 or more would get a null tag. The game clock starts
     * once all tags are set.
     */
    private void tagYukle() {
        for (int i = 0; i < imageview_container.getChildCount(); i++) {
            ImageView img = (ImageView) imageview_container.getChildAt(i);
            img.setTag(tileUrls.get(i));
        }
        buildBoard();
    }

    public void imageViewClick(View view) {

    }


}
