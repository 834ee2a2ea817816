// Stand-in for the game's FluidState (class_3610): called members only.
package net.minecraft;

public final class class_3610 {
    private final class_3611 fluid;
    private final boolean falling;

    class_3610(class_3611 fluid, boolean falling) {
        this.fluid = fluid;
        this.falling = falling;
    }

    public class_3611 method_15772() {
        return this.fluid;
    }

    @Override
    public String toString() {
        return "FluidState{" + this.fluid + (this.falling ? ", falling" : "") + "}";
    }
}
