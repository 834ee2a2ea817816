/*
 * Adds one grey tooltip line to class_1802.field_39057 stacks whose class_9334.field_49628
 * component holds an EvlanexBoundHorse key. The stored EvlanexBoundHorseName is used as the
 * fallback. If the stored id parses as a UUID and the client has both a world and a player, the
 * name of a matching class_1496 near the player replaces it. A non-empty name produces the
 * horse_horn_linked line with that name as its argument; an empty name produces the
 * horse_horn_linked_unknown line.
 */
package com.evlanex.mixin.client;

import java.util.UUID;
import java.util.function.Consumer;

import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1496;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1836;
import net.minecraft.class_238;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_638;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1792.class)
public abstract class GoatHornTooltipMixin {

    @Inject(method = "method_67187(Lnet/minecraft/class_1799;Lnet/minecraft/class_1792$class_9635;Lnet/minecraft/class_10712;Ljava/util/function/Consumer;Lnet/minecraft/class_1836;)V", at = @At("TAIL"))
    private void evlanex$goatHornTooltip(class_1799 stack, class_1792.class_9635 context, class_10712 display, Consumer<class_2561> tooltip, class_1836 type, CallbackInfo ci) {
        // The mixin applies to every class_1792, so this identity check limits the added line to
        // that one item instance.
        if ((Object)this != class_1802.field_39057) {
            return;
        }

        class_9279 component = stack.method_58694(class_9334.field_49628);
        if (component == null) {
            return;
        }

        class_2487 nbt = component.method_57461();
        // Only the id key decides whether a line is added at all. The name key may be absent, and
        // then it reads as empty.
        if (!nbt.method_10545("EvlanexBoundHorse")) {
            return;
        }

        // An empty result from method_10558 becomes "", and an empty id skips the world lookup
        // entirely.
        String horseId = nbt.method_10558("EvlanexBoundHorse").orElse("");
        String horseName = nbt.method_10558("EvlanexBoundHorseName").orElse("");

        if (!horseId.isEmpty()) {
            UUID uuid = null;
            try {
                // A malformed id leaves uuid null, so the code falls back to the stored name
                // instead of breaking the tooltip.
                uuid = UUID.fromString(horseId);
            } catch (IllegalArgumentException ignored) {
            }
            if (uuid != null) {
                class_310 client = class_310.method_1551();
                class_638 world = client.field_1687;
                class_1657 self = client.field_1724;
                if (world != null && self != null) {
                    // Prefer the current name of the bound horse if it is loaded nearby.
                    class_238 box = self.method_5829().method_1014(128.0);
                    // The lambda needs an effectively final copy, because uuid is reassigned
                    // above.
                    UUID targetId = uuid;
                    for (class_1496 horse : world.method_8390(class_1496.class, box, entity -> entity.method_5667().equals(targetId))) {
                        horseName = horse.method_5477().getString();
                        // Only the first match is used, so the loop stops after taking its name.
                        break;
                    }
                }
            }
        }

        if (!horseName.isEmpty()) {
            tooltip.accept(class_2561.method_43469("tooltip.evlanex.horse_horn_linked", horseName).method_27692(class_124.field_1080));
        } else {
            tooltip.accept(class_2561.method_43471("tooltip.evlanex.horse_horn_linked_unknown").method_27692(class_124.field_1080));
        }
    }
}
