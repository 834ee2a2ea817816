// Stand-in for the game's AnvilScreenHandler (class_1706): called members only.
package net.minecraft;

public class class_1706 extends class_4861 {
    private int field_7776;
    private String field_7774;
    private final class_3915 field_7770 = class_3915.method_17403();

    public class_1706(int syncId, class_1661 inventory) {
        this(syncId, inventory, class_3914.field_17304);
    }

    public class_1706(int syncId, class_1661 inventory, class_3914 context) {
        super(null, syncId, inventory, context);
    }

    @Override
    protected boolean method_24927(class_1657 player, boolean present) {
        return (player.method_56992() || player.field_7520 >= this.field_7770.method_17407()) && this.field_7770.method_17407() > 0;
    }

    /**
     * Unlike the game, taking the output here never damages the anvil block.
     */
    @Override
    protected void method_24923(class_1657 player, class_1799 stack) {
        int usage = this.field_7776;
        if (!player.method_56992()) {
            player.method_7316(-this.field_7770.method_17407());
        }
        this.field_22480.method_5447(0, class_1799.field_8037);
        class_1799 right = this.field_22480.method_5438(1);
        if (usage > 0 && right.method_7947() > usage) {
            right.method_7934(usage);
            this.field_22480.method_5447(1, right);
        } else {
            this.field_22480.method_5447(1, class_1799.field_8037);
        }
        this.field_7770.method_17404(0);
    }

    @Override
    public void method_24928() {
        class_1799 left = this.field_22480.method_5438(0);
        class_1799 right = this.field_22480.method_5438(1);
        this.field_7770.method_17404(1);
        if (left.method_7960()) {
            this.field_22479.method_5447(0, class_1799.field_8037);
            this.field_7770.method_17404(0);
            return;
        }
        this.field_7776 = 0;
        class_1799 result = left.method_7972();
        // The game also checks that enchantments fit the item and each other, weights their cost
        // and repairs durability; here every enchantment on the right item is applied and costs
        // its combined level, so two level-2 copies of an enchantment with a maximum of 3 give
        // level 3 for a cost of 3.
        class_9331<class_9304> type = left.method_31574(class_1802.field_8598) ? class_9334.field_49643 : class_9334.field_49633;
        int cost = 0;
        if (!right.method_7960()) {
            class_9304 added = right.method_58695(right.method_31574(class_1802.field_8598) ? class_9334.field_49643 : class_9334.field_49633, class_9304.field_49385);
            for (class_6880<class_1887> enchantment : added.method_57534()) {
                int level = added.method_57536(enchantment);
                int current = result.method_58695(type, class_9304.field_49385).method_57536(enchantment);
                int combined = current == level ? Math.min(level + 1, enchantment.comp_349().method_8183()) : Math.max(current, level);
                result.method_7978(enchantment, combined);
                cost += combined;
            }
            if (cost == 0) {
                this.field_22479.method_5447(0, class_1799.field_8037);
                this.field_7770.method_17404(0);
                return;
            }
        }
        int renameCost = 0;
        if (this.field_7774 != null && !this.field_7774.isBlank() && !this.field_7774.equals(left.method_7964().getString())) {
            renameCost = 1;
            cost += renameCost;
            result.method_57379(class_9334.field_49631, class_2561.method_43470(this.field_7774));
        }
        this.field_7770.method_17404(cost <= 0 ? 0 : left.method_58695(class_9334.field_49639, 0) + right.method_58695(class_9334.field_49639, 0) + cost);
        if (cost <= 0) {
            result = class_1799.field_8037;
        }
        if (renameCost == cost && renameCost > 0 && this.field_7770.method_17407() >= 40) {
            this.field_7770.method_17404(39);
        }
        if (this.field_7770.method_17407() >= 40 && !this.field_22482.method_56992()) {
            result = class_1799.field_8037;
        }
        this.field_22479.method_5447(0, result);
    }

    /**
     * The game cleans and length-checks the name and returns false when it is rejected or
     * unchanged; this stub takes any string and always returns true.
     */
    public boolean method_7625(String newItemName) {
        this.field_7774 = newItemName;
        method_24928();
        return true;
    }

    public int method_17369() {
        return this.field_7770.method_17407();
    }
}
