package com.evlanex;

/**
 * Access for growth freezing.
 */
public interface GrowthFreezable {
    /**
     * The evlanex$ prefix keeps these methods from clashing with others on the implementing
     * class.
     */
    boolean evlanex$isGrowthFrozen();

    void evlanex$setGrowthFrozen(boolean frozen);
}
