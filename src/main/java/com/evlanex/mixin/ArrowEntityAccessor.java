/*
 * Exposes two internal methods of class_1667, its potion contents and its potion duration scale,
 * so ArrowEntityBlockHitMixin can call them through a cast.
 */
package com.evlanex.mixin;

import net.minecraft.class_1667;
import net.minecraft.class_1844;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(class_1667.class)
public interface ArrowEntityAccessor {
	@Invoker("method_57315")
	class_1844 evlanex$getPotionContents();

	@Invoker("method_66326")
	float evlanex$getPotionDurationScale();
}
