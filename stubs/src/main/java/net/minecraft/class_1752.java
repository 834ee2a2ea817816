// Stand-in for the game's BoneMealItem (class_1752): called members only.
package net.minecraft;

public class class_1752 extends class_1792 {
    public class_1752(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        class_2680 state = context.method_8045().method_8320(context.method_8037());
        // Only this one block class is handled, and it grows one stage, where the game grows a
        // crop two to five stages.
        if (!(state.method_26204() instanceof class_2302) || state.method_11654(class_2302.field_10835) >= 7) {
            return class_1269.field_5811;
        }
        context.method_8045().method_8652(context.method_8037(), state.method_11657(class_2302.field_10835, state.method_11654(class_2302.field_10835) + 1), 2);
        context.method_8041().method_7934(1);
        return class_1269.field_5812;
    }
}
