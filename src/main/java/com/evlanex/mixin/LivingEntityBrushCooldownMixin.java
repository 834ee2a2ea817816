/*
 * Adds a tracked long to every class_1309 and exposes it through BrushCooldownAccess. The key is
 * created once in a static field. A default of 0 is added to the builder at the end of
 * method_5693, and the getter and setter go through method_5841(). Every entity therefore starts
 * with the value 0.
 */
package com.evlanex.mixin;

import com.evlanex.access.BrushCooldownAccess;

import net.minecraft.class_1309;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1309.class)
public abstract class LivingEntityBrushCooldownMixin implements BrushCooldownAccess {

    /**
     * Registered against class_1309 itself, so every subclass shares this one key.
     */
    @Unique
    private static final class_2940<Long> EVLANEX_BRUSH_COOLDOWN = class_2945.method_12791(class_1309.class, class_2943.field_39965);

    @Inject(method = "method_5693(Lnet/minecraft/class_2945$class_9222;)V", at = @At("TAIL"))
    private void evlanex$initBrushCooldown(class_2945.class_9222 builder, CallbackInfo ci) {
        builder.method_56912(EVLANEX_BRUSH_COOLDOWN, 0L);
    }

    /**
     * Returns whatever was last stored by evlanex$setBrushCooldown, or 0 if it was never set; the
     * setter's parameter name treats the value as a tick number.
     */
    @Override
    public long evlanex$getBrushCooldown() {
        return ((class_1309)(Object)this).method_5841().method_12789(EVLANEX_BRUSH_COOLDOWN);
    }

    @Override
    public void evlanex$setBrushCooldown(long nextTick) {
        ((class_1309)(Object)this).method_5841().method_12778(EVLANEX_BRUSH_COOLDOWN, nextTick);
    }
}
