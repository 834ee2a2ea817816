/*
 * Tests a fox burying its held item in the block below it, and the FoxBuriedItems store that keeps
 * buried items per world. The first test forces burial with config values, checks how long the
 * crouch lasts, then saves and reloads the world and finds the item at SPOT. The second test puts
 * an item straight into the store and checks that breaking the spot drops it only once. SPOT is
 * the block under the fox at (0.5, 65, 0.5).
 */
package com.evlanex.mobs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evlanex.EvlanexConfig;
import com.evlanex.EvlanexMod;
import com.evlanex.FoxBuriedItems;
import com.evlanex.ModTestBase;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1299;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_26;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3225;
import net.minecraft.class_4019;

import org.junit.jupiter.api.Test;

class FoxBurialTest extends ModTestBase {
    private static final class_2338 SPOT = new class_2338(0, 64, 0);
    private final class_3218 world = new class_3218();

    private class_4019 foxOnDirtHolding(class_1799 stack) {
        world.method_8652(SPOT, class_2246.field_10566.method_9564(), 3);
        class_4019 fox = class_1299.field_17943.method_5883(world, null);
        fox.method_5814(0.5, 65, 0.5);
        fox.method_24830(true);
        fox.method_6122(class_1268.field_5808, stack);
        world.method_8649(fox);
        return fox;
    }

    private void tick() {
        world.method_18765(() -> true);
    }

    @Test
    void foxBuriesItsItemCrouchesAndTheItemIsSavedWithTheWorld() {
        EvlanexConfig.FoxBuriedItemsConfig cfg = EvlanexMod.CONFIG.foxBuriedItems;
        int divisor = cfg.buryChanceDivisor;
        int digTicks = cfg.digTicks;
        // The config is shared, so the original divisor and dig time are saved before these values
        // are set and restored in finally. With divisor 1 and digTicks 3, burial happens on the
        // first tick.
        cfg.buryChanceDivisor = 1;
        cfg.digTicks = 3;
        try {
            class_4019 fox = foxOnDirtHolding(new class_1799(class_1802.field_8153, 1));
            // The first tick empties the fox's hand, records SPOT in the store and starts the
            // crouch. The fox still crouches after ticks 2 and 3 and stops on tick 4, three
            // crouching ticks in all to match digTicks 3.
            tick();
            assertTrue(fox.method_6047().method_7960());
            assertTrue(FoxBuriedItems.get(world).has(SPOT));
            assertTrue(fox.method_18276());
            tick();
            tick();
            assertTrue(fox.method_18276());
            tick();
            assertFalse(fox.method_18276());
        } finally {
            cfg.buryChanceDivisor = divisor;
            cfg.digTicks = digTicks;
        }
        // Flushes the world's saved data, then builds a new world over that saved storage.
        // Removing the entry at SPOT from the reloaded store returns the item, which shows the
        // burial was written out.
        world.method_17983().method_125();
        class_3218 reloaded = new class_3218(class_1937.field_25179, new class_26(world.method_17983().saved()));
        class_1799 buried = FoxBuriedItems.get(reloaded).remove(SPOT);
        assertTrue(buried.method_31574(class_1802.field_8153));
    }

    @Test
    void breakingTheBurialSpotDropsTheItemOnce() {
        FoxBuriedItems.get(world).add(SPOT, new class_1799(class_1802.field_8153, 3));
        class_3222 player = new class_3222(world, "Digger");
        world.method_8649(player);
        class_3225 interaction = new class_3225(player);
        world.method_8652(SPOT, class_2246.field_10566.method_9564(), 3);
        // The block is reset between the two breaks. Only one item entity with 3 items appears,
        // and SPOT is no longer in the store, so the first break takes the entry and the second
        // finds nothing to drop.
        interaction.method_14266(SPOT);
        world.method_8652(SPOT, class_2246.field_10566.method_9564(), 3);
        interaction.method_14266(SPOT);
        List<class_1542> drops = world.method_8390(class_1542.class, new class_238(SPOT).method_1014(1), item -> true);
        assertEquals(1, drops.size());
        assertEquals(3, drops.get(0).method_6983().method_7947());
        assertFalse(FoxBuriedItems.get(world).has(SPOT));
    }
}
