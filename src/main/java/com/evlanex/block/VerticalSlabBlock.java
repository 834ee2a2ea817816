/*
 * Half-thick block that stands against one horizontal side, chosen by FACING, and can hold water.
 * Placement takes FACING from the clicked face or the player. Outline and collision share one of
 * four precomputed half-block boxes. Pick, break speed and drops follow the slab that
 * ModVerticalSlabs.getBaseSlab pairs with this block, falling back to class_2248 behaviour when
 * that returns null. The water handling works the same way as in MixedSlabBlock.
 */
package com.evlanex.block;

import com.evlanex.ModVerticalSlabs;

import net.minecraft.class_10225;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2754;
import net.minecraft.class_3218;
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_3726;
import net.minecraft.class_3737;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

public final class VerticalSlabBlock extends class_2248 implements class_3737 {
	public static final class_2754<class_2350> FACING = class_2741.field_12481;
	public static final class_2746 WATERLOGGED = class_2741.field_12508;

	/**
	 * Each box is full height and half the block along one horizontal axis: NORTH z 0 to 0.5,
	 * SOUTH z 0.5 to 1, WEST x 0 to 0.5, EAST x 0.5 to 1.
	 */
	private static final class_265 SHAPE_NORTH = class_259.method_1081(0, 0, 0, 1, 1, 0.5);
	private static final class_265 SHAPE_SOUTH = class_259.method_1081(0, 0, 0.5, 1, 1, 1);
	private static final class_265 SHAPE_WEST = class_259.method_1081(0, 0, 0, 0.5, 1, 1);
	private static final class_265 SHAPE_EAST = class_259.method_1081(0.5, 0, 0, 1, 1, 1);

	public VerticalSlabBlock(class_4970.class_2251 settings) {
		super(settings);
		// Default state: FACING field_11043, not waterlogged.
		method_9590(this.method_9595().method_11664()
			.method_11657(FACING, class_2350.field_11043)
			.method_11657(WATERLOGGED, false));
	}

	@Override
	protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
		// Both properties must be registered here for the method_11657 calls in the constructor
		// and in placement to accept them; unlike MixedSlabBlock there is no TYPE.
		builder.method_11667(FACING, WATERLOGGED);
	}

	@Override
	public class_2680 method_9605(class_1750 context) {
		class_2350 side = context.method_8038();
		// A horizontal clicked face sets FACING to its opposite; clicking a face on the vertical
		// axis uses the opposite of the context's method_8042 direction instead.
		class_2350 facing = side.method_10166().method_10179()
			? side.method_10153()
			: context.method_8042().method_10153();
		// Only a field_15910 fluid at the placement position starts the block waterlogged.
		class_3610 fluidState = context.method_8045().method_8316(context.method_8037());
		return method_9564()
			.method_11657(FACING, facing)
			.method_11657(WATERLOGGED, fluidState.method_15772() == class_3612.field_15910);
	}

	@Override
	public class_3610 method_9545(class_2680 state) {
		// A waterlogged block reports field_15910's method_15729(false) fluid state, otherwise the
		// class_2248 default.
		return state.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
	}

	@Override
	public class_2680 method_9559(class_2680 state, class_4538 world, class_10225 tickView, class_2338 pos, class_2350 direction, class_2338 neighborPos, class_2680 neighborState, class_5819 random) {
		if (state.method_11654(WATERLOGGED)) {
			// Schedules a fluid tick at method_15789's delay so held water keeps flowing after
			// neighbour changes.
			tickView.method_64312(pos, class_3612.field_15910, class_3612.field_15910.method_15789(world));
		}
		return super.method_9559(state, world, tickView, pos, direction, neighborPos, neighborState, random);
	}

	@Override
	public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
		// Any FACING value besides the three named, field_11043 included, falls to SHAPE_NORTH, so
		// every state gets a shape.
		return switch (state.method_11654(FACING)) {
			case field_11035 -> SHAPE_SOUTH;
			case field_11039 -> SHAPE_WEST;
			case field_11034 -> SHAPE_EAST;
			default -> SHAPE_NORTH;
		};
	}

	@Override
	public class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
		// Collision matches the outline, so entities meet exactly the half that is drawn.
		return method_9530(state, world, pos, context);
	}

	@Override
	public class_1799 method_9574(class_4538 world, class_2338 pos, class_2680 state, boolean includeData) {
		// Picking the block yields the paired base slab rather than the vertical block.
		class_2248 slab = ModVerticalSlabs.getBaseSlab(this);
		if (slab != null) {
			return new class_1799(slab);
		}
		return super.method_9574(world, pos, state, includeData);
	}

	@Override
	public float method_9594(class_2680 state, class_1657 player, class_1922 world, class_2338 pos) {
		class_2248 slab = ModVerticalSlabs.getBaseSlab(this);
		if (slab != null) {
			// Break speed is taken from the base slab's default state at this position, so both
			// break at the same rate.
			return slab.method_9564().method_26165(player, world, pos);
		}
		return super.method_9594(state, player, world, pos);
	}

	@Override
	public void method_9565(class_2680 state, class_3218 world, class_2338 pos, class_1799 tool, boolean dropExperience) {
		class_2248 slab = ModVerticalSlabs.getBaseSlab(this);
		if (slab != null) {
			// One base slab drops where the block's drops are due; joined into the double slab or the mixed block, moved by a piston or broken in creative, it drops none.
			method_9577(world, pos, new class_1799(slab));
		}
		super.method_9565(state, world, pos, tool, dropExperience);
	}
}
