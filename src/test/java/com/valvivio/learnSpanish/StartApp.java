/*
 * Runs MainActivity under Robolectric, waits until the theme list has at least one row, and prints
 * each row's title, progress, stars and points separated by " | ". It asserts nothing, so it
 * serves to see the start screen's data from the console.
 */
package com.valvivio.learnSpanish;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.valvivio.learnSpanish.view.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric with the stand-in data and prints each theme row:
 * mvn test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.theme_list);
        // Waiting for any row, not a fixed count, lets the printout work whatever data file is
        // used.
        TestSupport.waitFor(() -> list.getAdapter().getCount() > 0);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            System.out.println(text(row, R.id.theme_title) + " | " + text(row, R.id.theme_process)
                    + " | " + text(row, R.id.theme_stars) + " | " + text(row, R.id.theme_points));
        }
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
