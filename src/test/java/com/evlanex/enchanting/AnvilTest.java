/*
 * Anvil tests built on the inherited put, take, stack, book, enchantment and stored helpers;
 * before each test the player gets 100 in field_7520 and a fresh anvil handler bound to world and
 * table. result puts the two inputs and reads the output slot without taking it, while take
 * collects the output, which is when cost and input use are checked. CONFIG is static, so flag
 * changes are reset in finally.
 */
package com.evlanex.enchanting;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evlanex.EvlanexMod;
import com.evlanex.ModItems;

import java.util.List;

import net.minecraft.class_1706;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1890;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3914;
import net.minecraft.class_471;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class AnvilTest extends EnchantingTestBase {
    private class_1706 anvil;

    @BeforeEach
    void open() {
        // Enough that no cost blocks a take; the renewal test expects this field to drop to 99.
        player.field_7520 = 100;
        anvil = new class_1706(1, player.method_31548(), class_3914.method_17392(world, table));
    }

    /**
     * Slots are not cleared between calls, so a later put lands on whatever the previous call
     * left.
     */
    private class_1799 result(class_1799 left, class_1799 right) {
        put(anvil, 0, left);
        put(anvil, 1, right);
        return anvil.method_7611(2).method_7677();
    }

    /**
     * Adds the enchantment to the given stack and returns that same stack.
     */
    private static class_1799 enchanted(class_1799 stack, String id, int level) {
        stack.method_7978(enchantment(id), level);
        return stack;
    }

    private static int level(class_1799 stack, String id) {
        return class_1890.method_8225(enchantment(id), stack);
    }

    @Test
    void noXpAnvilLiftsTheTooExpensiveCapOnBothSides() {
        class_1799 sword = stack(class_1802.field_8802, 1);
        sword.method_57379(class_9334.field_49639, 50);
        try {
            EvlanexMod.CONFIG.noXpAnvil.enabled = false;
            assertTrue(result(sword.method_7972(), book("minecraft:sharpness", 1)).method_7960());
            EvlanexMod.CONFIG.noXpAnvil.enabled = true;
            // Only slot 0 is put here; slot 1 still holds the book from the call above, and the
            // cost must be 51.
            put(anvil, 0, sword);
            assertEquals(1, level(anvil.method_7611(2).method_7677(), "minecraft:sharpness"));
            assertEquals(51, anvil.method_17369());

            class_310 client = new class_310();
            client.field_1724 = new class_746(new class_638(), "Steve");
            class_471 screen = new class_471(anvil, player.method_31548(), class_2561.method_43471("container.repair"));
            screen.method_25423(client, 176, 166);
            class_332 context = new class_332();
            screen.method_25394(context, 0, 0, 0.0F);
            // The screen must draw the cost text for 51 at (66, 69) with color 0xFF80FF20.
            assertTrue(context.drawn().contains(new class_332.TextDraw(class_2561.method_43469("container.repair.cost", 51), 66, 69, 0xFF80FF20, true)));
        } finally {
            EvlanexMod.CONFIG.noXpAnvil.enabled = true;
        }
    }

    @Test
    void renewalMovesABookToTheNextEnchantmentOnceAndReversalTurnsItBack() {
        // Sharpness 3 plus two renewal tomes gives a smite 3 book carrying that model id; taking
        // it uses one tome (2 to 1) and one level (100 to 99).
        class_1799 renewed = result(book("minecraft:sharpness", 3), stack(ModItems.TOME_OF_RENEWAL, 2));
        assertEquals(3, stored(renewed).method_57536(enchantment("minecraft:smite")));
        assertEquals("minecraft:enchanted_books/smite_enchanted_book", String.valueOf(renewed.method_58694(class_9334.field_54199)));
        class_1799 taken = take(anvil, 2);
        assertEquals(1, anvil.method_7611(1).method_7677().method_7947());
        assertEquals(99, player.field_7520);

        // A renewed book must be refused a second renewal, while reversal turns it back to
        // sharpness 3.
        assertTrue(result(taken.method_7972(), stack(ModItems.TOME_OF_RENEWAL, 1)).method_7960());
        class_1799 reversed = result(taken, stack(ModItems.TOME_OF_REVERSAL, 1));
        assertEquals(3, stored(reversed).method_57536(enchantment("minecraft:sharpness")));
    }

    @Test
    void lootingGoesOntoBowsAndCrossbows() {
        assertEquals(2, level(result(stack(class_1802.field_8102, 1), book("minecraft:looting", 2)), "minecraft:looting"));
    }

    @Test
    void runesRaiseSlotsAndLevelsAndProtectItemsWithoutMending() {
        // A plain sword must reach 4 max slots after one slot rune.
        assertEquals(4, EnchantSlotHelper.getMaxSlots(result(stack(class_1802.field_8802, 1), stack(ModItems.RUNE_SLOT, 1))));
        class_1799 full = stack(class_1802.field_8802, 1);
        // Custom data holding only MAX_SLOTS_KEY at 6 must make the slot rune refused.
        full.method_57379(class_9334.field_49628, class_9279.method_57456(slots(6)));
        assertTrue(result(full, stack(ModItems.RUNE_SLOT, 1)).method_7960());

        // Power rune: sharpness 2 becomes 3 and unbreaking 3 stays 3.
        class_1799 powered = result(enchanted(enchanted(stack(class_1802.field_8802, 1), "minecraft:sharpness", 2), "minecraft:unbreaking", 3), stack(ModItems.RUNE_POWER, 1));
        assertEquals(List.of(3, 3), List.of(level(powered, "minecraft:sharpness"), level(powered, "minecraft:unbreaking")));

        // The protection rune must set its flag on a plain sword and be refused on a sword with
        // mending.
        assertTrue(EnchantSlotHelper.hasProtectionRune(result(stack(class_1802.field_8802, 1), stack(ModItems.RUNE_PROTECTION, 1))));
        assertTrue(result(enchanted(stack(class_1802.field_8802, 1), "minecraft:mending", 1), stack(ModItems.RUNE_PROTECTION, 1)).method_7960());
    }

    private static class_2487 slots(int max) {
        class_2487 tag = new class_2487();
        tag.method_10569(EnchantSlotHelper.MAX_SLOTS_KEY, max);
        return tag;
    }

    @Test
    void ashesRepairAShatteredItemOverFiveUses() {
        // The trident starts at 249 damage and shattered; each use feeds the taken output back in
        // as the left input.
        class_1799 trident = stack(class_1802.field_8547, 1);
        trident.method_7974(249);
        EnchantSlotHelper.setShattered(trident, true);
        List<Integer> damage = new java.util.ArrayList<>();
        for (int use = 0; use < 5; use++) {
            result(trident, stack(ModItems.ASHES_O_ENCHANTING, 1));
            trident = take(anvil, 2);
            damage.add(trident.method_7919());
        }
        // Uses 2, 4 and 5 repair (249 to 167, to 84, to 0) while uses 1 and 3 change nothing; the
        // shattered flag must be gone at the end.
        assertEquals(List.of(249, 167, 167, 84, 0), damage);
        assertFalse(EnchantSlotHelper.isShattered(trident));
    }

    @Test
    void aBookIsRefusedPastTheSlotCapAndExcavatingOnlyGoesOnABrush() {
        // A sword with three enchantments must refuse a new knockback book but accept raising
        // sharpness from 1 to 2.
        class_1799 three = enchanted(enchanted(enchanted(stack(class_1802.field_8802, 1), "minecraft:sharpness", 1), "minecraft:unbreaking", 1), "minecraft:looting", 1);
        assertTrue(result(three.method_7972(), book("minecraft:knockback", 1)).method_7960());
        assertEquals(2, level(result(three, book("minecraft:sharpness", 2)), "minecraft:sharpness"));
        class_1799 two = enchanted(enchanted(stack(class_1802.field_8802, 1), "minecraft:sharpness", 1), "minecraft:unbreaking", 1);
        // With two enchantments, a book adding two new ones must be refused.
        assertTrue(result(two, enchanted(book("minecraft:knockback", 1), "minecraft:looting", 1)).method_7960(), "two new past the cap");

        // excavating must be refused on field_8377 and accepted at level 1 on field_42716.
        assertTrue(result(stack(class_1802.field_8377, 1), book("evlanex:excavating", 1)).method_7960());
        assertEquals(1, level(result(stack(class_1802.field_42716, 1), book("evlanex:excavating", 1)), "evlanex:excavating"));
    }
}
