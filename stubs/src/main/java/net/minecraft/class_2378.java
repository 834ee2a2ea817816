// Stand-in for the game's Registry (class_2378): called members only.
package net.minecraft;

import java.util.Optional;
import java.util.Set;
import java.util.stream.Stream;

public interface class_2378<T> extends Iterable<T> {
    static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        ((class_2370<V>) registry).add(id, entry);
        return entry;
    }

    class_2960 method_10221(T value);

    T method_63535(class_2960 id);

    boolean method_10250(class_2960 id);

    Set<class_2960> method_10235();

    Stream<T> method_10220();

    Optional<class_6880.class_6883<T>> method_10223(class_2960 id);

    Optional<class_5321<T>> method_29113(T value);

    Iterable<class_6880<T>> method_40286(class_6862<T> tag);

    Stream<class_6880.class_6883<T>> method_42017();

    default int method_10206(T value) {
        return method_10220().toList().indexOf(value);
    }

    default Optional<class_6880.class_6883<T>> method_40265(int rawId) {
        java.util.List<T> entries = method_10220().toList();
        return rawId < 0 || rawId >= entries.size() ? Optional.empty() : method_10223(method_10221(entries.get(rawId)));
    }
}
