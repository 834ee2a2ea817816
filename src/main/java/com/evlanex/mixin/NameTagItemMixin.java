/*
 * Takes over method_7847 on class_1807 when the config's silentNameTags option is enabled and the
 * stack has a method_65130() name. Players are refused. When method_8608() is true the handler
 * only reports success. Otherwise the entity gets the name, with method_5880 and method_5803 set
 * opposite to each other depending on whether the name matches the configured trigger. Mobs then
 * get method_5971, and the stack loses one item unless field_7477 is set.
 */
package com.evlanex.mixin;

import com.evlanex.EvlanexMod;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1807;
import net.minecraft.class_2561;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1807.class)
public abstract class NameTagItemMixin {

    @Inject(method = "method_7847(Lnet/minecraft/class_1799;Lnet/minecraft/class_1657;Lnet/minecraft/class_1309;Lnet/minecraft/class_1268;)Lnet/minecraft/class_1269;", at = @At("HEAD"), cancellable = true)
    private void evlanex$silentNameTag(
        class_1799 stack,
        class_1657 user,
        class_1309 entity,
        class_1268 hand,
        CallbackInfoReturnable<class_1269> cir
    ) {
        // A null CONFIG, a disabled option or a stack with no name leaves the target to run
        // unchanged.
        if (EvlanexMod.CONFIG == null || !EvlanexMod.CONFIG.silentNameTags.enabled) return;

        class_2561 customName = stack.method_65130();
        if (customName == null) return;

        // Name tags cannot be applied to players.
        if (entity instanceof class_1657) {
            // field_5811 is returned without touching the entity or the stack.
            cir.setReturnValue(class_1269.field_5811);
            return;
        }

        String requiredTrigger = EvlanexMod.CONFIG.silentNameTags.triggerName;
        // Example: the trigger "Quiet" matches the names "quiet" or "QUIET". A null trigger makes
        // no name silent, so every name gets method_5880(true) and method_5803(false).
        boolean isSilentNameTag = requiredTrigger != null && requiredTrigger.equalsIgnoreCase(customName.getString());

        // When method_8608() is true on the user's world, the handler returns field_5812 before
        // any change, so the entity and stack updates below happen only when it is false.
        if (user.method_73183().method_8608()) {
            cir.setReturnValue(class_1269.field_5812);
            return;
        }

        entity.method_5665(customName);
        entity.method_5880(!isSilentNameTag);
        entity.method_5803(isSilentNameTag);

        if (entity instanceof class_1308 mob) {
            mob.method_5971();
        }

        if (!user.method_31549().field_7477) {
            // Removes exactly one item, and only when the user's method_31549().field_7477 is
            // false.
            stack.method_7934(1);
        }

        // Setting the return value cancels the target, so its own naming logic never runs after
        // this handler has applied the name.
        cir.setReturnValue(class_1269.field_5812);
    }
}
