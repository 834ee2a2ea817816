package com.evlanex;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;

public final class StackLimitRules {
    private StackLimitRules() {
    }

    /**
     * Checked before vanillaMax in both limit methods, so these four items get fixed16Max even
     * though they already stack.
     */
    public static boolean isFixed16(class_1792 item) {
        return item == class_1802.field_8634
            || item == class_1802.field_8543
            || item == class_1802.field_8803
            || item == class_1802.field_20417;
    }

    public static boolean isPotionItem(class_1792 item) {
        return item == class_1802.field_8574 || item == class_1802.field_8436 || item == class_1802.field_8150;
    }

    /**
     * Applies stack limit overrides based on vanilla max stack size.
     */
    public static int applyOverride(class_1792 item, int vanillaMax) {
        EvlanexConfig config = EvlanexMod.CONFIG;
        if (config == null || !config.stackLimits.enabled) {
            return vanillaMax;
        }

        // Fixed 16 items get their specific limit regardless of vanilla max
        if (config.stackLimits.fixed16Enabled && isFixed16(item)) {
            return config.stackLimits.fixed16Max;
        }

        // For stackable items (vanilla max above 1)
        if (vanillaMax > 1) {
            // Items that normally stack to 16 or 64 both use maxStack64
            return config.stackLimits.maxStack64;
        }

        // For non-stackable items (vanilla max = 1)
        // Check if it's a potion
        if (config.stackLimits.potionsStackEnabled && vanillaMax == 1 && isPotionItem(item)) {
            return config.stackLimits.maxStack1;
        }

        // Default: return vanilla max
        return vanillaMax;
    }

    /**
     * Returns the global stack limit to use for stack manipulation:
     * the higher of the given vanilla limit and the largest configured limit.
     */
    public static int getGlobalStackLimit(int vanillaLimit) {
        EvlanexConfig config = EvlanexMod.CONFIG;
        if (config == null || !config.stackLimits.enabled) {
            return vanillaLimit;
        }

        // Find the global maximum across all configured limits
        int globalMax = Math.max(config.stackLimits.maxStack64, config.stackLimits.maxStack1);
        if (config.stackLimits.fixed16Enabled) {
            globalMax = Math.max(globalMax, config.stackLimits.fixed16Max);
        }

        // Use the global max if it's higher than vanilla limit
        return Math.max(vanillaLimit, globalMax);
    }

    /**
     * Returns the global stack limit to use for stack manipulation.
     * This version uses a default vanilla limit of 99 as a fallback.
     */
    public static int getGlobalStackLimit() {
        // With the limits enabled, the result is at least 99 even when every configured limit is
        // lower.
        return getGlobalStackLimit(99);
    }

    public static int getStackLimit(class_1799 stack) {
        EvlanexConfig config = EvlanexMod.CONFIG;
        class_1792 item = stack.method_7909();
        // Get the base vanilla max stack size
        int vanillaMax = item.method_7882();

        if (config == null || !config.stackLimits.enabled) {
            return vanillaMax;
        }

        if (config.stackLimits.fixed16Enabled && isFixed16(item)) {
            return config.stackLimits.fixed16Max;
        }

        // Apply configured limits based on vanilla max
        if (vanillaMax > 1) {
            // Items that stack to 16 or 64 get the maxStack64 limit
            return config.stackLimits.maxStack64;
        }

        if (config.stackLimits.potionsStackEnabled && vanillaMax == 1 && isPotionItem(item)) {
            return config.stackLimits.maxStack1;
        }

        return vanillaMax;
    }
}
