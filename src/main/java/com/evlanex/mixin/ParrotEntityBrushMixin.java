/*
 * Lets a player use a field_42716 stack on a class_1453 entity to make it drop field_8153 items,
 * with a per-entity cooldown kept through BrushCooldownAccess. Runs before the original
 * interaction handler and cancels it whenever the held stack matches and
 * EvlanexMod.CONFIG.brushableMobs.enabled is set.
 */
package com.evlanex.mixin;

import com.evlanex.BrushGrooming;
import com.evlanex.EvlanexConfig;
import com.evlanex.EvlanexMod;
import com.evlanex.access.BrushCooldownAccess;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1453;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1453.class)
public abstract class ParrotEntityBrushMixin {
    @Inject(method = "method_5992(Lnet/minecraft/class_1657;Lnet/minecraft/class_1268;)Lnet/minecraft/class_1269;", at = @At("HEAD"), cancellable = true)
    private void evlanex$brushParrot(class_1657 player, class_1268 hand, CallbackInfoReturnable<class_1269> cir) {
        EvlanexConfig cfg = EvlanexMod.CONFIG;
        if (cfg == null || !cfg.brushableMobs.enabled) {
            return;
        }

        class_1453 self = (class_1453) (Object) this;
        class_1799 stack = player.method_5998(hand);
        if (!stack.method_31574(class_1802.field_42716)) {
            return;
        }

        // When method_8608 is true, the interaction is claimed with field_5812 but nothing is
        // dropped, cooled down or played.
        if (self.method_73183().method_8608()) {
            cir.setReturnValue(class_1269.field_5812);
            return;
        }

        class_3218 world = (class_3218) self.method_73183();
        // The cast relies on the entity implementing BrushCooldownAccess.
        BrushCooldownAccess access = (BrushCooldownAccess) self;
        long now = world.method_75260();
        // A refused brush is still claimed, so the original handler does not run while the
        // cooldown lasts.
        if (!access.evlanex$canBrush(now)) {
            cir.setReturnValue(class_1269.field_5812);
            return;
        }

        // Drop count is 1 plus method_43048(2).
        int feathers = 1 + world.method_8409().method_43048(2);
        self.method_5775(world, new class_1799(class_1802.field_8153, feathers));

        // Clamped to at least 1, so a config value of 0 or below still sets a cooldown past now.
        long cooldown = Math.max(1, cfg.brushableMobs.parrotCooldownTicks);
        access.evlanex$setBrushCooldown(now + cooldown);

        BrushGrooming.playGroomEffects(world, self);
        stack.method_71012(1, player, hand);
        cir.setReturnValue(class_1269.field_5812);
    }
}
