// Stand-in for the game's CraftingResultSlot (class_1734): called members only.
package net.minecraft;

public class class_1734 extends class_1735 {
    private class_8566 field_7870;

    public class_1734(class_1657 player, class_8566 input, class_1263 inventory, int index, int x, int y) {
        super(inventory, index, x, y);
        this.field_7870 = input;
    }

    /**
     * Unlike the game, taking the result here uses up no ingredients.
     */
    @Override
    public void method_7667(class_1657 player, class_1799 stack) {
        super.method_7667(player, stack);
    }
}
