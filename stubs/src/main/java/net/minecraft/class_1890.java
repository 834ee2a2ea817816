// Stand-in for the game's EnchantmentHelper (class_1890): called members only.
package net.minecraft;

public final class class_1890 {
    private class_1890() {
    }

    public static class_9304 method_57532(class_1799 stack) {
        return stack.method_58695(class_9334.field_49633, class_9304.field_49385);
    }

    public static int method_8225(class_6880<class_1887> enchantment, class_1799 stack) {
        return method_57532(stack).method_57536(enchantment);
    }

    public static java.util.List<class_1889> method_8229(int level, class_1799 stack, java.util.stream.Stream<class_6880<class_1887>> possibleEnchantments) {
        boolean book = stack.method_31574(class_1802.field_8529);
        // The level is only clamped between one and the max, while the game picks each level by
        // enchanting power ranges.
        return possibleEnchantments.filter(e -> book || e.comp_349().method_58444(stack))
            .map(e -> new class_1889(e, Math.max(1, Math.min(level, e.comp_349().method_8183())))).collect(java.util.stream.Collectors.toCollection(java.util.ArrayList::new));
    }

    public static class_1799 method_61711(class_1889 entry) {
        class_1799 book = new class_1799(class_1802.field_8598);
        book.method_7978(entry.comp_3486(), entry.comp_3487());
        return book;
    }

    public static int method_8203(class_6880<class_1887> enchantment, class_1309 entity) {
        int level = 0;
        for (class_1304 slot : class_1304.values()) {
            level = Math.max(level, method_8225(enchantment, entity.method_6118(slot)));
        }
        return level;
    }
}
