// Stand-in for the game's FoodComponent (class_4174): called members only.
package net.minecraft;

public record class_4174(int nutrition, float saturation, boolean canAlwaysEat) {
}
