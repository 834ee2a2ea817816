// Stand-in for the game's PersistentStateManager (class_26): called members only.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_26 {
    private final Map<String, class_18> states = new HashMap<>();
    private final Map<String, class_10741<?>> types = new HashMap<>();
    private final Map<String, Object> saved;

    public class_26() {
        this(new HashMap<>());
    }

    public class_26(Map<String, Object> saved) {
        this.saved = saved;
    }

    @SuppressWarnings("unchecked")
    public <T extends class_18> T method_17924(class_10741<T> type) {
        this.types.put(type.id(), type);
        return (T) this.states.computeIfAbsent(type.id(), id -> this.saved.containsKey(id) ? type.codec().parse(this.saved.get(id)).getOrThrow() : type.constructor().get());
    }

    /**
     * This stub keeps encoded dirty states only in the in-memory map, whereas the game writes each
     * one to a file in the world's data folder.
     */
    public void method_125() {
        this.states.forEach((id, state) -> {
            if (state.method_79()) {
                this.saved.put(id, encode(this.types.get(id), state));
            }
        });
    }

    public Map<String, Object> saved() {
        return this.saved;
    }

    @SuppressWarnings("unchecked")
    private static <T extends class_18> Object encode(class_10741<T> type, class_18 state) {
        return type.codec().encodeStart((T) state).getOrThrow();
    }
}
