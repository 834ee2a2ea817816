/*
 * Stops a baby animal growing when a player uses a poisonous food on it. At the head of the
 * interaction method it checks the held stack through PoisonousFoods and then the baby flag. On
 * the server it marks the animal frozen through GrowthFreezable when the animal implements it,
 * sets its age to -24000, removes one item and spawns particles. Both sides then report success,
 * which skips the vanilla interaction.
 */
package com.evlanex.mixin;

import com.evlanex.GrowthFreezable;
import com.evlanex.PoisonousFoods;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1429;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2398;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1429.class)
public abstract class AnimalEntityMixin {

    @Inject(
            method = "method_5992(Lnet/minecraft/class_1657;Lnet/minecraft/class_1268;)Lnet/minecraft/class_1269;",
            at = @At("HEAD"),
            cancellable = true
    )
    private void evlanex$freezeBaby(
            class_1657 player,
            class_1268 hand,
            CallbackInfoReturnable<class_1269> cir
    ) {
        class_1799 stack = player.method_5998(hand);
        if (!PoisonousFoods.isPoisonous(stack)) {
            return;
        }

        class_1429 self = (class_1429) (Object) this;
        if (!self.method_6109()) {
            // Not a baby: let vanilla handle this (e.g. feeding a horse normally).
            return;
        }

        if (!self.method_73183().method_8608()) {
            if (self instanceof GrowthFreezable growthFreezable) {
                growthFreezable.evlanex$setGrowthFrozen(true);
            }
            // Every use sets the age to the same -24000, so feeding again restarts the wait rather
            // than adding to it.
            self.method_5614(-24000);

            stack.method_57008(1, player);

            if (self.method_73183() instanceof class_3218 serverWorld) {
                serverWorld.method_65096(
                        class_2398.field_28013,
                        self.method_23317(),
                        self.method_23319(),
                        self.method_23321(),
                        8,
                        0.2, 0.2, 0.2,
                        0.01
                );
            }
        }

        // This is returned on client and server alike, so neither side falls through to normal
        // feeding.
        cir.setReturnValue(class_1269.field_5812);
    }
}
