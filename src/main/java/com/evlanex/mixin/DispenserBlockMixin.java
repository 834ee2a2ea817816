/*
 * When the minecart overhaul is on, makes a dispenser act on a minecart in front of it instead of
 * dispensing normally. It chooses a slot with method_11076 and searches around the block the
 * dispenser faces. A spawn egg spawns its entity riding an empty cart; any other item goes into a
 * cart that is a class_1263 inventory. On success one item is removed and the normal dispense is
 * cancelled; every other path falls through to the original method.
 */
package com.evlanex.mixin;

import com.evlanex.EvlanexConfig;
import com.evlanex.EvlanexMod;

import java.util.List;

import net.minecraft.class_1263;
import net.minecraft.class_1688;
import net.minecraft.class_1799;
import net.minecraft.class_1826;
import net.minecraft.class_2315;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_2601;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3730;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_2315.class)
public abstract class DispenserBlockMixin {
    @Inject(method = "method_10012(Lnet/minecraft/class_3218;Lnet/minecraft/class_2680;Lnet/minecraft/class_2338;)V", at = @At("HEAD"), cancellable = true)
    private void evlanex$dispenseIntoMinecart(class_3218 world, class_2680 state, class_2338 pos, CallbackInfo ci) {
        EvlanexConfig.MinecartOverhaul config = EvlanexMod.CONFIG == null ? null : EvlanexMod.CONFIG.minecartOverhaul;
        if (config == null || !config.enabled) {
            return;
        }
        if (!(world.method_8321(pos) instanceof class_2601 dispenser)) {
            return;
        }
        int slot = dispenser.method_11076(world.method_8409());
        // A negative slot means nothing was chosen, so the original method handles it.
        if (slot < 0) {
            return;
        }
        class_1799 stack = dispenser.method_5438(slot);
        if (stack.method_7960()) {
            return;
        }
        class_2350 facing = state.method_11654(class_2315.field_10918);
        class_2338 targetPos = pos.method_10093(facing);
        // The faced block's box is grown by 0.6 on every side, so carts partly off that block are
        // still found.
        class_238 box = new class_238(targetPos).method_1014(0.6);
        List<class_1688> carts = world.method_8390(class_1688.class, box, cart -> true);
        if (carts.isEmpty()) {
            return;
        }
        class_1688 cart = carts.get(0);
        if (stack.method_7909() instanceof class_1826 spawnEgg) {
            // A cart that already has a passenger is skipped, and the egg is dispensed normally.
            if (!cart.method_5685().isEmpty()) {
                return;
            }
            // If the egg's type creates no entity, the egg is left unused.
            net.minecraft.class_1297 entity = spawnEgg.method_8015(stack).method_5883(world, class_3730.field_16470);
            if (entity == null) {
                return;
            }
            // The entity is placed at the cart with its own yaw and pitch and added to the world
            // before it starts riding.
            entity.method_5808(cart.method_23317(), cart.method_23318(), cart.method_23321(), entity.method_36454(), entity.method_36455());
            world.method_8649(entity);
            entity.method_5873(cart, true, false);
            stack.method_7934(1);
            dispenser.method_5447(slot, stack);
            ci.cancel();
            return;
        }
        if (cart instanceof class_1263 inventory) {
            // Only a one-item copy is offered, and the dispenser stack shrinks only after the
            // insert succeeds; if no slot accepts it, the normal dispense runs.
            class_1799 toInsert = stack.method_46651(1);
            if (DispenserBlockMixin.insertOne(inventory, toInsert)) {
                stack.method_7934(1);
                dispenser.method_5447(slot, stack);
                ci.cancel();
            }
        }
    }

    /**
     * First fit in slot order. An empty slot takes a copy, and a slot with the same item and
     * components that is below its max count gains one. An empty slot 0 is used before a partial
     * stack in slot 3. Returns false when every slot is full or different.
     */
    private static boolean insertOne(class_1263 inventory, class_1799 stack) {
        for (int i = 0; i < inventory.method_5439(); ++i) {
            class_1799 existing = inventory.method_5438(i);
            if (existing.method_7960()) {
                inventory.method_5447(i, stack.method_7972());
                return true;
            }
            if (!class_1799.method_31577(existing, stack) || existing.method_7947() >= existing.method_7914()) continue;
            existing.method_7933(1);
            inventory.method_5447(i, existing);
            return true;
        }
        return false;
    }
}
