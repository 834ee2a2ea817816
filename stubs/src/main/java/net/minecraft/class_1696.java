// Stand-in for the game's FurnaceMinecartEntity (class_1696): called members only.
package net.minecraft;

public class class_1696 extends class_1688 {
    private static final int field_52521 = 3600;
    private static final int field_52522 = 32000;
    private int field_7739;
    private class_243 field_54300 = class_243.field_1353;
    private boolean lit;

    public class_1696(class_1937 world) {
        super(world, "furnace_minecart");
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (!method_73183().method_8608()) {
            if (this.field_7739 > 0) {
                this.field_7739--;
            }
            if (this.field_7739 <= 0) {
                this.field_54300 = class_243.field_1353;
            }
            method_7564(this.field_7739 > 0);
        }
    }

    protected void method_7564(boolean lit) {
        this.lit = lit;
    }

    @Override
    public class_1269 method_5688(class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        if (method_73192(new class_243(method_23317() - player.method_23317(), 0.0, method_23321() - player.method_23321()), stack)) {
            stack.method_7934(1);
        }
        return class_1269.field_5812;
    }

    public boolean method_73192(class_243 velocity, class_1799 stack) {
        // Only this one item is accepted as fuel here, where the game accepts an item tag.
        if (!stack.method_31574(class_1802.field_8713) || this.field_7739 + field_52521 > field_52522) {
            return false;
        }
        this.field_7739 += field_52521;
        this.field_54300 = velocity;
        method_7564(true);
        return true;
    }

    @Override
    protected class_243 method_7525(class_243 velocity) {
        if (this.field_7739 > 0) {
            class_243 push = method_64276(velocity);
            velocity = new class_243(velocity.field_1352 + push.field_1352, velocity.field_1351, velocity.field_1350 + push.field_1350);
        }
        return super.method_7525(velocity);
    }

    private class_243 method_64276(class_243 velocity) {
        return this.field_54300;
    }
}
