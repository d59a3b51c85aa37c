package com.valvivio.learnSpanish.view;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.valvivio.learnSpanish.R;
import com.valvivio.learnSpanish.model.GameState;

/**
 * Result popup shown at the end of a game. It is built with the application context, so it only
 * uses plain framework widgets. The games read durum on each clock tick: 0 while the popup is
 * open, 1 after OK (save and close), 2 after Play again.
 */
public class PopupWonView extends FrameLayout {

    public int durum;

    private TextView tv_stars;
    private TextView tv_score;
    private TextView tv_time;

    public PopupWonView(Context context) {
        super(context);
        durum = 0;
        inflate(context, R.layout.popup_won, this);

        tv_stars = findViewById(R.id.popup_stars);
        tv_score = findViewById(R.id.popup_score);
        tv_time = findViewById(R.id.popup_time);

        Button closeButton = findViewById(R.id.popup_close);
        Button replayButton = findViewById(R.id.popup_replay);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                durum = 1;
            }
        });
        replayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                durum = 2;
            }
        });
    }

    /**
     * Shows the stars out of three, the score and the seconds used as m:ss, e.g. 65 as 1:05.
     */
    public void setGameState(GameState state, int game) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 3; i++) {
            sb.append(i < state.achievedStars ? "\u2605" : "\u2606");
        }
        tv_stars.setText(sb.toString());

        tv_score.setText(getContext().getString(R.string.score) + ": " + state.achievedScore);

        int m = state.passedSeconds / 60;
        int s = state.passedSeconds - (m * 60);
        String time = m + ":" + ((s < 10) ? "0" : "") + s;
        tv_time.setText(getContext().getString(R.string.popup_time, time));
    }
}
