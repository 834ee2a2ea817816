/*
 * Checks that the limits in EvlanexMod.CONFIG.stackLimits reach item stacks, items, slots,
 * inventories and the stack codec. The config object is static and shared. The first test changes
 * it in place through the local limits reference, and restoreDefaults replaces it after every
 * test.
 */
package com.evlanex.items;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evlanex.EvlanexConfig;
import com.evlanex.EvlanexMod;
import com.evlanex.ModTestBase;

import net.minecraft.class_1277;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_1802;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class StackLimitsTest extends ModTestBase {
    @AfterEach
    void restoreDefaults() {
        // Swapping in a new object resets every limit at once, not field by field.
        EvlanexMod.CONFIG.stackLimits = new EvlanexConfig.StackLimits();
    }

    @Test
    void maxCountsFollowTheConfiguredLimits() {
        EvlanexConfig.StackLimits limits = EvlanexMod.CONFIG.stackLimits;
        // With the defaults, field_8529, field_8574 and field_8634 all stack to 120, and the
        // item's method_7882 agrees with the stack.
        assertEquals(120, new class_1799(class_1802.field_8529).method_7914());
        assertEquals(120, class_1802.field_8529.method_7882());
        assertEquals(120, new class_1799(class_1802.field_8574).method_7914());
        assertEquals(120, new class_1799(class_1802.field_8634).method_7914());

        // fixed16Enabled takes field_8634 to 16. It still applies after enabled is turned off,
        // while field_8529 falls back to 64 and a class_1277 reports 99.
        limits.fixed16Enabled = true;
        assertEquals(16, new class_1799(class_1802.field_8634).method_7914());
        assertEquals(16, class_1802.field_8634.method_7882());

        // Turning off potionsStackEnabled drops field_8574 to 1.
        limits.potionsStackEnabled = false;
        assertEquals(1, new class_1799(class_1802.field_8574).method_7914());

        limits.enabled = false;
        assertEquals(64, new class_1799(class_1802.field_8529).method_7914());
        assertEquals(16, new class_1799(class_1802.field_8634).method_7914());
        assertEquals(99, new class_1277(1).method_5444());
    }

    @Test
    void slotAndInventoryTakeAFullStack() {
        class_1277 inventory = new class_1277(1);
        class_1735 slot = new class_1735(inventory, 0, 0, 0);
        // One inventory and one slot accept all 120 at once, and placing the stack keeps the full
        // count.
        class_1799 stack = new class_1799(class_1802.field_8529, 120);
        assertEquals(120, inventory.method_5444());
        assertEquals(120, slot.method_7675());
        assertEquals(120, slot.method_7676(stack));

        slot.method_7673(stack);
        assertEquals(120, inventory.method_5438(0).method_7947());
    }

    @Test
    void codecReadsAndWritesAStackOf120() {
        // The codec round-trips a count of 120 but returns an error result for 121.
        Object encoded = class_1799.field_24671.encodeStart(new class_1799(class_1802.field_8529, 120)).getOrThrow();
        class_1799 decoded = class_1799.field_24671.parse(encoded).getOrThrow();
        assertEquals(120, decoded.method_7947());
        assertTrue(decoded.method_31574(class_1802.field_8529));

        assertTrue(class_1799.field_24671.encodeStart(new class_1799(class_1802.field_8529, 121)).isError());
    }
}
