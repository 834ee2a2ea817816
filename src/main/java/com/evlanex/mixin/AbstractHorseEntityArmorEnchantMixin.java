/*
 * Runs at the tail of the injected method and returns when method_8608 is true. It resolves the
 * enchantment id from class_1893.field_9122 in the world's registry and reads its level on the
 * field_48824 stack. A positive level then drives freezeWater. freezeWater works only while
 * method_24828 is true, and it scans a filled circle of cells one block below the horse's
 * position.
 */
package com.evlanex.mixin;

import java.util.Optional;

import net.minecraft.class_1304;
import net.minecraft.class_1496;
import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_1890;
import net.minecraft.class_1893;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3532;
import net.minecraft.class_3612;
import net.minecraft.class_6880;
import net.minecraft.class_7924;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Horses wearing body armor with the checked enchantment freeze nearby
 * still water into frosted ice while standing on the ground.
 */
@Mixin(class_1496.class)
public abstract class AbstractHorseEntityArmorEnchantMixin {

    @Inject(method = "method_5773()V", at = @At("TAIL"))
    private void evlanex$applyArmorEnchants(CallbackInfo ci) {
        class_1496 horse = (class_1496) (Object) this;
        class_1937 world = horse.method_73183();
        if (world.method_8608()) return;

        class_1799 armor = horse.method_6118(class_1304.field_48824);
        if (armor.method_7960()) return;

        class_2378<class_1887> registry =
                world.method_30349().method_30530(class_7924.field_41265);

        class_2960 id = class_1893.field_9122.method_29177();
        Optional<class_6880.class_6883<class_1887>> entry = registry.method_10223(id);
        // If the registry has no entry for the id, the effect is skipped rather than failing.
        if (entry.isEmpty()) return;

        int level = class_1890.method_8225(entry.get(), armor);
        if (level <= 0) return;

        freezeWater(horse, world, horse.method_24515(), level);
    }

    /**
     * Freezes still water blocks in a radius around, scaled by enchantment level.
     * Level 1 = 3-block radius, Level 2 = 4-block, etc., capped at 16.
     * The frosted ice gets a scheduled tick 60-120 ticks later.
     */
    private static void freezeWater(class_1496 horse, class_1937 world, class_2338 pos, int level) {
        if (!horse.method_24828()) return;
        // The radius is 2 + level, capped at 16. Level 1 gives 3, level 3 gives 5, and level 14 or
        // above gives 16.
        int radius = Math.min(16, 2 + level);
        class_2338.class_2339 mutable = new class_2338.class_2339();
        for (int dx = -radius; dx <= radius; dx++) {
            for (int dz = -radius; dz <= radius; dz++) {
                // Keeps only cells inside the circle. At radius 3, dx=2, dz=2 gives 8, which is
                // kept; dx=3, dz=1 gives 10, which is skipped.
                if (dx * dx + dz * dz > radius * radius) continue;
                // One mutable position is reused for every cell, with y one below pos.
                mutable.method_10103(pos.method_10263() + dx, pos.method_10264() - 1, pos.method_10260() + dz);
                // The block is replaced only when both fluid checks pass and the state above the
                // cell (method_10084) satisfies method_26215.
                if (world.method_8320(mutable).method_26227().method_39360(class_3612.field_15910)
                        && world.method_8320(mutable).method_26227().method_15771()
                        && world.method_8320(mutable.method_10084()).method_26215()) {
                    world.method_8501(mutable, class_2246.field_10110.method_9564());
                    // Each replaced block gets its own scheduled tick, with a delay drawn between
                    // 60 and 120 from the horse's random source.
                    world.method_64310(mutable, class_2246.field_10110,
                            class_3532.method_15395(horse.method_59922(), 60, 120));
                }
            }
        }
    }
}
