// Stand-in for the game's BiomeTags (class_6908): called members only.
package net.minecraft;

public final class class_6908 {
    public static final class_6862<class_1959> field_36513 = of("is_badlands");
    public static final class_6862<class_1959> field_36516 = of("is_jungle");
    public static final class_6862<class_1959> field_37392 = of("is_savanna");
    public static final class_6862<class_1959> field_36520 = of("has_structure/desert_pyramid");
    public static final class_6862<class_1959> field_36529 = of("has_structure/ruined_portal_desert");
    public static final class_6862<class_1959> field_36496 = of("has_structure/village_savanna");
    public static final class_6862<class_1959> field_36527 = of("has_structure/ocean_ruin_warm");
    public static final class_6862<class_1959> field_37385 = of("spawns_warm_variant_frogs");

    private class_6908() {
    }

    private static class_6862<class_1959> of(String path) {
        return class_6862.method_40092(class_5321.method_29180(class_2960.method_60656("worldgen/biome")), class_2960.method_60656(path));
    }
}
