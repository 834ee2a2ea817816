// Stand-in for the game's TradeOffers (class_3853): called members only.
package net.minecraft;

public final class class_3853 {
    private class_3853() {
    }

    @FunctionalInterface
    public interface class_1652 {
        class_1914 method_7246(class_3218 world, class_1297 entity, class_5819 random);
    }

    public static class class_1648 implements class_1652 {
        private final int experience;
        private final int minLevel;
        private final int maxLevel;

        public class_1648(int experience, int minLevel, int maxLevel) {
            this.experience = experience;
            this.minLevel = minLevel;
            this.maxLevel = maxLevel;
        }

        @Override
        public class_1914 method_7246(class_3218 world, class_1297 entity, class_5819 random) {
            // Draws from every registered enchantment and never doubles the price; the game draws
            // only from the tradeable tag and doubles the price for enchantments tagged for it
            // before the cap of 64.
            java.util.List<class_6880.class_6883<class_1887>> all = world.method_30349().method_30530(class_7924.field_41265).method_42017().toList();
            class_6880<class_1887> enchantment = all.get(random.method_43048(all.size()));
            int min = Math.max(1, this.minLevel);
            int max = Math.min(enchantment.comp_349().method_8183(), this.maxLevel);
            int level = min >= max ? min : random.method_39332(min, max);
            int price = Math.min(64, 2 + random.method_43048(5 + level * 10) + 3 * level);
            return new class_1914(new class_9306(class_1802.field_8687, price), java.util.Optional.of(new class_9306(class_1802.field_8529, 1)),
                class_1890.method_61711(new class_1889(enchantment, level)), 12, this.experience, 0.2F);
        }
    }

    // SellItemFactory: count items for price emeralds.
    public static class class_4165 implements class_1652 {
        private final class_1792 item;
        private final int price;
        private final int count;
        private final int maxUses;
        private final int experience;
        private final float multiplier = 0.05f;

        public class_4165(class_1792 item, int price, int count, int maxUses, int experience) {
            this.item = item;
            this.price = price;
            this.count = count;
            this.maxUses = maxUses;
            this.experience = experience;
        }

        @Override
        public class_1914 method_7246(class_3218 world, class_1297 entity, class_5819 random) {
            return new class_1914(new class_9306(class_1802.field_8687, this.price), new class_1799(this.item, this.count),
                this.maxUses, this.experience, this.multiplier);
        }
    }
}
