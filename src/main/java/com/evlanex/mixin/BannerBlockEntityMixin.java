/*
 * Gives class_2573 block entities a membrane-hidden flag through MembraneHidable and saves it with
 * the block entity's own data. Loading reads the key from PhantomMembraneToggles.getMembraneKey()
 * with a default of false, so data saved without the key loads as not hidden; saving writes the
 * current value under the same key.
 */
package com.evlanex.mixin;

import com.evlanex.PhantomMembraneToggles;
import com.evlanex.access.MembraneHidable;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_2573;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_2573.class)
public class BannerBlockEntityMixin implements MembraneHidable {
	@Unique
	private boolean evlanex$membraneHidden;

	@Override
	public boolean evlanex$isMembraneHidden() {
		return this.evlanex$membraneHidden;
	}

	@Override
	public void evlanex$setMembraneHidden(boolean hidden) {
		this.evlanex$membraneHidden = hidden;
	}

	@Inject(method = "method_11014(Lnet/minecraft/class_11368;)V", at = @At("TAIL"))
	private void evlanex$readData(class_11368 readView, CallbackInfo ci) {
		this.evlanex$membraneHidden = readView.method_71433(PhantomMembraneToggles.getMembraneKey(), false);
	}

	@Inject(method = "method_11007(Lnet/minecraft/class_11372;)V", at = @At("TAIL"))
	private void evlanex$writeData(class_11372 writeView, CallbackInfo ci) {
		writeView.method_71472(PhantomMembraneToggles.getMembraneKey(), this.evlanex$membraneHidden);
	}
}
