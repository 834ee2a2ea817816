/*
 * Holds a UUID and a long tick through paired getters and setters.
 */
package com.evlanex.access;

import java.util.UUID;

public interface HorseRecallHolder {
    UUID evlanex$getLastHorse();

    void evlanex$setLastHorse(UUID uuid);

    long evlanex$getLastRecallTick();

    void evlanex$setLastRecallTick(long tick);
}
