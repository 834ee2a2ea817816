// Stand-in for the game's RecipeEntry (class_8786): called members only.
package net.minecraft;

public record class_8786<T>(T comp_1933) {
}
