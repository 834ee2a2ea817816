// Stand-in for the game's RecipeType (class_3956): called members only.
package net.minecraft;

public final class class_3956<T extends class_1860<?>> {
    public static final class_3956<class_3861> field_17546 = new class_3956<>();
}
