// Stand-in for the game's SimpleRegistry (class_2370): called members only.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Stream;

// Keeps entries by id and in registration order.
public class class_2370<T> implements class_2378<T> {
    private final class_5321<? extends class_2378<T>> key;
    private final Map<class_2960, T> byId = new LinkedHashMap<>();
    private final Map<T, class_2960> ids = new IdentityHashMap<>();
    private final List<T> entries = new ArrayList<>();
    private final Map<class_2960, class_6880.class_6883<T>> references = new java.util.HashMap<>();

    public class_2370(class_5321<? extends class_2378<T>> key) {
        this.key = key;
    }

    /**
     * There is no freeze check here, so entries can be added at any time, while the game's
     * registry throws once it is frozen.
     */
    synchronized void add(class_2960 id, T value) {
        if (id == null || value == null) {
            throw new NullPointerException("Registry " + this.key.method_29177() + ": null id or value");
        }
        if (this.byId.containsKey(id)) {
            throw new IllegalStateException("Adding duplicate key '" + id + "' to registry " + this.key.method_29177());
        }
        if (this.ids.containsKey(value)) {
            throw new IllegalStateException("Adding duplicate value '" + value + "' to registry " + this.key.method_29177());
        }
        this.byId.put(id, value);
        this.ids.put(value, id);
        this.entries.add(value);
    }

    @Override
    public synchronized class_2960 method_10221(T value) {
        return this.ids.get(value);
    }

    @Override
    public synchronized T method_63535(class_2960 id) {
        return this.byId.get(id);
    }

    @Override
    public synchronized boolean method_10250(class_2960 id) {
        return this.byId.containsKey(id);
    }

    @Override
    public synchronized Set<class_2960> method_10235() {
        return Collections.unmodifiableSet(new java.util.LinkedHashSet<>(this.byId.keySet()));
    }

    @Override
    public Stream<T> method_10220() {
        return this.snapshot().stream();
    }

    @Override
    public synchronized Optional<class_6880.class_6883<T>> method_10223(class_2960 id) {
        T value = this.byId.get(id);
        return value == null ? Optional.empty() : Optional.of(this.references.computeIfAbsent(id, k -> new class_6880.class_6883<>(class_5321.method_29179(this.key, k), value)));
    }

    @Override
    public synchronized Optional<class_5321<T>> method_29113(T value) {
        class_2960 id = this.ids.get(value);
        return id == null ? Optional.empty() : Optional.of(class_5321.method_29179(this.key, id));
    }

    // Tag contents come from the tag stand-ins (class_3489 for items).
    @Override
    @SuppressWarnings("unchecked")
    public Iterable<class_6880<T>> method_40286(class_6862<T> tag) {
        // Only item entries found by class_3489 count as tag members here, so any other registry
        // gives an empty list, while the game reads the bound tag contents.
        return snapshot().stream().filter(v -> v instanceof class_1792 item && class_3489.contains((class_6862<class_1792>) (Object) tag, item))
            .map(v -> (class_6880<T>) method_10223(this.ids.get(v)).orElseThrow()).toList();
    }

    @Override
    public Stream<class_6880.class_6883<T>> method_42017() {
        return method_10235().stream().map(id -> method_10223(id).orElseThrow());
    }

    // Iterates over a snapshot, so entries may be registered while iterating.
    @Override
    public Iterator<T> iterator() {
        return this.snapshot().iterator();
    }

    private synchronized List<T> snapshot() {
        return List.copyOf(this.entries);
    }

    @Override
    public String toString() {
        return "Registry[" + this.key.method_29177() + "]";
    }
}
