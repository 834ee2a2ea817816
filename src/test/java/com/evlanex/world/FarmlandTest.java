/*
 * Tests that boots carrying one enchantment keep farmland from being trampled. land drives the
 * block's landing callback directly, and the enchantment is looked up from the world's registries,
 * so the check runs through the mod's changes to that callback.
 */
package com.evlanex.world;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1893;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_7924;

import org.junit.jupiter.api.Test;

class FarmlandTest extends WorldTestBase {
    /**
     * Calls the farmland block's method_9554 with the player and 3.0 as if the player landed on
     * it.
     */
    private static void land(class_3218 world, class_3222 player, class_2338 pos) {
        world.method_8320(pos).method_26204().method_9554(world, world.method_8320(pos), pos, player, 3.0);
    }

    @Test
    void featherFallingBootsKeepFarmlandFromBeingTrampled() {
        class_3218 world = new class_3218();
        class_2338 bare = new class_2338(0, 64, 0), booted = new class_2338(1, 64, 0);
        set(world, class_2246.field_10362.method_9564(), bare, booted);
        class_3222 player = player(world, class_1799.field_8037);
        // Without boots the farmland turns into field_10566.
        land(world, player, bare);
        assertEquals(class_2246.field_10566, world.method_8320(bare).method_26204());

        class_1799 boots = new class_1799(class_1802.field_8370);
        // The enchantment is fetched by field_9129's key from the world's registry, and
        // orElseThrow fails the test if it is missing; level 1 is enough.
        boots.method_7978(world.method_30349().method_30530(class_7924.field_41265).method_10223(class_1893.field_9129.method_29177()).orElseThrow(), 1);
        player.method_5673(class_1304.field_6166, boots);
        // With the enchanted boots in slot field_6166 the same landing leaves the farmland in
        // place.
        land(world, player, booted);
        assertEquals(class_2246.field_10362, world.method_8320(booted).method_26204());
    }
}
