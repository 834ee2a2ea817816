/*
 * Mixin into class_1799 that changes stack-count limits through StackLimitRules and adds a
 * "shattered" state, kept by EnchantSlotHelper, which blocks the stack's normal actions. The count
 * handlers adjust three things: a return value, a codec constant and a validation result. The two
 * damage handlers cancel damage on an already shattered stack. On a stack with a protection rune,
 * they instead stop damage one short of the limit and mark the stack shattered. Every later
 * handler checks the same flag at HEAD and, when it is set, returns a fixed result so the target
 * body never runs.
 */
package com.evlanex.mixin;

import com.evlanex.StackLimitRules;
import com.evlanex.enchanting.EnchantSlotHelper;
import com.evlanex.enchanting.EnchantedBookTextureHelper;
import com.mojang.serialization.DataResult;

import java.util.function.Consumer;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyConstant;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1799.class)
public abstract class ItemStackMixin {
    
    @Inject(method = "method_7914()I", at = @At("RETURN"), cancellable = true)
    private void evlanex$capStackSize(CallbackInfoReturnable<Integer> cir) {
        // The target's own result is read at RETURN, so the override starts from the value the
        // target computed; setReturnValue is only called when StackLimitRules changes it.
        int cap = cir.getReturnValue();
        int override = StackLimitRules.applyOverride(((class_1799)(Object)this).method_7909(), cap);
        if (override != cap) cir.setReturnValue(override);
    }
    
    // Codec uses a hard-coded 99 as the count limit
    @ModifyConstant(method = "method_57371(Lcom/mojang/serialization/codecs/RecordCodecBuilder$Instance;)Lcom/mojang/datafixers/kinds/App;", constant = @Constant(intValue = 99))
    private static int evlanex$raiseCodecCountLimit(int original) {
        // Every occurrence of the constant 99 in the target is replaced with whatever
        // getGlobalStackLimit returns for it, so StackLimitRules decides the serialized count
        // bound.
        return StackLimitRules.getGlobalStackLimit(original);
    }
    
    /**
     * Runs after the target's component validation, just before its count check. Stacks at or
     * under their own limit succeed here; larger counts fall through to the target's own check.
     */
    @Inject(method = "method_57372(Lnet/minecraft/class_1799;)Lcom/mojang/serialization/DataResult;", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1799;method_7914()I"), cancellable = true)
    private static void evlanex$validateStackLimit(class_1799 stack, CallbackInfoReturnable<DataResult<class_1799>> cir) {
        int maxCount = StackLimitRules.getStackLimit(stack);
        // Example: with a limit of 256 from getStackLimit, a count of 200 succeeds here; a count
        // of 300 leaves cir untouched, and the target's own check decides.
        if (stack.method_7947() <= maxCount) {
            cir.setReturnValue(DataResult.success(stack));
        }
    }
    
    @Inject(method = "method_7917(Lnet/minecraft/class_1937;Lnet/minecraft/class_1297;Lnet/minecraft/class_1304;)V", at = @At("HEAD"), require = 0)
    private void evlanex$applyEnchantedBookTexture(class_1937 world, class_1297 entity, class_1304 slot, CallbackInfo ci) {
        class_1799 stack = (class_1799)(Object)this;
        // Runs at HEAD on every call of the target with no guard, so EnchantedBookTextureHelper
        // alone decides whether this stack is affected.
        EnchantedBookTextureHelper.apply(stack);
    }

    /*
     * Disable accidental durability damage while shattered.
     */
    @Inject(method = "method_7970(ILnet/minecraft/class_1309;Lnet/minecraft/class_1304;)V",
            at = @At("HEAD"),
            cancellable = true,
            require = 0)
    private void evlanex$preventDamageWhenShatteredEntity(int amount, class_1309 entity, class_1304 slot, CallbackInfo ci) {
        class_1799 self = (class_1799)(Object)this;
        // An already shattered stack takes no damage at all; returning here also keeps the rune
        // check below from resetting its repair uses again.
        if (com.evlanex.enchanting.EnchantSlotHelper.isShattered(self)) {
            ci.cancel();
            return;
        }
        // Non-positive amounts, stacks where method_7963() is false and stacks without the rune
        // all fall through to the target unchanged.
        if (amount > 0 && self.method_7963() && com.evlanex.enchanting.EnchantSlotHelper.hasProtectionRune(self)) {
            // Example: method_7936() = 250, method_7919() = 245, amount = 10 gives 255 >= 250, so
            // the value is set to 249, the stack is marked shattered with 0 repair uses, and the
            // target is cancelled. With amount = 4 (249 < 250) the target runs normally.
            if (self.method_7919() + amount >= self.method_7936()) {
                // Math.max keeps the stored value at 0 when method_7936() is 0 or less.
                self.method_7974(Math.max(0, self.method_7936() - 1));
                com.evlanex.enchanting.EnchantSlotHelper.setShattered(self, true);
                com.evlanex.enchanting.EnchantSlotHelper.setShatterRepairUses(self, 0);
                ci.cancel();
            }
        }
    }

    /* Server-side variant of the same guard */
    @Inject(method = "method_7956(ILnet/minecraft/class_3218;Lnet/minecraft/class_3222;Ljava/util/function/Consumer;)V",
            at = @At("HEAD"),
            cancellable = true,
            require = 0)
    private void evlanex$preventDamageWhenShatteredServer(int amount, class_3218 world, class_3222 player, Consumer<class_1792> breakCallback, CallbackInfo ci) {
        // Same checks and arithmetic as the handler above for this second damage method; both must
        // be changed together to keep the shatter rule consistent.
        class_1799 self = (class_1799)(Object)this;
        if (com.evlanex.enchanting.EnchantSlotHelper.isShattered(self)) {
            ci.cancel();
            return;
        }
        if (amount > 0 && self.method_7963() && com.evlanex.enchanting.EnchantSlotHelper.hasProtectionRune(self)) {
            if (self.method_7919() + amount >= self.method_7936()) {
                self.method_7974(Math.max(0, self.method_7936() - 1));
                com.evlanex.enchanting.EnchantSlotHelper.setShattered(self, true);
                com.evlanex.enchanting.EnchantSlotHelper.setShatterRepairUses(self, 0);
                ci.cancel();
            }
        }
    }

    /*
     * Shattered visuals + functionality blocks.
     */
    @Inject(method = "method_66334(Lnet/minecraft/class_2680;Lnet/minecraft/class_1937;Lnet/minecraft/class_2338;Lnet/minecraft/class_1657;)Z",
            at = @At("HEAD"), cancellable = true, require = 0)
    private void evlanex$shatteredCannotMine(class_2680 state, class_1937 world, class_2338 pos, class_1657 miner, CallbackInfoReturnable<Boolean> cir) {
        // Returning false at HEAD means the target never evaluates the block state or position.
        if (com.evlanex.enchanting.EnchantSlotHelper.isShattered((class_1799)(Object)this)) {
            cir.setReturnValue(false);
        }
    }

    @Inject(method = "method_7924(Lnet/minecraft/class_2680;)F",
            at = @At("HEAD"), cancellable = true, require = 0)
    private void evlanex$shatteredMiningSpeed(class_2680 state, CallbackInfoReturnable<Float> cir) {
        if (com.evlanex.enchanting.EnchantSlotHelper.isShattered((class_1799)(Object)this)) {
            // Replaces the target's per-state value with a fixed 0.05 for any state while
            // shattered.
            cir.setReturnValue(0.05F);
        }
    }

    @Inject(method = "method_7979(Lnet/minecraft/class_1309;Lnet/minecraft/class_1309;)Z",
            at = @At("HEAD"), cancellable = true, require = 0)
    private void evlanex$shatteredPostHit(class_1309 target, class_1309 attacker, CallbackInfoReturnable<Boolean> cir) {
        if (com.evlanex.enchanting.EnchantSlotHelper.isShattered((class_1799)(Object)this)) {
            // The target is skipped entirely, so nothing it would do after a hit happens for a
            // shattered stack.
            cir.setReturnValue(false);
        }
    }

    @Inject(method = "method_7913(Lnet/minecraft/class_1937;Lnet/minecraft/class_1657;Lnet/minecraft/class_1268;)Lnet/minecraft/class_1269;",
            at = @At("HEAD"), cancellable = true, require = 0)
    private void evlanex$shatteredUse(class_1937 world, class_1657 user, class_1268 hand, CallbackInfoReturnable<class_1269> cir) {
        if (com.evlanex.enchanting.EnchantSlotHelper.isShattered((class_1799)(Object)this)) {
            // This handler and the two below all return class_1269.field_5814 while shattered, so
            // none of the target actions run.
            cir.setReturnValue(class_1269.field_5814);
        }
    }

    @Inject(method = "method_7981(Lnet/minecraft/class_1838;)Lnet/minecraft/class_1269;", at = @At("HEAD"), cancellable = true, require = 0)
    private void evlanex$shatteredUseOnBlock(class_1838 context, CallbackInfoReturnable<class_1269> cir) {
        if (com.evlanex.enchanting.EnchantSlotHelper.isShattered((class_1799)(Object)this)) {
            cir.setReturnValue(class_1269.field_5814);
        }
    }

    @Inject(method = "method_7920(Lnet/minecraft/class_1657;Lnet/minecraft/class_1309;Lnet/minecraft/class_1268;)Lnet/minecraft/class_1269;",
            at = @At("HEAD"), cancellable = true, require = 0)
    private void evlanex$shatteredUseOnEntity(class_1657 user, class_1309 entity, class_1268 hand, CallbackInfoReturnable<class_1269> cir) {
        if (com.evlanex.enchanting.EnchantSlotHelper.isShattered((class_1799)(Object)this)) {
            cir.setReturnValue(class_1269.field_5814);
        }
    }

    @Inject(method = "method_31578()Z", at = @At("HEAD"), cancellable = true, require = 0)
    private void evlanex$shatteredBarVisible(CallbackInfoReturnable<Boolean> cir) {
        if (com.evlanex.enchanting.EnchantSlotHelper.isShattered((class_1799)(Object)this)) {
            // Forces the bar to show for a shattered stack even where the target would hide it.
            cir.setReturnValue(true);
        }
    }

    @Inject(method = "method_31579()I", at = @At("HEAD"), cancellable = true, require = 0)
    private void evlanex$shatteredBarEmpty(CallbackInfoReturnable<Integer> cir) {
        class_1799 self = (class_1799)(Object)this;
        if (com.evlanex.enchanting.EnchantSlotHelper.isShattered(self)) {
            // The bar is forced to 0 only while no repair uses are recorded; once
            // getShatterRepairUses returns a positive count, the target computes the value
            // normally.
            int uses = com.evlanex.enchanting.EnchantSlotHelper.getShatterRepairUses(self);
            if (uses <= 0) {
                cir.setReturnValue(0);
            }
        }
    }
}
