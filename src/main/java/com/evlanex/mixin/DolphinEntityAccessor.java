/*
 * Gives write access to the dolphin entity's field_56651 position through evlanex$setTreasurePos.
 */
package com.evlanex.mixin;

import net.minecraft.class_1433;
import net.minecraft.class_2338;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_1433.class)
public interface DolphinEntityAccessor {
    @Accessor("field_56651")
    void evlanex$setTreasurePos(class_2338 pos);
}
