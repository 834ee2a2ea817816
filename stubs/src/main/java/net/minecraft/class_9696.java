// Stand-in for the game's SingleStackRecipeInput (class_9696): called members only.
package net.minecraft;

public record class_9696(class_1799 comp_2676) {
}
