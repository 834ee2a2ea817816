// Stand-in for the game's TradeOffers (class_3853): called members only.
package net.minecraft;

public final class class_3853 {
    private class_3853() {
    }

    @FunctionalInterface
    public interface class_1652 {
        class_1914 method_7246(class_3218 world, class_1297 entity, class_5819 random);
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
