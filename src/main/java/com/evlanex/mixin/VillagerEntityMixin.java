/*
 * Adds one vanilla item and the two poisonous crops from ModItems, each mapped to 1, to the
 * villager's static item map. It also applies consume effects when a villager removes a poisonous
 * item from its inventory. The map edit runs once, in the class's static initializer. If CONFIG is
 * null or the feature is disabled at that moment, the map stays unchanged for the rest of the
 * session.
 */
package com.evlanex.mixin;

import com.evlanex.EvlanexMod;
import com.evlanex.ModItems;
import com.evlanex.PoisonousFoods;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_10128;
import net.minecraft.class_10134;
import net.minecraft.class_1277;
import net.minecraft.class_1646;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1646.class)
public abstract class VillagerEntityMixin {
    @Shadow
    @Final
    @Mutable
    private static Map<class_1792, Integer> field_18526;

    @Inject(method = "<clinit>()V", at = @At("TAIL"))
    private static void evlanex$addPoisonousFoods(CallbackInfo ci) {
        if (EvlanexMod.CONFIG == null || !EvlanexMod.CONFIG.poisonousFoods.enabled) {
            return;
        }

        // Entries go into a new HashMap copy, which is then assigned to the final field through
        // @Mutable, so the previous map object is never written to.
        Map<class_1792, Integer> map = new HashMap<>(field_18526);
        map.put(class_1802.field_8635, 1);
        map.put(ModItems.POISONOUS_CARROT, 1);
        map.put(ModItems.POISONOUS_BEETROOT, 1);
        field_18526 = map;
    }

    /**
     * Wraps the inventory removal inside method_19185. The removal still runs with the same slot
     * and amount, and its stack is always returned unchanged. Poisonous stacks additionally
     * trigger effects.
     */
    @Redirect(method = "method_19185()V", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1277;method_5434(II)Lnet/minecraft/class_1799;"))
    private class_1799 evlanex$applyPoisonOnEat(class_1277 inventory, int slot, int amount) {
        class_1799 eaten = inventory.method_5434(slot, amount);
        // Empty stacks exit before the poison check.
        if (eaten.method_7960() || !PoisonousFoods.isPoisonous(eaten)) {
            return eaten;
        }

        class_1646 self = (class_1646) (Object) this;
        if (self.method_73183().method_8608()) {
            return eaten;
        }

        // Each consume effect from class_10128.field_53787 is applied with the eaten stack and
        // this villager as the target.
        for (class_10134 effect : class_10128.field_53787.comp_3089()) {
            effect.method_62866(self.method_73183(), eaten, self);
        }

        return eaten;
    }
}
