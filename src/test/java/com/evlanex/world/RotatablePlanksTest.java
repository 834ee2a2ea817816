/*
 * Tests the rotatable planks: the planks block is registered as a RotatablePlanksBlock, placing it
 * sets its axis from the player's facing, sneaking swaps the axis, and with the feature off
 * placement falls back to the default axis.
 */
package com.evlanex.world;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import com.evlanex.EvlanexMod;
import com.evlanex.RotatablePlanksBlock;

import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2741;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;

class RotatablePlanksTest extends WorldTestBase {
    @Test
    void planksAreRegisteredRotatableAndPlacedAlongTheFacingAxis_sneakingSwapsIt_offGivesTheDefault() {
        assertInstanceOf(RotatablePlanksBlock.class, class_2246.field_10161);
        // Only the planks are swapped; the sponge block stays a plain block.
        assertFalse(class_2246.field_10258 instanceof RotatablePlanksBlock);
        class_3218 world = new class_3218();
        class_2338 ground = new class_2338(0, 64, 0);
        set(world, class_2246.field_10566.method_9564(), ground);
        class_3222 player = player(world, new class_1799(class_2246.field_10161, 3));
        // Yaw -90 and pitch 0 fix the player's facing, which decides the axis rather than the
        // clicked face, which is the top each time.
        player.method_5808(0.5, 65, 3.5, -90.0f, 0.0f);

        use(player, ground, class_2350.field_11036);
        // Plain placement gives field_11048.
        assertEquals(class_2350.class_2351.field_11048, world.method_8320(ground.method_10084()).method_11654(class_2741.field_12496));
        // Sneaking gives the other horizontal axis, field_11051, for the next plank.
        player.method_5660(true);
        use(player, ground.method_10084(), class_2350.field_11036);
        assertEquals(class_2350.class_2351.field_11051, world.method_8320(ground.method_10069(0, 2, 0)).method_11654(class_2741.field_12496));
        // The config is static and shared, so finally turns the feature back on even if use throws
        // and later tests still see it enabled.
        EvlanexMod.CONFIG.rotatablePlanks.enabled = false;
        try {
            use(player, ground.method_10069(0, 2, 0), class_2350.field_11036);
        } finally {
            EvlanexMod.CONFIG.rotatablePlanks.enabled = true;
        }
        // With the feature off the plank takes field_11052.
        assertEquals(class_2350.class_2351.field_11052, world.method_8320(ground.method_10069(0, 3, 0)).method_11654(class_2741.field_12496));
    }
}
