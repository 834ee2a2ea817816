// Stand-in for the game's Enchantment (class_1887): called members only.
package net.minecraft;

import java.util.List;

public final class class_1887 {
    final class_2561 description;
    private final int maxLevel;

    public class_1887(class_2561 description, int maxLevel) {
        this.description = description;
        this.maxLevel = maxLevel;
    }

    public int method_8183() {
        return this.maxLevel;
    }

    private List<String> supportedItems = List.of();

    class_1887 supporting(List<String> ids) {
        this.supportedItems = List.copyOf(ids);
        return this;
    }

    public boolean method_58444(class_1799 stack) {
        String itemId = String.valueOf(class_7923.field_41178.method_10221(stack.method_7909()));
        return this.supportedItems.stream().anyMatch(id -> id.startsWith("#")
            ? stack.method_31573(class_6862.method_40092(class_7924.field_41197, class_2960.method_60654(id.substring(1)))) : id.equals(itemId));
    }

    public static class_2561 method_8179(class_6880<class_1887> enchantment, int level) {
        // The name gets no colour here, unlike the game, which colours curse names red and all
        // others grey.
        class_5250 text = class_2561.method_43473().method_10852(enchantment.comp_349().description);
        if (level != 1 || enchantment.comp_349().method_8183() != 1) {
            text.method_10852(class_2561.method_43470(" ")).method_10852(class_2561.method_43471("enchantment.level." + level));
        }
        return text;
    }
}
