// Stand-in for the game's EnchantmentLevelEntry (class_1889): called members only.
package net.minecraft;

public record class_1889(class_6880<class_1887> comp_3486, int comp_3487) {
}
