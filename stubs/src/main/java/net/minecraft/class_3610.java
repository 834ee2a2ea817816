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

    public boolean method_39360(class_3611 fluid) {
        return this.fluid == fluid;
    }

    public boolean method_15767(class_6862<class_3611> tag) {
        return class_3486.contains(tag, this.fluid);
    }

    public boolean method_15769() {
        return this.fluid == class_3612.field_15906;
    }

    /**
     * Gives false for the falling state, which the game counts as still.
     */
    public boolean method_15771() {
        return this.fluid != class_3612.field_15906 && !this.falling;
    }

    @Override
    public String toString() {
        return "FluidState{" + this.fluid + (this.falling ? ", falling" : "") + "}";
    }
}
