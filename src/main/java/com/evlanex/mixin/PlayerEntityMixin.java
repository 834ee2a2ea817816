/*
 * Adds hit, tick, death and saved-data behaviour to class_1657 through hooks on method_7324,
 * method_5773, method_16078, method_5749 and method_5652. During a method_7324 call, a HEAD hook
 * records the living target's id and health, the damage-argument hook looks the target up by that
 * id to scale the amount, and a TAIL hook compares health again to decide a heal. Four independent
 * TAIL hooks on method_5773 run each tick. The remembered horse UUID and recall tick are shared
 * through HorseRecallHolder, and only the UUID is saved and loaded.
 */
package com.evlanex.mixin;

import com.evlanex.EnvironmentalPressure;
import com.evlanex.EvlanexMod;
import com.evlanex.access.HorseRecallHolder;
import com.evlanex.block.SolidCauldronBlock;
import com.evlanex.cauldron.EvlanexCauldronBlockEntity;
import com.evlanex.item.SoulBottleItem;

import java.util.UUID;

import net.minecraft.class_10583;
import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1496;
import net.minecraft.class_1646;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_1890;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3489;
import net.minecraft.class_6880;
import net.minecraft.class_9304;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1657.class)
public abstract class PlayerEntityMixin implements HorseRecallHolder {
    @Unique
    private static final String EVLANEX_BACKSTAB_ID = "evlanex:backstab";
    /**
     * Each backstab level adds a quarter of the original amount, so level 2 multiplies by 1.5.
     */
    @Unique
    private static final float EVLANEX_BACKSTAB_BONUS_PER_LEVEL = 0.25f;
    @Unique
    private static final String EVLANEX_LEECH_ID = "evlanex:leech";
    @Unique
    private static final String EVLANEX_RETREAT_ID = "evlanex:retreat";

    /**
     * Health of the target sampled at the HEAD of method_7324; it is meaningful only while
     * evlanex$leechTargetId still names that target.
     */
    @Unique
    private float evlanex$leechTargetHealthBefore;

    /**
     * -1 means no living target was recorded for the current hit; both the backstab lookup and the
     * leech check read this id.
     */
    @Unique
    private int evlanex$leechTargetId = -1;

    /**
     * Filled by evlanex$trackHorse or the holder setter, and saved under "EvlanexLastHorse" when
     * non-null.
     */
    @Unique
    private UUID evlanex$lastHorse;
    // Long.MIN_VALUE until the first recall, so a first recall is never within the cooldown.
    @Unique
    private long evlanex$lastRecallTick = Long.MIN_VALUE;

    /**
     * When the stack matches field_8153 and featherItem is enabled, this cancels method_7324
     * entirely for class_1309 targets, class_1657 targets included.
     */
    @Inject(method = "method_7324(Lnet/minecraft/class_1297;)V", at = @At("HEAD"), cancellable = true)
    private void evlanex$featherAttack(class_1297 target, CallbackInfo ci) {
        class_1657 self = (class_1657) (Object) this;
        class_1799 stack = self.method_6047();
        if (!stack.method_31574(class_1802.field_8153)) {
            return;
        }
        if (EvlanexMod.CONFIG == null || !EvlanexMod.CONFIG.featherItem.enabled) {
            return;
        }
        // Targets that are not class_1309 fall through, so method_7324 runs as usual for them.
        if (!(target instanceof class_1309 living)) {
            return;
        }
        // class_1657 targets are cancelled before the knockback block, so they get neither the
        // original method_7324 nor the push.
        if (target instanceof class_1657) {
            ci.cancel();
            return;
        }

        // Knockback and retargeting run only where method_8608 is false, but the cancel below runs
        // on both sides, so neither side continues into method_7324.
        if (!self.method_73183().method_8608()) {
            // dx and dz point from the target towards self and are handed to method_6005 with the
            // configured strength.
            double dx = self.method_23317() - target.method_23317();
            double dz = self.method_23321() - target.method_23321();
            double knockback = EvlanexMod.CONFIG != null
                ? EvlanexMod.CONFIG.featherItem.knockback
                : 0.2;
            living.method_6005(knockback, dx, dz);
            // class_1646 targets still get the knockback, but they are not given self through
            // method_6015 or method_5980.
            if (!(target instanceof class_1646)) {
                living.method_6015(self);
                if (living instanceof class_1308 mob) {
                    mob.method_5980(self);
                }
            }
        }

        ci.cancel();
    }

    /**
     * With require = 0 the mixin still applies when this invocation is not found, and then no
     * bonus is added.
     */
    @ModifyArg(
        method = "method_7324(Lnet/minecraft/class_1297;)V",
        at = @At(
            value = "INVOKE",
            target = "Lnet/minecraft/class_1297;method_64397(Lnet/minecraft/class_3218;Lnet/minecraft/class_1282;F)Z"
        ),
        index = 2,
        require = 0
    )
    private float evlanex$backstabBonus(float amount) {
        // The victim is resolved from the id stored by evlanex$captureLeechTarget rather than from
        // the method argument, so the bonus depends on that HEAD hook having run for the same
        // call.
        class_1297 target = ((class_1657) (Object) this).method_73183().method_8469(this.evlanex$leechTargetId);
        if (amount <= 0.0f || !(target instanceof class_1309 victim)) {
            return amount;
        }
        class_1657 self = (class_1657) (Object) this;
        class_1799 weapon = self.method_6047();
        if (weapon.method_7960()) {
            return amount;
        }
        // Only a weapon that is in the field_42611 or the field_42612 tag qualifies.
        if (!weapon.method_31573(class_3489.field_42611) && !weapon.method_31573(class_3489.field_42612)) {
            return amount;
        }

        int level = evlanex$getEnchantmentLevel(weapon, EVLANEX_BACKSTAB_ID);
        if (level <= 0) {
            return amount;
        }
        if (!evlanex$isBehind(self, victim)) {
            return amount;
        }
        // Example: an amount of 6 with level 3 from behind gives 6 × (1 + 0.75) = 10.5.
        return amount * (1.0f + (EVLANEX_BACKSTAB_BONUS_PER_LEVEL * level));
    }

    @Inject(method = "method_7324(Lnet/minecraft/class_1297;)V", at = @At("HEAD"))
    private void evlanex$captureLeechTarget(class_1297 target, CallbackInfo ci) {
        // A non-living target resets the id to -1, so a stale health value from an earlier hit
        // cannot be used by the backstab or leech code.
        if (target instanceof class_1309 living) {
            this.evlanex$leechTargetHealthBefore = living.method_6032();
            this.evlanex$leechTargetId = living.method_5628();
        } else {
            this.evlanex$leechTargetId = -1;
        }
    }

    @Inject(method = "method_7324(Lnet/minecraft/class_1297;)V", at = @At("TAIL"))
    private void evlanex$applyLeech(class_1297 target, CallbackInfo ci) {
        class_1657 self = (class_1657) (Object) this;
        if (self.method_73183().method_8608()) {
            return;
        }
        if (!(target instanceof class_1309 living)) {
            return;
        }
        // The id must match the one recorded at HEAD, tying the before-health to this same entity.
        if (living.method_5628() != this.evlanex$leechTargetId) {
            return;
        }
        // Example: 20 before and 14 after gives 6; a loss of less than 2 ends the check with no
        // roll.
        float dealt = this.evlanex$leechTargetHealthBefore - living.method_6032();
        if (dealt < 2.0f) {
            return;
        }
        class_1799 weapon = self.method_6047();
        int level = evlanex$getEnchantmentLevel(weapon, EVLANEX_LEECH_ID);
        if (level <= 0) {
            return;
        }
        // The chance grows by 0.1 per level and is capped at 0.4, so level 2 gives 0.2 and level 5
        // gives 0.4.
        float chance = Math.min(0.4f, 0.1f * level);
        if (self.method_59922().method_43057() >= chance) {
            return;
        }
        // The heal is a fixed 2, independent of level and of damage dealt.
        float heal = 2.0f;
        self.method_6025(heal);
    }

    @Inject(method = "method_5749(Lnet/minecraft/class_11368;)V", at = @At("TAIL"))
    private void evlanex$readHorseData(class_11368 view, CallbackInfo ci) {
        // A string that UUID.fromString rejects is ignored and leaves the current value in place.
        view.method_71441("EvlanexLastHorse").ifPresent(value -> {
            try {
                this.evlanex$lastHorse = UUID.fromString(value);
            } catch (IllegalArgumentException ignored) {
            }
        });
    }

    @Inject(method = "method_5652(Lnet/minecraft/class_11372;)V", at = @At("TAIL"))
    private void evlanex$writeHorseData(class_11372 view, CallbackInfo ci) {
        // A null horse writes nothing, so the key is absent from the saved data.
        if (this.evlanex$lastHorse != null) {
            view.method_71469("EvlanexLastHorse", this.evlanex$lastHorse.toString());
        }
    }

    @Override
    public UUID evlanex$getLastHorse() {
        return this.evlanex$lastHorse;
    }

    @Override
    public void evlanex$setLastHorse(UUID id) {
        this.evlanex$lastHorse = id;
    }

    /**
     * The recall tick is held in memory only; neither data hook writes or reads it.
     */
    @Override
    public long evlanex$getLastRecallTick() {
        return this.evlanex$lastRecallTick;
    }

    @Override
    public void evlanex$setLastRecallTick(long tick) {
        this.evlanex$lastRecallTick = tick;
    }

    @Inject(method = "method_5773()V", at = @At("TAIL"))
    private void evlanex$environmentalPressureTick(CallbackInfo ci) {
        class_1657 self = (class_1657) (Object) this;
        // No method_8608 check is made here, so this runs on both sides and
        // EnvironmentalPressure.tick decides what to do.
        EnvironmentalPressure.tick(self);
    }

    @Inject(method = "method_5773()V", at = @At("TAIL"))
    private void evlanex$trackHorse(CallbackInfo ci) {
        class_1657 self = (class_1657) (Object) this;
        if (self.method_73183().method_8608()) {
            return;
        }
        if (!(self.method_5854() instanceof class_1496 horse)) {
            return;
        }
        if (!horse.method_6727()) {
            return;
        }
        // The owner comes from the method_66287 reference when present, otherwise from the UUID of
        // method_35057; with neither, nothing is recorded.
        UUID owner = null;
        class_10583<class_1309> ownerRef = horse.method_66287();
        if (ownerRef != null) {
            owner = ownerRef.method_66263();
        } else if (horse.method_35057() != null) {
            owner = horse.method_35057().method_5667();
        }
        // Only a horse whose owner equals self's method_5667 is remembered, so riding another
        // entity's horse leaves the stored UUID unchanged.
        if (owner != null && owner.equals(self.method_5667())) {
            this.evlanex$lastHorse = horse.method_5667();
        }
    }

    @Inject(method = "method_5773()V", at = @At("TAIL"))
    private void evlanex$cauldronEffects(CallbackInfo ci) {
        class_1657 self = (class_1657) (Object) this;
        if (self.method_73183().method_8608()) {
            return;
        }
        // The block is read at method_23312, and both that block and the block entity at the same
        // position must match before any effect.
        class_2338 pos = self.method_23312();
        class_2680 state = self.method_73183().method_8320(pos);
        // Only the solid cauldrons count. Any other content type or block entity gives no effect.
        if (!(state.method_26204() instanceof SolidCauldronBlock)) {
            return;
        }
        if (self.method_73183().method_8321(pos) instanceof EvlanexCauldronBlockEntity cauldron) {
            EvlanexCauldronBlockEntity.ContentType type = cauldron.getContentType();
            if (type == EvlanexCauldronBlockEntity.ContentType.ICE) {
                // These hooks run every tick, so the class_1293 is re-applied on each tick the
                // entity stays on the cauldron.
                self.method_6092(new class_1293(class_1294.field_5909, 40, 0, true, false, true));
            } else if (type == EvlanexCauldronBlockEntity.ContentType.SLIME) {
                self.method_6092(new class_1293(class_1294.field_50120, 40, 0, true, false, true));
            } else if (type == EvlanexCauldronBlockEntity.ContentType.MAGMA) {
                self.method_6092(new class_1293(class_1294.field_5911, 40, 0, true, false, true));
            }
        }
    }

    @Inject(method = "method_5773()V", at = @At("TAIL"))
    private void evlanex$retreatSprintBoost(CallbackInfo ci) {
        class_1657 self = (class_1657) (Object) this;
        if (self.method_73183().method_8608()) {
            return;
        }
        if (!self.method_5624()) {
            return;
        }
        class_1799 boots = self.method_6118(class_1304.field_6166);
        int level = evlanex$getEnchantmentLevel(boots, EVLANEX_RETREAT_ID);
        if (level <= 0) {
            return;
        }
        // Dividing by at least 1 keeps the ratio finite when method_6063 is zero or tiny.
        float ratio = self.method_6032() / Math.max(1.0f, self.method_6063());
        // The later checks overwrite the earlier ones, so the highest qualifying tier wins: level
        // 3 at ratio 0.3 gives 1, because 0.3 ≤ 0.33 but is above 0.25, while level 1 at ratio 0.2
        // gives only 0; -1 applies nothing.
        int amplifier = -1;
        if (level >= 1 && ratio <= 0.5f) {
            amplifier = 0;
        }
        if (level >= 2 && ratio <= 0.33f) {
            amplifier = 1;
        }
        if (level >= 3 && ratio <= 0.25f) {
            amplifier = 2;
        }
        if (amplifier >= 0) {
            self.method_6092(new class_1293(class_1294.field_5904, 40, amplifier, false, false, true));
        }
    }

    /**
     * At the HEAD of method_16078, the stacks from method_6047 and method_6079 each lose stored
     * experience before anything else in that method runs.
     */
    @Inject(method = "method_16078(Lnet/minecraft/class_3218;)V", at = @At("HEAD"))
    private void evlanex$applySoulBottleDeathLoss(CallbackInfo ci) {
        class_1657 self = (class_1657) (Object) this;
        if (self.method_73183().method_8608()) {
            return;
        }
        evlanex$applySoulBottleLoss(self.method_6047());
        evlanex$applySoulBottleLoss(self.method_6079());
    }

    @Unique
    private static void evlanex$applySoulBottleLoss(class_1799 stack) {
        if (!(stack.method_7909() instanceof SoulBottleItem)) {
            return;
        }
        int stored = SoulBottleItem.getStoredXpFromStack(stack);
        if (stored <= 0) {
            return;
        }
        // Keeps 85 percent rounded down: 100 becomes 85, 10 becomes 8, and 1 becomes 0.
        int kept = Math.max(0, (int) Math.floor(stored * 0.85));
        SoulBottleItem.setStoredXpOnStack(stack, kept);
    }

    @Unique
    private static int evlanex$getEnchantmentLevel(class_1799 stack, String enchantId) {
        // Returns the level of the first entry whose key string equals enchantId, or 0 when there
        // are no enchantments or no match.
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

    // Compares the victim's horizontal look direction with the direction to the attacker.
    @Unique
    private static boolean evlanex$isBehind(class_1309 attacker, class_1309 victim) {
        // The look vector comes from method_5828(1.0f).
        class_243 forward = victim.method_5828(1.0f);
        class_243 toAttacker = new class_243(
            attacker.method_23317() - victim.method_23317(),
            attacker.method_23318() - victim.method_23318(),
            attacker.method_23321() - victim.method_23321()
        );
        // Vertical parts are dropped so a height difference between the two does not affect the
        // result.
        class_243 flatForward = new class_243(forward.field_1352, 0.0, forward.field_1350);
        class_243 flatToAttacker = new class_243(toAttacker.field_1352, 0.0, toAttacker.field_1350);
        // A near-zero flat vector, from looking straight up or down or from standing in the same
        // column, returns false instead of normalising a zero vector.
        if (flatForward.method_1027() < 1.0e-6 || flatToAttacker.method_1027() < 1.0e-6) {
            return false;
        }
        double dot = flatForward.method_1029().method_1026(flatToAttacker.method_1029());
        // A dot product below -0.45 means the attacker is more than about 117 degrees from the
        // victim's facing, that is, on the far side.
        return dot < -0.45;
    }
}
