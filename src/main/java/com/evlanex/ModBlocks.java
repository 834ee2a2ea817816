/*
 * Registers the mod's blocks with the block registry when the class loads, each under the evlanex
 * namespace. These are four cauldron variants built by SolidCauldronBlock and BARREL_TNT built by
 * BarrelTntBlock, each starting from an existing block's settings through method_9630. Only
 * BARREL_TNT also gets a block item, through registerWithItem. init only forces this loading.
 */
package com.evlanex;

import com.evlanex.block.BarrelTntBlock;
import com.evlanex.block.SolidCauldronBlock;

import java.util.function.Function;

import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public final class ModBlocks {
	/**
	 * Static fields initialize top to bottom, so blocks register in this order the first time the
	 * class loads.
	 */
	public static final class_2248 CAULDRON_HONEY = register(
			"cauldron_honey",
			class_4970.class_2251.method_9630(class_2246.field_21211),
			SolidCauldronBlock::new
	);
	public static final class_2248 CAULDRON_SLIME = register(
			"cauldron_slime",
			class_4970.class_2251.method_9630(class_2246.field_10030),
			SolidCauldronBlock::new
	);
	public static final class_2248 CAULDRON_MAGMA = register(
			"cauldron_magma",
			class_4970.class_2251.method_9630(class_2246.field_10092),
			SolidCauldronBlock::new
	);
	public static final class_2248 CAULDRON_ICE = register(
			"cauldron_ice",
			class_4970.class_2251.method_9630(class_2246.field_10295),
			SolidCauldronBlock::new
	);
	public static final class_2248 BARREL_TNT = registerWithItem(
			"barrel_tnt",
			class_4970.class_2251.method_9630(class_2246.field_10375),
			BarrelTntBlock::new
	);

	private ModBlocks() {
	}

	public static void init() {
		// Triggers static init.
	}

	/**
	 * Uses the base block constructor as the factory.
	 */
	private static class_2248 register(String name, class_4970.class_2251 settings) {
		return register(name, settings, class_2248::new);
	}

	/**
	 * The registry key is added to the settings before the factory runs, because the block is
	 * built from those keyed settings. The ID is "evlanex:" plus name.
	 */
	private static class_2248 register(String name, class_4970.class_2251 settings,
								  Function<class_4970.class_2251, class_2248> factory) {
		class_2960 id = class_2960.method_60655("evlanex", name);
		class_4970.class_2251 keyed = settings.method_63500(class_5321.method_29179(class_7924.field_41254, id));
		return class_2378.method_10230(class_7923.field_41175, id, factory.apply(keyed));
	}

	/**
	 * Follows the same block path as register, then registers a class_1747 item under the same ID.
	 * The item settings need their own key in the item registry, parallel to the block key.
	 */
	private static class_2248 registerWithItem(String name, class_4970.class_2251 settings,
										  Function<class_4970.class_2251, class_2248> factory) {
		class_2960 id = class_2960.method_60655("evlanex", name);
		class_4970.class_2251 keyed = settings.method_63500(class_5321.method_29179(class_7924.field_41254, id));
		class_2248 block = class_2378.method_10230(class_7923.field_41175, id, factory.apply(keyed));
		class_1792.class_1793 itemSettings = new class_1792.class_1793().method_63686(class_5321.method_29179(class_7924.field_41197, id));
		class_2378.method_10230(class_7923.field_41178, id, new class_1747(block, itemSettings));
		return block;
	}
}
