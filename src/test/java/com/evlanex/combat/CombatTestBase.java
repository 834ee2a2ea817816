/*
 * Fixture for the combat tests: one world per instance, into which player and zombie add entities
 * at given coordinates, while enchanted builds stacks with enchantments looked up in the world's
 * registry under the evlanex namespace. addAttackDamage sets a player's attack value and entities
 * reads back what the world holds, which is how tests observe arrows, clouds and drops.
 */
package com.evlanex.combat;

import com.evlanex.ModTestBase;
import java.util.List;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1322;
import net.minecraft.class_1642;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_238;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5134;
import net.minecraft.class_7924;

/** A server world, players and mobs in it, and stacks carrying the mod's enchantments. */
abstract class CombatTestBase extends ModTestBase {
    final class_3218 world = new class_3218();

    /**
     * Every call makes a new player named Steve, positioned before method_8649 adds it, so it
     * enters the world at the given spot.
     */
    class_3222 player(double x, double y, double z) {
        class_3222 player = new class_3222(world, "Steve");
        player.method_5814(x, y, z);
        world.method_8649(player);
        return player;
    }

    /**
     * Yaw sets the facing, which MeleeTest relies on to tell front from behind; pitch is always 0.
     */
    class_1642 zombie(double x, double y, double z, float yaw) {
        class_1642 zombie = class_1299.field_6051.method_5883(world, null);
        zombie.method_5808(x, y, z, yaw, 0.0F);
        world.method_8649(zombie);
        return zombie;
    }

    /**
     * orElseThrow fails the test at once when no entry exists under evlanex:<enchantment>.
     */
    class_1799 enchanted(class_1792 item, String enchantment, int level) {
        class_1799 stack = new class_1799(item);
        stack.method_7978(world.method_30349().method_30530(class_7924.field_41265)
            .method_10223(class_2960.method_60655("evlanex", enchantment)).orElseThrow(), level);
        return stack;
    }

    // What equipping a weapon does: its attack damage is added to the player's.
    static void addAttackDamage(class_3222 player, double amount) {
        player.method_5996(class_5134.field_23721).method_26837(
            new class_1322(class_2960.method_60656("test_weapon"), amount, class_1322.class_1323.field_6328));
    }

    <T extends class_1297> List<T> entities(Class<T> type) {
        // Only entities inside the box from (-64, -64, -64) to (64, 320, 64) are returned; the
        // predicate accepts every one of them.
        return world.method_8390(type, new class_238(-64, -64, -64, 64, 320, 64), e -> true);
    }
}
