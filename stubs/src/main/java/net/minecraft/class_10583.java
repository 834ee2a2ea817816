// Stand-in for the game's LazyEntityReference (class_10583): called members only.
package net.minecraft;

import java.util.UUID;

public final class class_10583<T extends class_1297> {
    /**
     * Holds only the UUID; the game's reference can also hold the resolved entity.
     */
    private final UUID uuid;

    public class_10583(UUID uuid) {
        this.uuid = uuid;
    }

    public class_10583(T entity) {
        this(entity.method_5667());
    }

    public UUID method_66263() {
        return this.uuid;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_10583<?> other && other.uuid.equals(this.uuid);
    }

    @Override
    public int hashCode() {
        return this.uuid.hashCode();
    }
}
