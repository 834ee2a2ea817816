/*
 * Cancels the injected method at its head only when shears growth is enabled, the state cast from
 * this instance is lockable and GrowthLocking reports the position as locked. In every other case
 * it returns early and the original method runs unchanged.
 */
package com.evlanex.mixin;

import com.evlanex.EvlanexMod;
import com.evlanex.growth.GrowthLocking;

import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_5819;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Prevents random tick growth for shears-locked blocks.
 * This mixin targets the nested block state class of AbstractBlock directly.
 */
@Mixin(targets = "net/minecraft/class_4970$class_4971")
public abstract class AbstractBlockStateRandomTickMixin {

    @Inject(method = "method_26199(Lnet/minecraft/class_3218;Lnet/minecraft/class_2338;Lnet/minecraft/class_5819;)V", at = @At("HEAD"), cancellable = true)
    private void evlanex$preventRandomGrowth(class_3218 world, class_2338 pos, class_5819 random, CallbackInfo ci) {
        if (EvlanexMod.CONFIG == null || !EvlanexMod.CONFIG.shearsGrowth.enabled) return;
        // The mixin is merged into the target class, so this is the target instance; the cast goes
        // through Object because the compiler only knows the mixin type.
        class_2680 state = (class_2680) (Object) this;
        if (!GrowthLocking.isLockable(state)) return;
        if (GrowthLocking.isLocked(world, pos)) {
            ci.cancel();
        }
    }
}
