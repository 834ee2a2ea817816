package com.evlanex.mixin;

import com.evlanex.access.FurnaceMinecartAccess;

import net.minecraft.class_1297;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Every removal of an entity, whether killed, discarded, unloaded or moved to another dimension,
 * passes through method_31745, so a furnace cart releases its forced chunk here.
 */
@Mixin(class_1297.class)
public abstract class EntityRemovalMixin {

    @Inject(method = "method_31745(Lnet/minecraft/class_1297$class_5529;)V", at = @At("HEAD"))
    private void evlanex$releaseFurnaceChunk(class_1297.class_5529 reason, CallbackInfo ci) {
        if ((Object)this instanceof FurnaceMinecartAccess cart) {
            cart.evlanex$releaseForcedChunk();
        }
    }
}
