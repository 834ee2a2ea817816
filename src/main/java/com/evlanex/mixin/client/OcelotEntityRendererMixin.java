/*
 * After class_3683.method_62494 fills a class_10024 state from a class_3701 entity, this sets the
 * state's field_53363 to the result of entity.method_41328(class_4050.field_40118).
 */
package com.evlanex.mixin.client;

import net.minecraft.class_10024;
import net.minecraft.class_3683;
import net.minecraft.class_3701;
import net.minecraft.class_4050;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3683.class)
public abstract class OcelotEntityRendererMixin {
    /**
     * TAIL runs after the method's own assignments, so the value set here is the one the state
     * keeps for rendering.
     */
    @Inject(method = "method_62494(Lnet/minecraft/class_3701;Lnet/minecraft/class_10024;F)V", at = @At("TAIL"))
    private void evlanex$markSitting(class_3701 entity, class_10024 state, float tickDelta, CallbackInfo ci) {
        state.field_53363 = entity.method_41328(class_4050.field_40118);
    }
}
