/*
 * Exposes the float field_52496 of the TNT entity for reading and writing; TntEntityMixin reads it
 * as the explosion power.
 */
package com.evlanex.mixin;

import net.minecraft.class_1541;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_1541.class)
public interface TntEntityAccessor {
    @Accessor("field_52496")
    void evlanex$setExplosionPower(float power);

    @Accessor("field_52496")
    float evlanex$getExplosionPower();
}
