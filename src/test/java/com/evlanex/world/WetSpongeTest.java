/*
 * Tests that wet sponges dry in a warm biome: a placed block after a set number of ticks, and a
 * lying item after the item drying time. world builds a world whose biome has the given
 * temperature, and the item test lowers the shared drying time and restores it afterwards.
 */
package com.evlanex.world;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.evlanex.EvlanexMod;

import net.minecraft.class_1542;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1959;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_3218;

import org.junit.jupiter.api.Test;

class WetSpongeTest extends WorldTestBase {
    /**
     * Gives the fresh world one biome with the given temperature; 2.0 is the warm case and 0.0 the
     * cold one here.
     */
    private static class_3218 world(float temperature) {
        class_3218 world = new class_3218();
        world.setBiome(new class_1959(temperature));
        return world;
    }

    @Test
    void aPlacedWetSpongeInAWarmBiomeDriesAfterBlockDryTicks() {
        class_3218 world = world(2.0f);
        class_2338 ground = new class_2338(0, 63, 0);
        set(world, class_2246.field_10566.method_9564(), ground);
        // The player places the held sponge on top of ground, at (0, 64, 0).
        use(player(world, new class_1799(class_1802.field_8554)), ground, class_2350.field_11036);
        // After 599 ticks it is still field_10562, and the 600th tick turns it into field_10258,
        // so drying happens exactly on that tick.
        tick(world, 599);
        assertEquals(class_2246.field_10562, world.method_8320(ground.method_10084()).method_26204());
        tick(world, 1);
        assertEquals(class_2246.field_10258, world.method_8320(ground.method_10084()).method_26204());
    }

    /**
     * Drops a stack of two sponges at (0.5, 64, 0.5), ticks once and returns the item entity's
     * stack.
     */
    private static class_1799 lyingAfterOneTick(float temperature) {
        class_3218 world = world(temperature);
        class_1542 item = new class_1542(world, 0.5, 64, 0.5, new class_1799(class_1802.field_8554, 2));
        world.method_8649(item);
        tick(world, 1);
        return item.method_6983();
    }

    @Test
    void aLyingWetSpongeItemDriesInTheWarmButNotInTheColdWithWarmBiomesOnly() {
        // Lowering the item drying time to 1 lets a single tick decide the result; finally puts
        // back 1200 so later tests see it.
        EvlanexMod.CONFIG.wetSponge.itemEntityDryTicks = 1;
        try {
            class_1799 warm = lyingAfterOneTick(2.0f);
            // In the warm world the item turns into field_8535 and keeps its count of 2.
            assertEquals(class_1802.field_8535, warm.method_7909());
            assertEquals(2, warm.method_7947());
            // In the cold world the same tick leaves it unchanged.
            assertEquals(class_1802.field_8554, lyingAfterOneTick(0.0f).method_7909());
        } finally {
            EvlanexMod.CONFIG.wetSponge.itemEntityDryTicks = 1200;
        }
    }
}
