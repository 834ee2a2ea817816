/*
 * After method_5627 finishes on a class_1688 whose passenger is a class_1657, moves that passenger
 * to the centre of the block position from method_62825 while keeping its current method_23318
 * value. It does nothing when the minecart overhaul config is absent or disabled, or when
 * method_8608 is true.
 */
package com.evlanex.mixin;

import com.evlanex.EvlanexConfig;
import com.evlanex.EvlanexMod;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1688;
import net.minecraft.class_2338;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Passenger alignment for minecarts.
 * If a player rides a minecart, lock them to the center of the rail
 * and maintain their current height.
 */
@Mixin(class_1297.class)
public abstract class EntityPassengerMixin {

    @Inject(method = "method_5627(Lnet/minecraft/class_1297;)V", at = @At("TAIL"))
    private void evlanex$alignPassenger(class_1297 passenger, CallbackInfo ci) {
        // Both CONFIG and its section are null-checked before enabled is read.
        EvlanexConfig.MinecartOverhaul config = EvlanexMod.CONFIG == null ? null : EvlanexMod.CONFIG.minecartOverhaul;
        if (config == null || !config.enabled) {
            return;
        }

        class_1297 self = (class_1297)(Object)this;
        if (!(self instanceof class_1688 minecart)) {
            return;
        }

        if (self.method_73183().method_8608()) {
            return;
        }

        if (!(passenger instanceof class_1657 player)) {
            return;
        }

        class_2338 railPos = minecart.method_62825();
        // Adding 0.5 centres on the block: a rail position of (10, 64, -3) gives x 10.5 and z
        // -2.5.
        double x = railPos.method_10263() + 0.5;
        double z = railPos.method_10260() + 0.5;
        double y = player.method_23318();

        player.method_5814(x, y, z);
    }
}
