// Stand-in for the game's RecipeInputInventory (class_8566): called members only.
package net.minecraft;

public interface class_8566 extends class_1263 {
}
