/*
 * Opens up private state of class_465 through Mixin-generated accessors, plus an invoker for
 * method_2379. Code casts a screen instance to this interface to read or move its position, change
 * its background size and title positions, or reach its field_2797 handler.
 * EnchantmentScreenOptionTextMixin uses it to read the position and the handler.
 */
package com.evlanex.mixin.client;

import net.minecraft.class_1703;
import net.minecraft.class_465;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(class_465.class)
public interface HandledScreenAccessor {
    @Accessor("field_2792")
    void evlanex$setBackgroundWidth(int backgroundWidth);

    @Accessor("field_2779")
    void evlanex$setBackgroundHeight(int backgroundHeight);

    @Accessor("field_25267")
    void evlanex$setTitleX(int titleX);

    @Accessor("field_25268")
    void evlanex$setTitleY(int titleY);

    @Accessor("field_25269")
    void evlanex$setPlayerInventoryTitleX(int playerInventoryTitleX);

    @Accessor("field_25270")
    void evlanex$setPlayerInventoryTitleY(int playerInventoryTitleY);

    @Accessor("field_2776")
    int evlanex$getX();

    @Accessor("field_2800")
    int evlanex$getY();

    /**
     * This setter writes the same field_2776 that evlanex$getX reads, so a value set here is what
     * later reads return.
     */
    @Accessor("field_2776")
    void evlanex$setX(int x);

    /**
     * This setter shares field_2800 with evlanex$getY in the same way.
     */
    @Accessor("field_2800")
    void evlanex$setY(int y);

    @Accessor("field_2797")
    class_1703 evlanex$getHandler();

    /**
     * Runs method_2379 on the screen instance that was cast to this interface.
     */
    @Invoker("method_2379")
    void evlanex$invokeCalculateOffset();
}
