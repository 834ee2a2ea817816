/*
 * Replaces the explosion of TNT entities whose block state belongs to BarrelTntBlock. On the
 * server it creates a vanilla explosion capped at power 4, passes the full power to
 * BarrelTntExplosion.explode, and cancels the vanilla body. Other TNT, and any non-server world,
 * fall through to vanilla code unchanged.
 */
package com.evlanex.mixin;

import com.evlanex.BarrelTntExplosion;
import com.evlanex.block.BarrelTntBlock;

import net.minecraft.class_1541;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1541.class)
public abstract class TntEntityMixin {
    @Inject(method = "method_6971()V", at = @At("HEAD"), cancellable = true)
    private void evlanex$barrelExplode(CallbackInfo ci) {
        class_1541 self = (class_1541) (Object) this;
        if (!(self.method_54456().method_26204() instanceof BarrelTntBlock)) {
            return;
        }

        class_1937 world = self.method_73183();
        if (!(world instanceof class_3218 serverWorld)) {
            return;
        }

        float explosionPower = ((TntEntityAccessor) self).evlanex$getExplosionPower();
        // The vanilla blast is capped; the full power goes to the barrel explosion
        float damagePower = Math.min(4.0f, explosionPower);
        world.method_8437(
            self,
            self.method_23317(),
            self.method_23318(),
            self.method_23321(),
            damagePower,
            class_1937.class_7867.field_40891
        );

        BarrelTntExplosion.explode(
            serverWorld,
            new class_243(self.method_23317(), self.method_23318(), self.method_23321()),
            explosionPower,
            self.method_6970()
        );
        // Cancelling skips the vanilla explosion, so only the two blasts above take place.
        ci.cancel();
    }
}
