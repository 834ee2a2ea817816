// Stand-in for the game's ArmorStandEntity (class_1531): called members only.
package net.minecraft;

public class class_1531 extends class_1309 {
    private class_2379 headRotation = new class_2379(0.0F, 0.0F, 0.0F);
    private class_2379 bodyRotation;
    private class_2379 leftArmRotation;
    private class_2379 rightArmRotation;
    private class_2379 leftLegRotation;
    private class_2379 rightLegRotation;

    public class_1531(class_1299<? extends class_1531> type, class_1937 world) {
        super(world, type.dimensions, type.typeKey);
    }

    public class_1269 method_5664(class_1657 player, class_243 hitPos, class_1268 hand) {
        // Always passes; the game's armor stand swaps the held item with the one in the clicked
        // slot.
        return class_1269.field_5811;
    }

    public boolean method_5698(class_1297 attacker) {
        return false;
    }

    @Override
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        // Plain living damage; the game's armor stand instead breaks after quick punches and drops
        // itself.
        return super.method_64397(world, source, amount);
    }

    @Override
    protected void method_5652(class_11372 view) {
        super.method_5652(view);
    }

    @Override
    protected void method_5749(class_11368 view) {
        super.method_5749(view);
    }

    public class_2379 method_6921() {
        return this.headRotation;
    }

    public void method_6919(class_2379 angle) {
        this.headRotation = angle;
    }

    public void method_6927(class_2379 angle) {
        this.bodyRotation = angle;
    }

    public void method_6910(class_2379 angle) {
        this.leftArmRotation = angle;
    }

    public void method_6925(class_2379 angle) {
        this.rightArmRotation = angle;
    }

    public void method_6909(class_2379 angle) {
        this.leftLegRotation = angle;
    }

    public void method_6926(class_2379 angle) {
        this.rightLegRotation = angle;
    }
}
