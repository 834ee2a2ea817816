/*
 * Raises the two slot maximum-count methods to the limits from StackLimitRules and runs
 * EnchantedBookTextureHelper.apply on stacks placed into or read from the slot. The count hooks
 * run at method return, so the vanilla value is computed first and is only replaced when it is
 * smaller. The texture hooks use require = 0, so a failed injection there does not stop loading.
 */
package com.evlanex.mixin;

import com.evlanex.StackLimitRules;
import com.evlanex.enchanting.EnchantedBookTextureHelper;

import net.minecraft.class_1735;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1735.class)
public abstract class SlotMixin {
    /**
     * The vanilla value is passed to getGlobalStackLimit and the larger value wins. For example,
     * vanilla 64 with a limit of 128 returns 128, while a limit of 16 leaves 64.
     */
    @Inject(method = "method_7675()I", at = @At("RETURN"), cancellable = true)
    private void evlanex$raiseSlotMax(CallbackInfoReturnable<Integer> cir) {
        int original = cir.getReturnValue();
        int limit = StackLimitRules.getGlobalStackLimit(original);
        if (original < limit) {
            cir.setReturnValue(limit);
        }
    }

    /**
     * Same raise-only rule, but the limit is computed from the given stack, so per-item limits
     * apply.
     */
    @Inject(method = "method_7676(Lnet/minecraft/class_1799;)I", at = @At("RETURN"), cancellable = true)
    private void evlanex$raiseSlotMaxForStack(class_1799 stack, CallbackInfoReturnable<Integer> cir) {
        int original = cir.getReturnValue();
        int limit = StackLimitRules.getStackLimit(stack);
        if (original < limit) {
            cir.setReturnValue(limit);
        }
    }

    @Inject(method = "method_53512(Lnet/minecraft/class_1799;)V", at = @At("HEAD"), require = 0)
    private void evlanex$applyEnchantedBookTextureOnSet(class_1799 stack, CallbackInfo ci) {
        EnchantedBookTextureHelper.apply(stack);
    }

    /**
     * The returned stack goes through apply and is then set back as the return value.
     */
    @Inject(method = "method_7677()Lnet/minecraft/class_1799;", at = @At("RETURN"), cancellable = true, require = 0)
    private void evlanex$applyEnchantedBookTextureOnGet(CallbackInfoReturnable<class_1799> cir) {
        class_1799 stack = cir.getReturnValue();
        EnchantedBookTextureHelper.apply(stack);
        cir.setReturnValue(stack);
    }
}
