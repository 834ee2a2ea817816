// Stand-in for the game's ColorHelper (class_9848): called members only.
package net.minecraft;

public final class class_9848 {
    private class_9848() {
    }

    public static int method_61327(int argb) {
        return argb >> 16 & 0xFF;
    }

    public static int method_61329(int argb) {
        return argb >> 8 & 0xFF;
    }

    public static int method_61331(int argb) {
        return argb & 0xFF;
    }
}
