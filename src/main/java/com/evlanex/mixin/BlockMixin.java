/*
 * Hooks the start of method_9576 on class_2248 to release an item that FoxBuriedItems stored for
 * the given position. It acts only on a class_3218 world with the foxBuriedItems config enabled.
 * The stored stack is taken with storage.remove and spawned at that position with
 * class_2248.method_9577.
 */
package com.evlanex.mixin;

import com.evlanex.EvlanexMod;
import com.evlanex.FoxBuriedItems;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_2248.class)
public abstract class BlockMixin {
	@Inject(method = "method_9576(Lnet/minecraft/class_1937;Lnet/minecraft/class_2338;Lnet/minecraft/class_2680;Lnet/minecraft/class_1657;)Lnet/minecraft/class_2680;", at = @At("HEAD"))
	private void evlanex$dropBuriedItem(class_1937 world, class_2338 pos, class_2680 state, class_1657 player, CallbackInfoReturnable<class_2680> cir) {
		if (EvlanexMod.CONFIG == null || !EvlanexMod.CONFIG.foxBuriedItems.enabled) {
			return;
		}
		if (world.method_8608()) {
			return;
		}
		if (!(world instanceof class_3218 serverWorld)) {
			return;
		}
		FoxBuriedItems storage = FoxBuriedItems.get(serverWorld);
		if (!storage.has(pos)) {
			return;
		}
		class_1799 stack = storage.remove(pos);
		// An empty stack is still taken out of storage but is not spawned.
		if (!stack.method_7960()) {
			class_2248.method_9577(serverWorld, pos, stack);
		}
	}
}
