package com.valvivio.learnSpanish.util;

import android.os.CountDownTimer;
import android.os.SystemClock;

/**
 * One countdown shared by the games. Starting a new countdown cancels the running one, so only
 * the latest listener ever gets ticks.
 */
public class Clock {

    private static Clock mInstance;
    private CountDownTimer mCountDownTimer;

    // elapsedRealtime when the current countdown started
    private long mStartTime;
    // time passed, frozen when the countdown is paused, cancelled or finished
    private long mPassedTime;

    private Clock() {
    }

    /**
     * Created on the first call and shared afterwards.
     */
    public static Clock getInstance() {
        if (mInstance == null) {
            mInstance = new Clock();
        }
        return mInstance;
    }

    /**
     * Cancels any running countdown, then counts millis down in steps of interval. onTick gets the
     * milliseconds left; onFinish runs when the time is up.
     */
    public void startTimer(long millis, long interval, final OnTimerCount listener) {
        cancel();
        mStartTime = SystemClock.elapsedRealtime();
        mCountDownTimer = new CountDownTimer(millis, interval) {
            @Override
            public void onTick(long millisUntilFinished) {
                // A countdown that was replaced or stopped no longer reports.
                if (mCountDownTimer != this) {
                    return;
                }
                listener.onTick(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                if (mCountDownTimer != this) {
                    return;
                }
                // Stopped before the listener runs, so the listener may start a new countdown.
                stop();
                listener.onFinish();
            }
        };
        mCountDownTimer.start();
    }

    /**
     * Stops the countdown; getPassedTime keeps the time passed until now.
     */
    public void cancel() {
        stop();
    }

    /**
     * Stops ticking and keeps the time passed so far.
     */
    public void pause() {
        stop();
    }

    /**
     * Milliseconds since the current countdown started, frozen once it is stopped.
     */
    public long getPassedTime() {
        if (mCountDownTimer != null) {
            return SystemClock.elapsedRealtime() - mStartTime;
        }
        return mPassedTime;
    }

    private void stop() {
        if (mCountDownTimer != null) {
            mPassedTime = SystemClock.elapsedRealtime() - mStartTime;
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    public interface OnTimerCount {
        void onTick(long millisUntilFinished);

        void onFinish();
    }
}
