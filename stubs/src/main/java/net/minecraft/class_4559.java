// Stand-in for the game's StatePredicate (class_4559): called members only.
package net.minecraft;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

public final class class_4559 {
    private final Map<class_2769<?>, Object> exactValues;

    private class_4559(Map<class_2769<?>, Object> exactValues) {
        this.exactValues = Collections.unmodifiableMap(new LinkedHashMap<>(exactValues));
    }

    // For tests: each property and the value it must have exactly.
    public Map<class_2769<?>, Object> getExactValues() {
        return this.exactValues;
    }

    public static final class class_4560 {
        private final Map<class_2769<?>, Object> exactValues = new LinkedHashMap<>();

        private class_4560() {
        }

        public static class_4560 method_22523() {
            return new class_4560();
        }

        public class_4560 method_22524(class_2769<Integer> property, int value) {
            // Stored as the int here; the game keeps each exact match as the value's string form.
            this.exactValues.put(property, value);
            return this;
        }

        public Optional<class_4559> method_22525() {
            return this.exactValues.isEmpty() ? Optional.empty() : Optional.of(new class_4559(this.exactValues));
        }
    }
}
