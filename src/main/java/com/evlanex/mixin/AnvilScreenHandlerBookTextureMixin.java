/*
 * After the anvil recomputes its output (the tail of method_24928), this reads the stack in slot
 * index 2 and passes it to EnchantedBookTextureHelper.apply. The call is made whatever that stack
 * holds, each time the output is recomputed.
 */
package com.evlanex.mixin;

import com.evlanex.enchanting.EnchantedBookTextureHelper;

import net.minecraft.class_1706;
import net.minecraft.class_1735;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1706.class)
public abstract class AnvilScreenHandlerBookTextureMixin {

    @Inject(method = "method_24928()V", at = @At("TAIL"))
    private void evlanex$applyTextureToAnvilResult(CallbackInfo ci) {
        class_1706 self = (class_1706)(Object)this;
        class_1735 resultSlot = self.method_7611(2);
        class_1799 result = resultSlot.method_7677();
        EnchantedBookTextureHelper.apply(result);
    }
}
