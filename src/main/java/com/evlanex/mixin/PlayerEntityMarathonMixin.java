/*
 * Scales the float argument of method_7322 by the level of the evlanex:marathon enchantment on the
 * field_6166 slot item. The value is replaced at the head of the method, before the method body
 * uses it. With require = 0, a missing target leaves behavior unchanged.
 */
package com.evlanex.mixin;

import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1890;
import net.minecraft.class_9304;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(class_1657.class)
public abstract class PlayerEntityMarathonMixin {
    private static final String MARATHON_ID = "evlanex:marathon";

    @ModifyVariable(
        method = "method_7322(F)V",
        at = @At("HEAD"),
        argsOnly = true,
        require = 0
    )
    private float evlanex$reduceSprintExhaustion(float amount) {
        class_1657 self = (class_1657) (Object) this;
        // Only positive amounts while method_5624 is true are reduced, and the whole amount is
        // scaled whatever its cause.
        if (amount <= 0 || !self.method_5624()) {
            return amount;
        }

        int level = getEnchantmentLevel(self.method_6118(class_1304.field_6166), MARATHON_ID);
        if (level <= 0) {
            return amount;
        }

        // 10% off per level, floored at 0: level 3 gives 0.7, so 0.1 becomes 0.07, and level 10 or
        // higher reduces the amount to 0.
        float multiplier = Math.max(0.0f, 1.0f - 0.10f * level);
        return amount * multiplier;
    }

    /**
     * Same key-id lookup as the double-hit mixin, with an early 0 for a null or method_7960 stack.
     */
    private static int getEnchantmentLevel(class_1799 stack, String enchantId) {
        if (stack == null || stack.method_7960()) {
            return 0;
        }
        class_9304 enchantments = class_1890.method_57532(stack);
        if (enchantments == null || enchantments.method_57543()) {
            return 0;
        }
        for (var entry : enchantments.method_57534()) {
            String id = entry.method_40230()
                .map(key -> key.method_29177().toString())
                .orElse("");
            if (enchantId.equals(id)) {
                return enchantments.method_57536(entry);
            }
        }
        return 0;
    }
}
