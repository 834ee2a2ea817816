// Stand-in for the game's StateManager (class_2689): called members only.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

// Builds every combination of property values once, so equal values always give the same state.
public class class_2689<O, S> {
    private final O owner;
    private final List<class_2769<?>> properties;
    private final Map<Map<class_2769<?>, Comparable<?>>, S> states = new LinkedHashMap<>();

    private class_2689(O owner, List<class_2769<?>> properties, class_2691<O, S> factory) {
        this.owner = owner;
        this.properties = List.copyOf(properties);
        List<Map<class_2769<?>, Comparable<?>>> combinations = new ArrayList<>();
        combinations.add(new LinkedHashMap<>());
        for (class_2769<?> property : this.properties) {
            List<Map<class_2769<?>, Comparable<?>>> next = new ArrayList<>();
            for (Map<class_2769<?>, Comparable<?>> partial : combinations) {
                for (Comparable<?> value : property.method_11898()) {
                    Map<class_2769<?>, Comparable<?>> entries = new LinkedHashMap<>(partial);
                    entries.put(property, value);
                    next.add(entries);
                }
            }
            combinations = next;
        }
        for (Map<class_2769<?>, Comparable<?>> entries : combinations) {
            Map<class_2769<?>, Comparable<?>> fixed = Collections.unmodifiableMap(entries);
            this.states.put(fixed, factory.create(owner, fixed, this.states));
        }
    }

    public S method_11664() {
        return this.states.values().iterator().next();
    }

    @Override
    public String toString() {
        return "StateManager{owner=" + this.owner + ", properties=" + this.properties + "}";
    }

    public static class class_2690<O, S> {
        private final O owner;
        private final List<class_2769<?>> properties = new ArrayList<>();

        public class_2690(O owner) {
            this.owner = owner;
        }

        /**
         * Only duplicate names are refused in this stub, whereas the game also rejects invalid
         * property names and properties with fewer than two values.
         */
        public class_2690<O, S> method_11667(class_2769<?>... added) {
            for (class_2769<?> property : added) {
                for (class_2769<?> existing : this.properties) {
                    if (existing.method_11899().equals(property.method_11899())) {
                        throw new IllegalArgumentException("Duplicate property " + property.method_11899() + " on " + this.owner);
                    }
                }
                this.properties.add(property);
            }
            return this;
        }

        public class_2689<O, S> method_11668(class_2691<O, S> factory) {
            return new class_2689<>(this.owner, this.properties, factory);
        }
    }

    // The table is shared by all states of one owner and is complete once the manager is built.
    public interface class_2691<O, S> {
        S create(O owner, Map<class_2769<?>, Comparable<?>> entries, Map<Map<class_2769<?>, Comparable<?>>, S> table);
    }

    public class_2769<?> method_11663(String name) {
        for (class_2769<?> property : this.properties) {
            if (property.method_11899().equals(name)) {
                return property;
            }
        }
        return null;
    }
}
