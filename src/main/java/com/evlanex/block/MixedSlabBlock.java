/*
 * Block that holds two halves at once and can also hold water: a vertical half against one
 * horizontal side chosen by FACING, and a horizontal half chosen by TYPE. Placement takes FACING
 * from the clicked face or the player, and TYPE from where the face was hit. method_9530 returns
 * the matching precomputed union of the two halves, and method_9549 reuses it for collision. Pick,
 * break speed and drops follow the slab that ModVerticalSlabs.getSlabForMixed pairs with this
 * block, falling back to class_2248 behaviour when that returns null.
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
import net.minecraft.class_2771;
import net.minecraft.class_3218;
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_3726;
import net.minecraft.class_3737;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

public final class MixedSlabBlock extends class_2248 implements class_3737 {
	public static final class_2754<class_2350> FACING = class_2741.field_12481;
	public static final class_2754<class_2771> TYPE = class_2741.field_12485;
	public static final class_2746 WATERLOGGED = class_2741.field_12508;

	/**
	 * Vertical halves stand at full height and fill half the block along one horizontal axis:
	 * NORTH spans z 0 to 0.5, EAST x 0.5 to 1.
	 */
	private static final class_265 VERTICAL_NORTH = class_259.method_1081(0, 0, 0, 1, 1, 0.5);
	private static final class_265 VERTICAL_SOUTH = class_259.method_1081(0, 0, 0.5, 1, 1, 1);
	private static final class_265 VERTICAL_WEST = class_259.method_1081(0, 0, 0, 0.5, 1, 1);
	private static final class_265 VERTICAL_EAST = class_259.method_1081(0.5, 0, 0, 1, 1, 1);
	/**
	 * Horizontal halves fill the whole footprint: BOTTOM spans y 0 to 0.5, TOP y 0.5 to 1.
	 */
	private static final class_265 HORIZONTAL_BOTTOM = class_259.method_1081(0, 0, 0, 1, 0.5, 1);
	private static final class_265 HORIZONTAL_TOP = class_259.method_1081(0, 0.5, 0, 1, 1, 1);

	/**
	 * Each union of a vertical and a horizontal half covers three quarters of the block (0.5 + 0.5
	 * − 0.25 overlap), giving an L-shaped cross-section.
	 */
	private static final class_265 NORTH_BOTTOM = class_259.method_1084(VERTICAL_NORTH, HORIZONTAL_BOTTOM);
	private static final class_265 NORTH_TOP = class_259.method_1084(VERTICAL_NORTH, HORIZONTAL_TOP);
	private static final class_265 SOUTH_BOTTOM = class_259.method_1084(VERTICAL_SOUTH, HORIZONTAL_BOTTOM);
	private static final class_265 SOUTH_TOP = class_259.method_1084(VERTICAL_SOUTH, HORIZONTAL_TOP);
	private static final class_265 WEST_BOTTOM = class_259.method_1084(VERTICAL_WEST, HORIZONTAL_BOTTOM);
	private static final class_265 WEST_TOP = class_259.method_1084(VERTICAL_WEST, HORIZONTAL_TOP);
	private static final class_265 EAST_BOTTOM = class_259.method_1084(VERTICAL_EAST, HORIZONTAL_BOTTOM);
	private static final class_265 EAST_TOP = class_259.method_1084(VERTICAL_EAST, HORIZONTAL_TOP);

	public MixedSlabBlock(class_4970.class_2251 settings) {
		super(settings);
		// Default state: FACING field_11043, TYPE field_12681, not waterlogged.
		method_9590(this.method_9595().method_11664()
			.method_11657(FACING, class_2350.field_11043)
			.method_11657(TYPE, class_2771.field_12681)
			.method_11657(WATERLOGGED, false));
	}

	@Override
	protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
		// All three properties must be registered here for the method_11657 calls in the
		// constructor and in placement to accept them.
		builder.method_11667(FACING, TYPE, WATERLOGGED);
	}

	@Override
	public class_2680 method_9605(class_1750 context) {
		class_2350 side = context.method_8038();
		// A horizontal clicked face sets FACING to its opposite; a face on the vertical axis falls
		// back to the opposite of the context's method_8042 direction.
		class_2350 facing = side.method_10166().method_10179()
			? side.method_10153()
			: context.method_8042().method_10153();
		class_2771 type = resolveType(context);
		class_3610 fluidState = context.method_8045().method_8316(context.method_8037());
		// Only a field_15910 fluid at the placement position starts the block waterlogged; any
		// other fluid or none gives false.
		return method_9564()
			.method_11657(FACING, facing)
			.method_11657(TYPE, type)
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
			// Schedules a fluid tick at method_15789's delay so water held here keeps spreading
			// after any neighbour change.
			tickView.method_64312(pos, class_3612.field_15910, class_3612.field_15910.method_15789(world));
		}
		return super.method_9559(state, world, tickView, pos, direction, neighborPos, neighborState, random);
	}

	@Override
	public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
		class_2350 facing = state.method_11654(FACING);
		class_2771 type = state.method_11654(TYPE);
		// Only field_12679 picks a TOP union; every other TYPE value gets BOTTOM. Any FACING
		// besides the three checked, field_11043 included, falls through to NORTH.
		if (facing == class_2350.field_11035) {
			return type == class_2771.field_12679 ? SOUTH_TOP : SOUTH_BOTTOM;
		}
		if (facing == class_2350.field_11039) {
			return type == class_2771.field_12679 ? WEST_TOP : WEST_BOTTOM;
		}
		if (facing == class_2350.field_11034) {
			return type == class_2771.field_12679 ? EAST_TOP : EAST_BOTTOM;
		}
		return type == class_2771.field_12679 ? NORTH_TOP : NORTH_BOTTOM;
	}

	@Override
	public class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
		// Collision matches the outline exactly, so entities meet the same L-shape that is drawn.
		return method_9530(state, world, pos, context);
	}

	@Override
	public class_1799 method_9574(class_4538 world, class_2338 pos, class_2680 state, boolean includeData) {
		// Picking the block yields one paired slab instead of the mixed block itself.
		class_2248 slab = ModVerticalSlabs.getSlabForMixed(this);
		if (slab != null) {
			return new class_1799(slab);
		}
		return super.method_9574(world, pos, state, includeData);
	}

	@Override
	public float method_9594(class_2680 state, class_1657 player, class_1922 world, class_2338 pos) {
		class_2248 slab = ModVerticalSlabs.getSlabForMixed(this);
		if (slab != null) {
			// Break speed is the paired slab's, computed from its default state at this position,
			// so the mixed block breaks at that slab's rate.
			return slab.method_9564().method_26165(player, world, pos);
		}
		return super.method_9594(state, player, world, pos);
	}

	@Override
	public void method_9565(class_2680 state, class_3218 world, class_2338 pos, class_1799 tool, boolean dropExperience) {
		class_2248 slab = ModVerticalSlabs.getSlabForMixed(this);
		if (slab != null) {
			// Two slabs drop, one for each half, where the block's drops are due, not when a piston
			// moves it or a creative player breaks it. With no pair, nothing extra drops.
			method_9577(world, pos, new class_1799(slab, 2));
		}
		super.method_9565(state, world, pos, tool, dropExperience);
	}

	/**
	 * hitY is the hit height within the placed block's cell: a hit at y 65.7 on block y 65 gives
	 * 0.7. The field_11033 face always gives field_12679 and the field_11036 face always
	 * field_12681. On a side face, hitY above 0.5 gives field_12679, so 0.7 selects the TOP union,
	 * while 0.5 exactly or below gives field_12681.
	 */
	private static class_2771 resolveType(class_1750 context) {
		class_2350 side = context.method_8038();
		double hitY = context.method_17698().field_1351 - context.method_8037().method_10264();
		if (side == class_2350.field_11033 || (side != class_2350.field_11036 && hitY > 0.5)) {
			return class_2771.field_12679;
		}
		return class_2771.field_12681;
	}
}
