/*
 * Generates setters for field_7873 and field_7872 of class_1735, and @Mutable lets them assign
 * those fields even if they are final.
 */
package com.evlanex.mixin;

import net.minecraft.class_1735;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_1735.class)
public interface SlotAccessor {
    @Accessor("field_7873")
    @Mutable
    void setX(int x);

    @Accessor("field_7872")
    @Mutable
    void setY(int y);
}
