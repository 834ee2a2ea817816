/*
 * Cancels class_486's method_52223 at its head on every call, so none of its own code runs;
 * require = 0 lets loading continue if the injection point is missing.
 */
package com.evlanex.mixin.client;

import net.minecraft.class_332;
import net.minecraft.class_486;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_486.class)
public abstract class EnchantmentScreenBookMixin {
    @Inject(method = "method_52223(Lnet/minecraft/class_332;II)V", at = @At("HEAD"), cancellable = true, require = 0)
    private void evlanex$hideUiBook(class_332 context, int mouseX, int mouseY, CallbackInfo ci) {
        ci.cancel();
    }
}
