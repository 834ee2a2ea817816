/*
 * Checks mob behaviour: villagers eating poisonous food, name tags that silence a mob, and sniffer
 * digs that drop relics by chance. The sniffer test sets the shared config's base chance, runs
 * digs through dig and counts item entities in a wide box before and after, so the difference is
 * the number of relics dropped.
 */
package com.evlanex.cauldrons;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evlanex.EvlanexMod;
import com.evlanex.ModItems;

import net.minecraft.class_1277;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1542;
import net.minecraft.class_1646;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1807;
import net.minecraft.class_1959;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2561;
import net.minecraft.class_8153;
import net.minecraft.class_9334;

import org.junit.jupiter.api.Test;

class MobTest extends PlayBase {
    @Test
    void aVillagerEatsEachPoisonousFoodAndIsPoisoned() {
        class_1646 villager = new class_1646(class_1299.field_6077, world);
        class_1277 inventory = villager.method_35199();
        inventory.method_5447(0, new class_1799(ModItems.POISONOUS_CARROT));
        inventory.method_5447(1, new class_1799(ModItems.POISONOUS_BEETROOT));
        inventory.method_5447(2, new class_1799(class_1802.field_8635, 30));
        // Three meals use up the two single stacks and one of the 30.
        for (int i = 0; i < 3; i++) {
            villager.method_19185();
        }
        assertTrue(inventory.method_5438(0).method_7960() && inventory.method_5438(1).method_7960());
        assertEquals(29, inventory.method_5438(2).method_7947());
        // Each meal poisons with chance 0.6, so 30 meals leave a healthy villager with chance 0.4^30.
        for (int i = 0; i < 27 && !villager.method_6059(class_1294.field_5899); i++) {
            villager.method_19185();
        }
        assertTrue(villager.method_6059(class_1294.field_5899));
    }

    @Test
    void aTagNamedTheTriggerSilencesTheMobAndAnyOtherNameUndoesIt() {
        class_1646 mob = new class_1646(class_1299.field_6077, world);
        class_1807 nameTag = (class_1807) class_1802.field_8448;
        class_1799 silent = new class_1799(nameTag);
        // The name matches in a different letter case; it is kept as written and the single tag is
        // used up.
        silent.method_57379(class_9334.field_49631, class_2561.method_43470("sILENT"));
        nameTag.method_7847(silent, player, mob, HAND);
        assertEquals("sILENT", mob.method_5797().getString());
        assertTrue(mob.method_5701() && !mob.method_5807() && mob.method_5947());
        assertTrue(silent.method_7960());

        // A stack of two lets one Bob tag undo the silence and the other name a second villager.
        class_1799 bob = new class_1799(nameTag, 2);
        bob.method_57379(class_9334.field_49631, class_2561.method_43470("Bob"));
        nameTag.method_7847(bob, player, mob, HAND);
        assertEquals("Bob", mob.method_5797().getString());
        assertTrue(!mob.method_5701() && mob.method_5807());
        class_1646 other = new class_1646(class_1299.field_6077, world);
        nameTag.method_7847(bob, player, other, HAND);
        assertTrue(other.method_5947());
    }

    /** A sniffer at each chunk from x, step 16, finishes digging times times at height y; returns the relics dropped. */
    int dig(int x, int chunks, int y, int times) {
        int before = relics();
        for (int i = 0; i < chunks; i++) {
            class_8153 sniffer = new class_8153(class_1299.field_42622, world);
            // Each sniffer stands at the centre of its own 16-block chunk column, so chunk state
            // counts once per sniffer.
            sniffer.method_5814(x + 16 * i + 0.5, y, 0.5);
            for (int j = 0; j < times; j++) {
                sniffer.method_49149(true);
            }
        }
        return relics() - before;
    }

    int relics() {
        // Counts item entities from x 0 to 1,000,000, y -100 to 400 and z -10 to 10, a box that
        // holds every dig site used.
        return world.method_8390(class_1542.class, new class_238(0, -100, -10, 1.0E6, 400, 10), e -> true).size();
    }

    @Test
    void aSnifferFindsRelicsMoreOftenInFreshWarmDeepChunksNearSuspiciousBlocks() {
        float base = EvlanexMod.CONFIG.snifferRelics.baseChance;
        // CONFIG is shared by every test, so finally restores the chance even when an assertion
        // fails.
        try {
            EvlanexMod.CONFIG.snifferRelics.baseChance = 1.0F;
            // Widely spaced start x values keep each run in chunks no earlier run has dug.
            assertEquals(5, dig(100000, 5, 80, 1));
            // Repeated digs in one chunk keep 1, 0.8, 0.6, 0.4, then 0.2 of the chance: about 8 of 30 find one.
            int repeated = dig(110000, 1, 80, 30);
            assertTrue(repeated >= 1 && repeated < 20, "repeated: " + repeated);

            EvlanexMod.CONFIG.snifferRelics.baseChance = 0.7F;
            // At 0.7, some of 40 cold digs at height 80 must miss.
            assertTrue(dig(200000, 40, 80, 1) < 40);
            world.setBiome(new class_1959(1.0F));
            // A warm biome and height 40 lift 0.7 enough that all 10 digs find a relic.
            assertEquals(10, dig(300000, 10, 40, 1));
            // A block a few blocks from the sniffer at 400000 also makes the single dig succeed.
            place(new class_2338(400003, 82, 2), class_2246.field_42728.method_9564());
            assertEquals(1, dig(400000, 1, 80, 1));
        } finally {
            EvlanexMod.CONFIG.snifferRelics.baseChance = base;
        }
    }
}
