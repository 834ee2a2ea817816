// Stand-in for the game's TntBlock (class_2530): called members only.
package net.minecraft;

public class class_2530 extends class_2248 {
    public static final class_2746 field_11621 = class_2746.method_11825("unstable");

    public class_2530(class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9564().method_11657(field_11621, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_11621);
    }
}
