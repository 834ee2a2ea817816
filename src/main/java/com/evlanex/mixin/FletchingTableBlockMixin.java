/*
 * Intercepts method_55766 of class_3712 at its start. For the field_16331 state with the fletching
 * table feature enabled, it returns field_5812 when method_8608 is true. Otherwise it opens a
 * screen whose class_747 factory creates a FletchingScreenHandler, then returns field_21466. Any
 * other state, or a disabled or absent config, lets the original method run.
 */
package com.evlanex.mixin;

import com.evlanex.EvlanexMod;
import com.evlanex.FletchingScreenHandler;

import net.minecraft.class_1657;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3712;
import net.minecraft.class_3965;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Targets class_3712, the fletching table's own block class, whose method_55766 would otherwise
 * return PASS; the state check filters to field_16331 first.
 */
@Mixin(class_3712.class)
public abstract class FletchingTableBlockMixin {

    @Inject(method = "method_55766(Lnet/minecraft/class_2680;Lnet/minecraft/class_1937;Lnet/minecraft/class_2338;Lnet/minecraft/class_1657;Lnet/minecraft/class_3965;)Lnet/minecraft/class_1269;",
            at = @At("HEAD"), cancellable = true)
    private void evlanex$openFletching(class_2680 state, net.minecraft.class_1937 world, class_2338 pos, class_1657 player, class_3965 hit, CallbackInfoReturnable<net.minecraft.class_1269> cir) {
        if (!state.method_27852(net.minecraft.class_2246.field_16331)) {
            return;
        }
        if (EvlanexMod.CONFIG == null || !EvlanexMod.CONFIG.fletchingTable.enabled) {
            return;
        }
        if (world.method_8608()) {
            cir.setReturnValue(net.minecraft.class_1269.field_5812);
            return;
        }
        // The factory lambda ignores its third argument and builds the handler from only the sync
        // id and inventory; the title uses the translation key container.evlanex.fletching.
        player.method_17355(new net.minecraft.class_747(
            (syncId, inventory, playerEntity) -> new FletchingScreenHandler(syncId, inventory),
            net.minecraft.class_2561.method_43471("container.evlanex.fletching")
        ));
        cir.setReturnValue(net.minecraft.class_1269.field_21466);
    }
}
