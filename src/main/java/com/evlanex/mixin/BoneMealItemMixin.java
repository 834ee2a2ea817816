/*
 * Intercepts the use of class_1752 on a class_3218 world. On a block in tag
 * class_3481.field_15480, it tries eight random spots around the target and copies the block's
 * state into each spot where method_26215 holds and method_26184 accepts that state; if any spot
 * is placed, it takes one item, plays an event and a sound, and skips the original use. Otherwise,
 * with shearsGrowth enabled, a lockable block that GrowthLocking reports as locked gets field_5812
 * and the original method never runs.
 */
package com.evlanex.mixin;

import com.evlanex.EvlanexMod;
import com.evlanex.growth.GrowthLocking;

import net.minecraft.class_1269;
import net.minecraft.class_1752;
import net.minecraft.class_1838;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3481;
import net.minecraft.class_5819;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1752.class)
public abstract class BoneMealItemMixin {
	@Inject(method = "method_7884(Lnet/minecraft/class_1838;)Lnet/minecraft/class_1269;", at = @At("HEAD"), cancellable = true)
	private void evlanex$blockBonemeal(class_1838 context, CallbackInfoReturnable<class_1269> cir) {
		if (!(context.method_8045() instanceof class_3218 world)) {
			return;
		}
		class_2338 origin = context.method_8037();
		class_2680 state = world.method_8320(origin);
		if (state.method_26164(class_3481.field_15480)) {
			int placed = spreadFlower(world, origin, state);
			// When no spot is filled, control falls through to the growth-lock check and then to
			// the original method.
			if (placed > 0) {
				context.method_8041().method_7934(1);
				world.method_20290(2005, origin, 0);
				world.method_8396(null, origin, class_3417.field_33433, class_3419.field_15245, 1.0f, 1.0f);
				cir.setReturnValue(class_1269.field_5812);
				return;
			}
		}
		if (EvlanexMod.CONFIG == null || !EvlanexMod.CONFIG.shearsGrowth.enabled) {
			return;
		}
		if (!GrowthLocking.isLockable(state)) {
			return;
		}
		if (GrowthLocking.isLocked(world, origin)) {
			cir.setReturnValue(class_1269.field_5812);
		}
	}

	private static int spreadFlower(class_3218 world, class_2338 origin, class_2680 flowerState) {
		int placed = 0;
		class_5819 random = world.method_8409();
		// At most eight tries, so one use places at most eight blocks; the random offsets may pick
		// the same spot more than once.
		for (int i = 0; i < 8; i++) {
			int dx = random.method_39332(-2, 2);
			int dz = random.method_39332(-2, 2);
			int dy = random.method_39332(-1, 1);
			class_2338 pos = origin.method_10069(dx, dy, dz);
			if (world.method_8320(pos).method_26215() && flowerState.method_26184(world, pos)) {
				world.method_8501(pos, flowerState);
				placed++;
			}
		}
		return placed;
	}
}
