// Stand-in for the game's Instrument (class_7444): called members only.
package net.minecraft;

public final class class_7444 {
    final float useDuration;

    public class_7444(float useDuration) {
        this.useDuration = useDuration;
    }
}
