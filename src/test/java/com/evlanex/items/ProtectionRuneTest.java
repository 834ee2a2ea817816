/*
 * Checks that a stack with the rune flag in its custom data survives a break. Damage that would
 * destroy it instead leaves one shattered stack and reports no broken item, and after that the
 * stack returns fixed answers to further damage and use. A stack without the flag still breaks and
 * reports its item. withRune is reused by ItemTooltipTest to build the flagged stack.
 */
package com.evlanex.items;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evlanex.ModTestBase;
import com.evlanex.enchanting.EnchantSlotHelper;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1304;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

import org.junit.jupiter.api.Test;

class ProtectionRuneTest extends ModTestBase {
    /**
     * Stores PROTECTION_RUNE_KEY as true in a new compound and sets that compound as the stack's
     * field_49628 component.
     */
    static class_1799 withRune(class_1799 stack) {
        class_2487 nbt = new class_2487();
        nbt.method_10556(EnchantSlotHelper.PROTECTION_RUNE_KEY, true);
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
        return stack;
    }

    @Test
    void runeTurnsABreakIntoAShatteredStack() {
        class_3218 world = new class_3218();
        class_3222 player = new class_3222(world, "Steve");
        class_1799 bow = withRune(new class_1799(class_1802.field_8102));
        // Starting at 380, adding 10 would give 390, but damage stops at 383 and the count stays
        // 1. The break callback never runs, so the stack is kept and marked shattered.
        bow.method_7974(380);
        List<class_1792> broken = new ArrayList<>();

        bow.method_7956(10, world, player, broken::add);
        assertEquals(383, bow.method_7919());
        assertEquals(1, bow.method_7947());
        assertTrue(broken.isEmpty());
        assertTrue(EnchantSlotHelper.isShattered(bow));

        // Once shattered, damage read after method_7974(100) stays at 100 even after method_7970
        // adds 5. The following calls return fixed answers: 0.05, false, field_5814, true and 0.
        bow.method_7974(100);
        player.method_5673(class_1304.field_6173, bow);
        bow.method_7970(5, player, class_1304.field_6173);
        assertEquals(100, bow.method_7919());
        assertEquals(0.05F, bow.method_7924(class_2246.field_10124.method_9564()));
        assertFalse(bow.method_66334(class_2246.field_10124.method_9564(), world, player.method_24515(), player));
        assertEquals(class_1269.field_5814, bow.method_7913(world, player, class_1268.field_5808));
        assertTrue(bow.method_31578());
        assertEquals(0, bow.method_31579());
    }

    @Test
    void stackWithoutRuneStillBreaks() {
        class_3218 world = new class_3218();
        class_1799 bow = new class_1799(class_1802.field_8102);
        // The same 380 plus 10 without the flag empties the stack and passes field_8102 to the
        // callback exactly once.
        bow.method_7974(380);
        List<class_1792> broken = new ArrayList<>();

        bow.method_7956(10, world, new class_3222(world, "Steve"), broken::add);
        assertTrue(bow.method_7960());
        assertEquals(List.of(class_1802.field_8102), broken);
    }
}
