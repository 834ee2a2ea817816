/*
 * Takes over method_7593 on class_1703 instances that are class_1724 when the action is
 * field_7794, moving stacks between the first HorseshoeSlot and the slots backed by class_1661.
 * From the horseshoe slot the stack goes to the class_1661 range; from any other slot only a
 * HorseshoeItem stack goes into the horseshoe slot. After a successful method_7616 the source slot
 * is updated, method_7667 and method_7623 run, and the original call is cancelled. Every other
 * case leaves the click to the original method.
 */
package com.evlanex.mixin;

import com.evlanex.EvlanexMod;
import com.evlanex.item.HorseshoeItem;
import com.evlanex.screen.HorseshoeSlot;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1713;
import net.minecraft.class_1724;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_2371;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1703.class)
public abstract class ScreenHandlerMixin {
    @Shadow
    @Final
    public class_2371<class_1735> field_7761;

    @Shadow
    protected abstract boolean method_7616(class_1799 stack, int startIndex, int endIndex, boolean fromLast);

    @Shadow
    protected abstract void method_7623();

    @Inject(
        method = "method_7593(IILnet/minecraft/class_1713;Lnet/minecraft/class_1657;)V",
        at = @At("HEAD"),
        cancellable = true
    )
    private void evlanex$quickMoveHorseshoe(int slotIndex, int button, class_1713 actionType, class_1657 player, CallbackInfo ci) {
        if (!((Object) this instanceof class_1724)) {
            return;
        }
        if (EvlanexMod.CONFIG == null || !EvlanexMod.CONFIG.horseshoes.enabled) {
            return;
        }
        if (actionType != class_1713.field_7794) {
            return;
        }
        // Indices outside field_7761, negatives included, are left to the original method.
        if (slotIndex < 0 || slotIndex >= this.field_7761.size()) {
            return;
        }
        class_1735 from = this.field_7761.get(slotIndex);
        if (!from.method_7681()) {
            return;
        }
        class_1799 stack = from.method_7677();

        // Only the first HorseshoeSlot found is used as the target.
        int horseshoeIndex = -1;
        for (int i = 0; i < this.field_7761.size(); i++) {
            if (this.field_7761.get(i) instanceof HorseshoeSlot) {
                horseshoeIndex = i;
                break;
            }
        }
        if (horseshoeIndex < 0) {
            return;
        }

        if (slotIndex == horseshoeIndex) {
            // playerStart is the first class_1661 slot and playerEnd is one past the last, so
            // slots 2 to 37 give the range [2, 38), including any other slots lying between them.
            int playerStart = -1;
            int playerEnd = -1;
            for (int i = 0; i < this.field_7761.size(); i++) {
                if (this.field_7761.get(i).field_7871 instanceof class_1661) {
                    if (playerStart < 0) {
                        playerStart = i;
                    }
                    playerEnd = i + 1;
                }
            }
            if (playerStart < 0) {
                return;
            }
            // If method_7616 reports no move, the original method handles the click instead.
            if (!this.method_7616(stack, playerStart, playerEnd, false)) {
                return;
            }
        } else {
            if (!(stack.method_7909() instanceof HorseshoeItem)) {
                return;
            }
            if (!this.method_7616(stack, horseshoeIndex, horseshoeIndex + 1, false)) {
                return;
            }
        }

        // The stack left after method_7616 decides whether the slot is set to field_8037 or only
        // has method_7668 called on it.
        if (stack.method_7960()) {
            from.method_53512(class_1799.field_8037);
        } else {
            from.method_7668();
        }
        from.method_7667(player, stack);
        this.method_7623();
        // Cancelling keeps the original method from moving the same stack again.
        ci.cancel();
    }
}
