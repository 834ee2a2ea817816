// Stand-in for the game's FuelRegistry (class_9895): called members only.
package net.minecraft;

import java.util.Map;

public class class_9895 {
    /**
     * Knows two fuels; the game lists many more.
     */
    static final class_9895 DEFAULT = new class_9895(Map.of(class_1802.field_8713, 1600, class_1802.field_8600, 100));
    private final Map<class_1792, Integer> fuelTicks;

    private class_9895(Map<class_1792, Integer> fuelTicks) {
        this.fuelTicks = fuelTicks;
    }

    public int method_61755(class_1799 stack) {
        return stack.method_7960() ? 0 : this.fuelTicks.getOrDefault(stack.method_7909(), 0);
    }
}
