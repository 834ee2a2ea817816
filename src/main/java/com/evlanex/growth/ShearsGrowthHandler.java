/*
 * Lets a player lock a block's growth by using shears on it, through a Fabric block-use callback
 * that init registers. The handler checks the config, the held item and the block in that order.
 * On the client it only answers, with no state change. On the server it records the lock through
 * GrowthLocking, then spawns particles, plays a sound and calls method_61653 on the held stack.
 */
package com.evlanex.growth;

import com.evlanex.EvlanexMod;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1820;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3965;

public final class ShearsGrowthHandler {
    private ShearsGrowthHandler() {
    }

    public static void init() {
        UseBlockCallback.EVENT.register(ShearsGrowthHandler::onUseBlock);
    }

    private static class_1269 onUseBlock(class_1657 player, class_1937 world, class_1268 hand, class_3965 hitResult) {
        // A null config is treated the same as a disabled feature, and every declined case returns
        // field_5811.
        if (EvlanexMod.CONFIG == null || !EvlanexMod.CONFIG.shearsGrowth.enabled) {
            return class_1269.field_5811;
        }

        class_1799 stack = player.method_5998(hand);
        if (!(stack.method_7909() instanceof class_1820)) {
            return class_1269.field_5811;
        }

        class_2338 pos = hitResult.method_17777();
        class_2680 state = world.method_8320(pos);
        if (!GrowthLocking.isLockable(state)) {
            return class_1269.field_5811;
        }

        // The client returns field_5812 without touching lock state; only the server-side code
        // below changes anything.
        if (world.method_8608()) {
            return class_1269.field_5812;
        }

        class_3218 serverWorld = (class_3218) world;
        // An already locked position also returns field_5812, but skips the particles, the sound
        // and the method_61653 call, so repeated clicks leave the stack unchanged.
        if (GrowthLocking.isLocked(serverWorld, pos)) {
            return class_1269.field_5812;
        }

        GrowthLocking.lock(serverWorld, pos, state);

        // Six particles, centred horizontally on the block and 0.7 above its base, spread 0.2 on
        // each axis with a speed of 0.
        serverWorld.method_65096(
            class_2398.field_17741,
            pos.method_10263() + 0.5,
            pos.method_10264() + 0.7,
            pos.method_10260() + 0.5,
            6,
            0.2,
            0.2,
            0.2,
            0.0
        );

        serverWorld.method_8396(
            null,
            pos,
            class_3417.field_59992,
            class_3419.field_15245,
            0.8f,
            1.0f
        );

        stack.method_61653(1, player);
        return class_1269.field_5812;
    }
}
