/*
 * Adds three hit behaviours to class_1665 projectiles on the server. Before a block hit is
 * handled, a class_1667 with potion effects spawns a class_1295 cloud whose radius comes from the
 * strongest amplifier and whose duration comes from the longest scaled duration, both set through
 * config. After a block or entity hit, an evlanex:explosive enchantment may cause one explosion
 * per arrow, tracked with a tag. Entity hits first try evlanex:petrify, which gives non-player
 * living targets an effect. Enchantment levels come from the projectile's method_59958 stack, or
 * from the owner's method_6047 stack when that gives none.
 */
package com.evlanex.mixin;

import com.evlanex.EvlanexMod;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1295;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1665;
import net.minecraft.class_1667;
import net.minecraft.class_1799;
import net.minecraft.class_1844;
import net.minecraft.class_1887;
import net.minecraft.class_1890;
import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.class_3965;
import net.minecraft.class_3966;
import net.minecraft.class_6880;
import net.minecraft.class_9304;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1665.class)
public abstract class ArrowEntityBlockHitMixin {
	private static final String EXPLOSIVE_ID = "evlanex:explosive";
	private static final String EXPLOSIVE_TAG = "evlanex_explosive_done";
	private static final String PETRIFY_ID = "evlanex:petrify";

	@Inject(method = "method_24920(Lnet/minecraft/class_3965;)V", at = @At("HEAD"))
	private void evlanex$spawnAoE(class_3965 hitResult, CallbackInfo ci) {
		// Only class_1667 has the potion accessor, so other class_1665 projectiles make no cloud.
		if (!((Object) this instanceof class_1667 self)) {
			return;
		}
		if (EvlanexMod.CONFIG == null || !EvlanexMod.CONFIG.tippedArrows.enabled) {
			return;
		}
		if (!(self.method_73183() instanceof class_3218 serverWorld)) {
			return;
		}
		class_1844 contents = ((ArrowEntityAccessor) self).evlanex$getPotionContents();
		if (contents == null || !contents.method_57405()) {
			return;
		}

		float durationScale = ((ArrowEntityAccessor) self).evlanex$getPotionDurationScale();
		// One-element arrays let the lambda update these maxima, since captured locals must be
		// effectively final.
		int[] maxDurationArr = new int[] { 0 };
		int[] maxAmplifier = new int[] { 0 };
		List<class_1293> effects = new ArrayList<>();
		contents.method_57402(inst -> {
			effects.add(inst);
			// method_57402 hands each effect over already scaled: 200 ticks at scale 0.125 come as 25.
			int scaled = inst.method_5584();
			if (scaled > maxDurationArr[0]) {
				maxDurationArr[0] = scaled;
			}
			if (inst.method_5578() > maxAmplifier[0]) {
				maxAmplifier[0] = inst.method_5578();
			}
		}, durationScale);
		if (effects.isEmpty()) {
			return;
		}

		float baseRadius = EvlanexMod.CONFIG.tippedArrows.baseRadius;
		float radiusScale = EvlanexMod.CONFIG.tippedArrows.radiusPerAmplifier;
		int minDuration = EvlanexMod.CONFIG.tippedArrows.minDurationTicks;
		int maxDurationCfg = EvlanexMod.CONFIG.tippedArrows.maxDurationTicks;

		// For example, baseRadius 3.0, radiusPerAmplifier 0.5 and a highest amplifier of 2 give
		// 3.0 + 1.0 = 4.0.
		float radius = baseRadius + radiusScale * maxAmplifier[0];
		// Clamps the longest scaled duration: with a minimum of 60 and a maximum of 200, 25
		// becomes 60 and 400 becomes 200; if minDurationTicks is above maxDurationTicks, the
		// minimum wins.
		int duration = Math.max(minDuration, Math.min(maxDurationArr[0], maxDurationCfg));

		class_1295 cloud = new class_1295(
				serverWorld,
				hitResult.method_17784().field_1352,
				hitResult.method_17784().field_1351,
				hitResult.method_17784().field_1350);
		if (self.method_24921() instanceof class_1309 livingOwner) {
			cloud.method_5607(livingOwner);
		}
		cloud.method_5603(radius);
		cloud.method_5604(duration);
		cloud.method_5609(-0.5F);
		// Passes the radius divided by the duration, negated: a radius of 4.0 over 80 ticks gives
		// -0.05.
		cloud.method_5596(-radius / duration);
		cloud.method_5595(0);
		// The cloud receives the same contents along with the arrow's durationScale on the next
		// line, the scale the maxima above were measured with.
		cloud.method_57280(contents);
		cloud.method_66232(durationScale);
		serverWorld.method_8649(cloud);
	}

	@Inject(method = "method_24920(Lnet/minecraft/class_3965;)V", at = @At("TAIL"))
	private void evlanex$explosiveOnBlockHit(class_3965 hitResult, CallbackInfo ci) {
		evlanex$tryExplode();
	}

	@Inject(method = "method_7454(Lnet/minecraft/class_3966;)V", at = @At("TAIL"))
	private void evlanex$explosiveOnEntityHit(class_3966 entityHitResult, CallbackInfo ci) {
		// Petrify is tried before the explosion, and each makes its own independent random roll.
		evlanex$tryPetrify(entityHitResult);
		evlanex$tryExplode();
	}

	private void evlanex$tryPetrify(class_3966 entityHitResult) {
		class_1665 self = (class_1665) (Object) this;
		if (!(self.method_73183() instanceof class_3218 serverWorld)) {
			return;
		}
		if (!(entityHitResult.method_17782() instanceof class_1309 target)) {
			return;
		}
		if (target instanceof class_1657) {
			return;
		}
		int level = evlanex$getEnchantmentLevelFromProjectile(self, PETRIFY_ID);
		if (level <= 0) {
			return;
		}
		// Level 1 gives 0.1 and level 3 gives 0.3, while level 5 and above are held at 0.5; a roll
		// below the chance succeeds.
		float chance = Math.min(0.5F, 0.1F * level);
		if (serverWorld.method_8409().method_43057() >= chance) {
			return;
		}
		// Level 2 gives 60 ticks of class_1294.field_5909 at amplifier 4.
		int duration = 40 + 10 * level;
		target.method_6092(new class_1293(class_1294.field_5909, duration, 4, false, true, true));
	}

	private void evlanex$tryExplode() {
		class_1665 self = (class_1665) (Object) this;
		if (!(self.method_73183() instanceof class_3218 serverWorld)) {
			return;
		}
		if (self.method_5752().contains(EXPLOSIVE_TAG)) {
			return;
		}
		int explosiveLevel = evlanex$getExplosiveLevel(self);
		if (explosiveLevel <= 0) {
			return;
		}
		// Level 1 gives 0.15, and level 4 or above reaches the 0.6 cap.
		float chance = Math.min(0.6F, 0.15F * explosiveLevel);
		if (serverWorld.method_8409().method_43057() >= chance) {
			return;
		}
		// Tagging the arrow before it explodes means no later block or entity hit by the same
		// arrow can explode again.
		self.method_5780(EXPLOSIVE_TAG);
		// Level 1 gives 1.5 and level 3 gives 2.5; power has no cap.
		float power = 1.0F + 0.5F * explosiveLevel;
		self.method_73183().method_8437(self, self.method_23317(), self.method_23318(), self.method_23321(), power,
				class_1937.class_7867.field_40888);
	}

	private static int evlanex$getExplosiveLevel(class_1665 arrow) {
		return evlanex$getEnchantmentLevelFromProjectile(arrow, EXPLOSIVE_ID);
	}

	private static int evlanex$getEnchantmentLevelFromProjectile(class_1665 arrow, String enchantId) {
		// The projectile's own stack wins; the owner's method_6047 stack is read only when that
		// gives level 0, and an arrow whose owner is not class_1309 then returns 0.
		class_1799 weapon = arrow.method_59958();
		int level = evlanex$getEnchantmentLevel(weapon, enchantId);
		if (level > 0) {
			return level;
		}
		if (arrow.method_24921() instanceof class_1309 living) {
			return evlanex$getEnchantmentLevel(living.method_6047(), enchantId);
		}
		return 0;
	}

	private static int evlanex$getEnchantmentLevel(class_1799 stack, String enchantId) {
		if (stack == null || stack.method_7960()) {
			return 0;
		}
		class_9304 enchantments = class_1890.method_57532(stack);
		if (enchantments == null || enchantments.method_57543()) {
			return 0;
		}
		for (class_6880<class_1887> entry : enchantments.method_57534()) {
			// An entry without a registry key compares as an empty id and never matches.
			String id = entry.method_40230().map(key -> key.method_29177().toString()).orElse("");
			if (enchantId.equals(id)) {
				return enchantments.method_57536(entry);
			}
		}
		return 0;
	}
}
