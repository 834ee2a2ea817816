// Stand-in for the game's VillagerProfession (class_3852): called members only.
package net.minecraft;

public final class class_3852 {
    private static final class_5321<class_2378<class_3852>> REGISTRY =
        class_5321.method_29180(class_2960.method_60656("villager_profession"));

    public static final class_5321<class_3852> field_17052 = key("armorer");
    public static final class_5321<class_3852> field_17060 = key("librarian");

    private class_3852() {
    }

    private static class_5321<class_3852> key(String id) {
        return class_5321.method_29179(REGISTRY, class_2960.method_60656(id));
    }
}
