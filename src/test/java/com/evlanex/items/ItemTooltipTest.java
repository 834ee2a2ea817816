/*
 * Gathers the text of an item stack's tooltip lines and checks what the mod adds. An enchantable
 * stack shows its enchant slot count, the remaining slots, a rune line and a shattered line. A
 * feather line follows a config switch. enchantment(id) is also used by the other item tests to
 * fetch registry entries by string id.
 */
package com.evlanex.items;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.evlanex.EvlanexMod;
import com.evlanex.ModTestBase;
import com.evlanex.enchanting.EnchantSlotHelper;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_10712;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1836;
import net.minecraft.class_1887;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_6880;
import net.minecraft.class_7924;

import org.junit.jupiter.api.Test;

class ItemTooltipTest extends ModTestBase {
    /**
     * Builds a new class_3218 on each call just to reach its registry. orElseThrow fails the test
     * when the id is not registered.
     */
    static class_6880<class_1887> enchantment(String id) {
        return new class_3218().method_30349().method_30530(class_7924.field_41265).method_10223(class_2960.method_60654(id)).orElseThrow();
    }

    /**
     * getString flattens each line, so a line without a translation shows its key, as
     * tooltip.evlanex.shattered does below.
     */
    static List<String> tooltip(class_1799 stack) {
        List<class_2561> lines = new ArrayList<>();
        stack.method_7909().method_67187(stack, class_1792.class_9635.field_51353, class_10712.field_56318, lines::add, class_1836.field_41070);
        return lines.stream().map(class_2561::getString).toList();
    }

    @Test
    void enchantableStackShowsItsSlotsAndRune() {
        class_1799 bow = ProtectionRuneTest.withRune(new class_1799(class_1802.field_8102));
        bow.method_7978(enchantment("minecraft:power"), 2);
        // One enchantment reads (1/3) with two slots left. A second makes it (2/3) with the
        // singular line, and the shattered line follows the rune line.
        assertEquals(List.of("", "Enchant Slots: (1/3)", "+ Available Slots: 2", "+ Protection Rune"), tooltip(bow));

        bow.method_7978(enchantment("evlanex:burst"), 1);
        EnchantSlotHelper.setShattered(bow, true);
        assertEquals(List.of("", "Enchant Slots: (2/3)", "+ Available Slot", "+ Protection Rune", "tooltip.evlanex.shattered"), tooltip(bow));
    }

    @Test
    void featherShowsItsLineWhileEnabled() {
        assertEquals(List.of("tooltip.evlanex.feather_gentle"), tooltip(new class_1799(class_1802.field_8153)));
        // The config flag is shared, so the finally block turns it back on even if the assertion
        // fails.
        EvlanexMod.CONFIG.featherItem.enabled = false;
        try {
            assertEquals(List.of(), tooltip(new class_1799(class_1802.field_8153)));
        } finally {
            EvlanexMod.CONFIG.featherItem.enabled = true;
        }
    }
}
