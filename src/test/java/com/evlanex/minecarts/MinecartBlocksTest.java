/*
 * Tests carts working with nearby blocks and players: a hopper cart that stops pulling while the
 * block beside it is field_10002, a detector rail whose comparator output depends on which cart is
 * on it, a player seated at a cart's centre, and a dispenser that fills or seats the cart in front
 * of it or else drops its item. The tests share POS (0, 64, 0). Helpers spawn entities, list item
 * entities near POS, set up a dispenser at POS facing the carts spawned at x 1.5, and pulse it
 * from the block above.
 */
package com.evlanex.minecarts;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evlanex.ModTestBase;

import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1498;
import net.minecraft.class_1542;
import net.minecraft.class_1688;
import net.minecraft.class_1694;
import net.minecraft.class_1695;
import net.minecraft.class_1700;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_238;
import net.minecraft.class_2246;
import net.minecraft.class_2315;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2601;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;

class MinecartBlocksTest extends ModTestBase {
    private static final class_2338 POS = new class_2338(0, 64, 0);

    /**
     * Positions the entity before adding it to the world, so it enters at the given coordinates.
     * The entity is returned with its own type.
     */
    private static <T extends class_1297> T spawn(class_3218 world, T entity, double x, double y, double z) {
        entity.method_5814(x, y, z);
        world.method_8649(entity);
        return entity;
    }

    private static List<class_1542> items(class_3218 world) {
        // Grows the one-block box at POS by 3 on every side, giving a 7 × 7 × 7 region. Every item
        // entity inside it is returned.
        return world.method_8390(class_1542.class, new class_238(POS).method_1014(3), e -> true);
    }

    @Test
    void aPoweredHopperCartPullsNoItems() {
        class_3218 world = new class_3218();
        class_1700 hopper = spawn(world, new class_1700(world), 0.5, 64, 0.5);
        spawn(world, new class_1542(world, 0.5, 64.2, 0.5, new class_1799(class_1802.field_8687, 2)), 0.5, 64.2, 0.5);
        // While field_10002 sits at +1 x, a tick leaves the hopper cart empty even though the two
        // emeralds lie on top of it. Once that block is replaced, the next tick pulls both
        // emeralds into slot 0 and no item entity is left.
        world.method_8652(POS.method_10069(1, 0, 0), class_2246.field_10002.method_9564(), 3);
        world.method_18765(() -> true);
        assertTrue(hopper.method_5442());
        world.method_8652(POS.method_10069(1, 0, 0), class_2246.field_10124.method_9564(), 3);
        world.method_18765(() -> true);
        assertEquals(2, hopper.method_5438(0).method_7947());
        assertTrue(items(world).isEmpty());
    }

    @Test
    void aDetectorRailsComparatorOutputFollowsTheCartsWeight() {
        class_3218 world = new class_3218();
        world.method_8652(POS, class_2246.field_10025.method_9564(), 3);
        class_2680 rail = world.method_8320(POS);
        // The output is 0 with no cart, 1 with the empty cart and 4 with the hopper cart. The
        // empty cart is discarded first, so that only the hopper cart counts in the last reading.
        assertEquals(0, rail.method_26176(world, POS, class_2350.field_11034));
        class_1688 empty = spawn(world, new class_1695(world), 0.5, 64, 0.5);
        assertEquals(1, rail.method_26176(world, POS, class_2350.field_11034));
        empty.method_31472();
        spawn(world, new class_1700(world), 0.5, 64, 0.5);
        assertEquals(4, rail.method_26176(world, POS, class_2350.field_11034));
    }

    @Test
    void aDetectorRailReadsOnlyTheCartOnItsOwnBlock() {
        class_3218 world = new class_3218();
        world.method_8652(POS, class_2246.field_10025.method_9564(), 3);
        class_2680 rail = world.method_8320(POS);
        // The chest cart at x 1.5 stands over the next block, so the rail still reads 0. Only the
        // cart at x 0.5 is counted.
        spawn(world, new class_1694(world), 1.5, 64, 0.5);
        assertEquals(0, rail.method_26176(world, POS, class_2350.field_11034));
        spawn(world, new class_1695(world), 0.5, 64, 0.5);
        assertEquals(1, rail.method_26176(world, POS, class_2350.field_11034));
    }

    @Test
    void aPlayerBoardingACartIsSetAtItsCentre() {
        class_3218 world = new class_3218();
        class_1695 cart = spawn(world, new class_1695(world), 3.2, 64, 7.9);
        class_3222 player = spawn(world, new class_3222(world, "Steve"), 3.0, 64.5, 8.3);
        // The player boards from (3.0, 64.5, 8.3) onto the cart at (3.2, 64, 7.9) and is snapped
        // to x 3.5, z 7.5, the centre of block (3, 7), at y 64.5. After being moved back and
        // dismounting, the cart has no passengers and the player stays at x 3.0.
        player.method_5873(cart, true, false);
        assertEquals(3.5, player.method_23317());
        assertEquals(64.5, player.method_23318());
        assertEquals(7.5, player.method_23321());
        player.method_5814(3.0, 64.5, 8.3);
        player.method_5848();
        assertTrue(cart.method_5685().isEmpty());
        assertEquals(3.0, player.method_23317());
    }

    private static class_2601 dispenser(class_3218 world, class_1799 stack) {
        // Sets the dispenser's facing property when it is placed, which points it toward the cell
        // where the carts are spawned.
        world.method_8652(POS, class_2246.field_10200.method_9564().method_11657(class_2315.field_10918, class_2350.field_11034), 3);
        class_2601 dispenser = (class_2601) world.method_8321(POS);
        // The stack goes into slot 0, the only slot the tests read back.
        dispenser.method_5447(0, stack);
        return dispenser;
    }

    private static void fire(class_3218 world) {
        // Places field_10002 above the dispenser and at once replaces it with field_10124. Each
        // call is one pulse, and each pulse dispenses one item.
        world.method_8652(POS.method_10084(), class_2246.field_10002.method_9564(), 3);
        world.method_8652(POS.method_10084(), class_2246.field_10124.method_9564(), 3);
    }

    @Test
    void aDispenserPutsItemsIntoTheCartItFaces() {
        class_3218 world = new class_3218();
        class_2601 dispenser = dispenser(world, new class_1799(class_1802.field_8687, 3));
        class_1694 chest = spawn(world, new class_1694(world), 1.5, 64, 0.5);
        // Two pulses move two emeralds into the chest cart's slot 0. One of the three stays in the
        // dispenser and none fall to the ground.
        fire(world);
        fire(world);
        assertEquals(2, chest.method_5438(0).method_7947());
        assertEquals(1, dispenser.method_5438(0).method_7947());
        assertTrue(items(world).isEmpty());
    }

    @Test
    void aDispenserSeatsASpawnedMobInAnEmptyCart() {
        class_3218 world = new class_3218();
        class_2601 dispenser = dispenser(world, new class_1799(class_1802.field_8117));
        class_1695 cart = spawn(world, new class_1695(world), 1.5, 64, 0.5);
        // Dispensing field_8117 empties the dispenser. A class_1498 appears already riding the
        // cart, at the cart's x of 1.5.
        fire(world);
        assertTrue(dispenser.method_5442());
        class_1297 horse = cart.method_5685().get(0);
        assertTrue(horse instanceof class_1498);
        assertSame(cart, horse.method_5854());
        assertEquals(1.5, horse.method_23317());
    }

    @Test
    void withNoCartInFrontTheDispenserDropsTheItem() {
        class_3218 world = new class_3218();
        class_2601 dispenser = dispenser(world, new class_1799(class_1802.field_8687, 3));
        // With no cart at x 1.5, one pulse drops a single emerald as an item entity and leaves two
        // in the dispenser.
        fire(world);
        assertEquals(2, dispenser.method_5438(0).method_7947());
        assertEquals(1, items(world).get(0).method_6983().method_7947());
    }
}
