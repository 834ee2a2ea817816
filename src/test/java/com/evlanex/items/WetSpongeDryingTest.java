/*
 * Checks that a wet sponge stack held in hand field_6173 becomes the dry item after enough random
 * ticks. It tests the configured odds and the warm-biome rule. Each tick call runs the held
 * stack's method_7917 once. The biome temperature is set with setBiome before the player is made,
 * and restoreDefaults replaces the shared wetSponge config after each test.
 */
package com.evlanex.items;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.evlanex.EvlanexConfig;
import com.evlanex.EvlanexMod;
import com.evlanex.ModTestBase;

import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1959;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5819;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class WetSpongeDryingTest extends ModTestBase {
    private static final class_1304 HAND = class_1304.field_6173;

    @AfterEach
    void restoreDefaults() {
        EvlanexMod.CONFIG.wetSponge = new EvlanexConfig.WetSponge();
    }

    /**
     * Each player gets its own world, so one test's temperature never reaches another. The stack
     * holds 5.
     */
    static class_3222 holdingWetSponge(float temperature) {
        class_3218 world = new class_3218();
        world.setBiome(new class_1959(temperature));
        class_3222 player = new class_3222(world, "Steve");
        player.method_5673(HAND, new class_1799(class_1802.field_8554, 5));
        return player;
    }

    static void tick(class_3222 player) {
        player.method_6118(HAND).method_7917(player.method_73183(), player, HAND);
    }

    @Test
    void carriedSpongeDriesInAWarmBiome() {
        // The expected tick count replays the random sequence: draws of method_43048(6) from a
        // generator seeded 0 are counted until one returns 0. The test expects the held stack's
        // rolls to follow that same sequence.
        EvlanexMod.CONFIG.wetSponge.inventoryDryTicks = 6;
        class_5819 sameSeed = class_5819.method_43049(0L);
        int ticksToDry = 1;
        while (sameSeed.method_43048(6) != 0) {
            ticksToDry++;
        }
        class_3222 player = holdingWetSponge(2.0F);
        for (int i = 1; i < ticksToDry; i++) {
            tick(player);
            assertSame(class_1802.field_8554, player.method_6118(HAND).method_7909());
        }
        tick(player);
        assertSame(class_1802.field_8535, player.method_6118(HAND).method_7909());
        // Drying keeps the count of 5.
        assertEquals(5, player.method_6118(HAND).method_7947());
    }

    @Test
    void warmBiomesOnlyKeepsItWetInTheCold() {
        // With inventoryDryTicks at 1, the stack stays wet at temperature 0.0 because of the
        // warm-biome rule. Turning off warmBiomesOnly lets the next tick dry it.
        EvlanexMod.CONFIG.wetSponge.inventoryDryTicks = 1;
        class_3222 player = holdingWetSponge(0.0F);
        tick(player);
        assertSame(class_1802.field_8554, player.method_6118(HAND).method_7909());

        EvlanexMod.CONFIG.wetSponge.warmBiomesOnly = false;
        tick(player);
        assertSame(class_1802.field_8535, player.method_6118(HAND).method_7909());
    }
}
