/*
 * Runs before the result slot's take method and removes extra ingredients from the crafting grid
 * for two results that CraftingScreenHandlerMixin forces. Taking WITHER_BONEMEAL removes one
 * WITHER_BONE. Taking BARREL_TNT removes one field_16307 and four field_8626, which may come from
 * several slots. Each change is written back to the shared grid inventory.
 */
package com.evlanex.mixin;

import com.evlanex.ModBlocks;
import com.evlanex.ModItems;

import net.minecraft.class_1657;
import net.minecraft.class_1734;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_8566;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;

@Mixin(class_1734.class)
public abstract class CraftingResultSlotMixin {
    /**
     * The crafting grid inventory; the loop below changes its stacks and sets them back slot by
     * slot.
     */
    @Shadow
    private class_8566 field_7870;

    @Inject(method = "method_7667(Lnet/minecraft/class_1657;Lnet/minecraft/class_1799;)V", at = @At("HEAD"))
    private void evlanex$consumeWitherBone(class_1657 player, class_1799 stack, org.spongepowered.asm.mixin.injection.callback.CallbackInfo ci) {
        boolean isWitherMeal = stack.method_7909() == ModItems.WITHER_BONEMEAL;
        boolean isBarrelTnt = stack.method_31574(ModBlocks.BARREL_TNT.method_8389());
        if (!isWitherMeal && !isBarrelTnt) {
            return;
        }
        boolean consumedWitherBone = false;
        boolean consumedBarrel = false;
        // The TNT requirement may be split across slots, so it is counted down as units are taken.
        int tntToConsume = 4;
        for (int i = 0; i < field_7870.method_5439(); i++) {
            net.minecraft.class_1799 slotStack = field_7870.method_5438(i);
            if (slotStack.method_7960()) {
                continue;
            }
            // Only one wither bone is removed, even when several slots hold them.
            if (isWitherMeal && !consumedWitherBone && slotStack.method_7909() == ModItems.WITHER_BONE) {
                slotStack.method_7934(1);
                field_7870.method_5447(i, slotStack);
                consumedWitherBone = true;
                // continue stops a slot that matched an earlier branch from also being checked for
                // TNT.
                continue;
            }
            if (isBarrelTnt && !consumedBarrel && slotStack.method_31574(class_1802.field_16307)) {
                slotStack.method_7934(1);
                field_7870.method_5447(i, slotStack);
                consumedBarrel = true;
                continue;
            }
            // Each slot gives up to what is still needed: slots holding 3 and 2 give 3 and then 1,
            // so the second slot keeps 1.
            if (isBarrelTnt && tntToConsume > 0 && slotStack.method_31574(class_1802.field_8626)) {
                int used = Math.min(tntToConsume, slotStack.method_7947());
                slotStack.method_7934(used);
                field_7870.method_5447(i, slotStack);
                tntToConsume -= used;
            }
        }
    }
}
