package com.evlanex;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

public final class ModSoundEvents {
    /**
     * These register in declaration order when the class is first loaded.
     */
    public static final class_3414 MUSIC_DISC_SQUID_COAST = register("music_disc.squid_coast");
    public static final class_3414 MUSIC_DISC_FREE_WALK = register("music_disc.free_walk");

    private ModSoundEvents() {
    }

    public static void init() {
        // Force registration.
    }

    /**
     * The same id names both the registry entry and the sound. For example,
     * "music_disc.squid_coast" becomes evlanex:music_disc.squid_coast.
     */
    private static class_3414 register(String path) {
        class_2960 id = class_2960.method_60655("evlanex", path);
        return class_2378.method_10230(class_7923.field_41172, id, class_3414.method_47908(id));
    }
}
