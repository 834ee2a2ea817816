/*
 * Turns any trigger on one of these blocks into a single explosion for the whole touching group of
 * them. Each trigger override calls primeCluster: placement or a neighbour change while
 * method_49803 holds, being destroyed by an explosion, a projectile for which method_5809 holds,
 * breaking while field_11621 is set, and use with one of two items. primeCluster acts only on a
 * class_3218 world. It gathers the group with collectCluster, clears every member and spawns one
 * class_1541 at the triggering position, with a power that grows with group size. MAX_CLUSTER caps
 * the counted barrels and MAX_POWER caps the result.
 */
package com.evlanex.block;

import com.evlanex.mixin.TntEntityAccessor;

import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1541;
import net.minecraft.class_1657;
import net.minecraft.class_1676;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1927;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2530;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_9904;

import org.jetbrains.annotations.Nullable;

public class BarrelTntBlock extends class_2530 {
	/**
	 * Caps only the count fed to the power formula; collectCluster itself has no size limit.
	 */
	private static final int MAX_CLUSTER = 49;
	private static final float BASE_POWER = 4.0F;
	/**
	 * Added for each barrel beyond the first: 10 barrels give 4.0 + 9 × 0.6 = 9.4.
	 */
	private static final float EXTRA_POWER_PER = 0.6F;
	/**
	 * Reached from 28 barrels on (4.0 + 27 × 0.6 = 20.2, clamped to 20), so every larger group
	 * explodes with the same power.
	 */
	private static final float MAX_POWER = 20.0F;

	public BarrelTntBlock(class_4970.class_2251 settings) {
		super(settings);
	}

	/**
	 * Returns true on any world that is not a class_3218, where nothing happens. It returns false
	 * only for an empty group. igniter may be null and is handed to the spawned entity as given.
	 */
	private boolean primeCluster(class_1937 world, class_2338 pos, @Nullable class_1309 igniter) {
		if (world instanceof class_3218 serverWorld) {
			Set<class_2338> cluster = collectCluster(serverWorld, pos);
			if (cluster.isEmpty()) {
				return false;
			}

			// With 60 barrels found, count is 49 and power 4.0 + 48 × 0.6 = 32.8, which the check
			// below clamps to 20.
			int count = Math.min(MAX_CLUSTER, cluster.size());
			float power = BASE_POWER + (count - 1) * EXTRA_POWER_PER;
			if (power > MAX_POWER) {
				power = MAX_POWER;
			}

			// Every barrel found is removed, including any beyond the 49 counted for power, before
			// any neighbour is updated, so no barrel of the group is left to prime it again.
			for (class_2338 target : cluster) {
				serverWorld.method_8652(target, class_2246.field_10124.method_9564(), 2);
			}
			for (class_2338 target : cluster) {
				serverWorld.method_8408(target, this);
			}

			// Spawned at the triggering block's horizontal centre and bottom y, not at the group's
			// middle, so a large group explodes from wherever it was set off.
			class_1541 entity = new class_1541(serverWorld, pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, igniter);
			entity.method_54455(method_9564());
			((TntEntityAccessor) entity).evlanex$setExplosionPower(power);
			serverWorld.method_8649(entity);
		}
		return true;
	}

	/**
	 * Breadth-first search from start over all 26 surrounding positions, edges and corners
	 * included, keeping every position that holds this block. start is added without checking its
	 * block, so the result always contains it.
	 */
	private Set<class_2338> collectCluster(class_3218 world, class_2338 start) {
		Set<class_2338> result = new HashSet<>();
		ArrayDeque<class_2338> queue = new ArrayDeque<>();
		queue.add(start);

		while (!queue.isEmpty()) {
			class_2338 current = queue.removeFirst();
			// A position can be queued more than once before it is visited; add returning false
			// drops the repeats.
			if (!result.add(current)) {
				continue;
			}

			// The box from -1 to +1 on each axis also yields current itself, which result already
			// holds and so skips.
			for (class_2338 next : class_2338.method_10097(current.method_10069(-1, -1, -1), current.method_10069(1, 1, 1))) {
				if (result.contains(next)) {
					continue;
				}
				class_2680 state = world.method_8320(next);
				if (state.method_26204() != this) {
					continue;
				}
				// method_10062 gives the queue its own position object rather than the one handed
				// out by the box iteration.
				queue.addLast(next.method_10062());
			}
		}

		return result;
	}

	@Override
	public void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) {
		// Comparing blocks keeps a change between two states of this same block from priming the
		// group again.
		if (oldState.method_26204() != state.method_26204() && world.method_49803(pos)) {
			primeCluster(world, pos, null);
		}
	}

	@Override
	public void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock, class_9904 wireOrientation, boolean notify) {
		// Runs on every neighbour change while method_49803 holds for pos, so a group already in
		// that condition primes at the first nearby update.
		if (world.method_49803(pos)) {
			primeCluster(world, pos, null);
		}
	}

	@Override
	public void method_9586(class_3218 world, class_2338 pos, class_1927 explosion) {
		class_1309 igniter = null;
		// Only a class_1309 source becomes the igniter; any other source, or none, leaves it null.
		if (explosion.method_8347() instanceof class_1309 living) {
			igniter = living;
		}
		primeCluster(world, pos, igniter);
	}

	@Override
	public void method_19286(class_1937 world, class_2680 state, class_3965 hit, class_1676 projectile) {
		// Needs a world where method_8608 is false and a projectile for which method_5809 holds.
		// The group is found from the hit block's position, and the owner becomes igniter only if
		// it is a class_1309.
		if (!world.method_8608() && projectile.method_5809()) {
			class_1309 igniter = null;
			if (projectile.method_24921() instanceof class_1309 living) {
				igniter = living;
			}
			primeCluster(world, hit.method_17777(), igniter);
		}
	}

	@Override
	public class_2680 method_9576(class_1937 world, class_2338 pos, class_2680 state, class_1657 player) {
		// Primes before super runs, and only when the state's field_11621 is true and the player
		// fails method_68878; super's result is returned either way.
		if (!world.method_8608() && state.method_11654(field_11621) && !player.method_68878()) {
			primeCluster(world, pos, player);
		}
		return super.method_9576(world, pos, state, player);
	}

	@Override
	public class_1269 method_55765(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
		// Any other item returns field_5811 and leaves the block untouched.
		if (!stack.method_31574(class_1802.field_8884) && !stack.method_31574(class_1802.field_8814)) {
			return class_1269.field_5811;
		}

		// primeCluster acts only on a class_3218 world, but the item cost below applies wherever
		// this method runs.
		primeCluster(world, pos, player);

		if (!player.method_68878()) {
			// The first item type is spent through method_71012 with the player and hand, the
			// second by taking one from the stack. Neither happens for a player passing
			// method_68878.
			if (stack.method_31574(class_1802.field_8884)) {
				stack.method_71012(1, player, hand);
			} else {
				stack.method_7934(1);
			}
		}

		// field_5812 is returned even where primeCluster changed nothing.
		return class_1269.field_5812;
	}
}
