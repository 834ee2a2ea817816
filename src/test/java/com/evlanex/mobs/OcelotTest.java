/*
 * Tests the trusted-ocelot behaviour end to end: claiming by the first player who uses it,
 * toggling its pose, saving and loading, following and teleporting, pushing away hostiles,
 * breeding and rendering. Every entity lives in the one world field: player and ocelot place it at
 * height 64 and add it to that world, and tick advances it one step per call. ocelot always sets
 * the trusted flag, so each test starts from a trusted ocelot, and state is read back through the
 * TrustedOcelot cast.
 */
package com.evlanex.mobs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evlanex.ModTestBase;
import com.evlanex.TrustedOcelot;

import java.util.Optional;

import net.minecraft.class_10024;
import net.minecraft.class_11352;
import net.minecraft.class_11362;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1299;
import net.minecraft.class_1642;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3683;
import net.minecraft.class_3701;
import net.minecraft.class_4050;
import net.minecraft.class_5617;

import org.junit.jupiter.api.Test;

class OcelotTest extends ModTestBase {
    private final class_3218 world = new class_3218();
    /**
     * Field initialisers run in declaration order, so world already exists when player adds the
     * owner to it; swapping the two fields would pass a null world.
     */
    private final class_3222 owner = player("Owner");

    /**
     * Puts a named player at (0, 64, 0) and adds it to the world, so the owner and any other
     * player share one spot near the origin.
     */
    private class_3222 player(String name) {
        class_3222 player = new class_3222(world, name);
        player.method_5814(0, 64, 0);
        world.method_8649(player);
        return player;
    }

    /**
     * Creates an ocelot at (x, 64, 0), marks it trusted and, only when owned is true, stores the
     * owner field's UUID; with owned false the ocelot has no owner until a player uses it.
     */
    private class_3701 ocelot(double x, boolean owned) {
        class_3701 ocelot = class_1299.field_6081.method_5883(world, null);
        ocelot.method_5814(x, 64, 0);
        ((TrustedOcelot) ocelot).setTrusted(true);
        if (owned) {
            ((TrustedOcelot) ocelot).setTrustedOwnerUuid(owner.method_5667());
        }
        world.method_8649(ocelot);
        return ocelot;
    }

    /**
     * Runs the world's method_18765 once per tick with a condition that always answers true, so
     * each call is one full world step.
     */
    private void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            world.method_18765(() -> true);
        }
    }

    @Test
    void firstUserOwnsItTogglesSittingAndItIsSavedAndLoaded() {
        // The ocelot is unowned here, so this first use both claims it for the owner and puts it
        // into the field_40118 pose.
        class_3701 ocelot = ocelot(1, false);
        assertSame(class_1269.field_5812, ocelot.method_5688(owner, class_1268.field_5808));
        assertEquals(Optional.of(owner.method_5667()), ((TrustedOcelot) ocelot).getTrustedOwnerUuid());
        assertTrue(ocelot.method_41328(class_4050.field_40118));
        // A second player gets a different result and leaves the pose alone, so a claimed ocelot
        // answers only its owner.
        assertSame(class_1269.field_5811, ocelot.method_5688(player("Other"), class_1268.field_5808));
        assertTrue(ocelot.method_41328(class_4050.field_40118));

        // Writes the ocelot into an NBT compound and reads it into a new ocelot; the trusted flag,
        // the owner UUID and the pose must all come back.
        class_2487 nbt = new class_2487();
        ocelot.method_5647(new class_11362(nbt));
        class_3701 loaded = class_1299.field_6081.method_5883(world, null);
        loaded.method_5651(new class_11352(nbt));
        assertTrue(((TrustedOcelot) loaded).isTrusted());
        assertEquals(Optional.of(owner.method_5667()), ((TrustedOcelot) loaded).getTrustedOwnerUuid());
        assertTrue(loaded.method_41328(class_4050.field_40118));

        // A second empty-hand use by the owner toggles the pose to field_18076.
        ocelot.method_5688(owner, class_1268.field_5808);
        assertTrue(ocelot.method_41328(class_4050.field_18076));
        // With a stack of two in hand the use feeds instead of toggling: one item is consumed (2
        // to 1), method_6479 reports true and the pose stays field_18076.
        owner.method_6122(class_1268.field_5808, new class_1799(class_1802.field_8429, 2));
        ocelot.method_5688(owner, class_1268.field_5808);
        assertTrue(ocelot.method_6479());
        assertEquals(1, owner.method_6047().method_7947());
        assertTrue(ocelot.method_41328(class_4050.field_18076));
    }

    @Test
    void followsStopsAndTeleportsToItsOwner() {
        // Lays an 11 by 11 patch of blocks at y 63 around the owner, so there is ground near the
        // owner to land on, while x 30 lies far outside it.
        for (int x = -5; x <= 5; x++) {
            for (int z = -5; z <= 5; z++) {
                world.method_8652(new class_2338(x, 63, z), class_2246.field_10566.method_9564(), 3);
            }
        }
        class_3701 ocelot = ocelot(11, true);
        // From x 11 one tick makes the owner the navigation target.
        tick(1);
        assertSame(owner, ocelot.method_5942().targetEntity);
        // At 1.5 blocks from the owner one tick leaves navigation idle, so it stops close by.
        ocelot.method_5814(1.5, 64, 0);
        tick(1);
        assertTrue(ocelot.method_5942().method_6357());
        // From 30 blocks away a single tick brings it back near the owner, which only a teleport
        // can do.
        ocelot.method_5814(30, 64, 0);
        tick(1);
        // method_5858 is squared, hence the root; the accepted range is 2 up to 5 blocks from the
        // owner at the origin.
        double distance = Math.sqrt(ocelot.method_5858(owner));
        assertTrue(distance >= 2 && distance < 5, "teleported to " + distance);
    }

    @Test
    void pushesHostilesAwayFromItsOwnerEveryCooldown() {
        // Ocelot at x 1 and zombie at x 3, both beside the owner at x 0.
        ocelot(1, true);
        class_1642 zombie = zombieTargetingOwner();
        tick(1);
        assertNull(zombie.method_5968());
        // The push sends the zombie to x 9, six blocks further from the owner than it stood, at
        // speed 1.1, and clears its target.
        assertEquals(new class_243(9, 64, 0), zombie.method_5942().targetPos);
        assertEquals(1.1, zombie.method_5942().speed);
        // Retargeting the owner right after a push survives ten ticks and is cleared on the
        // eleventh, so pushes repeat on a cooldown.
        zombie.method_5980(owner);
        tick(10);
        assertSame(owner, zombie.method_5968());
        tick(1);
        assertNull(zombie.method_5968());
    }

    /**
     * Spawns a zombie at (3, 64, 0) that already targets the owner, inside the range of an ocelot
     * at x 1.
     */
    private class_1642 zombieTargetingOwner() {
        class_1642 zombie = class_1299.field_6051.method_5883(world, null);
        zombie.method_5814(3, 64, 0);
        zombie.method_5980(owner);
        world.method_8649(zombie);
        return zombie;
    }

    @Test
    void aSittingOcelotStillPushesHostilesAway() {
        // The owner's use claims nothing new here but sits the already owned ocelot, then the push
        // must still happen.
        class_3701 ocelot = ocelot(1, true);
        ocelot.method_5688(owner, class_1268.field_5808);
        class_1642 zombie = zombieTargetingOwner();
        tick(1);
        assertNull(zombie.method_5968());
        assertTrue(ocelot.method_41328(class_4050.field_40118));
    }

    @Test
    void bredKittenIsTrustedAndOwnedByTheBreeder() {
        class_3701 mother = ocelot(1, false);
        class_3701 father = ocelot(2, false);
        class_3222 other = player("Other");
        // Each player holds one of a different item; mother is fed by the owner and father by the
        // other player, so the kitten's owner shows which parent it comes from.
        owner.method_6122(class_1268.field_5808, new class_1799(class_1802.field_8429, 1));
        other.method_6122(class_1268.field_5808, new class_1799(class_1802.field_8209, 1));
        mother.method_5688(owner, class_1268.field_5808);
        father.method_5688(other, class_1268.field_5808);
        // Breeding is called on the mother, and the kitten is found as the only baby ocelot in her
        // box grown by 2.
        mother.method_6516(world, father);
        class_3701 kitten = world.method_8390(class_3701.class, mother.method_5829().method_1014(2), class_3701::method_6109).get(0);
        assertTrue(((TrustedOcelot) kitten).isTrusted());
        assertEquals(Optional.of(owner.method_5667()), ((TrustedOcelot) kitten).getTrustedOwnerUuid());
    }

    @Test
    void sittingOcelotRendersSitting() {
        class_3701 ocelot = ocelot(1, false);
        // Builds the renderer and compares the render state's field_53363 before and after the
        // first use, which claims the ocelot and sits it.
        class_3683 renderer = new class_3683(new class_5617.class_5618());
        assertFalse(renderer.method_62425(ocelot, 0.0F).field_53363);
        ocelot.method_5688(owner, class_1268.field_5808);
        class_10024 state = renderer.method_62425(ocelot, 0.0F);
        assertTrue(state.field_53363);
    }
}
