/*
 * Decides whether a sniffer's dig drops a bonus item, and spawns it at the dig position.
 * trySpawnRelicLoot first rejects cramped spots. It then multiplies a configurable base chance by
 * biome, nearby-block and depth bonuses and by a per-chunk streak factor, and rolls against the
 * result. On success it asks selectLoot for a weighted category and pick for one item from it. The
 * two static maps are shared by every call and are keyed only by chunk coordinates.
 */
package com.evlanex;

import it.unimi.dsi.fastutil.longs.Long2IntOpenHashMap;
import it.unimi.dsi.fastutil.longs.Long2LongOpenHashMap;

import net.minecraft.class_1542;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1923;
import net.minecraft.class_1959;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_5819;
import net.minecraft.class_6880;
import net.minecraft.class_8153;

public final class SnifferRelicLoot {
    private static final float DEFAULT_BASE_CHANCE = 0.012f;
    /**
     * 2400 ticks: a dig more than this long after the previous one in the same chunk restarts that
     * chunk's streak at 1.
     */
    private static final int STREAK_WINDOW_TICKS = 20 * 120;
    private static final float MAX_CHUNK_PENALTY = 0.8f;
    private static final int SUSPICIOUS_RADIUS = 6;

    /**
     * These four arrays are the categories that selectLoot chooses between. Each must stay
     * non-empty, or pick returns null and the dig drops nothing.
     */
    private static final class_1792[] TEMPLATE_ITEMS = {
        class_1802.field_41957,
        class_1802.field_41951,
        class_1802.field_41955
    };
    private static final class_1792[] PLANT_ITEMS = {
        class_1802.field_42711,
        class_1802.field_43195
    };
    private static final class_1792[] POTTERY_ITEMS = {
        class_1802.field_43202,
        class_1802.field_43203,
        class_1802.field_43219,
        class_1802.field_43220
    };
    private static final class_1792[] CATALYST_ITEMS = {
        class_1802.field_38746,
        class_1802.field_27063,
        class_1802.field_8662
    };

    // Per-chunk tracking of recent digs, used to dampen repeated digging in the same chunk
    private static final Long2LongOpenHashMap LAST_DIG_TICK = new Long2LongOpenHashMap();
    /**
     * For unseen chunks the default streak of 0 makes the chunk's first dig count as streak 1.
     */
    private static final Long2IntOpenHashMap DIG_STREAK = new Long2IntOpenHashMap();

    static {
        LAST_DIG_TICK.defaultReturnValue(Long.MIN_VALUE);
        DIG_STREAK.defaultReturnValue(0);
    }

    private SnifferRelicLoot() {
    }

    public static void trySpawnRelicLoot(class_3218 world, class_8153 sniffer) {
        class_2338 digPos = sniffer.method_24515();
        // A cramped dig still goes through updateChunkStreak, so it raises the chunk's streak even
        // though it can never drop loot.
        if (!isRoomy(world, digPos)) {
            updateChunkStreak(world, digPos);
            return;
        }

        boolean warmBiome = isWarmBiome(world, digPos);
        boolean nearSuspicious = isNearSuspiciousBlocks(world, digPos);
        boolean deep = digPos.method_10264() < 50;

        float baseChance = EvlanexMod.CONFIG != null
            ? EvlanexMod.CONFIG.snifferRelics.baseChance
            : DEFAULT_BASE_CHANCE;

        // Worked example with the default base: warm, near suspicious blocks and deep gives 0.012
        // × 1.25 × 1.4 × 1.15 ≈ 0.0242. A second dig in the same chunk within the window
        // multiplies that by 0.8, to ≈ 0.0193.
        float chance = baseChance;
        if (warmBiome) {
            chance *= 1.25f;
        }
        if (nearSuspicious) {
            chance *= 1.4f;
        }
        if (deep) {
            chance *= 1.15f;
        }
        chance *= updateChunkStreak(world, digPos);

        class_5819 random = sniffer.method_59922();
        if (random.method_43057() >= chance) {
            return;
        }

        class_1792 item = selectLoot(random, warmBiome, nearSuspicious, deep);
        if (item == null) {
            return;
        }

        class_1799 stack = new class_1799(item);
        class_1542 drop = new class_1542(world, digPos.method_10263() + 0.5, digPos.method_10264() + 0.75, digPos.method_10260() + 0.5, stack);
        drop.method_6982(10);
        world.method_8649(drop);
    }

    /**
     * Records a dig in the chunk of the given position and returns the chance multiplier
     * for the current dig streak in that chunk.
     */
    private static float updateChunkStreak(class_3218 world, class_2338 pos) {
        long time = world.method_75260();
        long key = new class_1923(pos).method_8324();
        long last = LAST_DIG_TICK.get(key);
        int streak = DIG_STREAK.get(key);

        if (time - last > STREAK_WINDOW_TICKS) {
            streak = 0;
        }
        streak++;
        LAST_DIG_TICK.put(key, time);
        DIG_STREAK.put(key, streak);

        // Each extra dig removes 0.2: streak 1 gives 1.0, 2 gives 0.8, 3 gives 0.6, and from
        // streak 5 on the cap holds the multiplier at 0.2.
        float penalty = Math.min(MAX_CHUNK_PENALTY, (streak - 1) * 0.2f);
        return 1.0f - penalty;
    }

    private static boolean isWarmBiome(class_3218 world, class_2338 pos) {
        class_6880<class_1959> biomeEntry = world.method_23753(pos);
        class_1959 biome = biomeEntry.comp_349();
        return biome.method_8712() >= 1.0f;
    }

    /**
     * Scans a 13 × 7 × 13 box (1183 positions) around the dig with one reused mutable position. It
     * returns on the first block of either compared type, so a miss reads every position.
     */
    private static boolean isNearSuspiciousBlocks(class_3218 world, class_2338 pos) {
        class_2338.class_2339 test = new class_2338.class_2339();
        for (int dx = -SUSPICIOUS_RADIUS; dx <= SUSPICIOUS_RADIUS; dx++) {
            for (int dy = -3; dy <= 3; dy++) {
                for (int dz = -SUSPICIOUS_RADIUS; dz <= SUSPICIOUS_RADIUS; dz++) {
                    test.method_10103(pos.method_10263() + dx, pos.method_10264() + dy, pos.method_10260() + dz);
                    class_2680 state = world.method_8320(test);
                    if (state.method_27852(class_2246.field_42728) || state.method_27852(class_2246.field_43227)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Requires at least 5 of the 9 positions in the 3 × 3 layer one block above the dig to pass
     * the emptiness check. It then requires at least 2 horizontal neighbours at dig height to fail
     * the method_26212 check.
     */
    private static boolean isRoomy(class_3218 world, class_2338 pos) {
        int airAbove = 0;
        class_2338.class_2339 test = new class_2338.class_2339();
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                test.method_10103(pos.method_10263() + dx, pos.method_10264() + 1, pos.method_10260() + dz);
                if (world.method_8320(test).method_26215()) {
                    airAbove++;
                }
            }
        }
        if (airAbove < 5) {
            return false;
        }

        int openSides = 0;
        for (class_2350 dir : class_2350.class_2353.field_11062) {
            test.method_10103(pos.method_10263() + dir.method_10148(), pos.method_10264(), pos.method_10260() + dir.method_10165());
            if (!world.method_8320(test).method_26212(world, test)) {
                openSides++;
            }
        }
        return openSides >= 2;
    }

    /**
     * Weights start at 0.05/0.35/0.40/0.20 and shift with each flag. The roll is scaled by their
     * total, so they need not sum to 1, and none goes negative (plant bottoms out at 0.25).
     */
    private static class_1792 selectLoot(class_5819 random, boolean warmBiome, boolean nearSuspicious, boolean deep) {
        float templateWeight = 0.05f;
        float sherdWeight = 0.35f;
        float plantWeight = 0.40f;
        float catalystWeight = 0.20f;

        if (nearSuspicious) {
            templateWeight += 0.05f;
            sherdWeight += 0.15f;
            plantWeight -= 0.10f;
        }
        if (warmBiome) {
            plantWeight += 0.10f;
            sherdWeight -= 0.05f;
        }
        if (deep) {
            catalystWeight += 0.10f;
            plantWeight -= 0.05f;
        }

        // With all three flags the weights are 0.10/0.45/0.35/0.30, total 1.20. A raw roll of 0.5
        // becomes 0.6, passes template (0.6 → 0.5) and sherd (0.5 → 0.05), and lands in plant.
        float total = templateWeight + sherdWeight + plantWeight + catalystWeight;
        float roll = random.method_43057() * total;
        if (roll < templateWeight) {
            return pick(random, TEMPLATE_ITEMS);
        }
        roll -= templateWeight;
        if (roll < sherdWeight) {
            return pick(random, POTTERY_ITEMS);
        }
        roll -= sherdWeight;
        if (roll < plantWeight) {
            return pick(random, PLANT_ITEMS);
        }
        return pick(random, CATALYST_ITEMS);
    }

    private static class_1792 pick(class_5819 random, class_1792[] items) {
        if (items.length == 0) {
            return null;
        }
        return items[random.method_43048(items.length)];
    }
}
