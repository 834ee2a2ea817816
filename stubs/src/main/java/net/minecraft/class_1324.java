// Stand-in for the game's EntityAttributeInstance (class_1324): called members only.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_1324 {
    private final class_6880<class_1320> type;
    private final Map<class_2960, class_1322> modifiers = new LinkedHashMap<>();

    public class_1324(class_6880<class_1320> type) {
        this.type = type;
    }

    public void method_26837(class_1322 modifier) {
        if (this.modifiers.putIfAbsent(modifier.comp_2447(), modifier) != null) {
            throw new IllegalArgumentException("Modifier is already applied on this attribute!");
        }
    }

    public boolean method_6200(class_2960 id) {
        return this.modifiers.remove(id) != null;
    }

    // Base, then ADD_VALUE, ADD_MULTIPLIED_BASE and ADD_MULTIPLIED_TOTAL, as the game computes it.
    public double method_6194() {
        double base = this.type.comp_349().method_6169();
        double value = base;
        for (class_1322 m : this.modifiers.values()) {
            if (m.comp_2450() == class_1322.class_1323.field_6328) value += m.comp_2449();
        }
        double total = value;
        for (class_1322 m : this.modifiers.values()) {
            if (m.comp_2450() == class_1322.class_1323.field_6330) total += value * m.comp_2449();
        }
        for (class_1322 m : this.modifiers.values()) {
            if (m.comp_2450() == class_1322.class_1323.field_6331) total *= 1.0 + m.comp_2449();
        }
        // The total is never clamped here; the game clamps it to the attribute's range.
        return total;
    }
}
