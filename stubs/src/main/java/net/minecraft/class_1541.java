// Stand-in for the game's TntEntity (class_1541): called members only.
package net.minecraft;

public class class_1541 extends class_1297 {
    private float field_52496 = 4.0F;
    private int fuse = 80;
    private class_2680 blockState;
    private final class_1309 causingEntity;

    public class_1541(class_1937 world, double x, double y, double z, class_1309 igniter) {
        super(world, new class_4048(0.98F, 0.98F, 0.15F), "tnt");
        method_5814(x, y, z);
        this.causingEntity = igniter;
        this.blockState = class_2246.field_10375.method_9564();
    }

    @Override
    public void method_5773() {
        // Only the fuse counts down; the game's TNT also falls and moves each tick.
        this.fuse--;
        if (this.fuse <= 0) {
            method_31472();
            if (!method_73183().method_8608()) {
                method_6971();
            }
        }
    }

    private void method_6971() {
        if (method_73183() instanceof class_3218) {
            method_73183().method_8437(this, method_23317(), method_23318() + method_17682() * 0.0625, method_23321(),
                this.field_52496, class_1937.class_7867.field_40891);
        }
    }

    public int method_6969() {
        return this.fuse;
    }

    public void method_6967(int fuse) {
        this.fuse = fuse;
    }

    public class_2680 method_54456() {
        return this.blockState;
    }

    public void method_54455(class_2680 state) {
        this.blockState = state;
    }

    public class_1309 method_6970() {
        return this.causingEntity;
    }
}
