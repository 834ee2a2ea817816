/*
 * Checks the growth items: wither bonemeal clearing plants, bone meal on a flower and on a
 * growth-locked crop, and the soul bottle that stores and returns experience. useOn puts the stack
 * in the player's hand and calls the item's use-on-block with a hit at the position, so the result
 * and stack counts can be read right after.
 */
package com.evlanex.cauldrons;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evlanex.ModItems;
import com.evlanex.growth.GrowthLocking;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1269;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1836;
import net.minecraft.class_1838;
import net.minecraft.class_2246;
import net.minecraft.class_2302;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_5250;

import org.junit.jupiter.api.Test;

class GrowthItemsTest extends PlayBase {
    class_1269 useOn(class_1799 stack, class_2338 pos) {
        player.method_6122(HAND, stack);
        return stack.method_7909().method_7884(new class_1838(player, HAND, hit(pos)));
    }

    @Test
    void witherBonemealClearsThePlantsAroundAndUsesOneItem() {
        // Lays a 7 by 7 floor so every plant position has ground under it.
        for (int x = -3; x <= 3; x++) {
            for (int z = -3; z <= 3; z++) {
                place(new class_2338(x, 63, z), class_2246.field_10219.method_9564());
            }
        }
        place(new class_2338(0, 64, 1), class_2246.field_10479.method_9564());
        place(new class_2338(-2, 64, 2), class_2246.field_10112.method_9564());
        place(new class_2338(3, 64, 0), class_2246.field_10479.method_9564());
        class_1799 meal = new class_1799(ModItems.WITHER_BONEMEAL, 2);
        // Plants up to two blocks from the target are cleared while the one three blocks out on x
        // stays, which bounds the reach; the target block stays too and only one item is used.
        assertSame(class_1269.field_5812, useOn(meal, new class_2338(0, 63, 0)));
        assertEquals(1, meal.method_7947());
        assertTrue(world.method_8320(new class_2338(0, 64, 1)).method_26215());
        assertTrue(world.method_8320(new class_2338(-2, 64, 2)).method_26215());
        assertTrue(world.method_8320(new class_2338(3, 64, 0)).method_27852(class_2246.field_10479));
        assertTrue(world.method_8320(new class_2338(0, 63, 0)).method_27852(class_2246.field_10219));
    }

    @Test
    void boneMealSpreadsAFlowerButLeavesAGrowthLockedPlantAlone() {
        class_2338 flower = new class_2338(0, 64, 0);
        place(flower, class_2246.field_10182.method_9564());
        class_1799 boneMeal = new class_1799(class_1802.field_8324, 3);
        assertSame(class_1269.field_5812, useOn(boneMeal, flower));
        assertEquals(2, boneMeal.method_7947());
        int flowers = 0;
        // Counts that flower in a 5 by 3 by 5 box around it; 2 to 9 allows for the random spread
        // while still requiring some.
        for (class_2338 pos : class_2338.method_10097(flower.method_10069(-2, -1, -2), flower.method_10069(2, 1, 2))) {
            flowers += world.method_8320(pos).method_27852(class_2246.field_10182) ? 1 : 0;
        }
        assertTrue(flowers >= 2 && flowers <= 9, "flowers: " + flowers);

        class_2338 locked = new class_2338(10, 64, 0);
        class_2338 free = new class_2338(20, 64, 0);
        place(locked, class_2246.field_10293.method_9564());
        place(free, class_2246.field_10293.method_9564());
        // On a locked crop the use still reports success, but the age stays 0 and no bone meal is
        // spent; the free crop reaches age 1 for one item.
        GrowthLocking.lock(world, locked, world.method_8320(locked));
        assertSame(class_1269.field_5812, useOn(boneMeal, locked));
        assertEquals(0, world.method_8320(locked).method_11654(class_2302.field_10835));
        assertEquals(2, boneMeal.method_7947());
        useOn(boneMeal, free);
        assertEquals(1, world.method_8320(free).method_11654(class_2302.field_10835));
        assertEquals(1, boneMeal.method_7947());
    }

    @Test
    void theSoulBottleStoresXpUpToItsCapAndGivesItBack() {
        class_1799 bottle = new class_1799(ModItems.SOUL_BOTTLE);
        player.method_6122(HAND, bottle);
        player.method_7255(2000);
        class_1792 item = bottle.method_7909();
        // From 2000 points the bottle takes 1395 and leaves 605; using it again returns all 1395,
        // for 2000.
        assertSame(class_1269.field_5812, item.method_7836(world, player, HAND));
        assertEquals(605, player.field_7495);
        assertTooltip(bottle, "tooltip.evlanex.soul_bottle.stored", 1395);
        item.method_7836(world, player, HAND);
        assertEquals(2000, player.field_7495);
        assertTooltip(bottle, "tooltip.evlanex.soul_bottle.empty");
    }

    @Test
    void theSoulBottleStoresOnlyTheXpLeftAfterLevelsAreSpent() {
        class_1799 bottle = new class_1799(ModItems.SOUL_BOTTLE);
        player.method_6122(HAND, bottle);
        // 91 points are seven levels at 7, 9, 11, 13, 15, 17 and 19; spending three leaves four
        // levels, 7+9+11+13 = 40 points, all of which the bottle takes, leaving level 0.
        player.method_7255(91);
        player.method_7286(new class_1799(class_1802.field_8529), 3);
        bottle.method_7909().method_7836(world, player, HAND);
        assertTooltip(bottle, "tooltip.evlanex.soul_bottle.stored", 40);
        assertEquals(0, player.field_7520);
    }

    /**
     * Renders the tooltip and requires exactly one line, with the given translation key and
     * arguments in order.
     */
    static void assertTooltip(class_1799 stack, String key, Object... args) {
        List<class_2561> lines = new ArrayList<>();
        stack.method_7909().method_67187(stack, null, null, lines::add, class_1836.field_41070);
        assertEquals(1, lines.size());
        assertEquals(key, ((class_5250) lines.get(0)).getTranslationKey());
        assertArrayEquals(args, ((class_5250) lines.get(0)).getArgs());
    }
}
