/*
 * Scans a circle of columns around a point for blocks in class_3481.field_15488 and scores each
 * one by how many such blocks fill the cube around it. Blocks in one of three class_1972 biomes
 * get WARM_BONUS added. findReef calls isCoral, countCoralCluster and isWarmOcean in that order
 * for each position and returns the highest-scoring one.
 */
package com.evlanex;

import net.minecraft.class_1959;
import net.minecraft.class_1972;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3481;
import net.minecraft.class_6880;

public final class ReefSearch {
    private static final int SEARCH_RADIUS = 64;
    private static final int VERTICAL_RANGE = 20;
    private static final int SCAN_STEP = 2;
    private static final int CLUSTER_RADIUS = 3;
    private static final int MIN_CLUSTER_SIZE = 6;
    private static final int WARM_BONUS = 12;

    private ReefSearch() {
    }

    // Returns the coral position with the best cluster score around the origin, or null if none qualifies.
    public static class_2338 findReef(class_3218 world, class_2338 origin) {
        class_2338 best = null;
        int bestScore = 0;
        int originX = origin.method_10263();
        int originY = origin.method_10264();
        int originZ = origin.method_10260();
        // The y range is the origin's y plus or minus VERTICAL_RANGE, raised to at least one above
        // method_31607() and capped at the heightmap value of the origin's column alone, which is
        // applied to every scanned column. If minY ends up above maxY, no y is scanned and null is
        // returned.
        int minY = Math.max(world.method_31607() + 1, originY - VERTICAL_RANGE);
        int topY = world.method_8624(class_2902.class_2903.field_13200, originX, originZ);
        int maxY = Math.min(topY, originY + VERTICAL_RANGE);

        // Every second x and z from -64 to 64 is tried, and corners outside the radius are
        // dropped: dx=46, dz=46 gives 4232 > 4096 and is skipped, while dx=64, dz=0 is kept.
        for (int dx = -SEARCH_RADIUS; dx <= SEARCH_RADIUS; dx += SCAN_STEP) {
            int x = originX + dx;
            for (int dz = -SEARCH_RADIUS; dz <= SEARCH_RADIUS; dz += SCAN_STEP) {
                if (dx * dx + dz * dz > SEARCH_RADIUS * SEARCH_RADIUS) {
                    continue;
                }
                int z = originZ + dz;
                for (int y = minY; y <= maxY; y++) {
                    class_2338 pos = new class_2338(x, y, z);
                    if (!isCoral(world, pos)) {
                        continue;
                    }
                    // The cube spans 7 blocks on each side, 343 positions, and includes pos
                    // itself. A lone coral therefore counts 1, and at least five more must lie
                    // nearby to reach MIN_CLUSTER_SIZE.
                    int cluster = countCoralCluster(world, pos);
                    if (cluster < MIN_CLUSTER_SIZE) {
                        continue;
                    }
                    // With the warm bonus, a warm-biome coral with a cluster of 6 scores 18 and
                    // beats any other coral whose cluster is up to 17.
                    int score = cluster + (isWarmOcean(world, pos) ? WARM_BONUS : 0);
                    // The strict comparison keeps the first position found among equal scores, in
                    // order of ascending dx, then dz, then y. Since bestScore starts at 0, any
                    // coral that passes the size check replaces null.
                    if (score > bestScore) {
                        bestScore = score;
                        best = pos;
                    }
                }
            }
        }

        return best;
    }

    private static boolean isCoral(class_3218 world, class_2338 pos) {
        class_2680 state = world.method_8320(pos);
        return state.method_26164(class_3481.field_15488);
    }

    private static int countCoralCluster(class_3218 world, class_2338 center) {
        int count = 0;
        for (int dx = -CLUSTER_RADIUS; dx <= CLUSTER_RADIUS; dx++) {
            for (int dy = -CLUSTER_RADIUS; dy <= CLUSTER_RADIUS; dy++) {
                for (int dz = -CLUSTER_RADIUS; dz <= CLUSTER_RADIUS; dz++) {
                    class_2338 pos = center.method_10069(dx, dy, dz);
                    if (world.method_8320(pos).method_26164(class_3481.field_15488)) {
                        count++;
                    }
                }
            }
        }
        return count;
    }

    private static boolean isWarmOcean(class_3218 world, class_2338 pos) {
        class_6880<class_1959> biome = world.method_23753(pos);
        return biome.method_40225(class_1972.field_9408)
            || biome.method_40225(class_1972.field_9441)
            || biome.method_40225(class_1972.field_9439);
    }
}
