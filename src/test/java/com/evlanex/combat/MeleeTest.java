/*
 * Melee enchantment tests: each builds a fresh attacker and zombie, attacks through method_7324,
 * and reads damage from the zombie's health or healing from the player's. Chance-based
 * enchantments are counted over 400 hits on fresh zombies and asserted within a band around the
 * expected rate, so a rare unlucky run can still fail.
 */
package com.evlanex.combat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.class_1268;
import net.minecraft.class_1304;
import net.minecraft.class_1642;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_243;
import net.minecraft.class_3222;
import org.junit.jupiter.api.Test;

class MeleeTest extends CombatTestBase {
    // The zombie at the origin looks toward +z; z = -2 is behind it, z = +2 in front.
    private float hit(class_1799 weapon, double attackerZ) {
        class_3222 player = player(0.0, 0.0, attackerZ);
        addAttackDamage(player, 7.0);
        player.method_6122(class_1268.field_5808, weapon);
        class_1642 zombie = zombie(0.0, 0.0, 0.0, 0.0F);
        player.method_7324(zombie);
        return 20.0F - zombie.method_6032();
    }

    @Test
    void backstabAddsAQuarterPerLevelOnlyFromBehind() {
        // Worked case: the plain sword hits for 8 (7 added to the player's own 1); backstab 2 adds
        // a quarter per level from behind, 8 × 1.5 = 12, and leaves 8 from the front.
        assertEquals(12.0F, hit(enchanted(class_1802.field_8802, "backstab", 2), -2.0));
        assertEquals(8.0F, hit(enchanted(class_1802.field_8802, "backstab", 2), 2.0));
        assertEquals(8.0F, hit(new class_1799(class_1802.field_8802), -2.0));
        // Only swords and axes qualify.
        assertEquals(8.0F, hit(enchanted(class_1802.field_42716, "backstab", 2), -2.0));
    }

    @Test
    void leechHealsTwoWithTheChanceOfItsLevel() {
        class_3222 player = player(0.0, 0.0, 2.0);
        addAttackDamage(player, 1.0);
        player.method_6122(class_1268.field_5808, enchanted(class_1802.field_8802, "leech", 4));
        int heals = 0;
        for (int i = 0; i < 400; i++) {
            class_1642 zombie = zombie(0.0, 0.0, 0.0, 0.0F);
            player.method_6033(10.0F);
            player.method_7324(zombie);
            if (player.method_6032() == 12.0F) {
                heals++;
            }
        }
        assertTrue(heals > 120 && heals < 200, "about 40% of 400 hits heal: " + heals);
    }

    @Test
    void leechNeedsTwoDamageDealt() {
        // Without the added modifier a hit deals only the base 1, so 50 hits must leave health at
        // exactly 10.
        class_3222 player = player(0.0, 0.0, 2.0);
        player.method_6122(class_1268.field_5808, enchanted(class_1802.field_8802, "leech", 4));
        class_1642 zombie = zombie(0.0, 0.0, 0.0, 0.0F);
        player.method_6033(10.0F);
        for (int i = 0; i < 50; i++) {
            player.method_7324(zombie);
        }
        assertEquals(10.0F, player.method_6032());
    }

    @Test
    void doubleHitStrikesAgainWithTheChanceOfItsLevel() {
        // One hit of 1 leaves the zombie at 19 and a second strike at 18; level 2 expects 30%,
        // about 120 of 400, accepted between 91 and 149.
        class_3222 player = player(0.0, 0.0, 2.0);
        player.method_6122(class_1268.field_5808, enchanted(class_1802.field_8802, "double_hit", 2));
        int doubled = 0;
        for (int i = 0; i < 400; i++) {
            class_1642 zombie = zombie(0.0, 0.0, 0.0, 0.0F);
            player.method_7324(zombie);
            if (zombie.method_6032() == 18.0F) {
                doubled++;
            }
        }
        assertTrue(doubled > 90 && doubled < 150, "about 30% of 400 hits land twice: " + doubled);
    }

    @Test
    void featherPushesAMobWithoutDamageButNotAPlayer() {
        // Attacked from behind with field_8153, the zombie keeps 20 health, gains z velocity 0.2
        // and records the player both as method_6065 and as its method_5968.
        class_3222 player = player(0.0, 0.0, -2.0);
        player.method_6122(class_1268.field_5808, new class_1799(class_1802.field_8153));
        class_1642 zombie = zombie(0.0, 0.0, 0.0, 0.0F);
        player.method_7324(zombie);
        assertEquals(20.0F, zombie.method_6032());
        assertEquals(0.2, zombie.method_18798().field_1350, 1.0e-9);
        assertSame(player, zombie.method_6065());
        assertSame(player, zombie.method_5968());

        // A second player hit the same way must keep 20 health and zero velocity.
        class_3222 other = player(0.0, 0.0, 0.0);
        player.method_7324(other);
        assertEquals(20.0F, other.method_6032());
        assertEquals(class_243.field_1353, other.method_18798());
    }

    @Test
    void sneakBootsKeepANewMobTargetOff() {
        class_3222 player = player(0.0, 0.0, 0.0);
        player.method_5673(class_1304.field_6166, enchanted(class_1802.field_8370, "sneak", 1));
        // While sneaking, method_5980 must leave the zombie with no target; after sneaking is
        // turned off the same call sets the target.
        player.method_5660(true);
        class_1642 zombie = zombie(4.0, 0.0, 0.0, 0.0F);
        zombie.method_5980(player);
        assertNull(zombie.method_5968());
        player.method_5660(false);
        zombie.method_5980(player);
        assertSame(player, zombie.method_5968());
        assertFalse(player.method_5715());
    }
}
