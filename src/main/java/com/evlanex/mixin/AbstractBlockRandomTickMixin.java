package com.evlanex.mixin;

import com.evlanex.EvlanexConfig;
import com.evlanex.EvlanexMod;
import com.evlanex.WetSpongeDrying;
import com.evlanex.growth.GrowthLocking;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Prevents random tick growth for locked blocks and handles wet sponge drying.
 */
@Mixin(class_4970.class)
public abstract class AbstractBlockRandomTickMixin {

    /**
     * Prevents random tick growth for shears-locked plants.
     * When shears growth is on, ambient random growth is suppressed for locked blocks.
     */
    @Inject(method = "method_9514(Lnet/minecraft/class_2680;Lnet/minecraft/class_3218;Lnet/minecraft/class_2338;Lnet/minecraft/class_5819;)V", at = @At("HEAD"), cancellable = true)
    private void evlanex$preventRandomGrowth(class_2680 state, class_3218 world, class_2338 pos, class_5819 random, CallbackInfo ci) {
        // CONFIG can be null before the config is loaded. With shears growth off, random ticks run
        // untouched.
        if (EvlanexMod.CONFIG == null || !EvlanexMod.CONFIG.shearsGrowth.enabled) return;
        // Only lockable states reach the lock lookup, so other blocks never pay for it.
        if (!GrowthLocking.isLockable(state)) return;
        // Prevent random growth for locked blocks
        if (GrowthLocking.isLocked(world, pos)) {
            // Cancelling at HEAD skips the whole random tick for this block, not only its growth
            // step.
            ci.cancel();
        }
    }

    /**
     * Handles wet sponge drying on scheduled ticks.
     * If the sponge cannot dry yet, another tick is scheduled;
     * otherwise the wet sponge is replaced by a dry sponge.
     */
    @Inject(method = "method_9588(Lnet/minecraft/class_2680;Lnet/minecraft/class_3218;Lnet/minecraft/class_2338;Lnet/minecraft/class_5819;)V", at = @At("HEAD"), cancellable = true)
    private void evlanex$dryWetSponge(class_2680 state, class_3218 world, class_2338 pos, class_5819 random, CallbackInfo ci) {
        // Only wet sponge states are handled here; every other scheduled tick runs unchanged.
        if (!state.method_27852(class_2246.field_10562)) return;
        if (EvlanexMod.CONFIG == null || !EvlanexMod.CONFIG.wetSponge.enabled) return;

        EvlanexConfig cfg = EvlanexMod.CONFIG;

        // Check warm biome requirement
        if (cfg.wetSponge.warmBiomesOnly && !WetSpongeDrying.isWarmBiome(world, pos)) return;

        // If the sponge can't dry here yet, keep a pending tick scheduled
        if (!WetSpongeDrying.canDryHere(world, pos)) {
            // Only this branch reschedules. A failed warm-biome check returns with no new tick. A
            // zero or negative configured period becomes 1, so the retry is at least one tick
            // ahead.
            int period = Math.max(1, cfg.wetSponge.blockDryTicks);
            world.method_64310(pos, class_2246.field_10562, period);
            return;
        }

        // The block is swapped before the effects play. Cancelling afterwards keeps the block's
        // own scheduled-tick logic from running on the dry sponge.
        world.method_8652(pos, class_2246.field_10258.method_9564(), 3);
        WetSpongeDrying.playDryEffects(world, pos);
        ci.cancel();
    }
}
