/*
 * Makes class_922.method_4055 return false, before its own logic runs, for any class_1309 whose
 * custom name reads "silent" in any letter case. Other entities keep the original result.
 */
package com.evlanex.mixin.client;

import net.minecraft.class_1309;
import net.minecraft.class_2561;
import net.minecraft.class_922;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_922.class)
public abstract class LivingEntityRendererMixin {

    @Inject(
            method = "method_4055(Lnet/minecraft/class_1309;D)Z",
            at = @At("HEAD"),
            cancellable = true
    )
    private void evlanex$hideSilentNameTag(class_1309 entity, double distance, CallbackInfoReturnable<Boolean> cir) {
        class_2561 customName = entity.method_5797();
        if (customName == null) {
            return;
        }
        // The comparison runs on the flattened text, so formatting is ignored but extra spaces
        // prevent a match.
        if (!"silent".equalsIgnoreCase(customName.getString())) {
            return;
        }
        cir.setReturnValue(false);
    }
}
