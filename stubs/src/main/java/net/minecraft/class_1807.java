// Stand-in for the game's NameTagItem (class_1807): called members only.
package net.minecraft;

public class class_1807 extends class_1792 {
    public class_1807(class_1792.class_1793 settings) {
        super(settings);
    }

    public class_1269 method_7847(class_1799 stack, class_1657 user, class_1309 entity, class_1268 hand) {
        class_2561 name = stack.method_65130();
        if (name == null || entity instanceof class_1657) {
            return class_1269.field_5811;
        }
        // Unlike the game, no alive check or mob persistence.
        entity.method_5665(name);
        stack.method_7934(1);
        return class_1269.field_5812;
    }
}
