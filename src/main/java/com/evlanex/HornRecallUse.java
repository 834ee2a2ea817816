package com.evlanex;

import java.util.UUID;

import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_7430;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

/**
 * Use the horse horn anywhere to recall its linked horse.
 * No targeting needed - clicking the air triggers recall instantly.
 */
public final class HornRecallUse {
    private HornRecallUse() {}

    /**
     * Registers the item-use listener. Call it once during mod init, because each call adds
     * another listener.
     */
    public static void init() {
        UseItemCallback.EVENT.register(HornRecallUse::onUseItem);
    }

    /**
     * Once an item counts as our horn, every path returns field_5812, so the use never falls
     * through to vanilla.
     */
    private static class_1269 onUseItem(class_1657 player, class_1937 world, class_1268 hand) {
        if (world.method_8608()) return class_1269.field_5811;
        if (!(player instanceof class_3222 serverPlayer)) return class_1269.field_5811;

        class_1799 stack = player.method_5998(hand);
        // A stack still on cooldown for this player passes through untouched.
        if (serverPlayer.method_7357().method_7904(stack)) return class_1269.field_5811;
        // Goat horns are left to their regular use
        if (stack.method_7909() instanceof class_7430) return class_1269.field_5811;

        // Identify the item by type, translation key or display name
        // 1. Vanilla Goat Horn
        boolean isHornItem = stack.method_7909() instanceof class_7430;
        // 2. Name-based fallback ("horn" in name) or ID fallback
        if (!isHornItem) {
             // A plain substring test on idPath and the lowercased display name, so any item whose
             // name contains "horn" matches, including renamed items.
             String idPath = stack.method_7909().method_7876();
             String nameStr = stack.method_7964().getString().toLowerCase();
             if (idPath.contains("horn") || nameStr.contains("horn")) {
                 isHornItem = true;
             }
        }

        // Check if this is likely our horn (NBT or Name/Item match)
        class_2487 tag = stack.method_58695(class_9334.field_49628,
                class_9279.field_49302).method_57461();
        
        boolean hasBindingTag = tag.method_10545(HorseRecallNetworking.HORSE_HORN_TAG);
        // A key holding an empty string still counts as bound for the pass-through check below. It
        // is not a valid UUID, so it goes to the rebind path.
        boolean hasValidUuid = hasBindingTag && !tag.method_10558(HorseRecallNetworking.HORSE_HORN_TAG).orElse("").isEmpty();

        if (!hasBindingTag && !isHornItem) {
            // Not our horn and doesn't look like a horn (e.g. Emerald): let it pass to vanilla (e.g. Villager trading)
            return class_1269.field_5811;
        }

        // It IS (or looks like) our horn. Handle it.
        
        // 1. If it has a valid bound UUID, attempt recall immediately.
        if (hasValidUuid) {
             // A stored value that is not a UUID string makes fromString throw. The use is
             // consumed either way.
             try {
                 UUID horseId = UUID.fromString(tag.method_10558(HorseRecallNetworking.HORSE_HORN_TAG).orElse(""));
                 HorseRecallNetworking.recallHorse(serverPlayer, horseId);
                 return class_1269.field_5812;
             } catch (IllegalArgumentException ignored) {
                 // UUID parsing failed, fall through.
             }
             // If failed, we still report success to prevent vanilla usage of a broken horn
             return class_1269.field_5812;
        }

        // 2. No usable binding, but it looks like our horn (e.g. from rename).
        //    Attempt instant-bind to nearby horse.
        if (HorseHornBinding.tryBindNearest(serverPlayer, stack, 6.0)) {
            return class_1269.field_5812;
        }

        // 3. No nearby owned horse to bind. Show hint.
        serverPlayer.method_7353(
                class_2561.method_43471("tooltip.evlanex.horse_horn_no_horse"), true);
        // Even when no horse is bound, the use is consumed, so the horn does nothing else.
        return class_1269.field_5812;
    }
}
