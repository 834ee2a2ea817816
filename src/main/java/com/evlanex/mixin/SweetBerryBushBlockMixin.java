/*
 * Drops experience orbs when a player uses a fully grown berry bush. The hook runs at the head
 * without cancelling, so vanilla handling still runs afterwards. Orbs spawn only in a server
 * world, for a non-null player who fails the method_68878 check, with the cropXp section enabled
 * and a positive sweetBerryXp.
 */
package com.evlanex.mixin;

import com.evlanex.EvlanexConfig;
import com.evlanex.EvlanexMod;

import net.minecraft.class_1269;
import net.minecraft.class_1303;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3830;
import net.minecraft.class_3965;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_3830.class)
public abstract class SweetBerryBushBlockMixin {
    @Inject(method = "method_55766(Lnet/minecraft/class_2680;Lnet/minecraft/class_1937;Lnet/minecraft/class_2338;Lnet/minecraft/class_1657;Lnet/minecraft/class_3965;)Lnet/minecraft/class_1269;", at = @At("HEAD"))
    private void evlanex$grantBerryXp(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit, CallbackInfoReturnable<class_1269> cir) {
        if (!(world instanceof class_3218 serverWorld)) {
            return;
        }
        if (player == null || player.method_68878()) {
            return;
        }
        EvlanexConfig cfg = EvlanexMod.CONFIG;
        if (cfg == null || !cfg.cropXp.enabled) {
            return;
        }
        // Only a fully grown bush (age 3) grants experience
        if (state.method_11654(class_3830.field_17000) != 3) {
            return;
        }
        // Negative config values clamp to 0 and then exit. For example, sweetBerryXp = -5 grants
        // nothing, while 3 grants 3 experience.
        int xp = Math.max(0, cfg.cropXp.sweetBerryXp);
        if (xp <= 0) {
            return;
        }
        class_1303.method_31493(serverWorld, class_243.method_24953(pos), xp);
    }
}
