// Stand-in for the game's ItemEntry (class_77): called members only.
package net.minecraft;

public final class class_77 extends class_79 {
    private final class_1792 item;

    private class_77(class_1792 item) {
        this.item = item;
    }

    public static class_79.class_80<?> method_411(class_1935 drop) {
        class_1792 item = drop.method_8389();
        return new Builder(item);
    }

    // For tests: the dropped item.
    public class_1792 getItem() {
        return this.item;
    }

    /**
     * Holds only the item; the game's entry builder also carries weight, quality, conditions and
     * functions.
     */
    private static final class Builder extends class_79.class_80<Builder> {
        private final class_1792 item;

        Builder(class_1792 item) {
            this.item = item;
        }

        @Override
        public class_79 method_419() {
            return new class_77(this.item);
        }
    }
}
