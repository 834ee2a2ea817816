/*
 * Writes a horse binding into a horn's custom data: the horse's UUID string under HORSE_HORN_TAG
 * and its current name under HORSE_HORN_NAME_TAG. onUseEntity does this when a player right-clicks
 * a tamed horse they own while holding a class_7430 item, and passes every other case on so
 * vanilla interaction continues. tryBindNearest is the search path HornRecallUse takes when a horn
 * with no usable binding is used in the air; it picks the closest owned, tamed horse and hands it
 * to bindHorn. HorseRecallNetworking later reads the same two keys.
 */
package com.evlanex;

import java.util.UUID;

import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.minecraft.class_10583;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1496;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3966;
import net.minecraft.class_7430;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

/**
 * Binds the horse horn to a tamed horse owned by the player when the horn
 * is used on it, or to the nearest such horse on request.
 */
public final class HorseHornBinding {
    private HorseHornBinding() {}

    public static void init() {
        UseEntityCallback.EVENT.register(HorseHornBinding::onUseEntity);
    }

    private static class_1269 onUseEntity(class_1657 player, class_1937 world, class_1268 hand,
                                                 class_1297 entity, class_3966 hitResult) {
        class_1799 stack = player.method_5998(hand);
        if (!(stack.method_7909() instanceof class_7430)) return class_1269.field_5811;
        if (!(entity instanceof class_1496 horse)) return class_1269.field_5811;
        if (!horse.method_6727()) return class_1269.field_5811;

        // The owner comes from the stored owner reference first, which holds a UUID, and only if
        // that is absent from the resolved owner entity. A null result from either path means no
        // owner is known, and the check below then passes the click on.
        UUID owner = null;
        class_10583<class_1309> ownerRef = horse.method_66287();
        if (ownerRef != null) {
            owner = ownerRef.method_66263();
        } else if (horse.method_35057() != null) {
            // Fall back to the resolved owner entity
            owner = horse.method_35057().method_5667();
        }

        if (owner == null || !owner.equals(player.method_5667())) {
            // Not owned by this player (or owner lookup failed): let vanilla handle interaction (e.g. mounting)
            return class_1269.field_5811;
        }

        // This comes after the ownership check so the client only claims the click for horses the
        // server will also bind. The client writes nothing.
        if (world.method_8608()) {
            // Swallow on the client; the server does the binding.
            return class_1269.field_5812;
        }
        if (!(player instanceof class_3222)) {
            return class_1269.field_5811;
        }

        // Starts from the stack's existing custom data, or the empty default, so other keys stay
        // in place. The changed tag is then set back as a new component. Binding again overwrites
        // both keys, so a horn links to one horse at a time.
        class_9279 customData = stack.method_58695(class_9334.field_49628, class_9279.field_49302);
        class_2487 tag = customData.method_57461();
        tag.method_10582(HorseRecallNetworking.HORSE_HORN_TAG, horse.method_5667().toString());
        tag.method_10582(HorseRecallNetworking.HORSE_HORN_NAME_TAG, horse.method_5477().getString());
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(tag));

        player.method_7353(
                class_2561.method_43469("tooltip.evlanex.horse_horn_bound", horse.method_5477()), true);
        return class_1269.field_5812;
    }

    /**
     * Unlike onUseEntity, candidates are matched only through the resolved owner entity, and the
     * held item type is not checked. HornRecallUse calls this with radius 6.0, searching a box
     * around the player widened by that amount.
     */
    public static boolean tryBindNearest(class_3222 player, class_1799 stack, double radius) {
        class_1496 nearest = null;
        // best starts at Double.MAX_VALUE so the first candidate always wins. Because the test is
        // strict, a tie keeps the horse found earlier. Only the ordering of d matters, not its
        // scale.
        double best = Double.MAX_VALUE;
        for (class_1496 horse : player.method_51469().method_8390(class_1496.class,
                player.method_5829().method_1014(radius),
                candidate -> candidate.method_6727()
                        && candidate.method_35057() != null
                        && candidate.method_35057().method_5667().equals(player.method_5667()))) {
            double d = horse.method_5858(player);
            if (d < best) {
                best = d;
                nearest = horse;
            }
        }
        // Returns false with the stack untouched when no candidate is in range, so the caller can
        // show its hint.
        if (nearest == null) return false;
        bindHorn(player, nearest, stack);
        return true;
    }

    /**
     * Does the same tag write as onUseEntity and sends the bound message. It does no ownership or
     * tame check itself, so callers must make them first.
     */
    public static void bindHorn(class_3222 player, class_1496 horse, class_1799 stack) {
        class_9279 customData = stack.method_58695(class_9334.field_49628, class_9279.field_49302);
        class_2487 tag = customData.method_57461();
        tag.method_10582(HorseRecallNetworking.HORSE_HORN_TAG, horse.method_5667().toString());
        tag.method_10582(HorseRecallNetworking.HORSE_HORN_NAME_TAG, horse.method_5477().getString());
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(tag));

        player.method_7353(
                class_2561.method_43469("tooltip.evlanex.horse_horn_bound", horse.method_5477()), true);
    }
}
