/*
 * A bottle that moves experience between the player and the item stack. On the server, using a
 * bottle that holds XP gives all of it back and empties it. Using an empty bottle moves up to the
 * level-30 total out of the player and into it. The amount is an int under a custom-data key;
 * getStoredXp keeps it in range and setStoredXp removes the key at zero. Every fill or drain goes
 * through damageBottle, and the public static wrappers give other code the same access.
 */
package com.evlanex.item;

import java.util.function.Consumer;

import net.minecraft.class_10712;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3417;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

public class SoulBottleItem extends class_1792 {
    private static final String STORED_XP_KEY = "evlanex_stored_xp";
    private static final int MAX_STORE_LEVEL = 30;

    public SoulBottleItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        // The client only returns field_5812; XP and the stored value change on the server alone.
        if (world.method_8608()) {
            return class_1269.field_5812;
        }

        int stored = getStoredXp(stack);
        // Draining always comes first: a bottle that holds XP is emptied, never topped up, however
        // much XP the player has.
        if (stored > 0) {
            user.method_7255(stored);
            setStoredXp(stack, 0);
            damageBottle(stack, user, hand);
            user.method_5783(class_3417.field_14627, 0.7f, 1.0f);
            return class_1269.field_5812;
        }

        // The XP the player holds is counted from the level and its progress, since field_7495
        // is not lowered when levels are spent on enchanting or an anvil.
        int total = getTotalXpForLevel(user.field_7520) + Math.round(user.field_7510 * user.method_7349());
        if (total <= 0) {
            return class_1269.field_5811;
        }

        // getTotalXpForLevel(30) = 2.5·900 − 40.5·30 + 360 = 1395. A player holding 2000 XP
        // therefore puts 1395 in and keeps 605.
        int cap = getTotalXpForLevel(MAX_STORE_LEVEL);
        int toStore = Math.min(total, cap);
        if (toStore <= 0) {
            return class_1269.field_5811;
        }

        user.method_7255(-toStore);
        setStoredXp(stack, toStore);
        damageBottle(stack, user, hand);
        user.method_5783(class_3417.field_14779, 0.8f, 1.0f);
        return class_1269.field_5812;
    }

    @Override
    public void method_67187(class_1799 stack, class_1792.class_9635 context, class_10712 displayComponent, Consumer<class_2561> tooltip, class_1836 type) {
        int stored = getStoredXp(stack);
        if (stored > 0) {
            tooltip.accept(class_2561.method_43469("tooltip.evlanex.soul_bottle.stored", stored));
        } else {
            tooltip.accept(class_2561.method_43471("tooltip.evlanex.soul_bottle.empty"));
        }
    }

    private static int getStoredXp(class_1799 stack) {
        class_9279 custom = stack.method_58695(class_9334.field_49628, class_9279.field_49302);
        // Clamps the value to [0, 1395]. A missing key reads as 0, and a stored value below zero
        // or above the cap is pulled back into range.
        return Math.max(0, Math.min(custom.method_57461().method_10550(STORED_XP_KEY).orElse(0), getTotalXpForLevel(MAX_STORE_LEVEL)));
    }

    private static void setStoredXp(class_1799 stack, int value) {
        class_9279 custom = stack.method_58695(class_9334.field_49628, class_9279.field_49302);
        class_2487 tag = custom.method_57461();
        // Zero removes the key instead of writing 0, so an emptied bottle carries no stored-XP
        // entry and reads as empty.
        if (value > 0) {
            tag.method_10569(STORED_XP_KEY, value);
        } else {
            tag.method_10551(STORED_XP_KEY);
        }
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(tag));
    }

    public static int getStoredXpFromStack(class_1799 stack) {
        return getStoredXp(stack);
    }

    public static void setStoredXpOnStack(class_1799 stack, int value) {
        setStoredXp(stack, value);
    }

    private static void damageBottle(class_1799 stack, class_1657 user, class_1268 hand) {
        // field_5808 maps to field_6173 and any other hand to field_6171.
        class_1304 slot = hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171;
        stack.method_7970(1, user, slot);
    }

    /**
     * Piecewise totals for each level. Level 16 gives 256 + 96 = 352, level 17 gives 722.5 − 688.5
     * + 360 = 394, and level 32 gives 4608 − 5200 + 2220 = 1628; the int cast drops any fraction.
     */
    private static int getTotalXpForLevel(int level) {
        if (level <= 16) {
            return level * level + 6 * level;
        }
        if (level <= 31) {
            return (int) (2.5 * level * level - 40.5 * level + 360.0);
        }
        return (int) (4.5 * level * level - 162.5 * level + 2220.0);
    }
}
