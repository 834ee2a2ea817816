// Stand-in for the game's OrderedText (class_5481): called members only.
package net.minecraft;

@FunctionalInterface
public interface class_5481 {
    // Stand-in only: the plain string this text reads as.
    String asString();
}
