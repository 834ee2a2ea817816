// Stand-in for the game's RegistryEntry (class_6880): called members only.
package net.minecraft;

import java.util.Objects;
import java.util.Optional;

public interface class_6880<T> {
    T comp_349();

    boolean method_40225(class_5321<T> key);

    Optional<class_5321<T>> method_40230();

    /**
     * Always false in this stub; in the game, a reference entry answers from the tags bound to it.
     */
    default boolean method_40220(class_6862<T> tag) {
        return false;
    }

    /**
     * The game returns a separate direct-entry type; here it is a class_6883 whose key is null.
     */
    static <T> class_6880<T> method_40223(T value) {
        return new class_6883<>(null, value);
    }

    // Stand-in for RegistryEntry.Reference; a null key stands for a direct entry.
    final class class_6883<T> implements class_6880<T> {
        private final class_5321<T> key;
        private final T value;

        public class_6883(class_5321<T> key, T value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public T comp_349() {
            return this.value;
        }

        @Override
        public boolean method_40225(class_5321<T> key) {
            return this.key != null && this.key.equals(key);
        }

        @Override
        public Optional<class_5321<T>> method_40230() {
            return Optional.ofNullable(this.key);
        }

        public class_5321<T> key() {
            return this.key;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof class_6883<?> other && Objects.equals(this.key, other.key) && Objects.equals(this.value, other.value);
        }

        @Override
        public int hashCode() {
            return Objects.hash(this.key, this.value);
        }

        @Override
        public String toString() {
            return "Reference{" + this.key + "=" + this.value + "}";
        }
    }
}
