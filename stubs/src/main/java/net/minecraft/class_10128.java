// Stand-in for the game's ConsumableComponents (class_10128): called members only.
package net.minecraft;

public final class class_10128 {
    public static final class_10124 field_53787 = new class_10124(1.6F, true);

    private class_10128() {
    }
}
