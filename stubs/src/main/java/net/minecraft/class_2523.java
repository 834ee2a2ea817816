// Stand-in for the game's SugarCaneBlock (class_2523): called members only.
package net.minecraft;

public class class_2523 extends class_2248 {
    public class_2523(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        if (world.method_8320(pos.method_10074()).method_26215()) {
            world.method_8651(pos, true, null);
        }
    }
}
