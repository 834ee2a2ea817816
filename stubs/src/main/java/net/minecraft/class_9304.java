// Stand-in for the game's ItemEnchantmentsComponent (class_9304): called members only.
package net.minecraft;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class class_9304 {
    public static final class_9304 field_49385 = new class_9304(new LinkedHashMap<>());

    /**
     * Levels keep insertion order here, while the game keeps them in a hash map, whose key order
     * need not follow insertion.
     */
    private final Map<class_6880<class_1887>, Integer> enchantments;

    private class_9304(Map<class_6880<class_1887>, Integer> enchantments) {
        this.enchantments = enchantments;
    }

    public Set<class_6880<class_1887>> method_57534() {
        return Collections.unmodifiableSet(this.enchantments.keySet());
    }

    public int method_57536(class_6880<class_1887> enchantment) {
        return this.enchantments.getOrDefault(enchantment, 0);
    }

    public boolean method_57543() {
        return this.enchantments.isEmpty();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_9304 other && this.enchantments.equals(other.enchantments);
    }

    @Override
    public int hashCode() {
        return this.enchantments.hashCode();
    }

    @Override
    public String toString() {
        return "ItemEnchantments{" + this.enchantments + "}";
    }

    public static class class_9305 {
        private final Map<class_6880<class_1887>, Integer> enchantments;

        public class_9305(class_9304 component) {
            this.enchantments = new LinkedHashMap<>(component.enchantments);
        }

        public void method_57547(class_6880<class_1887> enchantment, int level) {
            if (level <= 0) {
                this.enchantments.remove(enchantment);
            } else {
                this.enchantments.put(enchantment, Math.min(level, 255));
            }
        }

        public void method_57550(class_6880<class_1887> enchantment, int level) {
            if (level > 0) {
                this.enchantments.merge(enchantment, Math.min(level, 255), Math::max);
            }
        }

        public class_9304 method_57549() {
            return this.enchantments.isEmpty() ? field_49385 : new class_9304(new LinkedHashMap<>(this.enchantments));
        }
    }
}
