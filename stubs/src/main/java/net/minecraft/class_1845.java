// Stand-in for the game's BrewingRecipeRegistry (class_1845): called members only.
package net.minecraft;

public class class_1845 {
    public static void method_59699(class_9665 builder) {
    }

    public static class class_9665 {
    }
}
