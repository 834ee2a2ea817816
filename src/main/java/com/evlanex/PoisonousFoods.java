/*
 * Reports true only for class_1802.field_8635, ModItems.POISONOUS_CARROT and
 * ModItems.POISONOUS_BEETROOT, and false for every item while EvlanexMod.CONFIG is null or its
 * poisonousFoods flag is off.
 */
package com.evlanex;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;

public final class PoisonousFoods {
    private PoisonousFoods() {
    }

    public static boolean isPoisonous(class_1799 stack) {
        return isPoisonous(stack.method_7909());
    }

    public static boolean isPoisonous(class_1792 item) {
        if (EvlanexMod.CONFIG == null || !EvlanexMod.CONFIG.poisonousFoods.enabled) {
            return false;
        }
        return item == class_1802.field_8635
            || item == ModItems.POISONOUS_CARROT
            || item == ModItems.POISONOUS_BEETROOT;
    }
}
