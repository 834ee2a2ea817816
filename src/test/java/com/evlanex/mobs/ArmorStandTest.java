/*
 * Tests the armor stand's use and protection rules. An empty-handed use steps through
 * ArmorStandPose.DEFAULTS, and the pose index survives a save and load. A sneaking use swaps
 * equipment with the player. A stand named "Locked" refuses use, attacks and damage, except from
 * the "out_of_world" source. JUnit creates a new instance for each test method, so each test gets
 * a fresh world, player and stand. Every use hits HIT, one block above the stand's origin, with
 * the main hand.
 */
package com.evlanex.mobs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evlanex.ArmorStandPose;
import com.evlanex.ModTestBase;
import com.evlanex.access.ArmorStandPoseAccess;

import net.minecraft.class_11352;
import net.minecraft.class_11362;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1531;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;

class ArmorStandTest extends ModTestBase {
    private static final class_243 HIT = new class_243(0, 1, 0);
    private final class_3218 world = new class_3218();
    private final class_3222 player = new class_3222(world, "Posey");
    private final class_1531 stand = class_1299.field_6131.method_5883(world, null);

    private class_1269 use() {
        return stand.method_5664(player, HIT, class_1268.field_5808);
    }

    @Test
    void emptyHandedUseStepsThroughThePosesAndTheIndexIsSaved() {
        ArmorStandPoseAccess poses = (ArmorStandPoseAccess) stand;
        assertSame(class_1269.field_5812, use());
        assertEquals(1, poses.evlanex$getPoseIndex());
        // The first use moves the index from 0 to 1 and sets the stand's head rotation to the head
        // of DEFAULTS entry 1.
        assertEquals(ArmorStandPose.DEFAULTS.get(1).head(), stand.method_6921());

        class_2487 nbt = new class_2487();
        // Writes the stand into a new compound and reads that into a second stand. Getting index 1
        // back shows the index is part of the saved data.
        stand.method_5647(new class_11362(nbt));
        class_1531 loaded = class_1299.field_6131.method_5883(world, null);
        loaded.method_5651(new class_11352(nbt));
        assertEquals(1, ((ArmorStandPoseAccess) loaded).evlanex$getPoseIndex());

        // From the last index, one more use wraps back to 0.
        poses.evlanex$setPoseIndex(ArmorStandPose.DEFAULTS.size() - 1);
        use();
        assertEquals(0, poses.evlanex$getPoseIndex());
    }

    @Test
    void sneakingUseSwapsEquipment() {
        // The player wears field_8153 in slot field_6169 and the stand holds field_8429 in slot
        // field_6174. One sneaking use swaps each slot's item with the other side: the stand takes
        // the head item, and the player gets field_8429 and is left with an empty head slot. The
        // pose index stays 0, so this use does not change the pose.
        player.method_5660(true);
        player.method_5673(class_1304.field_6169, new class_1799(class_1802.field_8153));
        stand.method_5673(class_1304.field_6174, new class_1799(class_1802.field_8429));
        assertSame(class_1269.field_5812, use());
        assertTrue(stand.method_6118(class_1304.field_6169).method_31574(class_1802.field_8153));
        assertTrue(player.method_6118(class_1304.field_6174).method_31574(class_1802.field_8429));
        assertTrue(player.method_6118(class_1304.field_6169).method_7960());
        assertEquals(0, ((ArmorStandPoseAccess) stand).evlanex$getPoseIndex());
    }

    @Test
    void lockedStandRefusesUseAttacksAndDamageButTheVoid() {
        stand.method_5665(class_2561.method_43470("Locked"));
        assertSame(class_1269.field_5814, use());
        assertEquals(0, ((ArmorStandPoseAccess) stand).evlanex$getPoseIndex());
        assertTrue(stand.method_5698(player));
        // method_5698 returning true counts as the attack being refused. Damage from the "player"
        // source is rejected and health stays at 20. The "out_of_world" source still applies, so 5
        // damage brings it to 15.
        assertFalse(stand.method_64397(world, new class_1282("player", player), 5.0F));
        assertEquals(20.0F, stand.method_6032());
        assertTrue(stand.method_64397(world, new class_1282("out_of_world", null), 5.0F));
        assertEquals(15.0F, stand.method_6032());
    }
}
