/*
 * Tests the barrel TNT block: priming one barrel turns the whole touching group into a single TNT
 * entity whose explosion power grows by 0.6 per barrel beyond the first, and when it goes off the
 * broken blocks drop as merged stacks.
 */
package com.evlanex.world;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evlanex.ModBlocks;
import com.evlanex.mixin.TntEntityAccessor;

import java.util.List;

import net.minecraft.class_1269;
import net.minecraft.class_1541;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;

class BarrelTntTest extends WorldTestBase {
    @Test
    void flintAndSteelPrimesTheTouchingGroupAsOneStrongerTntWhoseBlastDropsMergedItems() {
        class_3218 world = new class_3218();
        class_2338 lit = new class_2338(0, 64, 0);
        set(world, ModBlocks.BARREL_TNT.method_9564(), lit, new class_2338(1, 64, 0), new class_2338(2, 65, 1));
        // Three sponges at two and three blocks from the lit barrel, to be broken by the blast.
        class_2338[] sponges = {new class_2338(0, 64, 2), new class_2338(0, 64, 3), new class_2338(-2, 64, 0)};
        set(world, class_2246.field_10258.method_9564(), sponges);
        class_3222 player = player(world, new class_1799(class_1802.field_8884));

        // Using the held item on the lit barrel's top face primes the group.
        assertEquals(class_1269.field_5812, use(player, lit, class_2350.field_11036));
        // Every barrel in the group leaves the world when primed, including the corner one.
        assertTrue(world.method_8320(new class_2338(2, 65, 1)).method_26215());
        List<class_1541> tnt = entities(world, class_1541.class);
        assertEquals(1, tnt.size());
        // Three barrels give one entity with power 4.0 + 2 × 0.6 = 5.2.
        assertEquals(4.0f + 2 * 0.6f, ((TntEntityAccessor) tnt.get(0)).evlanex$getExplosionPower(), 1e-5);
        // Priming costs the held item one point of damage.
        assertEquals(1, player.method_6047().method_7919());

        // Eighty ticks let the fuse run out.
        tick(world, 80);
        assertEquals(4.0f, world.explosions.get(0).power());
        for (class_2338 pos : sponges) {
            assertTrue(world.method_8320(pos).method_26215());
        }
        // The three broken sponges merge into one item entity with a count of 3 rather than three
        // entities of 1.
        List<class_1542> drops = entities(world, class_1542.class);
        assertEquals(1, drops.size());
        assertEquals(3, drops.get(0).method_6983().method_7947());
    }

    @Test
    void aBarrelPlacedIntoAPoweredSpotBesideAnotherPrimesTheGroupOnce() {
        // The block at (1, 65, 0) is set before the second barrel goes below it, so that barrel is
        // placed into a powered spot next to the first.
        class_3218 world = new class_3218();
        set(world, ModBlocks.BARREL_TNT.method_9564(), new class_2338(0, 64, 0));
        set(world, class_2246.field_10002.method_9564(), new class_2338(1, 65, 0));
        set(world, ModBlocks.BARREL_TNT.method_9564(), new class_2338(1, 64, 0));
        List<class_1541> tnt = entities(world, class_1541.class);
        assertEquals(1, tnt.size());
        // Two barrels give power 4.0 + 0.6 = 4.6, and only one entity exists, so the group is
        // primed once, not once per barrel.
        assertEquals(4.6f, ((TntEntityAccessor) tnt.get(0)).evlanex$getExplosionPower(), 1e-5);
    }
}
