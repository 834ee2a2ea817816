/*
 * Rewrites the drop list that method_9609 returns when the breaking entity is a player. If the
 * tool has auto-smelt and the block id counts as ore-like, the drops are replaced with
 * AutoSmeltHelper.smeltDrops. If the tool has siphon, those drops, smelted or not, go to
 * SiphonHelper.collectDrops and the method returns an empty list.
 */
package com.evlanex.mixin;

import com.evlanex.enchanting.AutoSmeltHelper;
import com.evlanex.enchanting.SiphonHelper;

import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_7923;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_2248.class)
public abstract class BlockDropStacksAutoSmeltMixin {
	/**
	 * require = 0 lets the mod load even if this injection matches no target.
	 */
	@Inject(method = "method_9609(Lnet/minecraft/class_2680;Lnet/minecraft/class_3218;Lnet/minecraft/class_2338;Lnet/minecraft/class_2586;Lnet/minecraft/class_1297;Lnet/minecraft/class_1799;)Ljava/util/List;",
			at = @At("RETURN"), cancellable = true, require = 0
	)
	private static void evlanex$autoSmeltOreDrops(class_2680 state, class_3218 world, class_2338 pos,
			class_2586 blockEntity, class_1297 entity, class_1799 tool,
			CallbackInfoReturnable<List<class_1799>> cir
	) {
		if (!(entity instanceof class_1657 player)) {
			return;
		}
		List<class_1799> drops = cir.getReturnValue();
		if (drops == null || drops.isEmpty()) {
			return;
		}
		boolean changed = false;
		List<class_1799> finalDrops = drops;
		if (AutoSmeltHelper.hasAutoSmelt(tool) && AutoSmeltHelper.isOreLikeBlockId(class_7923.field_41175.method_10221(state.method_26204()))) {
			finalDrops = AutoSmeltHelper.smeltDrops(world, drops);
			changed = true;
		}
		if (SiphonHelper.hasSiphon(tool)) {
			SiphonHelper.collectDrops(player, finalDrops);
			// Returning an empty list after the drops are handed to the player keeps the caller
			// from getting the same items as well.
			cir.setReturnValue(List.of());
			return;
		}
		// Drops that were neither smelted nor siphoned stay as the original return value.
		if (changed) {
			cir.setReturnValue(finalDrops);
		}
	}
}
