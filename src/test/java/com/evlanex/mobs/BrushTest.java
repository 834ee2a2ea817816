/*
 * Tests brushing a chicken and a parrot for feathers, with per-mob cooldowns set in the
 * brushableMobs config. Each time, the brush helper puts the same brush stack in the player's hand
 * and uses it on the animal, expecting success. It then counts every item within one block of the
 * animal, checks each is field_8153, and discards them, so no later count includes earlier drops.
 * Tests set the world time directly to step across the cooldown boundary.
 */
package com.evlanex.mobs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evlanex.EvlanexMod;
import com.evlanex.ModTestBase;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1299;
import net.minecraft.class_1429;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;

class BrushTest extends ModTestBase {
    private final class_3218 world = new class_3218();
    private final class_3222 player = new class_3222(world, "Groomer");
    private final class_1799 brush = new class_1799(class_1802.field_42716);

    private int brush(class_1429 animal) {
        player.method_6122(class_1268.field_5808, brush);
        assertSame(class_1269.field_5812, animal.method_5688(player, class_1268.field_5808));
        int feathers = 0;
        for (class_1542 item : world.method_8390(class_1542.class, animal.method_5829().method_1014(1), item -> true)) {
            assertTrue(item.method_6983().method_31574(class_1802.field_8153));
            feathers += item.method_6983().method_7947();
            item.method_31472();
        }
        return feathers;
    }

    private <T extends class_1429> T spawn(class_1299<T> type) {
        T animal = type.method_5883(world, null);
        world.method_8649(animal);
        return animal;
    }

    @Test
    void brushedChickenDropsAFeatherOncePerCooldown() {
        class_1429 chicken = spawn(class_1299.field_6132);
        world.setTime(100);
        assertEquals(1, brush(chicken));
        // method_7919 on the brush goes up by one for each brushing that drops feathers. It stays
        // the same for a brushing during the cooldown.
        assertEquals(1, brush.method_7919());
        // One tick short of 100 + chickenCooldownTicks gives nothing. At exactly that time a
        // feather drops again, so the cooldown runs from the last brushing and ends inclusively.
        world.setTime(100 + EvlanexMod.CONFIG.brushableMobs.chickenCooldownTicks - 1);
        assertEquals(0, brush(chicken));
        assertEquals(1, brush.method_7919());
        world.setTime(100 + EvlanexMod.CONFIG.brushableMobs.chickenCooldownTicks);
        assertEquals(1, brush(chicken));
    }

    @Test
    void brushedParrotDropsOneOrTwoFeathersOncePerCooldown() {
        class_1429 parrot = spawn(class_1299.field_6104);
        int feathers = brush(parrot);
        assertTrue(feathers == 1 || feathers == 2, "feathers " + feathers);
        assertEquals(1, brush.method_7919());
        // The first brushing happens at the world's starting time, and these asserts treat that as
        // 0. Each parrot brushing gives one or two feathers, and the second success brings
        // method_7919 to 2.
        world.setTime(EvlanexMod.CONFIG.brushableMobs.parrotCooldownTicks - 1);
        assertEquals(0, brush(parrot));
        world.setTime(EvlanexMod.CONFIG.brushableMobs.parrotCooldownTicks);
        assertTrue(brush(parrot) > 0);
        assertEquals(2, brush.method_7919());
    }
}
