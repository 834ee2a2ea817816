// Stand-in for the game's LandPathNodeMaker (class_14): called members only.
package net.minecraft;

public class class_14 {
    public static class_7 method_57625(class_1308 entity, class_2338 pos) {
        class_1937 world = entity.method_73183();
        // Only three node types result; the game distinguishes many more.
        if (solid(world, pos) || solid(world, pos.method_10084())) {
            return class_7.field_22;
        }
        return solid(world, pos.method_10074()) ? class_7.field_12 : class_7.field_7;
    }

    private static boolean solid(class_1937 world, class_2338 pos) {
        class_2680 state = world.method_8320(pos);
        return !state.method_26215() && !state.method_45474();
    }
}
