/*
 * Tests that each server world tick copies the mod's game rules into the shared static config.
 * Rules turned off on a world reach the config after one tick and change behaviour, and rules left
 * alone stay on. Because the config is shared, the test ends by calling rulesOn to turn everything
 * back on.
 */
package com.evlanex.world;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evlanex.EvlanexMod;
import com.evlanex.ModGameRules;

import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2302;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;

class GameRulesTest extends WorldTestBase {
    @Test
    void eachServerWorldTickCopiesTheRulesIntoTheConfig() {
        class_3218 world = new class_3218();
        class_2338 crop = new class_2338(0, 64, 0);
        class_3222 player = player(world, class_1799.field_8037);
        // The rules are turned off on the world before any tick, so the copy happens only on the
        // tick below.
        world.method_64395().set(ModGameRules.CROP_XP, false);
        world.method_64395().set(ModGameRules.FEATHER_FALLING, false);
        world.method_64395().set(ModGameRules.RABBITS, false);
        tick(world, 1);
        assertFalse(EvlanexMod.CONFIG.featherFalling.farmlandProtectionEnabled);
        assertFalse(EvlanexMod.CONFIG.rabbits.carrotBreedingEnabled);
        // The wet sponge rule is never changed here, so it stays at its default and the tick
        // leaves it on.
        assertTrue(EvlanexMod.CONFIG.wetSponge.enabled);
        set(world, class_2246.field_10293.method_9564().method_11657(class_2302.field_10835, 7), crop);
        player.field_13974.method_14266(crop);
        // With crop XP off, harvesting a ripe crop at age 7 spawns no orbs.
        assertEquals(0, CropXpTest.xp(world));

        // Another fresh world's tick turns the config back on, so later tests see the defaults.
        rulesOn();
        assertTrue(EvlanexMod.CONFIG.cropXp.enabled);
        assertTrue(EvlanexMod.CONFIG.featherFalling.farmlandProtectionEnabled);
    }
}
