/*
 * Swaps the literal 99 inside the default method_5444 of class_1263 for
 * StackLimitRules.getGlobalStackLimit(99), which affects implementers that do not override that
 * method.
 */
package com.evlanex.mixin;

import com.evlanex.StackLimitRules;

import net.minecraft.class_1263;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

@Mixin(class_1263.class)
public interface InventoryMixin {
	@ModifyConstant(method = "method_5444()I", constant = @Constant(intValue = 99))
	default int evlanex$raiseInventoryStackLimit(int value) {
		return StackLimitRules.getGlobalStackLimit(value);
	}
}
