/*
 * Rewires the fuel, push and tick behaviour of a class_1696 cart, with each part gated by the
 * minecartOverhaul config. Fuel taken in through method_73192 is capped by a limit cached per
 * cart. Each method_5773 call may first empty the fuel when the rail block matches, then at its
 * end keeps one chunk forced while field_7739 stays above zero and emits particles faster as fuel
 * grows. evlanex$forcedChunk is shared by the chunk-loading code and evlanex$releaseForcedChunk.
 */
package com.evlanex.mixin;

import com.evlanex.EvlanexConfig;
import com.evlanex.EvlanexMod;
import com.evlanex.access.FurnaceMinecartAccess;

import net.minecraft.class_1696;
import net.minecraft.class_1799;
import net.minecraft.class_1923;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_3218;
import net.minecraft.class_9895;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1696.class)
public abstract class FurnaceMinecartEntityMixin implements FurnaceMinecartAccess {
	@Shadow
	private int field_7739;

	@Shadow
	private class_243 field_54300;

	@Shadow
	private static int field_52522;

	@Shadow
	private static int field_52521;

	/**
	 * A value of -1 means the cap is not resolved yet; evlanex$getMaxFuel fills it on first use
	 * and keeps it for the life of this cart.
	 */
	@Unique
	private int evlanex$maxFuelOverride = -1;

	/**
	 * The chunk this cart holds forced, or null when it holds none.
	 */
	@Unique
	private class_1923 evlanex$forcedChunk;

	@Shadow
	protected abstract void method_7564(boolean lit);

	/**
	 * Setting a return value skips the original method, so items with a fuel time of zero or less
	 * are refused with false.
	 */
	@Inject(method = "method_73192(Lnet/minecraft/class_243;Lnet/minecraft/class_1799;)Z", at = @At("HEAD"), cancellable = true)
	private void evlanex$acceptAnyFuel(class_243 velocity, class_1799 stack, CallbackInfoReturnable<Boolean> cir) {
		EvlanexConfig.MinecartOverhaul config = EvlanexMod.CONFIG == null ? null : EvlanexMod.CONFIG.minecartOverhaul;
		if (config == null || !config.enabled || !config.furnaceAnyFuelEnabled) {
			return;
		}
		class_1696 self = (class_1696)(Object)this;
		class_9895 registry = self.method_73183().method_61269();
		int fuelTime = registry.method_61755(stack);
		if (fuelTime <= 0) {
			cir.setReturnValue(false);
			return;
		}
		int maxFuel = evlanex$getMaxFuel();
		// At least field_52521 is added. Example: fuel 31000, cap 32000 and fuel time 1600 give
		// 32600, which is cut to 32000; a cart that is already full still returns true.
		int added = Math.max(field_52521, fuelTime);
		this.field_7739 = Math.min(maxFuel, this.field_7739 + added);
		this.field_54300 = velocity;
		this.method_7564(true);
		cir.setReturnValue(true);
	}

	/**
	 * Only the overhaul's enabled flag gates this rescaling, and it falls back to the input
	 * velocity when the original returned null.
	 */
	@Inject(method = "method_64276(Lnet/minecraft/class_243;)Lnet/minecraft/class_243;", at = @At("RETURN"), cancellable = true)
	private void evlanex$strongerPush(class_243 velocity, CallbackInfoReturnable<class_243> cir) {
		EvlanexConfig.MinecartOverhaul config = EvlanexMod.CONFIG == null ? null : EvlanexMod.CONFIG.minecartOverhaul;
		if (config == null || !config.enabled) {
			return;
		}
		class_243 result = cir.getReturnValue();
		if (result == null) {
			result = velocity;
		}
		cir.setReturnValue(result.method_1021(1.35));
	}

	/**
	 * Runs before the original tick logic, so the zeroed fuel, the reset field_54300 and
	 * method_7564(false) are in place for the rest of the call; the chunk-loading injection at the
	 * end of the same call then sees zero fuel and releases its chunk.
	 */
	@Inject(method = "method_5773()V", at = @At("HEAD"))
	private void evlanex$furnacePoweredRailStop(CallbackInfo ci) {
		EvlanexConfig.MinecartOverhaul config = EvlanexMod.CONFIG == null ? null : EvlanexMod.CONFIG.minecartOverhaul;
		if (config == null || !config.enabled || !config.furnaceStoppedByPoweredRail) {
			return;
		}
		class_1696 self = (class_1696)(Object)this;
		class_2338 railPos = self.method_62825();
		class_2680 railState = self.method_73183().method_8320(railPos);
		if (railState.method_27852(class_2246.field_10425) && railState.method_11654(class_2741.field_12484)) {
			this.field_7739 = 0;
			this.field_54300 = class_243.field_1353;
			this.method_7564(false);
		}
	}

	@Inject(method = "method_5773()V", at = @At("TAIL"))
	private void evlanex$furnaceChunkLoad(CallbackInfo ci) {
		EvlanexConfig.MinecartOverhaul config = EvlanexMod.CONFIG == null ? null : EvlanexMod.CONFIG.minecartOverhaul;
		if (config == null || !config.enabled || !config.furnaceChunkLoadEnabled) {
			return;
		}
		class_1696 self = (class_1696)(Object)this;
		// Past this check the world is cast to class_3218.
		if (self.method_73183().method_8608()) {
			return;
		}
		class_3218 world = (class_3218)self.method_73183();
		if (this.field_7739 > 0) {
			class_1923 pos = new class_1923(self.method_24515());
			// The old chunk is released before the new one is forced, so a moving cart holds at
			// most one chunk.
			if (this.evlanex$forcedChunk == null || !this.evlanex$forcedChunk.equals(pos)) {
				if (this.evlanex$forcedChunk != null) {
					world.method_14178().method_12124(this.evlanex$forcedChunk, false);
				}
				world.method_14178().method_12124(pos, true);
				this.evlanex$forcedChunk = pos;
			}
		} else if (this.evlanex$forcedChunk != null) {
			world.method_14178().method_12124(this.evlanex$forcedChunk, false);
			this.evlanex$forcedChunk = null;
		}
	}

	@Inject(method = "method_5773()V", at = @At("TAIL"))
	private void evlanex$fuelParticles(CallbackInfo ci) {
		EvlanexConfig.MinecartOverhaul config = EvlanexMod.CONFIG == null ? null : EvlanexMod.CONFIG.minecartOverhaul;
		if (config == null || !config.enabled || !config.furnaceCampfireSmokeEnabled) {
			return;
		}
		class_1696 self = (class_1696)(Object)this;
		// Server side, where the game counts the fuel; the smoke is sent to every player near.
		if (!(self.method_73183() instanceof class_3218 world)) {
			return;
		}
		if (this.field_7739 <= 0) {
			return;
		}
		// Fuel 39 gives an interval of 20, fuel 400 gives 10, and from fuel 720 upward the
		// interval stays at 2.
		int interval = Math.max(2, 20 - Math.min(18, this.field_7739 / 40));
		if (self.method_73183().method_75260() % interval != 0L) {
			return;
		}
		world.method_65096(class_2398.field_17430, self.method_23317(), self.method_23318() + 0.4, self.method_23321(), 0, 0.0, 0.02, 0.0, 1.0);
	}

	@Override
	public int evlanex$getFuel() {
		return this.field_7739;
	}

	/**
	 * Called when the cart is removed (destroyed, discarded or unloaded), whatever the config, so
	 * no chunk stays forced for a cart that no longer ticks. A reloaded cart forces its chunk again
	 * on its next fuelled tick.
	 */
	@Override
	public void evlanex$releaseForcedChunk() {
		if (this.evlanex$forcedChunk != null && ((class_1696)(Object)this).method_73183() instanceof class_3218 world) {
			world.method_14178().method_12124(this.evlanex$forcedChunk, false);
			this.evlanex$forcedChunk = null;
		}
	}

	@Unique
	private int evlanex$getMaxFuel() {
		// A positive furnaceMaxFuelTicks with the overhaul on wins, else field_52522 is used;
		// later config changes do not reach carts that have already cached a value.
		if (this.evlanex$maxFuelOverride == -1) {
			EvlanexConfig.MinecartOverhaul config = EvlanexMod.CONFIG == null ? null : EvlanexMod.CONFIG.minecartOverhaul;
			if (config != null && config.enabled && config.furnaceMaxFuelTicks > 0) {
				this.evlanex$maxFuelOverride = config.furnaceMaxFuelTicks;
			} else {
				this.evlanex$maxFuelOverride = field_52522;
			}
		}
		return this.evlanex$maxFuelOverride;
	}
}
