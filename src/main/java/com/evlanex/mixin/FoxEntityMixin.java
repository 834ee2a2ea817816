/*
 * Adds burial state to class_4019, driven from the end of each server-side method_5773 tick. A
 * grounded fox holding an item may, by chance, hand it to the world's FoxBuriedItems store at a
 * suitable position, then stay crouched for a set number of ticks. While its recorded position
 * stays in the store, it buries nothing more. The position is saved and loaded with the entity and
 * exposed through FoxBuriedItemHolder.
 */
package com.evlanex.mixin;

import com.evlanex.EvlanexConfig;
import com.evlanex.EvlanexMod;
import com.evlanex.FoxBuriedItemHolder;
import com.evlanex.FoxBuriedItems;

import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_4019;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_4019.class)
public abstract class FoxEntityMixin implements FoxBuriedItemHolder {

    @Unique
    private class_2338 evlanex$buriedPos;

    @Unique
    private int evlanex$digTicks;

    @Unique
    private boolean evlanex$forcedCrouch;

    @Inject(method = "method_5773()V", at = @At("TAIL"))
    private void evlanex$maybeBuryHeldItem(CallbackInfo ci) {
        class_4019 fox = (class_4019) (Object) this;
        EvlanexConfig cfg = EvlanexMod.CONFIG;
        if (cfg == null || !cfg.foxBuriedItems.enabled) {
            return;
        }

        net.minecraft.class_1937 world = fox.method_73183();
        if (world.method_8608()) {
            return;
        }

        // While a dig is in progress, keep the fox crouched until it finishes.
        if (evlanex$digTicks > 0) {
            // Example: digTicks 1 drops to 0 on the next tick, which sets and then clears the
            // crouch in the same tick.
            evlanex$digTicks--;
            if (evlanex$forcedCrouch) {
                fox.method_18297(true);
            }

            if (evlanex$digTicks == 0 && evlanex$forcedCrouch) {
                fox.method_18297(false);
                evlanex$forcedCrouch = false;
            }
            return;
        }

        class_3218 serverWorld = (class_3218) world;

        // Validate existing burial pos.
        if (evlanex$buriedPos != null) {
            // A fox keeps at most one live burial; once its position leaves the store, the field
            // is cleared and burying is allowed again.
            if (FoxBuriedItems.get(serverWorld).has(evlanex$buriedPos)) {
                return;
            }
            evlanex$buriedPos = null;
        }

        // Only bury while on the ground.
        if (!fox.method_24828()) {
            return;
        }

        var held = fox.method_6047();
        if (held.method_7960()) {
            return;
        }

        // Only a zero from method_43048(chance) proceeds; the divisor is clamped to at least 1, so
        // it is never zero or negative.
        int chance = Math.max(1, cfg.foxBuriedItems.buryChanceDivisor);
        if (serverWorld.field_9229.method_43048(chance) != 0) {
            return;
        }

        class_2338 pos = fox.method_24515().method_10074();
        net.minecraft.class_2680 state = serverWorld.method_8320(pos);
        if (!evlanex$canBuryAt(serverWorld, pos, state)) {
            return;
        }

        // The hand is emptied only after the store accepts the item, so a refused add leaves the
        // fox holding it.
        if (!FoxBuriedItems.get(serverWorld).add(pos, held)) {
            return;
        }

        // Remove item from mouth and start digging.
        fox.method_6122(net.minecraft.class_1268.field_5808, net.minecraft.class_1799.field_8037);
        evlanex$buriedPos = pos.method_10062();
        // At least one dig tick, even when the configured value is zero or negative.
        evlanex$digTicks = Math.max(1, cfg.foxBuriedItems.digTicks);
        evlanex$forcedCrouch = true;
        fox.method_18297(true);

        // Dig particles and sound.
        serverWorld.method_65096(new net.minecraft.class_2388(net.minecraft.class_2398.field_11217, state), pos.method_10263() + 0.5, pos.method_10264() + 0.1, pos.method_10260() + 0.5, 6, 0.2, 0.02, 0.2, 0.02);
        fox.method_5783(state.method_26231().method_10596(), 0.8F, 0.9F + serverWorld.field_9229.method_43057() * 0.2F);
    }

    @Inject(method = "method_5652(Lnet/minecraft/class_11372;)V", at = @At("TAIL"))
    private void evlanex$writeBuriedPos(net.minecraft.class_11372 view, CallbackInfo ci) {
        if (evlanex$buriedPos != null) {
            // Written only when set; a fox without a burial stores no key, and reading then leaves
            // the field untouched.
            view.method_71466("EvlanexBuriedPos", evlanex$buriedPos.method_10063());
        }
    }

    @Inject(method = "method_5749(Lnet/minecraft/class_11368;)V", at = @At("TAIL"))
    private void evlanex$readBuriedPos(net.minecraft.class_11368 view, CallbackInfo ci) {
        view.method_71440("EvlanexBuriedPos").ifPresent(value -> evlanex$buriedPos = class_2338.method_10092(value));
    }

    @Override
    public class_2338 evlanex$getBuriedPos() {
        return evlanex$buriedPos;
    }

    @Override
    public void evlanex$setBuriedPos(class_2338 pos) {
        evlanex$buriedPos = pos;
    }

    @Unique
    private static boolean evlanex$canBuryAt(class_3218 world, class_2338 pos, net.minecraft.class_2680 state) {
        // The position must pass method_15769 on its fluid state and hold one of six listed
        // blocks.
        if (!world.method_8316(pos).method_15769()) {
            return false;
        }

        return state.method_27852(net.minecraft.class_2246.field_10566)
            || state.method_27852(net.minecraft.class_2246.field_10219)
            || state.method_27852(net.minecraft.class_2246.field_10520)
            || state.method_27852(net.minecraft.class_2246.field_28685)
            || state.method_27852(net.minecraft.class_2246.field_10477)
            || state.method_27852(net.minecraft.class_2246.field_10491);
    }
}
