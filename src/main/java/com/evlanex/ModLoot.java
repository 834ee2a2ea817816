/*
 * Hooks LootTableEvents.MODIFY and passes extra builders to method_336 for seven vanilla tables.
 * The carrot and beetroot tables get a poisonous item gated by POISONOUS_CHANCE and by a state
 * check on the crop's age. Four chest tables get three rune entries and two tome entries, and the
 * end city treasure table gets those five plus a soul bottle. Each helper starts a fresh
 * class_55.method_347() builder holding one item and a class_219 condition built from one of the
 * float constants.
 */
package com.evlanex;

import net.fabricmc.fabric.api.loot.v2.LootTableEvents;
import net.minecraft.class_1792;
import net.minecraft.class_212;
import net.minecraft.class_219;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2302;
import net.minecraft.class_2741;
import net.minecraft.class_2758;
import net.minecraft.class_2960;
import net.minecraft.class_4559;
import net.minecraft.class_52;
import net.minecraft.class_5321;
import net.minecraft.class_55;
import net.minecraft.class_77;
import net.minecraft.class_7924;

public final class ModLoot {
    /**
     * Each key is compared with equals against the key the event supplies, so it must use the same
     * registry (class_7924.field_50079) and the exact minecraft path for its branch to fire.
     */
    private static final class_5321<class_52> CARROTS_KEY =
        class_5321.method_29179(class_7924.field_50079, class_2960.method_60655("minecraft", "blocks/carrots"));
    private static final class_5321<class_52> BEETROOTS_KEY =
        class_5321.method_29179(class_7924.field_50079, class_2960.method_60655("minecraft", "blocks/beetroots"));
    private static final class_5321<class_52> SIMPLE_DUNGEON_CHEST_KEY =
        class_5321.method_29179(class_7924.field_50079, class_2960.method_60655("minecraft", "chests/simple_dungeon"));
    private static final class_5321<class_52> ABANDONED_MINESHAFT_CHEST_KEY =
        class_5321.method_29179(class_7924.field_50079, class_2960.method_60655("minecraft", "chests/abandoned_mineshaft"));
    private static final class_5321<class_52> STRONGHOLD_CORRIDOR_CHEST_KEY =
        class_5321.method_29179(class_7924.field_50079, class_2960.method_60655("minecraft", "chests/stronghold_corridor"));
    private static final class_5321<class_52> DESERT_PYRAMID_CHEST_KEY =
        class_5321.method_29179(class_7924.field_50079, class_2960.method_60655("minecraft", "chests/desert_pyramid"));
    private static final class_5321<class_52> END_CITY_TREASURE_CHEST_KEY =
        class_5321.method_29179(class_7924.field_50079, class_2960.method_60655("minecraft", "chests/end_city_treasure"));
    /**
     * Each value goes to class_219.method_932 in one helper: POISONOUS_CHANCE is shared by both
     * crops, RUNE_LOOT_CHANCE by all three rune entries and TOME_LOOT_CHANCE by both tome entries.
     */
    private static final float POISONOUS_CHANCE = 0.02f;
    private static final float RUNE_LOOT_CHANCE = 0.08f;
    private static final float TOME_LOOT_CHANCE = 0.07f;
    private static final float SOUL_BOTTLE_LOOT_CHANCE = 0.12f;

    private ModLoot() {
    }

    public static void init() {
        // Branches are checked in order and each earlier one returns, so a table gets additions
        // from at most one branch. Any key that matches none of them falls through and leaves the
        // builder untouched.
        LootTableEvents.MODIFY.register((key, tableBuilder, source) -> {
            if (CARROTS_KEY.equals(key)) {
                // Carrots pair class_2302.field_10835 with 7, and beetroots pair
                // class_2741.field_12497 with 3. The state check compares that property against
                // exactly that number, so the property and the top age must both fit the block
                // passed alongside them.
                tableBuilder.method_336(poisonPool(ModItems.POISONOUS_CARROT, class_2246.field_10609, class_2302.field_10835, 7));
                return;
            }
            if (BEETROOTS_KEY.equals(key)) {
                tableBuilder.method_336(poisonPool(ModItems.POISONOUS_BEETROOT, class_2246.field_10341, class_2741.field_12497, 3));
                return;
            }
            if (SIMPLE_DUNGEON_CHEST_KEY.equals(key)
                || ABANDONED_MINESHAFT_CHEST_KEY.equals(key)
                || STRONGHOLD_CORRIDOR_CHEST_KEY.equals(key)
                || DESERT_PYRAMID_CHEST_KEY.equals(key)) {
                // Each call builds a new builder, so the three runes become three separate
                // additions, each with its own RUNE_LOOT_CHANCE condition rather than one shared
                // condition.
                tableBuilder.method_336(runePool(ModItems.RUNE_SLOT));
                tableBuilder.method_336(runePool(ModItems.RUNE_POWER));
                tableBuilder.method_336(runePool(ModItems.RUNE_PROTECTION));
                tableBuilder.method_336(tomePool(ModItems.TOME_OF_RENEWAL));
                tableBuilder.method_336(tomePool(ModItems.TOME_OF_REVERSAL));
                return;
            }
            // This is the last branch, so no return follows. It repeats the chest branch's five
            // additions after the soul bottle.
            if (END_CITY_TREASURE_CHEST_KEY.equals(key)) {
                tableBuilder.method_336(soulBottlePool());
                tableBuilder.method_336(runePool(ModItems.RUNE_SLOT));
                tableBuilder.method_336(runePool(ModItems.RUNE_POWER));
                tableBuilder.method_336(runePool(ModItems.RUNE_PROTECTION));
                tableBuilder.method_336(tomePool(ModItems.TOME_OF_RENEWAL));
                tableBuilder.method_336(tomePool(ModItems.TOME_OF_REVERSAL));
            }
        });
    }

    // Drops only from fully grown crops (carrots at age 7, beetroots at age 3).
    private static class_55.class_56 poisonPool(class_1792 item, class_2248 block, class_2758 age, int maxAge) {
        // Both conditions must pass. The state condition requires the crop's age property to be
        // exactly maxAge.
        return class_55.method_347()
            .method_351(class_77.method_411(item))
            .method_356(class_219.method_932(POISONOUS_CHANCE))
            .method_356(class_212.method_900(block)
                .method_22584(class_4559.class_4560.method_22523().method_22524(age, maxAge)));
    }

    /**
     * Same shape as tomePool; the two differ only in which chance constant the condition uses.
     */
    private static class_55.class_56 runePool(class_1792 item) {
        return class_55.method_347()
            .method_351(class_77.method_411(item))
            .method_356(class_219.method_932(RUNE_LOOT_CHANCE));
    }

    private static class_55.class_56 tomePool(class_1792 item) {
        return class_55.method_347()
            .method_351(class_77.method_411(item))
            .method_356(class_219.method_932(TOME_LOOT_CHANCE));
    }

    /**
     * Used only for the end city treasure table, with the item fixed to ModItems.SOUL_BOTTLE
     * rather than passed in.
     */
    private static class_55.class_56 soulBottlePool() {
        return class_55.method_347()
            .method_351(class_77.method_411(ModItems.SOUL_BOTTLE))
            .method_356(class_219.method_932(SOUL_BOTTLE_LOOT_CHANCE));
    }
}
