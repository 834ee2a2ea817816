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

    public static int method_8203(class_6880<class_1887> enchantment, class_1309 entity) {
        int level = 0;
        for (class_1304 slot : class_1304.values()) {
            level = Math.max(level, method_8225(enchantment, entity.method_6118(slot)));
        }
        return level;
    }
}
