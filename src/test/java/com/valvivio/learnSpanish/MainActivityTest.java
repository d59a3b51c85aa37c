/*
 * Drives the start screen of the app under Robolectric, using the words and files served from the
 * local database file and storage folder. startAndList builds MainActivity and waits until the
 * theme list is filled. play taps the first row and a game button, then polls until the activity
 * has started another one, and returns that Intent. The tests check the row texts before any game,
 * that each game button stores the theme's words before opening its game, that a finished memory
 * game updates its row, and that a missing picture still opens the game exactly once.
 */
package com.valvivio.learnSpanish;

import static com.valvivio.learnSpanish.TestSupport.background;
import static com.valvivio.learnSpanish.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.valvivio.learnSpanish.model.ThemeCourse;
import com.valvivio.learnSpanish.model.Wordy;
import com.valvivio.learnSpanish.repository.WordyRepository;
import com.valvivio.learnSpanish.view.MainActivity;
import com.valvivio.learnSpanish.view.MemoryGame;
import com.valvivio.learnSpanish.view.Quiz;
import com.valvivio.learnSpanish.view.WordMatchActivity;
import com.valvivio.learnSpanish.view.WordPuzzle;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;

/** The start screen lists the seeded themes, and a theme and a game open that game. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;

    /**
     * Clearing the property sends later tests back to the default storage folder. closeDatabase
     * closes SkorDatabase.INSTANCE and sets it to null, so the next test gets a fresh database
     * without this test's scores.
     */
    @After
    public void tearDown() throws Exception {
        System.clearProperty("firebase.storage.dir");
        TestSupport.closeDatabase();
    }

    private ListView startAndList() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.theme_list);
        // The rows appear only after background loading, so the list is polled while the main
        // looper runs. Two is the number of themes in the seeded data.
        waitFor(() -> list.getAdapter().getCount() == 2);
        return list;
    }

    /** Taps the first theme (the alphabet, theme 2), then the game button, and returns the game opened. */
    private Intent play(ListView list, int button) {
        // Position 0 is the alphabet theme; a tap there must reveal the game panel before any game
        // button can be pressed.
        list.performItemClick(null, 0, 0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.game_panel).getVisibility());
        activity.findViewById(button).performClick();
        Intent[] started = new Intent[1];
        // getNextStartedActivity removes the Intent it returns from the shadow's queue. The
        // one-slot array lets the lambda hand back the Intent it found, because a lambda can only
        // capture effectively final locals.
        waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    @Test
    public void startListsTheSeededThemesWithTheirProgress() {
        ListView list = startAndList();
        // Row 1 is the numbers theme. With a fresh database every counter reads zero.
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("Los números", ((TextView) row.findViewById(R.id.theme_title)).getText().toString());
        assertEquals("Games finished: 0", ((TextView) row.findViewById(R.id.theme_process)).getText().toString());
        assertEquals("Stars: 0.0", ((TextView) row.findViewById(R.id.theme_stars)).getText().toString());
        assertEquals("Points: 0", ((TextView) row.findViewById(R.id.theme_points)).getText().toString());
    }

    @Test
    public void themeAndGameDownloadTheWordsAndOpenThatGame() throws Exception {
        ListView list = startAndList();
        int[] buttons = {R.id.btn_puzzle, R.id.btn_quiz, R.id.btn_wordmatch, R.id.btn_memory};
        Class<?>[] games = {WordPuzzle.class, Quiz.class, WordMatchActivity.class, MemoryGame.class};
        // Each pass taps the same theme again on the same activity, so the four games share one
        // list. The hidden progress bar shows that the download ended before the game started.
        for (int i = 0; i < buttons.length; i++) {
            Intent started = play(list, buttons[i]);
            assertEquals(games[i].getName(), started.getComponent().getClassName());
            assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
        }

        assertEquals(2, ThemeCourse.getInstance().theme);
        // Theme 2 has eight words in the seeded data, and every one of them carries theme 2.
        assertEquals(8, ThemeCourse.getInstance().wordylist.size());
        for (Wordy wordy : ThemeCourse.getInstance().wordylist) {
            assertEquals(2, wordy.getTheme());
        }
        WordyRepository repository = new WordyRepository(activity.getApplication());
        // Room refuses queries on the main thread, so the repository read runs on a background
        // executor.
        assertEquals(8, background(() -> repository.getWodybyTheme(2)).size());
        // Pictures are stored directly in AssetImages, and sounds are stored under its Spain
        // folder.
        File assets = new File(activity.getFilesDir(), "AssetImages");
        assertTrue(new File(assets, "house.jpg").length() > 0);
        assertTrue(new File(assets, "Spain/house.mp3").length() > 0);
    }

    @Test
    public void aFinishedGameShowsItsResultInTheList() {
        ListView list = startAndList();
        Intent started = play(list, R.id.btn_memory);
        // Feeding the captured Intent to a new MemoryGame opens the game as MainActivity asked for
        // it.
        MemoryGame game = Robolectric.buildActivity(MemoryGame.class, started).setup().get();
        ViewGroup cards = game.findViewById(R.id.imageview_container);
        for (int i = 0; i < cards.getChildCount(); i++) {
            for (int j = i + 1; j < cards.getChildCount(); j++) {
                // Cards i and j form a pair when their tags are equal. Card i is clicked only
                // while it is enabled, and 200 ms pass after each pair so that delayed work from
                // the game runs before the next pair.
                if (cards.getChildAt(i).isEnabled() && cards.getChildAt(i).getTag().equals(cards.getChildAt(j).getTag())) {
                    cards.getChildAt(i).performClick();
                    cards.getChildAt(j).performClick();
                    TestSupport.advance(200);
                }
            }
        }
        // 2600 ms lets the end-of-game popup come up before it is closed. One more second lets the
        // activity finish.
        TestSupport.advance(2600);
        game.findViewById(R.id.popup_close).performClick();
        TestSupport.advance(1000);
        assertTrue(game.isFinishing());

        // Row 0 is the theme just played. Its counters update asynchronously, so they are polled,
        // and the star and point texts are read only afterwards.
        waitFor(() -> text(list, 0, R.id.theme_process).equals("Games finished: 1"));
        assertEquals("Stars: 1.0", text(list, 0, R.id.theme_stars));
        assertTrue(Integer.parseInt(text(list, 0, R.id.theme_points).substring("Points: ".length())) > 0);
    }

    /**
     * The adapter builds a new row each time it is called, so the text reflects the adapter's
     * current data.
     */
    private static String text(ListView list, int row, int id) {
        return ((TextView) list.getAdapter().getView(row, null, list).findViewById(id)).getText().toString();
    }

    @Test
    public void aMissingPictureStillOpensTheGame() throws Exception {
        // The default storage folder is copied to a temp folder, one picture is deleted there, and
        // the property points downloads at the copy.
        Path storage = Files.createTempDirectory("storage");
        copyFolder(Path.of("stubs/firebase/storage"), storage);
        Files.delete(storage.resolve("images/house.jpg"));
        System.setProperty("firebase.storage.dir", storage.toString());

        ListView list = startAndList();
        Intent started = play(list, R.id.btn_quiz);
        assertEquals(Quiz.class.getName(), started.getComponent().getClassName());
        assertTrue(new File(activity.getFilesDir(), "AssetImages/cat.jpg").exists());
        assertTrue(!new File(activity.getFilesDir(), "AssetImages/house.jpg").exists());

        // the other 15 files are written and their callbacks have run: the game was started once
        File assets = new File(activity.getFilesDir(), "AssetImages");
        // assets.list() counts the Spain folder itself, which the -1 removes. The extra 500 ms
        // gives the callbacks of the last files time to run.
        long settled = System.currentTimeMillis() + 500;
        waitFor(() -> assets.list().length - 1 + new File(assets, "Spain").list().length == 15
                && System.currentTimeMillis() > settled);
        // The first Intent was already taken out of the queue, so null here means no second game
        // was started.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    private static void copyFolder(Path from, Path to) throws Exception {
        // Files.walk lists each folder before its contents, so createDirectories always runs
        // before any file is copied into that folder. The root maps to the temp folder, which
        // already exists.
        try (var paths = Files.walk(from)) {
            for (Path path : (Iterable<Path>) paths::iterator) {
                Path target = to.resolve(from.relativize(path).toString());
                if (Files.isDirectory(path)) {
                    Files.createDirectories(target);
                } else {
                    Files.copy(path, target, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }
}
