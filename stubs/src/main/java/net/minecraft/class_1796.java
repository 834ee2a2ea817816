// Stand-in for the game's ItemCooldownManager (class_1796): called members only.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1796 {
    /**
     * Keyed by item; the game keys cooldowns by cooldown group.
     */
    private final Map<class_1792, Integer> remaining = new HashMap<>();

    public boolean method_7904(class_1799 stack) {
        return this.remaining.getOrDefault(stack.method_7909(), 0) > 0;
    }

    public void method_62835(class_1799 stack, int duration) {
        this.remaining.put(stack.method_7909(), duration);
    }

    public void method_7903() {
        this.remaining.replaceAll((item, ticks) -> ticks - 1);
        this.remaining.values().removeIf(ticks -> ticks <= 0);
    }
}
