/*
 * Plays the word puzzle under Robolectric. setUp fills the ThemeCourse word list with three words,
 * builds WordPuzzle, takes the PixelGridView from the puzzle container and draws it once. path
 * searches the 4 by 4 board for cells spelling the current word, and trace turns those cells into
 * one drag of touch events. The tests check scoring, progress, the countdown and the timed close.
 */
package com.valvivio.learnSpanish;

import static com.valvivio.learnSpanish.TestSupport.advance;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.valvivio.learnSpanish.model.ThemeCourse;
import com.valvivio.learnSpanish.model.Wordy;
import com.valvivio.learnSpanish.view.PixelGridView;
import com.valvivio.learnSpanish.view.WordPuzzle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Tracing words on the puzzle board. */
@RunWith(RobolectricTestRunner.class)
public class WordPuzzleTest {

    private WordPuzzle activity;
    private PixelGridView board;

    @Before
    public void setUp() {
        // Set before the activity is built. The final score check relies on the traced words being
        // casa, gato and dedo.
        ThemeCourse.getInstance().wordylist = new ArrayList<>(Arrays.asList(
                new Wordy("house", 2, "ev", "house", "Haus", "casa"),
                new Wordy("cat", 2, "kedi", "cat", "Katze", "gato"),
                new Wordy("finger", 2, "parmak", "finger", "Finger", "dedo")));
        activity = Robolectric.buildActivity(WordPuzzle.class).setup().get();
        board = (PixelGridView) ((FrameLayout) activity.findViewById(R.id.puzzle_container)).getChildAt(0);
        // Zero advance runs work already posted to the main looper. draw renders the board on a
        // throwaway bitmap, and the next word is read only after a draw.
        advance(0);
        draw();
    }

    private void draw() {
        board.draw(new Canvas(Bitmap.createBitmap(board.getWidth(), board.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    /** Cells, row by row, that spell the word through neighbouring cells. */
    private List<Integer> path(String word) {
        // Cells are numbered row by row, so cell 6 is column 2, row 1, which is elementAt(6 % 4, 6
        // / 4).
        for (int start = 0; start < 16; start++) {
            List<Integer> found = new ArrayList<>();
            if (extend(word, start, found)) {
                return found;
            }
        }
        throw new AssertionError("no path for " + word);
    }

    private boolean extend(String word, int cell, List<Integer> path) {
        // Rejects a cell already in the path, or one whose letter differs from the word's letter
        // at the current path length.
        if (path.contains(cell) || !board.elementAt(cell % 4, cell / 4).equals(word.substring(path.size(), path.size() + 1))) {
            return false;
        }
        path.add(cell);
        if (path.size() == word.length()) {
            return true;
        }
        for (int next = 0; next < 16; next++) {
            // Neighbours include diagonals. The cell itself never passes, since the contains check
            // rejects it.
            if (Math.abs(next % 4 - cell % 4) <= 1 && Math.abs(next / 4 - cell / 4) <= 1 && extend(word, next, path)) {
                return true;
            }
        }
        // Dead end: the cell is removed so the caller can try another neighbour.
        path.remove(path.size() - 1);
        return false;
    }

    /** Drags a finger over the cells' centres, as the board maps touches, and lifts it. */
    private void trace(List<Integer> cells) {
        int padding = activity.getResources().getDimensionPixelSize(R.dimen.padding);
        int timerHeight = activity.getResources().getDimensionPixelSize(R.dimen.timerHeight);
        int grid = board.getWidth() - 2 * padding;
        // With grid width g and padding p, each cell is (g + p) / 4 wide. The touch for cell 5
        // lands at x = p + box + box / 2.
        int box = (grid + padding) / 4;
        int top = padding + timerHeight - 10;
        long now = SystemClock.uptimeMillis();
        // The loop runs one step past the last cell and lifts the finger there. Four cells give
        // DOWN, MOVE, MOVE, MOVE, UP.
        for (int i = 0; i <= cells.size(); i++) {
            int cell = cells.get(Math.min(i, cells.size() - 1));
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == cells.size() ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            board.dispatchTouchEvent(MotionEvent.obtain(now, now, action,
                    padding + cell % 4 * box + box / 2f, top + cell / 4 * box + box / 2f, 0));
        }
    }

    @Test
    public void tracedWordsScoreAndProgressUntilTheScreenCloses() {
        ProgressBar progress = activity.findViewById(R.id.pb_puzzle);
        // The maximum equals the number of words. Each solved word adds 10 points a letter and one
        // step of progress.
        assertEquals(3, progress.getMax());
        String first = board.soru;
        trace(path(first));
        assertEquals(10 * first.length(), board.score);
        assertEquals(1, progress.getProgress());

        draw();
        assertNotEquals(first, board.soru);
        for (int word = 2; word <= 3; word++) {
            trace(path(board.soru));
            assertEquals(word, progress.getProgress());
            draw();
        }
        // casa, gato and dedo have 12 letters together, which gives 120.
        assertEquals(10 * "casagatodedo".length(), board.score);
        advance(1000);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aWrongTraceCostsFiveALetter() {
        String word = board.soru;
        // Only the first two cells are traced, so the loss is 2 letters times 5. Neither the
        // progress nor the word changes.
        trace(path(word).subList(0, 2));
        assertEquals(-10, board.score);
        assertEquals(0, ((ProgressBar) activity.findViewById(R.id.pb_puzzle)).getProgress());
        assertEquals(word, board.soru);
    }

    @Test
    public void theCountdownTickKeepsTheTimeTheHostSet() {
        board.timeRemaining = 6000;
        // Ticking from 6000 ms still leaves more than 5000 ms, so the tick counts down from the
        // value set here.
        assertTrue(board.tick() > 5000);
    }

    @Test
    public void theScreenClosesWhenTheClockEnds() {
        // The screen is still open at 29 s and has closed by 30.5 s.
        advance(29_000);
        assertFalse(activity.isFinishing());
        advance(1_500);
        assertTrue(activity.isFinishing());
    }
}
