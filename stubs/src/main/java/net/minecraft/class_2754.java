// Stand-in for the game's EnumProperty (class_2754): called members only.
package net.minecraft;

import java.util.List;

public final class class_2754<T extends Enum<T>> extends class_2769<T> {
    private final List<T> values;

    private class_2754(String name, Class<T> type, List<T> values) {
        super(name, type);
        this.values = List.copyOf(values);
    }

    public static <T extends Enum<T>> class_2754<T> method_11850(String name, Class<T> type) {
        return new class_2754<>(name, type, List.of(type.getEnumConstants()));
    }

    @SafeVarargs
    public static <T extends Enum<T>> class_2754<T> method_11849(String name, Class<T> type, T... values) {
        // Unlike the game's EnumProperty, which throws on an empty value list, this stub checks
        // nothing.
        return new class_2754<>(name, type, List.of(values));
    }

    @Override
    public List<T> method_11898() {
        return this.values;
    }
}
