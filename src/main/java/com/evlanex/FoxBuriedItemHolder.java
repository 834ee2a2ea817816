package com.evlanex;

import net.minecraft.class_2338;

/**
 * Access for the fox's buried item tracking.
 */
public interface FoxBuriedItemHolder {
    /**
     * The evlanex$ prefix keeps these methods from clashing with others on the implementing
     * class.
     */
    class_2338 evlanex$getBuriedPos();

    void evlanex$setBuriedPos(class_2338 pos);
}
