// Stand-in for the game's DetectorRailBlock (class_2313): called members only.
package net.minecraft;

/**
 * method_9572 always gives 0 here, while the game's detector rail can give a nonzero value while
 * powered.
 */
public class class_2313 extends class_2248 {
    public class_2313(class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9564().method_11657(class_2741.field_12484, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(class_2741.field_12542, class_2741.field_12484);
    }

    @Override
    protected int method_9572(class_2680 state, class_1937 world, class_2338 pos, class_2350 direction) {
        return 0;
    }
}
