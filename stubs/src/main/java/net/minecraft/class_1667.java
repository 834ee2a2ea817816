// Stand-in for the game's ArrowEntity (class_1667): called members only.
package net.minecraft;

public class class_1667 extends class_1665 {
    public class_1667(class_1937 world, class_1309 owner, class_1799 stack, class_1799 shotFrom) {
        super(world, owner, stack, shotFrom);
    }

    private class_1844 method_57315() {
        return this.stack.method_58695(class_9334.field_49651, class_1844.field_49274);
    }

    // The game keeps the scale as an item component; a tipped arrow's effects last an eighth.
    private float method_66326() {
        return this.stack.method_31574(class_1802.field_8087) ? 0.125F : 1.0F;
    }
}
