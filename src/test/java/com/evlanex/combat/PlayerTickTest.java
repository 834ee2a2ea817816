/*
 * Tests per-player tick effects by calling method_5773 on one player directly, so only that
 * player's logic runs rather than the whole world. biome changes the world's biome through
 * setBiome by registry key, which is how the pressure meters are driven; readings come from the
 * player's bossBars list and its active effects. Further tests cover saving and loading the last
 * ridden horse through a compound and what a soul bottle keeps when the player dies.
 */
package com.evlanex.combat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evlanex.ModBlocks;
import com.evlanex.ModItems;
import com.evlanex.access.HorseRecallHolder;
import com.evlanex.cauldron.EvlanexCauldronBlockEntity;
import com.evlanex.item.SoulBottleItem;
import net.minecraft.class_11352;
import net.minecraft.class_11362;
import net.minecraft.class_1259;
import net.minecraft.class_1268;
import net.minecraft.class_1294;
import net.minecraft.class_1304;
import net.minecraft.class_1498;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1959;
import net.minecraft.class_1972;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.minecraft.class_7924;
import org.junit.jupiter.api.Test;

class PlayerTickTest extends CombatTestBase {
    private void biome(class_5321<class_1959> key) {
        world.setBiome(world.method_30349().method_30530(class_7924.field_41236).method_63535(key.method_29177()));
    }

    /**
     * Each tick is one method_5773 call on that player alone.
     */
    private static void tick(class_3222 player, int ticks) {
        for (int i = 0; i < ticks; i++) {
            player.method_5773();
        }
    }

    @Test
    void retreatGivesSpeedByLevelAtLowHealthWhileSprinting() {
        class_3222 player = player(0.0, 64.0, 0.0);
        player.method_5673(class_1304.field_6166, enchanted(class_1802.field_8370, "retreat", 3));
        player.method_6033(4.0F);
        tick(player, 1);
        assertNull(player.method_6112(class_1294.field_5904));
        player.method_5728(true);
        tick(player, 1);
        assertEquals(2, player.method_6112(class_1294.field_5904).method_5578());
    }

    @Test
    void marathonLowersSprintingExhaustionByATenthPerLevel() {
        class_3222 player = player(0.0, 64.0, 0.0);
        player.method_5673(class_1304.field_6166, enchanted(class_1802.field_8370, "marathon", 3));
        player.method_7322(1.0F);
        player.method_5728(true);
        player.method_7322(1.0F);
        assertEquals(1.7F, player.method_7344().method_35219(), 1.0e-6F);
    }

    @Test
    void heatBuildsAfterGraceHurtsNearTheTopAndDecays() {
        // After 1000 ticks in field_9424 the meter reads 26% with field_5784 color and only
        // field_5903 applied, no damage yet; 2200 more ticks add field_5916, field_5911 and
        // damage.
        biome(class_1972.field_9424);
        class_3222 player = player(0.0, 64.0, 0.0);
        tick(player, 1000);
        assertNotNull(player.method_6112(class_1294.field_5903));
        assertNull(player.method_6112(class_1294.field_5916));
        class_1259 bar = player.bossBars.get(0);
        assertEquals("Heat Pressure 26%", bar.method_5414().getString());
        assertEquals(class_1259.class_1260.field_5784, bar.method_5420());
        assertEquals(20.0F, player.method_6032());

        tick(player, 2200);
        assertNotNull(player.method_6112(class_1294.field_5916));
        assertNotNull(player.method_6112(class_1294.field_5911));
        assertTrue(player.method_6032() < 20.0F);

        // After 100 ticks in field_9451 the same bar reads 86%, so the meter falls gradually
        // rather than resetting.
        biome(class_1972.field_9451);
        tick(player, 100);
        assertEquals("Heat Pressure 86%", bar.method_5414().getString());

        // Setting field_7477 on method_31549 removes every bar within one tick.
        player.method_31549().field_7477 = true;
        tick(player, 1);
        assertTrue(player.bossBars.isEmpty());
    }

    @Test
    void coldAndDepthBuildTheirOwnMeters() {
        // Each meter lives on its own player: 500 ticks in field_9453 read Cold 11%.
        biome(class_1972.field_9453);
        class_3222 cold = player(0.0, 64.0, 0.0);
        tick(cold, 500);
        assertEquals("Cold Pressure 11%", cold.bossBars.get(0).method_5414().getString());

        biome(class_1972.field_9451);
        // The diver stands at y 38 inside the four field_10382 blocks placed at y 38 to 41 and
        // reads Depth 12% after 620 ticks.
        class_3222 diver = player(10.0, 38.0, 10.0);
        for (int y = 38; y < 42; y++) {
            world.method_8652(new class_2338(10, y, 10), class_2246.field_10382.method_9564(), 3);
        }
        tick(diver, 620);
        assertEquals("Depth Pressure 12%", diver.bossBars.get(0).method_5414().getString());
    }

    @Test
    void iceCauldronSlowsAPlayerInOrOnIt() {
        // The cauldron at y 63 stores field_8426 as ICE content; one player stands on top at y 64
        // and one inside at y 63.5, and both must get field_5909, the one on top for 40 ticks.
        class_2338 pos = new class_2338(0, 63, 0);
        world.method_8652(pos, ModBlocks.CAULDRON_ICE.method_9564(), 3);
        ((EvlanexCauldronBlockEntity) world.method_8321(pos)).setStoredBlock(new class_1799(class_1802.field_8426), EvlanexCauldronBlockEntity.ContentType.ICE);
        class_3222 on = player(0.5, 64.0, 0.5);
        class_3222 in = player(0.5, 63.5, 0.5);
        tick(on, 1);
        tick(in, 1);
        assertEquals(40, on.method_6112(class_1294.field_5909).method_5584());
        assertNotNull(in.method_6112(class_1294.field_5909));
    }

    @Test
    void lastRiddenOwnedHorseIsRecordedSavedAndLoaded() {
        class_3222 player = player(0.0, 64.0, 0.0);
        class_1498 horse = new class_1498(world);
        world.method_8649(horse);
        horse.method_6752(player);
        player.method_5873(horse, true, true);
        tick(player, 1);
        class_2487 nbt = new class_2487();
        player.method_5647(new class_11362(nbt));
        assertEquals(horse.method_5667().toString(), nbt.method_10558("EvlanexLastHorse").orElseThrow());

        // Loading that compound into a fresh player must give back the same UUID, read through the
        // HorseRecallHolder cast.
        class_3222 loaded = player(0.0, 64.0, 0.0);
        loaded.method_5651(new class_11352(nbt));
        assertEquals(horse.method_5667(), ((HorseRecallHolder) loaded).evlanex$getLastHorse());
    }

    @Test
    void soulBottleKeepsEightyFivePercentWhenThePlayerDies() {
        // 100 xp stored and the bottle held in the field_5810 hand; 30 damage kills the player,
        // and the first dropped item must hold 85, that is 100 × 0.85.
        class_3222 player = player(0.0, 64.0, 0.0);
        class_1799 bottle = new class_1799(ModItems.SOUL_BOTTLE);
        SoulBottleItem.setStoredXpOnStack(bottle, 100);
        player.method_6122(class_1268.field_5810, bottle);
        player.method_64397(world, player.method_48923().method_48820(), 30.0F);
        class_1542 dropped = entities(class_1542.class).get(0);
        assertEquals(85, SoulBottleItem.getStoredXpFromStack(dropped.method_6983()));
    }
}
