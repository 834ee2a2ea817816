/*
 * When shearsGrowth is enabled and the block at the context position is lockable, method_7884 of
 * class_1820 is cut short with field_5812. On the side where method_8608 is true it returns at
 * once. On the other side it records the lock through GrowthLocking, sends particles and a sound
 * at the block, and calls method_61653(1, player) on the used stack when a player is present. Any
 * other block lets the original method run.
 */
package com.evlanex.mixin;

import com.evlanex.EvlanexMod;
import com.evlanex.growth.GrowthLocking;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1820;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1820.class)
public abstract class ShearsItemMixin {
    @Inject(method = "method_7884(Lnet/minecraft/class_1838;)Lnet/minecraft/class_1269;", at = @At("HEAD"), cancellable = true)
    private void evlanex$lockGrowth(class_1838 context, CallbackInfoReturnable<class_1269> cir) {
        if (EvlanexMod.CONFIG == null || !EvlanexMod.CONFIG.shearsGrowth.enabled) {
            return;
        }
        class_1937 world = context.method_8045();
        class_2338 pos = context.method_8037();
        if (!GrowthLocking.isLockable(world.method_8320(pos))) {
            return;
        }
        // This side only returns the result, so both sides report field_5812 while just the other
        // one changes anything.
        if (world.method_8608()) {
            cir.setReturnValue(class_1269.field_5812);
            return;
        }

        class_3218 serverWorld = (class_3218) world;
        GrowthLocking.lock(serverWorld, pos, world.method_8320(pos));
        // Six field_17741 particles are centred half a block in on x and z and 0.7 above the
        // block's base, with 0.2 spread on each axis.
        serverWorld.method_65096(
            class_2398.field_17741,
            pos.method_10263() + 0.5,
            pos.method_10264() + 0.7,
            pos.method_10260() + 0.5,
            6,
            0.2,
            0.2,
            0.2,
            0.0
        );
        serverWorld.method_8396(
            null,
            pos,
            class_3417.field_59992,
            class_3419.field_15245,
            0.8f,
            1.0f
        );
        class_1657 player = context.method_8036();
        // With no player in the context, the stack is left untouched.
        if (player != null) {
            class_1799 stack = context.method_8041();
            stack.method_61653(1, player);
        }
        cir.setReturnValue(class_1269.field_5812);
    }
}
