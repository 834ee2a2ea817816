/*
 * At the end of each class_1542 tick on a class_3218 world, replaces a class_1802.field_8554 stack
 * with a field_8535 stack of the same count. This happens once the wetSponge config, the optional
 * warm-biome test, WetSpongeDrying.canDryEntity and a random roll all pass.
 */
package com.evlanex.mixin;

import com.evlanex.EvlanexConfig;
import com.evlanex.EvlanexMod;
import com.evlanex.WetSpongeDrying;

import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1542.class)
public abstract class ItemEntityMixin {
	@Inject(method = "method_5773()V", at = @At("TAIL"))
	private void evlanex$dryWetSponge(CallbackInfo ci) {
		class_1542 entity = (class_1542)(Object)this;
		class_1799 stack = entity.method_6983();
		// The item check comes first, so the config and world are read only for matching stacks.
		if (!stack.method_31574(class_1802.field_8554)) {
			return;
		}
		EvlanexConfig cfg = EvlanexMod.CONFIG;
		if (cfg == null || !cfg.wetSponge.enabled) {
			return;
		}

		if (!(entity.method_73183() instanceof class_3218 world)) {
			return;
		}
		if (cfg.wetSponge.warmBiomesOnly && !WetSpongeDrying.isWarmBiome(world, entity.method_24515())) {
			return;
		}
		if (!WetSpongeDrying.canDryEntity(world, entity)) {
			return;
		}
		// Clamped so a setting of 0 or below still gives a bound of 1; only a roll of 0 goes on to
		// dry the sponge.
		int chance = Math.max(1, cfg.wetSponge.itemEntityDryTicks);
		if (world.method_8409().method_43048(chance) != 0) {
			return;
		}

		entity.method_6979(new class_1799(class_1802.field_8535, stack.method_7947()));
		WetSpongeDrying.playDryEffects(world, entity.method_24515());
	}
}
