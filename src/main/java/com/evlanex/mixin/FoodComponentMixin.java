/*
 * Redirects the method_7579 call made by method_62831 of class_4174, so the class_1702 does not
 * receive the food component when PoisonousFoods.isPoisonous reports the consumed stack. The rest
 * of method_62831 still runs, and other stacks are handled as before.
 */
package com.evlanex.mixin;

import com.evlanex.PoisonousFoods;

import net.minecraft.class_10124;
import net.minecraft.class_1309;
import net.minecraft.class_1702;
import net.minecraft.class_1799;
import net.minecraft.class_4174;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(class_4174.class)
public abstract class FoodComponentMixin {

    @Redirect(method = "method_62831(Lnet/minecraft/class_1937;Lnet/minecraft/class_1309;Lnet/minecraft/class_1799;Lnet/minecraft/class_10124;)V",
        at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1702;method_7579(Lnet/minecraft/class_4174;)V"))
    private void evlanex$skipPoisonousHunger(class_1702 hungerManager, class_4174 foodComponent, net.minecraft.class_1937 world, class_1309 entity, class_1799 stack, class_10124 consumable) {
        // The stack is one of the enclosing method's arguments, which Mixin appends after the
        // redirected call's own.
        if (PoisonousFoods.isPoisonous(stack)) {
            return;
        }
        hungerManager.method_7579(foodComponent);
    }
}
