/*
 * Forces method_7574 on class_1700 to return false, skipping the original, whenever the overhaul
 * is enabled and the world's method_49803 is true at the entity's block position. Otherwise the
 * original result stands unchanged.
 */
package com.evlanex.mixin;

import com.evlanex.EvlanexConfig;
import com.evlanex.EvlanexMod;

import net.minecraft.class_1700;
import net.minecraft.class_2338;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1700.class)
public abstract class HopperMinecartEntityMixin {
	@Inject(method = "method_7574()Z", at = @At("HEAD"), cancellable = true)
	private void evlanex$redstoneLock(CallbackInfoReturnable<Boolean> cir) {
		EvlanexConfig.MinecartOverhaul config = EvlanexMod.CONFIG == null ? null : EvlanexMod.CONFIG.minecartOverhaul;
		if (config == null || !config.enabled) {
			return;
		}
		class_1700 self = (class_1700)(Object)this;
		class_2338 pos = self.method_24515();
		if (self.method_73183().method_49803(pos)) {
			cir.setReturnValue(false);
		}
	}
}
