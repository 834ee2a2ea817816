/*
 * Makes class_897.method_3921 return false, before its own logic runs, for any entity whose custom
 * name reads "silent" in any letter case. Entities with no custom name or with another name keep
 * the original result.
 */
package com.evlanex.mixin.client;

import net.minecraft.class_1297;
import net.minecraft.class_2561;
import net.minecraft.class_897;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_897.class)
public abstract class EntityRendererMixin {

    @Inject(
            method = "method_3921(Lnet/minecraft/class_1297;D)Z",
            at = @At("HEAD"),
            cancellable = true
    )
    private void evlanex$hideSilentNameTag(class_1297 entity, double distance, CallbackInfoReturnable<Boolean> cir) {
        class_2561 customName = entity.method_5797();
        if (customName == null) {
            return;
        }
        // getString flattens the text component, so styling is ignored. "Silent" and "SILENT" both
        // match, but "silent " with a trailing space does not.
        if (!"silent".equalsIgnoreCase(customName.getString())) {
            return;
        }
        cir.setReturnValue(false);
    }
}
