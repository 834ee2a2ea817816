// Stand-in for the game's AbstractCauldronBlock (class_2275): called members only.
package net.minecraft;

/**
 * Item use only defers to Block here; the game's cauldron runs a per-item cauldron behavior.
 */
public abstract class class_2275 extends class_2248 {
    public class_2275(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected class_1269 method_55765(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        return super.method_55765(stack, state, world, pos, player, hand, hit);
    }
}
