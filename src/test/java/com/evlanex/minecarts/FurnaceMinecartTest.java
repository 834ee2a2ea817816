/*
 * Tests the furnace cart's fuel rules under the minecart overhaul config: which items fuel it and
 * up to what cap, how fast it runs when fuelled, the chunk it keeps forced while fuelled, and its
 * smoke. Helpers spawn a cart at the block centre (0.5, 64, 0.5), read its fuel through the
 * FurnaceMinecartAccess cast, and have a fresh player use a held stack on it. Each
 * world.method_18765 call runs one tick. Fuel drops while ticks run, so each asserted fuel number
 * depends on how many ticks came before it.
 */
package com.evlanex.minecarts;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evlanex.EvlanexConfig;
import com.evlanex.EvlanexMod;
import com.evlanex.ModTestBase;
import com.evlanex.access.FurnaceMinecartAccess;

import net.minecraft.class_1268;
import net.minecraft.class_1696;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1923;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2741;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;

class FurnaceMinecartTest extends ModTestBase {
    private static final class_2338 POS = new class_2338(0, 64, 0);

    private static EvlanexConfig.MinecartOverhaul cfg() {
        return EvlanexMod.CONFIG.minecartOverhaul;
    }

    private static int fuel(class_1696 cart) {
        return ((FurnaceMinecartAccess) cart).evlanex$getFuel();
    }

    private static class_1696 cart(class_1937 world) {
        class_1696 cart = new class_1696(world);
        cart.method_5814(0.5, 64, 0.5);
        world.method_8649(cart);
        return cart;
    }

    /**
     * The player lives in its own new world and stands at the cart with the stack in the main
     * hand. The same stack object is returned, so callers can read how many items the use took.
     */
    private static class_1799 fuelWith(class_1696 cart, class_1799 stack) {
        class_3222 player = new class_3222(new class_3218(), "Steve");
        player.method_5814(cart.method_23317(), cart.method_23318(), cart.method_23321());
        player.method_6122(class_1268.field_5808, stack);
        cart.method_5688(player, class_1268.field_5808);
        return stack;
    }

    @Test
    void anyFuelItemFuelsTheCartUpToTheCap() {
        class_1696 cart = cart(new class_3218());
        class_1799 sticks = fuelWith(cart, new class_1799(class_1802.field_8600, 64));
        // One stick adds 3600 fuel and uses up one item, leaving 63. The emeralds then add no fuel
        // and none of them are taken.
        assertEquals(3600, fuel(cart));
        assertEquals(63, sticks.method_7947());
        class_1799 emeralds = fuelWith(cart, new class_1799(class_1802.field_8687, 5));
        assertEquals(3600, fuel(cart));
        assertEquals(5, emeralds.method_7947());
        // Uncapped, 30 more sticks would add 30 × 3600 = 108000 ticks. The assert requires fuel to
        // stop at furnaceMaxFuelTicks instead.
        for (int i = 0; i < 30; i++) {
            fuelWith(cart, sticks);
        }
        assertEquals(cfg().furnaceMaxFuelTicks, fuel(cart));
    }

    @Test
    void aFuelledCartRunsAtFurnaceSpeed() {
        class_3218 world = new class_3218();
        world.method_8652(POS, class_2246.field_10167.method_9564(), 3);
        class_1696 cart = cart(world);
        fuelWith(cart, new class_1799(class_1802.field_8713));
        // The speed config is in blocks per second and there are 20 ticks a second. The move in
        // one tick must therefore equal furnaceSpeedBps / 20, even though the cart starts at
        // velocity 5 along x.
        cart.method_18800(5, 0, 0);
        world.method_18765(() -> true);
        assertEquals(cfg().furnaceSpeedBps / 20, cart.method_23317() - 0.5, 1e-9);
    }

    @Test
    void anActivePoweredRailClearsTheFuelAndFreesTheChunk() {
        class_3218 world = new class_3218();
        class_1696 cart = cart(world);
        fuelWith(cart, new class_1799(class_1802.field_8713));
        world.method_18765(() -> true);
        // After one fuelled tick, the chunk holding POS is in the forced set.
        assertTrue(world.method_14178().forcedChunks.contains(new class_1923(POS)));
        world.method_8652(POS, class_2246.field_10425.method_9564(), 3);
        world.method_18765(() -> true);
        // On the unpowered rail, fuel only burns: 3600 after fuelling, minus one for each of the
        // two ticks, gives 3598. Once the rail's property field_12484 is set true, the next tick
        // drops fuel to 0 and empties the forced set.
        assertEquals(3598, fuel(cart));
        world.method_8652(POS, class_2246.field_10425.method_9564().method_11657(class_2741.field_12484, true), 3);
        world.method_18765(() -> true);
        assertEquals(0, fuel(cart));
        assertTrue(world.method_14178().forcedChunks.isEmpty());
    }

    @Test
    void aDiscardedCartFreesItsChunk() {
        class_3218 world = new class_3218();
        class_1696 cart = cart(world);
        fuelWith(cart, new class_1799(class_1802.field_8713));
        world.method_18765(() -> true);
        assertTrue(world.method_14178().forcedChunks.contains(new class_1923(POS)));
        // Discarding the cart frees its forced chunk at once, with no tick in between.
        cart.method_31472();
        assertTrue(world.method_14178().forcedChunks.isEmpty());
    }

    @Test
    void aFuelledCartSmokesUntilTheServerBurnsItsFuel() {
        class_3218 world = new class_3218();
        class_1696 cart = cart(world);
        fuelWith(cart, new class_1799(class_1802.field_8713));
        world.method_18765(() -> true);
        world.method_18765(() -> true);
        // After two fuelled ticks, the first recorded particle is field_17430. 3600 more ticks
        // burn all of the fuel. With the list cleared, 40 further ticks must add no particles.
        assertEquals(class_2398.field_17430, world.particles.get(0));
        for (int i = 0; i < 3600; i++) {
            world.method_18765(() -> true);
        }
        world.particles.clear();
        for (int i = 0; i < 40; i++) {
            world.method_18765(() -> true);
        }
        assertTrue(world.particles.isEmpty());
    }
}
