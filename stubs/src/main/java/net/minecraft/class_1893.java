// Stand-in for the game's Enchantments (class_1893): called members only.
package net.minecraft;

public final class class_1893 {
    public static final class_5321<class_1887> field_9129 = of("feather_falling");
    public static final class_5321<class_1887> field_9122 = of("frost_walker");
    public static final class_5321<class_1887> field_9127 = of("respiration");

    private class_1893() {
    }

    private static class_5321<class_1887> of(String path) {
        return class_5321.method_29179(class_7924.field_41265, class_2960.method_60656(path));
    }
}
