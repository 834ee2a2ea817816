// Stand-in for the game's SweetBerryBushBlock (class_3830): called members only.
package net.minecraft;

public class class_3830 extends class_2248 {
    public static final class_2758 field_17000 = class_2741.field_12497;

    public class_3830(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_17000);
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        if (state.method_11654(field_17000) > 1) {
            // Only lowers the age; the game also drops berries and plays a pick sound.
            world.method_8652(pos, state.method_11657(field_17000, 1), 2);
            return class_1269.field_5812;
        }
        return super.method_55766(state, world, pos, player, hit);
    }
}
