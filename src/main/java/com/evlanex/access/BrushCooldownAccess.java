/*
 * Holds a long cooldown; evlanex$canBrush is true once the given time reaches it.
 */
package com.evlanex.access;

public interface BrushCooldownAccess {
    long evlanex$getBrushCooldown();

    void evlanex$setBrushCooldown(long cooldown);

    default boolean evlanex$canBrush(long time) {
        return time >= evlanex$getBrushCooldown();
    }
}
