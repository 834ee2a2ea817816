// Stand-in for the game's ParrotEntity (class_1453): called members only.
package net.minecraft;

public class class_1453 extends class_1429 {
    public class_1453(class_1299<? extends class_1453> type, class_1937 world) {
        super(type, world);
    }

    @Override
    protected class_1269 method_5992(class_1657 player, class_1268 hand) {
        return super.method_5992(player, hand);
    }
}
