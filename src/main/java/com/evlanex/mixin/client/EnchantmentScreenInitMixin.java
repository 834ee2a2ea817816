/*
 * After class_486's method_25426 returns, replaces the screen's background size and its title and
 * inventory-title positions with EnchantingUiLayout constants, writing them through
 * HandledScreenAccessor. With require = 0, loading continues even if the injection point is not
 * found.
 */
package com.evlanex.mixin.client;

import com.evlanex.client.EnchantingUiLayout;

import net.minecraft.class_486;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_486.class)
public abstract class EnchantmentScreenInitMixin {
    @Inject(method = "method_25426()V", at = @At("RETURN"), require = 0)
    private void evlanex$applyLayout(CallbackInfo ci) {
        HandledScreenAccessor accessor = (HandledScreenAccessor) this;
        accessor.evlanex$setBackgroundWidth(EnchantingUiLayout.UI_WIDTH);
        accessor.evlanex$setBackgroundHeight(EnchantingUiLayout.UI_HEIGHT);
        // Invoked only after both sizes are set, so any offset it derives from them uses the new
        // values rather than the defaults.
        accessor.evlanex$invokeCalculateOffset();

        accessor.evlanex$setTitleX(EnchantingUiLayout.TITLE_X);
        accessor.evlanex$setTitleY(EnchantingUiLayout.TITLE_Y);
        accessor.evlanex$setPlayerInventoryTitleX(EnchantingUiLayout.INVENTORY_TITLE_X);
        accessor.evlanex$setPlayerInventoryTitleY(EnchantingUiLayout.INVENTORY_TITLE_Y);
    }
}
