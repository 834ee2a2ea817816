/*
 * Registers two Fabric use callbacks that let a player holding class_1802.field_8614 flip a hidden
 * flag. On a class_1533 entity the flag is read with method_5767 and written with method_5648; on
 * a block entity implementing MembraneHidable it goes through the evlanex$ accessors. Both
 * handlers toggle and call consumeOne only when world.method_8608() is false.
 */
package com.evlanex;

import com.evlanex.access.MembraneHidable;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1533;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_3966;

public final class PhantomMembraneToggles {
    /**
     * Exposed only through getMembraneKey; nothing in this class reads or writes data under it.
     */
    private static final String MEMBRANE_KEY = "EvlanexMembraneHidden";

    private PhantomMembraneToggles() {
    }

    public static String getMembraneKey() {
        return MEMBRANE_KEY;
    }

    /**
     * Both handlers return field_5811 and change nothing unless the hand holds
     * class_1802.field_8614 and the player is not a spectator.
     */
    public static void init() {
        UseEntityCallback.EVENT.register(PhantomMembraneToggles::onUseEntity);
        UseBlockCallback.EVENT.register(PhantomMembraneToggles::onUseBlock);
    }

    // Using a phantom membrane on an item frame toggles its visibility.
    private static class_1269 onUseEntity(
        class_1657 player,
        class_1937 world,
        class_1268 hand,
        class_1297 entity,
        class_3966 hitResult
    ) {
        class_1799 stack = player.method_5998(hand);
        if (player.method_7325() || stack.method_7909() != class_1802.field_8614) {
            return class_1269.field_5811;
        }
        if (entity instanceof class_1533 itemFrame) {
            // When world.method_8608() is true, the handler still reports field_5812 but leaves
            // both the frame and the stack alone.
            if (world.method_8608()) {
                return class_1269.field_5812;
            }
            // The new value is the opposite of the current one, so two uses return the frame to
            // where it started and cost two items.
            boolean nextInvisible = !itemFrame.method_5767();
            itemFrame.method_5648(nextInvisible);
            consumeOne(player, stack);
            return class_1269.field_5812;
        }
        return class_1269.field_5811;
    }

    // Using a phantom membrane on a supporting block entity toggles its hidden state.
    private static class_1269 onUseBlock(
        class_1657 player,
        class_1937 world,
        class_1268 hand,
        class_3965 hitResult
    ) {
        class_1799 stack = player.method_5998(hand);
        if (player.method_7325() || stack.method_7909() != class_1802.field_8614) {
            return class_1269.field_5811;
        }
        class_2338 pos = hitResult.method_17777();
        class_2586 blockEntity = world.method_8321(pos);
        if (blockEntity instanceof MembraneHidable hidable) {
            if (world.method_8608()) {
                return class_1269.field_5812;
            }
            boolean nextHidden = !hidable.evlanex$isMembraneHidden();
            hidable.evlanex$setMembraneHidden(nextHidden);
            // After the flag flips, method_5431 is called on the block entity. method_8413 is then
            // given the unchanged state as both old and new, with flags 3, so the block itself
            // stays the same.
            blockEntity.method_5431();
            class_2680 state = world.method_8320(pos);
            world.method_8413(pos, state, state, 3);
            consumeOne(player, stack);
            return class_1269.field_5812;
        }
        return class_1269.field_5811;
    }

    /**
     * A class_3222 player for whom method_68878() is true keeps the stack; every other player
     * loses exactly one item from the stack that was used.
     */
    private static void consumeOne(class_1657 player, class_1799 stack) {
        if (player instanceof class_3222 serverPlayer && serverPlayer.method_68878()) {
            return;
        }
        stack.method_7934(1);
    }
}
