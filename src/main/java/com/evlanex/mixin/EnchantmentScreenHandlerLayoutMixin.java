/*
 * Repositions the slots of class_1718 once its constructor has finished. Slots 0 and 1 are stacked
 * in one column at x 22, and slots 2 to 37 are laid out as three rows of nine plus a bottom row of
 * nine on an 18-pixel grid. Only the x and y coordinates change, through SlotAccessor, so slot
 * indices and contents are untouched.
 */
package com.evlanex.mixin;

import net.minecraft.class_1661;
import net.minecraft.class_1718;
import net.minecraft.class_1735;
import net.minecraft.class_3914;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1718.class)
public abstract class EnchantmentScreenHandlerLayoutMixin {
    /**
     * Hooking RETURN means every slot already exists when method_7611 is called, so indices 0 to
     * 37 must be present.
     */
    @Inject(
        method = "<init>(ILnet/minecraft/class_1661;Lnet/minecraft/class_3914;)V",
        at = @At("RETURN")
    )
    private void evlanex$moveSlots(int syncId, class_1661 playerInventory, class_3914 context, CallbackInfo ci) {
        class_1735 bookSlot = ((class_1718) (Object) this).method_7611(0);
        class_1735 lapisSlot = ((class_1718) (Object) this).method_7611(1);

        ((SlotAccessor) bookSlot).setX(22);
        ((SlotAccessor) bookSlot).setY(18);

        ((SlotAccessor) lapisSlot).setX(22);
        ((SlotAccessor) lapisSlot).setY(54);

        // Slots 2 to 28 fill three rows of nine. For example, slot 15 has row 1 and col 4, so it
        // goes to x 8 + 72 = 80 and y 84 + 18 = 102.
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                int slotIndex = 2 + row * 9 + col;
                class_1735 slot = ((class_1718) (Object) this).method_7611(slotIndex);
                ((SlotAccessor) slot).setX(8 + col * 18);
                ((SlotAccessor) slot).setY(84 + row * 18);
            }
        }

        // Slots 29 to 37 form one row at y 142, which is 58 pixels below the first grid row, not
        // the 18 that separates the three grid rows.
        for (int col = 0; col < 9; col++) {
            int slotIndex = 29 + col;
            class_1735 slot = ((class_1718) (Object) this).method_7611(slotIndex);
            ((SlotAccessor) slot).setX(8 + col * 18);
            ((SlotAccessor) slot).setY(142);
        }
    }
}
