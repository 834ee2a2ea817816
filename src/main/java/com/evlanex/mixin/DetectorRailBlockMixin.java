/*
 * When the minecart overhaul is enabled, this replaces the detector rail's comparator output with
 * a level based on the weight of the first cart found. It returns 0 when no cart is on the rail.
 * When the overhaul is disabled or the config is null, the original method runs.
 */
package com.evlanex.mixin;

import com.evlanex.EvlanexConfig;
import com.evlanex.EvlanexMod;
import com.evlanex.MinecartWeights;

import java.util.List;

import net.minecraft.class_1688;
import net.minecraft.class_1937;
import net.minecraft.class_2313;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_2680;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_2313.class)
public abstract class DetectorRailBlockMixin {
    @Inject(method = "method_9572(Lnet/minecraft/class_2680;Lnet/minecraft/class_1937;Lnet/minecraft/class_2338;Lnet/minecraft/class_2350;)I", at = @At("HEAD"), cancellable = true)
    private void evlanex$weightComparator(class_2680 state, class_1937 world, class_2338 pos, class_2350 direction, CallbackInfoReturnable<Integer> cir) {
        EvlanexConfig.MinecartOverhaul config = EvlanexMod.CONFIG == null ? null : EvlanexMod.CONFIG.minecartOverhaul;
        if (config == null || !config.enabled) {
            return;
        }
        // Only carts on the rail's own block, shrunk by 0.2 as the game's detection box is.
        class_238 box = new class_238(pos).method_1014(-0.2);
        List<class_1688> carts = world.method_8390(class_1688.class, box, cart -> true);
        if (carts.isEmpty()) {
            cir.setReturnValue(0);
            return;
        }
        // If several carts overlap, only the first in the list is weighed.
        double weight = MinecartWeights.getWeight(carts.get(0), config);
        // Each 0.25 above 1.0 adds a level: weight 1.0 gives 1, 1.6 gives 1 + floor(2.4) = 3, and
        // 4.5 or more gives 15. A weight of 0.5 gives -1 here.
        int signal = 1 + (int)Math.min(14.0, Math.floor((weight - 1.0) / 0.25));
        // Clamped to 1 to 15, so a present cart always outputs at least 1.
        cir.setReturnValue(Math.max(1, Math.min(15, signal)));
    }
}
