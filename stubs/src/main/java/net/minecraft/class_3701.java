// Stand-in for the game's OcelotEntity (class_3701): called members only.
package net.minecraft;

public class class_3701 extends class_1429 {
    private boolean trusting;

    public class_3701(class_1299<? extends class_3701> type, class_1937 world) {
        super(type, world);
    }

    private boolean method_16099() {
        return this.trusting;
    }

    private void method_16102(boolean trusting) {
        this.trusting = trusting;
    }

    @Override
    public boolean method_6481(class_1799 stack) {
        return stack.method_31574(class_1802.field_8429) || stack.method_31574(class_1802.field_8209);
    }

    @Override
    protected class_1269 method_5992(class_1657 player, class_1268 hand) {
        return super.method_5992(player, hand);
    }

    @Override
    protected void method_5958(class_3218 world) {
        super.method_5958(world);
    }

    /**
     * The game also saves and reads the trusting flag here, but this stub only calls super, so
     * trust is lost.
     */
    @Override
    protected void method_5652(class_11372 view) {
        super.method_5652(view);
    }

    @Override
    protected void method_5749(class_11368 view) {
        super.method_5749(view);
    }

    public class_3701 method_16104(class_3218 world, class_1296 mate) {
        return class_1299.field_6081.method_5883(world, null);
    }

    @Override
    public class_1296 method_5613(class_3218 world, class_1296 mate) {
        return method_16104(world, mate);
    }
}
