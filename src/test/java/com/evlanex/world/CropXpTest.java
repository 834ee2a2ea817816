/*
 * Tests crop experience: a survival player gets experience only from ripe crops, wart and berries,
 * and none in creative mode. Each harvest spawns orb entities and the xp helper sums them, so the
 * asserted totals are cumulative over the whole test.
 */
package com.evlanex.world;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.class_1303;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2302;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2421;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3830;

import org.junit.jupiter.api.Test;

class CropXpTest extends WorldTestBase {
    /**
     * Sums method_5919 over every class_1303 entity in the fixed search box of entities, so
     * earlier orbs still count.
     */
    static int xp(class_3218 world) {
        return entities(world, class_1303.class).stream().mapToInt(class_1303::method_5919).sum();
    }

    @Test
    void survivalPlayersGetTheConfiguredXpOnlyFromRipeCropsWartAndBerries() {
        class_3218 world = new class_3218();
        class_2338 ripe = new class_2338(0, 64, 0), unripe = new class_2338(1, 64, 0), wart = new class_2338(2, 64, 0);
        class_2338 berries = new class_2338(3, 64, 0), youngBerries = new class_2338(4, 64, 0), creative = new class_2338(5, 64, 0);
        set(world, class_2246.field_10293.method_9564().method_11657(class_2302.field_10835, 7), ripe, creative);
        set(world, class_2246.field_10293.method_9564().method_11657(class_2302.field_10835, 6), unripe);
        set(world, class_2246.field_9974.method_9564().method_11657(class_2421.field_11306, 3), wart);
        set(world, class_2246.field_16999.method_9564().method_11657(class_3830.field_17000, 3), berries);
        set(world, class_2246.field_16999.method_9564().method_11657(class_3830.field_17000, 2), youngBerries);
        // The player holds the empty stack, so harvests use the bare hand.
        class_3222 player = player(world, class_1799.field_8037);

        player.field_13974.method_14266(ripe);
        // The ripe crop at age 7 gives 1.
        assertEquals(1, xp(world));
        player.field_13974.method_14266(unripe);
        player.field_13974.method_14266(wart);
        // The age 6 crop gives nothing, so the wart at age 3 accounts for the 3 that take the
        // total from 1 to 4.
        assertEquals(4, xp(world));
        // Using berries at age 3 and at age 2 together adds only 1 point.
        use(player, berries, class_2350.field_11036);
        use(player, youngBerries, class_2350.field_11036);
        // The young berries are still picked, dropping from age 2 to 1, but earn nothing.
        assertEquals(1, world.method_8320(youngBerries).method_11654(class_3830.field_17000));
        assertEquals(5, xp(world));
        // Setting field_7477 on the player's abilities turns off the reward, so the ripe crop at
        // creative adds nothing and the total stays 5.
        player.method_31549().field_7477 = true;
        player.field_13974.method_14266(creative);
        assertEquals(5, xp(world));
    }
}
