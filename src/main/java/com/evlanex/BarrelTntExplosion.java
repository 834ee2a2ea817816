/*
 * Breaks grid positions inside a sphere around a centre point, with a break threshold that shrinks
 * with distance, then consolidates the stacks of nearby class_1542 entities. explode drives both
 * steps and calls the merge once, after the whole cube of offsets has been visited.
 */
package com.evlanex;

import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2498;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3481;
import net.minecraft.class_3532;

public final class BarrelTntExplosion {
    private BarrelTntExplosion() {
    }

    public static void explode(class_3218 world, class_243 center, float power, class_1297 igniter) {
        int radius = class_3532.method_15386(power);
        class_2338.class_2339 pos = new class_2338.class_2339();
        for (int x = -radius; x <= radius; x++) {
            for (int y = -radius; y <= radius; y++) {
                for (int z = -radius; z <= radius; z++) {
                    double dx = x + 0.5;
                    double dy = y + 0.5;
                    double dz = z + 0.5;
                    double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);
                    // Distance is measured to the cell centre, so the cube's corners beyond power
                    // are skipped: with power 3, offset (2, 2, 2) gives about 4.33 and is skipped.
                    if (dist > power) continue;

                    pos.method_10103(class_3532.method_15357(center.field_1352 + x), class_3532.method_15357(center.field_1351 + y), class_3532.method_15357(center.field_1350 + z));
                    class_2680 state = world.method_8320(pos);
                    if (state.method_26215() || state.method_26204().method_9520() >= 1200f) continue;

                    float resistance = state.method_26204().method_9520();
                    float effectivePower = power - (float) dist;
                    if (state.method_26164(class_3481.field_15503) || state.method_26164(class_3481.field_15480)) {
                        effectivePower += 1f;
                    }
                    if (state.method_26231().method_10595() == class_2498.field_11537.method_10595()) {
                        effectivePower += 1f;
                    }
                    // With power 3 at offset (0, 0, 0), dist is about 0.87, so effectivePower is
                    // about 2.13, and the position breaks when resistance is at most about 4.27,
                    // or about 8.27 when both bonuses applied.
                    if (effectivePower * 2f >= resistance) {
                        world.method_8651(pos, true, igniter);
                    }
                }
            }
        }
        mergeItemEntities(world, center, power);
    }

    private static void mergeItemEntities(class_3218 world, class_243 center, float power) {
        // The half-width of the search box is never below 6: power 2 gives 6, and power 5 gives
        // 10.
        double r = Math.max(6, power * 2.0);
        class_238 box = new class_238(center.field_1352 - r, center.field_1351 - r, center.field_1350 - r, center.field_1352 + r, center.field_1351 + r, center.field_1350 + r);
        List<class_1542> items = world.method_8390(class_1542.class, box, e -> true);
        for (int i = 0; i < items.size(); i++) {
            class_1542 a = items.get(i);
            if (a.method_31481() || a.method_6983().method_7960()) continue;
            for (int j = i + 1; j < items.size(); j++) {
                class_1542 b = items.get(j);
                if (b.method_31481() || b.method_6983().method_7960()) continue;
                if (class_1799.method_31577(a.method_6983(), b.method_6983())) {
                    // Amounts move from the later entry b into a. With method_7914 at 64, a's
                    // method_7947 at 40 and b's at 30, space is 24, so 24 move and b keeps 6. Only
                    // a b whose stack is emptied gets method_31472, and later pairs skip it
                    // through the checks above.
                    int space = a.method_6983().method_7914() - a.method_6983().method_7947();
                    if (space > 0) {
                        int moved = Math.min(space, b.method_6983().method_7947());
                        a.method_6983().method_7933(moved);
                        b.method_6983().method_7934(moved);
                        if (b.method_6983().method_7960()) b.method_31472();
                    }
                }
            }
        }
    }
}
