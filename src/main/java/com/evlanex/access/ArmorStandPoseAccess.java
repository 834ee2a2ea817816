/*
 * Declares an int pose index with a count, an apply call and a lock flag, plus an int redstone
 * cooldown.
 */
package com.evlanex.access;

public interface ArmorStandPoseAccess {
    int evlanex$getPoseIndex();

    void evlanex$setPoseIndex(int poseIndex);

    int evlanex$getPoseCount();

    void evlanex$applyPoseIndex(int poseIndex);

    boolean evlanex$isLocked();

    int evlanex$getRedstoneCooldown();

    void evlanex$setRedstoneCooldown(int cooldown);
}
