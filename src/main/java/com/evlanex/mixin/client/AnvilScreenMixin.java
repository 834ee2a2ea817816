package com.evlanex.mixin.client;

import com.evlanex.EvlanexMod;

import net.minecraft.class_471;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

/**
 * Client-side companion to no_xp_anvil. The anvil screen compares the
 * synced level cost against a limit of 40 in drawForeground; this
 * ModifyConstant raises that limit to Integer.MAX_VALUE when the
 * mechanic is on, so high costs are shown normally.
 */
@Mixin(class_471.class)
public abstract class AnvilScreenMixin {

    @ModifyConstant(
        method = "method_2388(Lnet/minecraft/class_332;II)V",
        constant = @Constant(intValue = 40)
    )
    private int evlanex$showHighCosts(int value) {
        // A null CONFIG or a disabled mechanic returns the original 40 unchanged. While the
        // mechanic is enabled, no practical cost reaches Integer.MAX_VALUE, so every cost shows
        // normally.
        if (EvlanexMod.CONFIG != null && EvlanexMod.CONFIG.noXpAnvil.enabled) {
            return Integer.MAX_VALUE;
        }
        return value;
    }
}
