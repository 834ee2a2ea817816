// Stand-in for the game's MathHelper (class_3532): called members only.
package net.minecraft;

public final class class_3532 {
    private class_3532() {
    }

    public static int method_15357(double value) {
        int i = (int) value;
        return value < i ? i - 1 : i;
    }

    public static int method_15395(class_5819 random, int min, int max) {
        // Unlike the game, which returns min when min >= max, this has no such check.
        return random.method_43048(max - min + 1) + min;
    }

    public static int method_15386(float value) {
        int i = (int) value;
        return value > i ? i + 1 : i;
    }
}
