/*
 * Wraps the static class_2344.method_10125 call made from method_9554. The call is skipped when
 * the entity is a class_1657, farmlandProtectionEnabled is set and method_8203 reports a
 * class_1893.field_9129 level above zero for that player. Any other entity, or a missing config,
 * falls through to the original call.
 */
package com.evlanex.mixin;

import com.evlanex.EvlanexMod;

import java.util.Optional;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1887;
import net.minecraft.class_1890;
import net.minecraft.class_1893;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2344;
import net.minecraft.class_2378;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_6880;
import net.minecraft.class_7924;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(class_2344.class)
public abstract class FarmlandBlockMixin {

    /**
     * Feather Falling protects farmland from trampling.
     */
    @Redirect(method = "method_9554(Lnet/minecraft/class_1937;Lnet/minecraft/class_2680;Lnet/minecraft/class_2338;Lnet/minecraft/class_1297;D)V",
              at = @At(value = "INVOKE", target = "Lnet/minecraft/class_2344;method_10125(Lnet/minecraft/class_1297;Lnet/minecraft/class_2680;Lnet/minecraft/class_1937;Lnet/minecraft/class_2338;)V"))
    private void evlanex$protectFarmland(class_1297 entity, class_2680 state, class_1937 world, class_2338 pos) {
        if (entity instanceof class_1657 player && EvlanexMod.CONFIG != null
            && EvlanexMod.CONFIG.featherFalling.farmlandProtectionEnabled
            && hasFeatherFalling(player)) {
            return;
        }
        // Because method_10125 is static, the handler receives its arguments without a receiver
        // and forwards them the same way to keep the original behaviour.
        net.minecraft.class_2344.method_10125(entity, state, world, pos);
    }

    @Unique
    private static boolean hasFeatherFalling(class_1657 player) {
        // The enchantment entry is looked up in the world's registry for class_7924.field_41265 on
        // each call.
        class_2378<class_1887> registry = player.method_73183().method_30349().method_30530(class_7924.field_41265);
        class_2960 id = class_1893.field_9129.method_29177();
        Optional<class_6880.class_6883<class_1887>> entry = registry.method_10223(id);
        // If the registry has no entry for that id, the player counts as unprotected.
        if (entry.isEmpty()) {
            return false;
        }
        // Any level of 1 or more is enough; a higher level gives no extra effect.
        return class_1890.method_8203(entry.get(), player) > 0;
    }
}
