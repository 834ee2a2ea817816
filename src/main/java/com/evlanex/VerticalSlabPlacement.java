/*
 * Lets a held slab item registered in ModVerticalSlabs be placed as a vertical slab, or merged
 * into mixed and full slabs, through a use-block callback that init registers. onUseBlock filters
 * the held item and the player, then picks placeVertical or placeHorizontalIntoVertical by the
 * clicked face's axis. Any resulting state goes to finalizePlace, which writes it, plays the
 * slab's sound and takes one item. Every case that yields no state returns the same result as the
 * early filters.
 */
package com.evlanex;

import com.evlanex.block.MixedSlabBlock;
import com.evlanex.block.VerticalSlabBlock;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1747;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2482;
import net.minecraft.class_2498;
import net.minecraft.class_2680;
import net.minecraft.class_2771;
import net.minecraft.class_3419;
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_3965;

public final class VerticalSlabPlacement {
    private VerticalSlabPlacement() {
    }

    public static void init() {
        UseBlockCallback.EVENT.register(VerticalSlabPlacement::onUseBlock);
    }

    private static class_1269 onUseBlock(class_1657 player, class_1937 world, class_1268 hand, class_3965 hit) {
        class_1799 stack = player.method_5998(hand);
        if (!(stack.method_7909() instanceof class_1747 blockItem)) {
            return class_1269.field_5811;
        }

        class_2248 slabBlock = blockItem.method_7711();
        if (!(slabBlock instanceof class_2482)) {
            return class_1269.field_5811;
        }

        ModVerticalSlabs.Entry entry = ModVerticalSlabs.get(slabBlock);
        if (entry == null) {
            return class_1269.field_5811;
        }

        if (player.method_5715()) {
            return class_1269.field_5811;
        }

        class_2350 side = hit.method_17780();
        // The state examined and replaced belongs to the neighbour on the clicked side, not to the
        // clicked block. Merging therefore targets whatever sits in front of the clicked face.
        class_2338 placePos = hit.method_17777().method_10093(side);
        class_2680 existing = world.method_8320(placePos);

        // When the face passes the axis check, placeVertical is used with the opposite of the
        // clicked side as facing. Otherwise the click can only convert an existing vertical slab.
        if (side.method_10166().method_10179()) {
            class_2680 placed = placeVertical(world, placePos, existing, entry, side.method_10153());
            if (placed != null) {
                return finalizePlace(player, world, hand, placePos, placed, slabBlock);
            }
        } else {
            class_2680 placed = placeHorizontalIntoVertical(world, placePos, existing, entry, hit);
            if (placed != null) {
                return finalizePlace(player, world, hand, placePos, placed, slabBlock);
            }
        }

        return class_1269.field_5811;
    }

    /**
     * Three cases are checked in order. An opposite-facing vertical slab of this entry becomes the
     * entry's slab with the type that the second case rejects. A horizontal slab of any other type
     * becomes a mixed block that keeps its type and water flag. A replaceable spot gets a new
     * vertical slab, waterlogged when the fluid there matches. Anything else returns null.
     */
    private static class_2680 placeVertical(class_1937 world, class_2338 pos, class_2680 existing, ModVerticalSlabs.Entry entry, class_2350 facing) {
        if (existing.method_27852(entry.vertical())) {
            class_2350 current = existing.method_11654(VerticalSlabBlock.FACING);
            // Two halves merge only when they face opposite ways; a matching facing returns null,
            // so nothing is placed.
            if (current == facing.method_10153()) {
                return entry.slab().method_9564().method_11657(class_2482.field_11501, class_2771.field_12682);
            }
            return null;
        }

        if (existing.method_27852(entry.slab())) {
            class_2771 type = existing.method_11654(class_2482.field_11501);
            if (type == class_2771.field_12682) {
                return null;
            }
            return entry.mixed().method_9564()
                .method_11657(MixedSlabBlock.FACING, facing)
                .method_11657(MixedSlabBlock.TYPE, type)
                .method_11657(MixedSlabBlock.WATERLOGGED, existing.method_11654(class_2482.field_11502));
        }

        if (!existing.method_45474()) {
            return null;
        }

        class_3610 fluidState = world.method_8316(pos);
        return entry.vertical().method_9564()
            .method_11657(VerticalSlabBlock.FACING, facing)
            .method_11657(VerticalSlabBlock.WATERLOGGED, fluidState.method_15772() == class_3612.field_15910);
    }

    /**
     * Only an existing vertical slab of this entry can be converted. It keeps its facing and water
     * flag and takes its type from resolveType.
     */
    private static class_2680 placeHorizontalIntoVertical(class_1937 world, class_2338 pos, class_2680 existing, ModVerticalSlabs.Entry entry, class_3965 hit) {
        if (existing.method_27852(entry.vertical())) {
            class_2350 facing = existing.method_11654(VerticalSlabBlock.FACING);
            class_2771 type = resolveType(hit, pos);
            boolean waterlogged = existing.method_11654(VerticalSlabBlock.WATERLOGGED);
            return entry.mixed().method_9564()
                .method_11657(MixedSlabBlock.FACING, facing)
                .method_11657(MixedSlabBlock.TYPE, type)
                .method_11657(MixedSlabBlock.WATERLOGGED, waterlogged);
        }

        return null;
    }

    private static class_2771 resolveType(class_3965 hit, class_2338 pos) {
        class_2350 side = hit.method_17780();
        // hitY is the hit height inside the block. For example, a hit at y 64.7 on a block at y 64
        // gives 0.7, which picks field_12679.
        double hitY = hit.method_17784().field_1351 - pos.method_10264();

        if (side == class_2350.field_11033) {
            return class_2771.field_12679;
        }
        if (side == class_2350.field_11036) {
            return class_2771.field_12681;
        }

        return hitY > 0.5 ? class_2771.field_12679 : class_2771.field_12681;
    }

    private static class_1269 finalizePlace(class_1657 player, class_1937 world, class_1268 hand, class_2338 pos, class_2680 state, class_2248 slabBlock) {
        // When the write is refused, the result differs from both the fallthrough and the success
        // results, and no item is consumed.
        if (!world.method_8652(pos, state, 3)) {
            return class_1269.field_5814;
        }

        // Sound and item use happen only when method_8608 is false, but success is returned on
        // both sides. Volume maps the sound's value v to (v + 1) / 2, so 0.5 becomes 0.75.
        if (!world.method_8608()) {
            class_2498 sound = slabBlock.method_9564().method_26231();
            world.method_8396(null, pos, sound.method_10598(), class_3419.field_15245, (sound.method_10597() + 1.0f) / 2.0f, sound.method_10599() * 0.8f);
            if (!player.method_31549().field_7477) {
                player.method_5998(hand).method_7934(1);
            }
        }

        return class_1269.field_5812;
    }
}
