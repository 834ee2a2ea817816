// Stand-in for the game's EnchantmentScreenHandler (class_1718): called members only.
package net.minecraft;

import java.util.List;

public class class_1718 extends class_1703 {
    private final class_1263 field_7809 = new TableInventory();
    private final class_3914 field_7813;
    private final class_5819 field_7811 = class_5819.method_43047();
    private final class_3915 field_7814 = class_3915.method_17403();
    public final int[] field_7808 = new int[3];
    public final int[] field_7812 = {-1, -1, -1};
    public final int[] field_7810 = {-1, -1, -1};

    public class_1718(int syncId, class_1661 playerInventory) {
        this(syncId, playerInventory, class_3914.field_17304);
    }

    public class_1718(int syncId, class_1661 playerInventory, class_3914 context) {
        super(null, syncId);
        this.field_7813 = context;
        method_7621(new class_1735(this.field_7809, 0, 15, 47) {
            @Override
            public boolean method_7680(class_1799 stack) {
                return true;
            }

            @Override
            public int method_7675() {
                return 1;
            }
        });
        method_7621(new class_1735(this.field_7809, 1, 35, 47) {
            @Override
            public boolean method_7680(class_1799 stack) {
                return stack.method_31574(class_1802.field_8759);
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

    @Override
    public void method_7609(class_1263 inventory) {
        class_1799 stack = inventory.method_5438(0);
        if (inventory == this.field_7809 && (stack.method_7960() || !stack.method_7923())) {
            for (int i = 0; i < 3; i++) {
                this.field_7808[i] = 0;
                this.field_7812[i] = -1;
                this.field_7810[i] = -1;
            }
        }
    }

    public boolean method_7604(class_1657 player, int id) {
        if (id < 0 || id >= this.field_7808.length) {
            return false;
        }
        class_1799 stack = this.field_7809.method_5438(0);
        class_1799 lapis = this.field_7809.method_5438(1);
        int cost = id + 1;
        if ((lapis.method_7960() || lapis.method_7947() < cost) && !player.method_56992()) {
            return false;
        }
        if (this.field_7808[id] <= 0 || stack.method_7960() || (player.field_7520 < cost || player.field_7520 < this.field_7808[id]) && !player.method_56992()) {
            return false;
        }
        this.field_7813.method_17393((world, pos) -> {
            List<class_1889> list = method_7637(world.method_30349(), id);
            if (!list.isEmpty()) {
                player.method_7286(stack, cost);
                class_1799 enchanted = stack;
                if (stack.method_31574(class_1802.field_8529)) {
                    enchanted = stack.method_56701(class_1802.field_8598, 1);
                    this.field_7809.method_5447(0, enchanted);
                }
                for (class_1889 entry : list) {
                    enchanted.method_7978(entry.comp_3486(), entry.comp_3487());
                }
                lapis.method_57008(cost, player);
                if (lapis.method_7960()) {
                    this.field_7809.method_5447(1, class_1799.field_8037);
                }
                this.field_7809.method_5431();
                method_7609(this.field_7809);
            }
        });
        return true;
    }

    /**
     * Gives just the slot's shown enchantment at its shown level; the game draws a random list
     * from the table seed and the offer's cost.
     */
    private List<class_1889> method_7637(class_5455 registries, int slot) {
        if (this.field_7812[slot] < 0 || this.field_7810[slot] < 1) {
            return List.of();
        }
        class_2378<class_1887> registry = registries.method_30530(class_7924.field_41265);
        return registry.method_40265(this.field_7812[slot]).map(entry -> List.of(new class_1889(entry, this.field_7810[slot]))).orElse(List.of());
    }

    @Override
    public boolean method_7597(class_1657 player) {
        return true;
    }

    @Override
    public class_1799 method_7601(class_1657 player, int slot) {
        return class_1799.field_8037;
    }

    private final class TableInventory extends class_1277 {
        TableInventory() {
            super(2);
        }

        @Override
        public void method_5431() {
            super.method_5431();
            class_1718.this.method_7609(this);
        }
    }
}
