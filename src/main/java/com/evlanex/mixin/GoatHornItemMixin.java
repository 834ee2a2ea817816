/*
 * Binds a class_7430 stack to a horse through an EvlanexBoundHorse string in its class_9279 data,
 * and later recalls that horse. After method_7836 finishes on a server world for a class_3222
 * player, a stack with no bound value tries HorseHornBinding.tryBindNearest. After method_43563
 * finishes, a bound value that parses as a UUID is passed to HorseRecallNetworking.recallHorse.
 */
package com.evlanex.mixin;

import com.evlanex.HorseHornBinding;
import com.evlanex.HorseRecallNetworking;

import java.util.UUID;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_7430;
import net.minecraft.class_7444;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_7430.class)
public abstract class GoatHornItemMixin {

	@Inject(method = "method_7836(Lnet/minecraft/class_1937;Lnet/minecraft/class_1657;Lnet/minecraft/class_1268;)Lnet/minecraft/class_1269;", at = @At("TAIL"))
	private void evlanex$recallHorse(class_1937 world, class_1657 user, class_1268 hand, CallbackInfoReturnable<class_1269> cir) {
		if (world.method_8608()) {
			return;
		}

		if (!(user instanceof class_3222 player)) {
			return;
		}

		class_1799 stack = user.method_5998(hand);
		class_9279 component = stack.method_58695(class_9334.field_49628, class_9279.field_49302);

		class_2487 nbt = component.method_57461();
		
		// A missing key and an empty value take the same path: try binding with 6.0 passed, and
		// otherwise show the horse_horn_no_horse message.
		if (!nbt.method_10545("EvlanexBoundHorse")) {
			if (HorseHornBinding.tryBindNearest(player, stack, 6.0)) {
				return;
			}

			player.method_7353(class_2561.method_43471("tooltip.evlanex.horse_horn_no_horse"), true);
			return;
		}

		String value = nbt.method_10558("EvlanexBoundHorse").orElse("");
		// A non-empty value is left alone here; the recall happens in evlanex$recallOnSound.
		if (value.isEmpty()) {
			if (HorseHornBinding.tryBindNearest(player, stack, 6.0)) {
				return;
			}

			player.method_7353(class_2561.method_43471("tooltip.evlanex.horse_horn_no_horse"), true);
			return;
		}
	}

	@Inject(method = "method_43563(Lnet/minecraft/class_1937;Lnet/minecraft/class_1657;Lnet/minecraft/class_7444;)V", at = @At("TAIL"))
	private static void evlanex$recallOnSound(class_1937 world, class_1657 user, class_7444 instrument, CallbackInfo ci) {
		if (world.method_8608()) {

			return;
		}
		if (!(user instanceof class_3222 player)) {
			
			return;
		}
		
		// Checks the hand from method_6058 first, then method_6047, then method_6079, and stops if
		// none of them holds a class_7430.
		class_1799 stack = user.method_5998(user.method_6058());
		if (!(stack.method_7909() instanceof class_7430)) {
			stack = user.method_6047();
			if (!(stack.method_7909() instanceof class_7430)) {
				stack = user.method_6079();
				if (!(stack.method_7909() instanceof class_7430)) {
					
					return;
				}
			}
		}

		if (player.method_7357().method_7904(stack)) {
			
			return;
		}

		// The component is read without a default, so a stack lacking it stops here instead of
		// being treated as empty.
		class_9279 component = stack.method_58694(class_9334.field_49628);
		if (component == null) {
			
			return;
		}
		
		String value = component.method_57461().method_10558("EvlanexBoundHorse").orElse("");
		

		if (value.isEmpty()) {
			
			return;
		}

		// A value that is not a valid UUID string is dropped silently by the catch.
		try {
			UUID horseId = UUID.fromString(value);
			
			HorseRecallNetworking.recallHorse(player, horseId);
		} catch (IllegalArgumentException ignored) {
		}
	}
}
