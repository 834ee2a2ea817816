// Stand-in for the game's FarmlandBlock (class_2344): called members only.
package net.minecraft;

public class class_2344 extends class_2248 {
    public class_2344(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    public void method_9554(class_1937 world, class_2680 state, class_2338 pos, class_1297 entity, double fallDistance) {
        // Unlike the game, trampling here skips the mob-griefing rule and entity size checks.
        if (world instanceof class_3218 && world.field_9229.method_43057() < fallDistance - 0.5 && entity instanceof class_1309) {
            method_10125(entity, state, world, pos);
        }
        super.method_9554(world, state, pos, entity, fallDistance);
    }

    public static void method_10125(class_1297 entity, class_2680 state, class_1937 world, class_2338 pos) {
        world.method_8652(pos, class_2246.field_10566.method_9564(), 3);
    }
}
