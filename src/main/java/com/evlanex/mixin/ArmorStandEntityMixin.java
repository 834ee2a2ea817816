/*
 * Adds a cycling pose index, a lock check and a stored redstone cooldown to class_1531 entities.
 * The pose index is saved and loaded with the entity's own data under EvlanexPoseIndex, moved
 * forward by empty-handed, non-sneaking interactions and turned into limb angles by
 * evlanex$applyPose. An entity whose method_5797 text equals LOCKED, ignoring case, blocks
 * interaction, attack and most damage. The accessor methods let other code read or set the index,
 * apply a pose by index and keep a cooldown counter that this class never changes on its own.
 */
package com.evlanex.mixin;

import com.evlanex.ArmorStandPose;
import com.evlanex.access.ArmorStandPoseAccess;

import java.util.List;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1531;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_8111;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1531.class)
public abstract class ArmorStandEntityMixin implements ArmorStandPoseAccess {
	@Unique
	private static final String EVLANEX_LOCK_NAME = "LOCKED";
	@Unique
	private static final String EVLANEX_POSE_KEY = "EvlanexPoseIndex";
	/**
	 * Shared by every instance; values kept in evlanex$poseIndex are positions in this list.
	 */
	@Unique
	private static final List<ArmorStandPose> EVLANEX_POSES = ArmorStandPose.DEFAULTS;
	/**
	 * Saved with the entity and 0 for a new one; it can hold any int loaded or passed to
	 * evlanex$setPoseIndex, because only the interaction path wraps it into range.
	 */
	@Unique
	private int evlanex$poseIndex;
	/**
	 * Not saved and never changed here; only the accessor pair reads and writes it.
	 */
	@Unique
	private int evlanex$redstoneCooldown;

	@Inject(method = "method_5749(Lnet/minecraft/class_11368;)V", at = @At("TAIL"))
	private void evlanex$readCustomData(class_11368 view, CallbackInfo ci) {
		// Falls back to 0 when the key is absent, so data without it starts on the first pose; the
		// loaded index is not applied to the limbs here.
		this.evlanex$poseIndex = view.method_71424(EVLANEX_POSE_KEY, 0);
	}

	@Inject(method = "method_5652(Lnet/minecraft/class_11372;)V", at = @At("TAIL"))
	private void evlanex$writeCustomData(class_11372 view, CallbackInfo ci) {
		view.method_71465(EVLANEX_POSE_KEY, this.evlanex$poseIndex);
	}

	@Inject(method = "method_5664(Lnet/minecraft/class_1657;Lnet/minecraft/class_243;Lnet/minecraft/class_1268;)Lnet/minecraft/class_1269;", at = @At("HEAD"), cancellable = true)
	private void evlanex$interactAt(class_1657 player, class_243 hitPos, class_1268 hand, CallbackInfoReturnable<class_1269> cir) {
		class_1531 stand = (class_1531) (Object) this;
		class_1937 world = stand.method_73183();
		// Returns without setting a result, so the original method still runs on worlds where
		// method_8608 is true; every custom branch below runs only where it is false.
		if (world.method_8608()) {
			return;
		}
		class_1799 held = player.method_5998(hand);
		// A stack matching class_1802.field_8448 skips every custom branch, the lock included, and
		// is left to the original method.
		if (held.method_31574(class_1802.field_8448)) {
			return;
		}
		if (evlanex$isLocked(stand)) {
			// A locked stand answers field_5814 and the original method never runs.
			cir.setReturnValue(class_1269.field_5814);
			return;
		}
		if (held.method_7960() && !player.method_5715()) {
			// floorMod keeps the result in range even for a negative stored index: with 5 poses,
			// index 4 becomes 0 and -3 becomes 3.
			this.evlanex$poseIndex = Math.floorMod(this.evlanex$poseIndex + 1, EVLANEX_POSES.size());
			evlanex$applyPose(stand, EVLANEX_POSES.get(this.evlanex$poseIndex));
			cir.setReturnValue(class_1269.field_5812);
			return;
		}
		// Reached with a non-empty hand or with an empty hand while sneaking; a non-empty hand
		// without sneaking sets nothing and falls through to the original method.
		if (player.method_5715()) {
			// A method_7376 result of -1 answers field_5814 and stops the swap.
			if (player.method_31548().method_7376() == -1) {
				cir.setReturnValue(class_1269.field_5814);
				return;
			}
			// Each of the six slots trades stacks both ways; both stacks are read before either is
			// written, so neither side's item is overwritten.
			for (class_1304 slot : EQUIP_SLOTS) {
				class_1799 standStack = stand.method_6118(slot);
				class_1799 playerStack = player.method_6118(slot);
				stand.method_5673(slot, playerStack);
				player.method_5673(slot, standStack);
			}
			cir.setReturnValue(class_1269.field_5812);
		}
	}

	@Inject(method = "method_5698(Lnet/minecraft/class_1297;)Z", at = @At("HEAD"), cancellable = true)
	private void evlanex$lockAttack(class_1297 entity, CallbackInfoReturnable<Boolean> cir) {
		class_1531 stand = (class_1531) (Object) this;
		if (evlanex$isLocked(stand)) {
			// Cancels the original method with true while the stand is locked.
			cir.setReturnValue(true);
		}
	}

	@Inject(method = "method_64397(Lnet/minecraft/class_3218;Lnet/minecraft/class_1282;F)Z", at = @At("HEAD"), cancellable = true)
	private void evlanex$lockDamage(class_3218 world, class_1282 source, float amount, CallbackInfoReturnable<Boolean> cir) {
		class_1531 stand = (class_1531) (Object) this;
		// Damage is refused unless the source matches class_8111.field_42347, which still reaches
		// the original method.
		if (evlanex$isLocked(stand) && !source.method_49708(class_8111.field_42347)) {
			cir.setReturnValue(false);
		}
	}

	@Unique
	private static final class_1304[] EQUIP_SLOTS = new class_1304[] {
			class_1304.field_6169,
			class_1304.field_6174,
			class_1304.field_6172,
			class_1304.field_6166,
			class_1304.field_6173,
			class_1304.field_6171
	};

	@Unique
	private static void evlanex$applyPose(class_1531 stand, ArmorStandPose pose) {
		// Sets all six limb angles from the pose record, so no part keeps an angle from the
		// previous pose.
		stand.method_6919(pose.head());
		stand.method_6927(pose.body());
		stand.method_6910(pose.leftArm());
		stand.method_6925(pose.rightArm());
		stand.method_6909(pose.leftLeg());
		stand.method_6926(pose.rightLeg());
	}

	@Unique
	private static boolean evlanex$isLocked(class_1531 stand) {
		// Without method_16914 the stand is unlocked, whatever method_5797 holds.
		if (!stand.method_16914()) {
			return false;
		}
		return EVLANEX_LOCK_NAME.equalsIgnoreCase(stand.method_5797().getString());
	}

	@Override
	public int evlanex$getPoseIndex() {
		return this.evlanex$poseIndex;
	}

	@Override
	public void evlanex$setPoseIndex(int index) {
		this.evlanex$poseIndex = index;
	}

	@Override
	public int evlanex$getPoseCount() {
		return EVLANEX_POSES.size();
	}

	@Override
	public void evlanex$applyPoseIndex(int index) {
		class_1531 stand = (class_1531) (Object) this;
		// Needs an index from 0 to evlanex$getPoseCount() - 1, since List.get throws for anything
		// else; unlike the interaction path, nothing wraps it here.
		ArmorStandPose pose = EVLANEX_POSES.get(index);
		evlanex$applyPose(stand, pose);
	}

	@Override
	public boolean evlanex$isLocked() {
		class_1531 stand = (class_1531) (Object) this;
		return evlanex$isLocked(stand);
	}

	@Override
	public int evlanex$getRedstoneCooldown() {
		return this.evlanex$redstoneCooldown;
	}

	@Override
	public void evlanex$setRedstoneCooldown(int ticks) {
		this.evlanex$redstoneCooldown = ticks;
	}
}
