package com.evlanex.mixin.client;

import com.evlanex.screen.HorseshoeSlot;

import net.minecraft.class_10799;
import net.minecraft.class_1735;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_465;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_465.class)
public abstract class HandledScreenMixin {
    private static final class_2960 HORSESHOE_SLOT_SPRITE = class_2960.method_60655("minecraft", "container/horse/shoe_slot");

    /**
     * Runs first and never cancels ci, so the original slot drawing still follows on top of the
     * sprite.
     */
    @Inject(method = "method_2385(Lnet/minecraft/class_332;Lnet/minecraft/class_1735;II)V", at = @At("HEAD"), cancellable = true)
    private void evlanex$drawHorseshoeSlotBackground(class_332 context, class_1735 slot, int mouseX, int mouseY, CallbackInfo ci) {
        // Other slot types keep their normal background.
        if (!(slot instanceof HorseshoeSlot)) {
            return;
        }

        // The sprite is 18 by 18 and placed one pixel up and left of the slot's field_7873 and
        // field_7872 position, so it frames the 16 by 16 item.
        context.method_52706(class_10799.field_56883, HORSESHOE_SLOT_SPRITE, slot.field_7873 - 1, slot.field_7872 - 1, 18, 18);
    }
}
