/*
 * Tests that feeding a dolphin field_8846 sends it toward a nearby reef. fedDolphin sets a block
 * at y 54, spawns the dolphin at (0.5, 60, 0.5) and has a fresh player use one fish on it. reef
 * places six field_10125 blocks at y 55 within x and z 10 to 12. One tick later, the tests check
 * the target returned by method_6494.
 */
package com.evlanex.mobs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.evlanex.ModTestBase;

import net.minecraft.class_1268;
import net.minecraft.class_1299;
import net.minecraft.class_1433;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;

class DolphinReefTest extends ModTestBase {
    private final class_3218 world = new class_3218();

    private class_1433 fedDolphin(class_1792 fish) {
        world.method_8652(new class_2338(0, 54, 0), class_2246.field_10566.method_9564(), 3);
        class_1433 dolphin = class_1299.field_6087.method_5883(world, null);
        dolphin.method_5814(0.5, 60, 0.5);
        world.method_8649(dolphin);
        class_3222 player = new class_3222(world, "Diver");
        player.method_6122(class_1268.field_5808, new class_1799(fish, 1));
        dolphin.method_5688(player, class_1268.field_5808);
        return dolphin;
    }

    private void reef() {
        int[][] corals = {{10, 10}, {11, 10}, {12, 10}, {10, 11}, {11, 11}, {10, 12}};
        for (int[] xz : corals) {
            world.method_8652(new class_2338(xz[0], 55, xz[1]), class_2246.field_10125.method_9564(), 3);
        }
    }

    @Test
    void tropicalFishSendsTheDolphinToTheReef() {
        reef();
        class_1433 dolphin = fedDolphin(class_1802.field_8846);
        world.method_18765(() -> true);
        // The expected target is (10, 55, 10), the reef block with the lowest x and z.
        assertEquals(new class_2338(10, 55, 10), dolphin.method_6494());
    }

    @Test
    void withoutAReefTheGamesTreasureSearchRuns() {
        class_1433 dolphin = fedDolphin(class_1802.field_8846);
        world.method_18765(() -> true);
        // With no reef placed, the target is still null after one tick.
        assertNull(dolphin.method_6494());
    }

    @Test
    void otherFishDoesNotArmItWhileTropicalFishOnly() {
        reef();
        class_1433 dolphin = fedDolphin(class_1802.field_8429);
        world.method_18765(() -> true);
        // Feeding field_8429 leaves the target null even when the reef is there.
        assertNull(dolphin.method_6494());
    }
}
