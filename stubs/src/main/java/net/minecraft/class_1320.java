// Stand-in for the game's EntityAttribute (class_1320): called members only.
package net.minecraft;

public class class_1320 {
    private final double fallback;

    protected class_1320(double fallback) {
        this.fallback = fallback;
    }

    public double method_6169() {
        return this.fallback;
    }
}
