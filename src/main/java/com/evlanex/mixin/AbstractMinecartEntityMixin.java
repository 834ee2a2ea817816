package com.evlanex.mixin;

import com.evlanex.EvlanexConfig;
import com.evlanex.EvlanexMod;
import com.evlanex.MinecartWeights;
import com.evlanex.access.FurnaceMinecartAccess;

import net.minecraft.class_1297;
import net.minecraft.class_1688;
import net.minecraft.class_1696;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2768;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(net.minecraft.class_1688.class)
public abstract class AbstractMinecartEntityMixin {
    @Shadow
    protected abstract double method_7504(class_3218 world);

    /**
     * Max speed by rail type,
     * plus block slowdowns (honey/soul sand/ice), curve cap,
     * and furnace boost when fueled.
     *
     * Intermediary method name: method_7504(class_3218 world)
     */
    @Inject(
        method = "method_7504(Lnet/minecraft/class_3218;)D",
        at = @At("HEAD"),
        cancellable = true
    )
    private void evlanex$getMaxSpeed(class_3218 world, CallbackInfoReturnable<Double> cir) {
        // Missing config or a disabled overhaul returns without setting a value, so the original
        // max speed is used unchanged.
        EvlanexConfig.MinecartOverhaul cfg = EvlanexMod.CONFIG == null ? null : EvlanexMod.CONFIG.minecartOverhaul;
        if (cfg == null || !cfg.enabled) {
            return;
        }

        class_2338 railPos = ((class_1688)(Object)this).method_62825();
        class_2680 railState = world.method_8320(railPos);

        // Base speed by rail type
        double bps = cfg.normalRailSpeedBps;
        // The first matching rail wins; any other rail block keeps normalRailSpeedBps.
        if (railState.method_27852(class_2246.field_10425)) bps = cfg.poweredRailSpeedBps;
        else if (railState.method_27852(class_2246.field_10546)) bps = cfg.activatorRailSpeedBps;
        else if (railState.method_27852(class_2246.field_10025)) bps = cfg.detectorRailSpeedBps;

        // Furnace minecart boost if it actually has fuel
        class_1688 self = (class_1688)(Object)this;
        // A furnaceSpeedBps of zero or less turns the boost off. A cart without
        // FurnaceMinecartAccess counts as unfueled. When fueled, the boost replaces the rail speed
        // rather than adding to it.
        if (self instanceof class_1696 && cfg.furnaceSpeedBps > 0) {
            int fuel = (self instanceof FurnaceMinecartAccess access) ? access.evlanex$getFuel() : 0;
            if (fuel > 0) {
                bps = cfg.furnaceSpeedBps;
            }
        }

        // Speed cap on curved rails
        if (cfg.turnSpeedCapBps > 0 && evlanex$isCurvedRail(railState)) {
            // This runs before the block multipliers, so a multiplier above 1 can lift the final
            // speed past the turn cap. A cap of zero or less disables it.
            bps = Math.min(bps, cfg.turnSpeedCapBps);
        }

        // Block under the rail: honey / soul sand / ice
        class_2680 under = world.method_8320(railPos.method_10074());
        // At most one multiplier applies; the first match in this chain wins.
        if (under.method_27852(class_2246.field_21211)) {
            bps *= cfg.honeyMultiplier;
        } else if (under.method_27852(class_2246.field_10114)) {
            bps *= cfg.soulSandMultiplier;
        } else if (under.method_27852(class_2246.field_10295)
                || under.method_27852(class_2246.field_10225)
                || under.method_27852(class_2246.field_10384)) {
            bps *= cfg.iceMultiplier;
        }

        // Convert blocks/sec -> blocks/tick
        double maxSpeed = bps / 20.0;
        // There are 20 ticks per second, so 8 blocks/sec returns 0.4 per tick.
        cir.setReturnValue(maxSpeed);
    }

    /**
     * Apply weight-based slowdown to the current velocity.
     *
     * Intermediary method name: method_7525(class_243)
     */
    @Inject(
        method = "method_7525(Lnet/minecraft/class_243;)Lnet/minecraft/class_243;",
        at = @At("RETURN"),
        cancellable = true
    )
    private void evlanex$applyWeightSlowdown(class_243 velocity, CallbackInfoReturnable<class_243> cir) {
        EvlanexConfig.MinecartOverhaul cfg = EvlanexMod.CONFIG == null ? null : EvlanexMod.CONFIG.minecartOverhaul;
        if (cfg == null || !cfg.enabled) {
            return;
        }

        double weight = MinecartWeights.getWeight((class_1297)(Object)this, cfg);
        // A weight of 1 or less means no slowdown.
        double extra = Math.max(0.0, weight - 1.0);
        // For example, weight 3 with slowdownPerExtraWeight 0.2 gives extra 2 and mult 0.6. The
        // 0.1 floor keeps at least a tenth of the max speed however heavy the cart is.
        double mult = Math.max(0.1, 1.0 - extra * cfg.slowdownPerExtraWeight);

        // This hook runs at RETURN on every tick, so it caps the result the original method
        // produced at mult times the max speed rather than scaling it, which would compound tick
        // after tick. It falls back to the incoming velocity if that result is null.
        class_243 base = cir.getReturnValue();
        if (base == null) {
            base = velocity;
        }
        if (((class_1688)(Object)this).method_73183() instanceof class_3218 world) {
            double cap = mult * method_7504(world);
            base = new class_243(Math.max(-cap, Math.min(cap, base.field_1352)), base.field_1351, Math.max(-cap, Math.min(cap, base.field_1350)));
        }
        cir.setReturnValue(base);
    }

    /**
     * Override vanilla collision push handling so that it accounts for weight.
     * Heavier minecarts are pushed less than lighter ones.
     *
     * Intermediary method name: method_64274(class_1688 other, double xOffset, double zOffset)
     */
    @Inject(
        method = "method_64274(Lnet/minecraft/class_1688;DD)V",
        at = @At("HEAD"),
        cancellable = true
    )
    private void evlanex$pushAway(class_1688 other, double xDiff, double zDiff, CallbackInfo ci) {
        EvlanexConfig.MinecartOverhaul cfg =
                EvlanexMod.CONFIG == null ? null : EvlanexMod.CONFIG.minecartOverhaul;
        if (cfg == null || !cfg.enabled) {
            return;
        }

        class_1688 self = (class_1688)(Object)this;
        // Returning without cancelling lets the original push run on the client. Only the server
        // applies the weighted push.
        if (self.method_73183().method_8608()) {
            return; // let client behave normally
        }

        double wSelf = MinecartWeights.getWeight(self, cfg);
        double wOther = MinecartWeights.getWeight(other, cfg);
        double diff = Math.abs(wSelf - wOther);

        // Essentially same weight -> stop horizontal movement of both.
        if (diff < 0.05) {
            // Carts within 0.05 weight of each other lose both horizontal components and keep only
            // the middle one. Cancelling skips the original push.
            class_243 vA = self.method_18798();
            class_243 vB = other.method_18798();

            self.method_18800(0.0, vA.field_1351, 0.0);
            other.method_18800(0.0, vB.field_1351, 0.0);
            ci.cancel();
            return;
        }

        // Use the passed offsets as the push direction
        double dist = Math.hypot(xDiff, zDiff);
        if (dist < 0.0001) {
            // Cancel to avoid a division by zero
            ci.cancel();
            return;
        }

        // The direction is normalised to unit length, e.g. offsets 3 and 4 give dist 5 and
        // direction (0.6, 0, 0.8).
        class_243 dirFromSelfToOther = new class_243(xDiff / dist, 0.0, zDiff / dist);

        // Lighter things are pushed more, heavier ones less.
        double total = wSelf + wOther;
        double baseImpulse = 0.2;

        // Each cart's share is the other's weight over the total, so the shares sum to 1 and the
        // 0.2 impulse is split. With self 1 and other 3, self gets 0.75 (0.15) and other 0.25
        // (0.05).
        double kSelf = wOther / total;
        double kOther = wSelf / total;

        // Push self away from other
        self.method_5762(-dirFromSelfToOther.field_1352 * baseImpulse * kSelf,
                0.0,
                -dirFromSelfToOther.field_1350 * baseImpulse * kSelf);

        // Push other away from self
        other.method_5762(dirFromSelfToOther.field_1352 * baseImpulse * kOther,
                0.0,
                dirFromSelfToOther.field_1350 * baseImpulse * kOther);

        // Always cancelled here, so on the server the original push never runs while the overhaul
        // is enabled.
        ci.cancel();
    }

    /**
     * Slope momentum: small assist when moving uphill, small boost when moving downhill.
     * Intermediary for tick(): method_5773()
     */
    @Inject(method = "method_5773()V", at = @At("TAIL"))
    private void evlanex$slopeMomentum(CallbackInfo ci) {
        EvlanexConfig.MinecartOverhaul cfg = EvlanexMod.CONFIG == null ? null : EvlanexMod.CONFIG.minecartOverhaul;
        if (cfg == null || !cfg.enabled) {
            return;
        }

        class_1688 self = (class_1688)(Object)this;
        class_1937 world = self.method_73183();
        class_2338 pos = self.method_62825();
        class_2680 state = world.method_8320(pos);

        class_2768 shape = null;
        // Powered, detector and activator rails carry the straight shape property instead. A block
        // without either property leaves shape null, and the cart exits below.
        if (state.method_28498(class_2741.field_12507)) {
            shape = state.method_11654(class_2741.field_12507);
        } else if (state.method_28498(class_2741.field_12542)) {
            shape = state.method_11654(class_2741.field_12542);
        }
        // This runs at TAIL of every tick, so on a matching shape the assist or boost is added
        // once per tick on top of the original tick's movement.
        if (shape == null || !shape.method_11897()) {
            return;
        }

        class_243 vel = self.method_18798();
        double horizontalSpeed = Math.hypot(vel.field_1352, vel.field_1350);
        // A cart below 0.001 horizontal speed gets no nudge, so a resting cart is never started by
        // this hook.
        if (horizontalSpeed < 1.0e-3) {
            return;
        }

        // Any shape not listed maps to null and exits.
        class_243 uphill = switch (shape) {
            case field_12667 -> new class_243(1, 0, 0);   // +X
            case field_12666 -> new class_243(-1, 0, 0);  // -X
            case field_12670 -> new class_243(0, 0, -1);  // -Z
            case field_12668 -> new class_243(0, 0, 1);   // +Z
            default -> null;
        };

        if (uphill == null) {
            return;
        }

        // Only horizontal components count. An exactly perpendicular velocity gives 0 and no push.
        double dot = vel.field_1352 * uphill.field_1352 + vel.field_1350 * uphill.field_1350;
        if (dot > 0) {
            // Moving uphill: small extra push to help climb
            self.method_5762(
                    uphill.field_1352 * cfg.slopeUphillAssist,
                    0,
                    uphill.field_1350 * cfg.slopeUphillAssist
            );
        } else if (dot < 0) {
            // Moving downhill: small boost so it "feels" like riding down
            self.method_5762(
                    -uphill.field_1352 * cfg.slopeDownhillBoost,
                    0,
                    -uphill.field_1350 * cfg.slopeDownhillBoost
            );
        }
    }

    @Unique
    private boolean evlanex$isCurvedRail(class_2680 state) {
        // Blocks without the property always count as not curved.
        if (state.method_28498(class_2741.field_12507)) {
            class_2768 rs = state.method_11654(class_2741.field_12507);
            return rs == class_2768.field_12663
                    || rs == class_2768.field_12672
                    || rs == class_2768.field_12664
                    || rs == class_2768.field_12671;
        }
        return false;
    }
}
