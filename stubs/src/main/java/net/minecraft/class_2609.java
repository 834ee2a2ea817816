// Stand-in for the game's AbstractFurnaceBlockEntity (class_2609): called members only.
package net.minecraft;

public abstract class class_2609 extends class_2586 implements class_1263 {
    protected class_2371<class_1799> field_11984 = class_2371.method_10213(3, class_1799.field_8037);
    private int field_11989;

    protected class_2609(class_2591<?> type, class_2338 pos, class_2680 state) {
        super(type, pos, state);
    }

    /**
     * This stub's furnace burns no fuel and always needs 200 ticks per item, whereas the game's
     * needs fuel and takes each recipe's own cooking time.
     */
    public static void method_31651(class_3218 world, class_2338 pos, class_2680 state, class_2609 furnace) {
        class_1799 input = furnace.field_11984.get(0);
        class_9696 recipeInput = new class_9696(input);
        class_8786<class_3861> recipe = input.method_7960() ? null : world.method_64577().method_8132(class_3956.field_17546, recipeInput, world).orElse(null);
        if (recipe == null) {
            furnace.field_11989 = 0;
        } else if (++furnace.field_11989 >= 200) {
            furnace.field_11989 = 0;
            method_11203(world.method_30349(), recipe, recipeInput, furnace.field_11984, furnace.method_5444());
            furnace.method_5431();
        }
    }

    private static boolean method_11203(class_5455 registries, class_8786<? extends class_3861> recipe, class_9696 input, class_2371<class_1799> inventory, int maxCount) {
        if (recipe == null) {
            return false;
        }
        class_1799 result = recipe.comp_1933().method_59998(input, registries);
        class_1799 output = inventory.get(2);
        if (result.method_7960() || !output.method_7960() && (!class_1799.method_31577(output, result) || output.method_7947() >= Math.min(maxCount, output.method_7914()))) {
            return false;
        }
        if (output.method_7960()) {
            inventory.set(2, result.method_7972());
        } else {
            output.method_7933(result.method_7947());
        }
        inventory.get(0).method_7934(1);
        return true;
    }

    @Override
    public int method_5439() {
        return this.field_11984.size();
    }

    @Override
    public boolean method_5442() {
        return this.field_11984.stream().allMatch(class_1799::method_7960);
    }

    @Override
    public class_1799 method_5438(int slot) {
        return this.field_11984.get(slot);
    }

    @Override
    public class_1799 method_5434(int slot, int amount) {
        return this.field_11984.get(slot).method_7971(amount);
    }

    @Override
    public class_1799 method_5441(int slot) {
        return this.field_11984.set(slot, class_1799.field_8037);
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        this.field_11984.set(slot, stack);
    }

    @Override
    public boolean method_5443(class_1657 player) {
        return true;
    }

    @Override
    public void method_5448() {
        this.field_11984.replaceAll(stack -> class_1799.field_8037);
    }
}
