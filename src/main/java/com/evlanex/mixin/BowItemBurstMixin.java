/*
 * Runs at the end of the hooked bow method, only on server worlds and only for players, and may
 * fire a fan of extra arrows. It reads the burst level from the bow's enchantments, works out the
 * pull value from elapsed use ticks, rolls a chance, and then spawns one to three arrows spread
 * around the player's yaw. The enchantment lookup compares id strings, so no registry handle for
 * the enchantment is needed.
 */
package com.evlanex.mixin;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1665;
import net.minecraft.class_1753;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_1890;
import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.class_6880;
import net.minecraft.class_9304;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * After the injected method finishes, this fires extra arrows for a stack carrying the enchantment
 * with id EVLANEX_BURST_ID.
 */
@Mixin(class_1753.class)
public abstract class BowItemBurstMixin {
    /**
     * Compared against the string form of each enchantment's registry key, so it must keep the
     * namespace:path form.
     */
    @Unique
    private static final String EVLANEX_BURST_ID = "evlanex:burst";

    @Inject(method = "method_7840(Lnet/minecraft/class_1799;Lnet/minecraft/class_1937;Lnet/minecraft/class_1309;I)Z", at = @At("TAIL"))
    private void evlanex$burstOnShoot(class_1799 bow, class_1937 world, class_1309 user, int remainingUseTicks, CallbackInfoReturnable<Boolean> cir) {
        if (!(world instanceof class_3218 serverWorld) || !(user instanceof class_1657 player)) {
            return;
        }
        int burstLevel = evlanex$getEnchantmentLevel(bow, EVLANEX_BURST_ID);
        if (burstLevel <= 0) {
            return;
        }
        // Elapsed ticks are the max use time minus the ticks that remained: a max of 100 with 80
        // remaining gives 20.
        int useTicks = evlanex$getMaxUseTimeCompat(bow, user) - remainingUseTicks;
        float pull = class_1753.method_7722(useTicks);
        // A pull value below 0.1 counts as too weak for a burst.
        if (pull < 0.1f) {
            return;
        }
        // Each level adds 20%: level 2 gives 0.4, and at level 5 or higher every roll passes
        // because the random float is always below 1.
        float procChance = 0.2f * burstLevel;
        if (serverWorld.method_8409().method_43057() >= procChance) {
            return;
        }
        // method_43048(3) returns 0 to 2, so the volley has 1 to 3 arrows.
        int extraArrows = 1 + serverWorld.method_8409().method_43048(3);
        class_1799 ammo = player.method_18808(bow);
        // If method_18808 finds no ammo, a new field_8107 stack is used so arrows can still be
        // built; this method never shrinks the ammo stack.
        if (ammo.method_7960()) {
            ammo = new class_1799(class_1802.field_8107);
        }
        // Ammo whose item is not a class_1744 falls back to field_8107 cast to class_1744.
        net.minecraft.class_1744 arrowItem = ammo.method_7909() instanceof net.minecraft.class_1744 ai ? ai : (net.minecraft.class_1744) class_1802.field_8107;
        for (int i = 0; i < extraArrows; i++) {
            class_1665 arrow = arrowItem.method_7702(serverWorld, ammo, user, bow);
            // Centres the fan on the aim: with 3 arrows, i = 0, 1, 2 gives -6, 0 and +6 degrees;
            // with 2 arrows it gives -3 and +3.
            float spread = (i - (extraArrows - 1) * 0.5f) * 6.0f;
            // Speed is pull times 3, so a pull of 1.0 gives 3.0, and divergence is 1.0.
            arrow.method_24919(user, user.method_36455(), user.method_36454() + spread, 0.0f, pull * 3.0f, 1.0f);
            arrow.field_7572 = class_1665.class_1666.field_7594;
            serverWorld.method_8649(arrow);
        }
    }

    /**
     * The double cast through Object lets the mixin call the target's own max-use-time method on
     * this instance.
     */
    @Unique
    private int evlanex$getMaxUseTimeCompat(class_1799 stack, class_1309 user) {
        return ((class_1753)(Object)this).method_7881(stack, user);
    }

    @Unique
    private static int evlanex$getEnchantmentLevel(class_1799 stack, String enchantId) {
        // Returns 0 for a null or empty component. Otherwise it returns the level of the first
        // entry whose key id matches; entries without a key compare as "" and so never match a
        // real id.
        class_9304 enchantments = class_1890.method_57532(stack);
        if (enchantments == null || enchantments.method_57543()) {
            return 0;
        }
        for (class_6880<class_1887> entry : enchantments.method_57534()) {
            String id = entry.method_40230().map(key -> key.method_29177().toString()).orElse("");
            if (enchantId.equals(id)) {
                return enchantments.method_57536(entry);
            }
        }
        return 0;
    }
}
