/*
 * Hooks the end of the brewing builder method and returns early when ModItems.ASHES_O_ENCHANTING
 * is null. require = 0 lets the mixin load even when this target method is not found.
 */
package com.evlanex.mixin;

import com.evlanex.ModItems;

import net.minecraft.class_1845;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;

@Mixin(class_1845.class)
public abstract class BrewingRecipeRegistryMixin {
    @Inject(method = "method_59699(Lnet/minecraft/class_1845$class_9665;)V", at = @At("TAIL"), require = 0)
    private static void evlanex$registerAshesBrewing(class_1845.class_9665 builder, org.spongepowered.asm.mixin.injection.callback.CallbackInfo ci) {
        if (ModItems.ASHES_O_ENCHANTING == null) {
            return;
        }
    }
}
