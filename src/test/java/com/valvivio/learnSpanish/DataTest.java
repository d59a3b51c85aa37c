/*
 * Checks the storage side of the app under Robolectric: the score table and the word store through
 * both their repositories and view models, the in-memory view models, the preferences helper and
 * the image saver. Room reads and writes go through TestSupport.background. Inserts and updates
 * that are not waited for are confirmed by polling with waitFor until the change can be read back.
 */
package com.valvivio.learnSpanish;

import static com.valvivio.learnSpanish.TestSupport.background;
import static com.valvivio.learnSpanish.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Environment;

import androidx.databinding.Observable;
import androidx.lifecycle.LiveData;


import com.valvivio.learnSpanish.model.Category;
import com.valvivio.learnSpanish.model.Skor;
import com.valvivio.learnSpanish.model.Theme;
import com.valvivio.learnSpanish.model.Words;
import com.valvivio.learnSpanish.model.Wordy;
import com.valvivio.learnSpanish.repository.ImageSaver;
import com.valvivio.learnSpanish.repository.SkorRepository;
import com.valvivio.learnSpanish.repository.WordyRepository;
import com.valvivio.learnSpanish.util.SharedPreferencesUtils;
import com.valvivio.learnSpanish.viewmodel.CategoryViewModel;
import com.valvivio.learnSpanish.viewmodel.FragmentViewModel;
import com.valvivio.learnSpanish.viewmodel.LevelProgresViewModel;
import com.valvivio.learnSpanish.viewmodel.SkorViewModel;
import com.valvivio.learnSpanish.viewmodel.ThemeViewModel;
import com.valvivio.learnSpanish.viewmodel.WordyViewModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The score table, the word store, the view models, preferences and image saving. */
@RunWith(RobolectricTestRunner.class)
public class DataTest {

    /**
     * Robolectric's application object gives the repositories and view models the context they
     * need for the database, preferences and files.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() throws Exception {
        // Closing the database after each test keeps the next test from reusing this one's open
        // instance and its rows.
        TestSupport.closeDatabase();
    }

    /**
     * Observes forever and puts each new value at the front, so seen.get(0) is always the latest.
     * The method waits until that value passes ready and returns it, e.g. list -> list.size() ==
     * 25 skips emissions that came before the seeding finished.
     */
    private static <T> T value(LiveData<T> data, java.util.function.Predicate<T> ready) {
        List<T> seen = new ArrayList<>();
        data.observeForever(v -> seen.add(0, v));
        waitFor(() -> !seen.isEmpty() && ready.test(seen.get(0)));
        return seen.get(0);
    }

    @Test
    public void scoreTableInsertsReadsUpdatesAndSeeds() throws Exception {
        SkorViewModel viewModel = new SkorViewModel(app);
        SkorRepository repository = new SkorRepository(app);
        // The Skor holds id 30 and theme 7, with mstar 2f and puan 40 as the getters below read
        // them back.
        viewModel.insert(new Skor(30, 7, 1, 2f, 40));
        // The view model's insert is not waited for, so the test polls until row 30 can be read.
        waitFor(() -> call(() -> repository.getSkor(30)) != null);
        assertEquals(40, background(() -> viewModel.getSkor(30)).getPuan());
        assertEquals(30, background(() -> repository.getSkorbyTheme(7)).getSkorid());

        // The update runs inside background, so the read right after it must already see puan 90
        // and mstar 3f.
        background(() -> {
            viewModel.update(new Skor(30, 7, 2, 3f, 90));
            return null;
        });
        Skor updated = background(() -> repository.getSkor(30));
        assertEquals(90, updated.getPuan());
        assertEquals(3f, updated.getMstar(), 0f);

        // After seeding, the table holds 25 rows: row 30 plus the seeded ones. The first row
        // listed has id 1, theme 24 has a row and id 25 has none.
        repository.insertPop();
        List<Skor> all = value(viewModel.getAllWords(), list -> list.size() == 25);
        assertEquals(1, all.get(0).getSkorid());
        assertEquals(24, background(() -> repository.getSkorbyTheme(24)).getTheme());
        assertNull(background(() -> repository.getSkor(25)));
    }

    @Test
    public void wordStoreFindsByThemeAndId() throws Exception {
        WordyRepository repository = new WordyRepository(app);
        WordyViewModel viewModel = new WordyViewModel(app);
        background(() -> {
            // Each Wordy has a key and a theme, then the meanings, with getSpain reading the last
            // one. Two words go into theme 2 and one into theme 3.
            repository.insert(new Wordy("house", 2, "ev", "house", "Haus", "casa"));
            repository.insert(new Wordy("cat", 2, "kedi", "cat", "Katze", "gato"));
            repository.insert(new Wordy("one", 3, "bir", "one", "eins", "uno"));
            return null;
        });

        // ready is always true here because all three inserts were done inside background before
        // observing.
        assertEquals(2, value(viewModel.getAllWordiesbyTheme(2), list -> true).size());
        assertEquals("gato", value(viewModel.getWordy("cat"), w -> w != null).getSpain());
        assertEquals(3, value(viewModel.getAllWordies(), list -> true).size());
        // getWordiesAsync is called straight from the test thread and returns the list itself, not
        // LiveData.
        assertEquals("uno", repository.getWordiesAsync(3).get(0).getSpain());
        assertEquals(2, background(() -> repository.getWodybyTheme(2)).size());

        // A new object with the same key stands in for the stored row. The update is asynchronous,
        // so the test polls until the count reads 4.
        Wordy changed = new Wordy("one", 3, "bir", "one", "eins", "uno");
        changed.setDogrusayisi(4);
        repository.update(changed);
        waitFor(() -> repository.getWordiesAsync(3).get(0).getDogrusayisi() == 4);
    }

    @Test
    public void categoriesAreAddedAndRenamed() {
        CategoryViewModel viewModel = new CategoryViewModel();
        // changeTheme fills the list with two categories, and changeThemeName renames the first
        // one.
        viewModel.changeTheme();
        assertEquals(2, viewModel.getAllTheme().getValue().size());
        viewModel.changeThemeName("Letters");
        Category first = viewModel.getAllTheme().getValue().get(0);
        assertEquals("Letters", first.getText());
    }

    @Test
    public void levelProgressIsSetThenAdded() {
        LevelProgresViewModel viewModel = new LevelProgresViewModel();
        // set and then add sums both parts: 0.5 + 0.25 = 0.75 progress and 10 + 5 = 15 points.
        viewModel.setlevelProgres(0.5f, 10);
        viewModel.addlevelProgres(0.25f, 5);
        assertEquals(0.75f, viewModel.getlevelProgres().getValue().getLevelprogres(), 0.0001f);
        assertEquals(15, viewModel.getlevelProgres().getValue().getPuan());
    }

    @Test
    public void sharedScreenStateKeepsNameAndWords() {
        FragmentViewModel viewModel = new FragmentViewModel();
        List<Wordy> list = new ArrayList<>();
        viewModel.setFragname("quiz");
        viewModel.setWords(new Words(list, "quiz"));
        assertEquals("quiz", viewModel.getFragname().getValue());
        // == checks that the very list that was passed in comes back.
        assertTrue(viewModel.getWords().getValue().getWordyList() == list);
    }

    @Test
    public void themeHolderNotifiesPropertyThree() {
        ThemeViewModel viewModel = new ThemeViewModel();
        List<Integer> heard = new ArrayList<>();
        viewModel.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Collects the property id of every change notice so the test can compare the
                // whole sequence.
                heard.add(propertyId);
            }
        });
        Theme theme = new Theme("t", "b", "#fff", 0, 2, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        viewModel.setTheme(theme);
        // setTheme fires exactly one notice, for property id 3, and getTheme returns the same
        // Theme object.
        assertEquals(List.of(3), heard);
        assertTrue(viewModel.getTheme() == theme);
    }

    @Test
    public void preferencesSavePairsAndReadZeroForMissingKey() {
        SharedPreferencesUtils preferences = new SharedPreferencesUtils(app);
        // Key-value pairs follow the file name as a=1, b=2. A key that was never saved reads back
        // as "0".
        preferences.saveDataToPreferencesFile("prefs", "a", "1", "b", "2");
        assertEquals("1", preferences.readDataFromPreferencesFile("prefs", "a"));
        assertEquals("2", preferences.readDataFromPreferencesFile("prefs", "b"));
        assertEquals("0", preferences.readDataFromPreferencesFile("prefs", "c"));
    }

    @Test
    public void imageSaverWritesJpegUnderAssetImages() {
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        ImageSaver.getInstance().saveImage(bitmap, "casa", 90);
        File file = new File(Environment.getExternalStorageDirectory(), "AssetImages/casa.jpg");
        // The 8 × 8 bitmap saved as "casa" must land under external storage as
        // AssetImages/casa.jpg and must not be empty.
        assertTrue(file.exists());
        assertTrue(file.length() > 0);
    }

    /**
     * Lets a lambda run a database read, turning any failure into an AssertionError that fails the
     * test with the cause attached.
     */
    private static <T> T call(java.util.concurrent.Callable<T> query) {
        try {
            return background(query);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
