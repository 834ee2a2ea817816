// Stand-in for the game's PersistentStateManager (class_26): called members only.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_26 {
    private final Map<String, class_18> states = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T extends class_18> T method_17924(class_10741<T> type) {
        return (T) this.states.computeIfAbsent(type.id(), id -> type.constructor().get());
    }
}
