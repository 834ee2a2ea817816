package com.evlanex.access;

/**
 * Read-only view of the fuel count; this interface offers no setter. A removed cart releases the
 * chunk it forces through it.
 */
public interface FurnaceMinecartAccess {
    int evlanex$getFuel();

    void evlanex$releaseForcedChunk();
}
