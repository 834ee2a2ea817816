// Stand-in for the game's FeatureSet (class_7699): called members only.
package net.minecraft;

public final class class_7699 {
    class_7699() {
    }
}
