/*
 * Plays the word match, quiz and memory game activities under Robolectric against theme row 2 and
 * six word pairs, then reads that row back to check what each result popup saved. Time is driven
 * by the test: choreographer frames are paused and play() moves the clock in 16 ms frames. That
 * way animations, the games' one-second clocks and the seconds used all follow the test's own
 * steps. Rx io work runs on one background thread but blocks its caller, so a save has finished
 * when the press that caused it returns. Pairs are found by view tags and quiz answers by button
 * text.
 */
package com.valvivio.learnSpanish;

import static com.valvivio.learnSpanish.TestSupport.background;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.valvivio.learnSpanish.database.SkorDatabase;
import com.valvivio.learnSpanish.model.Theme;
import com.valvivio.learnSpanish.model.ThemeCourse;
import com.valvivio.learnSpanish.model.Wordy;
import com.valvivio.learnSpanish.view.BoardFragment;
import com.valvivio.learnSpanish.view.MemoryGame;
import com.valvivio.learnSpanish.view.Quiz;
import com.valvivio.learnSpanish.view.WordMatchActivity;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The word match, quiz and memory games played to their result popup, and the result saving. */
@RunWith(RobolectricTestRunner.class)
public class GamesTest {

    /**
     * EN and ES are parallel lists, where index i pairs an English word with its Spanish meaning.
     * This lets a test turn a question into the answer's text, e.g. "cat" → index 1 → "gato".
     */
    private static final List<String> EN = Arrays.asList("house", "cat", "boat", "finger", "flower", "egg");
    private static final List<String> ES = Arrays.asList("casa", "gato", "barco", "dedo", "flor", "huevo");

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The single thread for Rx io work. JUnit builds a new test instance per test, so each test
     * gets its own executor, which tearDown shuts down.
     */
    private final ExecutorService io = Executors.newSingleThreadExecutor();

    @Before
    public void setUp() throws Exception {
        // Animation frames come only as play() moves the clock; by default an idle looper would
        // jump the clock to the end of each running animation (2 s per quiz question).
        ShadowChoreographer.setPaused(true);
        // Rx io work runs on a background thread (Room refuses the main thread) but is waited for,
        // so a save is done when the call that started it returns, and a missing save is visible.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.from(r -> {
            // submit(r).get() blocks until r has run on the io thread. Any failure inside it is
            // rethrown as an AssertionError so the test sees it.
            try {
                io.submit(r).get();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }));
        // Seeds theme row 2 with no games counted, no points and no stars, so every test starts
        // from a known row that the saves then change.
        saveRow(0, 0, 0f, 0, 0f);
        List<Wordy> words = new ArrayList<>();
        for (int i = 0; i < EN.size(); i++) {
            // Each word gets theme 2 and keeps the Spanish word last, the text the quiz buttons
            // show.
            words.add(new Wordy(EN.get(i), 2, "tr" + i, EN.get(i), "de" + i, ES.get(i)));
        }
        ThemeCourse course = ThemeCourse.getInstance();
        // Theme 2 ties the games' saves to the row seeded above.
        course.theme = 2;
        course.wordylist = words;
        // Left over from an earlier game: a save must not pick these up.
        course.puan = 999;
        course.star = 1;
    }

    @After
    public void tearDown() throws Exception {
        // Restores the default Rx schedulers so the blocking io handler does not carry over into
        // other tests.
        RxJavaPlugins.reset();
        io.shutdown();
        TestSupport.closeDatabase();
    }

    @Test
    public void wordMatchPlayedThroughSavesSlotThree() throws Exception {
        // setup() takes the activity through create, start and resume, so the board is on screen
        // before any click.
        WordMatchActivity game = Robolectric.buildActivity(WordMatchActivity.class).setup().get();
        matchAllPairs(game);
        press(game, R.id.popup_close);
        // Closing the popup with OK must end the activity.
        assertTrue(game.isFinishing());

        Theme row = row();
        assertEquals(1, row.getProcess());
        // Six pairs at 10 points each give 60 points in slot three and three stars. The star total
        // is stars over three, so 3 gives 1f. The leftover 999 points and 1 star in ThemeCourse
        // must not be used.
        assertEquals(60, row.getPuan3());
        assertEquals(3f, row.getMstar3(), 0f);
        assertEquals(60, row.getPuan());
        assertEquals(1f, row.getYildiz(), 1e-5f);
    }

    @Test
    public void wrongMatchCostsFivePointsWhicheverSideIsPickedFirst() {
        WordMatchActivity game = Robolectric.buildActivity(WordMatchActivity.class).setup().get();
        ViewGroup right = game.findViewById(R.id.containerRight);
        View word = ((ViewGroup) game.findViewById(R.id.containerLeft)).getChildAt(0);
        // Picks the first or second right-column button, whichever has a tag other than the
        // word's, so this click makes a wrong pair.
        View other = right.getChildAt(0).getTag() == word.getTag() ? right.getChildAt(1) : right.getChildAt(0);
        TextView score = game.findViewById(R.id.tv_score);
        word.performClick();
        other.performClick();
        assertEquals("-5", score.getText().toString());
        // 600 ms lets the half-second red marking of the wrong pair pass before the next clicks.
        play(600);
        // This time the right side is picked first. A wrong pair costs 5 points in either order,
        // so −5 becomes −10.
        other.performClick();
        word.performClick();
        assertEquals("-10", score.getText().toString());

        play(600);
        // The right pair adds 10, bringing −10 back to 0, and the fragment tagged "etiket" must
        // hold that same score.
        partner(right, word).performClick();
        word.performClick();
        assertEquals("0", score.getText().toString());
        BoardFragment board = (BoardFragment) game.getSupportFragmentManager().findFragmentByTag("etiket");
        assertEquals(0, board.getScore());
    }

    @Test
    public void wordMatchReplayStartsAFreshBoardAndSavesNothing() throws Exception {
        ActivityController<WordMatchActivity> controller = Robolectric.buildActivity(WordMatchActivity.class).setup();
        WordMatchActivity first = controller.get();
        matchAllPairs(first);
        // Robolectric's recreate, run from a looper message, needs the new window's first frame
        // at once (ActivityController.windowFocusChanged); paused frames would wait for the clock.
        ShadowChoreographer.setPaused(false);
        // Replay recreates the activity instead of saving the result.
        press(first, R.id.popup_replay);

        // The controller now holds the recreated activity, which must be a new instance with all
        // six words visible and a zero score.
        WordMatchActivity second = controller.get();
        assertNotSame(first, second);
        ViewGroup left = second.findViewById(R.id.containerLeft);
        assertEquals(6, left.getChildCount());
        for (int i = 0; i < 6; i++) {
            assertEquals(View.VISIBLE, left.getChildAt(i).getVisibility());
        }
        assertEquals("0", ((TextView) second.findViewById(R.id.tv_score)).getText().toString());
        // Nothing was saved, so the row keeps the zeros that saveRow wrote.
        assertEquals(0, row().getProcess());
        assertEquals(0, row().getPuan3());
    }

    @Test
    public void wordMatchAfterAFirstGameWithNoPointsCountsOnceAndSwapsItsStars() throws Exception {
        // the first word match ended with 0 points and 2 stars
        saveTheme(new Theme("t", "Alphabet", "#fff", 0, 2, 0, 2 / 3f, 1, 0, 0, 0, 0, 0, 0, 0, 2f, 0, 0));
        WordMatchActivity game = Robolectric.buildActivity(WordMatchActivity.class).setup().get();
        matchAllPairs(game);
        press(game, R.id.popup_close);

        // counted once; the 2 stars are swapped for 3
        Theme row = row();
        // Process stays 1 even though the earlier result had 0 points. The star total goes 2/3 −
        // 2/3 + 3/3 = 1.
        assertEquals(1, row.getProcess());
        assertEquals(3f, row.getMstar3(), 0f);
        assertEquals(1f, row.getYildiz(), 1e-5f);
    }

    @Test
    public void wordMatchShowsEachWordOfALongListOnce() throws Exception {
        List<Wordy> words = new ArrayList<>();
        // Twenty words means the loop below cannot assume which words are on screen. Each round
        // looks for any visible left word whose partner is visible on the right.
        for (int i = 0; i < 20; i++) {
            words.add(new Wordy("w" + i, 2, "tr" + i, "en" + i, "de" + i, "es" + i));
        }
        ThemeCourse.getInstance().wordylist = words;
        WordMatchActivity game = Robolectric.buildActivity(WordMatchActivity.class).setup().get();
        ViewGroup left = game.findViewById(R.id.containerLeft);
        ViewGroup right = game.findViewById(R.id.containerRight);
        List<Object> matched = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            // a word shown on the left whose meaning is shown on the right
            View word = null;
            for (int j = 0; word == null && j < left.getChildCount(); j++) {
                View shown = left.getChildAt(j);
                word = shown.getVisibility() == View.VISIBLE && partnerOrNull(right, shown) != null ? shown : null;
            }
            assertNotNull("no pair shown after " + matched, word);
            matched.add(word.getTag());
            word.performClick();
            partner(right, word).performClick();
            // 1500 ms lets the match animation end before the next pair is looked for.
            play(1500);
        }
        // Twenty distinct tags show that no word was offered twice, and 20 pairs at 10 points give
        // 200.
        assertEquals(20, new HashSet<>(matched).size());
        play(1000);
        press(game, R.id.popup_close);
        assertEquals(200, row().getPuan3());
    }

    @Test
    public void leavingWordMatchMidGameStopsItsClockAndPendingWork() throws Exception {
        // the user goes back while a wrong pair is red (half a second), then while a right pair
        // slides out (from 1 s to 1.3 s after the match), which adds a seventh word's buttons
        ThemeCourse.getInstance().wordylist.add(new Wordy("two", 2, "iki", "two", "zwei", "dos"));
        // Runs the leave-midway sequence twice. With a wrong pair, the test leaves at once while
        // it is red; with a right pair, it leaves 1.1 s after the match, inside the slide-out.
        for (boolean rightPair : new boolean[] {false, true}) {
            ActivityController<WordMatchActivity> controller = Robolectric.buildActivity(WordMatchActivity.class).setup();
            WordMatchActivity game = controller.get();
            ViewGroup right = game.findViewById(R.id.containerRight);
            View word = ((ViewGroup) game.findViewById(R.id.containerLeft)).getChildAt(0);
            View other = right.getChildAt(0).getTag() == word.getTag() ? right.getChildAt(1) : right.getChildAt(0);
            word.performClick();
            (rightPair ? partner(right, word) : other).performClick();
            play(rightPair ? 1100 : 0);
            game.onBackPressed();
            // The activity is destroyed after back, and then 600 ms lets any work it had posted
            // come due.
            controller.pause().stop().destroy();
            play(600);
        }

        // the 70 s clock would have run out, shown the result and saved it
        play(90_000);
        // Neither abandoned game may have touched the row.
        assertEquals(0, row().getProcess());
        assertEquals(0, row().getPuan3());
    }

    @Test
    public void quizPlayedThroughSavesSlotTwo() throws Exception {
        // The quiz score is 4 × (60 − seconds used), with three stars when at most 30 seconds are
        // used, e.g. 12 s gives 192.
        int used = playQuiz(false, 0);
        assertTrue(used <= 30);

        Theme row = row();
        assertEquals(1, row.getProcess());
        assertEquals(4 * (60 - used), row.getPuan2());
        assertEquals(3f, row.getMstar2(), 0f);
        // Only the quiz slot has points, so the total points equal the slot's points.
        assertEquals(row.getPuan2(), row.getPuan());
        assertEquals(1f, row.getYildiz(), 1e-5f);
    }

    @Test
    public void quizSpeakerPlaysTheQuestionsVoice() {
        List<DataSource> played = new ArrayList<>();
        // Records every data source a MediaPlayer is given and reports each one as playable.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo();
        });
        Quiz game = Robolectric.buildActivity(Quiz.class).setup().get();
        Button speaker = game.findViewById(R.id.speakerquiz);
        assertEquals("Listen", speaker.getText().toString());
        // Clears whatever setup may have played, so only the speaker click is left to check.
        played.clear();
        speaker.performClick();

        String word = ((TextView) game.findViewById(R.id.soru_tv)).getText().toString();
        // The voice file is named after the question text, e.g. "cat" gives
        // AssetImages/Spain/cat.mp3 under the app's files folder.
        File voice = new File(game.getFilesDir(), "AssetImages/Spain/" + word + ".mp3");
        assertEquals(Arrays.asList(DataSource.toDataSource(game, Uri.fromFile(voice))), played);
    }

    @Test
    public void aMissingQuestionVoiceLeavesTheNextQuestionsVoice() {
        List<DataSource> played = new ArrayList<>();
        // the first question's voice file cannot be opened
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            // Returning null media info for the first source makes that file unplayable; every
            // later source plays.
            return played.size() == 1 ? null : new ShadowMediaPlayer.MediaInfo();
        });
        Quiz game = Robolectric.buildActivity(Quiz.class).setup().get();
        TextView question = game.findViewById(R.id.soru_tv);
        // Answers the first question correctly: question text → index in EN → Spanish word in ES →
        // the button with that text.
        button(game, ES.get(EN.indexOf(question.getText().toString()))).performClick();
        // 2500 ms moves on to the next question, whose text the check below reads.
        play(2500);

        File voice = new File(game.getFilesDir(), "AssetImages/Spain/" + question.getText() + ".mp3");
        // contains is used instead of equals because the failed first voice is also in the list.
        assertTrue(played.contains(DataSource.toDataSource(game, Uri.fromFile(voice))));
    }

    @Test
    public void quizAnswerButtonShowsNoOtherWordsPicture() throws Exception {
        // every word but egg has its picture
        File pictures = new File(app.getFilesDir(), "AssetImages");
        pictures.mkdirs();
        for (String word : EN) {
            if (!word.equals("egg")) {
                // The pictures are copied from the stub images folder, relative to the working
                // directory, and are named after the English word.
                Files.copy(Path.of("stubs/firebase/storage/images", word + ".jpg"),
                        new File(pictures, word + ".jpg").toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        }
        // the question order is random: start until egg is asked first
        Quiz game = null;
        // Builds new quizzes until egg is the first question, and fails after 100 tries.
        for (int tries = 0; game == null || !"egg".equals(((TextView) game.findViewById(R.id.soru_tv)).getText().toString()); tries++) {
            assertTrue(tries < 100);
            game = Robolectric.buildActivity(Quiz.class).setup().get();
        }
        ViewGroup buttons = game.findViewById(R.id.button_container);
        Button answer = button(game, "huevo");
        // frames let the pictures, posted from Glide's threads, through
        TestSupport.waitFor(() -> {
            play(16);
            for (int i = 0; i < 4; i++) {
                // Waits until each of the three buttons other than the answer shows a bitmap
                // picture.
                if (buttons.getChildAt(i) != answer && !(buttons.getChildAt(i).getBackground() instanceof BitmapDrawable)) {
                    return false;
                }
            }
            return true;
        });
        // A further 300 ms of wall time, with frames still running, lets a late picture load reach
        // the answer button before the check.
        long settled = System.currentTimeMillis() + 300;
        TestSupport.waitFor(() -> {
            play(16);
            return System.currentTimeMillis() > settled;
        });
        // Egg has no picture, so its button must not show another word's picture.
        assertFalse(answer.getBackground() instanceof BitmapDrawable);
    }

    @Test
    public void quizTakesOffEachClickWhenThereWereMoreClicksThanQuestions() throws Exception {
        // three wrong pictures first: 6 + 3 = 9 clicks for 6 questions
        int used = playQuiz(true, 0);
        // Nine clicks for six questions take 9 points off, e.g. 12 s used gives 4 × 48 − 9 = 183.
        // The stars stay at three.
        assertEquals(4 * (60 - used) - 9, row().getPuan2());
        assertEquals(3f, row().getMstar2(), 0f);
    }

    @Test
    public void quizSlotKeepsTheBestResultOnly() throws Exception {
        // The row before this game has three games counted, 250 total points, a star total of 1.5,
        // and 100 points with 2 stars in the quiz slot.
        saveRow(3, 250, 1.5f, 100, 2f);
        int used = playQuiz(false, 0);
        int best = 4 * (60 - used);
        Theme better = row();
        // The quiz was already counted, so process stays 3. The total swaps the old slot score for
        // the new one as 250 − 100 + best, and the star total swaps 2/3 for 3/3.
        assertEquals(3, better.getProcess());
        assertEquals(best, better.getPuan2());
        assertEquals(250 - 100 + best, better.getPuan());
        assertEquals(3f, better.getMstar2(), 0f);
        assertEquals(1.5f - 2 / 3f + 1f, better.getYildiz(), 1e-5f);

        // 31 s more: a lower score and two stars
        used = playQuiz(false, 31_000);
        assertTrue(used > 30);
        Theme worse = row();
        // A worse result leaves the slot, the total and the star total exactly as the better game
        // set them.
        assertEquals(3, worse.getProcess());
        assertEquals(best, worse.getPuan2());
        assertEquals(250 - 100 + best, worse.getPuan());
        assertEquals(3f, worse.getMstar2(), 0f);
        assertEquals(better.getYildiz(), worse.getYildiz(), 0f);
    }

    @Test
    public void memoryGamePlayedThroughSavesSlotFour() throws Exception {
        // The memory score is 4 × (120 − seconds used), e.g. 10 s gives 440, and the quiz slot
        // must stay empty.
        int used = playMemory(0);
        Theme row = row();
        assertEquals(1, row.getProcess());
        assertEquals(4 * (120 - used), row.getPuan4());
        assertEquals(3f, row.getMstar4(), 0f);
        assertEquals(row.getPuan4(), row.getPuan());
        assertEquals(1f, row.getYildiz(), 1e-5f);
        assertEquals(0, row.getPuan2());
        assertEquals(0f, row.getMstar2(), 0f);
    }

    @Test
    public void memoryGameFinishedAfterSeventySecondsEarnsTwoStars() throws Exception {
        // The extra 69 s puts the seconds used over 60 but at most 96, the range this test asserts
        // gives two stars. The star total then becomes 2/3.
        int used = playMemory(69_000);
        assertTrue(used > 60 && used <= 96);
        Theme row = row();
        assertEquals(2f, row.getMstar4(), 0f);
        assertEquals(2 / 3f, row.getYildiz(), 1e-5f);
        assertEquals(4 * (120 - used), row.getPuan4());
    }

    @Test
    public void memoryGameSwapsOnlyItsOwnStarsInTheTotal() throws Exception {
        // word match: 3 stars and 60 points; memory game: 1 star and 40 points
        Theme theme = new Theme("t", "Alphabet", "#fff", 0, 2, 0, 1f + 1 / 3f, 2, 0, 0, 60, 40, 0, 0, 0, 3f, 1f, 0);
        // Total points 100 = 60 from the word match plus 40 from the memory game.
        theme.setPuan(100);
        saveTheme(theme);
        int used = playMemory(0);

        Theme row = row();
        // Process stays 2. Stars go from 3 + 1 to 3 + 3 = 6, a star total of 2, and the points
        // become 100 − 40 + the new memory score.
        assertEquals(2, row.getProcess());
        assertEquals(3f, row.getMstar4(), 0f);
        assertEquals(2f, row.getYildiz(), 1e-5f);
        assertEquals(60 + 4 * (120 - used), row.getPuan());
    }

    /** Matches the six pairs, each after the last one's animation, until the popup shows. */
    private static void matchAllPairs(WordMatchActivity game) {
        ViewGroup left = game.findViewById(R.id.containerLeft);
        ViewGroup right = game.findViewById(R.id.containerRight);
        // Left children are matched in order. 1500 ms after each match lets its animation end, and
        // 1000 ms more comes before the popup is pressed.
        for (int i = 0; i < 6; i++) {
            View word = left.getChildAt(i);
            word.performClick();
            partner(right, word).performClick();
            play(1500);
        }
        play(1000);
    }

    private static View partner(ViewGroup column, View word) {
        // Fails the test with the word's tag when no visible partner exists.
        View partner = partnerOrNull(column, word);
        assertNotNull("no partner for " + word.getTag(), partner);
        return partner;
    }

    private static View partnerOrNull(ViewGroup column, View word) {
        // Only visible views count, so a view no longer shown is never returned. Tags are compared
        // with equals.
        for (int i = 0; i < column.getChildCount(); i++) {
            if (column.getChildAt(i).getVisibility() == View.VISIBLE && word.getTag().equals(column.getChildAt(i).getTag())) {
                return column.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Answers every question with the right picture (after clicking all wrong ones on the first
     * question if asked), waiting extraMillis before the last answer; closes the popup and returns
     * the seconds used.
     */
    private static int playQuiz(boolean wrongFirst, long extraMillis) {
        // Timing starts before the activity is built, so the seconds used include setup.
        long start = SystemClock.elapsedRealtime();
        Quiz game = Robolectric.buildActivity(Quiz.class).setup().get();
        ViewGroup buttons = game.findViewById(R.id.button_container);
        TextView question = game.findViewById(R.id.soru_tv);
        for (int q = 0; q < 6; q++) {
            String answer = ES.get(EN.indexOf(question.getText().toString()));
            Button right = null;
            for (int i = 0; i < 4; i++) {
                Button button = (Button) buttons.getChildAt(i);
                if (button.getText().toString().equals(answer)) {
                    right = button;
                } else if (wrongFirst && q == 0) {
                    button.performClick();
                }
            }
            assertNotNull("no picture for " + answer, right);
            // The extra wait goes just before the last answer, so it is added to the seconds used.
            if (q == 5) {
                play(extraMillis);
            }
            right.performClick();
            // 2500 ms after an answer covers the move to the next question, and 1500 ms after the
            // last answer lets the result appear.
            play(q < 5 ? 2500 : 1500);
        }
        // Whole seconds used, rounded down by the cast, e.g. 12 900 ms gives 12.
        int used = (int) ((SystemClock.elapsedRealtime() - start) / 1000);
        press(game, R.id.popup_close);
        assertTrue(game.isFinishing());
        return used;
    }

    /** The quiz button that holds the given Spanish word. */
    private static Button button(Quiz game, String word) {
        ViewGroup buttons = game.findViewById(R.id.button_container);
        for (int i = 0; i < 4; i++) {
            Button button = (Button) buttons.getChildAt(i);
            if (button.getText().toString().equals(word)) {
                return button;
            }
        }
        throw new AssertionError("no button for " + word);
    }

    /** Turns over the six pairs, waiting extraMillis before the last; closes the popup, returns the seconds used. */
    private static int playMemory(long extraMillis) {
        long start = SystemClock.elapsedRealtime();
        MemoryGame game = Robolectric.buildActivity(MemoryGame.class).setup().get();
        ViewGroup cards = game.findViewById(R.id.imageview_container);
        for (int p = 0; p < 6; p++) {
            // Each pair waits 200 ms, plus extraMillis before the last pair. Then one pass clicks
            // every card tagged with that English word, which turns over both cards of the pair.
            play(p == 5 ? 200 + extraMillis : 200);
            for (int i = 0; i < cards.getChildCount(); i++) {
                if (EN.get(p).equals(cards.getChildAt(i).getTag())) {
                    cards.getChildAt(i).performClick();
                }
            }
        }
        int used = (int) ((SystemClock.elapsedRealtime() - start) / 1000);
        // 500 ms lets the last pair settle and the result show before the popup is pressed.
        play(500);
        press(game, R.id.popup_close);
        assertTrue(game.isFinishing());
        return used;
    }

    /** Moves the clock on in 16 ms frames, so animations run as they would on a device. */
    private static void play(long millis) {
        // Steps are 16 ms with a shorter last step, e.g. 40 ms runs as 16 + 16 + 8, and 0 ms does
        // nothing.
        for (long t = 0; t < millis; t += 16) {
            TestSupport.advance(Math.min(16, millis - t));
        }
    }

    /** Presses a button of the result popup and lets the game's clock poll it. */
    private static void press(Activity game, int id) {
        View button = game.findViewById(id);
        // A missing popup button means the game never ended.
        assertNotNull("result popup not shown", button);
        button.performClick();
        // 3000 ms of frames gives the game's one-second clock enough ticks to read the popup's
        // state and act on it.
        play(3000);
    }

    private void saveRow(int process, int puan, float yildiz, int puan2, float mstar2) throws Exception {
        // Theme id 2 is the row that row() reads. Only the games counted, total points, star total
        // and the quiz slot's points and stars vary.
        Theme theme = new Theme("t", "Alphabet", "#fff", 0, 2, 0, yildiz, process, 0, puan2, 0, 0, 0, 0, mstar2, 0, 0, 0);
        theme.setPuan(puan);
        saveTheme(theme);
    }

    private void saveTheme(Theme theme) throws Exception {
        // The insert runs through background because Room work is kept off the main thread.
        background(() -> {
            SkorDatabase.getDatabase(app).themeDao().insert(theme);
            return null;
        });
    }

    private Theme row() throws Exception {
        // Reads row 2 again on each call, so the assertions see what the game saved.
        return background(() -> SkorDatabase.getDatabase(app).themeDao().getThemebyId(2));
    }
}
