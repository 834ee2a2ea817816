/*
 * Replaces the crafting-result update for two ingredient patterns and cancels the normal result
 * when either one matches. One pass over the grid counts non-empty slots, wither bones,
 * field_16307 stacks and the total field_8626 count. Slot 0 of the result inventory is then set
 * directly. When neither pattern matches, the original method runs unchanged.
 */
package com.evlanex.mixin;

import com.evlanex.ModBlocks;
import com.evlanex.ModItems;

import net.minecraft.class_1657;
import net.minecraft.class_1714;
import net.minecraft.class_1731;
import net.minecraft.class_1802;
import net.minecraft.class_8566;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1714.class)
public abstract class CraftingScreenHandlerMixin {
    @Inject(method = "method_17399(Lnet/minecraft/class_1703;Lnet/minecraft/class_3218;Lnet/minecraft/class_1657;Lnet/minecraft/class_8566;Lnet/minecraft/class_1731;Lnet/minecraft/class_8786;)V", at = @At("HEAD"), cancellable = true)
    private static void evlanex$forceWitherBonemeal(net.minecraft.class_1703 handler, net.minecraft.class_3218 world, class_1657 player, class_8566 craftingInventory, class_1731 resultInventory, net.minecraft.class_8786<?> recipe, CallbackInfo ci) {
        int nonEmpty = 0;
        boolean hasWitherBone = false;
        boolean hasBarrel = false;
        int tntCount = 0;
        for (int i = 0; i < craftingInventory.method_5439(); i++) {
            net.minecraft.class_1799 stack = craftingInventory.method_5438(i);
            if (stack.method_7960()) {
                continue;
            }
            nonEmpty++;
            if (stack.method_7909() == ModItems.WITHER_BONE) {
                hasWitherBone = true;
            }
            if (stack.method_31574(class_1802.field_16307)) {
                hasBarrel = true;
            }
            if (stack.method_31574(class_1802.field_8626)) {
                tntCount += stack.method_7947();
            }
        }
        // A single occupied slot holding a wither bone, of any stack size, yields 3
        // WITHER_BONEMEAL. Any other occupied slot disables this, and the check runs before the
        // barrel check.
        if (nonEmpty == 1 && hasWitherBone) {
            resultInventory.method_5447(0, new net.minecraft.class_1799(ModItems.WITHER_BONEMEAL, 3));
            // The result inventory is marked changed after its slot is set.
            resultInventory.method_5431();
            ci.cancel();
            return;
        }
        // Other items may sit in the grid too: one field_16307 plus two slots of 2 field_8626
        // gives tntCount 4 and matches. CraftingResultSlotMixin removes these ingredients when the
        // result is taken.
        if (hasBarrel && tntCount >= 4) {
            resultInventory.method_5447(0, new net.minecraft.class_1799(ModBlocks.BARREL_TNT.method_8389()));
            resultInventory.method_5431();
            ci.cancel();
        }
    }
}
