/*
 * Exposes three fields of class_4861, field_22480, field_22479 and field_22481, through getters
 * that Mixin generates.
 */
package com.evlanex.mixin;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(net.minecraft.class_4861.class)
public interface ForgingScreenHandlerAccessor {
    @Accessor("field_22480")
    net.minecraft.class_1263 evlanex$getInput();

    @Accessor("field_22479")
    net.minecraft.class_1731 evlanex$getOutput();

    @Accessor("field_22481")
    net.minecraft.class_3914 evlanex$getContext();
}
