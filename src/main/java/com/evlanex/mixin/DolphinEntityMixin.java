/*
 * Sets a per-dolphin reef-guidance flag when a player interacts with a non-baby dolphin while
 * holding an item in tag field_15527. This happens only on the server and only when the dolphins
 * config is enabled. The flag is exposed through ReefGuidanceHolder so other code can read and
 * reset it.
 */
package com.evlanex.mixin;

import com.evlanex.EvlanexConfig;
import com.evlanex.EvlanexMod;
import com.evlanex.ReefGuidanceHolder;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1433;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_3489;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1433.class)
public abstract class DolphinEntityMixin implements ReefGuidanceHolder {
    @Unique
    private boolean evlanexGuideToReef;

    /**
     * Runs at HEAD, so the hand stack is read before the original interaction runs.
     */
    @Inject(method = "method_5992(Lnet/minecraft/class_1657;Lnet/minecraft/class_1268;)Lnet/minecraft/class_1269;", at = @At("HEAD"))
    private void evlanex$markReefGuidance(class_1657 player, class_1268 hand, CallbackInfoReturnable<class_1269> cir) {
        class_1433 self = (class_1433)(Object)this;
        // Client-side calls return here, so only server instances set the flag.
        if (self.method_73183().method_8608()) {
            return;
        }
        EvlanexConfig cfg = EvlanexMod.CONFIG;
        if (cfg == null || !cfg.dolphins.enabled) {
            return;
        }
        class_1799 stack = player.method_5998(hand);
        if (stack.method_7960()) {
            return;
        }
        // Items outside the tag, or a baby dolphin, leave the flag unchanged.
        if (stack.method_31573(class_3489.field_15527)) {
            if (!self.method_6109()) {
                if (cfg.dolphins.tropicalFishOnly) {
                    // With tropicalFishOnly set, a tag item other than field_8846 resets the flag
                    // to false instead of leaving it as it was.
                    this.evlanexGuideToReef = stack.method_31574(class_1802.field_8846);
                } else {
                    this.evlanexGuideToReef = true;
                }
            }
        }
    }

    @Override
    public boolean evlanex$shouldGuideToReef() {
        return this.evlanexGuideToReef;
    }

    /**
     * Lets holder code clear or set the flag from outside the interaction.
     */
    @Override
    public void evlanex$setGuideToReef(boolean guide) {
        this.evlanexGuideToReef = guide;
    }
}
