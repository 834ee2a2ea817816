/*
 * Clears qualifying blocks around the clicked position on the server when the item is used on a
 * block. The scan covers a 5 by 5 area centred on that position, six layers from one below to four
 * above, 150 positions in all. Each position must pass isBreakable, except field_42750, which goes
 * straight to clearBlock; clearBlock still refuses the ground blocks listed in isForbiddenGround.
 * One item is consumed only if at least one block was cleared.
 */
package com.evlanex.item;

import java.util.Set;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3481;
import net.minecraft.class_7923;

public class WitherBoneMealItem extends class_1792 {
    /**
     * Horizontal reach on each side of the clicked block: 2 gives offsets from -2 to +2, five per
     * axis.
     */
    private static final int RADIUS = 2;
    private static final Set<class_2248> EXTRA_BREAKABLE = Set.of(
        class_2246.field_10479,
        class_2246.field_10214,
        class_2246.field_10112,
        class_2246.field_10313,
        class_2246.field_10428,
        class_2246.field_56454,
        class_2246.field_10376,
        class_2246.field_10238,
        class_2246.field_16999,
        class_2246.field_28678,
        class_2246.field_28679,
        class_2246.field_10597,
        class_2246.field_28675,
        class_2246.field_28676,
        class_2246.field_23078,
        class_2246.field_23079,
        class_2246.field_22123,
        class_2246.field_22124,
        class_2246.field_10583,
        class_2246.field_10378,
        class_2246.field_10430,
        class_2246.field_10003,
        class_2246.field_42750,
        class_2246.field_55741,
        class_2246.field_56562,
        class_2246.field_56563
    );

    public WitherBoneMealItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1937 world = context.method_8045();
        // A client world returns field_5812 without clearing anything; only a server world changes
        // blocks.
        if (!(world instanceof class_3218 serverWorld)) {
            return class_1269.field_5812;
        }

        class_2338 origin = context.method_8037();
        class_1657 player = context.method_8036();
        int broken = 0;

        for (int dx = -RADIUS; dx <= RADIUS; dx++) {
            for (int dz = -RADIUS; dz <= RADIUS; dz++) {
                class_2338 base = origin.method_10069(dx, 0, dz);
                for (int dy = -1; dy <= 4; dy++) {
                    class_2338 pos = base.method_10086(dy);
                    class_2680 state = serverWorld.method_8320(pos);
                    // field_42750 skips isBreakable, so its method_26214 value and tags are never
                    // checked, but the ground test inside clearBlock still applies to it.
                    if (state.method_27852(class_2246.field_42750)) {
                        if (clearBlock(serverWorld, pos, state, player, context.method_8041())) {
                            broken++;
                        }
                        continue;
                    }
                    if (!isBreakable(serverWorld, pos, state)) {
                        continue;
                    }
                    if (clearBlock(serverWorld, pos, state, player, context.method_8041())) {
                        broken++;
                    }
                }
            }
        }

        // When nothing was cleared the stack keeps its count and field_5811 is returned.
        if (broken == 0) {
            return class_1269.field_5811;
        }

        class_1799 stack = context.method_8041();
        stack.method_7934(1);
        return class_1269.field_5812;
    }

    /**
     * The rules are tested in order and the first match wins. Air, forbidden ground, method_26216
     * states and any method_26214 value above 0.4 are all rejected before any inclusion rule, so
     * no tag, name or set match can admit a block that failed one of them.
     */
    private static boolean isBreakable(class_3218 world, class_2338 pos, class_2680 state) {
        if (state.method_26215()) {
            return false;
        }
        if (isForbiddenGround(state)) {
            return false;
        }
        if (state.method_26216()) {
            return false;
        }
        if (state.method_26214(world, pos) > 0.4f) {
            return false;
        }
        if (state.method_26164(class_3481.field_20339)) {
            return true;
        }
        if (state.method_26164(class_3481.field_15503)) {
            return true;
        }
        // The next rules test substrings of the registry path, so any block whose id contains one
        // of these words qualifies, for example any id containing "vine". "grass_block" is
        // rejected before those tests.
        String path = class_7923.field_41175.method_10221(state.method_26204()).method_12832();
        if (path.equals("grass_block")) {
            return false;
        }
        if (path.contains("petals")
            || path.contains("leaf_litter")
            || path.contains("dry_grass")
            || path.contains("wildflowers")
            || path.contains("fern")
            || path.contains("vine")
            || path.contains("roots")
            || path.contains("mushroom")
            || path.contains("sapling")
            || path.contains("bush")) {
            return true;
        }
        // A state that passes method_45474 with a method_26214 value of at most 0.2 qualifies
        // without being named. Values between 0.2 and 0.4 need the tags, a path word or
        // EXTRA_BREAKABLE.
        if (state.method_45474() && state.method_26214(world, pos) <= 0.2f) {
            return true;
        }
        return EXTRA_BREAKABLE.contains(state.method_26204());
    }

    /**
     * Returns whether the position was cleared. method_8651 with true is tried first. Only when
     * that reports false and the state is not air does the fallback run: it calls method_9511 with
     * the block entity and the tool, sets the default state of field_10124 with flag 3, and
     * returns that call's result.
     */
    private static boolean clearBlock(class_3218 world, class_2338 pos, class_2680 state, class_1657 player, class_1799 tool) {
        if (isForbiddenGround(state)) {
            return false;
        }
        if (world.method_8651(pos, true, player)) {
            return true;
        }
        if (state.method_26215()) {
            return false;
        }
        class_2248.method_9511(state, world, pos, world.method_8321(pos), player, tool);
        return world.method_8652(pos, class_2246.field_10124.method_9564(), 3);
    }

    /**
     * Blocks that are never cleared. Both isBreakable and clearBlock test this list, so the
     * field_42750 path cannot remove them either.
     */
    private static boolean isForbiddenGround(class_2680 state) {
        return state.method_27852(class_2246.field_10219)
            || state.method_27852(class_2246.field_10566)
            || state.method_27852(class_2246.field_10253)
            || state.method_27852(class_2246.field_28685)
            || state.method_27852(class_2246.field_10520)
            || state.method_27852(class_2246.field_10402)
            || state.method_27852(class_2246.field_10194)
            || state.method_27852(class_2246.field_10362);
    }
}
