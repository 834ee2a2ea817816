/*
 * Adds a plain boolean hidden flag, false by default, to each class_11949 render state through
 * MembraneRenderStateAccess; the banner renderer mixin writes it during state updates and reads it
 * before drawing.
 */
package com.evlanex.mixin.client;

import com.evlanex.access.MembraneRenderStateAccess;

import net.minecraft.class_11949;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

@Mixin(class_11949.class)
public class BannerBlockEntityRenderStateMixin implements MembraneRenderStateAccess {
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
