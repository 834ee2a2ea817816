// Stand-in for the game's Registries (class_7923): called members only.
package net.minecraft;

public final class class_7923 {
    /**
     * This class adds no entries to these registries, whereas the game fills its registries with
     * its built-in content at bootstrap.
     */
    public static final class_2378<class_2248> field_41175 = new class_2370<>(class_7924.field_41254);
    public static final class_2378<class_1792> field_41178 = new class_2370<>(class_7924.field_41197);
    public static final class_2378<class_2591<?>> field_41181 = new class_2370<>(class_5321.method_29180(class_2960.method_60656("block_entity_type")));
    public static final class_2378<class_3917<?>> field_41187 = new class_2370<>(class_5321.method_29180(class_2960.method_60656("menu")));
    public static final class_2378<class_3414> field_41172 = new class_2370<>(class_5321.method_29180(class_2960.method_60656("sound_event")));
    public static final class_2378<class_1842> field_41179 = new class_2370<>(class_5321.method_29180(class_2960.method_60656("potion")));
    public static final class_2378<class_1291> field_41174 = new class_2370<>(class_5321.method_29180(class_2960.method_60656("mob_effect")));
    public static final class_2378<class_12279<?>> field_64251 = new class_2370<>(class_5321.method_29180(class_2960.method_60656("game_rule")));

    private class_7923() {
    }
}
