// Stand-in for the game's ItemGroups (class_7706): called members only.
package net.minecraft;

public final class class_7706 {
    private static final class_5321<class_2378<class_1761>> REGISTRY =
        class_5321.method_29180(class_2960.method_60656("creative_mode_tab"));

    public static final class_5321<class_1761> field_40198 = key("redstone_blocks");
    public static final class_5321<class_1761> field_40200 = key("search");
    public static final class_5321<class_1761> field_40202 = key("combat");
    public static final class_5321<class_1761> field_41060 = key("tools_and_utilities");
    public static final class_5321<class_1761> field_41061 = key("food_and_drinks");
    public static final class_5321<class_1761> field_41062 = key("ingredients");

    private class_7706() {
    }

    private static class_5321<class_1761> key(String id) {
        return class_5321.method_29179(REGISTRY, class_2960.method_60656(id));
    }
}
