// Stand-in for the game's HopperBlockEntity (class_2614): called members only.
package net.minecraft;

import java.util.Set;

public class class_2614 extends class_2586 {
    private static final class_2591<class_2614> TYPE = new class_2591<>(class_2614::new, Set.of());

    public class_2614(class_2338 pos, class_2680 state) {
        super(TYPE, pos, state);
    }

    // Only block entities that are inventories count here.
    public static class_1263 method_11250(class_1937 world, class_2338 pos) {
        return world.method_8321(pos) instanceof class_1263 inventory ? inventory : null;
    }
}
