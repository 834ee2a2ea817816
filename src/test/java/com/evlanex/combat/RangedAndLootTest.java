/*
 * Tests bow, arrow and mining enchantments, plus xp pickup and brushing. shoot moves an arrow by
 * calling method_5773 four times on the arrow alone, and outcomes are read from the world's
 * recorded explosions or through entities over the fixed box. Chance-based cases count outcomes
 * over 100 tries and assert a band around the expected rate.
 */
package com.evlanex.combat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Optional;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1295;
import net.minecraft.class_1303;
import net.minecraft.class_1304;
import net.minecraft.class_1542;
import net.minecraft.class_1642;
import net.minecraft.class_1665;
import net.minecraft.class_1667;
import net.minecraft.class_1753;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1844;
import net.minecraft.class_11362;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2487;
import net.minecraft.class_2680;
import net.minecraft.class_3222;
import net.minecraft.class_3489;
import net.minecraft.class_8174;
import net.minecraft.class_9334;
import org.junit.jupiter.api.Test;

class RangedAndLootTest extends CombatTestBase {
    @Test
    void luckyOrbGivesAQuarterMorePerLevelAndAtLeastOnePoint() {
        class_3222 player = player(0.0, 64.0, 0.0);
        player.method_5673(class_1304.field_6169, enchanted(class_1802.field_8090, "lucky_orb", 2));
        new class_1303(world, 0.0, 64.0, 0.0, 10).method_5694(player);
        assertEquals(15, player.field_7495);
        player.method_5673(class_1304.field_6169, enchanted(class_1802.field_8090, "lucky_orb", 1));
        new class_1303(world, 0.0, 64.0, 0.0, 1).method_5694(player);
        assertEquals(17, player.field_7495);
    }

    @Test
    void burstFiresOneToThreeCreativeOnlyArrows() {
        class_3222 player = player(0.0, 64.0, 0.0);
        class_1799 bow = enchanted(class_1802.field_8102, "burst", 5);
        ((class_1753) bow.method_7909()).method_7840(bow, world, player, 72000 - 20);
        List<class_1665> arrows = entities(class_1665.class);
        assertTrue(arrows.size() >= 1 && arrows.size() <= 3, "arrows: " + arrows.size());
        arrows.forEach(arrow -> assertEquals(class_1665.class_1666.field_7594, arrow.field_7572));
        // A squared speed of 9 means the first arrow leaves at speed 3.
        assertEquals(9.0, arrows.get(0).method_18798().method_1027(), 1.0e-6);
    }

    // An arrow shot along +z from (0.5, 64, 0.5), at a dirt block two blocks ahead.
    private class_1667 shoot(class_3222 player, class_1799 arrowStack, class_1799 bow) {
        // The velocity is set before method_8649 adds the arrow, so the first of the four ticks
        // already moves it along +z.
        class_1667 arrow = new class_1667(world, player, arrowStack, bow);
        arrow.method_18800(0.0, 0.0, 1.0);
        world.method_8649(arrow);
        for (int i = 0; i < 4; i++) {
            arrow.method_5773();
        }
        return arrow;
    }

    @Test
    void explosiveArrowsBlastWithoutBreakingBlocks() {
        class_3222 player = player(0.5, 64.0, 0.5);
        world.method_8652(new class_2338(0, 65, 3), class_2246.field_10566.method_9564(), 3);
        class_1799 bow = enchanted(class_1802.field_8102, "explosive", 4);
        for (int i = 0; i < 100; i++) {
            shoot(player, new class_1799(class_1802.field_8107), bow);
        }
        assertTrue(world.explosions.size() > 45 && world.explosions.size() < 75, "60% of 100: " + world.explosions.size());
        class_1937.RecordedExplosion blast = world.explosions.get(0);
        assertEquals(3.0F, blast.power());
        assertEquals(class_1937.class_7867.field_40888, blast.sourceType());
    }

    @Test
    void petrifyArrowsSlowMobsButNeverPlayers() {
        class_3222 player = player(0.5, 64.0, 0.5);
        class_1799 bow = enchanted(class_1802.field_8102, "petrify", 5);
        int slowed = 0;
        for (int i = 0; i < 100; i++) {
            // A fresh zombie at z 2.5 for each shot; method_31472 removes it afterwards so the
            // next arrow can only hit the new one.
            class_1642 zombie = zombie(0.5, 64.0, 2.5, 0.0F);
            shoot(player, new class_1799(class_1802.field_8107), bow);
            class_1293 slowness = zombie.method_6112(class_1294.field_5909);
            if (slowness != null) {
                // Each slowed zombie gets 90 ticks at amplifier 4; about half of 100 must be
                // slowed, accepted between 36 and 64.
                assertEquals(90, slowness.method_5584());
                assertEquals(4, slowness.method_5578());
                slowed++;
            }
            zombie.method_31472();
        }
        assertTrue(slowed > 35 && slowed < 65, "50% of 100: " + slowed);
        // A player standing where the zombies stood must show no field_5909 after 20 shots.
        class_3222 target = player(0.5, 64.0, 2.5);
        for (int i = 0; i < 20; i++) {
            shoot(player, new class_1799(class_1802.field_8107), bow);
        }
        assertEquals(null, target.method_6112(class_1294.field_5909));
    }

    @Test
    void tippedArrowLeavesACloudSizedByTheConfig() {
        class_3222 player = player(0.5, 64.0, 0.5);
        world.method_8652(new class_2338(0, 65, 3), class_2246.field_10566.method_9564(), 3);
        class_1799 tipped = new class_1799(class_1802.field_8087);
        class_1844 contents = new class_1844(Optional.empty(), Optional.empty(),
            List.of(new class_1293(class_1294.field_5909, 9600, 1)), Optional.empty());
        tipped.method_57379(class_9334.field_49651, contents);
        // The tipped arrow holds field_5909 for 9600 ticks at amplifier 1 and is shot from an
        // empty bow stack.
        shoot(player, tipped, class_1799.field_8037);
        class_1295 cloud = entities(class_1295.class).get(0);
        // Radius 2.5 + 0.5 per amplifier; the duration is 9600 scaled by 0.125, capped at 600.
        assertEquals(3.0F, cloud.method_5599());
        assertEquals(600, cloud.method_5605());
        // The cloud holds the arrow's potion contents once, with no effect added again.
        class_2487 saved = new class_2487();
        // The saved compound must equal one holding only potion_contents, so any other key the
        // cloud writes fails the comparison.
        cloud.method_5647(new class_11362(saved));
        class_2487 expected = new class_2487();
        new class_11362(expected).method_71468("potion_contents", class_1844.field_49275, contents);
        assertEquals(expected, saved);
    }

    @Test
    void autoSmeltDropsTheSmeltedItemAndSiphonPocketsIt() {
        class_3222 player = player(0.5, 64.0, 0.5);
        class_2338 pos = new class_2338(0, 63, 0);
        class_1799 pickaxe = enchanted(class_1802.field_8377, "auto_smelt", 1);
        // The first break with auto_smelt must leave a field_8620 item entity in the world.
        breakOre(player, pos, pickaxe);
        assertEquals(class_1802.field_8620, entities(class_1542.class).get(0).method_6983().method_7909());

        pickaxe.method_7978(world.method_30349().method_30530(net.minecraft.class_7924.field_41265)
            .method_10223(net.minecraft.class_2960.method_60655("evlanex", "siphon")).orElseThrow(), 1);
        // siphon is added to the same pickaxe; breaking the block above must leave the item count
        // at 1, the earlier drop, with the new item in inventory slot 0.
        breakOre(player, pos.method_10084(), pickaxe);
        assertEquals(1, entities(class_1542.class).size());
        assertTrue(player.method_31548().method_5438(0).method_31574(class_1802.field_8620));
    }

    // What the server does when a player mines a block with a tool.
    private void breakOre(class_3222 player, class_2338 pos, class_1799 tool) {
        class_2680 ore = class_2246.field_10212.method_9564();
        world.method_8652(pos, ore, 3);
        // The block is removed before method_9556 is called with the original state, a null block
        // entity and the tool, so drops come only from that call.
        world.method_8650(pos, false);
        ore.method_26204().method_9556(world, player, pos, ore, null, tool);
    }

    @Test
    void excavatingBrushTurnsLootIntoSherdsWithItsChance() {
        class_3222 player = player(0.5, 64.0, 0.5);
        class_1799 brush = enchanted(class_1802.field_42716, "excavating", 2);
        int sherds = 0;
        for (int i = 0; i < 100; i++) {
            // Each try builds a new brush target at (0, 63, 0) holding 3 of field_8620; only the
            // first 50 tries use the enchanted brush.
            class_8174 sand = new class_8174(new class_2338(0, 63, 0), class_2246.field_42728.method_9564());
            sand.setLoot(new class_1799(class_1802.field_8620, 3));
            sand.method_49215(0L, world, player, class_2350.field_11036, i < 50 ? brush : new class_1799(class_1802.field_42716));
            class_1799 item = sand.method_49225();
            // Any item tagged field_42610 must come from an enchanted try and be a single item;
            // about 25 of 50 are expected, accepted between 16 and 34.
            if (item.method_31573(class_3489.field_42610)) {
                assertTrue(i < 50);
                assertEquals(1, item.method_7947());
                sherds++;
            }
        }
        assertTrue(sherds > 15 && sherds < 35, "50% of 50: " + sherds);
    }
}
