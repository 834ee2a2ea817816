/*
 * Lets a player brush a chicken for a feather, with a cooldown for each animal. The hook runs at
 * the head of the animal interaction method, and once it sets a return value the vanilla
 * interaction is skipped. On the server it checks the cooldown stored through BrushCooldownAccess
 * against world time, drops the feather, records the next allowed time, plays the groom effects
 * and then updates the held stack.
 */
package com.evlanex.mixin;

import com.evlanex.BrushGrooming;
import com.evlanex.EvlanexConfig;
import com.evlanex.EvlanexMod;
import com.evlanex.access.BrushCooldownAccess;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1428;
import net.minecraft.class_1429;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Brushable chickens: brush to get feathers + a groom effect.
 */
@Mixin(net.minecraft.class_1429.class)
public abstract class AnimalEntityBrushMixin {

    @Inject(
        method = "method_5992(Lnet/minecraft/class_1657;Lnet/minecraft/class_1268;)Lnet/minecraft/class_1269;",
        at = @At("HEAD"),
        cancellable = true
    )
    private void evlanex$brushChicken(class_1657 player, class_1268 hand, CallbackInfoReturnable<class_1269> cir) {
        class_1429 self = (class_1429)(Object)this;

        // Only chickens
        if (!(self instanceof class_1428)) {
            return;
        }

        EvlanexConfig cfg = EvlanexMod.CONFIG;
        if (cfg == null || !cfg.brushableMobs.enabled) {
            return;
        }

        class_1799 stack = player.method_5998(hand);
        if (!stack.method_31574(class_1802.field_42716)) {
            return; // not holding a brush
        }

        // The client returns the same result without touching the cooldown or drops, so only the
        // server changes any state.
        if (self.method_73183().method_8608()) {
            // client side, just swing
            cir.setReturnValue(class_1269.field_5812);
            return;
        }

        class_3218 world = (class_3218)self.method_73183();

        BrushCooldownAccess bca = (BrushCooldownAccess)(Object)self;
        long now = world.method_75260();
        // While still cooling down, the click is consumed anyway, so vanilla interaction never
        // runs for a brushing attempt.
        if (!bca.evlanex$canBrush(now)) {
            cir.setReturnValue(class_1269.field_5812);
            return;
        }

        // Drop feather
        self.method_5775(world, new class_1799(class_1802.field_8153, 1));

        // Start the brush cooldown
        long cooldown = Math.max(1, cfg.brushableMobs.chickenCooldownTicks);
        // The cooldown is clamped to at least one tick: a configured 0 gives a next allowed time
        // of now + 1.
        bca.evlanex$setBrushCooldown(now + cooldown);

        BrushGrooming.playGroomEffects(world, self);

        stack.method_71012(1, player, hand);

        cir.setReturnValue(class_1269.field_5812);
    }
}
