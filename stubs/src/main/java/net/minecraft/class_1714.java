// Stand-in for the game's CraftingScreenHandler (class_1714): called members only.
package net.minecraft;

public class class_1714 extends class_1703 {
    private final class_1715 input = new class_1715(this, 3, 3);
    private final class_1731 result = new class_1731();
    private final class_1657 player;

    public class_1714(int syncId, class_1661 playerInventory) {
        super(null, syncId);
        this.player = playerInventory.field_7546;
        method_7621(new class_1734(this.player, this.input, this.result, 0, 124, 35));
        for (int i = 0; i < 9; i++) {
            method_7621(new class_1735(this.input, i, 30 + i % 3 * 18, 17 + i / 3 * 18));
        }
    }

    /**
     * The game looks up a matching recipe and fills the result here; this stub always empties the
     * result slot.
     */
    protected static void method_17399(class_1703 handler, class_3218 world, class_1657 player, class_8566 craftingInventory, class_1731 resultInventory, class_8786<?> recipe) {
        resultInventory.method_5447(0, class_1799.field_8037);
    }

    @Override
    public void method_7609(class_1263 inventory) {
        if (this.player.method_73183() instanceof class_3218 world) {
            method_17399(this, world, this.player, this.input, this.result, null);
        }
    }

    @Override
    public boolean method_7597(class_1657 player) {
        return true;
    }

    @Override
    public class_1799 method_7601(class_1657 player, int slot) {
        return class_1799.field_8037;
    }
}
