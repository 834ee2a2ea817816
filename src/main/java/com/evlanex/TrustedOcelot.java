/*
 * Declares read and write access to a trusted flag and an optional owner UUID; the UUID setter
 * accepts null.
 */
package com.evlanex;

import java.util.Optional;
import java.util.UUID;

import org.jetbrains.annotations.Nullable;

public interface TrustedOcelot {
    boolean isTrusted();

    void setTrusted(boolean trusted);

    Optional<UUID> getTrustedOwnerUuid();

    void setTrustedOwnerUuid(@Nullable UUID uuid);
}
