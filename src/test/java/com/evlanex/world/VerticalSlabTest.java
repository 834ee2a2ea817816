/*
 * Tests the vertical slabs: clicking the side of a block with a slab places a vertical half, two
 * halves join into the game's double slab, and a horizontal half joins a vertical one into the
 * mixed block. OAK pairs the game's slab with its vertical and mixed blocks, and each test checks
 * which of the three blocks ends up placed.
 */
package com.evlanex.world;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evlanex.ModVerticalSlabs;
import com.evlanex.block.MixedSlabBlock;
import com.evlanex.block.VerticalSlabBlock;

import java.util.List;

import net.minecraft.class_1269;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2482;
import net.minecraft.class_2680;
import net.minecraft.class_2771;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;

class VerticalSlabTest extends WorldTestBase {
    /**
     * Looks up the entry for the game's slab block; its vertical, slab and mixed blocks are what
     * the assertions compare against.
     */
    private static final ModVerticalSlabs.Entry OAK = ModVerticalSlabs.get(class_2246.field_10119);

    @Test
    void sideClicksPlaceVerticalHalvesThatJoinIntoTheDoubleSlab() {
        class_3218 world = new class_3218();
        // west and east are ground at x 0 and x 2, middle is empty, and the block north of west is
        // replaced by field_10382.
        class_2338 west = new class_2338(0, 64, 0), middle = new class_2338(1, 64, 0), east = new class_2338(2, 64, 0);
        set(world, class_2246.field_10566.method_9564(), west, east);
        set(world, class_2246.field_10382.method_9564(), west.method_10093(class_2350.field_11043));
        class_3222 player = player(world, new class_1799(class_2246.field_10119, 4));

        // Clicking west's east face places a half in middle facing field_11039, without water.
        assertEquals(class_1269.field_5812, use(player, west, class_2350.field_11034));
        class_2680 half = world.method_8320(middle);
        assertEquals(OAK.vertical(), half.method_26204());
        assertEquals(class_2350.field_11039, half.method_11654(VerticalSlabBlock.FACING));
        assertEquals(false, half.method_11654(VerticalSlabBlock.WATERLOGGED));

        // Clicking east's west face puts the second half into middle, which turns into the game's
        // slab with type field_12682 and drops no items.
        use(player, east, class_2350.field_11039);
        assertEquals(OAK.slab().method_9564().method_11657(class_2482.field_11501, class_2771.field_12682), world.method_8320(middle));
        assertTrue(entities(world, class_1542.class).isEmpty());

        // A half placed into the field_10382 spot comes out waterlogged; three of four items are
        // now used, leaving 1.
        use(player, west, class_2350.field_11043);
        assertEquals(true, world.method_8320(west.method_10093(class_2350.field_11043)).method_11654(VerticalSlabBlock.WATERLOGGED));
        assertEquals(1, player.method_6047().method_7947());
        // In creative mode breaking that half drops nothing.
        player.method_31549().field_7477 = true;
        player.field_13974.method_14266(west.method_10093(class_2350.field_11043));
        assertTrue(entities(world, class_1542.class).isEmpty());
    }

    @Test
    void aHorizontalHalfJoinsAVerticalOneIntoTheMixedBlock_sneakingOrAFreeTopFaceKeepsTheGamesSlab() {
        class_3218 world = new class_3218();
        class_2338 side = new class_2338(0, 64, 0), target = new class_2338(1, 64, 0);
        set(world, class_2246.field_10566.method_9564(), side, target.method_10074());
        class_3222 player = player(world, new class_1799(class_2246.field_10119, 4));
        // A vertical half goes into target from side's east face, then clicking the top of the
        // block under target adds a horizontal half.
        use(player, side, class_2350.field_11034);
        use(player, target.method_10074(), class_2350.field_11036);
        // The two halves become the mixed block, facing field_11039 with type field_12681.
        class_2680 mixed = world.method_8320(target);
        assertEquals(OAK.mixed(), mixed.method_26204());
        assertEquals(class_2350.field_11039, mixed.method_11654(MixedSlabBlock.FACING));
        assertEquals(class_2771.field_12681, mixed.method_11654(MixedSlabBlock.TYPE));

        assertTrue(entities(world, class_1542.class).isEmpty());
        // Breaking the mixed block gives one item entity with 2 of the game's slab item, one for
        // each half.
        player.field_13974.method_14266(target);
        List<class_1542> drops = entities(world, class_1542.class);
        assertEquals(1, drops.size());
        assertTrue(drops.get(0).method_6983().method_31574(class_2246.field_10119.method_8389()));
        assertEquals(2, drops.get(0).method_6983().method_7947());

        // Clicking side's free top face places the game's own slab above it.
        use(player, side, class_2350.field_11036);
        assertEquals(OAK.slab().method_9564(), world.method_8320(side.method_10084()));
        // While sneaking even a side click places the game's slab instead of a vertical half.
        player.method_5660(true);
        use(player, side, class_2350.field_11043);
        assertEquals(OAK.slab().method_9564(), world.method_8320(side.method_10093(class_2350.field_11043)));
    }
}
