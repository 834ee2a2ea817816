/*
 * Widens the item check of the first slot of class_1718, so that any stack
 * EnchantingBookRules.isEnchantInput accepts can be placed there.
 */
package com.evlanex.mixin;

import com.evlanex.enchanting.EnchantingBookRules;

import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(targets = "net.minecraft.class_1718$1", remap = false)
public abstract class EnchantmentBookInputSlotMixin {
    /**
     * With require = 0, the mod still loads if this target method is not found, and the extra
     * check is then simply absent.
     */
    @Inject(method = "method_7680", at = @At("HEAD"), cancellable = true, require = 0)
    private void evlanex$allowOnlyEnchantBooks(class_1799 stack, CallbackInfoReturnable<Boolean> cir) {
        // Only accepted stacks are forced to true. Every other stack falls through to the original
        // check, so this hook never blocks an item the original slot allows.
        if (EnchantingBookRules.isEnchantInput(stack)) {
            cir.setReturnValue(true);
        }
    }
}
