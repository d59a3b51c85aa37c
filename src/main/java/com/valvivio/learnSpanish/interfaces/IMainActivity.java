package com.valvivio.learnSpanish.interfaces;

import com.valvivio.learnSpanish.model.Theme;
import com.valvivio.learnSpanish.model.Wordy;

import java.util.List;

/**
 * Callbacks the main screen takes from its helpers.
 */
public interface IMainActivity {
    void progresGoster(boolean goster);

    void popupWinGoster(boolean goster);

    /**
     * Takes a Theme entity and the number of the game to open; the implementer defines the numbers.
     */
    void dowloadWord(Theme theme, int game);

    void activityAc(int aktivity, int theme, List<Wordy> wordylist);
}
