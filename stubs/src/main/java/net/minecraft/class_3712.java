// Stand-in for the game's FletchingTableBlock (class_3712): called members only.
package net.minecraft;

// In the game it extends CraftingTableBlock and declares its own use without an item, which does nothing.
public class class_3712 extends class_2248 {
    protected class_3712(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        return class_1269.field_5811;
    }
}
