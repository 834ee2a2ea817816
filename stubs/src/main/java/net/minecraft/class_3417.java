// Stand-in for the game's SoundEvents (class_3417): called members only.
package net.minecraft;

public final class class_3417 {
    public static final class_3414 field_14627 = of("entity.experience_orb.pickup");
    public static final class_3414 field_14779 = of("item.bottle.fill");
    public static final class_3414 field_33433 = of("item.bone_meal.use");
    public static final class_3414 field_59992 = of("item.shears.snip");

    public static final class_3414 field_49173 = of("block.sponge.dry");
    public static final class_3414 field_43155 = of("item.brush.brushing.generic");

    private class_3417() {
    }

    /**
     * Unlike the game's SoundEvents, this only builds the event and registers nothing.
     */
    private static class_3414 of(String path) {
        return class_3414.method_47908(class_2960.method_60656(path));
    }
}
