/*
 * Exposes class_10529's method_65825 as an interface method, so any renderer instance cast to this
 * type can call that sign-drawing routine directly.
 */
package com.evlanex.mixin.client;

import net.minecraft.class_10529;
import net.minecraft.class_11659;
import net.minecraft.class_11683;
import net.minecraft.class_3879;
import net.minecraft.class_4587;
import net.minecraft.class_4719;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(class_10529.class)
public interface AbstractSignBlockEntityRendererInvoker {
    /**
     * Parameter order must match method_65825's descriptor, since the sign mixin's redirect
     * forwards its arguments straight through.
     */
    @Invoker("method_65825")
    void evlanex$renderSign(
            class_4587 matrices,
            int light,
            class_4719 woodType,
            class_3879.class_9948 model,
            class_11683.class_11792 overlayCommand,
            class_11659 queue
    );
}
