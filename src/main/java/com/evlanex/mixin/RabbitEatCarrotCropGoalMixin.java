/*
 * After method_6268 of the inner goal class writes field_6847 on its owner field_6863, this hook
 * may call method_6480(null) on that owner. It does so only on the side where method_8608 is
 * false, with carrotBreedingEnabled set, method_6109 and method_6479 false, method_5618 at zero,
 * and a random roll that does not exceed breedChance.
 */
package com.evlanex.mixin;

import com.evlanex.EvlanexConfig;
import com.evlanex.EvlanexMod;

import net.minecraft.class_1463;

import org.objectweb.asm.Opcodes;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(targets = "net/minecraft/class_1463$class_1470")
public abstract class RabbitEatCarrotCropGoalMixin {
    @Shadow
    @Final
    private class_1463 field_6863;

    @Inject(
        method = "method_6268()V",
        at = @At(
            value = "FIELD",
            target = "Lnet/minecraft/class_1463;field_6847:I",
            opcode = Opcodes.PUTFIELD,
            shift = At.Shift.AFTER
        )
    )
    private void evlanex$grantBreedingCharge(CallbackInfo ci) {
        if (field_6863.method_73183().method_8608()) {
            return;
        }
        EvlanexConfig cfg = EvlanexMod.CONFIG;
        if (cfg == null || !cfg.rabbits.carrotBreedingEnabled) {
            return;
        }
        if (field_6863.method_6109()
            || field_6863.method_5618() != 0
            || field_6863.method_6479()) {
            return;
        }
        // Rolls above breedChance skip, so a breedChance of 0.3 lets about 30 percent of rolls
        // through.
        if (field_6863.method_59922().method_43057() > cfg.rabbits.breedChance) {
            return;
        }
        field_6863.method_6480(null);
    }
}
