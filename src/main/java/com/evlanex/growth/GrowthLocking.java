/*
 * Decides which blocks can be growth-locked and writes their lock entries into the world's
 * GrowthLockState. lock records the given position first. For blocks in a vertical family it then
 * records every connected block of that family above and below, and for any state with the
 * field_12533 property it records the paired half. unlock clears only the position and that paired
 * half, and reads the half from the state the block had before it changed.
 */
package com.evlanex.growth;

import java.util.Set;

import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2756;
import net.minecraft.class_3218;

public final class GrowthLocking {
    /**
     * Blocks that shears may lock. Only isLockable reads this set; the column and half handling in
     * lock depends on isVerticalFamily and the state's properties instead.
     */
    private static final Set<class_2248> LOCKABLE_BLOCKS = Set.of(
        class_2246.field_10293,
        class_2246.field_10609,
        class_2246.field_10247,
        class_2246.field_10341,
        class_2246.field_9974,
        class_2246.field_42749,
        class_2246.field_43228,
        class_2246.field_46286,
        class_2246.field_46287,
        class_2246.field_46284,
        class_2246.field_46285,
        class_2246.field_10302,
        class_2246.field_16999,
        class_2246.field_10424,
        class_2246.field_10029,
        class_2246.field_10211,
        class_2246.field_10108,
        class_2246.field_9993,
        class_2246.field_10463,
        class_2246.field_10597,
        class_2246.field_22123,
        class_2246.field_22124,
        class_2246.field_23078,
        class_2246.field_23079,
        class_2246.field_28675,
        class_2246.field_28676,
        class_2246.field_10021,
        class_2246.field_10528,
        class_2246.field_10385,
        class_2246.field_10575,
        class_2246.field_10160,
        class_2246.field_10276,
        class_2246.field_10394,
        class_2246.field_10217,
        class_2246.field_37544,
        class_2246.field_10214,
        class_2246.field_10313,
        class_2246.field_10583,
        class_2246.field_10378,
        class_2246.field_10430,
        class_2246.field_10003,
        class_2246.field_43229,
        class_2246.field_10238
    );

    private GrowthLocking() {
    }

    public static boolean isLockable(class_2680 state) {
        return LOCKABLE_BLOCKS.contains(state.method_26204());
    }

    public static boolean isLocked(class_3218 world, class_2338 pos) {
        return GrowthLockState.get(world).isLocked(pos.method_10063());
    }

    /**
     * The column walk runs before the half check, so a tall block that is also in a vertical
     * family gets both. Locking a key that is already present does nothing, so any overlap between
     * the two steps is harmless.
     */
    public static void lock(class_3218 world, class_2338 pos, class_2680 state) {
        GrowthLockState locks = GrowthLockState.get(world);
        locks.lock(pos.method_10063());
        lockVerticalFamily(world, pos, state.method_26204(), locks);

        // Lock both halves of tall plants
        if (state.method_28498(class_2741.field_12533)) {
            class_2756 half = state.method_11654(class_2741.field_12533);
            // A field_12609 half pairs with the method_10074 neighbour and any other half with the
            // method_10084 neighbour. unlock repeats the same choice, so both halves are freed
            // together.
            class_2338 other = (half == class_2756.field_12609) ? pos.method_10074() : pos.method_10084();
            locks.lock(other.method_10063());
        }
    }

    public static void unlock(class_3218 world, class_2338 pos, class_2680 oldState) {
        GrowthLockState locks = GrowthLockState.get(world);
        // Column entries added by lockVerticalFamily are left in place; only this position and its
        // paired half are removed.
        locks.unlock(pos.method_10063());
        if (oldState.method_28498(class_2741.field_12533)) {
            class_2756 half = oldState.method_11654(class_2741.field_12533);
            class_2338 other = (half == class_2756.field_12609) ? pos.method_10074() : pos.method_10084();
            locks.unlock(other.method_10063());
        }
    }

    /**
     * Moves a mutable cursor outward from origin for as long as each block is in root's family.
     * The upward pass starts at origin itself and the downward pass restarts one block below it,
     * so no position is visited twice. Each pass stops at the first block outside the family. For
     * example, in a column of five with a different block at the fourth and nothing of the family
     * below the first, clicking the second locks only the first three.
     */
    private static void lockVerticalFamily(class_3218 world, class_2338 origin, class_2248 root, GrowthLockState locks) {
        if (!isVerticalFamily(root)) {
            return;
        }

        class_2338.class_2339 cursor = origin.method_25503();
        while (isSameVerticalFamily(world.method_8320(cursor).method_26204(), root)) {
            locks.lock(cursor.method_10063());
            cursor.method_10100(0, 1, 0);
        }

        cursor.method_10103(origin.method_10263(), origin.method_10264() - 1, origin.method_10260());
        while (isSameVerticalFamily(world.method_8320(cursor).method_26204(), root)) {
            locks.lock(cursor.method_10063());
            cursor.method_10100(0, -1, 0);
        }
    }

    /**
     * Fourteen blocks. Two of them match only themselves, and the other twelve form the six pairs
     * that isSameVerticalFamily treats as interchangeable.
     */
    private static boolean isVerticalFamily(class_2248 block) {
        return block == class_2246.field_10424
            || block == class_2246.field_10029
            || block == class_2246.field_10211
            || block == class_2246.field_10108
            || block == class_2246.field_9993
            || block == class_2246.field_10463
            || block == class_2246.field_22123
            || block == class_2246.field_22124
            || block == class_2246.field_23078
            || block == class_2246.field_23079
            || block == class_2246.field_28675
            || block == class_2246.field_28676
            || block == class_2246.field_10528
            || block == class_2246.field_10021;
    }

    /**
     * Each pair check needs root and candidate to sit in the same pair. A column that mixes the
     * two blocks of one pair is walked as one family, while a block from a different pair stops
     * the walk.
     */
    private static boolean isSameVerticalFamily(class_2248 candidate, class_2248 root) {
        if (candidate == root) {
            return true;
        }

        if ((root == class_2246.field_10211 || root == class_2246.field_10108)
            && (candidate == class_2246.field_10211 || candidate == class_2246.field_10108)) {
            return true;
        }
        if ((root == class_2246.field_9993 || root == class_2246.field_10463)
            && (candidate == class_2246.field_9993 || candidate == class_2246.field_10463)) {
            return true;
        }
        if ((root == class_2246.field_22123 || root == class_2246.field_22124)
            && (candidate == class_2246.field_22123 || candidate == class_2246.field_22124)) {
            return true;
        }
        if ((root == class_2246.field_23078 || root == class_2246.field_23079)
            && (candidate == class_2246.field_23078 || candidate == class_2246.field_23079)) {
            return true;
        }
        if ((root == class_2246.field_28675 || root == class_2246.field_28676)
            && (candidate == class_2246.field_28675 || candidate == class_2246.field_28676)) {
            return true;
        }
        return (root == class_2246.field_10528 || root == class_2246.field_10021)
            && (candidate == class_2246.field_10528 || candidate == class_2246.field_10021);
    }

}
