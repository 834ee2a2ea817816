// Stand-in for the game's Property (class_2769): called members only.
package net.minecraft;

import java.util.List;

/**
 * The stub has no equals override, so properties compare by identity. The game's properties with
 * matching name and type are equal.
 */
public abstract class class_2769<T extends Comparable<T>> {
    private final String name;
    private final Class<T> type;

    protected class_2769(String name, Class<T> type) {
        this.name = name;
        this.type = type;
    }

    public String method_11899() {
        return this.name;
    }

    public Class<T> method_11902() {
        return this.type;
    }

    public abstract List<T> method_11898();

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{name=" + this.name + ", values=" + method_11898() + "}";
    }
}
