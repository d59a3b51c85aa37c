/*
 * Declares one callback, progresGoster, which implementers receive with an int value.
 */
package com.valvivio.learnSpanish.interfaces;

public interface IWordPuzzle {
    public void progresGoster(int progres);
}
