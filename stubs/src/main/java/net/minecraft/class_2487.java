// Stand-in for the game's NbtCompound (class_2487): called members only.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

public final class class_2487 {
    private final Map<String, Object> entries = new LinkedHashMap<>();

    public class_2487() {
    }

    public void method_10582(String key, String value) {
        entries.put(key, value);
    }

    public void method_10569(String key, int value) {
        entries.put(key, value);
    }

    // Any value a view or codec writes, kept as it is.
    void put(String key, Object value) {
        entries.put(key, value);
    }

    Object get(String key) {
        return entries.get(key);
    }

    public void method_10556(String key, boolean value) {
        entries.put(key, value);
    }

    /**
     * A boolean is kept as Boolean here, so method_10550 finds nothing for it, while the game
     * stores it as a byte that either getter reads.
     */
    public Optional<Boolean> method_10577(String key) {
        return entries.get(key) instanceof Boolean b ? Optional.of(b) : Optional.empty();
    }

    public void method_10551(String key) {
        entries.remove(key);
    }

    public boolean method_10545(String key) {
        return entries.containsKey(key);
    }

    public Optional<String> method_10558(String key) {
        return entries.get(key) instanceof String s ? Optional.of(s) : Optional.empty();
    }

    public Optional<Integer> method_10550(String key) {
        return entries.get(key) instanceof Number n ? Optional.of(n.intValue()) : Optional.empty();
    }

    public class_2487 method_10553() {
        class_2487 copy = new class_2487();
        entries.forEach((key, value) -> copy.entries.put(key, value instanceof class_2487 c ? c.method_10553() : value));
        return copy;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2487 other && entries.equals(other.entries);
    }

    @Override
    public int hashCode() {
        return entries.hashCode();
    }

    @Override
    public String toString() {
        return entries.toString();
    }
}
