// Stand-in for the game's CropBlock (class_2302): called members only.
package net.minecraft;

/**
 * Each random tick here adds one age up to the top value, with no light or moisture-based chance
 * as in the game.
 */
public class class_2302 extends class_2248 {
    public static final class_2758 field_10835 = class_2758.method_11867("age", 0, 7);

    public class_2302(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_10835);
    }

    protected class_2758 method_9824() {
        return (class_2758) method_9595().method_11663("age");
    }

    public int method_9827() {
        return method_9824().method_11898().get(method_9824().method_11898().size() - 1);
    }

    public boolean method_9825(class_2680 state) {
        return state.method_11654(method_9824()) >= method_9827();
    }

    @Override
    protected void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        int age = state.method_11654(method_9824());
        if (age < method_9827()) {
            world.method_8652(pos, state.method_11657(method_9824(), age + 1), 2);
        }
    }
}
