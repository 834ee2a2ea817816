/*
 * Replaces the integer literals 60, 14, 108 and 19 in class_486's method_2389 and method_25402
 * with fixed EnchantingUiLayout values, ignoring the original value each time. The same four
 * literals map to the same four values in both methods, so the two stay matched as long as both
 * sets of replacements apply. With require = 0, a literal that is not found is silently skipped
 * instead of failing the load, which could leave one method on the old number while the other uses
 * the new one.
 */
package com.evlanex.mixin.client;

import com.evlanex.client.EnchantingUiLayout;

import net.minecraft.class_486;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

@Mixin(class_486.class)
public abstract class EnchantmentScreenLayoutMixin {
    /**
     * With no ordinal given, every 60 literal in method_2389 becomes OPTION_1_X, not just the
     * first one.
     */
    @ModifyConstant(method = "method_2389(Lnet/minecraft/class_332;FII)V", constant = @Constant(intValue = 60), require = 0)
    private int evlanex$optionBaseX(int value) {
        return EnchantingUiLayout.OPTION_1_X;
    }

    @ModifyConstant(method = "method_2389(Lnet/minecraft/class_332;FII)V", constant = @Constant(intValue = 14), require = 0)
    private int evlanex$optionBaseY(int value) {
        return EnchantingUiLayout.OPTION_1_Y;
    }

    @ModifyConstant(method = "method_2389(Lnet/minecraft/class_332;FII)V", constant = @Constant(intValue = 108), require = 0)
    private int evlanex$optionWidth(int value) {
        return EnchantingUiLayout.OPTION_1_W;
    }

    @ModifyConstant(method = "method_2389(Lnet/minecraft/class_332;FII)V", constant = @Constant(intValue = 19), require = 0)
    private int evlanex$optionHeight(int value) {
        return EnchantingUiLayout.OPTION_1_H;
    }

    /**
     * Mirrors the method_2389 replacements for method_25402; any change to one group has to be
     * matched in the other to keep the two methods on the same numbers.
     */
    @ModifyConstant(method = "method_25402(Lnet/minecraft/class_11909;Z)Z", constant = @Constant(intValue = 60), require = 0)
    private int evlanex$clickBaseX(int value) {
        return EnchantingUiLayout.OPTION_1_X;
    }

    @ModifyConstant(method = "method_25402(Lnet/minecraft/class_11909;Z)Z", constant = @Constant(intValue = 14), require = 0)
    private int evlanex$clickBaseY(int value) {
        return EnchantingUiLayout.OPTION_1_Y;
    }

    @ModifyConstant(method = "method_25402(Lnet/minecraft/class_11909;Z)Z", constant = @Constant(intValue = 108), require = 0)
    private int evlanex$clickWidth(int value) {
        return EnchantingUiLayout.OPTION_1_W;
    }

    @ModifyConstant(method = "method_25402(Lnet/minecraft/class_11909;Z)Z", constant = @Constant(intValue = 19), require = 0)
    private int evlanex$clickHeight(int value) {
        return EnchantingUiLayout.OPTION_1_H;
    }
}
