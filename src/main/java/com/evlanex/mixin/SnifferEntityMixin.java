/*
 * Once the targeted sniffer method finishes, spawns relic loot through SnifferRelicLoot for calls
 * made with a true flag. This happens only on the server and only when the snifferRelics config
 * section exists and is enabled.
 */
package com.evlanex.mixin;

import com.evlanex.EvlanexMod;
import com.evlanex.SnifferRelicLoot;

import net.minecraft.class_3218;
import net.minecraft.class_8153;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_8153.class)
public abstract class SnifferEntityMixin {
    @Inject(method = "method_49149(Z)Lnet/minecraft/class_8153;", at = @At("TAIL"))
    private void evlanex$spawnRelicLoot(boolean forced, CallbackInfoReturnable<class_8153> cir) {
        class_8153 self = (class_8153) (Object) this;
        // This exit comes before the cast to class_3218 below, so the cast is only reached when
        // method_8608 reports false.
        if (!forced || self.method_73183().method_8608()) {
            return;
        }
        if (EvlanexMod.CONFIG == null || !EvlanexMod.CONFIG.snifferRelics.enabled) {
            return;
        }
        SnifferRelicLoot.trySpawnRelicLoot((class_3218) self.method_73183(), self);
    }
}
