/*
 * Swaps the block factory passed to method_63064 on class_2246 for RotatablePlanksBlock::new
 * whenever the name ends in _planks or equals bamboo_mosaic. The name is lower-cased with
 * Locale.ROOT so the check does not depend on the default locale, and every other name keeps its
 * original factory.
 */
package com.evlanex.mixin;

import com.evlanex.RotatablePlanksBlock;

import java.util.Locale;
import java.util.function.Function;

import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_4970;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(class_2246.class)
public abstract class BlocksMixin {
	/**
	 * Replaces the Function argument at index 1, and the name argument is captured with it so the
	 * choice can depend on the name.
	 */
	@ModifyVariable(
			method = "method_63064(Ljava/lang/String;Ljava/util/function/Function;Lnet/minecraft/class_4970$class_2251;)Lnet/minecraft/class_2248;",
			at = @At("HEAD"),
			argsOnly = true,
			index = 1
	)
	private static Function<class_4970.class_2251, class_2248> evlanex$replacePlankFactory(
			Function<class_4970.class_2251, class_2248> factory,
			String name
	) {
		if (evlanex$isRotatablePlankName(name)) {
			return RotatablePlanksBlock::new;
		}
		return factory;
	}

	private static boolean evlanex$isRotatablePlankName(String name) {
		if (name == null) {
			return false;
		}
		String id = name.toLowerCase(Locale.ROOT);
		return id.endsWith("_planks") || id.equals("bamboo_mosaic");
	}
}
