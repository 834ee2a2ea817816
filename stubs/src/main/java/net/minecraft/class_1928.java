// Stand-in for the game's GameRules (class_1928): called members only.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1928 {
    private final Map<class_12279<?>, Object> values = new HashMap<>();

    public class_1928() {
    }

    public class_1928(class_7699 features) {
    }

    // A rule never set here reads as its default value.
    @SuppressWarnings("unchecked")
    public <T> T method_76185(class_12279<T> rule) {
        return this.values.containsKey(rule) ? (T) this.values.get(rule) : rule.method_76156();
    }

    // Stands in for method_76186(rule, value, server), without the server.
    public <T> void set(class_12279<T> rule, T value) {
        this.values.put(rule, value);
    }
}
