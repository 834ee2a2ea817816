/*
 * Adds one ASHES_O_ENCHANTING to the output slot after a successful run of the injected method,
 * unless the stack in slot 0 carried the custom data key with value 1. The HEAD hook reads slot 0
 * before the method runs and stores the answer in a ThreadLocal. The RETURN hook of the same call
 * reads that flag and then clears it. The two hooks share no other state, so they must run as a
 * pair on the same thread.
 */
package com.evlanex.mixin;

import com.evlanex.ModItems;

import net.minecraft.class_1799;
import net.minecraft.class_2371;
import net.minecraft.class_2609;
import net.minecraft.class_5455;
import net.minecraft.class_8786;
import net.minecraft.class_9279;
import net.minecraft.class_9334;
import net.minecraft.class_9696;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Adds one extra ash to the furnace output when a book smelts into ashes,
 * unless the source book is marked with enchant option cost 1.
 */
@Mixin(class_2609.class)
public abstract class AbstractFurnaceBlockEntityMixin {
    private static final String ENCHANT_OPTION_COST_KEY = "evlanex_enchant_option_cost";
    private static final ThreadLocal<Boolean> evlanex$optionOneBook = ThreadLocal.withInitial(() -> false);

    @Inject(method = "method_11203(Lnet/minecraft/class_5455;Lnet/minecraft/class_8786;Lnet/minecraft/class_9696;Lnet/minecraft/class_2371;I)Z",
            at = @At("HEAD"), require = 0)
    private static void evlanex$captureAshSource(
            class_5455 dynamicRegistryManager,
            class_8786<?> recipe,
            class_9696 input,
            class_2371<class_1799> inventory,
            int maxCount,
            CallbackInfoReturnable<Boolean> cir) {
        // The flag stays false for an empty list or an empty stack. A missing key reads as 0, so
        // only an explicit value of 1 sets it.
        boolean isOptionOne = false;
        if (inventory.size() > 0) {
            class_1799 source = inventory.get(0);
            if (!source.method_7960()) {
                class_9279 custom = source.method_58695(class_9334.field_49628, class_9279.field_49302);
                isOptionOne = custom.method_57461().method_10550(ENCHANT_OPTION_COST_KEY).orElse(0) == 1;
            }
        }
        evlanex$optionOneBook.set(isOptionOne);
    }

    @Inject(method = "method_11203(Lnet/minecraft/class_5455;Lnet/minecraft/class_8786;Lnet/minecraft/class_9696;Lnet/minecraft/class_2371;I)Z",
            at = @At("RETURN"), require = 0)
    private static void evlanex$doubleAshesFromBookSmelting(
            class_5455 dynamicRegistryManager,
            class_8786<?> recipe,
            class_9696 input,
            class_2371<class_1799> inventory,
            int maxCount,
            CallbackInfoReturnable<Boolean> cir) {
        // A false return adds nothing and leaves the flag as set; the next HEAD hook overwrites it
        // anyway.
        if (!cir.getReturnValue()) {
            return;
        }

        // Index 2 is read below, so a list of size 2 or less is skipped.
        if (inventory.size() <= 2) {
            return;
        }

        class_1799 output = inventory.get(2);
        if (!output.method_31574(ModItems.ASHES_O_ENCHANTING)) {
            evlanex$optionOneBook.remove();
            return;
        }

        // Option #1 books get no bonus ash.
        if (!evlanex$optionOneBook.get() && output.method_7947() < output.method_7914()) {
            output.method_7933(1);
        }
        evlanex$optionOneBook.remove();
    }
}
