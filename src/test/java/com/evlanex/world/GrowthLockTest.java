/*
 * Tests the growth lock: using shears on a plant stops random and scheduled ticks from changing
 * it. The lock is kept in the world's saved state, so it survives a reload, and it is removed when
 * the player harvests the plant.
 */
package com.evlanex.world;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.class_1269;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2302;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_26;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;

class GrowthLockTest extends WorldTestBase {
    /**
     * Runs one random tick on the block with the world's random and reads back its age.
     */
    private static int randomTickAge(class_3218 world, class_2338 pos) {
        world.method_8320(pos).method_26199(world, pos, world.field_9229);
        return world.method_8320(pos).method_11654(class_2302.field_10835);
    }

    @Test
    void shearsLockAPlantAgainstRandomTicks_theLockIsSavedAndGoesWithThePlant() {
        class_3218 world = new class_3218();
        class_2338 locked = new class_2338(0, 64, 0), free = new class_2338(1, 64, 0);
        set(world, class_2246.field_10293.method_9564(), locked, free);
        class_3222 player = player(world, new class_1799(class_1802.field_8868));

        // Using the held item on the top face locks the crop and costs one point of damage.
        assertEquals(class_1269.field_5812, use(player, locked, class_2350.field_11036));
        assertEquals(1, player.method_6047().method_7919());
        assertEquals(0, randomTickAge(world, locked));
        // A random tick grows the free crop from age 0 to 1, while the locked one stays at 0.
        assertEquals(1, randomTickAge(world, free));

        // Saves the persistent state and builds a second world from that saved data under the
        // field_25179 key.
        world.method_17983().method_125();
        class_3218 loaded = new class_3218(class_1937.field_25179, new class_26(world.method_17983().saved()));
        set(loaded, class_2246.field_10293.method_9564(), locked);
        // A crop placed at the locked position in the loaded world is still locked, so the lock is
        // tied to the position, not to the block.
        assertEquals(0, randomTickAge(loaded, locked));

        // Harvesting the locked plant drops its lock, so a crop replanted at that spot grows
        // again.
        player.field_13974.method_14266(locked);
        set(world, class_2246.field_10293.method_9564(), locked);
        assertEquals(1, randomTickAge(world, locked));
    }

    @Test
    void aLockedColumnSkipsItsScheduledTicks() {
        class_3218 world = new class_3218();
        class_2338 bottom = new class_2338(0, 64, 0), other = new class_2338(3, 64, 0);
        set(world, class_2246.field_10424.method_9564(), bottom, bottom.method_10084(), bottom.method_10069(0, 2, 0), other);
        // Locking the top block from its north face is enough to protect the bottom of the column.
        use(player(world, new class_1799(class_1802.field_8868)), bottom.method_10069(0, 2, 0), class_2350.field_11043);
        // Both get a scheduled tick after a delay of 1; after one world tick the single block
        // breaks to air, while the locked column's bottom is still there.
        world.method_64310(bottom, class_2246.field_10424, 1);
        world.method_64310(other, class_2246.field_10424, 1);
        tick(world, 1);
        assertEquals(class_2246.field_10424, world.method_8320(bottom).method_26204());
        assertTrue(world.method_8320(other).method_26215());
    }
}
