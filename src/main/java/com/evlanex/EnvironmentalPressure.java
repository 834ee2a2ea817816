/*
 * Builds three per-player pressure meters (heat, cold and depth) on the server, updating them each
 * time tick is called, and turns them into effects, periodic calls on the player and a boss bar.
 * tick reads the config and the player's surroundings. It feeds each meter through updatePressure
 * with a rate, a gear-based modifier and a grace countdown, then runs the matching apply method,
 * and calls updateBossBar last. Meter state lives in STATES and the bar in HUDS, both keyed by the
 * player's UUID. reset and clearBossBar zero or drop them when the feature is off or the player is
 * excluded.
 */
package com.evlanex;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.class_1259;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_1890;
import net.minecraft.class_1893;
import net.minecraft.class_1959;
import net.minecraft.class_1972;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3213;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.minecraft.class_7924;

public final class EnvironmentalPressure {
    private static final int GRACE_TICKS = 120;
    private static final float MAX_PRESSURE = 100.0f;
    private static final float HEAT_RATE = 0.03f;
    private static final float COLD_RATE = 0.03f;
    private static final float DEPTH_RATE = 0.02f;
    private static final float DECAY_RATE = 0.06f;

    /**
     * Per-player meters keyed by UUID; an entry is created on the first tick that reaches
     * computeIfAbsent, and reset zeroes it in place rather than removing it.
     */
    private static final Map<UUID, PressureState> STATES = new HashMap<>();
    /**
     * Boss bars currently shown, keyed by UUID; an entry exists only while bars are enabled and
     * the largest meter is at least 1.
     */
    private static final Map<UUID, PressureHud> HUDS = new HashMap<>();

    private EnvironmentalPressure() {
    }

    public static void tick(class_1657 player) {
        // Leaving early here is what makes the cast to class_3218 below valid.
        if (player.method_73183().method_8608()) {
            return;
        }
        EvlanexConfig config = EvlanexMod.CONFIG;
        // A missing config is treated as disabled, so meters are zeroed and any bar is removed
        // instead of being left frozen.
        if (config == null || !config.environmentalPressure.enabled) {
            reset(player);
            return;
        }

        if (player.method_68878() || player.method_7325()) {
            reset(player);
            return;
        }

        // A new state starts with every meter at 0 and a full GRACE_TICKS countdown; ticks counts
        // only calls that get this far, and it drives the 40- and 30-tick pulses in the apply
        // methods.
        PressureState state = STATES.computeIfAbsent(player.method_5667(), ignored -> new PressureState());
        state.ticks++;

        class_3218 world = (class_3218) player.method_73183();
        class_2338 pos = player.method_24515();
        class_1959 biome = world.method_23753(pos).comp_349();
        float temperature = biome.method_8712();
        boolean sky = world.method_8311(pos);
        boolean precipitating = biome.method_48163();

        // Heat pressure: hot, exposed to the sky and not precipitating
        boolean heatActive = config.environmentalPressure.heatEnabled
            && temperature >= config.environmentalPressure.heatTemperatureThreshold
            && !precipitating
            && sky
            && !player.method_5721();
        // Having the effect field_5918 cuts heat build-up to 40%: at rate 0.03 that is 0.012 per
        // tick.
        float heatModifier = player.method_6059(class_1294.field_5918) ? 0.4f : 1.0f;
        updatePressure(state.heat, heatActive, config.environmentalPressure.heatRate, heatModifier, config.environmentalPressure.graceTicks, config.environmentalPressure.decayRate, config.environmentalPressure.maxPressure);
        applyHeatEffects(player, world, state);

        // Cold pressure
        boolean coldActive = config.environmentalPressure.coldEnabled && isSevereColdBiome(world, biome) && sky;
        int leatherPieces = countLeatherArmor(player);
        // Each leather piece takes 18% off cold build-up, floored at 35%: 0 pieces give 1.0, 2
        // give 0.64, 3 give 0.46, and 4 would give 0.28, so the floor applies.
        float coldModifier = Math.max(0.35f, 1.0f - leatherPieces * 0.18f);
        updatePressure(state.cold, coldActive, config.environmentalPressure.coldRate, coldModifier, config.environmentalPressure.graceTicks, config.environmentalPressure.decayRate, config.environmentalPressure.maxPressure);
        applyColdEffects(player, world, state);

        // Depth pressure
        int seaLevel = world.method_8615();
        // Positive when below sea level: sea level 63 and y 40 give depth 23.
        int depth = seaLevel - pos.method_10264();
        boolean depthActive = config.environmentalPressure.depthEnabled && player.method_5869() && depth >= config.environmentalPressure.depthMin;
        // Build-up grows by 0.35 per 20 blocks past depth 15 and stops growing after 60 more
        // blocks: depth 15 or less gives 1.0, depth 35 gives 1.35, and depth 75 or more gives
        // 2.05.
        float depthModifier = 1.0f + Math.min(3.0f, Math.max(0.0f, (depth - 15) / 20.0f)) * 0.35f;
        // Either effect quarters the rate, and the later multipliers stack on top: 2.05 with
        // field_8090 worn and respiration 3 becomes 2.05 × 0.7 × 0.55, about 0.79.
        if (player.method_6059(class_1294.field_5923) || player.method_6059(class_1294.field_5927)) {
            depthModifier *= 0.25f;
        }
        if (player.method_6118(class_1304.field_6169).method_31574(class_1802.field_8090)) {
            depthModifier *= 0.7f;
        }
        int respirationLevel = getEnchantmentLevel(player, class_1893.field_9127);
        if (respirationLevel > 0) {
            // Each level removes 15%, floored at 40%: level 3 gives 0.55, and level 4 or higher
            // gives 0.4.
            depthModifier *= Math.max(0.4f, 1.0f - respirationLevel * 0.15f);
        }
        updatePressure(state.depth, depthActive, config.environmentalPressure.depthRate, depthModifier, config.environmentalPressure.graceTicks, config.environmentalPressure.decayRate, config.environmentalPressure.maxPressure);
        applyDepthEffects(player, world, state);

        // Runs after all three meters, so the bar shows this tick's values.
        updateBossBar(player, state);
    }

    /**
     * Only touches players that already have state; ticks is kept, and grace falls back to
     * GRACE_TICKS when no config is loaded.
     */
    private static void reset(class_1657 player) {
        PressureState state = STATES.get(player.method_5667());
        if (state == null) {
            return;
        }
        state.heat.value = 0.0f;
        state.cold.value = 0.0f;
        state.depth.value = 0.0f;
        int grace = EvlanexMod.CONFIG != null ? EvlanexMod.CONFIG.environmentalPressure.graceTicks : GRACE_TICKS;
        state.heat.grace = grace;
        state.cold.grace = grace;
        state.depth.grace = grace;
        clearBossBar(player);
    }

    /**
     * While active, the meter holds still for graceTicks calls, then rises by rate × modifier per
     * call up to maxPressure. A single inactive call restores full grace and drains decayRate,
     * never going below 0. With grace 120, rate 0.03 and modifier 1, reaching 25 takes 120 calls
     * plus about 834 more.
     */
    private static void updatePressure(PressureTracker tracker, boolean active, float rate, float modifier, int graceTicks, float decayRate, float maxPressure) {
        if (active) {
            if (tracker.grace > 0) {
                tracker.grace--;
            } else {
                tracker.value = Math.min(maxPressure, tracker.value + rate * modifier);
            }
        } else {
            tracker.grace = graceTicks;
            tracker.value = Math.max(0.0f, tracker.value - decayRate);
        }
    }

    /**
     * Counts the slots that hold the matching leather piece, so the result is 0 to 4.
     */
    private static int countLeatherArmor(class_1657 player) {
        int count = 0;
        if (player.method_6118(class_1304.field_6169).method_31574(class_1802.field_8267)) count++;
        if (player.method_6118(class_1304.field_6174).method_31574(class_1802.field_8577)) count++;
        if (player.method_6118(class_1304.field_6172).method_31574(class_1802.field_8570)) count++;
        if (player.method_6118(class_1304.field_6166).method_31574(class_1802.field_8370)) count++;
        return count;
    }

    /**
     * Resolves the key in the world's enchantment registry; an unknown key yields 0 instead of
     * failing.
     */
    private static int getEnchantmentLevel(class_1657 player, class_5321<class_1887> key) {
        class_2378<class_1887> registry = player.method_73183().method_30349().method_30530(class_7924.field_41265);
        class_2960 id = key.method_29177();
        Optional<class_6880.class_6883<class_1887>> entry = registry.method_10223(id);
        if (entry.isEmpty()) {
            return 0;
        }
        return class_1890.method_8203(entry.get(), player);
    }

    /**
     * Thresholds are cumulative, so at 80 all three lower effects are kept up; at 90 or more,
     * method_64397 is called with 1.0 on every 40th counted tick.
     */
    private static void applyHeatEffects(class_1657 player, class_3218 world, PressureState state) {
        float v = state.heat.value;
        if (v >= 25f) applyEffect(player, class_1294.field_5903, 80, 0);
        if (v >= 50f) applyEffect(player, class_1294.field_5916, 60, 0);
        if (v >= 75f) applyEffect(player, class_1294.field_5911, 80, 0);
        if (v >= 90f && (state.ticks % 40 == 0)) {
            player.method_64397(world, player.method_48923().method_48820(), 1.0f);
        }
    }

    /**
     * Same tiers and pulse timing as heat, with different effects and the source from
     * method_48836.
     */
    private static void applyColdEffects(class_1657 player, class_3218 world, PressureState state) {
        float v = state.cold.value;
        if (v >= 25f) applyEffect(player, class_1294.field_5909, 80, 0);
        if (v >= 50f) applyEffect(player, class_1294.field_5901, 80, 0);
        if (v >= 75f) applyEffect(player, class_1294.field_5911, 80, 0);
        if (v >= 90f && (state.ticks % 40 == 0)) {
            player.method_64397(world, player.method_48923().method_48836(), 1.0f);
        }
    }

    /**
     * Depth pulses faster than the other two meters, on every 30th counted tick once the meter
     * reaches 90.
     */
    private static void applyDepthEffects(class_1657 player, class_3218 world, PressureState state) {
        float v = state.depth.value;
        if (v >= 25f) applyEffect(player, class_1294.field_5909, 80, 0);
        if (v >= 50f) applyEffect(player, class_1294.field_38092, 60, 0);
        if (v >= 75f) applyEffect(player, class_1294.field_5901, 80, 0);
        if (v >= 90f && (state.ticks % 30 == 0)) {
            player.method_64397(world, player.method_48923().method_48824(), 1.0f);
        }
    }

    /**
     * Refreshes only when the effect is absent, when its method_5584 value is under half the
     * requested duration (under 40 for 80), or when its method_5578 value is below amplifier, so a
     * running effect is not replaced every tick.
     */
    private static void applyEffect(class_1657 player, class_6880<class_1291> effect, int duration, int amplifier) {
        class_1293 current = player.method_6112(effect);
        if (current == null || current.method_5584() < duration / 2 || current.method_5578() < amplifier) {
            player.method_6092(new class_1293(effect, duration, amplifier, true, true));
        }
    }

    private static void updateBossBar(class_1657 player, PressureState state) {
        float heat = state.heat.value;
        float cold = state.cold.value;
        float depth = state.depth.value;

        // Strict comparisons mean a tie keeps the earlier type: equal heat and cold show heat.
        float maxValue = heat;
        PressureType active = PressureType.HEAT;
        if (cold > maxValue) {
            maxValue = cold;
            active = PressureType.COLD;
        }
        if (depth > maxValue) {
            maxValue = depth;
            active = PressureType.DEPTH;
        }

        if (EvlanexMod.CONFIG == null || !EvlanexMod.CONFIG.environmentalPressure.bossBarEnabled) {
            clearBossBar(player);
            return;
        }

        // Values under 1 hide the bar, so a meter draining toward 0 removes it a little before
        // reaching zero.
        if (maxValue < 1f) {
            clearBossBar(player);
            return;
        }

        PressureHud hud = HUDS.get(player.method_5667());
        if (hud == null) {
            hud = new PressureHud(new class_3213(class_2561.method_43470(active.label), active.color, class_1259.class_1261.field_5795), active);
            HUDS.put(player.method_5667(), hud);
        }
        // The bar object is reused when the dominant type changes; only its color is swapped here,
        // and the label is rewritten below.
        if (hud.type != active) {
            hud.type = active;
            hud.bar.method_5416(active.color);
        }
        class_3222 serverPlayer = (class_3222) player;
        // The player is re-added if missing from the bar's player list, dropping the old player
        // object of a respawned or rejoined player.
        if (!hud.bar.method_14092().contains(serverPlayer)) {
            hud.bar.method_14094();
            hud.bar.method_14088(serverPlayer);
        }
        // Percent is measured against the fixed MAX_PRESSURE of 100, not the config cap: a value
        // of 37.6 gives 0.376 and shows 38%.
        float percent = Math.min(1f, maxValue / MAX_PRESSURE);
        int pct = Math.min(100, Math.round(percent * 100f));
        hud.bar.method_5408(percent);
        hud.bar.method_5413(class_2561.method_43470(active.label + " " + pct + "%"));
    }

    private static void clearBossBar(class_1657 player) {
        // The map entry is removed first, so a second call finds nothing and does nothing.
        PressureHud hud = HUDS.remove(player.method_5667());
        if (hud != null) {
            class_3222 serverPlayer = (class_3222) player;
            hud.bar.method_14089(serverPlayer);
        }
    }

    /**
     * Matches the biome's registry key by identity against five fixed keys; a biome with no key
     * counts as not cold.
     */
    private static boolean isSevereColdBiome(class_3218 world, class_1959 biome) {
        class_2378<class_1959> registry = world.method_30349().method_30530(class_7924.field_41236);
        Optional<class_5321<class_1959>> key = registry.method_29113(biome);
        if (key.isEmpty()) {
            return false;
        }
        class_5321<class_1959> k = key.get();
        return k == class_1972.field_34474
            || k == class_1972.field_35115
            || k == class_1972.field_9453
            || k == class_1972.field_9435
            || k == class_1972.field_9418;
    }

    private enum PressureType {
        HEAT("Heat Pressure", class_1259.class_1260.field_5784),
        COLD("Cold Pressure", class_1259.class_1260.field_5780),
        DEPTH("Depth Pressure", class_1259.class_1260.field_5785);

        private final String label;
        private final class_1259.class_1260 color;

        PressureType(String label, class_1259.class_1260 color) {
            this.label = label;
            this.color = color;
        }
    }

    private static final class PressureTracker {
        private float value;
        /**
         * Grace starts full, so a fresh meter also waits before rising.
         */
        private int grace = GRACE_TICKS;
    }

    private static final class PressureState {
        private final PressureTracker heat = new PressureTracker();
        private final PressureTracker cold = new PressureTracker();
        private final PressureTracker depth = new PressureTracker();
        private int ticks;
    }

    private static final class PressureHud {
        private final class_3213 bar;
        private PressureType type;

        private PressureHud(class_3213 bar, PressureType type) {
            this.bar = bar;
            this.type = type;
        }
    }
}
