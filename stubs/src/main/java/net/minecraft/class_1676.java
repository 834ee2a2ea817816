// Stand-in for the game's ProjectileEntity (class_1676): called members only.
package net.minecraft;

public abstract class class_1676 extends class_1297 {
    private class_1297 owner;

    public class_1676(class_1937 world) {
        super(world, new class_4048(0.25F, 0.25F), "arrow");
    }

    public class_1297 method_24921() {
        return this.owner;
    }

    public void method_7432(class_1297 owner) {
        this.owner = owner;
    }
}
