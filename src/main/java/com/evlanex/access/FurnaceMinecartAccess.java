package com.evlanex.access;

/**
 * Read-only view of the fuel count; this interface offers no setter.
 */
public interface FurnaceMinecartAccess {
    int evlanex$getFuel();
}
