/*
 * Plain mutable holder of four public int counters, each starting at zero.
 */
package com.valvivio.learnSpanish.model;

public class GameState {
    public int remainedSeconds;
    public int passedSeconds;
    public int achievedScore;
    public int achievedStars;
}
