// Stand-in for the game's ForgingScreenHandler (class_4861): called members only.
package net.minecraft;

public abstract class class_4861 extends class_1703 {
    protected final class_1731 field_22479 = new class_1731();
    protected final class_1263 field_22480;
    protected final class_3914 field_22481;
    protected final class_1657 field_22482;

    public class_4861(class_3917<?> type, int syncId, class_1661 playerInventory, class_3914 context) {
        super(type, syncId);
        this.field_22481 = context;
        this.field_22482 = playerInventory.field_7546;
        this.field_22480 = new class_1277(2) {
            @Override
            public void method_5431() {
                super.method_5431();
                class_4861.this.method_7609(this);
            }
        };
        method_7621(new class_1735(this.field_22480, 0, 27, 47));
        method_7621(new class_1735(this.field_22480, 1, 76, 47));
        method_7621(new class_1735(this.field_22479, 0, 134, 47) {
            @Override
            public boolean method_7680(class_1799 stack) {
                return false;
            }

            @Override
            public boolean method_7674(class_1657 player) {
                return class_4861.this.method_24927(player, method_7681());
            }

            @Override
            public void method_7667(class_1657 player, class_1799 stack) {
                class_4861.this.method_24923(player, stack);
            }
        });
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                method_7621(new class_1735(playerInventory, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
            }
        }
        for (int col = 0; col < 9; col++) {
            method_7621(new class_1735(playerInventory, col, 8 + col * 18, 142));
        }
    }

    protected abstract boolean method_24927(class_1657 player, boolean present);

    protected abstract void method_24923(class_1657 player, class_1799 stack);

    public abstract void method_24928();

    @Override
    public void method_7609(class_1263 inventory) {
        super.method_7609(inventory);
        if (inventory == this.field_22480) {
            method_24928();
        }
    }

    @Override
    public boolean method_7597(class_1657 player) {
        // Always true here; the game checks the block is still valid and the player within reach.
        return true;
    }

    @Override
    public class_1799 method_7601(class_1657 player, int slot) {
        // Returns empty here; the game shift-moves the stack between the forging and inventory
        // slots.
        return class_1799.field_8037;
    }
}
