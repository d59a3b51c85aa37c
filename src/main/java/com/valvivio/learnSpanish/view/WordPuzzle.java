/*
 * Runs a timed word puzzle over the current course's word list. It sizes the progress bar to the
 * number of words, puts the puzzle board view into its container and starts the shared clock. On
 * each one-second tick the board gets the clock's time in whole seconds. The activity finishes
 * when the board reports done or the clock runs out, and progresGoster, the IWordPuzzle callback,
 * moves the bar.
 */
package com.valvivio.learnSpanish.view;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.valvivio.learnSpanish.R;
import com.valvivio.learnSpanish.interfaces.IWordPuzzle;
import com.valvivio.learnSpanish.model.ThemeCourse;
import com.valvivio.learnSpanish.model.Wordy;
import com.valvivio.learnSpanish.util.Clock;

import java.util.List;

/**
 * Hosts the word puzzle board: ten seconds a word, the bar counts the words found.
 */
public class WordPuzzle extends AppCompatActivity implements IWordPuzzle {

    /**
     * Kept in a field because the clock callback reads the board's state on every tick.
     */
    private PixelGridView pixelGridView;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.game_puzzle);
        setContentView(R.layout.activity_word_puzzle);

        List<Wordy> words = ThemeCourse.getInstance().wordylist;
        progressBar = findViewById(R.id.pb_puzzle);
        progressBar.setMax(words.size());
        progressBar.setProgress(0);

        pixelGridView = new PixelGridView(this);
        pixelGridView.themeWords = words;
        pixelGridView.genellistedoldur(0, words);
        ((FrameLayout) findViewById(R.id.puzzle_container)).addView(pixelGridView);

        // The clock gets ten seconds per word in milliseconds and ticks every 1000 ms, e.g. 6
        // words give 6 × 10 × 1000 = 60 000 ms.
        Clock.getInstance().startTimer(words.size() * 10 * 1000L, 1000, new Clock.OnTimerCount() {
            @Override
            public void onTick(long millis) {
                // The tick's millis become whole seconds, rounded down by integer division, e.g. 9
                // 999 gives 9.
                pixelGridView.tick((int) (millis / 1000));
                if (pixelGridView.done) {
                    // Clock is one shared instance, so it is cancelled before finishing, or it
                    // would keep calling into a board that is gone.
                    Clock.getInstance().cancel();
                    finish();
                }
            }

            @Override
            public void onFinish() {
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Leaving by back cancels the shared clock for the same reason, so no tick or finish
        // reaches the closed activity.
        Clock.getInstance().cancel();
    }

    @Override
    public void progresGoster(int progres) {
        progressBar.setProgress(progres);
    }
}
