/*
 * Adds three hooks to class_3218. At the end of every method_18765 call, it pushes game rules from
 * EvlanexMod.CONFIG through ModGameRules.apply. At the HEAD of method_14189 it cancels the call
 * for a lockable state that GrowthLocking reports as locked. At the HEAD of method_66016 it
 * unlocks a position when a lockable state is replaced by a non-lockable one. Locks are set by the
 * shears hook and are read and changed only through GrowthLocking.
 */
package com.evlanex.mixin;

import com.evlanex.EvlanexMod;
import com.evlanex.ModGameRules;
import com.evlanex.growth.GrowthLocking;

import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3218.class)
public abstract class ServerWorldMixin {
    @Inject(method = "method_18765(Ljava/util/function/BooleanSupplier;)V", at = @At("TAIL"))
    private void evlanex$syncGameRules(CallbackInfo ci) {
        if (EvlanexMod.CONFIG == null) {
            return;
        }
        // This runs on every method_18765 call rather than once, so the rules follow the current
        // config object.
        ModGameRules.apply((class_3218) (Object) this, EvlanexMod.CONFIG);
    }

    @Inject(method = "method_14189(Lnet/minecraft/class_2338;Lnet/minecraft/class_2248;)V", at = @At("HEAD"), cancellable = true)
    private void evlanex$preventGrowth(class_2338 pos, class_2248 block, CallbackInfo ci) {
        if (EvlanexMod.CONFIG == null || !EvlanexMod.CONFIG.shearsGrowth.enabled) {
            return;
        }
        class_3218 world = (class_3218) (Object) this;
        class_2680 state = world.method_8320(pos);
        if (!GrowthLocking.isLockable(state)) {
            return;
        }
        if (GrowthLocking.isLocked(world, pos)) {
            ci.cancel();
        }
    }

    @Inject(method = "method_66016(Lnet/minecraft/class_2338;Lnet/minecraft/class_2680;Lnet/minecraft/class_2680;)V", at = @At("HEAD"))
    private void evlanex$clearLock(class_2338 pos, class_2680 oldState, class_2680 newState, CallbackInfo ci) {
        if (EvlanexMod.CONFIG == null || !EvlanexMod.CONFIG.shearsGrowth.enabled) {
            return;
        }
        class_3218 world = (class_3218) (Object) this;
        // Only a change from a lockable state to a non-lockable one clears the lock, so replacing
        // one lockable state with another keeps it.
        if (!GrowthLocking.isLockable(oldState)) {
            return;
        }
        if (GrowthLocking.isLockable(newState)) {
            return;
        }
        GrowthLocking.unlock(world, pos, oldState);
    }
}
