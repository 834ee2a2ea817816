// Stand-in for the game's VillagerEntity (class_1646): called members only.
package net.minecraft;

import java.util.Map;

public class class_1646 extends class_1296 {
    private static final Map<class_1792, Integer> field_18526 = Map.of(class_1802.field_8179, 1, class_1802.field_8186, 1);
    private final class_1277 inventory = new class_1277(8);

    public class_1646(class_1299<? extends class_1646> type, class_1937 world) {
        super(type, world);
    }

    public class_1277 method_35199() {
        return this.inventory;
    }

    public void method_19185() {
        for (int i = 0; i < this.inventory.method_5439(); i++) {
            Integer food = field_18526.get(this.inventory.method_5438(i).method_7909());
            if (food != null) {
                // Takes one food item but adds no food level, which the game's villager keeps for
                // breeding.
                this.inventory.method_5434(i, 1);
                return;
            }
        }
    }
}
