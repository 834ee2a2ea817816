// Stand-in for the game's SmeltingRecipe (class_3861): called members only.
package net.minecraft;

public class class_3861 implements class_1860<class_9696> {
    private final class_1792 ingredient;
    private final class_1799 result;

    public class_3861(class_1792 ingredient, class_1799 result) {
        this.ingredient = ingredient;
        this.result = result;
    }

    @Override
    public boolean method_8115(class_9696 input, class_1937 world) {
        // Matches one item only, where the game's recipe tests an ingredient that may accept
        // several.
        return input.comp_2676().method_31574(this.ingredient);
    }

    @Override
    public class_1799 method_59998(class_9696 input, class_7225.class_7874 registries) {
        return this.result.method_7972();
    }
}
