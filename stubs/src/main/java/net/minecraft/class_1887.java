// Stand-in for the game's Enchantment (class_1887): called members only.
package net.minecraft;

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
}
