/*
 * Adds experience orbs at a broken crop's position after the block's break handler finishes, on
 * server worlds only and only when config cropXp is enabled. No orbs are added when the player is
 * null or method_68878 returns true. getXpForState maps the block state to a configured amount,
 * and zero or negative amounts add nothing.
 */
package com.evlanex.mixin;

import com.evlanex.EvlanexConfig;
import com.evlanex.EvlanexMod;

import net.minecraft.class_1303;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2302;
import net.minecraft.class_2338;
import net.minecraft.class_2421;
import net.minecraft.class_243;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_2248.class)
public abstract class CropXpMixin {
    @Inject(method = "method_9556(Lnet/minecraft/class_1937;Lnet/minecraft/class_1657;Lnet/minecraft/class_2338;Lnet/minecraft/class_2680;Lnet/minecraft/class_2586;Lnet/minecraft/class_1799;)V", at = @At("TAIL"))
    private void evlanex$grantCropXp(class_1937 world, class_1657 player, class_2338 pos, class_2680 state, class_2586 blockEntity, class_1799 tool, CallbackInfo ci) {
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
        int xp = getXpForState(state, cfg);
        if (xp <= 0) {
            return;
        }
        // The orbs spawn at the point method_24953 derives from pos and together carry xp.
        class_1303.method_31493(serverWorld, class_243.method_24953(pos), xp);
    }

    /**
     * class_2302 blocks pay only when method_9825 reports them mature. Wheat, beetroot, carrot and
     * potato each have their own value, and any other class_2302 block falls back to wheatXp.
     * class_2421 pays only at age 3, and all other blocks return 0.
     */
    private int getXpForState(class_2680 state, EvlanexConfig cfg) {
        class_2248 block = state.method_26204();
        if (block instanceof class_2302 cropBlock) {
            if (!cropBlock.method_9825(state)) {
                return 0;
            }
            if (state.method_27852(class_2246.field_10293)) {
                return cfg.cropXp.wheatXp;
            }
            if (state.method_27852(class_2246.field_10341)) {
                return cfg.cropXp.beetrootXp;
            }
            if (state.method_27852(class_2246.field_10609)) {
                return cfg.cropXp.carrotXp;
            }
            if (state.method_27852(class_2246.field_10247)) {
                return cfg.cropXp.potatoXp;
            }
            // Any other mature class_2302 block, for example one not listed above, earns wheatXp.
            return cfg.cropXp.wheatXp;
        }
        if (block instanceof class_2421) {
            int age = state.method_11654(class_2421.field_11306);
            // Ages below 3 give 0.
            if (age == 3) {
                return cfg.cropXp.netherWartXp;
            }
        }
        return 0;
    }
}
