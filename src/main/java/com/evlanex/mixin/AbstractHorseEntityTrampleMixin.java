/*
 * While horseTrample is enabled and the world is a class_3218, damages and knocks back living
 * entities just ahead of the horse. This happens only when method_31483 is non-null and the horse
 * is fast enough. A per-horse cooldown, set after any hit, skips that many runs before the next
 * check.
 */
package com.evlanex.mixin;

import com.evlanex.EvlanexConfig;
import com.evlanex.EvlanexMod;

import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1496;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Damages and knocks back entities that horses run into while ridden.
 */
@Mixin(class_1496.class)
public abstract class AbstractHorseEntityTrampleMixin {

    @Unique
    private int evlanex$trampleCooldown;

    @Inject(method = "method_5773()V", at = @At("TAIL"))
    private void evlanex$trample(CallbackInfo ci) {
        class_1496 horse = (class_1496) (Object) this;
        EvlanexConfig cfg = EvlanexMod.CONFIG;
        if (cfg == null || !cfg.horseTrample.enabled) return;

        class_1937 world = horse.method_73183();
        if (!(world instanceof class_3218 sw)) return;

        if (evlanex$trampleCooldown > 0) {
            evlanex$trampleCooldown--;
            return;
        }

        if (horse.method_31483() == null) return;

        class_243 velocity = horse.method_18798();
        // method_1027 is compared against minSpeedSq, so the config holds a squared threshold; for
        // example, 0.09 corresponds to 0.3.
        if (velocity.method_1027() < cfg.horseTrample.minSpeedSq) return;

        class_243 dir = velocity.method_1029();
        // The box grows by 0.4 sideways and 0.2 vertically, then shifts half a block along the
        // normalized direction so it reaches in front of the horse.
        class_238 area = horse.method_5829().method_1009(0.4, 0.2, 0.4).method_997(dir.method_1021(0.5));

        List<class_1297> targets = world.method_8333(
                horse, area,
                e -> e instanceof class_1309 && !horse.method_5626(e));
        if (targets.isEmpty()) return;

        float damage = cfg.horseTrample.damage;
        double knockback = cfg.horseTrample.knockback;

        for (class_1297 target : targets) {
            class_1309 living = (class_1309) target;
            living.method_64397(sw, horse.method_48923().method_48812(horse), damage);
            living.method_6005(knockback, -dir.field_1352, -dir.field_1350);
        }

        // Math.max keeps the cooldown at least 1 even when the config value is 0 or negative, so a
        // hit is never repeated on the very next run.
        evlanex$trampleCooldown = Math.max(1, cfg.horseTrample.cooldownTicks);
    }
}
