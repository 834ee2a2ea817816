// Stand-in for the game's FlowableFluid (class_3609): called members only.
package net.minecraft;

public class class_3609 extends class_3611 {
    private final String name;
    private final int tickRate;
    private final class_3610 fallingState = new class_3610(this, true);

    class_3609(String name, int tickRate) {
        this.name = name;
        this.tickRate = tickRate;
    }

    public class_3610 method_15729(boolean falling) {
        return falling ? this.fallingState : method_15785();
    }

    @Override
    public int method_15789(class_4538 world) {
        return this.tickRate;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
