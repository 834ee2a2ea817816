/*
 * Block whose behaviour depends on EvlanexMod.CONFIG.cauldronOverhaul.enabled. With the setting
 * on, it carries an EvlanexCauldronBlockEntity, ticks it through EvlanexCauldronBlockEntity.tick,
 * and routes both use paths through CauldronInteractionHandler.onUse. With the setting off or
 * CONFIG still null, each override returns null or defers to class_2248, so it acts as a plain
 * block. A field_5811 result from the handler hands the interaction back to class_2248's own
 * handling.
 */
package com.evlanex.block;

import com.evlanex.EvlanexMod;
import com.evlanex.ModBlockEntities;
import com.evlanex.cauldron.CauldronInteractionHandler;
import com.evlanex.cauldron.EvlanexCauldronBlockEntity;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

public class SolidCauldronBlock extends class_2248 implements class_2343 {
	public SolidCauldronBlock(class_4970.class_2251 settings) {
		super(settings);
	}

	@Override
	public class_2586 method_10123(class_2338 pos, class_2680 state) {
		// Checked when each block entity is created; one made while the overhaul was on is not
		// removed here if the setting later turns off.
		if (EvlanexMod.CONFIG == null || !EvlanexMod.CONFIG.cauldronOverhaul.enabled) {
			return null;
		}
		return new EvlanexCauldronBlockEntity(pos, state);
	}

	@Override
	public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
		// Checked each time a ticker is requested, so with the overhaul off, an existing
		// EvlanexCauldronBlockEntity gets no ticker from this method.
		if (EvlanexMod.CONFIG == null || !EvlanexMod.CONFIG.cauldronOverhaul.enabled) {
			return null;
		}
		// The cast in the lambda relies on this check, since only the EVLANEX_CAULDRON type
		// reaches it.
		if (type != ModBlockEntities.EVLANEX_CAULDRON) {
			return null;
		}
		return (innerWorld, innerPos, innerState, blockEntity) ->
			EvlanexCauldronBlockEntity.tick(innerWorld, innerPos, innerState, (EvlanexCauldronBlockEntity) blockEntity);
	}

	@Override
	protected class_1269 method_55765(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
		if (EvlanexMod.CONFIG == null || !EvlanexMod.CONFIG.cauldronOverhaul.enabled) {
			return super.method_55765(stack, state, world, pos, player, hand, hit);
		}
		class_1269 result = CauldronInteractionHandler.onUse(stack, state, world, pos, player, hand, hit);
		return result == class_1269.field_5811 ? super.method_55765(stack, state, world, pos, player, hand, hit) : result;
	}

	@Override
	protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
		if (EvlanexMod.CONFIG == null || !EvlanexMod.CONFIG.cauldronOverhaul.enabled) {
			return super.method_55766(state, world, pos, player, hit);
		}
		// Reuses onUse with class_1799.field_8037 and class_1268.field_5808, so the handler needs
		// no second entry point. A field_5811 result falls back to the no-item super method.
		class_1269 result = CauldronInteractionHandler.onUse(class_1799.field_8037, state, world, pos, player, class_1268.field_5808, hit);
		return result == class_1269.field_5811 ? super.method_55766(state, world, pos, player, hit) : result;
	}
}
