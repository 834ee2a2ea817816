// Stand-in for the game's BeehiveBlock (class_4481): called members only.
package net.minecraft;

public class class_4481 extends class_2248 {
    public static final class_2758 field_20420 = class_2758.method_11867("honey_level", 0, 5);

    public class_4481(class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9564().method_11657(class_2741.field_12481, class_2350.field_11043).method_11657(field_20420, 0));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_20420, class_2741.field_12481);
    }
}
