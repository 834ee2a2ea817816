// Stand-in for the game's BannerBlockEntity (class_2573): called members only.
package net.minecraft;

public class class_2573 extends class_2586 {
    private class_1767 baseColor;
    private class_9307 patterns = class_9307.field_49404;

    public class_2573(class_2338 pos, class_2680 state) {
        this(pos, state, class_1767.field_7952);
    }

    public class_2573(class_2338 pos, class_2680 state, class_1767 baseColor) {
        super(class_2591.field_11905, pos, state);
        this.baseColor = baseColor;
    }

    public void method_10913(class_1799 stack, class_1767 baseColor) {
        this.baseColor = baseColor;
        this.patterns = stack.method_58695(class_9334.field_49619, class_9307.field_49404);
    }

    public class_1767 method_10908() {
        return this.baseColor;
    }

    public class_9307 method_10911() {
        return this.patterns;
    }

    /**
     * Only base class data is saved or loaded here, while the game also keeps the patterns and
     * custom name.
     */
    @Override
    protected void method_11007(class_11372 view) {
        super.method_11007(view);
    }

    @Override
    protected void method_11014(class_11368 view) {
        super.method_11014(view);
    }
}
