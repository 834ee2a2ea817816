/*
 * After the targeted block's method_9615 runs, schedules a tick for class_2246.field_10562 at the
 * same position, delayed by the configured blockDryTicks. Nothing is scheduled in a non-server
 * world, when the config is missing or wetSponge is disabled, or when warmBiomesOnly is set and
 * WetSpongeDrying.isWarmBiome rejects the position.
 */
package com.evlanex.mixin;

import com.evlanex.EvlanexConfig;
import com.evlanex.EvlanexMod;
import com.evlanex.WetSpongeDrying;

import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2565;
import net.minecraft.class_2680;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_2565.class)
public abstract class WetSpongeBlockMixin {
    @Inject(method = "method_9615(Lnet/minecraft/class_2680;Lnet/minecraft/class_1937;Lnet/minecraft/class_2338;Lnet/minecraft/class_2680;Z)V", at = @At("TAIL"))
    private void evlanex$scheduleDrying(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean notify, CallbackInfo ci) {
        if (!(world instanceof class_3218 serverWorld)) {
            return;
        }

        EvlanexConfig cfg = EvlanexMod.CONFIG;
        if (cfg == null || !cfg.wetSponge.enabled) {
            return;
        }

        if (cfg.wetSponge.warmBiomesOnly && !WetSpongeDrying.isWarmBiome(serverWorld, pos)) {
            return;
        }

        // The delay is clamped to at least 1 tick. For example, 0 or -20 in the config gives 1,
        // while 200 waits 200 ticks.
        int delay = Math.max(1, cfg.wetSponge.blockDryTicks);
        serverWorld.method_64310(pos, class_2246.field_10562, delay);
    }
}
