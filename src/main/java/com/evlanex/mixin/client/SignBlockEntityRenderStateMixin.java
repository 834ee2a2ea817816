/*
 * Adds a per-instance boolean to class_11971 and makes it implement MembraneRenderStateAccess, so
 * other code can cast a state to that interface to read or write the flag.
 */
package com.evlanex.mixin.client;

import com.evlanex.access.MembraneRenderStateAccess;

import net.minecraft.class_11971;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

@Mixin(class_11971.class)
public class SignBlockEntityRenderStateMixin implements MembraneRenderStateAccess {
    @Unique
    private boolean evlanex$membraneHidden;

    @Override
    public boolean evlanex$isMembraneHidden() {
        return evlanex$membraneHidden;
    }

    @Override
    public void evlanex$setMembraneHidden(boolean hidden) {
        evlanex$membraneHidden = hidden;
    }
}
