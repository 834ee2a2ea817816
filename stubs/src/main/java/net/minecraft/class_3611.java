// Stand-in for the game's Fluid (class_3611): called members only.
package net.minecraft;

public abstract class class_3611 {
    private final class_3610 defaultState = new class_3610(this, false);

    public final class_3610 method_15785() {
        return this.defaultState;
    }

    public abstract int method_15789(class_4538 world);
}
