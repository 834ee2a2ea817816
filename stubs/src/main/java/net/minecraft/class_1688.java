// Stand-in for the game's AbstractMinecartEntity (class_1688): called members only.
package net.minecraft;

public abstract class class_1688 extends class_1297 {
    protected class_1688(class_1937 world, String typeKey) {
        super(world, new class_4048(0.98F, 0.7F), typeKey);
    }

    public class_2338 method_62825() {
        int x = class_3532.method_15357(method_23317());
        int y = class_3532.method_15357(method_23318());
        int z = class_3532.method_15357(method_23321());
        if (isRail(method_73183().method_8320(new class_2338(x, y - 1, z)))) {
            y--;
        }
        return new class_2338(x, y, z);
    }

    private static boolean isRail(class_2680 state) {
        return state.method_28498(class_2741.field_12507) || state.method_28498(class_2741.field_12542);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (method_73183() instanceof class_3218 world && isRail(world.method_8320(method_62825()))) {
            double max = method_7504(world);
            class_243 v = method_18798();
            v = new class_243(Math.max(-max, Math.min(max, v.field_1352)), v.field_1351, Math.max(-max, Math.min(max, v.field_1350)));
            method_5814(method_23317() + v.field_1352, method_23318(), method_23321() + v.field_1350);
            method_18799(method_7525(v));
        }
    }

    /**
     * The game lowers this limit in water; this stub always gives 0.4 per tick.
     */
    protected double method_7504(class_3218 world) {
        return 8.0 / 20.0;
    }

    protected class_243 method_7525(class_243 velocity) {
        return velocity;
    }

    @Override
    public void method_5697(class_1297 entity) {
        // The game also pushes apart entities that are not minecarts; here only minecarts are
        // pushed.
        if (entity instanceof class_1688 other) {
            method_64274(other, entity.method_23317() - method_23317(), entity.method_23321() - method_23321());
        }
    }

    public void method_64274(class_1688 other, double xDiff, double zDiff) {
        method_5762(-xDiff, 0.0, -zDiff);
        other.method_5762(xDiff, 0.0, zDiff);
    }
}
