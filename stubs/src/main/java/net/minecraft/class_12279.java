// Stand-in for the game's GameRule (class_12279): called members only.
package net.minecraft;

public final class class_12279<T> {
    private final class_5198 category;
    private final T defaultValue;

    public class_12279(class_5198 category, T defaultValue) {
        this.category = category;
        this.defaultValue = defaultValue;
    }

    public class_5198 method_76152() {
        return this.category;
    }

    public T method_76156() {
        return this.defaultValue;
    }

    @Override
    public String toString() {
        class_2960 id = class_7923.field_64251.method_10221(this);
        return "GameRule[" + (id != null ? id : "unregistered") + "]";
    }
}
