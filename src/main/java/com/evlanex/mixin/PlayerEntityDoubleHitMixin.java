/*
 * Gives the target a chance at a second identical method_64397 call, scaled by the level of the
 * evlanex:double_hit enchantment on the stack from method_6047. It replaces that call inside
 * method_7324; with require = 0, a missing call site leaves nothing applied instead of failing.
 */
package com.evlanex.mixin;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1890;
import net.minecraft.class_3218;
import net.minecraft.class_9304;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(class_1657.class)
public abstract class PlayerEntityDoubleHitMixin {
    @Unique
    private static final String EVLANEX_DOUBLE_HIT_ID = "evlanex:double_hit";

    @Redirect(
        method = "method_7324(Lnet/minecraft/class_1297;)V",
        at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1297;method_64397(Lnet/minecraft/class_3218;Lnet/minecraft/class_1282;F)Z"),
        require = 0
    )
    private boolean evlanex$doubleHit(class_1297 target, class_3218 world, class_1282 source, float amount) {
        boolean hit = target.method_64397(world, source, amount);
        // Failed or zero-damage hits return at once, so a refused first hit never gets a second
        // one.
        if (!hit || amount <= 0) {
            return hit;
        }

        class_1657 player = (class_1657) (Object) this;
        int level = evlanex$getEnchantmentLevel(player.method_6047(), EVLANEX_DOUBLE_HIT_ID);
        if (level <= 0) {
            return hit;
        }

        // 15% per level, capped at 60%: level 2 gives 0.30, level 4 reaches 0.60, and level 5 or
        // higher still gives 0.60.
        float chance = Math.min(0.60f, 0.15f * level);
        if (world.method_8409().method_43057() < chance) {
            // The first hit's invulnerability frames would refuse an equal second hit, so they are
            // cleared. The second result is ignored, and the caller sees only the first hit's result.
            target.field_6008 = 0;
            target.method_64397(world, source, amount);
        }
        return hit;
    }

    @Unique
    private static int evlanex$getEnchantmentLevel(class_1799 stack, String enchantId) {
        class_9304 enchantments = class_1890.method_57532(stack);
        if (enchantments == null || enchantments.method_57543()) {
            return 0;
        }
        for (var entry : enchantments.method_57534()) {
            String id = entry.method_40230()
                .map(key -> key.method_29177().toString())
                .orElse("");
            if (enchantId.equals(id)) {
                return enchantments.method_57536(entry);
            }
        }
        return 0;
    }
}
