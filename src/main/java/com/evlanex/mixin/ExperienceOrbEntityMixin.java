/*
 * Replaces the method_7255 call inside method_5694 of class_1303, so the amount given to a
 * class_1657 grows with the highest evlanex:lucky_orb level found in four equipment slots. Without
 * the enchantment, or for non-positive amounts, the amount is forwarded unchanged.
 */
package com.evlanex.mixin;

import net.minecraft.class_1303;
import net.minecraft.class_1657;
import net.minecraft.class_1887;
import net.minecraft.class_1890;
import net.minecraft.class_6880;
import net.minecraft.class_9304;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(class_1303.class)
public abstract class ExperienceOrbEntityMixin {

    private static final String LUCKY_ORB_ID = "evlanex:lucky_orb";

    /**
     * With require = 0, Mixin raises no error if this call site is not found; the redirect is then
     * simply not applied.
     */
    @Redirect(
        method = "method_5694(Lnet/minecraft/class_1657;)V",
        at = @At(
            value = "INVOKE",
            target = "Lnet/minecraft/class_1657;method_7255(I)V"
        ),
        require = 0
    )
    private void evlanex$boostOrbXp(class_1657 player, int amount) {
        // A null player cannot receive anything, so the call is dropped; a non-positive amount is
        // passed on as is.
        if (amount <= 0 || player == null) {
            if (player != null) {
                player.method_7255(amount);
            }
            return;
        }

        int level = evlanex$getLuckyOrbLevel(player);
        if (level <= 0) {
            player.method_7255(amount);
            return;
        }

        float multiplier = 1.0f + 0.25f * level;
        int boosted = Math.round(amount * multiplier);
        // The floor of amount + 1 guarantees a gain of at least one: amount 1 at level 1 rounds
        // 1.25 down to 1 but is raised to 2, while amount 3 gives round(3.75) = 4.
        player.method_7255(Math.max(amount + 1, boosted));
    }

    private static int evlanex$getLuckyOrbLevel(class_1657 player) {
        int max = 0;
        // Takes the maximum rather than the sum, so the enchantment on several slots counts once,
        // at its highest level.
        max = Math.max(max, evlanex$getEnchantmentLevel(player.method_6118(net.minecraft.class_1304.field_6169), LUCKY_ORB_ID));
        max = Math.max(max, evlanex$getEnchantmentLevel(player.method_6118(net.minecraft.class_1304.field_6174), LUCKY_ORB_ID));
        max = Math.max(max, evlanex$getEnchantmentLevel(player.method_6118(net.minecraft.class_1304.field_6172), LUCKY_ORB_ID));
        max = Math.max(max, evlanex$getEnchantmentLevel(player.method_6118(net.minecraft.class_1304.field_6166), LUCKY_ORB_ID));
        return max;
    }

    private static int evlanex$getEnchantmentLevel(net.minecraft.class_1799 stack, String enchantId) {
        if (stack == null || stack.method_7960()) {
            return 0;
        }
        class_9304 enchantments = class_1890.method_57532(stack);
        if (enchantments == null || enchantments.method_57543()) {
            return 0;
        }
        for (class_6880<class_1887> entry : enchantments.method_57534()) {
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
