// Stand-in for the game's ItemEntity (class_1542): called members only.
package net.minecraft;

public class class_1542 extends class_1297 {
    private class_1799 stack;
    private int pickupDelay;

    public class_1542(class_1937 world, double x, double y, double z, class_1799 stack) {
        super(world, new class_4048(0.25F, 0.25F), "item");
        method_5814(x, y, z);
        this.stack = stack;
    }

    public class_1799 method_6983() {
        return this.stack;
    }

    public void method_6979(class_1799 stack) {
        this.stack = stack;
    }

    public void method_6982(int pickupDelay) {
        this.pickupDelay = pickupDelay;
    }

    @Override
    public void method_5773() {
        // No falling, merging, pickup or despawn timer runs here, unlike the game's item entity.
        super.method_5773();
    }
}
