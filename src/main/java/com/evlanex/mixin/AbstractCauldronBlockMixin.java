/*
 * Makes the cauldron class provide block entities through class_2343, and lets
 * CauldronInteractionHandler decide item use before the original method runs. All of this is gated
 * on cauldronOverhaul.enabled. When the feature is on, method_10123 creates an
 * EvlanexCauldronBlockEntity, and method_31645 returns a ticker only for the EVLANEX_CAULDRON
 * type. When it is off, both methods return null and the use hook returns at once, so no block
 * entity or ticker exists and vanilla handling stays in place.
 */
package com.evlanex.mixin;

import com.evlanex.EvlanexMod;
import com.evlanex.ModBlockEntities;
import com.evlanex.cauldron.CauldronInteractionHandler;
import com.evlanex.cauldron.EvlanexCauldronBlockEntity;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2275;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_3965;
import net.minecraft.class_5558;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Implements cauldron overhaul on AbstractCauldronBlock.
 */
@Mixin(class_2275.class)
public abstract class AbstractCauldronBlockMixin implements class_2343 {

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        if (EvlanexMod.CONFIG == null || !EvlanexMod.CONFIG.cauldronOverhaul.enabled) return null;
        return new EvlanexCauldronBlockEntity(pos, state);
    }

    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        if (EvlanexMod.CONFIG == null || !EvlanexMod.CONFIG.cauldronOverhaul.enabled) return null;
        // Any other type gets no ticker, which is why the cast to EvlanexCauldronBlockEntity in
        // the lambda below holds.
        if (type != ModBlockEntities.EVLANEX_CAULDRON) return null;
        return (w, pos, st, be) -> {
            EvlanexCauldronBlockEntity cauldronBE = (EvlanexCauldronBlockEntity) be;
            EvlanexCauldronBlockEntity.tick(w, pos, st, cauldronBE);
        };
    }

    @Inject(method = "method_55765(Lnet/minecraft/class_1799;Lnet/minecraft/class_2680;Lnet/minecraft/class_1937;Lnet/minecraft/class_2338;Lnet/minecraft/class_1657;Lnet/minecraft/class_1268;Lnet/minecraft/class_3965;)Lnet/minecraft/class_1269;", at = @At("HEAD"), cancellable = true)
    private void evlanex$onUseWithItem(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit, CallbackInfoReturnable<class_1269> cir) {
        if (EvlanexMod.CONFIG == null || !EvlanexMod.CONFIG.cauldronOverhaul.enabled) return;
        class_1269 result = CauldronInteractionHandler.onUse(stack, state, world, pos, player, hand, hit);
        // A field_5811 result from the handler lets the original method run; any other result is
        // set as the return value, which cancels the original.
        if (result != class_1269.field_5811) {
            cir.setReturnValue(result);
        }
    }
}
