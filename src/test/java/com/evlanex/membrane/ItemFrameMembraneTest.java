/*
 * Checks what using a stack on a frame entity does to the frame's method_5767 flag. A field_8614
 * stack flips the flag and spends one item per use, and a player with field_7477 set flips it
 * without spending. A client world answers field_5812 without flipping or spending, and another
 * item returns field_5811 and leaves the flag alone. Each test builds its frame at (0, 64, 0)
 * facing field_11043 and puts the stack in hand field_5808 before calling method_7287.
 */
package com.evlanex.membrane;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evlanex.ModTestBase;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1533;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;

class ItemFrameMembraneTest extends ModTestBase {
    /**
     * The tests keep their own reference to the stack passed in and read its count after each use.
     */
    private static class_3222 playerHolding(class_3218 world, class_1799 stack) {
        class_3222 player = new class_3222(world, "Steve");
        player.method_6122(class_1268.field_5808, stack);
        return player;
    }

    /**
     * Takes class_1937 so the same helper serves both the server world and the client world built
     * in the second test.
     */
    private static class_1533 frameIn(class_1937 world) {
        class_1533 frame = new class_1533(world, new class_2338(0, 64, 0), class_2350.field_11043);
        world.method_8649(frame);
        return frame;
    }

    @Test
    void membraneTogglesFrameInvisibilityAndUsesOne() {
        class_3218 world = new class_3218();
        class_1799 membranes = new class_1799(class_1802.field_8614, 3);
        class_3222 player = playerHolding(world, membranes);
        class_1533 frame = frameIn(world);

        // The first use sets the flag and spends one of three. The second clears it and spends
        // another, so each use flips the flag.
        assertSame(class_1269.field_5812, player.method_7287(frame, class_1268.field_5808));
        assertTrue(frame.method_5767());
        assertEquals(2, membranes.method_7947());

        assertSame(class_1269.field_5812, player.method_7287(frame, class_1268.field_5808));
        assertFalse(frame.method_5767());
        assertEquals(1, membranes.method_7947());
    }

    @Test
    void creativeKeepsMembraneAndClientOnlyAnswers() {
        class_3218 world = new class_3218();
        class_1799 membranes = new class_1799(class_1802.field_8614, 3);
        class_3222 creative = playerHolding(world, membranes);
        // With field_7477 set to true, the use still flips the flag but leaves the count at 3.
        creative.method_31549().field_7477 = true;
        class_1533 frame = frameIn(world);
        creative.method_7287(frame, class_1268.field_5808);
        assertTrue(frame.method_5767());
        assertEquals(3, membranes.method_7947());

        // Passing true builds the client world. There the use still answers field_5812 but neither
        // flips the frame nor spends from the same stack, which is still at 3.
        class_1937 client = new class_1937(class_1937.field_25179, true);
        class_1533 clientFrame = frameIn(client);
        class_1657 clientPlayer = new class_1657(client, "Alex") {
        };
        clientPlayer.method_6122(class_1268.field_5808, membranes);
        assertSame(class_1269.field_5812, clientPlayer.method_7287(clientFrame, class_1268.field_5808));
        assertFalse(clientFrame.method_5767());
        assertEquals(3, membranes.method_7947());
    }

    @Test
    void otherItemsPass() {
        class_3218 world = new class_3218();
        class_3222 player = playerHolding(world, new class_1799(class_1802.field_8539, 1));
        class_1533 frame = frameIn(world);
        // field_8539 gets field_5811, and method_5767 stays false.
        assertSame(class_1269.field_5811, player.method_7287(frame, class_1268.field_5808));
        assertFalse(frame.method_5767());
    }
}
