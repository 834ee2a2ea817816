/*
 * Cancels method_5980 on a class_1308 when all of these hold: the target is a class_1657 for which
 * method_5715() is true, the mob's method_5968() is null, and the stack in the
 * class_1304.field_6166 slot carries the evlanex:sneak enchantment at level 1 or more. Any failed
 * check returns early and lets the target run. The level lookup scans the stack's enchantments and
 * matches them by registry id string.
 */
package com.evlanex.mixin;

import net.minecraft.class_1304;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_1890;
import net.minecraft.class_6880;
import net.minecraft.class_9304;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1308.class)
public abstract class MobEntitySneakMixin {

    private static final String SNEAK_ID = "evlanex:sneak";

    @Inject(method = "method_5980(Lnet/minecraft/class_1309;)V", at = @At("HEAD"), cancellable = true)
    private void evlanex$preventSneakAggro(class_1309 target, CallbackInfo ci) {
        class_1308 self = (class_1308) (Object) this;

        if (!(target instanceof class_1657 player)) {
            return;
        }

        // Only applies while method_5968() is null, so a mob that already has a value there is
        // never stopped by this handler.
        if (self.method_5968() != null) {
            return;
        }

        if (!player.method_5715()) {
            return;
        }

        // Only the field_6166 slot is checked; the enchantment on any other equipped stack has no
        // effect.
        int sneakLevel = getEnchantmentLevel(player.method_6118(class_1304.field_6166), SNEAK_ID);
        if (sneakLevel > 0) {
            ci.cancel();
        }
    }

    /**
     * Returns 0 in four cases: the stack is null or empty, the enchantments are missing or empty,
     * or nothing matches. Otherwise it returns the stored level of the first entry whose id string
     * equals enchantId.
     */
    private static int getEnchantmentLevel(class_1799 stack, String enchantId) {
        if (stack == null || stack.method_7960()) return 0;
        class_9304 ench = class_1890.method_57532(stack);
        if (ench == null || ench.method_57543()) return 0;
        for (class_6880<class_1887> entry : ench.method_57534()) {
            // Entries without a registry key map to an empty string, so they can only match an
            // empty enchantId.
            String id = entry.method_40230().map(k -> k.method_29177().toString()).orElse("");
            if (enchantId.equals(id)) {
                return ench.method_57536(entry);
            }
        }
        return 0;
    }
}
