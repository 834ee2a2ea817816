// Stand-in for the game's DispenserBlock (class_2315): called members only.
package net.minecraft;

/**
 * Any neighbor update while powered drops one item at the front block's center right away, unlike
 * the game's dispenser, which fires once per new signal after a delay and uses per-item behaviors.
 */
public class class_2315 extends class_2248 implements class_2343 {
    public static final class_2754<class_2350> field_10918 = class_2741.field_12525;

    public class_2315(class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9564().method_11657(field_10918, class_2350.field_11043));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_10918);
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new class_2601(pos, state);
    }

    @Override
    protected void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock, class_9904 wireOrientation, boolean notify) {
        if (world instanceof class_3218 serverWorld && world.method_49803(pos)) {
            method_10012(serverWorld, state, pos);
        }
    }

    protected void method_10012(class_3218 world, class_2680 state, class_2338 pos) {
        class_2601 dispenser = (class_2601) world.method_8321(pos);
        int slot = dispenser.method_11076(world.method_8409());
        if (slot < 0) {
            return;
        }
        class_1799 stack = dispenser.method_5438(slot);
        class_2338 front = pos.method_10093(state.method_11654(field_10918));
        world.method_8649(new class_1542(world, front.method_10263() + 0.5, front.method_10264() + 0.5, front.method_10260() + 0.5, stack.method_7971(1)));
        dispenser.method_5447(slot, stack);
    }
}
