/*
 * Intercepts each method_64397 call on a class_1297. When the target is a class_1309 and the
 * source's attacker is a different class_1309 holding a tagged, evlanex:backstab-enchanted item
 * from behind, it cancels the call and replays it with a raised amount. getEnchantmentLevel
 * supplies the level and isBehind the position test.
 */
package com.evlanex.mixin;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_1890;
import net.minecraft.class_243;
import net.minecraft.class_6880;
import net.minecraft.class_9304;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Implements the Backstab enchantment logic.
 * If the attacker is behind the victim, damage from a tagged weapon is scaled up by 25% per level.
 */
@Mixin(class_1297.class)
public abstract class EntityDamageBackstabMixin {

    private static final String BACKSTAB_ID = "evlanex:backstab";
    private static final float BONUS_PER_LEVEL = 0.25f;
    /**
     * Set only around the replayed call; being ThreadLocal, a replay on one thread cannot suppress
     * the bonus for calls on another.
     */
    private static final ThreadLocal<Boolean> EVLANEX_REENTRANT = ThreadLocal.withInitial(() -> false);

    @Inject(method = "method_64397(Lnet/minecraft/class_3218;Lnet/minecraft/class_1282;F)Z", at = @At("HEAD"), cancellable = true)
    private void evlanex$applyBackstabBonus(net.minecraft.class_3218 world, class_1282 source, float amount, CallbackInfoReturnable<Boolean> cir) {
        // The replayed call below re-enters this injector; returning here stops it from scaling
        // the already boosted amount again and recursing without end.
        if (Boolean.TRUE.equals(EVLANEX_REENTRANT.get())) {
            return;
        }
        if (amount <= 0.0f) {
            return;
        }

        class_1297 self = (class_1297)(Object)this;
        if (!(self instanceof class_1309 victim)) {
            return;
        }

        class_1297 attackerEntity = source.method_5529();
        if (!(attackerEntity instanceof class_1309 attacker) || attacker == victim) {
            return;
        }

        class_1799 weapon = attacker.method_6047();
        if (weapon.method_7960() || (!weapon.method_31573(net.minecraft.class_3489.field_42611) && !weapon.method_31573(net.minecraft.class_3489.field_42612))) {
            return;
        }

        int level = getEnchantmentLevel(weapon, BACKSTAB_ID);
        if (level <= 0) {
            return;
        }

        if (!isBehind(attacker, victim)) {
            return;
        }

        // Example: level 2 and amount 10 give 10 * (1 + 0.25 * 2) = 15; level 4 doubles the
        // amount.
        float boosted = amount * (1.0f + BONUS_PER_LEVEL * level);
        EVLANEX_REENTRANT.set(true);
        try {
            // Setting the return value cancels the original body, so the caller sees the replay's
            // result; the finally block clears the flag even if the replay throws.
            cir.setReturnValue(self.method_64397(world, source, boosted));
        } finally {
            EVLANEX_REENTRANT.set(false);
        }
    }

    private static int getEnchantmentLevel(class_1799 stack, String enchantId) {
        class_9304 enchantments = class_1890.method_57532(stack);
        if (enchantments == null || enchantments.method_57543()) {
            return 0;
        }
        // Compares each entry's registry key as a string and returns the first match's level; an
        // entry without a key falls back to a placeholder that differs from the requested id.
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

    private static boolean isBehind(class_1309 attacker, class_1309 victim) {
        class_243 forward = victim.method_5828(1.0f);
        class_243 toAttacker = new class_243(
            attacker.method_23317() - victim.method_23317(),
            attacker.method_23318() - victim.method_23318(),
            attacker.method_23321() - victim.method_23321()
        );
        // The second component of both vectors is zeroed, so the test uses only the other two
        // axes.
        class_243 flatForward = new class_243(forward.field_1352, 0.0, forward.field_1350);
        class_243 flatToAttacker = new class_243(toAttacker.field_1352, 0.0, toAttacker.field_1350);
        // An attacker differing from the victim only in the second component, or a forward vector
        // with nothing on the kept axes, gives a near-zero vector, and such cases do not count as
        // behind.
        if (flatForward.method_1027() < 1.0e-6 || flatToAttacker.method_1027() < 1.0e-6) {
            return false;
        }
        double dot = flatForward.method_1029().method_1026(flatToAttacker.method_1029());
        // Only dot values below -0.45 count, so the attacker must lie well to the side opposite
        // forward; an attacker square to one side, near 0, fails.
        return dot < -0.45;
    }
}
