// Stand-in for the game's LivingEntity (class_1309): called members only.
package net.minecraft;

import java.util.EnumMap;
import java.util.Map;

public abstract class class_1309 extends class_1297 {
    private final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);

    protected class_1309(class_1937 world, class_4048 dimensions, String typeKey) {
        super(world, dimensions, typeKey);
    }

    private static class_1304 slotOf(class_1268 hand) {
        return hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171;
    }

    public class_1799 method_5998(class_1268 hand) {
        return this.equipment.getOrDefault(slotOf(hand), class_1799.field_8037);
    }

    public void method_6122(class_1268 hand, class_1799 stack) {
        this.equipment.put(slotOf(hand), stack);
    }

    public class_1799 method_6047() {
        return method_5998(class_1268.field_5808);
    }

    public class_1799 method_6079() {
        return method_5998(class_1268.field_5810);
    }
}
