/*
 * Tests minecart movement under the overhaul: the speed cap for each rail type, for curves and for
 * the block below, slowdown from cart type and filled slots, how weight splits the push between
 * colliding carts, slope help, and that turning the overhaul off leaves the game's speed. Most
 * tests build a fresh world with a rail at RAIL over a chosen block, spawn a cart at its centre,
 * set a velocity, run one or two ticks and read the result. Config speeds are in blocks per
 * second, so the expected per-tick values divide them by 20.
 */
package com.evlanex.minecarts;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.evlanex.EvlanexConfig;
import com.evlanex.EvlanexMod;
import com.evlanex.ModTestBase;

import java.util.Map;
import java.util.function.Function;

import net.minecraft.class_1688;
import net.minecraft.class_1694;
import net.minecraft.class_1695;
import net.minecraft.class_1696;
import net.minecraft.class_1697;
import net.minecraft.class_1699;
import net.minecraft.class_1700;
import net.minecraft.class_1701;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2768;
import net.minecraft.class_3218;

import org.junit.jupiter.api.Test;

class MinecartMovementTest extends ModTestBase {
    private static final class_2338 RAIL = new class_2338(0, 64, 0);

    private static EvlanexConfig.MinecartOverhaul cfg() {
        return EvlanexMod.CONFIG.minecartOverhaul;
    }

    /**
     * Places the block below first, then the rail, then the cart at (0.5, 64, 0.5). The cart
     * passed in is returned with its own type.
     */
    private static <T extends class_1688> T cartOn(class_3218 world, class_2680 rail, class_2248 under, T cart) {
        world.method_8652(RAIL.method_10074(), under.method_9564(), 3);
        world.method_8652(RAIL, rail, 3);
        cart.method_5814(0.5, 64, 0.5);
        world.method_8649(cart);
        return cart;
    }

    /**
     * Returns the x distance an empty cart started at velocity 5 along x covers in one tick from
     * 0.5. That distance is the per-tick speed cap for the given rail and block below.
     */
    private static double stepOn(class_2680 rail, class_2248 under) {
        class_3218 world = new class_3218();
        class_1695 cart = cartOn(world, rail, under, new class_1695(world));
        cart.method_18800(5, 0, 0);
        world.method_18765(() -> true);
        return cart.method_23317() - 0.5;
    }

    private static class_2680 railShaped(class_2768 shape) {
        return class_2246.field_10167.method_9564().method_11657(class_2741.field_12507, shape);
    }

    @Test
    void maxSpeedFollowsTheRailTheCurveAndTheBlockBelow() {
        class_2680 rail = class_2246.field_10167.method_9564();
        double normal = cfg().normalRailSpeedBps / 20;
        assertEquals(normal, stepOn(rail, class_2246.field_10566), 1e-9);
        assertEquals(cfg().poweredRailSpeedBps / 20, stepOn(class_2246.field_10425.method_9564(), class_2246.field_10566), 1e-9);
        assertEquals(cfg().activatorRailSpeedBps / 20, stepOn(class_2246.field_10546.method_9564(), class_2246.field_10566), 1e-9);
        assertEquals(cfg().detectorRailSpeedBps / 20, stepOn(class_2246.field_10025.method_9564(), class_2246.field_10566), 1e-9);
        // A rail of shape field_12664 is capped at the lower of normalRailSpeedBps and
        // turnSpeedCapBps. The three lines below expect the normal per-tick speed scaled by the
        // multiplier of each block beneath.
        assertEquals(Math.min(cfg().normalRailSpeedBps, cfg().turnSpeedCapBps) / 20, stepOn(railShaped(class_2768.field_12664), class_2246.field_10566), 1e-9);
        assertEquals(normal * cfg().iceMultiplier, stepOn(rail, class_2246.field_10384), 1e-9);
        assertEquals(normal * cfg().soulSandMultiplier, stepOn(rail, class_2246.field_10114), 1e-9);
        assertEquals(normal * cfg().honeyMultiplier, stepOn(rail, class_2246.field_21211), 1e-9);
    }

    @Test
    void eachCartTypeAndItsFilledSlotsSlowItDown() {
        // Fills slots 0, 5 and 10 with 1, 21 and 41 emeralds. The expected weight adds 3 ×
        // inventoryWeightPerSlot, one share for each filled slot, whatever the counts.
        Function<class_1937, class_1688> loadedChest = world -> {
            class_1694 chest = new class_1694(world);
            for (int i = 0; i < 3; i++) {
                chest.method_5447(i * 5, new class_1799(class_1802.field_8687, 1 + i * 20));
            }
            return chest;
        };
        Map<Function<class_1937, class_1688>, Double> weights = Map.of(
            class_1695::new, cfg().baseWeightEmpty,
            loadedChest, cfg().weightChest + 3 * cfg().inventoryWeightPerSlot,
            class_1700::new, cfg().weightHopper,
            class_1696::new, cfg().weightFurnace,
            class_1701::new, cfg().weightTnt,
            class_1697::new, cfg().weightCommandBlock,
            class_1699::new, cfg().weightSpawner);
        // Map.of has no set order, but each entry builds its own world, so order does not matter.
        // A second rail at +1 x keeps the cart on track for two ticks. After that, its x velocity
        // must be the normal per-tick speed times mult. mult loses slowdownPerExtraWeight for each
        // unit of weight above 1. For example, weight 3 at 0.1 per unit gives 1 − 2 × 0.1 = 0.8,
        // and any weight of 1 or less gives 1.
        weights.forEach((factory, weight) -> {
            class_3218 world = new class_3218();
            class_1688 cart = cartOn(world, class_2246.field_10167.method_9564(), class_2246.field_10566, factory.apply(world));
            world.method_8652(RAIL.method_10069(1, 0, 0), class_2246.field_10167.method_9564(), 3);
            cart.method_18800(5, 0, 0);
            world.method_18765(() -> true);
            world.method_18765(() -> true);
            double mult = 1.0 - Math.max(0, weight - 1.0) * cfg().slowdownPerExtraWeight;
            assertEquals(cfg().normalRailSpeedBps / 20 * mult, cart.method_18798().field_1352, 1e-9, cart.getClass().getSimpleName());
        });
    }

    @Test
    void theHeavierCartPushesTheLighterOneHarder() {
        class_3218 world = new class_3218();
        class_1695 light = new class_1695(world);
        class_1700 heavy = new class_1700(world);
        heavy.method_5814(1, 0, 0);
        // Both carts start at rest, the light one at the origin and the heavy one at x 1. Each
        // gets 0.2 scaled by the other cart's share of the total weight, with the light one pushed
        // toward −x. With weights 1 and 3, for example, the light cart gets −0.15 and the heavy
        // one +0.05.
        light.method_5697(heavy);
        double total = cfg().baseWeightEmpty + cfg().weightHopper;
        assertEquals(-0.2 * cfg().weightHopper / total, light.method_18798().field_1352, 1e-9);
        assertEquals(0.2 * cfg().baseWeightEmpty / total, heavy.method_18798().field_1352, 1e-9);
    }

    @Test
    void cartsOfEqualWeightStopEachOther() {
        class_3218 world = new class_3218();
        class_1695 a = new class_1695(world);
        class_1695 b = new class_1695(world);
        b.method_5814(1, 0, 0);
        a.method_18800(0.3, 0.1, 0.2);
        b.method_18800(-0.3, 0.0, 0.1);
        // With equal weights and opposite x velocities, both x velocities become 0 and a's z
        // becomes 0 too. a's y of 0.1 is kept.
        a.method_5697(b);
        assertEquals(0.0, a.method_18798().field_1352);
        assertEquals(0.0, a.method_18798().field_1350);
        assertEquals(0.1, a.method_18798().field_1351);
        assertEquals(0.0, b.method_18798().field_1352);
    }

    @Test
    void slopesHelpUphillAndBoostDownhill() {
        // Runs both a plain rail and a powered rail of shape field_12667, each in both directions.
        // Starting at +0.1, one tick adds slopeUphillAssist. Starting at −0.1, one tick subtracts
        // slopeDownhillBoost, speeding the cart further toward −x.
        class_2680 poweredSlope = class_2246.field_10425.method_9564().method_11657(class_2741.field_12542, class_2768.field_12667);
        for (class_2680 rail : new class_2680[] {railShaped(class_2768.field_12667), poweredSlope}) {
            for (double vx : new double[] {0.1, -0.1}) {
                class_3218 world = new class_3218();
                class_1695 cart = cartOn(world, rail, class_2246.field_10566, new class_1695(world));
                cart.method_18800(vx, 0, 0);
                world.method_18765(() -> true);
                double expected = vx > 0 ? vx + cfg().slopeUphillAssist : vx - cfg().slopeDownhillBoost;
                assertEquals(expected, cart.method_18798().field_1352, 1e-9);
            }
        }
    }

    @Test
    void aDisabledOverhaulLeavesTheGameSpeed() {
        // enabled is part of the shared config, so finally turns it back on even if the assert
        // fails, and later tests are unaffected. With it off, a powered rail over field_10384 (the
        // block paired with iceMultiplier above) moves the cart 0.4 in one tick.
        cfg().enabled = false;
        try {
            assertEquals(0.4, stepOn(class_2246.field_10425.method_9564(), class_2246.field_10384), 1e-9);
        } finally {
            cfg().enabled = true;
        }
    }
}
