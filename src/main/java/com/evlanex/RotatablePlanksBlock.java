/*
 * Adds a class_2741.field_12496 axis property to a plain block, with field_11052 as the default.
 * At placement, it picks the axis from the clicked face when the rotatablePlanks config flag is
 * on.
 */
package com.evlanex;

import net.minecraft.class_1750;
import net.minecraft.class_2248;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_4970;

public class RotatablePlanksBlock extends class_2248 {
    public RotatablePlanksBlock(class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.method_9595().method_11664().method_11657(class_2741.field_12496, class_2350.class_2351.field_11052));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // The property must be added here, or the constructor's method_11657 call and method_9605
        // could not set it.
        builder.method_11667(class_2741.field_12496);
    }

    // Aligns the planks with the clicked face; sneaking swaps the horizontal axis.
    @Override
    public class_2680 method_9605(class_1750 context) {
        if (EvlanexMod.CONFIG == null || !EvlanexMod.CONFIG.rotatablePlanks.enabled) {
            return this.method_9564().method_11657(class_2741.field_12496, class_2350.class_2351.field_11052);
        }
        class_2350.class_2351 axis = context.method_8042().method_10166();
        if (context.method_8036() != null && context.method_8036().method_5715()) {
            // When the player is sneaking, any axis other than field_11048 becomes field_11048,
            // field_11052 included, and field_11048 becomes field_11051.
            axis = axis == class_2350.class_2351.field_11048 ? class_2350.class_2351.field_11051 : class_2350.class_2351.field_11048;
        }
        return this.method_9564().method_11657(class_2741.field_12496, axis);
    }
}
