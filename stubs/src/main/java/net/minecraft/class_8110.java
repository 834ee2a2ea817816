// Stand-in for the game's DamageType (class_8110): called members only.
package net.minecraft;

public final class class_8110 {
    private class_8110() {
    }
}
