package com.evlanex.mixin;

import com.evlanex.EvlanexMod;
import com.evlanex.access.HorseshoeInventoryAccess;
import com.evlanex.screen.HorseshoeSlot;

import net.minecraft.class_1263;
import net.minecraft.class_1496;
import net.minecraft.class_1498;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1724;
import net.minecraft.class_3917;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1724.class)
public abstract class HorseScreenHandlerMixin extends class_1703 {
	
	/**
	 * Present only so the class can extend class_1703. The mixin never calls it.
	 */
	protected HorseScreenHandlerMixin(class_3917<?> type, int syncId) {
		super(type, syncId);
	}

	@Inject(
		method = "<init>(ILnet/minecraft/class_1661;Lnet/minecraft/class_1263;Lnet/minecraft/class_1496;I)V",
		at = @At("TAIL")
	)
	private void evlanex$addHorseshoeSlot(int syncId, class_1661 playerInventory,
		class_1263 inventory, class_1496 horse, int slotCount, CallbackInfo ci) {

		// The config null check comes first, so the field access cannot fail.
		if (EvlanexMod.CONFIG == null || !EvlanexMod.CONFIG.horseshoes.enabled) {
			return;
		}

		// Only class_1498 horses get the slot. Other class_1496 types keep the unchanged screen.
		if (!(horse instanceof class_1498)) {
			return;
		}

		if (horse instanceof HorseshoeInventoryAccess access) {
			class_1263 horseshoeInv = access.evlanex$getHorseshoeInventory();
			// Uses index 0 of the horseshoe inventory, drawn at (8, 54) under the horse's own
			// slots. Because this runs at TAIL, the slot is added after all original slots and
			// their indices stay the same.
			HorseshoeSlot slot = new HorseshoeSlot(horseshoeInv, 0, 8, 54);
			this.method_7621(slot);
		}
	}
}
