/*
 * Holds drying durations plus the checks and effects that drying code calls. These cover a
 * warm-biome test, position and entity checks for whether drying may proceed, and the sound and
 * particles for a finished dry.
 */
package com.evlanex;

import net.minecraft.class_1297;
import net.minecraft.class_1959;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3486;
import net.minecraft.class_6880;
import net.minecraft.class_6908;

public final class WetSpongeDrying {
    /**
     * At 20 ticks per second these are 600, 1200 and 2400 ticks, that is 30, 60 and 120 seconds.
     */
    public static final int BLOCK_DRY_TICKS = 20 * 30;
    public static final int ITEM_ENTITY_DRY_TICKS = 20 * 60;
    public static final int INVENTORY_DRY_TICKS = 20 * 120;

    private WetSpongeDrying() {
    }

    public static boolean isWarmBiome(class_3218 world, class_2338 pos) {
        class_6880<class_1959> biomeEntry = world.method_23753(pos);
        // Any of the eight biome tags counts as warm outright. Otherwise it falls back to a value
        // test of at least 1.0.
        if (biomeEntry.method_40220(class_6908.field_36513)
            || biomeEntry.method_40220(class_6908.field_36516)
            || biomeEntry.method_40220(class_6908.field_37392)
            || biomeEntry.method_40220(class_6908.field_36520)
            || biomeEntry.method_40220(class_6908.field_36529)
            || biomeEntry.method_40220(class_6908.field_36496)
            || biomeEntry.method_40220(class_6908.field_36527)
            || biomeEntry.method_40220(class_6908.field_37385)) {
            return true;
        }

        class_1959 biome = biomeEntry.comp_349();
        return biome.method_8712() >= 1.0f;
    }

    public static boolean canDryHere(class_3218 world, class_2338 pos) {
        // Drying is blocked when both world checks hold at the position, or when the fluid there
        // is in the compared tag.
        if (world.method_8419() && world.method_8311(pos)) {
            return false;
        }

        return !world.method_8316(pos).method_15767(class_3486.field_15517);
    }

    public static boolean canDryEntity(class_3218 world, class_1297 entity) {
        // An entity for which method_5721 holds never dries, whatever its position.
        if (entity.method_5721()) {
            return false;
        }

        return canDryHere(world, entity.method_24515());
    }

    public static void playDryEffects(class_3218 world, class_2338 pos) {
        world.method_8396(null, pos, class_3417.field_49173, class_3419.field_15245, 0.7f, 1.0f);
        // Six particles spread 0.2/0.1/0.2 around a point 0.7 above the block's base.
        world.method_65096(class_2398.field_11204, pos.method_10263() + 0.5, pos.method_10264() + 0.7, pos.method_10260() + 0.5, 6, 0.2, 0.1, 0.2, 0.0);
    }
}
