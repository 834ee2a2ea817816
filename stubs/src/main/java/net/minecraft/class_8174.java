// Stand-in for the game's BrushableBlockEntity (class_8174): called members only.
package net.minecraft;

public class class_8174 extends class_2586 {
    private class_1799 field_42812 = class_1799.field_8037;
    private class_1799 loot;

    public class_8174(class_2338 pos, class_2680 state) {
        super(class_2591.field_42781, pos, state);
    }

    // Stands in for the loot table the game sets: the item the first brush turns up.
    public void setLoot(class_1799 loot) {
        this.loot = loot;
    }

    // A brush stroke; the game's stroke timing and the block's dusting-off are not stood in.
    public boolean method_49215(long worldTime, class_3218 world, class_1309 brusher, class_2350 hitDirection, class_1799 brush) {
        method_49217(world, brusher, brush);
        return false;
    }

    private void method_49217(class_3218 world, class_1309 brusher, class_1799 brush) {
        if (this.loot != null) {
            this.field_42812 = this.loot;
            this.loot = null;
        }
    }

    public class_1799 method_49225() {
        return this.field_42812;
    }
}
