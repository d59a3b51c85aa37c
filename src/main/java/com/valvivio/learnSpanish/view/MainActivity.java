/*
 * Shows the saved themes in a list fed by the view model's live data, and a tap on a row opens a
 * panel of four game buttons for that theme. A game button hides the panel, shows the progress bar
 * and hands the theme number and game code to FirebaseDownMenager. activityAc puts the theme and a
 * copy of its words on the ThemeCourse singleton, then starts the game screen that matches the
 * code. On first launch two starter themes are written in the background, and a preference flag
 * marks the seeding as done.
 */
package com.valvivio.learnSpanish.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.gms.ads.AdRequest;
import com.valvivio.learnSpanish.R;
import com.valvivio.learnSpanish.interfaces.IMainActivity;
import com.valvivio.learnSpanish.model.Theme;
import com.valvivio.learnSpanish.model.ThemeCourse;
import com.valvivio.learnSpanish.model.Wordy;
import com.valvivio.learnSpanish.repository.FirebaseDownMenager;
import com.valvivio.learnSpanish.util.SharedPreferencesUtils;
import com.valvivio.learnSpanish.viewmodel.KonuViewModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Start screen: lists the themes with their progress, offers the games for the chosen theme and
 * downloads the theme's words before opening a game.
 */
public class MainActivity extends AppCompatActivity implements IMainActivity {

    /**
     * The flag under SEEDED reads "0" until the starter themes have been written, and is set to
     * "1" after that.
     */
    private static final String PREFERENCES = "learnSpanish";
    private static final String SEEDED = "themesSeeded";

    private KonuViewModel mKonuViewModel;
    private ArrayAdapter<Theme> adapter;
    private ProgressBar progressBar;
    private View gamePanel;
    /**
     * Set by a tap on a theme row and read by all four game buttons, so the panel always acts on
     * the last theme tapped.
     */
    private Theme selectedTheme;
    /**
     * Holds the seeding subscription so that onDestroy can drop it.
     */
    private CompositeDisposable disposable = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Built once here and kept on the ThemeCourse singleton.
        ThemeCourse.getInstance().adRequest = new AdRequest.Builder().build();

        progressBar = findViewById(R.id.progressBar);
        gamePanel = findViewById(R.id.game_panel);
        ListView themeList = findViewById(R.id.theme_list);
        adapter = new ThemeAdapter();
        themeList.setAdapter(adapter);
        themeList.setOnItemClickListener((parent, view, position, id) -> {
            selectedTheme = adapter.getItem(position);
            popupWinGoster(true);
        });

        findViewById(R.id.btn_puzzle).setOnClickListener(v -> dowloadWord(selectedTheme, 1));
        findViewById(R.id.btn_quiz).setOnClickListener(v -> dowloadWord(selectedTheme, 2));
        findViewById(R.id.btn_wordmatch).setOnClickListener(v -> dowloadWord(selectedTheme, 3));
        findViewById(R.id.btn_memory).setOnClickListener(v -> dowloadWord(selectedTheme, 4));
        findViewById(R.id.btn_close_panel).setOnClickListener(v -> popupWinGoster(false));

        mKonuViewModel = ViewModelProviders.of(this).get(KonuViewModel.class);
        // Each change to the stored themes replaces the whole adapter content, so the rows written
        // by the seeding below show up without a reload.
        mKonuViewModel.getmAllThemes().observe(this, themes -> {
            adapter.clear();
            adapter.addAll(themes);
        });

        SharedPreferencesUtils preferences = new SharedPreferencesUtils(this);
        if (preferences.readDataFromPreferencesFile(PREFERENCES, SEEDED).equals("0")) {
            // Room refuses the main thread, so the first themes are written on the io scheduler.
            disposable.add(Observable.fromCallable(() -> {
                mKonuViewModel.addAllThemes(firstThemes());
                return true;
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(done -> preferences.saveDataToPreferencesFile(PREFERENCES, SEEDED, "1")));
        }
    }

    @Override
    protected void onDestroy() {
        // Disposing before super stops a pending seeding callback from saving the flag on a
        // destroyed activity.
        disposable.clear();
        super.onDestroy();
    }

    private List<Theme> firstThemes() {
        // Each starter theme gets its text, title, colour, picture, theme number (2 and 3 here)
        // and word array, followed by twelve zero values. Arrays.asList gives a fixed-size list,
        // which is enough for the single addAllThemes call.
        return Arrays.asList(
                new Theme(getString(R.string.theme_alphabet_text), getString(R.string.theme_alphabet), "#f48fb1",
                        R.drawable.alphabet_, 2, R.array.Alphabet2, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0),
                new Theme(getString(R.string.theme_numbers_text), getString(R.string.theme_numbers), "#ce93d8",
                        R.drawable.numbers_1_10, 3, R.array.Numbers1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0));
    }

    @Override
    public void progresGoster(boolean goster) {
        progressBar.setVisibility(goster ? View.VISIBLE : View.GONE);
    }

    @Override
    public void popupWinGoster(boolean goster) {
        gamePanel.setVisibility(goster ? View.VISIBLE : View.GONE);
    }

    /**
     * game is the one to open once the words are in: 1 word puzzle, 2 quiz, 3 word match,
     * 4 memory game.
     */
    @Override
    public void dowloadWord(Theme theme, int game) {
        popupWinGoster(false);
        // The spinner stays up until activityAc hides it.
        progresGoster(true);
        // Only the theme number goes to the download. The game code travels in the downloader's
        // constructor so it can be handed back as aktivity.
        new FirebaseDownMenager(this, getApplication(), game).downloadData(theme.getNumara());
    }

    @Override
    public void activityAc(int aktivity, int theme, List<Wordy> wordylist) {
        progresGoster(false);
        ThemeCourse.getInstance().theme = theme;
        // The game reads a private copy, so later changes to the list passed in do not reach it.
        ThemeCourse.getInstance().wordylist = new ArrayList<>(wordylist);
        Class<?> game;
        switch (aktivity) {
            case 1:
                game = WordPuzzle.class;
                break;
            case 2:
                game = Quiz.class;
                break;
            case 3:
                game = WordMatchActivity.class;
                break;
            // Any code other than 1, 2 or 3 opens the memory game, including 4.
            default:
                game = MemoryGame.class;
                break;
        }
        startActivity(new Intent(this, game));
    }

    private class ThemeAdapter extends ArrayAdapter<Theme> {

        ThemeAdapter() {
            super(MainActivity.this, R.layout.theme_row, new ArrayList<>());
        }

        @NonNull
        @Override
        public View getView(int position, View convertView, @NonNull ViewGroup parent) {
            // A recycled row is reused as it is, and every field is set again below so no value
            // from its previous theme remains.
            View row = convertView != null ? convertView
                    : LayoutInflater.from(getContext()).inflate(R.layout.theme_row, parent, false);
            Theme theme = getItem(position);
            ((ImageView) row.findViewById(R.id.theme_image)).setImageResource(theme.getResim());
            ((TextView) row.findViewById(R.id.theme_title)).setText(theme.getBaslik());
            ((TextView) row.findViewById(R.id.theme_process)).setText(getString(R.string.theme_process, theme.getProcess()));
            ((TextView) row.findViewById(R.id.theme_stars)).setText(
                    getString(R.string.theme_stars, String.format(Locale.ROOT, "%.1f", theme.getYildiz())));
            ((TextView) row.findViewById(R.id.theme_points)).setText(getString(R.string.theme_points, theme.getPuan()));
            return row;
        }
    }
}
